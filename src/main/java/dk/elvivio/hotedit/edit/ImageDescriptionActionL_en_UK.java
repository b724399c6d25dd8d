/*
 * English title and prompt for the description-editing dialog, selected for language en and
 * country UK.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

public class ImageDescriptionActionL_en_UK extends ListResourceBundle {
  public static Object[][] contents = {{"JShowImageDescriptionAction_Edit","Edit Description"},
                                       {"JShowImageDescriptionAction_Enter","Enter a Description"}};
  public Object[][] getContents() {
    return contents;
  }
}
