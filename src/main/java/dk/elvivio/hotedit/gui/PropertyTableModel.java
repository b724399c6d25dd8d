/*
 * Holds the rows of a property table for one DBHotSpotItem, each as a name and value pair. Row 0
 * is the type, row 1 the name, row 2 the description, and each later row one attribute.
 * PropertyTable asks it for a renderer and an editor per cell, chosen by row and column. save
 * copies the edited name, description and attribute values back into the item.
 */
package dk.elvivio.hotedit.gui;

import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.hotedit.util.PropertyItem;
import dk.elvivio.hotedit.util.TextFieldEditor;
import dk.elvivio.hotedit.util.TextSelectEditor;
import dk.elvivio.hotedit.util.TextSelectRenderer;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * This class implements a necessary class for the JTable to work with and a number of HotEdit specific methods
 */
public class PropertyTableModel extends DefaultTableModel {

  /** This handles the connection to the item that needs the PropertyTable for editing its properties */
  DBHotSpotItem item = null;
  /** This holds the last attribute row added to the table */
  Vector attribute = null;
  /** This holds the attributes in the order of their rows, the first at row 3 */
  Vector properties = new Vector();

  /**
  * This method is being used to connect this class with a DBHOtSpotItem
  * @param item is the dbhotspotitem that this class is working on
  */
  public void setHotSpotItem(DBHotSpotItem item) {
    Vector tempvector;
    this.item = item;

    // Each call adds two more columns and three more rows, so the model is set up only once per
    // item.
    addColumn("Name");
    addColumn("Value");

    tempvector = new Vector();
    tempvector.addElement("Type");
    tempvector.addElement(item.type());
    addRow(tempvector);

    tempvector = new Vector();
    tempvector.addElement("Name");
    tempvector.addElement(item.name());
    addRow(tempvector);

    tempvector = new Vector();
    tempvector.addElement("Description");
    tempvector.addElement(item.description());
    addRow(tempvector);

    Enumeration e = item.getAttributes().elements();
    PropertyItem pitem;
    while(e.hasMoreElements()) {
      pitem = (PropertyItem)e.nextElement();
      attribute = new Vector();
      attribute.addElement(pitem.getName());
      // Values are shown through toString, and save later sends them back as strings.
      attribute.addElement(pitem.toString());
      addRow(attribute);
      properties.addElement(pitem);
    }
  } //End of setHotSpotItem

  /** This specially HotEdit method creates and initializes a cellrenderer for the JTable
  * @param r the row of the JTable that the renderer is being used in
  * @param c the column of the JTable that the renderer is being used in
  * @return a Celrenderer that can be called that with its paint method can paint a cell in a JTable
  */
  public TableCellRenderer getCellRenderer(int r, int c) {
    DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
    // The label column and the read-only type row get a gray plain renderer.
    if(c == 0) {
      dtcr.setBackground(Color.lightGray);
      return(dtcr);
    }

    // the type row is shown with a gray background
    if(r == 0) {
      dtcr.setBackground(Color.lightGray);
      return(dtcr);
    }

    // the name uses the default renderer and the description the text select renderer
    if(r == 1 && c == 1) return(dtcr);
    // The description value uses TextSelectRenderer, while the name value stays plain.
    if(r == 2 && c == 1) return(new TextSelectRenderer());

    // we ask the attribut which renderer we should use and then connects to that renderer and returns it
    try {
      // Any failure in choosing a plugin renderer, including a missing or unnamed class, falls
      // back to the plain renderer.
      if(r > 2)
        return((TableCellRenderer) Class.forName(((PropertyItem)properties.elementAt(r - 3)).getRenderer()).newInstance());
      else
        return(dtcr);
    }
    catch(ClassNotFoundException e) {
      return(dtcr);
    }
    catch(Exception e) {
      return(dtcr);
    }
  }

  /** This specially HotEdit method creates and initializes a celleditor for the JTable
  * @param r the row of the JTable that the editor is being used in
  * @param c the column of the JTable that the editor is being used in
  * @return a Celeditor that can be called that with its paint, move and event methods can paint and modify a cell in a JTable
  */
  public TableCellEditor getCellEditor(int r, int c) {
    TextFieldEditor tfe = new TextFieldEditor(new JTextField());

    // The description editor opens on a single click. Other cells get a TextFieldEditor unless a
    // plugin editor can be loaded, with the same fallback on any failure.
    if(r == 2 && c == 1) {
      DefaultCellEditor de = new TextSelectEditor(new JTextField());
      de.setClickCountToStart(1);
      return(de);
    }

    try {
      if(r > 2)
        return((TableCellEditor) Class.forName(((PropertyItem)properties.elementAt(r - 3)).getEditor()).newInstance());
      else
        return(tfe);
        }
    catch(ClassNotFoundException e) {
      return(tfe);
    }
    catch(Exception e) {
      return(tfe);
    }
  }

  /** This method makes one of the columns editable
  * @param r the row of the JTable that the editor is being used in
  * @param c the column of the JTable that the editor is being used in
  * @return a boolean value true if it is editable or false if it isnt
  */
  public boolean isCellEditable(int r, int c) {
    // The label column and the type value are read-only; every other cell, attributes included,
    // can be edited.
    if(c == 0)  return(false);
    if(r == 0 && c == 1) return(false);
    return(true);
  }

  /** This method saves the data in the table in the DBHotSpotItem controller.
  * Thus this method needs to be called before closing the JTable.
  */
  public void save() {
    // Name and description come from fixed rows 1 and 2, and those cells must hold Strings or the
    // casts fail.
    item.setName((String)getValueAt(1,1));
    item.setDescription((String)getValueAt(2,1));

    Enumeration e = getDataVector().elements();
    Vector v;
    int error;
    while(e.hasMoreElements()) {
      error = 0;
      v = (Vector)e.nextElement();
      // Rows are matched by label, so an attribute named Type, Name or Description would be
      // skipped rather than written back.
      if( ((String)v.elementAt(0)).equals("Type")  ) error = 1;
      if( ((String)v.elementAt(0)).equals("Name") ) error = 1;
      if( ((String)v.elementAt(0)).equals("Description") ) error = 1;
      if(error == 0)
        item.updateAttribute((String)v.elementAt(0), (String)v.elementAt(1));
    } // End of while
  } // End of save
} // End of PropertyTableModel
