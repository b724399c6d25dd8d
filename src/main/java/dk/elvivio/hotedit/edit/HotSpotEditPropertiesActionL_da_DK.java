/*
 * Danish strings for the hotspot-properties dialog: its title, the selection prompt, and the name,
 * type and edit column headers. HotSpotEditPropertiesAction requests them by key.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

//=============================================================================
public class HotSpotEditPropertiesActionL_da_DK extends ListResourceBundle {

	/**
	 * Each entry is a key and value pair, and the keys must match those in the English bundle so
	 * every lookup resolves in both locales.
	 */
	public static Object[][] contents = { {"JEditHotSpotInfoAction_Title","Rediger HotSpot"},
																				{"JEditHotSpotInfoAction_EditHotSpotSelect","Vælg HotSpot for at redigere:"},
																				{"JEditHotSpotInfoAction_Name","Navn"},
																				{"JEditHotSpotInfoAction_Type","Type"},
																				{"JEditHotSpotInfoAction_Edit","Rediger"}};

	//--------------------------------------------------------------------------
	public Object[][] getContents() {
		return contents;
	}

}
