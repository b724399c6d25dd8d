/*
 * Accessory component for a JFileChooser that listens for changes to the selected file and paints
 * a centred thumbnail of it. propertyChange stores the new File, and loadImage turns it into an
 * icon. When no file is set, loadImage uses the controller's "nographics" image instead, or none
 * when there is no controller, and any
 * icon wider than 90 pixels is scaled to 90x90. paint calls loadImage itself when no thumbnail
 * exists yet.
 */
package dk.elvivio.gui;

import dk.elvivio.HotEditAction;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/*
 * Thumbnail preview accessory for a file chooser
 */
public class FilePreviewer extends JComponent implements PropertyChangeListener {
	/**
	 * Last icon prepared by loadImage; it stays null until the first load.
	 */
	ImageIcon thumbnail = null;
	/**
	 * Currently selected file; it is null when the chooser's new selection is not a File.
	 */
	File f = null;
	/**
	 * Supplies the fallback image; the one-argument constructor leaves it null.
	 */
	HotEditAction controller=null;

	//-------------------------------------------------------------------------
	public FilePreviewer(HotEditAction controller,JFileChooser fc) {
		this.controller=controller;
		setPreferredSize(new Dimension(100, 50));
		// Registering as a listener is what routes selection changes to propertyChange.
		fc.addPropertyChangeListener(this);
	}
	//-------------------------------------------------------------------------
	public FilePreviewer(JFileChooser fc) {
		setPreferredSize(new Dimension(100, 50));
		fc.addPropertyChangeListener(this);
	}
	//-------------------------------------------------------------------------
	public void loadImage() {
		ImageIcon tmpIcon = null;
		
		if (f!=null){
			tmpIcon = new ImageIcon(f.getPath());			 
		} else if (controller != null) {
			tmpIcon =controller.getImage("nographics");
		} else {
			// Without a controller there is no fallback image, and the thumbnail stays empty.
			return;
		}
		
		// Only images wider than 90 pixels are scaled, and always to exactly 90x90, so the aspect
		// ratio is not kept: 180x60 becomes 90x90. Narrower images keep their size.
		if (tmpIcon.getIconWidth() > 90) {
			try {
				thumbnail = new ImageIcon(
						tmpIcon.getImage().getScaledInstance(90, 90, Image.SCALE_FAST));
			} catch (Exception e) {
				System.out.println("Exception");
			}
		} else {
			thumbnail = tmpIcon;			
		}
	}
	//-------------------------------------------------------------------------
	public void paint(Graphics g) {
		int x = 0;
		int y = 0;
		
		if (thumbnail == null) {
			loadImage();
		}
		
		if (thumbnail != null) {
			// Centres the icon. For example, a 100x50 component with a 90x90 thumbnail gives x=5
			// and y=-20, and y is then clamped to 0 so the top stays visible.
			x = getWidth() / 2 - thumbnail.getIconWidth() / 2;
			y = getHeight() / 2 - thumbnail.getIconHeight() / 2;
			if (y < 0) {
				y = 0;
			}

			// Keeps a left margin of at least 5 pixels even when the icon is wider than the
			// component.
			if (x < 5) {
				x = 5;
			}
			thumbnail.paintIcon(this, g, x, y);
		}
		
	}
	//-------------------------------------------------------------------------
	public void propertyChange(PropertyChangeEvent e) {
		String prop = e.getPropertyName();
		if (prop == JFileChooser.SELECTED_FILE_CHANGED_PROPERTY) {
			Object obj = e.getNewValue();
			if (obj instanceof File) {
				f = (File)obj;
				// While hidden, the file is stored but the thumbnail is not rebuilt here.
				if (isShowing()) {
					loadImage();
					repaint();
				}
			}else {
				// A value that is not a File, such as a cleared selection, resets f, so the next
				// load shows the fallback image.
				f=null;
			}
		}
	}
}
