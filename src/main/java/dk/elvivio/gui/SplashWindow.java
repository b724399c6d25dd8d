/*
 * Undecorated window that shows an image above a status label, sized from the image and centred on
 * the screen. It becomes visible inside the constructor. show(String) replaces the label text, and
 * close hides and disposes the window.
 */
package dk.elvivio.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/** Information window - information is sent to the window by calling
 * show() method.<br>
 * Close the window by calling close() method.<bR>
 * 
 */
public class SplashWindow extends Window { 
	private JLabel label;
  public SplashWindow(ImageIcon imageicon) {
    // A Window needs an owner, so a new Frame that is never shown serves as one.
    super(new Frame());         //Create invisible owner frame
    JPanel panel=new JPanel(new BorderLayout(10,10));
    label = new JLabel("...",JLabel.CENTER);
    label.setForeground(Color.black);
		panel.add(new JLabel(imageicon),BorderLayout.NORTH);
		panel.add(label,BorderLayout.SOUTH);
		panel.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.add(panel);
		Dimension frameSize=new Dimension();
		// Adds 8 pixels of width and 30 of height for the border and label, so a 300x200 image
		// gives a 308x230 window.
		frameSize.width=imageicon.getIconWidth()+8;
		frameSize.height=imageicon.getIconHeight()+30;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  	int x = (screenSize.width - frameSize.width) / 2;
 		int y = (screenSize.height - frameSize.height) / 2;
		this.setBounds(x, y, frameSize.width, frameSize.height);
    // The window is on screen as soon as it is constructed; no separate call is needed.
    this.setVisible(true);
  }
  /** Close window */
	public void close() {
		this.setVisible(false);
		// dispose releases the window's native resources; the owner Frame is not disposed here.
		this.dispose();
	}
	/** Send a String to the information window
   */
	public void show(String str) {
		// Replaces the "..." placeholder or the previous message.
		label.setText(str);
	}
}
