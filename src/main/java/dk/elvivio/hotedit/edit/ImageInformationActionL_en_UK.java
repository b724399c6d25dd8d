/*
 * English headings for the image information report, selected for language en and country UK.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

public class ImageInformationActionL_en_UK extends ListResourceBundle {
  /**
   * As in the Danish table, only the name and description headings end in a newline, which adds an
   * empty line under them in the report.
   */
  public static Object[][] contents = {{"JImageInfoToolActionL_Title","Image Information"},
                                       {"JImageInfoToolActionL_Name","Name:\n"},
                                       {"JImageInfoToolActionL_Description","Description:\n"},
                                       {"JImageInfoToolActionL_File","File:"},
                                       {"JImageInfoToolActionL_Width","Width:"},
                                       {"JImageInfoToolActionL_Height","Height:"}};
  public Object[][] getContents() {
    return contents;
  }
}
