/*
 * English strings for the delete-hotspot dialog: its title, the selection prompt, and the type,
 * name and delete column headers. DeleteAreaAction requests them by key.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

//=============================================================================
/**
 * Default locale resource
 */
public class DeleteAreaActionL_en_UK extends ListResourceBundle {

	/**
	 * Each entry is a key and value pair. getContents returns this same public static array, so
	 * the keys must stay in step with the Danish bundle.
	 */
	public static Object[][] contents = { {"JDeleteAreaToolAction_Title","Delete HotSpot Area"},
																				{"JDeleteAreaToolAction_DeleteHotSpotSelect","Select HotSpots to Delete:"},
																				{"JDeleteAreaToolAction_Type","Type"},
																				{"JDeleteAreaToolAction_Name","Name"},
																				{"JDeleteAreaToolAction_Delete","Delete"}};

	//--------------------------------------------------------------------------
	public Object[][] getContents() {
		return contents;
	}
}
