/*
 * Danish texts for the message box: its title and the label shown before a message is set.
 */
package dk.elvivio.awt;

import java.util.ListResourceBundle;

public class MsgBoxL_da_DK extends ListResourceBundle {
  public static Object contents[][] = {
                                        { "MsgBoxL_Title", "Besked" },


                                        { "MsgBoxL_UnknownMessage","Ukendt Besked" }
  };
   public Object[][] getContents() { return contents; }
};
