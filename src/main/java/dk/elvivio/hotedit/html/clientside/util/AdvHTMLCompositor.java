/*
 * Writes client-side image map HTML for a hot spot group into a styled Swing document, with fixed
 * markup in black and the variable parts in red, such as names, coordinates and links. compose
 * runs generateMap for the map itself. Unless the shared manager's map-only flag is set, compose
 * also wraps the map in a page with a head and an IMG tag that uses the map. generateMap writes
 * one AREA per POLY, RECT or CIRCLE item, and then a default area. Both methods read the manager's
 * flags at call time, so a saved change applies to the next composition. Nearly every insertion is
 * appended at the document's current end, so call order is output order.
 */
package dk.elvivio.hotedit.html.clientside.util;

import dk.elvivio.db.DBHotSpotGroup;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.hotedit.html.clientside.db.DBClientSideHTMLManager;
import dk.elvivio.hotedit.util.HotEditPlugIn;
import dk.elvivio.util.Service;

import java.awt.Color;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class AdvHTMLCompositor implements AdvCompositor {

    /**
     * Each coloured style below starts as a copy of this black style, so it differs only in
     * foreground colour.
     */
    private SimpleAttributeSet defaultStyle = new SimpleAttributeSet();
    private SimpleAttributeSet redStyle;
    private SimpleAttributeSet blueStyle;
    private SimpleAttributeSet greenStyle;

    /*
    Construcotr creates some items and assigns text with specific colours.
     */
    public AdvHTMLCompositor() {

        StyleConstants.setForeground(defaultStyle,Color.black);

        redStyle = new SimpleAttributeSet(defaultStyle);
        StyleConstants.setForeground(redStyle,Color.red);

        blueStyle = new SimpleAttributeSet(defaultStyle);
        StyleConstants.setForeground(blueStyle,Color.blue);

        greenStyle = new SimpleAttributeSet(defaultStyle);
        StyleConstants.setForeground(greenStyle,Color.green);

    }

    /**
     * This method takes in a document which normally would be the hidden browser
     * component contents that might be seen when printing it, and then composes
     * the document with information from the data base.
     * @param document Normally this would be the hidden text area or text pane.
     * @param group Normally this would be the hotspotgroup that holds the designer data for the image.
     */
    public void compose(Document document, DBHotSpotGroup group) {

        // The document must be a DefaultStyledDocument, or this cast throws ClassCastException.
        DefaultStyledDocument doc = (DefaultStyledDocument) document;

        // An empty group produces no output at all, not even the page wrapper.
        if (group.size() == 0) return;

        // Takes the text after the last separator that Service.fileSeparator() returns. With "/"
        // as the separator, "pics/map.gif" gives "map.gif". A name without a separator gives
        // lastIndexOf -1, so the whole name is kept.
        String filePart = group.fileName().substring(group.fileName().lastIndexOf(Service.fileSeparator()) + 1, group.fileName().length());
        // Drops the extension from the last dot on: "map.gif" and "map.jpeg" give "map". A file
        // part with no dot stays whole.
        String imageName = DBHotSpotGroup.stem(filePart);

        //Before generating the map, generate some extra information.
        if (!DBClientSideHTMLManager.instance().getMapTag()) {

            // Any BadLocationException from this block is discarded, leaving whatever was inserted
            // before it.
            try {

            //Build up the html information.
            doc.insertString(doc.getStartPosition().getOffset(), "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 3.2 Final//EN\">\n", defaultStyle);
            // The doctype line was inserted at the document's start offset and everything else is
            // appended at the end, so text already in the document ends up between the doctype and
            // this line.
            doc.insertString(doc.getLength(), "<HTML>\n", defaultStyle);

            doc.insertString(doc.getLength(), "<HEAD>\n", defaultStyle);
            doc.insertString(doc.getLength(), "  <TITLE>", defaultStyle);

            // The title is the image name padded with a space on each side and shown in red.
            doc.insertString(doc.getLength(), " " + imageName + " ", redStyle);

            doc.insertString(doc.getLength(), "</TITLE>\n", defaultStyle);

            doc.insertString(doc.getLength(), "  <META NAME=\"Generator\" \n", defaultStyle);
            doc.insertString(doc.getLength(), "        CONTENT=\"HotEdit v" + HotEditPlugIn.getHotEditVersion() + "\">\n", defaultStyle);
            doc.insertString(doc.getLength(), "</HEAD>\n\n", defaultStyle);
            doc.insertString(doc.getLength(), "<BODY>\n", defaultStyle);

            } catch (BadLocationException ex) {}

        }

        // The map is written whatever the flag says; the flag only decides whether the page parts
        // appear around it.
        generateMap(doc,group);

        //After generating the map, close the html information.
        if (!DBClientSideHTMLManager.instance().getMapTag()) {

            try {

            //Build up the html information.
            doc.insertString(doc.getLength(), "<CENTER>\n", defaultStyle);

            doc.insertString(doc.getLength(), "<IMG SRC=", defaultStyle);
            // The source is the image's own file name, extension and case kept, without the
            // folder part.
            doc.insertString(doc.getLength(), "\"" + filePart + "\"", redStyle);

            doc.insertString(doc.getLength(), " USEMAP=", defaultStyle);
            // "#" plus the image name points at the MAP NAME that generateMap writes, so
            // the two must derive the name the same way.
            doc.insertString(doc.getLength(), "\"#" + imageName + "\"", redStyle);

            doc.insertString(doc.getLength(), ">\n", defaultStyle);

            doc.insertString(doc.getLength(), "</CENTER>\n", defaultStyle);

            doc.insertString(doc.getLength(), "\n</BODY>\n", defaultStyle);
            doc.insertString(doc.getLength(), "</HTML>\n", defaultStyle);

            } catch (BadLocationException ex) {}

        }

    }


    /**
     * Appends a map named after the image file, one AREA per item, then a default area. It repeats
     * the name derivation from compose so it can also be called alone.
     */
    public void generateMap(DefaultStyledDocument doc, DBHotSpotGroup group) {

        String filePart = group.fileName().substring(group.fileName().lastIndexOf(Service.fileSeparator()) + 1, group.fileName().length());
        String imageName = DBHotSpotGroup.stem(filePart);

        try {

            doc.insertString(doc.getLength(), "<MAP NAME=", defaultStyle);

            doc.insertString(doc.getLength(), "\"", redStyle);
            doc.insertString(doc.getLength(), imageName, redStyle);
            doc.insertString(doc.getLength(), "\"", redStyle);

            doc.insertString(doc.getLength(), ">\n", defaultStyle);

            // Items are written in group order, and an item whose type is not exactly "POLY",
            // "RECT" or "CIRCLE" produces no line.
            for (int i = 0; i < group.size(); ++i) {

                DBHotSpotItem tempItem = group.itemAt(i);

                if (tempItem.type().equals("POLY")) {

                    doc.insertString(doc.getLength(), "<AREA SHAPE=POLY COORDS=", defaultStyle);

                    // A POLY value is a flat list of x,y pairs. The first pair is written here and
                    // the loop adds the rest from index 2. For example, {10,20,30,40,50,60} gives
                    // "10,20,30,40,50,60". The array needs an even length of at least 2, or the j
                    // + 1 read goes out of bounds.
                    doc.insertString(doc.getLength(), "\"" + tempItem.value()[0], redStyle);
                    doc.insertString(doc.getLength(), "," + tempItem.value()[1], redStyle);

                    for (int j = 2; j < tempItem.value().length; j = j + 2) {

                        doc.insertString(doc.getLength(), "," + tempItem.value()[j], redStyle);
                        doc.insertString(doc.getLength(), "," + tempItem.value()[j + 1], redStyle);

                    }

                    doc.insertString(doc.getLength(), "\"", redStyle);

                    doc.insertString(doc.getLength(), " HREF=", defaultStyle);
                    doc.insertString(doc.getLength(), "\"" + tempItem.getAttribute("Html HREF") + "\"", redStyle);

                    // ALT is written only when the manager's flag is set, and its text is the
                    // item's name.
                    if (DBClientSideHTMLManager.instance().getAltAttribute()) {

                        doc.insertString(doc.getLength(), " ALT=", defaultStyle);
                        doc.insertString(doc.getLength(), "\"" + tempItem.name() + "\"", redStyle);

                    }

                    doc.insertString(doc.getLength(), ">\n", defaultStyle);

                }

                if (tempItem.type().equals("RECT")) {

                    doc.insertString(doc.getLength(), "<AREA SHAPE=RECT COORDS=", defaultStyle);

                    // A RECT value holds two corners, x1,y1 and x2,y2, in any order. The four
                    // checks below write them as left, top, right, bottom.
                    doc.insertString(doc.getLength(), "\"", redStyle);

                    // Second corner below and to the right: for example, {10,20,50,80} is written
                    // as is, "10,20,50,80".
                    if (tempItem.value()[2] > tempItem.value()[0] && tempItem.value()[3] > tempItem.value()[1]) {

                        doc.insertString(doc.getLength(), String.valueOf(tempItem.value()[0]), redStyle);
                        doc.insertString(doc.getLength(), "," + tempItem.value()[1], redStyle);

                        doc.insertString(doc.getLength(), "," + tempItem.value()[2], redStyle);
                        doc.insertString(doc.getLength(), "," + tempItem.value()[3], redStyle);

                    }

                    // Second corner above and to the left: {50,80,10,20} swaps both pairs and
                    // gives "10,20,50,80".
                    if (tempItem.value()[2] < tempItem.value()[0] && tempItem.value()[3] < tempItem.value()[1]) {

                        doc.insertString(doc.getLength(), String.valueOf(tempItem.value()[2]), redStyle);
                        doc.insertString(doc.getLength(), "," + tempItem.value()[3], redStyle);

                        doc.insertString(doc.getLength(), "," + tempItem.value()[0], redStyle);
                        doc.insertString(doc.getLength(), "," + tempItem.value()[1], redStyle);

                    }

                    // Second corner below and to the left: {50,20,10,80} takes x from the second
                    // corner and y from the first, giving "10,20,50,80".
                    if (tempItem.value()[2] <= tempItem.value()[0] && tempItem.value()[3] >= tempItem.value()[1]) {

                        doc.insertString(doc.getLength(), String.valueOf(tempItem.value()[2]), redStyle);
                        doc.insertString(doc.getLength(), "," + tempItem.value()[1], redStyle);


                        doc.insertString(doc.getLength(), "," + tempItem.value()[0], redStyle);
                        doc.insertString(doc.getLength(), "," + tempItem.value()[3], redStyle);

                    }

                    // Second corner above and to the right: {10,80,50,20} gives "10,20,50,80". Two
                    // equal corners match the branch above as well, so this one is its else.
                    else if (tempItem.value()[2] >= tempItem.value()[0] && tempItem.value()[3] <= tempItem.value()[1]) {

                        doc.insertString(doc.getLength(), String.valueOf(tempItem.value()[0]), redStyle);
                        doc.insertString(doc.getLength(), "," + tempItem.value()[3], redStyle);


                        doc.insertString(doc.getLength(), "," + tempItem.value()[2], redStyle);
                        doc.insertString(doc.getLength(), "," + tempItem.value()[1], redStyle);

                    }

                    doc.insertString(doc.getLength(), "\"", redStyle);

                    doc.insertString(doc.getLength(), " HREF=", defaultStyle);
                    doc.insertString(doc.getLength(), "\"" + tempItem.getAttribute("Html HREF") + "\"", redStyle);

                    if (DBClientSideHTMLManager.instance().getAltAttribute()) {

                        doc.insertString(doc.getLength(), " ALT=", defaultStyle);
                        doc.insertString(doc.getLength(), "\"" + tempItem.name() + "\"", redStyle);

                    }

                    doc.insertString(doc.getLength(), ">\n", defaultStyle);

                }

                if (tempItem.type().equals("CIRCLE")) {

                    doc.insertString(doc.getLength(), "<AREA SHAPE=CIRCLE COORDS=", defaultStyle);

                    doc.insertString(doc.getLength(), "\"", redStyle);

                    // The first point is the centre and is written as is.
                    doc.insertString(doc.getLength(), String.valueOf(tempItem.value()[0]), redStyle);
                    doc.insertString(doc.getLength(), "," + tempItem.value()[1], redStyle);

                    // The radius is the distance from the centre (value 0,1) to the second point
                    // (value 2,3), rounded to the nearest whole number. For example, centre
                    // 100,100 and point 103,104 give sqrt(9 + 16) = 5.
                    int radius = (int) Math.round(Math.sqrt(Math.pow((tempItem.value()[2] - tempItem.value()[0]), 2) +
                                                        Math.pow((tempItem.value()[3] - tempItem.value()[1]), 2)));

                    doc.insertString(doc.getLength(), "," + String.valueOf(radius), redStyle);

                    doc.insertString(doc.getLength(), "\"", redStyle);

                    doc.insertString(doc.getLength(), " HREF=", defaultStyle);
                    doc.insertString(doc.getLength(), "\"" + tempItem.getAttribute("Html HREF") + "\"", redStyle);

                    if (DBClientSideHTMLManager.instance().getAltAttribute()) {

                        doc.insertString(doc.getLength(), " ALT=", defaultStyle);
                        doc.insertString(doc.getLength(), "\"" + tempItem.name() + "\"", redStyle);

                    }

                    doc.insertString(doc.getLength(), ">\n", defaultStyle);

                }

            }

            // Written after all items, so the rest of the image is given an area with no link.
            doc.insertString(doc.getLength(), "<AREA SHAPE=default NOHREF>\n", defaultStyle);

            doc.insertString(doc.getLength(), "</MAP>\n\n", defaultStyle);

        } catch (BadLocationException ex) {}

    }

}
