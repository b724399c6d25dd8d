package dk.elvivio.jfc;

import dk.elvivio.db.DBHotEditManager;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

/**
 * Quit action that stores the frame's position and size under the HotEditManager key, hides the
 * frame, saves the manager's state and ends the process.
 */
public class JQuitAction extends AbstractAction {
	private JFrame frame;
	private String title,application,subapplication;
	public JQuitAction(JFrame frame) {
		this.frame = frame;
	}
	public void actionPerformed(ActionEvent e) {
		// get bounds of frame
		Point point = frame.getLocation();
		Dimension dim = frame.getSize();
		DBHotEditManager.instance().setWindowPosition("HotEditManager",point,dim);
		frame.setVisible(false);
		// Saving runs after the position is recorded so the saved state includes it; System.exit
		// then ends the JVM and never returns.
		DBHotEditManager.instance().save();
		System.exit(0);
	}
}
