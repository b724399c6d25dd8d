/*
 * Shows an image and lets the user draw, select, move and resize hot-spot shapes on it, steered by
 * the shared state number in DBHotEditManager.instance(). A menu action sets STATE_STARTMARK, and
 * the next mouse move turns that into STATE_DRAW (marking). While marking, clicks append x/y pairs
 * to controller.currentItem until the shape is complete and frame.endmarkToolFunc() is called.
 * Outside marking, a press on the selected item's anchor or border enters STATE_RESIZE or
 * STATE_MOVE, drags resize or move it, and release returns to STATE_NORMAL.
 */
package dk.elvivio.hotedit.edit;

import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.hotedit.gui.HotEditInternalAction;
import dk.elvivio.hotedit.gui.HotEditInternalFrame;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;

import javax.swing.JComponent;

public class JHotSpotCanvas extends JComponent implements MouseListener, MouseMotionListener
{
	/**
	 * Image being edited; its size drives the component size, the off-screen buffer and the clip
	 * rectangle.
	 */
	private Image image;
	int imageWidth = 0;
	int imageHeight = 0;
	/**
	 * Off-screen picture of the image plus all hot spots, created on the first paint and then
	 * reused until setImage drops it, so it always has the current image's size.
	 */
	private Image bufferImage = null;
	/**
	 * Blocks the constructor and setImage until the image has loaded, so getWidth and getHeight
	 * return real sizes instead of -1.
	 */
	MediaTracker tracker;
	HotEditInternalFrame frame;

	PopupMenu popup = null;
	MenuItem polyMenuItem;
	MenuItem rectMenuItem;
	MenuItem circleMenuItem;
	PopupMenu popupItem = null;
	MenuItem itemMenuItem1;
	MenuItem itemMenuItem2;

	/**
	 * Position of the last click, the fixed end of the preview drawn in mouseMoved; -1 means no
	 * point yet, so no preview is drawn.
	 */
	int lastX = -1;
	int lastY = -1;

	/**
	 * Previous drag position, used to turn each drag event into a relative move in STATE_MOVE; set
	 * on a border press and after every drag.
	 */
	int lastDX = -1;
	int lastDY = -1;

	/**
	 * Set right after a click completes a rectangle or circle, and cleared at the start of every
	 * click; while it is set, rightButton does not reopen the existing popup.
	 */
	boolean isRightMouseEvent;

	HotEditInternalAction controller;

	/**
	 * Waits for the image before anything else so the size methods and the first paint see its
	 * real dimensions; an interrupt is swallowed, so the image may still be loading.
	 */
	public JHotSpotCanvas( HotEditInternalAction controller, Image image )
	{
		super();

		tracker = new MediaTracker( this );
		this.image = image;
		frame = controller.iframe;
		this.controller = controller;

		tracker.addImage( image, 0);
		try
		{
			tracker.waitForID( 0 );
		}
		catch( InterruptedException e )
		{
		}

		enableEvents( AWTEvent.MOUSE_MOTION_EVENT_MASK );

		addMouseListener (this);
		addMouseMotionListener( this );
		}
	/**
	 * Forgets the last click so mouseMoved stops drawing a preview, then redraws at once through
	 * update; always returns true.
	 */
	public boolean clearHotSpot()
	{
		lastX = -1;
		lastY = -1;
		update( getGraphics() );
		return true;
	}
	/**
	 * All three size hints return the image's own size, so the viewport scrolls an image larger
	 * than itself; a smaller one it stretches to fill, and paint clips the drawing to the image.
	 */
	public Dimension getMaximumSize()
	{
		return new Dimension( image.getWidth( this ), image.getHeight( this ) );
	}
	public Dimension getMinimumSize()
	{
		return new Dimension( image.getWidth( this ), image.getHeight( this ) );
	}
	public Dimension getPreferredSize()
	{
		return new Dimension( image.getWidth( this ), image.getHeight( this ) );
	}
	/**
	 * Acts only in STATE_MOVE and STATE_RESIZE, which mousePressed sets; marking ignores drags
	 * entirely.
	 */
	public void mouseDragged( MouseEvent event )
	{
		Graphics graphics = getGraphics();

		// Marking state
		if( DBHotEditManager.instance().state == DBHotEditManager.STATE_DRAW )
		{
			graphics.dispose();
			return;
		}

		DBHotSpotItem item = frame.getController().hotSpotGroup.getSelected();

		switch( DBHotEditManager.instance().state )
		{
			// Moving the selected item by its border
			case DBHotEditManager.STATE_MOVE:
				if( item == null )
					break;
				// There is no earlier drag point yet, so there is no delta to apply; the position
				// stored below becomes the start.
				if( lastDX == -1 || lastDY == -1 )
					break;

				// Moves by the distance since the last event, e.g. previous 100,50 and now 104,47
				// gives translate(4, -3).
				item.translate( event.getX() - lastDX, event.getY() - lastDY );
				paint( graphics );
				frame.setTitle( controller.getTitle() + " " + item.asString() );
				break;
			// Resizing the selected item by its anchor
			case DBHotEditManager.STATE_RESIZE:
				if( item == null )
					break;

				// Unlike the move, resize receives the absolute pointer position, not a delta.
				item.resize( event.getX(), event.getY() );
				paint( graphics );
				frame.setTitle( controller.getTitle() + " " + item.asString() );
				break;
			default:
				frame.setTitle( controller.getTitle() );
				break;
		}
		// Stored in every state except marking, so the next drag measures its delta from this
		// event.
		lastDX = event.getX();
		lastDY = event.getY();
		graphics.dispose();
	}
	public void mouseEntered( MouseEvent event )
	{
		if( DBHotEditManager.instance().state == DBHotEditManager.STATE_DRAW )
		{
			setCursor( new Cursor( Cursor.CROSSHAIR_CURSOR ) );
		}
	}
	public void mouseExited( MouseEvent event )
	{
		setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
	}
	/**
	 * Reached from mouseReleased on a popup trigger or a right-button release. Only in STATE_NORMAL
	 * does it show a menu of the three shapes, each bound to a MarkToolAction that carries its type
	 * string.
	 */
	public void rightButton( MouseEvent event )
	{
		if ( DBHotEditManager.instance().state == DBHotEditManager.STATE_NORMAL )
		{
			if( popup == null )
			{
				polyMenuItem = new MenuItem( controller.getMainController().getResource( "dk.elvivio.hotedit.edit.JHotSpotCanvasL", "JHotSpotCanvasL_MenuEditStartMarkPOLY" ) );
				MarkToolAction action1 = new MarkToolAction();
				action1.setup(controller.getMainController(), "POLY" );
				polyMenuItem.addActionListener( action1 );

				rectMenuItem = new MenuItem( controller.getMainController().getResource( "dk.elvivio.hotedit.edit.JHotSpotCanvasL", "JHotSpotCanvasL_MenuEditStartMarkRECT" ) );
				MarkToolAction action2 = new MarkToolAction();
				action2.setup(controller.getMainController(), "RECT" );
				rectMenuItem.addActionListener( action2 );

				circleMenuItem = new MenuItem( controller.getMainController().getResource( "dk.elvivio.hotedit.edit.JHotSpotCanvasL", "JHotSpotCanvasL_MenuEditStartMarkCIRCLE" ) );
				MarkToolAction action3 = new MarkToolAction();
				action3.setup(controller.getMainController(), "CIRCLE" );
				circleMenuItem.addActionListener( action3 );

				MenuItem ItemMenuItem3 = new MenuItem( controller.getMainController().getResource( "dk.elvivio.hotedit.edit.JHotSpotCanvasL", "JHotSpotCanvasL_MenuEditImageName" ) );

				MenuItem ItemMenuItem4 = new MenuItem( controller.getMainController().getResource( "dk.elvivio.hotedit.edit.JHotSpotCanvasL", "JHotSpotCanvasL_MenuEditImageDescription" ) );

				// The popup must have a parent component before show() can display it; on first
				// build it is shown whatever isRightMouseEvent holds.
				popup = new PopupMenu();
				add( popup );
				popup.add( polyMenuItem );
				popup.add( rectMenuItem );
				popup.add( circleMenuItem );

				popup.show( event.getComponent(), event.getX(), event.getY() );
			}
			else if( !isRightMouseEvent )
				popup.show( event.getComponent(), event.getX(), event.getY() );
		}
		return;
	}
	/**
	 * Draws the image and then every item of the group, in group order and each with true, into
	 * the buffer, then copies the buffer to the screen in one drawImage call.
	 */
	public void paint( Graphics graphics )
	{
		if( bufferImage == null )
		{
			imageWidth = image.getWidth( this );
			imageHeight = image.getHeight( this );

			bufferImage = createImage( imageWidth, imageHeight );
		}

		Graphics rawGraphics = bufferImage.getGraphics();
		rawGraphics.drawImage( image, 0, 0, this );

		DBHotSpotItem item = null;
		for( Enumeration elements = frame.getController().hotSpotGroup.items().elements(); elements.hasMoreElements(); )
		{
			item = (DBHotSpotItem)elements.nextElement();
			item.paint( rawGraphics, true );
		}
		rawGraphics.dispose();

		graphics.clipRect( 0, 0, imageWidth, imageHeight );
		graphics.drawImage( bufferImage, 0, 0, this );
	}
	public void refresh()
	{
		paint( getGraphics() );
	}
	/**
	 * Treats the last four characters as the extension and saves beside the image, e.g. map.gif
	 * becomes map.HSB. A name shorter than four characters throws StringIndexOutOfBoundsException.
	 * Always returns true, whatever the binary save reports.
	 */
	public boolean saveHotSpot( String imageFileName )
	{
		String binaryFileName = imageFileName.substring( 0, imageFileName.length() - 4 );

		saveHotSpotBinary( binaryFileName + ".HSB" );

		return true;
	}
	public boolean saveHotSpotBinary( String binaryFileName )
	{
		return true;
	}
	/**
	 * Swaps the image and waits for it under the same tracker ID 0 before redrawing; the buffer
	 * is dropped, so the next paint makes it and the stored size anew for the new image.
	 */
	public boolean setImage( Image image )
	{
		this.image = image;
		bufferImage = null;

		tracker.addImage( image, 0 );
		try
		{
			tracker.waitForID( 0 );
		}
		catch ( InterruptedException e )
		{
		}

		update( getGraphics() );

		return true;
	}
	public boolean showHotSpot( DBHotSpotItem item )
	{
		Graphics graphics = getGraphics();
		Rectangle rect = getVisibleRect();

		paint( graphics );

		graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
		item.paint( graphics, true );

		return true;
	}
	/**
	 * Chooses between resize and move at press time. The anchor is tested first, so a point on
	 * both anchor and border resizes. The press position seeds lastDX/lastDY only for a move, and
	 * presses elsewhere leave the state as it was.
	 */
	public void mousePressed( MouseEvent event )
	{
		if( DBHotEditManager.instance().state == DBHotEditManager.STATE_DRAW )
			return;

		DBHotSpotItem item = frame.getController().hotSpotGroup.getSelected();
		if( (item != null) && item.isOnAnchor( event.getX(), event.getY() ) )
		{
			DBHotEditManager.instance().state = DBHotEditManager.STATE_RESIZE;
			return;
		}

		item = frame.getController().hotSpotGroup.getSelected();
		if( (item != null) && item.isOnBorder( event.getX(), event.getY() ) )
		{
			DBHotEditManager.instance().state = DBHotEditManager.STATE_MOVE;
			lastDX = event.getX();
			lastDY = event.getY();
			return;
		}

		return;
	}
	/**
	 * On a popup trigger or a right-button release while marking, a polygon takes the release
	 * point as its last vertex and is finished; any other such release goes to rightButton. A
	 * normal release ends a move or resize by returning to STATE_NORMAL.
	 */
	public void mouseReleased( MouseEvent event )
	{
		// Some platforms report the popup trigger on the press only, so the right button counts too
		if( event.isPopupTrigger() || event.getButton() == MouseEvent.BUTTON3 )
		{
			if ( DBHotEditManager.instance().state == DBHotEditManager.STATE_DRAW )
			{
				if ( controller.currentItem.type().equals( "POLY" ) )
				{
					int tempPixels[];

					// value holds flat x,y pairs, so the array grows by two: [10,20,30,40] becomes
					// length 6 with the new point at indices 4 and 5. A null value means this is
					// the first point.
					if ( controller.currentItem.value() == null )
						tempPixels = new int[2];
					else
						tempPixels = new int[controller.currentItem.value().length + 2];

					// Copy the pixel array
					if ( tempPixels.length != 2 )
					{
						int tempTempPixels[] = controller.currentItem.value();
						for ( int i = 0; i < tempTempPixels.length;  i++ )
						{
							tempPixels[i] = tempTempPixels[i];
						}
					}

					// Add x/y point
					tempPixels[tempPixels.length - 2] = event.getX();
					tempPixels[tempPixels.length - 1] = event.getY();

					controller.currentItem.setValue( tempPixels );
					frame.endmarkToolFunc();
					return;
				}
			}

			rightButton( event );
			return;
		}

		if( (DBHotEditManager.instance().state == DBHotEditManager.STATE_MOVE) ||
			(DBHotEditManager.instance().state == DBHotEditManager.STATE_RESIZE) )
		{
			DBHotEditManager.instance().state = DBHotEditManager.STATE_NORMAL;
			return;
		}

		return;
	}
	/**
	 * Every click becomes the fixed point of the preview. While marking, the click appends a point
	 * to the current item; otherwise it moves the selection to the item under the pointer and
	 * shows that item in the title.
	 */
	public void mouseClicked(MouseEvent event)
	{
		Graphics graphics = getGraphics();
		Rectangle rect = getVisibleRect();

		DBHotSpotItem item = null;

		lastX = event.getX();
		lastY = event.getY();

		isRightMouseEvent = false;

		if ( DBHotEditManager.instance().state == DBHotEditManager.STATE_DRAW )
		{
			int tempPixels[];

			if ( controller.currentItem.value() == null )
				tempPixels = new int[2];
			else
				tempPixels = new int[controller.currentItem.value().length + 2];

			// Copy the pixel array
			if ( tempPixels.length != 2 )
			{
				int tempTempPixels[] = controller.currentItem.value();
				for ( int i = 0; i < tempTempPixels.length;  i++ )
				{
					tempPixels[i] = tempTempPixels[i];
				}
			}

			// Add x/y point
			tempPixels[tempPixels.length - 2] = event.getX();
			tempPixels[tempPixels.length - 1] = event.getY();

			// A rectangle is complete after two points
			if ( (controller.currentItem.type().equals( "RECT" ))
				&& (tempPixels.length == 4) )
			{
				isRightMouseEvent = true;
				controller.currentItem.setValue( tempPixels );

				frame.endmarkToolFunc();
				return;
			}

			// A circle is complete after centre and radius point
			if ( (controller.currentItem.type().equals( "CIRCLE" ))
				&& (tempPixels.length == 4) )
			{
				isRightMouseEvent = true;
				controller.currentItem.setValue( tempPixels );

				frame.endmarkToolFunc();
				return;
			}

			// Any other case, including every polygon point, just stores the grown array and keeps
			// marking; a polygon ends only through the right-button release in mouseReleased.
			controller.currentItem.setValue( tempPixels );
			return;
		}

		// Unselect the previous selection
		item = frame.getController().hotSpotGroup.getSelected();
		if ( item != null )
		{
			item.setSelected( false );

			// The whole canvas is repainted so the old highlight disappears, then the old item is
			// drawn again with false.
			graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
			paint( graphics );
			graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
			item.paint( graphics, false );
		}

		// A null result from select leaves nothing selected, and the title falls back to the plain
		// title.
		item = frame.getController().hotSpotGroup.select( event.getX(), event.getY() );
		if ( item != null )
		{
			item.setSelected( true );

			graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
			item.paint( graphics, false );
		}

		item = frame.getController().hotSpotGroup.getSelected();
		if ( item != null )
		{
			frame.setTitle( controller.getTitle() + " " + item.asString() );
		}
		else
		{
			frame.setTitle( controller.getTitle() );
		}

		return;
	}
	/**
	 * Draws the live preview while marking. The title shows the pointer position, and once a first
	 * click exists, update redraws the buffered picture to erase the previous preview before the
	 * new one is drawn.
	 */
	public void mouseMoved( MouseEvent event )
	{
		if ( DBHotEditManager.instance().state == DBHotEditManager.STATE_NORMAL )
			return;

		if ( DBHotEditManager.instance().state == DBHotEditManager.STATE_DRAW )
		{
			Graphics graphics = getGraphics();
			Rectangle rect = getVisibleRect();

			String tempString = "";

			if ( controller.currentItem.type().equals( "POLY" ) )
			{
				tempString += " - POLY XY[" + String.valueOf( event.getX() ) + " , " + String.valueOf( event.getY() ) + " ]";
				frame.setTitle( controller.getTitle() + " " + tempString );

				if ( (lastX == -1) || (lastY == -1) )
				{
					graphics.dispose();
					return;
				}

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				update( graphics );

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				// Draws the polygon's points so far, then a line from the last click to the
				// pointer, with 5x5 handles centred on both ends (x-2 to x+2).
				controller.currentItem.paint( graphics, false );
				controller.currentItem.setSelected(true);

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.drawLine( lastX, lastY, event.getX(), event.getY() );

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.fillRect( lastX - 2, lastY - 2, 5, 5 );

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.fillRect( event.getX() - 2, event.getY() - 2, 5, 5 );

				graphics.dispose();
				return;
			}
			if ( controller.currentItem.type().equals( "RECT" ) )
			{
				tempString += " - RECT XY[" + String.valueOf( event.getX() ) + " , " + String.valueOf( event.getY() ) + " ]";
				frame.setTitle( controller.getTitle() + " " + tempString );

				if ( (lastX == -1) || (lastY == -1) )
				{
					graphics.dispose();
					return;
				}

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				update( graphics );

				// Keep positive k-values
				int width;
				int height;
				int x1;
				int y1;

				// Corners are normalised so drawRect gets non-negative sizes, e.g. last click
				// 50,40 and pointer 20,60 give x1=20, width=30, y1=40, height=20.
				if ( lastX < event.getX() )
				{
					x1 = lastX;
					width = event.getX() - lastX;
				}
				else
				{
					x1 = event.getX();
					width = lastX - event.getX();
				}

				if ( lastY < event.getY() )
				{
					y1 = lastY;
					height = event.getY() - lastY;
				}
				else
				{
					y1 = event.getY();
					height = lastY - event.getY();
				}

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.drawRect( x1, y1, width, height );

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.fillRect( event.getX() - 2, lastY - 2, 5, 5 );

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.fillRect( event.getX() - 2, event.getY() - 2, 5, 5 );

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.fillRect( lastX - 2, lastY - 2, 5, 5 );

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.fillRect( lastX - 2, event.getY() - 2, 5, 5 );
			}
			if ( controller.currentItem.type().equals( "CIRCLE" ) )
			{
				tempString += " - CIRCLE XY[" + String.valueOf( event.getX() ) + " , " + String.valueOf( event.getY() ) + " ]";
				frame.setTitle( controller.getTitle() + " " + tempString );

				if ( (lastX == -1) || (lastY == -1) )
				{
					graphics.dispose();
					return;
				}

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				update( graphics );

				// The radius is the rounded distance from the centre click to the pointer, e.g.
				// centre 100,100 and pointer 103,104 give sqrt(9+16) = 5.
				int radius = (int)Math.round( Math.sqrt( Math.pow( event.getX() - lastX, 2) + Math.pow( event.getY() - lastY, 2 ) ) );

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.drawArc( lastX - radius, lastY - radius, radius * 2, radius * 2, 0, 360 );

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.fillRect( lastX - 2, lastY + radius - 2, 5, 5 );
				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.fillRect( lastX - 2, lastY - radius - 2, 5, 5 );
				graphics.fillRect( lastX + radius - 2,  lastY - 2, 5, 5 );
				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );

				graphics.clipRect( rect.x, rect.y, rect.width, rect.height );
				graphics.fillRect( lastX - radius - 2, lastY - 2, 5, 5 );
			}

			graphics.dispose();
			return;
		}

		// Switch from insert to marking state
		if( DBHotEditManager.instance().state == DBHotEditManager.STATE_STARTMARK )
		{
			DBHotEditManager.instance().state = DBHotEditManager.STATE_DRAW;

			// Clearing the last click keeps a preview line from being drawn from a click made
			// before marking started.
			clearHotSpot();

			setCursor( new Cursor( Cursor.CROSSHAIR_CURSOR ) );
		}

		return;
	}
}
