/*
 * FileView for a JFileChooser that gives gif and jpg files icons taken from the controller. It
 * allows entering directories only. getIcon gets a lowercase extension from getExtension and
 * compares it with "gif" and "jpg". The name and description methods return null, which lets the
 * chooser fall back to its own default view for those values.
 */
package dk.elvivio.gui;

import dk.elvivio.HotEditAction;

import java.io.File;

import javax.swing.Icon;
import javax.swing.filechooser.FileView;

/**
 * GifJpgFileView will provide icons for gif and jpeg files.
 */

public class GifJpgFileView extends FileView {
	/**
	 * Source of the icon images; the no-argument constructor leaves it null.
	 */
	private HotEditAction controller = null;
	
	//-------------------------------------------------------------------------
	public GifJpgFileView(){
	}
	//-------------------------------------------------------------------------
	public GifJpgFileView(HotEditAction controller){
		this.controller=controller;
	}
	//-------------------------------------------------------------------------
	/*
	 * getDescription(File f) - return a text description of the file described
	 * by the specified File f. - placeholder, doesn't do anything yet.
	 */
	public String getDescription(File f) {
		// Returning null lets the chooser's default view supply the description.
		return null;
	}

	//-------------------------------------------------------------------------
	/*
	 * getExtension(File f) - return the extension of File name f.
	 */
	public String getExtension(File f) {
		if (f != null) {
			String filename = f.getName();
			int i = filename.lastIndexOf('.');
			// i > 0 rejects names whose only dot is the first character, and i < length-1 rejects
			// a trailing dot. So "Photo.JPG" gives "jpg", while ".profile", "a." and "noext" give
			// null.
			if (i > 0 && i < filename.length() - 1) {
				return filename.substring(i + 1).toLowerCase();
			}
		}
		return null;
	}

	//-------------------------------------------------------------------------
	/*
	 * getIcon(File f) - return an icon that represents a file with the
	 * extension gif or jpg.
	 */
	public Icon getIcon(File f) {
		Icon icon = null;
		
		String extension = getExtension(f);
		
		// Only the exact extensions gif and jpg get icons. "jpeg", "png", a null extension or no
		// controller leave icon null, so the chooser's default icon is used.
		if (controller == null) {
			return icon;
		}
		
		if ("gif".equals(extension)) {
			icon =controller.getImage("gificon");
		}
		
		if ("jpg".equals(extension)) {
			icon = controller.getImage("jpgicon");		
		}
		
		return icon;
	}
	
	//-------------------------------------------------------------------------
	/*
	 * getName(File f) - return the file name. - placeholder, doesn't do
	 * anything yet. [ Recall that Sometimes it is appropriate to display a more
	 * descriptive name of the file than its name on disk. For instance, an HTML
	 * browser might display the page title rather than the file name. ]
	 */
	public String getName(File f) {
		// Null leaves the displayed name to the chooser's default view.
		return null;
	}

	//-------------------------------------------------------------------------
	/*
	 * getTypeDescription(File f) - return a text description of the file type of
	 * the file described by File f. - placeholder, doesn't do anything yet. [
	 * Recall that Since both Windows and Motif include text descriptions of the
	 * file types, you should avoid putting a description of the file type in
	 * the text that is returned by getName]
	 */
	public String getTypeDescription(File f) {
		// Null leaves the type description to the chooser's default view.
		return null;
	}

	//-------------------------------------------------------------------------
	/*
	 * isTraversable is used by the JFileChooser to determine if a particular
	 * file can be entered - true for directories only.
	 */
	public Boolean isTraversable(File f) {
		Boolean traversable = Boolean.FALSE;
		// Anything that is not a directory, including plain files, returns FALSE.
		if (f.isDirectory()) {
			traversable = Boolean.TRUE;
		}
		return (traversable);
	}
}
