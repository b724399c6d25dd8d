/*
 * Danish labels and messages for the hot spot properties dialog, picked by ResourceBundle when the
 * manager's language is da and its country DK.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

/**
 * Danish Resources for HotSpotPropertiesDialog
 */
public class HotSpotPropertiesDialogL_da_DK extends ListResourceBundle {
  /**
   * Each row pairs a key with its text; the keys must match those the dialog passes to getString,
   * which throws MissingResourceException for a key that no bundle contains.
   */
  public static Object[][] contents = {{"JEditHotSpot_LabelName", "Navn"},
                                       {"JEditHotSpot_LabelDescription", "Beskrivelse"},
                                       {"JEditHotSpot_NoPatchNum","Skriv et patch nummer i Nummer Feltet...!"},
                                       {"JEditHotSpot_ValidPatch","Angiv et patch nummer mellem 1 og 255 i Nummer Feltet...!"},
                                       {"JEditHotSpot_ValidName","Angiv et navn mindre end 64 karakterer i Navne Feltet...!"},
                                       {"JEditHotSpot_EmptyName","Navne Feltet må ikke være tomt...!"},
                                       {"JEditHotSpot_NoDescription","Der mangler em beskrivelse...!"},
                                       {"JEditHotSpot_NotUniqueName","Områdets navn skal være unikt...!"}};
                                       /**
                                        * Hands ListResourceBundle the shared static table that it
                                        * builds its key lookup from.
                                        */
                                       public Object[][] getContents() {return contents;}
}
