/*
 * Action that opens a new JProductInfo about box each time it fires. It uses the title from
 * setTitle, the two texts from setText and the main controller passed to setup.
 */
package dk.elvivio.jfc;

import dk.elvivio.HotEditAction;
import dk.elvivio.gui.DefaultAction;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

public class JProductInfoAction extends DefaultAction {
	private JFrame frame;
	private String title,application,subapplication;
	public JProductInfoAction(JFrame frame) {
		this.frame = frame;
	}
	public void actionPerformed(ActionEvent actionEvent) {
		JProductInfo dialog = new JProductInfo(frame,title);
		dialog.setup(this.getMainController());
		dialog.setText(application,subapplication);
		// The box is modal, so this call blocks until it closes and the dispose below runs only
		// afterwards.
		dialog.setVisible(true);
		dialog.dispose();
		dialog = null;
	}
	public synchronized void setText(String application,String subapplication){
		this.application = application;
		this.subapplication = subapplication;
	}
	public synchronized void setTitle(String title){
		this.title = title;
	}
	public void setup(HotEditAction mainController) {
		super.setMainController(mainController);	
	}
}
