/*
 * English texts for the canvas's shape popup and image menu entries, under the same keys as the
 * Danish bundle, chosen by the ResourceBundle locale suffix.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

public class JHotSpotCanvasL_en_UK extends ListResourceBundle
{
	public static Object[][] contents =
	{
		{ "JHotSpotCanvasL_MenuEditStartMarkPOLY", "Polygon" },
		{ "JHotSpotCanvasL_MenuEditStartMarkRECT", "Rectangle" },
		{ "JHotSpotCanvasL_MenuEditStartMarkCIRCLE", "Circle" },
		{ "JHotSpotCanvasL_MenuEditImageName", "Image Name" },
		{ "JHotSpotCanvasL_MenuEditImageDescription", "Image Description" },
	};

	public Object[][] getContents()
	{
		return contents;
	}
}
