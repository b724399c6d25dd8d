/*
 * Cell editor that edits multi-line strings in a popup TextSelectDialog. A qualifying click makes
 * shouldSelectCell queue run on the event thread, which loads currentString into the modal dialog
 * and waits. When the dialog is hidden, run fires editing stopped or canceled by the canceled
 * flag, and getCellEditorValue returns currentString.
 */
package dk.elvivio.hotedit.util;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class TextSelectEditor extends DefaultCellEditor implements Runnable {
	private TextSelectDialog dialog;
	protected String currentString;
	private boolean showingDialog;
	protected boolean canceled;
	public TextSelectEditor(JTextField field) { // constructor
		super(field);
		// No click count is set here, so the JTextField default of DefaultCellEditor applies and
		// editing starts on a double click.
		field.setEditable(false);
		dialog = new TextSelectDialog(new JFrame(""),"Edit Cell!",this);
	}
	public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column) {
		((JTextField)editorComponent).setText("zooming...");
		// A non-string or null value starts the dialog empty, not with the cell edited before.
		if ( (value != null) && (value instanceof String) ) {
			currentString = (String) value;
		} else {
			currentString = null;
		}
		return(editorComponent);
	}
	public Object getCellEditorValue() {
		return(currentString);
	}
	public boolean isCellEditable(EventObject anEvent) {
		if ( (anEvent instanceof MouseEvent)
			&& ( ((MouseEvent) anEvent).getClickCount() >= getClickCountToStart() ) ) {
			return(true);
		}
		return(false);
	}
	public boolean shouldSelectCell(EventObject anEvent) {
		if (isCellEditable(anEvent)) {
			showDialog();
		}
		return(true);
	}
	public boolean stopCellEditing() {
		canceled = false;
		currentString = dialog.getText();
		dismissDialog();
		return(true);
	}
	public void cancelCellEditing() {
		canceled = true;
		dismissDialog();
	}
	private void showDialog() {
		// showingDialog prevents a second dialog while the dialog is already up.
		if (!showingDialog) {
			showingDialog = true;
			// run shows the modal dialog and fires the editing event on the event thread, after
			// the click that started the edit.
			SwingUtilities.invokeLater(this);
		}
	}
	protected void dismissDialog() { // method disables dialog
		if (showingDialog) {
			dialog.hide();
			showingDialog = false;
		}
	}
	public void run() {
		dialog.setText(currentString);
		canceled = false;
		dialog.show();
		if (canceled) {
			fireEditingCanceled();
		}
		else {
			fireEditingStopped();
		}
	}
}
