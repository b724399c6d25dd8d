/*
 * English labels and messages for the hot spot properties dialog, picked by ResourceBundle when
 * the manager's language is en and its country UK.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

/**
 * English Resources for HotSpotPropertiesDialog
 */
public class HotSpotPropertiesDialogL_en_UK extends ListResourceBundle {
  /**
   * The keys are the same as in the Danish table, so either locale answers every getString call
   * the dialog makes.
   */
  public static Object[][] contents = {{"JEditHotSpot_LabelName", "Name"},
                                       {"JEditHotSpot_LabelDescription", "Description"},
                                       {"JEditHotSpot_NoPatchNum","Enter a patch number i the Number TextField!"},
                                       {"JEditHotSpot_ValidPatch","Enter a patch number between 1 and 255 in the TextField!"},
                                       {"JEditHotSpot_ValidName","Enter a valid Name less than 64 characters in the TextField!"},
                                       {"JEditHotSpot_EmptyName","The Name Textfield cannot be empty!"},
                                       {"JEditHotSpot_NoDescription","Enter a description!"},
                                       {"JEditHotSpot_NotUniqueName","The name of the area has to be unique!"}};
                                       /**
                                        * Returns the shared static table itself, from which
                                        * ListResourceBundle builds its key lookup.
                                        */
                                       public Object[][] getContents() {return contents;}
}
