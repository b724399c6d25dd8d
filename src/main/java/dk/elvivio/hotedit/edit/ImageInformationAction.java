/*
 * Builds a text report on the active window's hot spot group and shows it in a text-area dialog.
 * The report lists the group's name, description and file name, followed by the image's width and
 * height. Headings come from the ImageInformationActionL bundles, and each value is indented by
 * eight spaces beneath its heading.
 */
package dk.elvivio.hotedit.edit;

import dk.elvivio.HotEditAction;
import dk.elvivio.gui.DefaultAction;
import dk.elvivio.jfc.JTextAreaDialog;

import java.awt.event.ActionEvent;
import java.util.StringTokenizer;

public class ImageInformationAction extends DefaultAction {
  public void setup(HotEditAction controller) {
    setMainController(controller);
  }
  public ImageInformationAction() {
  }
  public void actionPerformed(ActionEvent event) {
    if(getMainController().getActiveWindow()==null) return;
    String s = getResource("dk.elvivio.hotedit.edit.ImageInformationActionL","JImageInfoToolActionL_Name")+"\n";
    s += "        "+getMainController().getActiveWindow().hotSpotGroup.name() + "\n\n";
    s += getResource("dk.elvivio.hotedit.edit.ImageInformationActionL","JImageInfoToolActionL_Description")+"\n";
    // Splitting on newlines gives each description line its own indent; StringTokenizer treats
    // consecutive newlines as one, so blank lines drop out, and a, empty line, b becomes just the
    // two indented lines a and b.
    StringTokenizer st = new StringTokenizer(getMainController().getActiveWindow().hotSpotGroup.description(),"\n");
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      s += "        "+token + "\n";
    }
    // Every description line already ends in a newline, so these two leave two empty lines after
    // the block, one more than after the name or file.
    s += "\n"+"\n";
    s += getResource("dk.elvivio.hotedit.edit.ImageInformationActionL","JImageInfoToolActionL_File")+"\n";
    s += "        "+getMainController().getActiveWindow().hotSpotGroup.fileName() + "\n\n";
    s += getResource("dk.elvivio.hotedit.edit.ImageInformationActionL","JImageInfoToolActionL_Width")+"\n";
    s += "        "+getMainController().getActiveWindow().img.getWidth(getMainController().getActiveWindow().iframe) + "\n";
    s += getResource("dk.elvivio.hotedit.edit.ImageInformationActionL","JImageInfoToolActionL_Height")+"\n";
    s += "        "+getMainController().getActiveWindow().img.getHeight(getMainController().getActiveWindow().iframe) + "\n\n";

    JTextAreaDialog dialog = new JTextAreaDialog(getMainController().getFrame(),getResource("dk.elvivio.hotedit.edit.ImageInformationActionL","JImageInfoToolActionL_Title"),"",false);
    dialog.center();
    dialog.setText(s);
    dialog.setVisible(true);
    dialog.dispose();
    dialog = null;
  }
}
