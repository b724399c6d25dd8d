/*
 * Modal dialog with a multi-line AWT text area of 14 rows by 60 columns, opened by
 * TextSelectEditor to edit longer cell text. The editor loads the text with setText before showing
 * it. The OK and Cancel buttons write the text and the cancel flag into the editor's fields and
 * then call its dismissDialog, which hides the dialog and releases the editor's waiting run.
 */
package dk.elvivio.hotedit.util;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.TextArea;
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

public class TextSelectDialog extends JDialog implements ActionListener {
	TextArea textAreaControl;
	JFrame frame;
	TextSelectEditor editor;
	public TextSelectDialog(JFrame frame,String title,TextSelectEditor editor) {
		// Modal, so the show call in the editor's run waits here until the dialog is hidden.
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
		textAreaControl = new TextArea(14, 60);
		textAreaControl.setFont(new Font("Courier",Font.PLAIN,12));
		textPanel.add(textAreaControl);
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
  	 * The close box hides the dialog and lets the editor know, and canceled keeps the false value
  	 * that run set, so the editor reports the edit as stopped.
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
	 * Buttons are matched by their label. OK stores the area's text in the editor and clears
	 * canceled, while Cancel sets it. dismissDialog then ends the blocking show.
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
		// Example: a 1280x1024 screen and a 500x300 dialog give (390, 362); it needs the size from
		// pack.
		setLocation( (screen.width - this.getSize().width) / 2, (screen.height - this.getSize().height) / 2);
	}
	/**
	 * Synchronized; setText is called from the editor's run and getText from OK or the editor's
	 * stopCellEditing.
	 */
	public synchronized String getText() { // method return text in popup
		return (textAreaControl.getText());
	}
	public synchronized void setText(String s) {
		textAreaControl.setText(s);
	}
}
