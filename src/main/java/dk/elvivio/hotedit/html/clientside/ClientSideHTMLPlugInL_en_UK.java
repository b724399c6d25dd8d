/*
 * Holds the English texts for the keys the plugin requests under base name
 * dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL, as a ListResourceBundle. The Danish
 * bundle defines the same keys. Any new key used with getResource should be added to both, so that
 * both locales resolve it.
 */
package dk.elvivio.hotedit.html.clientside;

import java.util.ListResourceBundle;

/**
* Basic resourcefile containg ressources specefic for this application.
* The locale handled by this Locale is UK : <BR>
* en - JVM	 <BR>
* UK - Country	 <BR>
*/
public class ClientSideHTMLPlugInL_en_UK extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair. The dialog labels its Close, Generate and Copy to Clipboard
     * buttons with these values. It then matches each click's action command against the same
     * values, so these three strings must stay distinct.
     */
    public static Object[][] contents = {
        // Common

        { "Common_OK", "OK"},
        { "Common_Cancel", "Cancel"},
        { "Common_Close", "Close"},
        { "Common_Help", "Help" },
        { "Common_InformationMessage", "Message"},

        // PlugIn

        { "ClientSideHTMLPlugIn_ToString", "Clientside HTML v.1.0" },
        { "ClientSideHTMLPlugIn_DefaultPlugin", "This is the default plugin!" },
        { "ClientSideHTMLPlugIn_MenuToolHTMLShow", "Show HTML" },
        { "ClientSideHTMLPlugIn_MenuToolHTMLGenerate", "Generate HTML" },
        { "ClientSideHTMLPlugIn_MenuPlugIn", "Clientside HTML" },
        { "ClientSideHTMLPlugIn_MenuSettings", "Settings" },

        // JHTMLTextAreaDialog

        { "JHTMLTextAreaDialogL_Generate", "Generate" },
        { "JHTMLTextAreaDialogL_TTGenerateHTML", "Generate HTML" },
        { "JHTMLTextAreaDialogL_TTCloseWindow", "Close Window" },
        { "JHTMLTextAreaDialogL_GenerateHTML", "HTML file succesfully saved in same directory as image file...!" },
        { "JHTMLTextAreaDialogL_Title", " Message" },
        { "JHTMLTextAreaDialogL_CopyToClipboard", "Copy to Clipboard" },

        // Save HTML Action

        { "SaveHTMLAction_GenerateHTML", "HTML file succesfully saved in same directory as image file...!" },
        { "SaveHTMLAction_NoGroup", "No HotSpot group defined...!" },

        // Show HTML Action

        { "JShowHTMLAction_Title", "Show HTML" },
        { "JShowHTMLAction_Generated", "This is the generated HTML" },

        // HTML Settings

        { "HTMLSettingsFrame_Title", "HTML Settings" },

        // HTML Pages

        { "HTMLSettingsFrame_GeneralTab", "General" },

        // HTML General Page

        { "HTMLGeneralPage_Include", "Include" },
        { "HTMLGeneralPage_GenerateMapOnly", "Generate MAP only" },
        { "HTMLGeneralPage_AltTagInArea", "Generate ALT=\"...\" attribute in AREA tag" }

    };

    /**
    * Returns the key/value pairs
    * @return     Object[][] array of key/value pairs
    */
    public Object[][] getContents() {
        // This returns the public static array without copying it, so any edit made through the
        // field shows up here too.
        return contents;
    }
}
