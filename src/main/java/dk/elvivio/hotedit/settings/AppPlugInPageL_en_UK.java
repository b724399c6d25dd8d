/*
 * English labels for the plug-in settings page, holding the same three keys as the Danish bundle.
 */
package dk.elvivio.hotedit.settings;

import java.util.ListResourceBundle;

public
class AppPlugInPageL_en_UK extends ListResourceBundle
{
    static public Object[][] contents={
        {"AppPlugInPage_Title", "Installed PlugIn's"},
        {"AppPlugInPage_List", "List"},
        {"AppPlugInPage_Description","Description"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
