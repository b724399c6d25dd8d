/*
 * FileFilter for a JFileChooser that shows directories and gif and jpg files. The extension rule
 * is the one GifJpgFileView gives its icons by, and the description is read from the
 * HotEditActionL bundles.
 */
package dk.elvivio.gui;

import dk.elvivio.db.DBHotEditManager;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class GifJpgFileFilter extends FileFilter {
	/**
	 * Supplies the lowercase extension of a file.
	 */
	private GifJpgFileView fileView = new GifJpgFileView();

	//-------------------------------------------------------------------------
	/*
	 * accept(File f) - true for directories and for files ending in gif or jpg.
	 */
	public boolean accept(File f) {
		String extension = fileView.getExtension(f);
		return f.isDirectory() || "gif".equals(extension) || "jpg".equals(extension);
	}

	//-------------------------------------------------------------------------
	/*
	 * getDescription() - the text shown in the chooser's list of filters.
	 */
	public String getDescription() {
		return DBHotEditManager.instance().getResource("dk.elvivio.HotEditActionL", "JHotEdit_Gif") + ", "
			+ DBHotEditManager.instance().getResource("dk.elvivio.HotEditActionL", "JHotEdit_Jpg");
	}
}
