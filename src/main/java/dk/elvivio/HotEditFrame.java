/*
 * Main window: a desktop pane for internal frames fills the centre, and setup adds the
 * controller's menu bar and toolbar. Menu commands reopen a recent image group or end area
 * marking. setup must be called before any action event arrives, since actionPerformed uses the
 * stored controller.
 */
package dk.elvivio;

import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.gui.DefaultFrame;
import dk.elvivio.jfc.JQuitAction;
import dk.elvivio.util.HotEditException;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.DefaultDesktopManager;
import javax.swing.JDesktopPane;
import javax.swing.JPanel;

public class HotEditFrame extends DefaultFrame implements ActionListener{

	private HotEditAction controller;
	public JDesktopPane pane;
        JPanel all;

/**
 * Initialize the HotEdit JFrame
 */
public HotEditFrame() throws HotEditException {

	  super("");
	  // Lets processWindowEvent below see window events even when no WindowListener is registered.
	  enableEvents(AWTEvent.WINDOW_EVENT_MASK);

          all = new JPanel(new BorderLayout());
          pane = new JDesktopPane();
          pane.setDesktopManager(new DefaultDesktopManager());
          pane.setBackground(Color.lightGray);
          all.add(BorderLayout.CENTER, pane);
          getContentPane().add(BorderLayout.CENTER, all);
}

public void setup(  HotEditAction aController )
{
	controller = aController;
	this.setJMenuBar(controller.getMenuBar());

        all.add(BorderLayout.NORTH, controller.getToolBar());
}

public void actionPerformed( ActionEvent evt )
{
  String action;

  action = evt.getActionCommand();

  // Commands 1 to 5 pick the slot one lower, e.g. "3" opens itemLastGroupAt(2); the tests are not
  // chained with else, so all of them run.
  if ( action.equals("1") )
    controller.openFileAction.show( DBHotEditManager.instance().itemLastGroupAt(0) );

   if ( action.equals("2") )
    controller.openFileAction.show( DBHotEditManager.instance().itemLastGroupAt(1) );

   if ( action.equals("3") )
    controller.openFileAction.show( DBHotEditManager.instance().itemLastGroupAt(2) );

   if ( action.equals("4") )
    controller.openFileAction.show( DBHotEditManager.instance().itemLastGroupAt(3) );

   if ( action.equals("5") )
    controller.openFileAction.show( DBHotEditManager.instance().itemLastGroupAt(4) );

    // Compares against the end-mark label from the current locale's bundle, so this command
    // depends on the language loaded.
    if ( action.equals(controller.getResource("dk.elvivio.HotEditActionL", "JHotEdit_MenuEditEndMark")) )
    {
      System.out.println("endmark");
      if ( controller.getActiveWindow() != null )
      controller.getActiveWindow().iframe.endmarkToolFunc();
    }
}

protected void processWindowEvent(WindowEvent e) {
 switch(e.getID()) {
  case WindowEvent.WINDOW_CLOSING:
    (new JQuitAction(this)).actionPerformed(null);
    break;
 default: super.processWindowEvent(e);
  }
}
}
