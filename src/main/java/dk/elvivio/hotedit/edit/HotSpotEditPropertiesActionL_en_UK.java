/*
 * English strings for the hotspot-properties dialog: its title, the selection prompt, and the
 * name, type and edit column headers. HotSpotEditPropertiesAction requests them by key.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

//=============================================================================
public class HotSpotEditPropertiesActionL_en_UK extends ListResourceBundle {

	/**
	 * Each entry is a key and value pair. getContents returns this same public static array, so
	 * the keys must stay in step with the Danish bundle.
	 */
	public static Object[][] contents = { {"JEditHotSpotInfoAction_Title","Edit HotSpot"},
																				{"JEditHotSpotInfoAction_EditHotSpotSelect","Select HotSpot to Edit:"},
																				{"JEditHotSpotInfoAction_Name","Name"},
																				{"JEditHotSpotInfoAction_Type","Type"},
																				{"JEditHotSpotInfoAction_Edit","Edit"}};

	//--------------------------------------------------------------------------
	public Object[][] getContents() {
		return contents;
	}
}
