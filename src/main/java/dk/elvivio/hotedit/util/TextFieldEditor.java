/*
 * Table cell editor that edits a cell's string in a popup TextFieldDialog rather than inside the
 * cell. A single click starts editing. shouldSelectCell queues run on the event thread, which
 * loads currentString into the dialog and blocks in its modal show. When the dialog is dismissed,
 * run fires editing stopped or canceled according to the canceled flag, and the table then reads
 * currentString through getCellEditorValue.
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

public class TextFieldEditor extends DefaultCellEditor implements Runnable {
	private TextFieldDialog dialog;
	protected String currentString;
	private boolean showingDialog;
	protected boolean canceled;
	public TextFieldEditor(JTextField field) { // constructor
		super(field);
		setClickCountToStart(1);
		// The field in the cell is read-only and only shows a placeholder; typing happens in the
		// dialog.
		field.setEditable(false);
		dialog = new TextFieldDialog(new JFrame(""),"Edit Cell!",this);
	}
	public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column) {
		((JTextField)editorComponent).setText("zooming...");
		// A null or non-string value starts the dialog empty, not with the previous cell's string.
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
		// showingDialog stops a repeated click from queuing a second dialog while one is
		// open.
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
		// Returns only after OK, Cancel or closing the window has hidden the dialog.
		dialog.show();
		if (canceled) {
			fireEditingCanceled();
		}
		else {
			fireEditingStopped();
		}
	}
}
