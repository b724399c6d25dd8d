/*
 * English title and prompt for the rename dialog, chosen when the language is en and the country
 * UK.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

public class ImageNameActionL_en_UK extends ListResourceBundle {
  public static Object[][] contents = {{"JEditImageNameAction_Edit","Edit Name"},
                                       {"JEditImageNameAction_Enter","Enter a Name"}};
  public Object[][] getContents() {
    return contents;
  }
}
