/*
 * English texts for the same Common_ keys as the Danish bundle, served through getContents.
 */
package dk.elvivio;

import java.io.Serializable;
import java.util.ListResourceBundle;

public class CommonL_en_UK extends ListResourceBundle implements Serializable {

   /**
    * ListResourceBundle copies these pairs into its lookup table on first use, so changing this
    * public array afterwards has no effect.
    */
   static public Object[][] contents = {

     {"Common_OK", "OK"},
     {"Common_Cancel", "Cancel"},
     {"Common_Close", "Close"},
     {"Common_Help", "Help"},
     {"Common_InformationMessage", "Message"},
     {"Common_ProductInfoTitle", "Product Information"},
     {"Common_FileNotExist", "The file does not exist...!"},
     {"Common_NotValidFormat", "The file is not a GIF or JPG image file...!"},
     {"Common_StrUntitled","<Untitled>"},
     {"Common_StrDefault","<Default>"},
};

   public Object[][] getContents() {
	 return contents;
   }
}
