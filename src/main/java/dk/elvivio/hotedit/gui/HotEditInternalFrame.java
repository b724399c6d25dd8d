/*
 * Wraps one document in a closable, resizable, iconifiable internal frame whose scroll pane hosts
 * the canvas. It relays frame events to the main controller: activation makes this document the
 * active window, deactivation clears it, and closing also removes it from the controller's window
 * list. setup must link the HotEditInternalAction before events arrive, or every handler does
 * nothing. endmarkToolFunc finishes a hotspot drawn on the canvas, checks that it has enough
 * coordinate values, asks for its properties in a modal PropertyTableDialog, and adds it to the
 * active document's group only when OK was pressed.
 */
package dk.elvivio.hotedit.gui;

import dk.elvivio.db.DBHotEditManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * This is the frame that contains the document
 */
public class HotEditInternalFrame extends JInternalFrame implements InternalFrameListener {

  /** This is the InternalAction that controls the document contained in the frame */
  private HotEditInternalAction controller = null;
  /** This is the ScrollPane that contains the document code:JHotSpotCanvas */
  public JScrollPane scrollPane;

  /** Constructor which make the InternalFrame */
  public HotEditInternalFrame(String title) {
    super(title);
    setResizable(true);
    setClosable(true);
    setMaximizable(true);
    setIconifiable(true);
    addInternalFrameListener(this);

    JPanel panel = new JPanel(new BorderLayout());
    scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    panel.add(scrollPane,"Center");
    getContentPane().add("Center",panel);
  }

  public void actionPerformed(ActionEvent e) {
  }

   /** {@inheritDoc} */
  public void internalFrameOpened(InternalFrameEvent e){}

  /** {@inheritDoc} */
  public void internalFrameClosing(InternalFrameEvent e){
    // The active window is cleared before removal so the controller never keeps a closed document
    // as active.
    if( controller != null ) {
      controller.getMainController().setActiveWindow(null);
      controller.getMainController().removeWindow(controller);
    }
  }

  /** {@inheritDoc} */
  public void internalFrameClosed(InternalFrameEvent e){}

  /** {@inheritDoc} */
  public void internalFrameIconified(InternalFrameEvent e){}

  /** {@inheritDoc} */
  public void internalFrameDeiconified(InternalFrameEvent e){}

  /** {@inheritDoc} */
  public void internalFrameDeactivated(InternalFrameEvent e){
    if( controller != null ) {
      controller.getMainController().setActiveWindow(null);
    }
  }

  /** {@inheritDoc} */
  public void internalFrameActivated(InternalFrameEvent e){
    // Paired with internalFrameDeactivated, this keeps the main controller's active window equal
    // to the focused document, or null when none is focused.
    if( controller != null ) {
      controller.getMainController().setActiveWindow(controller);
    }
  }

  /** Sets the main controller for this InternalFrame
  * @param c the main controller of the InternalFrame */
  public void setup( HotEditInternalAction c ) {
    controller = c;
  }

  /** This function handles when we end marking that end point of the hotspot,
  * that is creates the hotspot and propmts the dialog window to get the properties
  * @return false if there was to less points to create an hotspot, true if everything was okay
  */
  public boolean endmarkToolFunc() {
    // Resets the manager's shared state to STATE_NORMAL first, so every return path below leaves it reset.
    DBHotEditManager.instance().state = DBHotEditManager.STATE_NORMAL;
    setTitle(getController().getTitle());

    // Scenario 1, no hotspoptitem was created cause of fewpoints marked. thus we abort the operation and enable menus
    if(getController().currentItem.value() == null) {
      getController().getMainController().enableMenu();
      return(false);
    }

    // Scenario 2, to fewpoint marked for POLY
    if(getController().currentItem.type().equals("POLY") && getController().currentItem.value().length < 6) {
      JOptionPane.showMessageDialog(this, getController().getResource("dk.elvivio.HotEditActionL", "JHotEdit_ToFewPointsForHotspot"), getController().getResource("dk.elvivio.HotEditActionL", "JHotEdit_Title"), JOptionPane.INFORMATION_MESSAGE);
      getController().currentItem  = null;
      controller.iCan.clearHotSpot();
      getController().getMainController().enableMenu();
      controller.iCan.repaint();
      return(false);
    }

    // Scenario 3, to fewpoint marked for RECT
    if(getController().currentItem.type().equals("RECT") && getController().currentItem.value().length < 4) {
      JOptionPane.showMessageDialog(this, getController().getResource("dk.elvivio.HotEditActionL", "JHotEdit_ToFewPointsForHotspot"), getController().getResource("dk.elvivio.HotEditActionL", "JHotEdit_Title"), JOptionPane.INFORMATION_MESSAGE);
      getController().currentItem  = null;
      controller.iCan.clearHotSpot();
      getController().getMainController().enableMenu();
      controller.iCan.repaint();
      return(false);
    }

    // Scenario 4, to fewpoint marked for CIRCLE
    if(getController().currentItem.type().equals("CIRCLE") && getController().currentItem.value().length < 4) {
        JOptionPane.showMessageDialog(this, getController().getResource("dk.elvivio.HotEditActionL", "JHotEdit_ToFewPointsForHotspot"), getController().getResource("dk.elvivio.HotEditActionL", "JHotEdit_Title"), JOptionPane.INFORMATION_MESSAGE);
        getController().currentItem  = null;
        controller.iCan.clearHotSpot();
        getController().getMainController().enableMenu();
        controller.iCan.repaint();
        return(false);
      }

    // Marked selected and shown so the user sees which shape the properties belong to.
    getController().currentItem.setSelected(true);
    controller.iCan.showHotSpot(getController().currentItem);

    // We open the PropertyTableDialog to get the properties for the marked hotspot
    PropertyTableDialog dlg = new PropertyTableDialog(getController().getMainController().getFrame(), getController().currentItem);

    // The dialog is modal, so this call blocks until OK, Cancel or the close box hides it.
    dlg.setVisible(true);
    // Only if the OK button has been pushed we store the new HotSpot by adding it to the HotSpotGroup
    if(dlg.getCommand().equals(DBHotEditManager.instance().common("Common_OK"))) {
      // The item goes into the group of the main controller's active window. On Cancel it is
      // dropped as on the other aborts, and true is returned either way.
      getController().getMainController().getActiveWindow().hotSpotGroup.add(getController().currentItem);
    }
    else {
      getController().currentItem = null;
      controller.iCan.clearHotSpot();
    }
    dlg.dispose();
    controller.iCan.repaint();
    getController().getMainController().enableMenu();
    return(true);
  }

  /** This method returns the Main controller */
  public HotEditInternalAction getController()   { return(controller); }
} // End of HotEditInternalFrame
