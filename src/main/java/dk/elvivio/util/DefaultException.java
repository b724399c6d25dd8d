/*
 * Checked exception base that carries an optional message; HotEditException extends it.
 */
package dk.elvivio.util;

public class DefaultException extends Exception {
	public DefaultException() {
		super();
	}
	
	public DefaultException(String m) {
		super(m);
	}
}
