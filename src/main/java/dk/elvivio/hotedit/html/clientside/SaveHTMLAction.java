/*
 * Writes the current hotspot group's composed HTML to a .html file beside the group's image file,
 * then saves the group. The group is fetched when the action runs, and a message is shown instead
 * if there is none. The HTML is first built in memory with HTMLCompositor, then printed to the
 * file.
 */
package dk.elvivio.hotedit.html.clientside;

import dk.elvivio.db.DBHotSpotGroup;
import dk.elvivio.hotedit.html.clientside.util.HTMLCompositor;
import dk.elvivio.hotedit.util.HotEditPlugIn;
import dk.elvivio.util.Service;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
* Menuaction which generates the HTML and saves the
* file in the same directory as the graphical imagefile
*/
public class SaveHTMLAction extends AbstractAction {

    public void actionPerformed(ActionEvent e) {

        // Check for group
        DBHotSpotGroup dbhotspotgroup = HotEditPlugIn.getHotSpotGroup();
        if (dbhotspotgroup == null) {
            JOptionPane.showMessageDialog(HotEditPlugIn.getFrame(), HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "SaveHTMLAction_NoGroup"), HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "Common_InformationMessage"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Do generate and save it
        // Create an outputstream which can be used for generating the HTML text
        ByteArrayOutputStream byte_os = new ByteArrayOutputStream();

        // Compose the HTML
        HTMLCompositor composit = new HTMLCompositor();
        composit.compose(byte_os, dbhotspotgroup);

        // Retrive HTML file name
        OutputStream fos = null;
        // Example with fileName "/Maps/Tour.gif" and separator "/": region_name is "Tour.gif",
        // href_file_name is "tour.html" and href_file, the file opened, is "/Maps/tour.html".
        // The extension goes from the last dot on, as in the map's name. With no separator,
        // lastIndexOf returns -1, so region_name is the whole name and the directory prefix is
        // empty.
        String region_name = dbhotspotgroup.fileName().substring(dbhotspotgroup.fileName().lastIndexOf(Service.fileSeparator()) + 1, dbhotspotgroup.fileName().length());
        String href_file_name = (new StringBuffer(DBHotSpotGroup.stem(region_name).toLowerCase())).append(".html").toString();
        String href_file = (new StringBuffer(dbhotspotgroup.fileName().substring(0, dbhotspotgroup.fileName().lastIndexOf(Service.fileSeparator()) + 1))).append(href_file_name).toString();

        // and open the stream
        try {
            // Only the file's name is lower-cased. If opening fails, the reason is shown and the
            // group is not saved.
            fos = new FileOutputStream(href_file);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(HotEditPlugIn.getFrame(), ex.getMessage(), HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "Common_InformationMessage"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        PrintWriter pw = new PrintWriter(fos);

        // Both byte_os.toString and PrintWriter use the platform's default charset.
        pw.print(byte_os.toString());

        pw.close();

        // The group is saved only after the HTML file has been written and closed.
        dbhotspotgroup.save();

        try { byte_os.close(); } catch (IOException e_io) {}
    }

}
