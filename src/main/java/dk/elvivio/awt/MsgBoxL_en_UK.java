/*
 * English texts for the message box title and its placeholder message label.
 */
package dk.elvivio.awt;

import java.util.ListResourceBundle;

public class MsgBoxL_en_UK extends ListResourceBundle {

  public static Object contents[][] = {
      { "MsgBoxL_Title", "Message" },



      { "MsgBoxL_UnknownMessage","Unknown Message" },
  };

  //Override
  public Object[][] getContents() {
    return contents;
  }
};
