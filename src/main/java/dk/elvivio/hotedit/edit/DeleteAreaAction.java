/*
 * Action that deletes hotspots from the active window's group. It deletes the selected hotspot
 * directly or, when none is selected, the ones ticked in a table dialog. selectData builds one row
 * per hotspot, with a shape icon, the name and an unticked Boolean, and shows a JTableDialog. On
 * OK it removes each ticked row's item by UID. Afterwards the controller menus and the canvas iCan
 * are refreshed.
 */
package dk.elvivio.hotedit.edit;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.gui.DefaultAction;
import dk.elvivio.jfc.JTableDialog;
import dk.elvivio.jfc.JTableModel;

import java.awt.event.ActionEvent;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/** Delete HotSpot Action */
public class DeleteAreaAction extends DefaultAction {

	public void setup(HotEditAction controller) {
		setMainController(controller);
	}

	//-------------------------------------------------------------------------
	public void actionPerformed(ActionEvent e) {
		DBHotSpotItem item=null;
		// Returns without change when no editor window is active.
		if (getMainController().getActiveWindow()==null) return;
		
		//-- check if an item is selected
		if ((item=getMainController().getActiveWindow().hotSpotGroup.getSelected())!=null){
			//-- delete hotspot
			try{
				// Removal is by UID; an ArrayIndexOutOfBoundsException from remove is caught and
				// ignored.
				getMainController().getActiveWindow().hotSpotGroup.remove(item.getUID());
			}catch (java.lang.ArrayIndexOutOfBoundsException lException){		
			}
		}else{
			//-- select an item to delete
			selectData();
		}
		// The menus are re-evaluated because the hotspot count or selection may have changed.
		getMainController().enableMenu();
		getMainController().getActiveWindow().iCan.repaint();
	}
	
	//-------------------------------------------------------------------------	
	/**
	 * Select items to delete
	 */
	public void selectData() {
		//--
		Vector vector = null;
		Vector columnames = null;
		JTableModel tablemodel=null;
		JTableDialog infoframe = null;
		ImageIcon polyicon=null;
		ImageIcon circleicon=null;
		ImageIcon recticon=null;
		try{
			// If any of the three small shape icons fails to load, a message is shown and the
			// method returns before any dialog opens. MissingResourceException shows its message;
			// other exceptions show their toString.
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
		//--
		vector = new Vector();
		columnames = new Vector();
		// The column order type, name, delete must match the row layout built below; column 2 is
		// read back as the tick box.
		columnames.addElement(this.getResource("dk.elvivio.hotedit.edit.DeleteAreaActionL",
												"JDeleteAreaToolAction_Type")); //-- type
		columnames.addElement(this.getResource("dk.elvivio.hotedit.edit.DeleteAreaActionL",
																						"JDeleteAreaToolAction_Name")); //-- name
		columnames.addElement(this.getResource("dk.elvivio.hotedit.edit.DeleteAreaActionL",
																						"JDeleteAreaToolAction_Delete")); //-- delete

		//-- 
		for (int i = 0; i < getMainController().getActiveWindow().hotSpotGroup.size(); i++) {
			Vector dataVector = new Vector();
			// Types are compared exactly, so only the uppercase names POLY, RECT and CIRCLE get an
			// icon.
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

		tablemodel = new JTableModel(vector, columnames);
		//-- Delete dialog
		infoframe = new JTableDialog(this.getMainController().getFrame(), 
						getResource("dk.elvivio.hotedit.edit.DeleteAreaActionL","JDeleteAreaToolAction_Title"),
						tablemodel
					);
		infoframe.setInfoText(
						getResource("dk.elvivio.hotedit.edit.DeleteAreaActionL","JDeleteAreaToolAction_DeleteHotSpotSelect")
						);
		infoframe.setVisible(true);
		
		//-- update the data
		if (infoframe.getCommand().equals(DBHotEditManager.instance().common("Common_OK"))) {
			// From the last row up, so a removal does not shift the items of the rows still to come.
			for (int i = tablemodel.getRowCount() - 1; i >= 0; i--) {
				// Row i is paired with itemAt(i) because the rows were built in the group's order.
				if (((Boolean) tablemodel.getValueAt(i, 2)).booleanValue() == true) {
					// Delete Area
					try{
						getMainController().getActiveWindow().hotSpotGroup.remove(getMainController().getActiveWindow().hotSpotGroup.itemAt(
																							i).getUID());
					}catch (java.lang.ArrayIndexOutOfBoundsException lException){
					}
				}
			}
		}
		// Repaints the canvas after any removals, then releases the dialog.
		getMainController().getActiveWindow().iCan.repaint();
		infoframe.dispose();		
	}
}
