/*
 * Danish texts for the canvas's shape popup and image menu entries; its keys must match those of
 * the English bundle, and the locale suffix follows ResourceBundle naming.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

public class JHotSpotCanvasL_da_DK extends ListResourceBundle
{
	public static Object[][] contents =
	{
		{ "JHotSpotCanvasL_MenuEditStartMarkPOLY", "Polygon" },
		{ "JHotSpotCanvasL_MenuEditStartMarkRECT", "Rektangel" },
		{ "JHotSpotCanvasL_MenuEditStartMarkCIRCLE", "Cirkel" },
		{ "JHotSpotCanvasL_MenuEditImageName", "Billede Navn" },
		{ "JHotSpotCanvasL_MenuEditImageDescription", "Billede Beskrivelse" },
	};

	public Object[][] getContents()
	{
		return contents;
	}
}
