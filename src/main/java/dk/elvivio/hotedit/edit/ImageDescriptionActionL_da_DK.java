/*
 * Danish title and prompt for the description-editing dialog, selected for language da and country
 * DK.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

public class ImageDescriptionActionL_da_DK extends ListResourceBundle {
  public static Object[][] contents = {{"JShowImageDescriptionAction_Edit","Ret Beskrivelse"},
                                       {"JShowImageDescriptionAction_Enter","Skriv en Beskrivelse"}};
  public Object[][] getContents() {
    return contents;
  }
}
