/*
 * JFrame base that adds centring on the screen and loading of icons from paths relative to the
 * working directory. Its actionPerformed is empty, so subclasses supply the handling.
 */
package dk.elvivio.gui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class DefaultFrame extends JFrame implements ActionListener {

	/**
	 * Constructor with the frame title
	 */
	public DefaultFrame(String translation) {
		super(translation);
	}

	/**
	 * Centers the frame on the screen
	 */
	public void center() {
		Dimension sz = Toolkit.getDefaultToolkit().getScreenSize();
		// Uses the frame's current size, so call it after the frame has been sized. For example, a
		// 1024x768 screen and a 400x300 frame put the corner at (312, 234).
		setLocation((sz.width - getSize().width) / 2, (sz.height - getSize().height) / 2);
	}

	/*
	 * Load an image relative to the working directory
	 */
	public ImageIcon loadImageIcon(String path, String description) {
		java.net.URL imgURL = null;
		String path2 = "file:///" + System.getProperties().getProperty("user.dir") + "/" + path;

		try {
			imgURL = new URL(path2);
		} catch (MalformedURLException m) {
			// A malformed URL yields null instead of an exception, so callers must handle a null
			// icon.
			return null;
		}

		return new ImageIcon(imgURL, description);
	}

	public void actionPerformed(ActionEvent e) {
	}
}
