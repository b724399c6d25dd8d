/*
 * The client-side image map: one AREA a hot spot with its coordinates and HREF, rectangle
 * corners in any order written left, top, right, bottom, the circle's radius, the default area,
 * the page around the map with the image under its own file name, or the map alone with ALT,
 * and the styled map of Show HTML the same as the written one.
 */
package dk.elvivio.hotedit.html.clientside.util;

import dk.elvivio.db.DBHotSpotGroup;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.hotedit.html.clientside.db.DBClientSideHTMLManager;
import dk.elvivio.hotedit.util.PropertyItem;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import javax.swing.text.DefaultStyledDocument;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HTMLCompositorTest {

	/**
	 * The HREF is the name in lower case with ".html", so "Pier" links to "pier.html".
	 */
	private static void add(DBHotSpotGroup group, String type, String name, int[] value) {
		DBHotSpotItem item = new DBHotSpotItem(type, name, value, "", true);
		PropertyItem href = new PropertyItem();
		href.setName("Html HREF");
		href.setValue(name.toLowerCase() + ".html");
		item.addAttribute(href);
		group.add(item);
	}

	/** One hot spot of each shape, and a rectangle for each order of its corners */
	private static DBHotSpotGroup group() {
		DBHotSpotGroup group = new DBHotSpotGroup();
		// The map takes its name from the file name without folder or extension, "Tour", and the
		// image source is the bare file name.
		group.setFileName("/maps/Tour.gif");
		add(group, "POLY", "Pier", new int[] {0, 0, 10, 0, 5, 8});
		// The four rectangles have the same corners given in four orders, and each is written as
		// 10,20,50,40: the smaller x and y first, the larger after.
		add(group, "RECT", "Down", new int[] {10, 20, 50, 40});
		add(group, "RECT", "Up", new int[] {50, 40, 10, 20});
		add(group, "RECT", "Left", new int[] {50, 20, 10, 40});
		add(group, "RECT", "Right", new int[] {10, 40, 50, 20});
		// Centre 10,10 and rim point 13,14 give radius 5 (a 3, 4, 5 triangle), written as
		// "10,10,5".
		add(group, "CIRCLE", "Boat", new int[] {10, 10, 13, 14});
		return group;
	}

	private static String compose(DBHotSpotGroup group) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new HTMLCompositor().compose(out, group);
		return out.toString();
	}

	/**
	 * The client-side settings live in one shared instance, so they are put back after each test
	 * or the map-only and ALT settings would carry into the next.
	 */
	@After
	public void defaultSettings() {
		DBClientSideHTMLManager.instance().setMapTag(false);
		DBClientSideHTMLManager.instance().setAltAttribute(false);
	}

	@Test
	public void eachHotSpotGivesOneAreaInAPageThatUsesTheMap() {
		String html = compose(group());
		assertTrue(html.startsWith("<!DOCTYPE HTML PUBLIC"));
		// The areas come in the group's order, and the default area with NOHREF closes the map.
		assertTrue(html.contains("\n<MAP NAME=\"Tour\">\n"
			+ "<AREA SHAPE=POLY COORDS=\"0,0,10,0,5,8\" HREF=\"pier.html\">\n"
			+ "<AREA SHAPE=RECT COORDS=\"10,20,50,40\" HREF=\"down.html\">\n"
			+ "<AREA SHAPE=RECT COORDS=\"10,20,50,40\" HREF=\"up.html\">\n"
			+ "<AREA SHAPE=RECT COORDS=\"10,20,50,40\" HREF=\"left.html\">\n"
			+ "<AREA SHAPE=RECT COORDS=\"10,20,50,40\" HREF=\"right.html\">\n"
			+ "<AREA SHAPE=CIRCLE COORDS=\"10,10,5\" HREF=\"boat.html\">\n"
			+ "<AREA SHAPE=default NOHREF>\n</MAP>\n"));
		assertTrue(html.contains("<IMG SRC=\"Tour.gif\" USEMAP=\"#Tour\">"));
		assertTrue(html.endsWith("</HTML>\n"));
	}

	@Test
	public void theMapOnlySettingLeavesThePageOutAndAltNamesEachArea() {
		DBClientSideHTMLManager.instance().setMapTag(true);
		DBClientSideHTMLManager.instance().setAltAttribute(true);
		String html = compose(group());
		// With the map-only setting the output starts at the MAP tag, with no page head before it.
		assertTrue(html.startsWith("<MAP NAME=\"Tour\">\n"));
		assertFalse(html.contains("<HTML>"));
		assertFalse(html.contains("<IMG"));
		// ALT carries the hot spot's name as given, not lower-cased like the HREF.
		assertTrue(html.contains("<AREA SHAPE=CIRCLE COORDS=\"10,10,5\" HREF=\"boat.html\" ALT=\"Boat\">\n"));
	}

	@Test
	public void thePageUsesTheImagesOwnFileNameAndItsStem() throws Exception {
		DBHotSpotGroup group = group();
		group.setFileName("/maps/Tour.jpg");
		assertTrue(compose(group).contains("<IMG SRC=\"Tour.jpg\" USEMAP=\"#Tour\">"));
		// The case of the file name is kept, so "TOUR.GIF" gives the map name "TOUR".
		group.setFileName("/maps/TOUR.GIF");
		assertTrue(compose(group).contains("<IMG SRC=\"TOUR.GIF\" USEMAP=\"#TOUR\">"));
		// A four-letter extension is taken off whole, leaving "Harbour".
		group.setFileName("/maps/Harbour.jpeg");
		String html = compose(group);
		assertTrue(html.contains("<MAP NAME=\"Harbour\">"));
		assertTrue(html.contains("<IMG SRC=\"Harbour.jpeg\" USEMAP=\"#Harbour\">"));
		DefaultStyledDocument doc = new DefaultStyledDocument();
		// The styled compositor behind Show HTML writes the same IMG line into a document.
		new AdvHTMLCompositor().compose(doc, group);
		assertTrue(doc.getText(0, doc.getLength()).contains("<IMG SRC=\"Harbour.jpeg\" USEMAP=\"#Harbour\">"));
	}

	@Test
	public void theStyledMapOfShowHtmlIsTheWrittenOne() throws Exception {
		DBClientSideHTMLManager.instance().setAltAttribute(true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintWriter writer = new PrintWriter(out);
		new HTMLCompositor().generateMap(writer, group());
		// Closing the writer flushes its buffer into the byte stream before it is read.
		writer.close();
		DefaultStyledDocument doc = new DefaultStyledDocument();
		new AdvHTMLCompositor().generateMap(doc, group());
		// With ALT switched on, the styled text matches the written map character for character.
		assertEquals(out.toString(), doc.getText(0, doc.getLength()));
	}
}
