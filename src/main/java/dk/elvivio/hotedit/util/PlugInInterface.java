/*
 * Contract for a plug-in: a name, a description, its menu, a menu refresh hook and its attributes.
 */
package dk.elvivio.hotedit.util;

import java.util.Hashtable;

import javax.swing.JMenu;

public interface PlugInInterface {
	public String toString();
	public String getDescription();
	public JMenu getMenu();
	public void updateMenu();
	public Hashtable getAttributes();
}
