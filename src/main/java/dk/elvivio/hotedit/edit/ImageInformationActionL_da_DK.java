/*
 * Danish headings for the image information report, selected for language da and country DK.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

public class ImageInformationActionL_da_DK extends ListResourceBundle {
  /**
   * The name and description headings carry their own trailing newline, so with the newline
   * ImageInformationAction appends they are followed by an empty line; the file, width and height
   * headings are not.
   */
  public static Object[][] contents = {{"JImageInfoToolActionL_Title","Billedinformation"},
                                       {"JImageInfoToolActionL_Name","Navn:\n"},
                                       {"JImageInfoToolActionL_Description","Beskrivelse:\n"},
                                       {"JImageInfoToolActionL_File","Fil:"},
                                       {"JImageInfoToolActionL_Width","Bredde:"},
                                       {"JImageInfoToolActionL_Height","Højde:"}};
  public Object[][] getContents() {
    return contents;
  }
}
