/*
 * File name filter whose accept method returns false for every file.
 */
package dk.elvivio.util;

import java.io.File;
import java.io.FilenameFilter;

public class ImageFileNameFilter implements FilenameFilter {
	public boolean accept(File dir, String name) {
		return false;
	}
}
