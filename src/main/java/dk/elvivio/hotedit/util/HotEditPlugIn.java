/*
 * Static helpers that give plug-in code access to the running editor through the DBHotEditManager
 * singleton: the active window's hot spot group, the main frame and localized resource strings.
 */
package dk.elvivio.hotedit.util;

import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.db.DBHotSpotGroup;

import javax.swing.JFrame;

public class HotEditPlugIn {
	public static DBHotSpotGroup getHotSpotGroup() {
		// With no active window this returns null, so callers must check before using the group.
		if(DBHotEditManager.instance().getMainController().getActiveWindow() == null)
			return null;
		return DBHotEditManager.instance().getMainController().getActiveWindow().hotSpotGroup;
	}
	public static JFrame getFrame() {
		return DBHotEditManager.instance().getMainController().getFrame();
	}
	public static String getResource(String section,String tag) {
		return DBHotEditManager.instance().getResource(section,tag);
	}
	public static String getHotEditVersion() {
		return getResource("dk.elvivio.HotEditActionL","JHotEdit_Version");
	}
}
