/*
 * Swing action that opens a new settings frame each time it fires, centred on the screen, passing
 * itself to the frame as the frame's controller.
 */
package dk.elvivio.hotedit.html.clientside.settings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class HTMLSettingsAction extends AbstractAction {

    //Reacts to the action to popup and show the settings frame.
    public void actionPerformed(ActionEvent evt) {

        HTMLSettingsFrame frame = new HTMLSettingsFrame(this);
        // Centring works at this point because the frame's constructor has already fixed its size.
        frame.center();
        frame.setVisible(true);
        frame = null;

    }

}
