/*
 * English captions for the show/hide dialog's title, prompt and column headers, under the same
 * keys as the Danish bundle.
 */
package dk.elvivio.hotedit.edit;

import java.util.ListResourceBundle;

public class ShowHideAreaActionL_en_UK extends ListResourceBundle
{
	public static Object[][] contents =
	{
		{ "JShowHideAreaAction_Title", "Show HotSpot" },
		{ "JShowHideAreaAction_ShowHotSpotSelect", "Select HotSpots to Show:" },
		{ "JShowHideAreaAction_Type", "Type" },
		{ "JShowHideAreaAction_Name", "Name" },
		{ "JShowHideAreaAction_Show", "Show" },
	};

	public Object[][] getContents()
	{
		return contents;
	}
}
