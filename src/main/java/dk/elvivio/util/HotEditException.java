/*
 * Checked exception subtype of DefaultException, built with or without a message.
 */
package dk.elvivio.util;

public class HotEditException extends DefaultException {
	
	public HotEditException() {
		super();
	}
	
	public HotEditException(String m) {
		super(m);
	}
}
