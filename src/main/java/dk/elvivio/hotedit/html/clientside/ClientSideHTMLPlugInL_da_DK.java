/*
 * Holds the Danish texts for every key that the plugin requests from base name
 * dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL, as a ListResourceBundle. Its keys must
 * match those of the English bundle, or lookups in this locale lose those entries. Some values,
 * such as the two General page checkbox labels, are the same English text as in the other bundle.
 */
package dk.elvivio.hotedit.html.clientside;

import java.util.ListResourceBundle;

/**
* Basic resourcefile containg ressources specefic for this application.
* The locale handled by this Locale is DK : <BR>
* da - JVM	 <BR>
* DK - Country	 <BR>
*/
public class ClientSideHTMLPlugInL_da_DK extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair. The values of Common_Close, JHTMLTextAreaDialogL_Generate
     * and JHTMLTextAreaDialogL_CopyToClipboard serve both as button labels and as the strings
     * JHTMLTextAreaDialog compares clicks against. They must therefore stay different from one
     * another, or one click would run more than one branch.
     */
    public static Object[][] contents = {
        // Common

        { "Common_OK", "OK"},
        { "Common_Cancel", "Annuller"},
        { "Common_Close", "Luk"},
        { "Common_Help", "Hj\u00e6lp" },
        { "Common_InformationMessage", "Besked"},

        // PlugIn

        { "ClientSideHTMLPlugIn_ToString", "Clientside HTML v.1.0" },
        { "ClientSideHTMLPlugIn_DefaultPlugin", "Dette er den default plugin!" },
        { "ClientSideHTMLPlugIn_MenuToolHTMLShow", "Vis HTML" },
        { "ClientSideHTMLPlugIn_MenuToolHTMLGenerate", "Generer HTML" },
        { "ClientSideHTMLPlugIn_MenuPlugIn", "Clientside HTML" },
        { "ClientSideHTMLPlugIn_MenuSettings", "Ops\u00e6tning" },

        // JHTMLTextAreaDialog

        { "JHTMLTextAreaDialogL_Generate", "Lav" },
        { "JHTMLTextAreaDialogL_TTGenerateHTML", "Lav HTML" },
        { "JHTMLTextAreaDialogL_TTCloseWindow", "Luk Vindue" },
        { "JHTMLTextAreaDialogL_GenerateHTML", "HTML gemt i samme katalog som billede filen...!" },
        { "JHTMLTextAreaDialogL_Title", " Besked" },
        { "JHTMLTextAreaDialogL_CopyToClipboard", "Kopier til Clipboard" },

        // Save HTML Action

        { "SaveHTMLAction_GenerateHTML", "HTML gemt i samme katalog som billede filen...!" },
        { "SaveHTMLAction_NoGroup", "Ingen HotSpot gruppe defineret...!" },

        // Show HTML Action

        { "JShowHTMLAction_Title", "Vis HTML" },
        { "JShowHTMLAction_Generated", "Dette er den genererede HTML" },

        // HTML Settings

        { "HTMLSettingsFrame_Title", "HTML Ops\u00e6tning" },

        // HTML Pages

        { "HTMLSettingsFrame_GeneralTab", "Generelt" },

        // HTML General Page

        { "HTMLGeneralPage_Include", "Inkluder" },
        { "HTMLGeneralPage_GenerateMapOnly", "Generate MAP only" },
        { "HTMLGeneralPage_AltTagInArea", "Generate ALT=\"...\" attribute in AREA tag" }

    };

    /**
    * Returns the key/value pairs
    * @return     Object[][] array of key/value pairs
    */
    public Object[][] getContents() {
        // This returns the shared public static array itself, so a change made to it through
        // either path is seen by every lookup.
        return contents;
    }
}
