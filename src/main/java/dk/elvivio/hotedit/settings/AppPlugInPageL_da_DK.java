/*
 * Danish labels for the plug-in settings page, looked up under the base name AppPlugInPageL with
 * the da_DK suffix.
 */
package dk.elvivio.hotedit.settings;

import java.util.ListResourceBundle;

public
class AppPlugInPageL_da_DK extends ListResourceBundle
{
    static public Object[][] contents={
        {"AppPlugInPage_Title", "Installerede PlugIn's"},
        {"AppPlugInPage_List", "Liste"},
        {"AppPlugInPage_Description","Beskrivelse"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
