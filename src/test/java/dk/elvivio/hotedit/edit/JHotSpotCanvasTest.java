/*
 * The canvas jobs, marking a hot spot and selecting, moving and resizing one, through the
 * program's mark actions and mouse events on the image, with the branches they rest on: the
 * shape popup, the polygon's right-click end, too few points and Cancel.
 */
package dk.elvivio.hotedit.edit;

import dk.elvivio.EditorFixture;
import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.hotedit.gui.HotEditInternalAction;
import dk.elvivio.hotedit.gui.PropertyTableDialog;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static dk.elvivio.EditorFixture.click;
import static dk.elvivio.EditorFixture.find;
import static dk.elvivio.EditorFixture.image;
import static dk.elvivio.EditorFixture.mouse;
import static dk.elvivio.EditorFixture.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class JHotSpotCanvasTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HotEditAction controller;
	private HotEditInternalAction window;

	/**
	 * Each test starts from a fresh controller and a new window holding "Canvas.gif" from the
	 * temporary folder.
	 */
	@Before
	public void openImage() throws Exception {
		controller = EditorFixture.controller();
		window = open(image(folder.getRoot(), "Canvas.gif"));
	}

	/** Answers the property table: names the hot spot and presses the button */
	private EditorFixture.Answer properties(final String name, String button) {
		// The button is named by the text the manager gives for the key, such as "Common_OK", and
		// the answer writes the name into the cell at row 1, column 1.
		return new EditorFixture.Answer(PropertyTableDialog.class, DBHotEditManager.instance().common(button)) {
			protected void answer(Window dialog) {
				((JTable)find(dialog, JTable.class, null)).setValueAt(name, 1, 1);
			}
		};
	}

	/** Starts marking as the menu does and moves the mouse onto the image */
	private void startMarking(MarkToolAction action) {
		// The action is run with a null event as the menu would run it, so it must not read the
		// event.
		action.actionPerformed(null);
		mouse(window.iCan, MouseEvent.MOUSE_MOVED, 5, 5, MouseEvent.NOBUTTON);
	}

	// Painting the open image must not resize its canvas, or the viewport lays it out and
	// repaints it without end
	@Test
	public void paintingLeavesTheCanvasWhereTheViewportLaidItOut() {
		// Validating lays out the frame first, so the bounds taken next are the ones the viewport
		// gave the canvas.
		window.iframe.validate();
		Rectangle laidOut = window.iCan.getBounds();
		// Painting into an off-screen image needs no window on screen.
		window.iCan.paint(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
		assertEquals(laidOut, window.iCan.getBounds());
	}

	@Test
	public void aLargerNewImageIsPaintedWhole() {
		// The first paint is at the old size; the red pixel at 350,250 lies outside that 300 by
		// 200 area, so it shows only if the canvas paints the new image at its full size.
		window.iCan.paint(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
		BufferedImage larger = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		larger.setRGB(350, 250, 0xff0000);
		window.iCan.setImage(larger);
		BufferedImage screen = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		window.iCan.paint(screen.getGraphics());
		// Masking with 0xffffff drops the alpha byte that getRGB adds, leaving the red value.
		assertEquals(0xff0000, screen.getRGB(350, 250) & 0xffffff);
	}

	@Test
	public void twoClicksMarkARectangleThatOkAdds() throws Exception {
		startMarking(controller.rectAction);
		// The answer is set up before the clicks that lead to the property table.
		EditorFixture.Answer table = properties("Quay", "Common_OK");
		click(window.iCan, 10, 20);
		click(window.iCan, 60, 80);
		table.done();
		assertEquals(1, window.getHotspotCount());
		assertEquals("Quay", window.hotSpotGroup.itemAt(0).name());
		// The corners are stored in the order they were clicked.
		assertArrayEquals(new int[] {10, 20, 60, 80}, window.hotSpotGroup.itemAt(0).value());
		assertEquals(DBHotEditManager.STATE_NORMAL, DBHotEditManager.instance().state);
	}

	@Test
	public void aCircleMarkedCentreThenRimIsDroppedOnCancel() throws Exception {
		startMarking(controller.circleAction);
		EditorFixture.Answer table = properties("Boat", "Common_Cancel");
		click(window.iCan, 100, 100);
		// The centre 100,100 and rim point 103,104 are 5 apart (a 3, 4, 5 triangle); Cancel leaves
		// the group empty anyway.
		click(window.iCan, 103, 104);
		table.done();
		assertEquals(0, window.getHotspotCount());
	}

	@Test
	public void aRightClickSetsThePolygonsLastPointAndEndsIt() throws Exception {
		startMarking(controller.polyAction);
		EditorFixture.Answer table = properties("Pier", "Common_OK");
		click(window.iCan, 10, 10);
		click(window.iCan, 100, 10);
		// Both press and release of the right button are sent: the point 50,80 becomes the third
		// vertex and the polygon is ended.
		mouse(window.iCan, MouseEvent.MOUSE_PRESSED, 50, 80, MouseEvent.BUTTON3);
		mouse(window.iCan, MouseEvent.MOUSE_RELEASED, 50, 80, MouseEvent.BUTTON3);
		table.done();
		assertArrayEquals(new int[] {10, 10, 100, 10, 50, 80}, window.hotSpotGroup.item("Pier").value());
	}

	@Test
	public void markAreaEndWithTooFewPolygonPointsGivesTheMessage() throws Exception {
		startMarking(controller.polyAction);
		click(window.iCan, 10, 10);
		click(window.iCan, 100, 10);
		final String[] message = new String[1];
		// The message box is closed with the look and feel's OK label, and its message is kept for
		// the check.
		EditorFixture.Answer note = new EditorFixture.Answer(JOptionPane.class, UIManager.getString("OptionPane.okButtonText")) {
			protected void answer(Window dialog) {
				message[0] = (String)((JOptionPane)find(dialog, JOptionPane.class, null)).getMessage();
			}
		};
		// Ending the area after two points leaves a polygon with too few points.
		EditorFixture.menuItem("Mark Area End").doClick();
		note.done();
		// The message is the text from the resource bundle, and no hot spot is added.
		assertEquals(controller.getResource("dk.elvivio.HotEditActionL", "JHotEdit_ToFewPointsForHotspot"), message[0]);
		assertEquals(0, window.getHotspotCount());
		assertEquals(DBHotEditManager.STATE_NORMAL, DBHotEditManager.instance().state);
	}

	@Test
	public void aRightClickOnTheImageOpensTheShapePopup() {
		// With no marking in progress, a right click opens the popup for choosing a shape.
		mouse(window.iCan, MouseEvent.MOUSE_PRESSED, 40, 40, MouseEvent.BUTTON3);
		mouse(window.iCan, MouseEvent.MOUSE_RELEASED, 40, 40, MouseEvent.BUTTON3);
		assertNotNull(window.iCan.popup);
		assertEquals("Polygon", window.iCan.popup.getItem(0).getLabel());
		assertEquals("Rectangle", window.iCan.popup.getItem(1).getLabel());
		assertEquals("Circle", window.iCan.popup.getItem(2).getLabel());
	}

	@Test
	public void aClickedBorderSelectsAndDragsMoveOrResize() {
		DBHotSpotItem item = EditorFixture.hotSpot(window, "RECT", "Quay", new int[] {10, 20, 60, 80}, "");
		// The point 35,20 lies on the top edge of the rectangle from 10,20 to 60,80, so the click
		// selects it, and the title shows the shape and its corners.
		click(window.iCan, 35, 20);
		assertTrue(item.isSelected());
		assertTrue(window.iframe.getTitle().endsWith("RECT (10,20 ; 60,80 )"));
		// Dragging from a border point moves the whole shape: 10 right and 5 down turns
		// 10,20,60,80 into 20,25,70,85.
		mouse(window.iCan, MouseEvent.MOUSE_PRESSED, 35, 20, MouseEvent.BUTTON1);
		mouse(window.iCan, MouseEvent.MOUSE_DRAGGED, 45, 25, MouseEvent.BUTTON1);
		mouse(window.iCan, MouseEvent.MOUSE_RELEASED, 45, 25, MouseEvent.BUTTON1);
		assertArrayEquals(new int[] {20, 25, 70, 85}, item.value());
		// The press at 70,85 lands on the second corner, a handle, so the drag resizes: only that
		// corner goes to 90,100.
		mouse(window.iCan, MouseEvent.MOUSE_PRESSED, 70, 85, MouseEvent.BUTTON1);
		mouse(window.iCan, MouseEvent.MOUSE_DRAGGED, 90, 100, MouseEvent.BUTTON1);
		mouse(window.iCan, MouseEvent.MOUSE_RELEASED, 90, 100, MouseEvent.BUTTON1);
		assertArrayEquals(new int[] {20, 25, 90, 100}, item.value());
		// After each drag the manager is back in the normal state.
		assertEquals(DBHotEditManager.STATE_NORMAL, DBHotEditManager.instance().state);
	}
}
