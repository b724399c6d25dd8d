/*
 * Base Swing action that holds a reference to the HotEditAction controller and forwards
 * resource-string lookups to the DBHotEditManager singleton. Subclasses get the controller through
 * setMainController, usually from their own setup method. That call must come before
 * actionPerformed, because their handlers reach everything through getMainController.
 */
package dk.elvivio.gui;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/** This is the base class of all the action components.<br>
 * It contains access to the main controller HotEditAction
 *	
 */
public class DefaultAction extends AbstractAction {
	/**
	 * Platform path separator, read once when the class loads; subclasses use it to split the
	 * directory from the file name in absolute paths.
	 */
	public static final String FILESEPARATOR=System.getProperties().getProperty("file.separator");
	/**
	 * Null until setMainController is called, so getMainController returns null before then.
	 */
	private HotEditAction controller =null;
	
	/** Constructor with action name */
	public DefaultAction(String name) {
		super(name);
	}

	/** Constructor without action name */
	public DefaultAction() {
		super();
	}

	/** Constructor with icon */
	public DefaultAction(String name,Icon icon) {
		super(name,icon);
	}
	
	/** Subclasses override this method to handle the action */	
	public void actionPerformed(ActionEvent e) {		
	}

	/** Get reference to the main application @see HotEditAction */	
	public HotEditAction getMainController() {
		return controller;
	}
	
	/** Set reference to the main application @see HotEditAction */
	public void setMainController(HotEditAction controller) {
		this.controller = controller;
	}

	/** Access to ListResourceBundle strings */
	public String getResource(String className,String item) {
		// Looks up item in the bundle named by className through the shared DBHotEditManager
		// instance.
		return DBHotEditManager.instance().getResource(className,item);
	}
		
}
