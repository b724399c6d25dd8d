/*
 * Test helper: the one running editor that the job tests share, built as Main builds it; the
 * images they open; a thread that answers a modal dialog the way a user does; and, as main, the
 * child program that the quit tests end.
 */
package dk.elvivio;

import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.hotedit.gui.HotEditInternalAction;
import dk.elvivio.hotedit.util.PlugInInterface;
import dk.elvivio.hotedit.util.PropertyItem;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

public class EditorFixture {
	/**
	 * Built on first use and kept for every test of the run.
	 */
	private static HotEditAction controller = null;

	/** The running editor */
	public static synchronized HotEditAction controller() {
		if (controller == null) {
			controller = new HotEditAction();
		}
		return controller;
	}

	/** Writes a white 300x200 image, a GIF or a JFIF JPEG by the name's extension */
	public static File image(File dir, String name) throws IOException {
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 300, 200);
		g.dispose();
		File file = new File(dir, name);
		ImageIO.write(image, name.endsWith(".gif") ? "gif" : "jpg", file);
		return file;
	}

	/** Opens the image as a recent-file entry does and returns its window, now the active one */
	public static HotEditInternalAction open(File image) {
		controller().openFileAction.show(image.getPath());
		return controller().getWindow(image.getPath());
	}

	/** Adds a visible hot spot with the plug-in's Html HREF property to the window's group */
	public static DBHotSpotItem hotSpot(HotEditInternalAction window, String type, String name, int[] value, String href) {
		DBHotSpotItem item = new DBHotSpotItem(type, name, value, "", true);
		item.setUID(window.hotSpotGroup.getUID());
		PlugInInterface plugIn = (PlugInInterface)DBHotEditManager.instance().getPlugInList().elements().nextElement();
		PropertyItem property = (PropertyItem)plugIn.getAttributes().get("href");
		property.setValue(href);
		item.addAttribute(property);
		window.hotSpotGroup.add(item);
		// As the end of marking does, so the menus that need a hot spot are enabled
		controller().enableMenu();
		return item;
	}

	/** Sends one mouse event straight to the component; the popup trigger flag stays off, as X11 sets it on a release */
	public static void mouse(Component component, int id, int x, int y, int button) {
		component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), 0, x, y, 1, false, button));
	}

	/** A left click: press, release and click */
	public static void click(Component component, int x, int y) {
		mouse(component, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON1);
		mouse(component, MouseEvent.MOUSE_RELEASED, x, y, MouseEvent.BUTTON1);
		mouse(component, MouseEvent.MOUSE_CLICKED, x, y, MouseEvent.BUTTON1);
	}

	/** The first component of the type under the container, with the text given unless that is null */
	public static Component find(Component component, Class type, String text) {
		if (type.isInstance(component) && (text == null || text.equals(text(component)))) {
			return component;
		}
		Component[] children = component instanceof JMenu ? ((JMenu)component).getMenuComponents()
			: component instanceof Container ? ((Container)component).getComponents() : new Component[0];
		for (int i = 0; i < children.length; i++) {
			Component found = find(children[i], type, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The label of a button, a menu item or a label */
	private static String text(Component component) {
		if (component instanceof AbstractButton) return ((AbstractButton)component).getText();
		if (component instanceof Button) return ((Button)component).getLabel();
		if (component instanceof JLabel) return ((JLabel)component).getText();
		return null;
	}

	/** The menu item with the label, anywhere in the main window's menus */
	public static JMenuItem menuItem(String label) {
		return (JMenuItem)find(controller().getFrame().getJMenuBar(), JMenuItem.class, label);
	}

	/** The showing window that is of the type or holds a component of it, or null */
	public static Window showing(Class type) {
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++) {
			if (windows[i].isShowing() && find(windows[i], type, null) != null) {
				return windows[i];
			}
		}
		return null;
	}

	/** Presses the button with the label in the window, Swing or AWT, as a click does */
	public static void press(Window window, String label) {
		Component button = find(window, AbstractButton.class, label);
		if (button != null) {
			((AbstractButton)button).doClick();
			return;
		}
		Button awtButton = (Button)find(window, Button.class, label);
		ActionListener[] listeners = awtButton.getActionListeners();
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].actionPerformed(new ActionEvent(awtButton, ActionEvent.ACTION_PERFORMED, awtButton.getActionCommand()));
		}
	}

	/**
	 * Waits in its own thread for a showing window of a type, lets answer act in it, then presses
	 * the named button (none when null), on the event thread. Start it before the action that
	 * opens the dialog, and call done after it.
	 */
	public static class Answer extends Thread {
		private Class type;
		private String button;
		private Throwable failure = null;
		/** The window answered */
		public Window window = null;

		public Answer(Class type, String button) {
			this.type = type;
			this.button = button;
			setDaemon(true);
			start();
		}

		/** What the user does in the window before the button is pressed */
		protected void answer(Window window) throws Exception {
		}

		public void run() {
			try {
				long end = System.currentTimeMillis() + 20000;
				while ((window = showing(type)) == null) {
					if (System.currentTimeMillis() > end) throw new AssertionError("no window with a " + type.getName());
					sleep(50);
				}
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						try {
							answer(window);
							if (button != null) press(window, button);
						} catch (Throwable t) {
							failure = t;
						}
					}
				});
			} catch (Throwable t) {
				failure = t;
			}
		}

		/** Waits for the answer and passes on what failed in it */
		public Window done() throws InterruptedException {
			join(30000);
			if (failure != null) throw new AssertionError(failure);
			return window;
		}
	}

	/** Starts a child JVM on the test class path, in this working directory, running the class's main */
	public static Process child(Class main, String[] args) throws IOException {
		String[] command = new String[4 + args.length];
		command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		command[3] = main.getName();
		System.arraycopy(args, 0, command, 4, args.length);
		return new ProcessBuilder(command).inheritIO().start();
	}

	/** Runs main below in a child JVM and returns its exit code */
	public static int quitInChild(String how, File image) throws Exception {
		Process child = child(EditorFixture.class, new String[] {how, image.getPath()});
		if (!child.waitFor(60, TimeUnit.SECONDS)) {
			child.destroyForcibly();
			throw new AssertionError("the child did not quit");
		}
		return child.exitValue();
	}

	/**
	 * The child: opens the image, places the main window at 20,30 sized 640x480, renames the
	 * group, then quits through the action of F3 ("quit") or of F4 ("savequit").
	 */
	public static void main(String[] args) {
		HotEditInternalAction window = open(new File(args[1]));
		controller().getFrame().setBounds(20, 30, 640, 480);
		window.hotSpotGroup.setName("Saved on quit");
		if (args[0].equals("quit")) {
			controller().quitAction.actionPerformed(null);
		} else {
			controller().saveQuitFileAction.actionPerformed(null);
		}
	}
}
