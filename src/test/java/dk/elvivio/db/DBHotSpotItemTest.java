/*
 * The hit rules of a hot spot for each shape: which points are on its border, which handle a
 * point is on and how resize moves that handle, and how translate moves it whole.
 */
package dk.elvivio.db;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DBHotSpotItemTest {

	@Test
	public void aRectangleIsHitOnItsFourEdgesAndResizedByTheCornerFound() {
		DBHotSpotItem rect = new DBHotSpotItem("RECT", "r", new int[] {10, 20, 50, 60}, "", true);
		assertTrue(rect.isOnBorder(30, 21));
		assertTrue(rect.isOnBorder(49, 40));
		assertTrue(rect.isOnBorder(30, 60));
		assertTrue(rect.isOnBorder(10, 40));
		assertFalse(rect.isOnBorder(30, 40));
		assertFalse(rect.isOnAnchor(30, 21));
		// the corner at the left and bottom: x from the first point, y from the second
		assertTrue(rect.isOnAnchor(12, 58));
		rect.resize(0, 70);
		assertArrayEquals(new int[] {0, 20, 50, 70}, rect.value());
	}

	@Test
	public void aCircleIsHitOnItsRimAndResizedToTheDragPoint() {
		DBHotSpotItem circle = new DBHotSpotItem("CIRCLE", "c", new int[] {100, 100, 103, 104}, "", true);
		assertTrue(circle.isOnBorder(105, 101));
		assertFalse(circle.isOnBorder(100, 100));
		assertFalse(circle.isOnBorder(112, 100));
		assertTrue(circle.isOnAnchor(95, 100));
		circle.resize(100, 110);
		assertArrayEquals(new int[] {100, 100, 100, 110}, circle.value());
	}

	@Test
	public void aPolygonIsClosedByItsLastEdgeAndResizedByTheVertexFound() {
		DBHotSpotItem poly = new DBHotSpotItem("POLY", "p", new int[] {0, 0, 40, 0, 40, 40}, "", true);
		assertTrue(poly.isOnBorder(20, 20));
		assertTrue(poly.isOnBorder(21, 19));
		assertFalse(poly.isOnBorder(30, 10));
		assertTrue(poly.isOnAnchor(39, 41));
		poly.resize(50, 50);
		assertArrayEquals(new int[] {0, 0, 40, 0, 50, 50}, poly.value());
	}

	@Test
	public void translateMovesEveryPointOfEachShape() {
		DBHotSpotItem rect = new DBHotSpotItem("RECT", "r", new int[] {10, 20, 50, 60}, "", true);
		DBHotSpotItem circle = new DBHotSpotItem("CIRCLE", "c", new int[] {100, 100, 103, 104}, "", true);
		DBHotSpotItem poly = new DBHotSpotItem("POLY", "p", new int[] {0, 0, 40, 0, 40, 40}, "", true);
		rect.translate(5, -3);
		circle.translate(5, -3);
		poly.translate(5, -3);
		assertArrayEquals(new int[] {15, 17, 55, 57}, rect.value());
		assertArrayEquals(new int[] {105, 97, 108, 101}, circle.value());
		assertArrayEquals(new int[] {5, -3, 45, -3, 45, 37}, poly.value());
	}
}
