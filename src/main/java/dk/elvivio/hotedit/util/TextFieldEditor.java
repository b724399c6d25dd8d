/*
 * Table cell editor that edits a cell's string in a popup TextFieldDialog rather than inside the
 * cell. A single click starts editing. shouldSelectCell starts a thread that loads currentString
 * into the dialog and blocks in its modal show. When the dialog is dismissed, that thread fires
 * editing stopped or canceled according to the canceled flag, and the table then reads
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
		// A null or non-string value leaves currentString as it was from the previous cell.
		if ( (value != null) && (value instanceof String) ) {
			currentString = (String) value;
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
		// showingDialog stops a repeated click from starting a second dialog thread while one is
		// open.
		if (!showingDialog) {
			Thread dialogThread = new Thread(this);
			showingDialog = true;
			dialogThread.start();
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
