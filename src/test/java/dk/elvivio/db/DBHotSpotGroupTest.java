/*
 * The hot spot group's file beside the image: what a save writes loads back whole, properties
 * and UID counter included, its hot spots still reporting changes to it; a save that cannot
 * write and a missing file fail; remove takes one hot spot by its UID.
 */
package dk.elvivio.db;

import dk.elvivio.hotedit.util.PropertyItem;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class DBHotSpotGroupTest {
	/**
	 * Each test gets a fresh folder, so the group file written beside "Map.gif" starts from
	 * nothing.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Builds a rectangle with fixed corners, takes its UID from the group's counter and gives it
	 * an "Html HREF" property before adding it to the group.
	 */
	private DBHotSpotItem item(DBHotSpotGroup group, String name, String href) {
		DBHotSpotItem item = new DBHotSpotItem("RECT", name, new int[] {1, 2, 3, 4}, "about " + name, true);
		// Each call takes the counter's value and advances it: "Gate" gets 1, "Tower" 2, and the
		// counter then stands at 3, which is what the checks after loading expect.
		item.setUID(group.getUID());
		PropertyItem property = new PropertyItem();
		property.setName("Html HREF");
		property.setValue(href);
		item.addAttribute(property);
		group.add(item);
		return item;
	}

	@Test
	public void aSavedGroupLoadsBackWithItsHotSpotsPropertiesAndUidCounter() {
		// Only the path of "Map.gif" is used: the image itself is never written, and the group
		// file is placed by that path.
		String image = new File(folder.getRoot(), "Map.gif").getPath();
		DBHotSpotGroup group = new DBHotSpotGroup();
		group.setFileName(image);
		group.setName("Map");
		group.setDescription("The old town");
		item(group, "Gate", "gate.html");
		item(group, "Tower", "tower.html");
		group.save();

		DBHotSpotGroup read = new DBHotSpotGroup();
		read.setFileName(image);
		// Zero from load means success; the missing file in the next test gives 41.
		assertEquals(0, read.load());
		assertEquals("Map", read.name());
		assertEquals("The old town", read.description());
		assertEquals(2, read.size());
		assertEquals("about Tower", read.item("Tower").description());
		assertArrayEquals(new int[] {1, 2, 3, 4}, read.item("Tower").value());
		assertEquals("tower.html", read.item("Tower").getAttribute("Html HREF"));
		assertEquals(2, read.item("Tower").getUID());
		// The counter comes back at 3, so a hot spot added after loading would not reuse UID 1 or
		// 2.
		assertEquals(3, read.getUID());
		// A one-element array lets the anonymous observer hand back the value it gets, since it
		// can only read final locals.
		final Object[] changed = new Object[1];
		read.addObserver(new Observer() {
			public void update(Observable group, Object what) {
				changed[0] = what;
			}
		});
		read.item("Tower").setDescription("The tower");
		// The edited hot spot reports "Item" to the group's observers, which shows that hot spots
		// made by load are wired to their group.
		assertEquals("Item", changed[0]);
	}

	@Test
	public void aGroupWithNoFileFailsToLoadAndOneInNoFolderToSave() {
		DBHotSpotGroup group = new DBHotSpotGroup();
		group.setFileName(new File(folder.getRoot(), "None.gif").getPath());
		assertEquals(41, group.load());
		// The folder "None" is never created, so save cannot write the file and returns false
		// instead of throwing.
		group.setFileName(new File(folder.getRoot(), "None/Map.gif").getPath());
		assertFalse(group.save());
	}

	@Test
	public void removeTakesOnlyTheHotSpotWithTheUid() {
		DBHotSpotGroup group = new DBHotSpotGroup();
		item(group, "a", "");
		DBHotSpotItem b = item(group, "b", "");
		item(group, "c", "");
		// The three UIDs come from the helper's counter, so "b" has the second one and only it is
		// removed.
		group.remove(b.getUID());
		assertEquals(2, group.size());
		assertNull(group.item("b"));
		// "c" moves from index 2 to 1, keeping the order of the remaining hot spots.
		assertEquals("c", group.itemAt(1).name());
	}
}
