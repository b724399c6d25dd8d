/*
 * Danish texts for the shared Common_ keys, such as buttons, message titles and file errors, which
 * getContents serves to ResourceBundle lookups.
 */
package dk.elvivio;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * content of CommonPackage in Danish
 */
public class CommonL_da_DK extends ListResourceBundle implements Serializable {

   /**
    * Rows are key/text pairs whose keys mirror the English bundle; a null key or value makes the
    * first lookup throw.
    */
   static public Object[][] contents = {

     {"Common_OK", "OK"},
     {"Common_Cancel", "Annuller"},
     {"Common_Close", "Luk"},
     {"Common_Help", "Hjælp"},
     {"Common_InformationMessage", "Besked"},
     {"Common_ProductInfoTitle", "Produkt Information"},
     {"Common_FileNotExist", "Filen eksisterer ikke...!"},
     {"Common_NotValidFormat", "Filen er hverken en GIF eller en JPG billedfil...!"},
     {"Common_StrUntitled","<Untitled>"},
     {"Common_StrDefault","<Default>"},
};

   public Object[][] getContents() {
	 return contents;
   }
}
