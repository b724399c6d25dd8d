/*
 * Builds a modal dialog that edits one DBHotSpotItem. Before showing, it makes sure the item
 * carries every attribute declared by the loaded plugins, then presents the item in a
 * PropertyTable with OK and Cancel buttons. The outcome is kept as the localized OK or Cancel text
 * in actionCommand, which callers read through getCommand after setVisible returns. OK also writes
 * the table back into the item through PropertyTableModel.save.
 */
package dk.elvivio.hotedit.gui;

import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.hotedit.util.PlugInInterface;
import dk.elvivio.hotedit.util.PropertyItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * This class implements a Dialog that enables a connection to a JTable that display a HotSpot item and all its properties
 *
 */
public class PropertyTableDialog extends JDialog implements ActionListener {
  protected JButton okButton;
  protected JButton cancelButton;

  PropertyTable table;
  PropertyTableModel tableModel;

  /**
   * Holds the localized OK or Cancel label and defaults to Cancel.
   */
  String actionCommand;
  JLabel infoText;

  /**
  * This is the function that takes care that all the buttons and graphic for the table
  * is made and that the information from the dbhotspotitem that this table is creating dialog for fits
  * @param frame the parent frame that creates the dialog
  * @param item the dbhotspotitem this dialog is working on
  */
  public PropertyTableDialog(JFrame frame, DBHotSpotItem item) {
    // Modal, so the caller's setVisible(true) blocks until the dialog is hidden.
    super(frame,"Property", true);
    JPanel tmp1, tmp2;
    Enumeration e1;
    getContentPane().setLayout(new BorderLayout(10,10));

    // We create the infotext label
    tmp1 = new JPanel(new FlowLayout());
    infoText = new JLabel("");
    tmp1.add(infoText);
    // We create the main part of the dialog, that is the JTable
    JPanel mainarea = new JPanel();
    mainarea.setBorder(BorderFactory.createTitledBorder(""));
    mainarea.setLayout(new BoxLayout(mainarea, BoxLayout.X_AXIS));
    mainarea.add(Box.createRigidArea(new Dimension(10,10)));

    DBHotEditManager db = DBHotEditManager.instance();

    // Attributes
    e1 = db.getPlugInList().elements();
    Hashtable attributes;
    Enumeration enumerate;
    PlugInInterface temp;
    PropertyItem attribute;
    while(e1.hasMoreElements())
    {
      // We step through all the plugin which are load into the dbhoteditmanager
      // We get the attributes and make sure that the attributes
      // are present in the item
      temp = (PlugInInterface)e1.nextElement();
      // A plugin may return null when it has no attributes, and it is then skipped.
      attributes = temp.getAttributes();
      if(attributes != null) {
        enumerate = attributes.elements();

        while(enumerate.hasMoreElements()) {
          attribute = (PropertyItem)enumerate.nextElement();

          // Only missing attributes are added, matched by plugin and name, so values already on
          // the item are kept. This runs before the model is built so that the table shows every
          // attribute.
          if(item.hasAttribute(attribute.getPlugin(), attribute.getName()) == false) {
            item.addAttribute(attribute);
          }
        }
      }
    }

    // We create the JTable and connect it to the PropertyTableModel
    tableModel = new PropertyTableModel();
    // The item must be set before the table is built, since PropertyTable's constructor sizes
    // columns 0 and 1, which setHotSpotItem creates.
    tableModel.setHotSpotItem(item);
    table = new PropertyTable(tableModel);
    table.setShowVerticalLines(false);
    table.setCellSelectionEnabled(false);
    table.setRowHeight(20);
    table.getTableHeader().setReorderingAllowed(false);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.setRowSelectionAllowed(false);

    mainarea.add("Center", new JScrollPane(table));

    // We create the PanelButton for this dialog, containing the OK and Cancel button
    JButton okBtn, cancelBtn;
    tmp2 = new JPanel(new FlowLayout());
    // A JButton's action command defaults to its label, so actionPerformed tells the buttons apart
    // by these localized strings.
    okBtn = new JButton(DBHotEditManager.instance().common("Common_OK"));
    okBtn.addActionListener(this);
    tmp2.add(okBtn);
    cancelBtn = new JButton(DBHotEditManager.instance().common("Common_Cancel"));
    cancelBtn.addActionListener(this);
    tmp2.add(cancelBtn);

    getContentPane().add("North", tmp1);
    getContentPane().add("Center", mainarea);
    getContentPane().add("South", tmp2);

    // Now we make sure that the dialog is in the middle and that the size is proper
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(320,400);
    // Centers the 320 by 400 dialog; on a 1280 by 1024 screen it lands at (480, 312).
    setLocation((screenSize.width - getSize().width)/2, (screenSize.height - getSize().height)/2);

    // Cancel is the default, so any close that bypasses the OK button counts as a cancel.
    actionCommand = DBHotEditManager.instance().common("Common_Cancel");
  } // End of PropertyTableDialog

    /**
    * Method that handles that event connected with the OK and Cancel button
    * @param e the ActionEvent
    */
    public void actionPerformed(ActionEvent e) {
        String s = e.getActionCommand();

        // The model is saved into the item before hiding, so the caller sees the edits as soon as
        // setVisible returns.
        if(s.equals(DBHotEditManager.instance().common("Common_OK"))) {
          actionCommand = DBHotEditManager.instance().common("Common_OK");
          tableModel.save();
          setVisible(false);
        }
        if(s.equals(DBHotEditManager.instance().common("Common_Cancel"))) {
          actionCommand = DBHotEditManager.instance().common("Common_Cancel");
          setVisible(false);
        }
    }

    /**
    * @return the state of the dialog, depends on how it ended cancel -> "Cancel" and vice versa
    */
    public String getCommand()  { return(actionCommand); }

    protected void processWindowEvent(WindowEvent e) {
        switch(e.getID()) {
          // The close box is treated as Cancel and only hides the dialog, skipping the default
          // close handling.
          case WindowEvent.WINDOW_CLOSING:
            actionCommand = DBHotEditManager.instance().common("Common_Cancel");
            setVisible(false);
            break;
          default:
            super.processWindowEvent(e);
            break;
        }
    }

    /** @param msg the new info text in the infotext line */
    public void setInfoText( String msg ) { infoText.setText(msg); }
} // End of class PropertyTableDialog
