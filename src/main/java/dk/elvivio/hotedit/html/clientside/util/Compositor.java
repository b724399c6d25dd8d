/*
 * Contract for writing generated output for a hot spot group into a byte buffer; AdvCompositor
 * offers the same compose call for a styled Swing document.
 */
package dk.elvivio.hotedit.html.clientside.util;

import dk.elvivio.db.DBHotSpotGroup;

import java.io.ByteArrayOutputStream;

/**
 *  <p>Title: Interface Compositor Interface</p>
 * <p>Description: Is an interface for objects that want to implement
 * a way of collecting the information and presenting it as defined html.</p>
 */

public interface Compositor {

    public void compose(ByteArrayOutputStream byteOut, DBHotSpotGroup group);

}
