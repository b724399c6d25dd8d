/*
 * Shows a single-line text field in a fixed 400x140 dialog for reading or editing one value, and
 * records whether it was left by OK or by Cancel. Writeable mode adds a Cancel button and focuses
 * the field. Read-only mode shows only OK, greys the field and focuses the button. Escape, the
 * close box and Cancel all hide the dialog with Cancel as the command, so after it hides the
 * caller reads getCommand and then getText.
 */
package dk.elvivio.jfc;

import dk.elvivio.db.DBHotEditManager;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class JTextFieldDialog extends JFrameDialog implements ActionListener, KeyListener {
	JTextField     textFieldControl;
	JScrollPane    scroller;
	private Dimension    dim;
	String         actionCommand;
	String         actionText;
	boolean        writeable;
	String         helpId;
	JFrame        frame;

	public JTextFieldDialog(JFrame frame, String title, String actionText, boolean writeable) {
		super(frame,title,true);

		this.frame = frame;
		this.actionText = actionText;
		this.writeable = writeable;
		// Starts as Cancel so only a click on OK changes the reported result.
		this.actionCommand = DBHotEditManager.instance().common("Common_Cancel");
		this.getContentPane().setLayout(new CardLayout(10,10));
		this.getContentPane().setBackground(Color.lightGray);
		JPanel panelCenter = new JPanel(new BorderLayout());
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder(actionText));
		panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));
		panel.add(Box.createRigidArea(new Dimension(10,30)));
		textFieldControl = new JTextField(50);
		textFieldControl.setEditable(this.writeable);
		textFieldControl.setFont(new Font("Courier",Font.PLAIN,12));
		// Listening for keys here and on the buttons lets Escape cancel wherever the focus is.
		textFieldControl.addKeyListener(this);
		panel.add(textFieldControl);
		Container buttonPanel = new JPanel();
		// AWT Buttons report their label as the action command when none is set, which is what
		// actionPerformed compares against.
		Button button = new Button(DBHotEditManager.instance().common("Common_OK"));
		button.addActionListener(this);
		button.addKeyListener(this);
		buttonPanel.add(button);
		if(this.writeable) {
			Button button2 = new Button(DBHotEditManager.instance().common("Common_Cancel"));
			button2.addActionListener(this);
			button2.addKeyListener(this);
			buttonPanel.add(button2);
		}
		panelCenter.add("North",panel);
		panelCenter.add("South",buttonPanel);
		this.getContentPane().add("Center",panelCenter);
		// A fixed size; with resizing turned off below, the user cannot change it.
		this.setSize(400,140);
		this.setResizable(false);
		if(!this.writeable) {
			button.requestFocus();
			// Light grey matches the content pane, marking the read-only field as not editable.
			textFieldControl.setBackground(Color.lightGray);
		} else {
		  textFieldControl.requestFocus();
		}
	}
	/**
	 * Builds no controls; getText and setText rely on the first constructor's text field.
	 */
	public JTextFieldDialog(JFrame frame, String title, boolean modal) {
		super(frame, title, modal);
	}
	public void actionPerformed(ActionEvent e) {
		String command;

		command = e.getActionCommand();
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
		String retString = textFieldControl.getText();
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
			// Hiding instead of disposing leaves the field readable through getText after the
			// close box is used.
			actionCommand = DBHotEditManager.instance().common("Common_Cancel");
			this.setVisible(false);
			break;
		default:
		}
	}
	public synchronized void setText(String aString) {
		textFieldControl.setText(aString);
		doLayout();
	}
}
