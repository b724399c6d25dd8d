/*
 * Drives one document window. setup stores the main controller and the image path. The first
 * actionPerformed calls show, which builds a HotEditInternalFrame and has load read the image into
 * a JHotSpotCanvas inside the frame's scroll pane. load also creates or reads the matching
 * DBHotSpotGroup, and show then sizes the frame and adds it to the main desktop. Later
 * actionPerformed calls only reactivate the existing frame. The canvas, frame and dialogs share
 * state through the public fields, chiefly hotSpotGroup, iCan and currentItem, and save writes the
 * group back.
 */
package dk.elvivio.hotedit.gui;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.db.DBHotSpotGroup;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.gui.DefaultAction;
import dk.elvivio.hotedit.edit.JHotSpotCanvas;
import dk.elvivio.util.Service;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JViewport;

/**
 * This class is the main class for each document window.
 * It creates the window and controls the opening a file that is being edited here.
 */
public class HotEditInternalAction extends DefaultAction {

  /** This is the HotSpotGroup that is used to control the HotSpots in the Document */
  public DBHotSpotGroup hotSpotGroup = null;
  /** this is the Image which is loaded and being edited */
  public Image img = null;
  /** This is the Canvas that draw that Document */
  public JHotSpotCanvas iCan = null;
  /**
   * Set by load from the hotspot group's name and read by show for the frame title, so it stays
   * null until load has run.
   */
  String title;
  /**
   * Set by setup; load rewrites it to a full path when it holds no file separator.
   */
  String filename;
  /** This is the JInternalFrame that shows the document inside */
  public HotEditInternalFrame iframe = null;

  /** This holds the current Active item in the Document */
  public DBHotSpotItem currentItem = null;

  /** Empty Constructor */
  public HotEditInternalAction() {}

  /** Constructor */
  public HotEditInternalAction(String name) {super(name);}

  /** Constructor */
  public HotEditInternalAction(String name, Icon icon) {super(name, icon);}

  /** Handles that actions that is initiated from the outsite. Like when the user clicks on the
  * Window menu. */
  public void actionPerformed(ActionEvent e) {

    // We check if the frame has been created before
    if(iframe == null) {
      // if not we create a new one and opens the frame in the center
      show();
    }
    else {
      // if so we select and active the frame
      getMainController().getFrame().pane.getDesktopManager().activateFrame(iframe);
      // Restores the frame if it had been minimized; a vetoed selection is silently ignored.
      getMainController().getFrame().pane.getDesktopManager().deiconifyFrame(iframe);
      try {iframe.setSelected(true);} catch (PropertyVetoException ve) {}
    }
  } // End of actionPerformed

  /** Show the controlled windows in the WindowManager */
  public void show() {
    // we create a new InternalFrame
    iframe = new HotEditInternalFrame("");
    // The frame must exist and know this controller before load runs, since load puts the canvas
    // into iframe.scrollPane.
    iframe.setup(this);
    // then we load the image which is needed to be edited
    load();
    // the file could not be loaded, so there is nothing to show
    if(img == null) {
      // The frame was never added to the desktop, so clearing it lets the next actionPerformed
      // start again from scratch.
      iframe = null;
      return;
    }

    // we calculate the size of the new frame
    int width = getMainController().getFrame().getWidth()-20;
    // Each size is capped by the main window: with an 800 by 600 main frame and a 500 by 300
    // image, width becomes min(780, 520) = 520 and height min(520, 340) = 340, while a 900 wide
    // image gets 780.
    int height = getMainController().getFrame().getHeight()-80;
    if((img.getWidth(iframe)+20) < width) width = img.getWidth(iframe)+20;
    if((img.getHeight(iframe)+40) < height) height = img.getHeight(iframe)+40;

    // we set the size of the frame
    iframe.setBounds(0,0,width,height);

    // we set the title for the new frame
    iframe.setTitle(getTitle());

    // we add the frame to the Desktop
    getMainController().getFrame().pane.add("Center",iframe);

    // we setup the frame as active
    try {iframe.setSelected(true);} catch (PropertyVetoException ve) {}

    // and makes the frame visible
    iframe.setVisible(true);
  }

  /** Setup the action controler
  * @param m The main program action class
  * @param f the filename of the document to edit */
  public void setup(HotEditAction m, String f) {
    // Must be called before show, since load reads the filename and every dialog is parented on
    // the main controller's frame.
    setMainController(m);
    filename = f;
  }

  /** This returns the title of the opened document */
  public String getTitle()   {return(title);}
  /** This return the filename of the opened document */
  public String getFilename()   {return(filename);}
  /** This returns the hotspots of the opened document */
  public int getHotspotCount()   {
    if(hotSpotGroup != null) return(hotSpotGroup.size());
      else return(0);
  }

  /** This is the method that loads the document inside the frame into the canvas and creates
  * an appropiate hotspotgroup connected to the file
  */
  private void load() {
    // A bare name such as map.gif is taken relative to the current directory, so the splits below
    // always find a separator.
    if(getFilename().lastIndexOf(Service.fileSeparator()) == -1)
      filename = Service.currentDirectory()+Service.fileSeparator()+getFilename();
    File file = new File(getFilename().substring(0,getFilename().lastIndexOf(Service.fileSeparator())), getFilename().substring(getFilename().lastIndexOf(Service.fileSeparator())+1,getFilename().length()));

    // A missing file shows a message and returns with img still null, which show treats as
    // failure.
    if(!file.exists()) {
      JOptionPane.showMessageDialog(getMainController().getFrame(), DBHotEditManager.instance().common("Common_FileNotExist"), getResource("dk.elvivio.HotEditActionL", "JHotEdit_Title"), JOptionPane.INFORMATION_MESSAGE);
      return;
    }

    // Toolkit images load asynchronously, so the canvas may paint before all pixels are available.
    img = Toolkit.getDefaultToolkit().getImage(getFilename());
    iCan = new JHotSpotCanvas(this,img);
    JViewport vp = iframe.scrollPane.getViewport();
    vp.add(iCan);
    vp.setBackingStoreEnabled(true);
    iframe.scrollPane.invalidate();
    iframe.scrollPane.validate();
    iframe.doLayout();

    // Empties any earlier group so a reload never mixes old hotspots into the new one.
    if(hotSpotGroup != null) {
      hotSpotGroup.removeAllElements();
      hotSpotGroup = null;
    }
    hotSpotGroup = new DBHotSpotGroup();
    // We check to see if this is the first time that this file is being edit, if so we create new one.
    file = new File(getFilename().substring(0,getFilename().lastIndexOf(Service.fileSeparator())),
    DBHotSpotGroup.stem(getFilename()).substring(getFilename().lastIndexOf(Service.fileSeparator())+1)+".DBHotSpotGroup");
    // The saved group sits beside the image with the extension from the last dot replaced, so
    // /pics/map.gif and /pics/map.jpeg map to /pics/map.DBHotSpotGroup; without that file a fresh
    // group is named after the stem, here map.
    if(!file.exists()) {
      hotSpotGroup.setFileName(getFilename());
      hotSpotGroup.setFileDescription(getResource("dk.elvivio.HotEditActionL", "JHotEdit_DBHotSpotGroup"));
      hotSpotGroup.setName(DBHotSpotGroup.stem(getFilename()).substring( getFilename().lastIndexOf( Service.fileSeparator() ) + 1));
      hotSpotGroup.setDescription(DBHotEditManager.instance().common("Common_StrDefault"));
    }
    else {
      // The group is given the image path before load, and menus are enabled only once the
      // existing hotspots are read.
      hotSpotGroup.setFileName(getFilename());
      hotSpotGroup.load();
      // Enables the menus so that the we are able to use the DBHotSpotGroup
      getMainController().enableMenu();
      // This is necessary to show the old hotspots
      iCan.repaint();
    }
    // This is necessary to show the old hotspots
    iframe.doLayout();
    // this adds the new file to the LRU list
    DBHotEditManager.instance().addLastGroup(getFilename());
    // Must run after the group is named or loaded, since show uses this title right after load
    // returns.
    title = hotSpotGroup.name();

    // Rebuilt after addLastGroup so the recent-file list and the window list include this
    // document.
    getMainController().refreshFileMenu();
    getMainController().refreshWindowMenu();
  } // End of load

  /** This method saves the current state of the hotspotgroup
  */
  public void save() {
    // Does nothing if no document has been loaded yet.
    if(hotSpotGroup != null)
      hotSpotGroup.save();
  }

} // End of class HotEditInternalAction
