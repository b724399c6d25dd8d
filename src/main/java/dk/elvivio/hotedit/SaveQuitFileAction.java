/*
 * Action that saves the active window's hotspot group, records the main frame's position and size,
 * saves DBHotEditManager, and exits the JVM.
 */
package dk.elvivio.hotedit;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.gui.DefaultAction;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

/** Save current file and quit application */
public class SaveQuitFileAction extends DefaultAction {

	public void setup(HotEditAction controller) {
		setMainController(controller);
	}

	public void actionPerformed(ActionEvent e) {
		// With no active window, nothing is saved and the application stays open.
		if (getMainController().getActiveWindow()==null) return;
		if (getMainController().getActiveWindow().hotSpotGroup!=null){
			getMainController().getActiveWindow().hotSpotGroup.save();
		}
		//--
		Point pos = getMainController().getFrame().getLocation();
		Dimension dim = getMainController().getFrame().getSize();
		// The position is stored before the manager's save call so that it is persisted with it.
		DBHotEditManager.instance().setWindowPosition("HotEditManager",pos,dim);
		getMainController().getFrame().setVisible(false);		
		DBHotEditManager.instance().save();
		// Ends the process with status 0; nothing runs after this.
		System.exit(0);
	}
}
