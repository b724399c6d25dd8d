/*
 * Danish strings for the delete-hotspot dialog: its title, the selection prompt, and the type,
 * name and delete column headers. DeleteAreaAction looks them up with getResource.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

//=============================================================================
public class DeleteAreaActionL_da_DK extends ListResourceBundle {

	/**
	 * Each entry is a key and value pair, and the keys must match those in the English bundle so
	 * every lookup resolves in both locales.
	 */
	public static Object[][] contents = { {"JDeleteAreaToolAction_Title","Slet HotSpot område"},
																				{"JDeleteAreaToolAction_DeleteHotSpotSelect","Vælg hotSpot områder som skal slettes:"},
																				{"JDeleteAreaToolAction_Type","Type"},
																				{"JDeleteAreaToolAction_Name","Navn"},
																				{"JDeleteAreaToolAction_Delete","Slet"}};

	//--------------------------------------------------------------------------
	public Object[][] getContents() {
		return contents;
	}
}
