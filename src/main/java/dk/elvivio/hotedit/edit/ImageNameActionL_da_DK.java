/*
 * Danish title and prompt for the rename dialog, chosen when the language is da and the country
 * DK.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

public class ImageNameActionL_da_DK extends ListResourceBundle {
  public static Object[][] contents = {{"JEditImageNameAction_Edit","Ret Navn"},
                                       {"JEditImageNameAction_Enter","Skriv et Navn:"}};
  public Object[][] getContents() {
    return contents;
  }
}
