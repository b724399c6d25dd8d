/*
 * Shows a table model in a modal dialog with an info line above it and localized OK and Cancel
 * buttons below it, and records which way the dialog was closed. The caller builds it, may call
 * setInfoText, and shows it. After the dialog hides, the caller reads getCommand. OK, Cancel and
 * the window close box all just hide the dialog and set that command, which starts out as Cancel.
 */
package dk.elvivio.jfc;

import dk.elvivio.db.DBHotEditManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class JTableDialog extends JDialog implements ActionListener {

	protected JButton okButton;
	protected JButton cancelButton;
	JTable            table;
	String actionCommand;
	JLabel            infoText;

	/**
	 * Passing true to JDialog makes the dialog modal, so the caller's setVisible(true) blocks
	 * until one of the handlers below hides it.
	 */
	public JTableDialog(JFrame frame, String title, JTableModel model)
{
		super(frame, title, true);
		Dimension screenDim;
		this.getContentPane().setLayout(new BorderLayout(10,10));
		Container infoPanel = new JPanel(new FlowLayout());
		infoText = new JLabel("");
		infoPanel.add(infoText);
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder(""));
		panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));
		panel.add(Box.createRigidArea(new Dimension(10,10)));
		table = new JTable(model);
		table.setShowVerticalLines(false);
		table.setCellSelectionEnabled(false);
		table.setRowHeight(20);
		table.getTableHeader().setReorderingAllowed(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setSelectionBackground(Color.white);
		panel.add("Center",new JScrollPane(table));
		Container buttonPanel = new JPanel(new FlowLayout());
		AbstractButton button = new JButton(DBHotEditManager.instance().common("Common_OK"));
		button.addActionListener(this);
		buttonPanel.add(button);
		button = new JButton(DBHotEditManager.instance().common("Common_Cancel"));
		button.addActionListener(this);
		buttonPanel.add(button);
		this.getContentPane().add("North",infoPanel);
		this.getContentPane().add("Center",panel);
		this.getContentPane().add("South",buttonPanel);
		screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		this.setSize(320,400);
		// Centers the dialog on the screen. For example, a 1280x1024 screen and the 320x400 size
		// just set give a location of (480, 312).
		this.setLocation((screenDim.width -this.getSize().width) / 2, (screenDim.height - this.getSize().height) / 2);
		// Starts as Cancel so that every way out except the OK button reports Cancel.
		actionCommand = DBHotEditManager.instance().common("Common_Cancel");
	}

	public void actionPerformed(ActionEvent e) {
		String command;

		command = e.getActionCommand();
		// A JButton with no explicit action command reports its label text, so comparing against
		// the same localized string tells which button fired.
		if(command.equals(DBHotEditManager.instance().common("Common_OK"))) {
			actionCommand = DBHotEditManager.instance().common("Common_OK");
			this.setVisible(false);
		}
		if(command.equals(DBHotEditManager.instance().common("Common_Cancel"))) {
			actionCommand = DBHotEditManager.instance().common("Common_Cancel");
			this.setVisible(false);
		}
	}

	public String getCommand() {
		return actionCommand;
	}

	protected void processWindowEvent(WindowEvent e) {
		switch (e.getID()) {
		case WindowEvent.WINDOW_CLOSING:
			// The close box only hides the window, the same as Cancel, so the blocked caller
			// resumes and can still read getCommand. Other window events go to the default
			// handling.
			actionCommand = DBHotEditManager.instance().common("Common_Cancel");
			this.setVisible(false);
			break;
		default:
			super.processWindowEvent(e);
		}
	}

    public void setInfoText(String text) {
      infoText.setText(text);
    }

}
