/*
 * Lets the user rename the active window's hot spot group through a text-field dialog, titled and
 * prompted from the ImageNameActionL bundles, once setup has supplied the controller.
 */
package dk.elvivio.hotedit.edit;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.gui.DefaultAction;
import dk.elvivio.jfc.JTextFieldDialog;

import java.awt.event.ActionEvent;

public class ImageNameAction extends DefaultAction {

  public void setup(HotEditAction controller) {
    setMainController(controller);
  }

  public ImageNameAction() {
  }

  public void actionPerformed(ActionEvent event) {
    // With no active window there is no group to rename, so the action returns without opening the
    // dialog.
    if(getMainController().getActiveWindow()==null) return;
    JTextFieldDialog dialog = new JTextFieldDialog(getMainController().getFrame(),
                                                  getResource("dk.elvivio.hotedit.edit.ImageNameActionL","JEditImageNameAction_Edit"),
                                                  getResource("dk.elvivio.hotedit.edit.ImageNameActionL","JEditImageNameAction_Enter"),
                                                  true);
    dialog.setText(getMainController().getActiveWindow().hotSpotGroup.name());
    dialog.center();
    dialog.setVisible(true);
    // The group's name changes only when the dialog's command equals the localized OK label; any
    // other way of closing keeps the old name.
    if (dialog.getCommand().equals(DBHotEditManager.instance().common("Common_OK"))) {
      getMainController().getActiveWindow().hotSpotGroup.setName(dialog.getText());
    }
    dialog.dispose();
    dialog = null;
  }
}
