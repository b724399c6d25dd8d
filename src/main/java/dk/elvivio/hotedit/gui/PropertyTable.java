/*
 * A JTable that takes each cell's renderer and editor from its PropertyTableModel rather than
 * choosing them by column class, so a single column can mix plain, text-select and plugin-supplied
 * cells row by row.
 */
package dk.elvivio.hotedit.gui;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This is a small subclass to a the JTable that operates very close together with the PropertyTableModel class
 */
public class PropertyTable extends JTable {

  /** Constructor
  * @param model the TableModel which the JTable should work with
  */
  public PropertyTable(PropertyTableModel model) {
    super(model);
    this.model = model;
    TableColumn tc = null;

    // The model must already have its two columns when passed in, or these lookups fail; the name
    // column is kept between 60 and 200 pixels wide.
    tc = getColumnModel().getColumn(0);
    tc.setMinWidth(60);
    tc.setMaxWidth(200);

    tc = getColumnModel().getColumn(1);
    tc.setMinWidth(160);

    sizeColumnsToFit(1);
  }

  PropertyTableModel model = null;

  /** Here we override the original CellRenderer so that the table uses the PropertyTableModel and not the common default renderer
  * @param row the row number
  * @param column the column number
  * @return a fully initialized cellrenderer suitable to deliver __HotEdit__ functionality
  **/
  public TableCellRenderer getCellRenderer(int row, int column) {
    // The model creates a new renderer on every call.
    return(model.getCellRenderer(row,column));
  }

  /**Here we override the original CellEditor so that the table uses the PropertyTableModel and not the common default editor
  * @param row the row number
  * @param column the column number
  * @return a fully initialized celleditor suitable to deliver __HotEdit__ functionality
  **/
  public TableCellEditor getCellEditor(int row, int column) {
    return(model.getCellEditor(row,column));
  }

}
