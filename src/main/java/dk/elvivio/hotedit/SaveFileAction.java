/*
 * Action that saves the file of the active editor window, and does nothing when no window is
 * active.
 */
package dk.elvivio.hotedit;

import dk.elvivio.HotEditAction;
import dk.elvivio.gui.DefaultAction;

import java.awt.event.ActionEvent;

/** Save current file */
public class SaveFileAction extends DefaultAction {

	public void setup(HotEditAction controller) {
		setMainController(controller);
	}

	public void actionPerformed(ActionEvent e) {	
		if (getMainController().getActiveWindow()==null) return;
		getMainController().getActiveWindow().save();
	}
}
