/*
 * Builds and runs a modal form for naming and describing one hot spot. The hot spot is either a
 * new one that joins the active window's group or an existing one whose name stays fixed. The
 * constructor loads the localized strings, lays out the fields and buttons, and fills in any
 * plug-in attributes the hot spot lacks, all before the dialog is shown. When OK is pressed,
 * actionPerformed validates the input and writes the description back; when adding, it also gives
 * the hot spot the group's UID and name and adds it to the group. setVisible centres the dialog on
 * every show, and closing the window is handled like Cancel.
 */
package dk.elvivio.hotedit.edit;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.hotedit.util.PlugInInterface;
import dk.elvivio.hotedit.util.PropertyItem;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Dialog used for editing of hotSpots
 */
public class HotSpotPropertiesDialog extends JDialog implements ActionListener {
  protected Button okButton; /** The OK button */
  protected Button cancelButton; /** The Cancel button */
  protected TextField idNameTextField; /** TextField containing the name */
  protected TextArea descriptionTextArea; /** TextArea containing the description */
  DBHotSpotItem currentItem; /** pointer to the HotSpot*/
  /**
   * Supplies the owner frame for message boxes and the active window whose hot spot group receives
   * new items.
   */
  HotEditAction controller;
  /**
   * Localized labels and messages for the dialog, loaded in the constructor from the bundle
   * matching the manager's language and country.
   */
  private ResourceBundle resource;
  boolean isAdding; /** true if the HotSpot is being added to the active group */

  public HotSpotPropertiesDialog(HotEditAction theController, String Title, boolean Adding, DBHotSpotItem item) {
    super(theController.getFrame(), Title, true);
    controller = theController;
    try {
      // ResourceBundle appends the locale suffix to this base name, so language da and country DK
      // select HotSpotPropertiesDialogL_da_DK, and en with UK selects
      // HotSpotPropertiesDialogL_en_UK.
      resource = ResourceBundle.getBundle("dk.elvivio.hotedit.edit.HotSpotPropertiesDialogL", new Locale(DBHotEditManager.instance().getLanguage(),
                                                                                               DBHotEditManager.instance().getCountry()));
    }
    catch (MissingResourceException e) {
      // When no bundle is found, the message is shown and construction stops here, before any
      // field or button is created.
      JOptionPane.showMessageDialog(theController.getFrame(), e.getMessage(), "INFORMATION_MESSAGE", JOptionPane.INFORMATION_MESSAGE);
      return;
    }
        // Needed so that window events reach processWindowEvent, where closing the window disposes
        // the dialog.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        getContentPane().setLayout(new CardLayout(10,10));
        setTitle(Title);
      currentItem = item;
        isAdding=Adding;
        JPanel p1 = new JPanel(new BorderLayout(10,10));
        JPanel p2 = new JPanel(new BorderLayout(10,10));
      Label l1= new Label(resource.getString("JEditHotSpot_LabelName"));
      idNameTextField = new TextField(32);
        JPanel p3 = new JPanel(new BorderLayout());
        p3.add("West",l1);
        p3.add("East",idNameTextField);
        p2.add("Center",p3);
        Label l2= new Label(resource.getString("JEditHotSpot_LabelDescription"));
      descriptionTextArea = new TextArea(10,30);
      JPanel p4 = new JPanel(new BorderLayout());
      p4.add("North",l2);
      p4.add("South",descriptionTextArea);
      p2.add("South",p4);
        p1.add("Center",p2);
      JPanel buttonPanel = new JPanel(new FlowLayout());
      // The label is the localized common OK text; since no action command is set, AWT reports the
      // label as the command, and actionPerformed compares against that same text.
      okButton = new Button(DBHotEditManager.instance().common("Common_OK"));
      okButton.addActionListener(this);
      buttonPanel.add(okButton);
      cancelButton = new Button(DBHotEditManager.instance().common("Common_Cancel"));
      cancelButton.addActionListener(this);
      buttonPanel.add(cancelButton);
        p1.add("South",buttonPanel);
        getContentPane().add("Center",p1);
        // add every plug-in attribute the HotSpot does not have yet
        Enumeration pluginEnum=DBHotEditManager.instance().getPlugInList().elements();
        while(pluginEnum.hasMoreElements()) {
          Hashtable hash=((PlugInInterface)pluginEnum.nextElement()).getAttributes();
          if(hash!=null) {
            Enumeration e=hash.elements();
            while(e.hasMoreElements()) {
              PropertyItem pi=(PropertyItem)e.nextElement();
              // Attributes are matched by plug-in and name, so one already on the hot spot is kept
              // as it is and duplicates are skipped; these additions happen before the dialog is
              // shown and remain even if the user then cancels.
              if(!item.hasAttribute(pi.getPlugin(),pi.getName())) {
                item.addAttribute(pi);
              }
            }
          }
        }
        System.out.println("A");
      if (item != null) {
        // In edit mode the current name and description are shown and the name is locked, so only
        // the description can change; when adding, both fields start empty.
        if(!Adding) {
          idNameTextField.setText(item.name());
          idNameTextField.setEditable(false);
          idNameTextField.setBackground(Color.lightGray);
          descriptionTextArea.setText(item.description());
        }
      }
      System.out.println("B");
      getContentPane().setBackground(Color.lightGray);
        // Packing here fixes the size that setLocation later uses to centre the dialog.
        pack();
        setResizable(false);
    }
    /**
      * Method to handle the button action events
      */
    public void actionPerformed(ActionEvent e) {
      String command = e.getActionCommand();
      // Checks run in order: description, then name length, then empty name; the first failure
      // shows its message and returns, leaving the dialog open for correction.
      if(command.equals(DBHotEditManager.instance().common("Common_OK"))) {
        String name = null;
        if(descriptionTextArea.getText().length() == 0) {
          // The description TextArea is empty
          JOptionPane.showMessageDialog(controller.getFrame(), resource.getString("JEditHotSpot_NoDescription"), getTitle(),JOptionPane.INFORMATION_MESSAGE);
          return;
        }
        name = idNameTextField.getText();
        // Up to 64 characters are allowed: a 64-character name passes and a 65-character name is
        // rejected.
        if(name.length() > 64) {
          // we have more than 64 characters
          JOptionPane.showMessageDialog(controller.getFrame(), resource.getString("JEditHotSpot_ValidName"), getTitle(),JOptionPane.INFORMATION_MESSAGE);
          return;
        }
        if(name.length() == 0) {
          // The name TextField is empty
          JOptionPane.showMessageDialog(controller.getFrame(), resource.getString("JEditHotSpot_EmptyName"), getTitle(),JOptionPane.INFORMATION_MESSAGE);
          return;
        }
        // Description and visibility are written in both modes, while the UID and name are set
        // only for a new hot spot, since an edited one keeps its locked name.
        currentItem.setDescription(descriptionTextArea.getText());
        currentItem.setVisible(true);
        if(isAdding) {
          currentItem.setUID(controller.getActiveWindow().hotSpotGroup.getUID());
          currentItem.setName(idNameTextField.getText());
          controller.getActiveWindow().hotSpotGroup.add(currentItem);
        }
        setVisible(false);    // hide the Dialog
        dispose();
      }
      if(command.equals(DBHotEditManager.instance().common("Common_Cancel"))) {
        setVisible(false);    // hide the Dialog
        dispose();
      }
    }
      /**
       * Moves keyboard focus to the OK button and reports the event as handled by returning true.
       */
      public boolean getFocus(Event e1, Object e2) {
        okButton.requestFocus();
        return true;
    }
    /**
      * Method to handle the window events
      */
    protected void processWindowEvent(WindowEvent e) {
        // Closing the window hides and disposes the dialog without saving anything, just like
        // Cancel; all other window events get the default handling.
        switch(e.getID()) {
            case WindowEvent.WINDOW_CLOSING: {
                setVisible(false);     // hide the Dialog
                dispose();
            } break;
            default: {
                super.processWindowEvent(e);
            } break;
        }
    }
    /**
      * Method to make the dialog appear in the centre of the screen
      */
    public void setLocation() {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres using the current size: on a 1024 by 768 screen a 400 by 300 dialog is placed at
        // (312, 234).
        setLocation((dim.width-getSize().width)/2,(dim.height-getSize().height)/2);
    }
    /**
      * Method to make the dialog visible
      */
    public void setVisible(boolean show) {
        // Every show recentres the dialog first, so it appears in the middle of the screen even if
        // it was moved earlier.
        if(show) {
            setLocation();
            super.setVisible(true);   // show the Dialog
        }
        else {
            super.setVisible(false);  // hide the Dialog
        }
    }
}
