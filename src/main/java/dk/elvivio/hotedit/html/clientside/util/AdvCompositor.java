/*
 * Contract for writing generated markup for a hot spot group into a Swing text Document, as
 * opposed to the byte stream that Compositor takes.
 */
package dk.elvivio.hotedit.html.clientside.util;

import dk.elvivio.db.DBHotSpotGroup;

import javax.swing.text.Document;

/**
 * <p>Title: Advertancement Compositor Interface</p>
 * <p>Description: This interface works in parallell with the composition interface
 * in order to provide customization when passing information to the HiddenBrowser.</p>
 */


public interface AdvCompositor {

    public void compose(Document document, DBHotSpotGroup group);

}
