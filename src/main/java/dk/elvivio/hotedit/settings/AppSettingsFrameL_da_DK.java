/*
 * Danish window title and tab names for the settings window, looked up under the base name
 * AppSettingsFrameL.
 */
package dk.elvivio.hotedit.settings;

import java.util.ListResourceBundle;

public
class AppSettingsFrameL_da_DK extends ListResourceBundle
{
    static public Object[][] contents={
        {"JHotEditSettings_Title","Rediger Ops\u00e6tning"},
        {"JHotEditSettings_GeneralTab","Generelt"},
        {"JHotEditSettings_PlugInTab","Plugin's"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
