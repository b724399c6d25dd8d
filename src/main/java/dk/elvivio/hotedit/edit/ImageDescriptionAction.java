/*
 * Lets the user edit the description of the active window's hot spot group in a text-area dialog
 * whose title and prompt come from the ImageDescriptionActionL bundles. setup must supply the
 * controller before actionPerformed runs, because every step reads the frame and the active window
 * through it.
 */
package dk.elvivio.hotedit.edit;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.gui.DefaultAction;
import dk.elvivio.jfc.JTextAreaDialog;

import java.awt.event.ActionEvent;

public class ImageDescriptionAction extends DefaultAction {
  public void setup(HotEditAction controller) {
    setMainController(controller);
  }
  public ImageDescriptionAction() {
  }
  public void actionPerformed(ActionEvent event) {
    JTextAreaDialog dialog = new JTextAreaDialog(getMainController().getFrame(),
                                                  getResource("dk.elvivio.hotedit.edit.ImageDescriptionActionL","JShowImageDescriptionAction_Edit"),
                                                  getResource("dk.elvivio.hotedit.edit.ImageDescriptionActionL","JShowImageDescriptionAction_Enter"),
                                                  true);
    dialog.setText(getMainController().getActiveWindow().hotSpotGroup.description());
    dialog.center();
    dialog.setVisible(true);
    // The description is replaced only when the dialog reports the localized OK label as its
    // command; any other way of closing leaves it unchanged.
    if (dialog.getCommand().equals(DBHotEditManager.instance().common("Common_OK"))) {
      getMainController().getActiveWindow().hotSpotGroup.setDescription(dialog.getText());
    }
    dialog.dispose();
    dialog = null;
  }
}
