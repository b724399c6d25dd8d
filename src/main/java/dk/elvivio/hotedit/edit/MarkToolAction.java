/*
 * Starts a new hot spot of the shape type given to setup. Firing the action puts the shared state
 * into STATE_STARTMARK and gives the active window a fresh, visible item that carries the group's
 * UID and that type, which the canvas then fills with points.
 */
package dk.elvivio.hotedit.edit;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.gui.DefaultAction;

import java.awt.event.ActionEvent;

public class MarkToolAction extends DefaultAction
{
	private String type = null;

	public void actionPerformed( ActionEvent event )
	{
		markToolFunc();
	}
	/**
	 * Must run before the action fires; without it, type stays null and the new item gets a null
	 * type.
	 */
	public void setup( HotEditAction controller, String type )
	{
		setMainController( controller );
		this.type = type;
	}
	public void markToolFunc()
	{
		// Insert state; the canvas switches to marking on the next mouse move
		DBHotEditManager.instance().state = DBHotEditManager.STATE_STARTMARK;

		getMainController().getActiveWindow().currentItem = new DBHotSpotItem();
		getMainController().getActiveWindow().currentItem.setUID( getMainController().getActiveWindow().hotSpotGroup.getUID() );
		getMainController().getActiveWindow().currentItem.setType( type );
		getMainController().getActiveWindow().currentItem.setVisible( true );

		getMainController().enableMenu();
	}
}
