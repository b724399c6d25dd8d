/*
 * Opens a new JHTMLTextAreaDialog, writes HTML from AdvHTMLCompositor into its pane's document,
 * centres the dialog and shows it. The shown text comes from AdvHTMLCompositor, whereas the
 * dialog's copy and save paths compose with HTMLCompositor.
 */
package dk.elvivio.hotedit.html.clientside;

import dk.elvivio.hotedit.html.clientside.util.AdvHTMLCompositor;
import dk.elvivio.hotedit.util.HotEditPlugIn;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.Document;

/**
* Menuaction which generates the HTML and shows the
* generated text in a dialog
*/
public class ShowHTMLAction extends AbstractAction {

    public void actionPerformed(ActionEvent e) {

        JHTMLTextAreaDialog showHTMLDlg =
            new JHTMLTextAreaDialog(
                HotEditPlugIn.getFrame(),
                HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "JShowHTMLAction_Title"),
                HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "JShowHTMLAction_Generated"),
                true,
                HotEditPlugIn.getHotSpotGroup()
            );

        // The HTML is composed straight into the pane's Document instead of going through setText.
        // The group is looked up again, so both calls use the current group.
        Document doc = showHTMLDlg.textAreaControl.getDocument();
        AdvHTMLCompositor composit = new AdvHTMLCompositor();
        composit.compose(doc, HotEditPlugIn.getHotSpotGroup());

        // Centring comes after the constructor's setSize, so the 500x400 size is used for
        // placement.
        showHTMLDlg.center();
        showHTMLDlg.setVisible(true);
    }

}
