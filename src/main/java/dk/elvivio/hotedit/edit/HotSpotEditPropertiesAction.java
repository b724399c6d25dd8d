/*
 * Action that edits hotspot properties in the active window. It opens a PropertyTableDialog for
 * the selected hotspot or, when none is selected, lets the user tick hotspots in a table dialog.
 * selectData builds rows of shape icon, name and an unticked Boolean, shows a JTableDialog, and on
 * OK walks the rows in order. It opens a property dialog for each ticked row's item, then repaints
 * the canvas iCan.
 */
package dk.elvivio.hotedit.edit;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.gui.DefaultAction;
import dk.elvivio.hotedit.gui.PropertyTableDialog;
import dk.elvivio.jfc.JTableDialog;
import dk.elvivio.jfc.JTableModel;

import java.awt.event.ActionEvent;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Edit HotSpot Properties
 */
public class HotSpotEditPropertiesAction extends DefaultAction {
	/**
	 * Set by setup; it defaults to false.
	 */
	private boolean isAdd=false;
	//-------------------------------------------------------------------------
	/**
	 * @param controller HotEditAction to work on
	 * @param isAdd add flag stored by the action
	 */
	public void setup(HotEditAction controller,boolean isAdd) {
		// setup must run before actionPerformed, which reaches the active window through the
		// controller.
		this.setMainController(controller);
		this.isAdd=isAdd;
	}

	//-------------------------------------------------------------------------
	public void actionPerformed(ActionEvent e) {
		//--
		DBHotSpotItem item=null;
		//-- check if an item is selected
		if ((item=this.getMainController().getActiveWindow().hotSpotGroup.getSelected())!=null){
			//-- open properties on the item
			PropertyTableDialog dialog=new PropertyTableDialog(
				this.getMainController().getFrame(),
				item);
			// Only the selected item is edited on this path, and no repaint follows here.
			dialog.setVisible(true);
		}else{
			//-- select an item
			selectData();
		}		
	}
	
	//-------------------------------------------------------------------------
	/**
	 * Select hotspots whose properties should be edited
	 */
	public void selectData() {
		//--
		Vector vector = null;
		Vector columnnames = null;
		JTableModel tablemodel=null;
		JTableDialog infoframe = null;
		//--
		ImageIcon polyicon=null;
		ImageIcon circleicon=null;
		ImageIcon recticon=null;
		try{
			// If any of the three small shape icons fails to load, a message is shown and the
			// method returns before the table dialog opens.
			polyicon=getMainController().getImage("polysmall");
			circleicon=getMainController().getImage("circlesmall");
			recticon=getMainController().getImage("rectsmall");
		}catch (MissingResourceException lException){
			JOptionPane.showMessageDialog(getMainController().getFrame(),
																		lException.getMessage(),
																		DBHotEditManager.instance().common("Common_InformationMessage"),
																		JOptionPane.INFORMATION_MESSAGE);
			return;																
		}catch (Exception lException){
			JOptionPane.showMessageDialog(getMainController().getFrame(),
																		lException.toString(),
																		DBHotEditManager.instance().common("Common_InformationMessage"),
																		JOptionPane.INFORMATION_MESSAGE);
			return;																
		}
		// Edit Table		
		//--
		vector = new Vector();
		columnnames = new Vector();
		// The column order type, name, edit must match the row layout built below; column 2 is
		// read back as the tick box.
		columnnames.addElement(getResource("dk.elvivio.hotedit.edit.HotSpotEditPropertiesActionL",
																						"JEditHotSpotInfoAction_Type")); //-- type
		columnnames.addElement(getResource("dk.elvivio.hotedit.edit.HotSpotEditPropertiesActionL",
																						"JEditHotSpotInfoAction_Name")); //-- name
		columnnames.addElement(getResource("dk.elvivio.hotedit.edit.HotSpotEditPropertiesActionL",
																						"JEditHotSpotInfoAction_Edit")); //-- edit

		//-- fill Table
		for (int i = 0; i < getMainController().getActiveWindow().hotSpotGroup.size(); i++) {
			Vector dataVector = new Vector();
			if (getMainController().getActiveWindow().hotSpotGroup.itemAt(i).type().equals("POLY")) {
				dataVector.addElement(polyicon);
			}
			if (getMainController().getActiveWindow().hotSpotGroup.itemAt(i).type().equals("RECT")) {
				dataVector.addElement(recticon);
			}
			if (getMainController().getActiveWindow().hotSpotGroup.itemAt(i).type().equals("CIRCLE")) {
				dataVector.addElement(circleicon);
			}
			dataVector.addElement(getMainController().getActiveWindow().hotSpotGroup.itemAt(i).name());
			// Every row starts unticked.
			dataVector.addElement(new Boolean(false));
			vector.addElement(dataVector);
		}
		tablemodel = new JTableModel(vector, columnnames);
		//-- 
		infoframe = new JTableDialog(this.getMainController().getFrame(),
						getResource("dk.elvivio.hotedit.edit.HotSpotEditPropertiesActionL",
						"JEditHotSpotInfoAction_Title"),tablemodel );
		infoframe.setInfoText(
						getResource("dk.elvivio.hotedit.edit.HotSpotEditPropertiesActionL",
						"JEditHotSpotInfoAction_EditHotSpotSelect"));
		infoframe.setVisible(true);
		
		//-- update the data
		if (infoframe.getCommand().equals(DBHotEditManager.instance().common("Common_OK"))) {
			for (int i = 0; i < tablemodel.getRowCount(); i++) {
				// Row i maps to itemAt(i); nothing is removed on this path, so the indexes stay
				// aligned with the group.
				if (((Boolean) tablemodel.getValueAt(i, 2)).booleanValue() == true) {
					//-- Open the properties of the hotspot
					PropertyTableDialog dialog=new PropertyTableDialog(
								getMainController().getFrame(),
								getMainController().getActiveWindow().hotSpotGroup.itemAt(i));
					// One property dialog is created per ticked row, in row order.
					dialog.setVisible(true);
				}
			}
		}
		// Repaints so that property changes show on the canvas.
		getMainController().getActiveWindow().iCan.repaint();
		infoframe.dispose();		
	}
}
