/*
 * Modal dialog with a single-line AWT text field that a TextFieldEditor opens to edit one table
 * cell. The editor loads the field with setText and then shows the dialog. OK and Cancel write the
 * result and the cancel flag straight into the editor's fields and call its dismissDialog, which
 * hides the dialog and lets the editor's run fire the matching editing event.
 */
package dk.elvivio.hotedit.util;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class TextFieldDialog extends JDialog implements ActionListener {
	TextField textFieldControl;
	JFrame frame;
	TextFieldEditor editor;
	public TextFieldDialog(JFrame frame,String title,TextFieldEditor editor) {
		// The dialog is modal, so show in the editor's run blocks until the dialog is hidden.
		super(frame,title,true);
		this.frame = frame;
		this.editor = editor;
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		getContentPane().setLayout(new CardLayout(10,10));
		getContentPane().setBackground(Color.lightGray);
		Container mp = new JPanel(new BorderLayout());
		JPanel textPanel = new JPanel();
		textPanel.setBorder(BorderFactory.createTitledBorder(""));
		textPanel.setLayout(new BoxLayout(textPanel,BoxLayout.X_AXIS));
		textPanel.add(Box.createRigidArea(new Dimension(5,5)));
		textFieldControl = new TextField(20);
		textFieldControl.setFont(new Font("Courier",Font.PLAIN,12));
		textPanel.add(textFieldControl);
		Container bp = new JPanel();
		AbstractButton button = new JButton("OK");
		button.addActionListener(this);
		bp.add(button);
		button = new JButton("Cancel");
		button.addActionListener(this);
		bp.add(button);
		mp.add("North",textPanel);
		mp.add("South",bp);
		getContentPane().add("Center",mp);
		pack();
		setResizable(false);
		center();
	}
  	/**
  	 * Closing the window hides it and lets the editor know, leaving its canceled flag alone, so
  	 * the editor's run still sees false and reports the edit as stopped.
  	 */
  	protected void processWindowEvent(WindowEvent e) {
  		switch(e.getID()) {
  			case WindowEvent.WINDOW_CLOSING:
				setVisible(false);
				editor.dismissDialog();
				break;

		}
	}
	/**
	 * The action command is the button label. OK copies the text into the editor and clears
	 * canceled, and Cancel sets canceled. Either way dismissDialog ends the blocking show.
	 */
	public void actionPerformed(ActionEvent e) {
		String s = e.getActionCommand();
		if (s.equals("OK")) {
			editor.currentString = (getText());
			editor.canceled = false;
		}
		if (s.equals("Cancel")) {
			editor.canceled = true;
		}
		editor.dismissDialog();
	}
	public void center() { // centers dialog on screen center 
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: a 1920x1080 screen and a 300x100 dialog give (810, 490); this relies on pack
		// having run first.
		setLocation( (screen.width - this.getSize().width) / 2, (screen.height - this.getSize().height) / 2);
	}
	/**
	 * Both accessors are synchronized; setText runs in the editor's run and getText in OK or the
	 * editor's stopCellEditing.
	 */
	public synchronized String getText() { // method return text in popup
		return (textFieldControl.getText());
	}
	public synchronized void setText(String s) {
		textFieldControl.setText(s);
	}
}
