/*
 * Shows a titled, fixed-size text area in a dialog for reading or editing multi-line text, and
 * records whether it was left by OK or by Cancel. Writeable mode offers OK and Cancel and focuses
 * the text. Read-only mode offers only OK and focuses that button. Escape in the text or on a
 * button, the window close box and Cancel all hide the dialog with Cancel as the command. The
 * caller reads getCommand and getText afterwards, since hiding keeps the controls alive.
 */
package dk.elvivio.jfc;

import dk.elvivio.db.DBHotEditManager;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class JTextAreaDialog extends JFrameDialog implements ActionListener, KeyListener {
	TextArea       textAreaControl;
	String         actionCommand;
	String         actionText;
	boolean        writeable;
	JFrame        frame;

	public JTextAreaDialog(JFrame frame, String title, String actionText, boolean writeable) {
		super(frame,title,true);
		JPanel panelCenter;
		JButton button;

		this.frame = frame;
		this.actionText = actionText;
		this.writeable = writeable;
		// Default result, so every path out except the OK button reports Cancel.
		this.actionCommand = DBHotEditManager.instance().common("Common_Cancel");
		// Turns on window event delivery so processWindowEvent sees the close-box event even
		// without a registered WindowListener.
		this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		this.getContentPane().setLayout(new CardLayout(10,10));
		this.getContentPane().setBackground(Color.lightGray);
		panelCenter = new JPanel(new BorderLayout());
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder(actionText));
		panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));
		panel.add(Box.createRigidArea(new Dimension(5,5)));
		// An AWT TextArea of 14 rows by 60 columns; together with pack below, this sets the dialog
		// size.
		textAreaControl = new TextArea("",14,60);
		textAreaControl.setEditable(this.writeable);
		textAreaControl.setFont(new Font("Courier",Font.PLAIN,12));
		textAreaControl.addKeyListener(this);
		panel.add(textAreaControl);
		Container buttonPanel = new JPanel();
		button = new JButton(DBHotEditManager.instance().common("Common_OK"));
		button.addActionListener(this);
		button.addKeyListener(this);
		buttonPanel.add(button);
		if(this.writeable) {
		 button = new JButton(DBHotEditManager.instance().common("Common_Cancel"));
		 button.addActionListener(this);
		 button.addKeyListener(this);
		 buttonPanel.add(button);
		}
		panelCenter.add("North",panel);
		panelCenter.add("South",buttonPanel);
		this.getContentPane().add("Center",panelCenter);
		pack();
		this.setResizable(false);
		if(!this.writeable) {
			// In read-only mode, button still refers to OK, the only button added.
			button.requestFocus();
		} else {
		  textAreaControl.requestFocus();
		}
	}
	/**
	 * Creates no controls, so getText and setText need the first constructor.
	 */
	public JTextAreaDialog(JFrame frame, String title, boolean modal) {
		super(frame, title, modal);
	}
	public void actionPerformed(ActionEvent e) {
		String command;

		command = e.getActionCommand();
		// The constant is on the left so a null action command just fails the test. A button's
		// command defaults to its label.
		if(DBHotEditManager.instance().common("Common_OK").equals(command)) {
			actionCommand = DBHotEditManager.instance().common("Common_OK");
			this.setVisible(false);
		}
		if(DBHotEditManager.instance().common("Common_Cancel").equals(command)) {
			actionCommand = DBHotEditManager.instance().common("Common_Cancel");
			this.setVisible(false);
		}
	}
	public String getCommand() {
		return actionCommand;
	}
	public synchronized String getText() {
		String retString = textAreaControl.getText();
		return(retString);
	}

	public void keyPressed(KeyEvent e) {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_ESCAPE:
			actionCommand = DBHotEditManager.instance().common("Common_Cancel");
			this.setVisible(false);
			break;
		default:
		}
	}
	public void keyReleased(KeyEvent e) {
	}
	public void keyTyped(KeyEvent e) {
	}
	protected void processWindowEvent(WindowEvent e) {
		switch (e.getID()) {
		case WindowEvent.WINDOW_CLOSING:
			actionCommand = DBHotEditManager.instance().common("Common_Cancel");
			this.setVisible(false);
			break;
		default:
		}
	}
	public synchronized void setText(String aString) {
		textAreaControl.setText(aString);
		doLayout();
	}
}
