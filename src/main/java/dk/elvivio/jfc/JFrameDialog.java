/*
 * Base dialog for the editor's dialogs, providing screen centering, an empty key handler that
 * subclasses override, and loading of image icons from files under the working directory.
 */
package dk.elvivio.jfc;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class JFrameDialog extends JDialog implements KeyListener {
	public JFrameDialog(Frame frame,String title,boolean modal) {
		super(frame,title,modal);
	}
	public void center() { // centers dialog on screen center 
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Call this after the size is set; at size 0x0 the top-left corner lands at the screen
		// center.
		setLocation( (screen.width - this.getSize().width) / 2,
					(screen.height - this.getSize().height) / 2);
	}
  	public void keyPressed(KeyEvent e) {
		switch(e.getKeyCode()) {
			default:
				break;
		}
	}
  	public void keyReleased(KeyEvent e) {
	}
  	public void keyTyped(KeyEvent e) {
	}
  	public ImageIcon loadImageIcon(String filename, String description) {
  		URL url = null;
  		try {
  			String tmp = "file:///"+System.getProperties().getProperty("user.dir")+"/"+filename;
			url = new URL(tmp);
		}
		catch (MalformedURLException e) {
			// On a malformed URL the user sees a message and null is returned, so callers must
			// handle a missing icon.
			JOptionPane.showMessageDialog(getContentPane(),"MalformedURLException...!","Help System Message",
					JOptionPane.INFORMATION_MESSAGE);
  			return null;
		}
  		return new ImageIcon(url, description);
  	}
}
