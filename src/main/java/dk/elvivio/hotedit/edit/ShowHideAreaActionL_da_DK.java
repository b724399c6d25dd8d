/*
 * Danish captions for the show/hide dialog's title, prompt and column headers, under the same keys
 * as the English bundle.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

public class ShowHideAreaActionL_da_DK extends ListResourceBundle
{
	public static Object[][] contents =
	{
		{ "JShowHideAreaAction_Title", "Vis HotSpot" },
		{ "JShowHideAreaAction_ShowHotSpotSelect", "V\u00e6lg HotSpots til Visning:" },
		{ "JShowHideAreaAction_Type", "Type" },
		{ "JShowHideAreaAction_Name", "Navn" },
		{ "JShowHideAreaAction_Show", "Vis" },
	};

	public Object[][] getContents()
	{
		return contents;
	}
}
