/*
 * Table renderer that shows only the first line of a string. For example "a\nb" is rendered as
 * "a", while non-strings are shown the default way. The default renderer runs first to set colors
 * and focus; setValue then replaces just the text.
 */
package dk.elvivio.hotedit.util;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TextSelectRenderer extends DefaultTableCellRenderer {
	public Component getTableCellRendererComponent(JTable table, Object value,
                                       boolean isSelected, boolean hasFocus, int row, int column) {
		Component c = super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
		if ((value != null) && (value instanceof String)) {
			String v = (String) value;
			if(v.indexOf("\n") == -1) {
				this.setValue(v);
			}
			else {
				this.setValue(v.substring(0,v.indexOf("\n")));
			}
		}
		return c;
	}
}
