/*
 * The settings kept in data/: the recent images, five at most, newest first and without repeats,
 * and the window places stored by name.
 */
package dk.elvivio.db;

import java.awt.Dimension;
import java.awt.Point;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DBHotEditManagerTest {

	/**
	 * Joins the recent list in index order, one space between names, so the newest-first order of
	 * five names reads as "f e d c b".
	 */
	private static String recent(DBHotEditManager manager) {
		String list = "";
		for (int i = 0; i < manager.sizeLastGroup(); i++) {
			list += manager.itemLastGroupAt(i) + " ";
		}
		return list.trim();
	}

	@Test
	public void theRecentListKeepsFiveNewestFirstAndMovesARepeatToTheFront() {
		DBHotEditManager manager = new DBHotEditManager();
		// Removing the front entry until the size is zero empties the list, so the assertions
		// count from an empty list whatever the new manager already holds.
		while (manager.sizeLastGroup() > 0) {
			manager.removeLastGroup(manager.itemLastGroupAt(0));
		}
		String[] names = {"a", "b", "c", "d", "e", "f"};
		for (int i = 0; i < names.length; i++) {
			manager.addLastGroup(names[i]);
		}
		// Six names go into a list of five, so the oldest, "a", falls off the end.
		assertEquals("f e d c b", recent(manager));
		manager.addLastGroup("c");
		// Adding "c" again moves it to the front rather than adding a second copy, so the size
		// stays five and "b" stays last.
		assertEquals("c f e d b", recent(manager));
		manager.addLastGroup("c");
		// A name already at the front leaves the order as it is.
		assertEquals("c f e d b", recent(manager));
	}

	@Test
	public void aWindowPlaceIsStoredUnderItsNameAndReplacedByTheNext() {
		DBHotEditManager manager = new DBHotEditManager();
		manager.setWindowPosition("Other", new Point(1, 2), new Dimension(3, 4));
		manager.setWindowPosition("Main", new Point(5, 6), new Dimension(7, 8));
		// The second call for "Main" replaces the first place and size.
		manager.setWindowPosition("Main", new Point(10, 20), new Dimension(300, 400));
		assertEquals(new Point(10, 20), manager.getWindowPositionLocation("Main"));
		assertEquals(new Dimension(300, 400), manager.getWindowPositionDimension("Main"));
		// Storing "Main" leaves the separate entry for "Other" as it was.
		assertEquals(new Dimension(3, 4), manager.getWindowPositionDimension("Other"));
		// A name never stored gives a zero size, not null.
		assertEquals(new Dimension(0, 0), manager.getWindowPositionDimension("Unknown"));
	}
}
