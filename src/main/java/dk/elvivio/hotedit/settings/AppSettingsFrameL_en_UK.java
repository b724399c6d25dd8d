/*
 * English window title and tab names for the settings window, holding the same keys as the Danish
 * bundle.
 */
package dk.elvivio.hotedit.settings;

import java.util.ListResourceBundle;

public
class AppSettingsFrameL_en_UK extends ListResourceBundle
{
    static public Object[][] contents={
        {"JHotEditSettings_Title","Edit Settings"},
        {"JHotEditSettings_GeneralTab","General"},
        {"JHotEditSettings_PlugInTab","Plugin's"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
