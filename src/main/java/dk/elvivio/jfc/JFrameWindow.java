package dk.elvivio.jfc;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Base top-level frame that offers screen centering, an F1 handler and icon loading from the
 * working directory. F1 only shows a message box, and which message depends on whether setHelpId
 * has stored an id. KeyListener methods take effect only where an instance is registered as a
 * listener.
 */
public class JFrameWindow extends JFrame implements KeyListener {
	public String helpId = null;  
	public JFrameWindow(String title) {
		super(title);
	}
	public void center() { // centers dialog on screen center 
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation( (screen.width - this.getSize().width) / 2,
					(screen.height - this.getSize().height) / 2);
	}
  	public void keyPressed(KeyEvent e) {
		switch(e.getKeyCode()) {
			case KeyEvent.VK_F1:
				// A null helpId gives the message-not-installed text, and any stored id gives the
				// system-not-installed text.
				if(helpId == null)
					JOptionPane.showMessageDialog(getContentPane(),
						"Help message not installed...!","Help System Message",
						JOptionPane.INFORMATION_MESSAGE);
				else
					JOptionPane.showMessageDialog(getContentPane(),
						"Help system not installed...!","Help System Message",
						JOptionPane.INFORMATION_MESSAGE);
				break;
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
  			// Unlike JFrameDialog, a malformed URL here returns null with no message.
  			return null;
		}
  		return new ImageIcon(url, description);
  	}
	public void setHelpId(String id) {
		// new String(id) throws NullPointerException for a null id, so this cannot reset helpId to
		// null.
		helpId = new String(id);
	}
}
