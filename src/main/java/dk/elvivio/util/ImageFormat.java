/*
 * Detects GIF and JPEG files by reading the first bytes of the named file and matching fixed ASCII
 * signatures; any I/O failure yields false.
 */
package dk.elvivio.util;

import java.io.FileInputStream;
import java.io.IOException;

public class ImageFormat {
	public boolean isGIF(String name) {
		boolean result = false;
		FileInputStream infile;
		byte[] header = new byte[3];
		
		try {
			// Create file input stream object
			
			infile = new FileInputStream(name);
			
			// Read the file header
			
			// If the file is shorter than three bytes, the unread header slots stay zero, so the
			// signature check fails.
			infile.read(header, 0, 3);
			
			// Check if the file is GIF (1. - 3. byte should be "GIF")
			
			if (header[0]=='G' && header[1]=='I' && header[2]=='F') {
				result = true;
			}
			
			// Close the file
			
			infile.close();
		} catch (IOException e) {
			result = false;
		}
		return result;
	}
	
	public boolean isJPG(String name) {
		boolean result = false;
		FileInputStream infile;
		byte[] header = new byte[10];
		
		try {
			// Create file input stream object
			
			infile = new FileInputStream(name);
			
			// Read the file header
			
			// Only JFIF-marked JPEGs match; the marker sits at offsets 6 to 9, after the start
			// marker, APP0 marker and segment length.
			infile.read(header, 0, 10);
			
			// Check if the file is JPEG (7. - 10. byte should be "JFIF")
			
			if (header[6]=='J' && header[7]=='F' && header[8]=='I' && header[9]=='F') {
				result = true;
			}
			
			// Close the file
			
			infile.close();
		} catch (IOException e) {
			result = false;
		}
		return result;
	}
}
