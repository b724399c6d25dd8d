/*
 * Adapts a Vector of row Vectors and a Vector of heading strings to a Swing table model in which
 * only column index 2 can be edited.
 */
package dk.elvivio.jfc;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class JTableModel extends AbstractTableModel {

		Vector rows;
		Vector heading;
		Vector editable;

		public JTableModel(Vector rows, Vector heading) {
			// The caller's vectors are kept, not copied, so setValueAt writes straight into the
			// caller's row data.
			this.rows = rows;
			this.heading = heading;
		}
		public Class getColumnClass(int columnIndex) {
			Class cls;
			// The column class comes from the value in row 0; with no rows, or a null there, it is
			// Object.
			if(getRowCount() == 0 || getValueAt(0,columnIndex) == null) return(Object.class);
			cls = getValueAt(0,columnIndex).getClass();

			return(cls);
		}
		public int getColumnCount() {
			return(heading.size());
		}
		public String getColumnName(int columnIndex) {

			String retString;

			retString = (String)heading.elementAt(columnIndex);

			return(retString);

		}
		public int getRowCount() {
			return(rows.size());
		}
		public Object getValueAt(int rowIndex,int columnIndex) {
			Object retObject = null;
			Vector row;

			row = (Vector)rows.elementAt(rowIndex);
			retObject = row.elementAt(columnIndex);

			return(retObject);
		}
		public boolean isCellEditable(int rowIndex,int columnIndex) {
			boolean retBoolean = false;

			if(columnIndex == 2) retBoolean = true;

			return(retBoolean);
		}
		public void setColumnEditable(int columnIndex) {
		}
		public void setValueAt(Object value,int rowIndex,int columnIndex) {
			Vector row;

			row = (Vector)rows.elementAt(rowIndex);
			row.setElementAt(value,columnIndex);
		}
}
