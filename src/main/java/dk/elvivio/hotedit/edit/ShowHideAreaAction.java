/*
 * Lets the user choose which hot spots of the active window are drawn. It builds one table row per
 * group item (shape icon, name, current visibility) and shows the rows in a JTableDialog. Once
 * setVisible returns with the OK command, it copies the Show column back to the items by row index
 * and then repaints the canvas.
 */
package dk.elvivio.hotedit.edit;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.gui.DefaultAction;
import dk.elvivio.jfc.JTableDialog;
import dk.elvivio.jfc.JTableModel;

import java.awt.event.ActionEvent;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ShowHideAreaAction extends DefaultAction
{
	public void setup( HotEditAction controller )
	{
		setMainController( controller );
	}
	public void actionPerformed( ActionEvent event )
	{
		// Without an active window there are no hot spots to list.
		if( getMainController().getActiveWindow() == null )
			return;

		ImageIcon polyImage = null;
		ImageIcon circleImage = null;
		ImageIcon rectImage = null;

		// Icons load first; a missing one is reported and the action stops before any dialog
		// opens.
		try
		{
			polyImage = getMainController().getImage( "polysmall" );
			circleImage = getMainController().getImage( "circlesmall" );
			rectImage  = getMainController().getImage( "rectsmall" );
		}
		catch( MissingResourceException e )
		{
			JOptionPane.showMessageDialog( getMainController().getFrame(), e.getMessage(), DBHotEditManager.instance().common( "Common_InformationMessage" ),
				JOptionPane.INFORMATION_MESSAGE );
			return;
		}
		catch( Exception e )
		{
			JOptionPane.showMessageDialog( getMainController().getFrame(), e.toString(), DBHotEditManager.instance().common( "Common_InformationMessage" ),
				JOptionPane.INFORMATION_MESSAGE );
			return;
		}

		Vector aHotSpotItems = new Vector();

		// Column headers in the same order as each row's cells; the Show column, index 2, is read
		// back after the dialog closes.
		Vector cHotSpotModel = new Vector();
		cHotSpotModel.addElement( getResource( "dk.elvivio.hotedit.edit.ShowHideAreaActionL", "JShowHideAreaAction_Type" ) );
		cHotSpotModel.addElement( getResource( "dk.elvivio.hotedit.edit.ShowHideAreaActionL", "JShowHideAreaAction_Name" ) );
		cHotSpotModel.addElement( getResource( "dk.elvivio.hotedit.edit.ShowHideAreaActionL", "JShowHideAreaAction_Show" ) );

		for ( int i = 0; i < getMainController().getActiveWindow().hotSpotGroup.size(); i++ )
		{
			Vector cHotSpotModelRow = new Vector();

			// An item whose type is none of the three gets no icon cell, so its row holds only two
			// entries.
			if( getMainController().getActiveWindow().hotSpotGroup.itemAt(i).type().equals( "POLY" ) )
			{
				cHotSpotModelRow.addElement( polyImage );
			}
			if( getMainController().getActiveWindow().hotSpotGroup.itemAt(i).type().equals( "RECT" ) )
			{
				cHotSpotModelRow.addElement( rectImage );
			}
			if( getMainController().getActiveWindow().hotSpotGroup.itemAt(i).type().equals( "CIRCLE" ) )
			{
				cHotSpotModelRow.addElement( circleImage );
			}

			cHotSpotModelRow.addElement( getMainController().getActiveWindow().hotSpotGroup.itemAt(i).name() );

			if ( getMainController().getActiveWindow().hotSpotGroup.itemAt(i).isVisible() )
				cHotSpotModelRow.addElement( new Boolean( true ) );
			else
				cHotSpotModelRow.addElement( new Boolean( false ) );

			aHotSpotItems.addElement( cHotSpotModelRow );
		}

		JTableModel cHotSpotTableModel = new JTableModel( aHotSpotItems, cHotSpotModel );

		JTableDialog cHotSpotDialog = new JTableDialog( getMainController().getFrame(), getResource( "dk.elvivio.hotedit.edit.ShowHideAreaActionL", "JShowHideAreaAction_Title" ), cHotSpotTableModel );
		cHotSpotDialog.setInfoText( getResource( "dk.elvivio.hotedit.edit.ShowHideAreaActionL", "JShowHideAreaAction_ShowHotSpotSelect" ) );

		cHotSpotDialog.setVisible( true );
		// Only OK changes visibility; any other command still repaints the canvas and disposes the
		// dialog.
		if ( cHotSpotDialog.getCommand().equals( DBHotEditManager.instance().common( "Common_OK" ) ) )
		{
			for ( int i = 0; i < cHotSpotTableModel.getRowCount(); i++ )
			{
				// Apply the show flag
				boolean flag = ((Boolean)(cHotSpotTableModel.getValueAt( i, 2 ))).booleanValue();
				// Row i maps back to itemAt(i) because the rows were built in group order.
				getMainController().getActiveWindow().hotSpotGroup.itemAt(i).setVisible( flag );
			}
		}

		getMainController().getActiveWindow().iCan.repaint();

		cHotSpotDialog.dispose();
	}
}
