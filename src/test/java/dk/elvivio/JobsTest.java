/*
 * One short test for each job of the editor that runs through its menus and actions, on the
 * running program that EditorFixture builds; the canvas jobs, marking and moving, are in
 * JHotSpotCanvasTest.
 */
package dk.elvivio;

import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.db.DBHotSpotGroup;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.gui.GifJpgFileFilter;
import dk.elvivio.gui.GifJpgFileView;
import dk.elvivio.hotedit.gui.HotEditInternalAction;
import dk.elvivio.hotedit.gui.PropertyTableDialog;
import dk.elvivio.hotedit.html.clientside.JHTMLTextAreaDialog;
import dk.elvivio.hotedit.html.clientside.db.DBClientSideHTMLManager;
import dk.elvivio.hotedit.html.clientside.settings.HTMLSettingsFrame;
import dk.elvivio.hotedit.html.clientside.util.HTMLCompositor;
import dk.elvivio.hotedit.settings.AppSettingsFrame;
import dk.elvivio.hotedit.util.PlugInInterface;
import dk.elvivio.jfc.JProductInfo;
import dk.elvivio.jfc.JTableDialog;
import dk.elvivio.jfc.JTextAreaDialog;
import dk.elvivio.jfc.JTextFieldDialog;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static dk.elvivio.EditorFixture.find;
import static dk.elvivio.EditorFixture.hotSpot;
import static dk.elvivio.EditorFixture.image;
import static dk.elvivio.EditorFixture.menuItem;
import static dk.elvivio.EditorFixture.open;
import static dk.elvivio.EditorFixture.press;
import static dk.elvivio.EditorFixture.showing;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs each editor job through the same menu items, actions and dialogs a user reaches, on the one
 * HotEditAction that EditorFixture keeps for the whole run. Results are checked in the open
 * windows, in the hot-spot groups, in the files written beside images in a temporary folder, and
 * in the settings stored in data. Modal dialogs are answered by EditorFixture.Answer threads. Each
 * is started before the call that shows the dialog, because that call returns only once the dialog
 * is closed, and each is joined with done after the call. Settings a test changes are put back in
 * finally blocks, since later tests use the same editor and managers. The quit jobs run in a child
 * JVM so the shared editor stays alive.
 */
public class JobsTest {
	/**
	 * Each test gets a fresh folder, removed afterwards; the images, .DBHotSpotGroup files and
	 * generated html files all land in it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The same instance serves every test, so windows opened by earlier tests stay open and each
	 * test finds its own window by the image path.
	 */
	private HotEditAction controller;

	@Before
	public void start() {
		// Only the first call builds the editor; later calls reuse it.
		controller = EditorFixture.controller();
	}

	/**
	 * The editor's own OK label, read through the current language, because Answer and press find
	 * buttons by their text.
	 */
	private static String ok() {
		return DBHotEditManager.instance().common("Common_OK");
	}

	/** The OK button of a JOptionPane message */
	private static String optionOk() {
		// Option panes take their OK label from the look and feel rather than the editor's
		// bundles, so message boxes need this text instead of ok().
		return UIManager.getString("OptionPane.okButtonText");
	}

	@Test
	public void theMainWindowHasTitleVersionSixMenusAndToolbarAtTheDefaultPlace() {
		HotEditFrame frame = controller.getFrame();
		assertTrue(frame.isShowing());
		assertEquals(controller.getResource("dk.elvivio.HotEditActionL", "JHotEdit_Title") + " "
			+ controller.getResource("dk.elvivio.HotEditActionL", "JHotEdit_Version"), frame.getTitle());
		// The titles are compared in English, which holds because the language test below sets en
		// back in its finally block.
		String[] menus = {"File", "Edit", "Tools", "Plug'ins", "Window", "Help"};
		JMenuBar bar = frame.getJMenuBar();
		assertEquals(menus.length, bar.getMenuCount());
		for (int i = 0; i < menus.length; i++) {
			assertEquals(menus[i], bar.getMenu(i).getText());
		}
		// The toolbar may sit at any depth under the content pane, so find searches the whole
		// tree.
		assertNotNull(find(frame.getContentPane(), JToolBar.class, null));
		// data/ is new in each run, so no place is stored: 600x400, centred
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		assertEquals(new Dimension(600, 400), frame.getSize());
		// For example, a 1920x1080 screen gives (1920 - 600) / 2 = 660 and (1080 - 400) / 2 = 340.
		assertEquals(new Point((screen.width - 600) / 2, (screen.height - 400) / 2), frame.getLocation());
	}

	// The start command runs Main, which lets every Java from 1.1.7 on start the editor
	@Test
	public void mainKeepsTheEditorRunningOnThisJava() throws Exception {
		// No arguments are passed, so the child starts the editor with nothing opened.
		Process child = EditorFixture.child(Main.class, new String[0]);
		try {
			// An older Java gets the message, which ends the program after four seconds
			assertFalse(child.waitFor(7, TimeUnit.SECONDS));
		} finally {
			// The child's editor does not end by itself, so it is killed whether the assert passed
			// or not.
			child.destroyForcibly();
		}
	}

	@Test
	public void theChooserFiltersGifAndJpgAndOpensTheImageUnderItsStem() throws Exception {
		final File jpg = image(folder.getRoot(), "Beach.jpg");
		// Results go through final arrays because the anonymous Answer runs on the event thread
		// and can only capture final locals.
		final boolean[] offered = new boolean[2];
		// A null button: approveSelection closes the chooser itself, so nothing is pressed.
		EditorFixture.Answer chooser = new EditorFixture.Answer(JFileChooser.class, null) {
			protected void answer(Window window) {
				JFileChooser fc = (JFileChooser)find(window, JFileChooser.class, null);
				FileFilter[] filters = fc.getChoosableFileFilters();
				for (int i = 0; i < filters.length; i++) {
					if (filters[i] instanceof GifJpgFileFilter) {
						// notes.txt need not exist: a missing file is not a directory and its
						// extension is txt, so accept must return false.
						offered[0] = filters[i].accept(jpg) && !filters[i].accept(new File("notes.txt"));
					}
				}
				offered[1] = fc.getFileView() instanceof GifJpgFileView;
				fc.setSelectedFile(jpg);
				fc.approveSelection();
			}
		};
		// The Answer thread is already waiting, since its constructor starts it.
		controller.openFileAction.actionPerformed(null);
		chooser.done();
		assertTrue(offered[0]);
		assertTrue(offered[1]);
		// The internal window is titled with the file name minus its extension.
		assertEquals("Beach", controller.getWindow(jpg.getPath()).iframe.getTitle());
	}

	@Test
	public void aFileThatIsNeitherGifNorJpgGivesTheMessageAndOpensNothing() throws Exception {
		// The .gif name passes the filter, but the text content cannot be read as an image.
		final File fake = folder.newFile("fake.gif");
		Files.write(fake.toPath(), "not an image".getBytes());
		final String[] message = new String[1];
		EditorFixture.Answer chooser = new EditorFixture.Answer(JFileChooser.class, null) {
			protected void answer(Window window) {
				JFileChooser fc = (JFileChooser)find(window, JFileChooser.class, null);
				fc.setSelectedFile(fake);
				fc.approveSelection();
			}
		};
		// Both Answers wait at once, each for its own window type: first the chooser, then the
		// message it leads to.
		EditorFixture.Answer note = new EditorFixture.Answer(JOptionPane.class, optionOk()) {
			protected void answer(Window window) {
				message[0] = (String)((JOptionPane)find(window, JOptionPane.class, null)).getMessage();
			}
		};
		controller.openFileAction.actionPerformed(null);
		chooser.done();
		note.done();
		assertEquals(DBHotEditManager.instance().common("Common_NotValidFormat"), message[0]);
		// No window is registered under the path, so the failed file opened nothing.
		assertNull(controller.getWindow(fake.getPath()));
	}

	@Test
	public void theHotSpotsSavedBesideTheImageOpenWithIt() throws Exception {
		File gif = image(folder.getRoot(), "Harbour.gif");
		// The group is written straight to disk before the image is opened, so the open itself
		// must find and load it.
		DBHotSpotGroup saved = new DBHotSpotGroup();
		saved.setFileName(gif.getPath());
		saved.setName("Harbour");
		saved.add(new DBHotSpotItem("RECT", "Quay", new int[] {10, 20, 60, 80}, "", true));
		saved.save();
		HotEditInternalAction window = open(gif);
		assertEquals(1, window.getHotspotCount());
		assertEquals("Quay", window.hotSpotGroup.itemAt(0).name());
	}

	@Test
	public void theFileMenuListsRecentImagesNewestFirstAndReopensOne() throws Exception {
		File first = image(folder.getRoot(), "First.gif");
		File second = image(folder.getRoot(), "Second.gif");
		open(first).iframe.doDefaultCloseAction();
		open(second);
		JMenu file = controller.getFrame().getJMenuBar().getMenu(0);
		// The recent entries start at the fourth item of the File menu and are numbered from 1;
		// the newer image comes first.
		assertEquals("1 " + second.getPath(), file.getItem(3).getText());
		assertEquals("2 " + first.getPath(), file.getItem(4).getText());
		// Reopening the older entry moves it to the top and pushes the other one down.
		file.getItem(4).doClick();
		assertNotNull(controller.getWindow(first.getPath()));
		assertEquals("1 " + first.getPath(), file.getItem(3).getText());
		assertEquals("2 " + second.getPath(), file.getItem(4).getText());
	}

	@Test
	public void deleteTakesTheSelectedHotSpotOrTheTickedOnes() throws Exception {
		HotEditInternalAction window = open(image(folder.getRoot(), "Delete.gif"));
		hotSpot(window, "RECT", "a", new int[] {1, 1, 9, 9}, "");
		DBHotSpotItem b = hotSpot(window, "RECT", "b", new int[] {11, 1, 19, 9}, "");
		hotSpot(window, "RECT", "c", new int[] {21, 1, 29, 9}, "");
		hotSpot(window, "RECT", "d", new int[] {31, 1, 39, 9}, "");
		b.setSelected(true);
		// With b selected, delete takes it at once, without a dialog, so no Answer is started.
		controller.deleteAreaAction.actionPerformed(null);
		assertNull(window.hotSpotGroup.item("b"));
		// With nothing selected, delete shows a table. After b is gone, rows 0 and 1 are a and c,
		// and ticking column 2 marks them, leaving only d.
		EditorFixture.Answer table = new EditorFixture.Answer(JTableDialog.class, ok()) {
			protected void answer(Window dialog) {
				JTable rows = (JTable)find(dialog, JTable.class, null);
				rows.setValueAt(Boolean.TRUE, 0, 2);
				rows.setValueAt(Boolean.TRUE, 1, 2);
			}
		};
		controller.deleteAreaAction.actionPerformed(null);
		table.done();
		assertEquals(1, window.getHotspotCount());
		assertEquals("d", window.hotSpotGroup.itemAt(0).name());
	}

	@Test
	public void thePropertyTableWritesNameDescriptionAndHrefBack() throws Exception {
		HotEditInternalAction window = open(image(folder.getRoot(), "Props.gif"));
		DBHotSpotItem item = hotSpot(window, "CIRCLE", "c", new int[] {50, 50, 60, 50}, "old.html");
		item.setSelected(true);
		// One hot spot is selected, so the property table shows it; rows 1 to 3 are its name,
		// description and href, as the asserts below read back.
		EditorFixture.Answer table = new EditorFixture.Answer(PropertyTableDialog.class, ok()) {
			protected void answer(Window dialog) {
				JTable rows = (JTable)find(dialog, JTable.class, null);
				rows.setValueAt("Gate", 1, 1);
				rows.setValueAt("Main gate", 2, 1);
				rows.setValueAt("gate.html", 3, 1);
			}
		};
		controller.hotSpotEditPropertiesAction.actionPerformed(null);
		table.done();
		assertEquals("Gate", item.name());
		assertEquals("Main gate", item.description());
		// The href is read back by the property's label, not by the plug-in key href used in the
		// fixture.
		assertEquals("gate.html", item.getAttribute("Html HREF"));
	}

	@Test
	public void imageNameChangesTheGroupsNameOnOk() throws Exception {
		HotEditInternalAction window = open(image(folder.getRoot(), "Name.gif"));
		// OK is pressed only after the text is set, so the new name is what gets stored.
		EditorFixture.Answer dialog = new EditorFixture.Answer(JTextFieldDialog.class, ok()) {
			protected void answer(Window window) {
				((JTextField)find(window, JTextField.class, null)).setText("Old harbour");
			}
		};
		controller.imageNameAction.actionPerformed(null);
		dialog.done();
		assertEquals("Old harbour", window.hotSpotGroup.name());
	}

	@Test
	public void imageDescriptionChangesTheGroupsDescriptionOnOk() throws Exception {
		HotEditInternalAction window = open(image(folder.getRoot(), "Description.gif"));
		// The dialog holds an AWT TextArea, not a Swing one; the newline must survive the round
		// trip.
		EditorFixture.Answer dialog = new EditorFixture.Answer(JTextAreaDialog.class, ok()) {
			protected void answer(Window window) {
				((TextArea)find(window, TextArea.class, null)).setText("Boats\nand quays");
			}
		};
		controller.imageDescriptionAction.actionPerformed(null);
		dialog.done();
		assertEquals("Boats\nand quays", window.hotSpotGroup.description());
	}

	@Test
	public void anUntickedHotSpotIsHiddenAndNotDrawn() throws Exception {
		HotEditInternalAction window = open(image(folder.getRoot(), "Hide.gif"));
		DBHotSpotItem hidden = hotSpot(window, "RECT", "hidden", new int[] {10, 10, 50, 50}, "");
		DBHotSpotItem shown = hotSpot(window, "RECT", "shown", new int[] {100, 10, 150, 50}, "");
		// Row 0 is the first hot spot added, hidden; unticking its column 2 should leave shown
		// visible.
		EditorFixture.Answer table = new EditorFixture.Answer(JTableDialog.class, ok()) {
			protected void answer(Window dialog) {
				((JTable)find(dialog, JTable.class, null)).setValueAt(Boolean.FALSE, 0, 2);
			}
		};
		controller.showHideAreaAction.actionPerformed(null);
		table.done();
		assertFalse(hidden.isVisible());
		assertTrue(shown.isVisible());
		// The canvas paints into an image of the same 300x200 size as the all-white picture.
		BufferedImage drawn = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		window.iCan.paint(drawn.getGraphics());
		// Pixel 30,10 lies on the top edge of the hidden rectangle, so it stays white when that
		// rectangle is not drawn.
		assertEquals(0xffffff, drawn.getRGB(30, 10) & 0xffffff);
		// Pixel 120,10 lies on the top edge of the shown rectangle, so any non-white colour there
		// proves it was drawn.
		assertTrue((drawn.getRGB(120, 10) & 0xffffff) != 0xffffff);
	}

	@Test
	public void imageInformationShowsNameDescriptionFileAndSize() throws Exception {
		File gif = image(folder.getRoot(), "Info.gif");
		HotEditInternalAction window = open(gif);
		window.hotSpotGroup.setDescription("Harbour map");
		final String[] text = new String[1];
		EditorFixture.Answer dialog = new EditorFixture.Answer(JTextAreaDialog.class, ok()) {
			protected void answer(Window window) {
				text[0] = ((TextArea)find(window, TextArea.class, null)).getText();
			}
		};
		controller.imageInformationAction.actionPerformed(null);
		dialog.done();
		// Each value sits on its own line indented by eight spaces; the name is the file stem and
		// the size is the fixture's 300x200.
		assertTrue(text[0].contains("        Info\n"));
		assertTrue(text[0].contains("        Harbour map\n"));
		assertTrue(text[0].contains("        " + gif.getPath() + "\n"));
		assertTrue(text[0].contains("        300\n"));
		assertTrue(text[0].contains("        200\n"));
	}

	@Test
	public void saveWritesTheGroupBesideTheImageAndItReadsBackTheSame() throws Exception {
		File gif = image(folder.getRoot(), "Save.gif");
		HotEditInternalAction window = open(gif);
		hotSpot(window, "POLY", "Pier", new int[] {1, 2, 30, 4, 5, 60}, "pier.html");
		// Save acts on the active window, here the one just opened.
		controller.saveFileAction.actionPerformed(null);
		DBHotSpotGroup read = new DBHotSpotGroup();
		read.setFileName(gif.getPath());
		// A return of 0 from load counts as a successful read.
		assertEquals(0, read.load());
		assertEquals("Save", read.name());
		// The polygon's points must come back in the order they were given.
		assertArrayEquals(new int[] {1, 2, 30, 4, 5, 60}, read.itemAt(0).value());
		assertEquals("pier.html", read.itemAt(0).getAttribute("Html HREF"));
		// A .jpeg extension is also stripped, both from the title and from the saved group's file
		// name.
		HotEditInternalAction jpeg = open(image(folder.getRoot(), "Harbour.jpeg"));
		assertEquals("Harbour", jpeg.getTitle());
		controller.saveFileAction.actionPerformed(null);
		assertTrue(new File(folder.getRoot(), "Harbour.DBHotSpotGroup").exists());
	}

	@Test
	public void quitWritesThePlaceSizeAndRecentImagesToData() throws Exception {
		File gif = image(folder.getRoot(), "Quit.gif");
		// The child opens the image, sets the window to 20,30 640x480, renames the group and quits
		// with F3; exit code 0 is expected.
		assertEquals(0, EditorFixture.quitInChild("quit", gif));
		// Reloading data in this JVM reads what the child wrote when it quit.
		DBHotEditManager.instance().load();
		assertEquals(new Point(20, 30), DBHotEditManager.instance().getWindowPositionLocation("HotEditManager"));
		assertEquals(new Dimension(640, 480), DBHotEditManager.instance().getWindowPositionDimension("HotEditManager"));
		assertEquals(gif.getPath(), DBHotEditManager.instance().itemLastGroupAt(0));
		// F3 quits without saving, so no group file may appear beside the image.
		assertFalse(new File(folder.getRoot(), "Quit.DBHotSpotGroup").exists());
	}

	// F4
	@Test
	public void saveAndQuitAlsoSavesTheGroup() throws Exception {
		File gif = image(folder.getRoot(), "SaveQuit.gif");
		assertEquals(0, EditorFixture.quitInChild("savequit", gif));
		DBHotSpotGroup read = new DBHotSpotGroup();
		read.setFileName(gif.getPath());
		assertEquals(0, read.load());
		// The name the child set before F4 proves the group was saved at the time of the quit.
		assertEquals("Saved on quit", read.name());
	}

	@Test
	public void theWindowMenuListsEachImageAndBringsTheChosenOneForward() throws Exception {
		File first = image(folder.getRoot(), "Left.gif");
		HotEditInternalAction left = open(first);
		HotEditInternalAction right = open(image(folder.getRoot(), "Right.gif"));
		// The window opened last is the active one.
		assertEquals(right, controller.getActiveWindow());
		// The Window menu also lists images left open by earlier tests, so the loop checks every
		// entry's numbering and clicks only the one for Left.gif.
		JMenu windows = controller.getFrame().getJMenuBar().getMenu(4);
		for (int i = 0; i < windows.getItemCount(); i++) {
			assertTrue(windows.getItem(i).getText().startsWith((i + 1) + " "));
			if (windows.getItem(i).getText().endsWith(" " + first.getPath())) {
				windows.getItem(i).doClick();
			}
		}
		assertEquals(left, controller.getActiveWindow());
	}

	@Test
	public void settingsChooseTheLanguageWithTheRestartNoteAndDescribeThePlugIn() throws Exception {
		// Settings open in a frame that is not modal, so the call returns and the frame can be
		// found at once.
		controller.appSettingsAction.actionPerformed(null);
		Window settings = showing(AppSettingsFrame.class);
		try {
			JList plugIns = (JList)find(settings, JList.class, null);
			plugIns.setSelectedIndex(0);
			// Selecting a plug-in shows its description in the text area.
			assertEquals(((PlugInInterface)plugIns.getModel().getElementAt(0)).getDescription(),
				((JTextArea)find(settings, JTextArea.class, null)).getText());
			((JComboBox)find(settings, JComboBox.class, null)).setSelectedItem("Danish");
			// OK after a language change shows a note about the restart; the Answer presses its
			// OK.
			EditorFixture.Answer note = new EditorFixture.Answer(JOptionPane.class, optionOk());
			press(settings, ok());
			note.done();
			// Danish maps to language da and country DK.
			assertEquals("da", DBHotEditManager.instance().getLanguage());
			assertEquals("DK", DBHotEditManager.instance().getCountry());
			assertFalse(settings.isShowing());
		} finally {
			settings.dispose();
			// English is set back so that later tests still find menus and buttons by their
			// English labels.
			DBHotEditManager.instance().setLanguage("en").setCountry("UK");
		}
	}

	@Test
	public void showHtmlShowsTheMapCopiesItAndGeneratesTheFile() throws Exception {
		File gif = image(folder.getRoot(), "Show.gif");
		HotEditInternalAction window = open(gif);
		// The corners are given as 60,80 then 10,20; the map must print them as 10,20,60,80,
		// smallest first.
		hotSpot(window, "RECT", "Quay", new int[] {60, 80, 10, 20}, "quay.html");
		menuItem("Show HTML").doClick();
		Window dialog = showing(JHTMLTextAreaDialog.class);
		try {
			assertTrue(((JHTMLTextAreaDialog)dialog).getText().contains("<AREA SHAPE=RECT COORDS=\"10,20,60,80\" HREF=\"quay.html\">"));
			press(dialog, "Copy to Clipboard");
			ByteArrayOutputStream expected = new ByteArrayOutputStream();
			new HTMLCompositor().compose(expected, window.hotSpotGroup);
			// Copy must put on the clipboard exactly the text HTMLCompositor writes for the group.
			assertEquals(expected.toString(), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
			EditorFixture.Answer note = new EditorFixture.Answer(JOptionPane.class, optionOk());
			press(dialog, "Generate");
			note.done();
			// Generate writes the lower-cased stem, show.html, beside the image and then shows a
			// note.
			assertTrue(new File(folder.getRoot(), "show.html").exists());
		} finally {
			dialog.dispose();
		}
	}

	@Test
	public void generateHtmlWritesTheLowerCasedFileBesideTheImageAndSavesTheGroup() throws Exception {
		// A subfolder shows that the file goes beside the image and that only the file name is
		// lower-cased, not the folder.
		File maps = folder.newFolder("Maps");
		File gif = image(maps, "Tour.gif");
		HotEditInternalAction window = open(gif);
		hotSpot(window, "RECT", "Quay", new int[] {10, 20, 60, 80}, "quay.html");
		hotSpot(window, "CIRCLE", "Boat", new int[] {100, 100, 103, 104}, "boat.html");
		menuItem("Generate HTML").doClick();
		String html = new String(Files.readAllBytes(new File(maps, "tour.html").toPath()));
		assertTrue(html.contains("<AREA SHAPE=RECT COORDS=\"10,20,60,80\" HREF=\"quay.html\">\n"
			+ "<AREA SHAPE=CIRCLE COORDS=\"100,100,5\" HREF=\"boat.html\">\n"));
		assertTrue(new File(maps, "Tour.DBHotSpotGroup").exists());
	}

	@Test
	public void generateHtmlThatCannotWriteTheFileSaysWhyAndSavesNothing() throws Exception {
		File gif = image(folder.getRoot(), "Blocked.gif");
		// A directory under the html file's name makes the write fail.
		new File(folder.getRoot(), "blocked.html").mkdir();
		HotEditInternalAction window = open(gif);
		hotSpot(window, "RECT", "Quay", new int[] {10, 20, 60, 80}, "quay.html");
		EditorFixture.Answer note = new EditorFixture.Answer(JOptionPane.class, optionOk());
		menuItem("Generate HTML").doClick();
		note.done();
		// After the failed write, no group file may be saved.
		assertFalse(new File(folder.getRoot(), "Blocked.DBHotSpotGroup").exists());
	}

	@Test
	public void htmlSettingsAreKeptInDataAndUsedByTheNextGeneration() throws Exception {
		File gif = image(folder.getRoot(), "Settings.gif");
		HotEditInternalAction window = open(gif);
		hotSpot(window, "RECT", "Quay", new int[] {10, 20, 60, 80}, "quay.html");
		JMenu plugIns = controller.getFrame().getJMenuBar().getMenu(3);
		((JMenu)plugIns.getItem(0)).getItem(3).doClick();
		Window settings = showing(HTMLSettingsFrame.class);
		try {
			((JCheckBox)find(settings, JCheckBox.class, "Generate MAP only")).setSelected(true);
			((JCheckBox)find(settings, JCheckBox.class, "Generate ALT=\"...\" attribute in AREA tag")).setSelected(true);
			press(settings, ok());
			// Both flags are cleared in memory and then reloaded, so any value seen afterwards
			// must have come from data.
			DBClientSideHTMLManager.instance().setMapTag(false);
			DBClientSideHTMLManager.instance().setAltAttribute(false);
			DBClientSideHTMLManager.instance().load();
			menuItem("Generate HTML").doClick();
			String html = new String(Files.readAllBytes(new File(folder.getRoot(), "settings.html").toPath()));
			assertTrue(html.startsWith("<MAP NAME=\"Settings\">\n"));
			assertFalse(html.contains("<HTML>"));
			// With the ALT attribute on, the hot spot's name is written as its ALT text.
			assertTrue(html.contains(" HREF=\"quay.html\" ALT=\"Quay\">"));
		} finally {
			settings.dispose();
			DBClientSideHTMLManager.instance().setMapTag(false);
			DBClientSideHTMLManager.instance().setAltAttribute(false);
			// Both flags are written off to data so that later generations in this run make full
			// pages without ALT.
			DBClientSideHTMLManager.instance().save();
		}
	}

	@Test
	public void helpOpensTheViewerAtTheMatchingTopic() {
		try {
			menuItem("General Help").doClick();
			assertTrue(controller.getHelpBroker().isDisplayed());
			// Each help item opens the viewer at its own topic id.
			assertEquals("maintitle", controller.getHelpBroker().getCurrentID().id);
			menuItem("Keys Help").doClick();
			assertEquals("menuhelpkeys", controller.getHelpBroker().getCurrentID().id);
		} finally {
			// The viewer is hidden again so later tests do not start with it showing.
			controller.getHelpBroker().setDisplayed(false);
		}
	}

	@Test
	public void productInformationShowsTitleSubtitleLogoAndContact() throws Exception {
		final String[] title = new String[1];
		final boolean[] shown = new boolean[3];
		EditorFixture.Answer about = new EditorFixture.Answer(JProductInfo.class, ok()) {
			protected void answer(Window window) {
				title[0] = ((JProductInfo)window).getTitle();
				shown[0] = find(window, JLabel.class, "A FreeWare Image Map Editor for Java") != null;
				shown[1] = find(window, JLabel.class, "Contact:") != null;
				// The logo is the label with empty text; it must carry an icon.
				Object logo = find(window, JLabel.class, "");
				shown[2] = logo != null && ((JLabel)logo).getIcon() != null;
			}
		};
		// F10 pressed in the main window, where the menu bar has a binding of its own for it
		JRootPane root = controller.getFrame().getRootPane();
		root.dispatchEvent(new KeyEvent(root, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F10,
			KeyEvent.CHAR_UNDEFINED));
		about.done();
		assertEquals("Product Information", title[0]);
		assertTrue(shown[0]);
		assertTrue(shown[1]);
		assertTrue(shown[2]);
	}
}
