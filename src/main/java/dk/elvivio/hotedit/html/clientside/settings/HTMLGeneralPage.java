/*
 * Settings tab with two check boxes that mirror the shared manager's map-only and alt-attribute
 * flags. The constructor copies the stored flags into the boxes. save() copies the boxes back into
 * the manager and writes the file, so nothing is stored until it is called. The static helper
 * places each component in a grid cell of a GridBagLayout panel.
 */
package dk.elvivio.hotedit.html.clientside.settings;

import dk.elvivio.hotedit.html.clientside.db.DBClientSideHTMLManager;
import dk.elvivio.hotedit.util.HotEditPlugIn;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class HTMLGeneralPage extends JPanel {

    JCheckBox mapCheckBox;
    JCheckBox altCheckBox;

    public HTMLGeneralPage() {

        this.setLayout(new BorderLayout());
        this.setBackground(Color.lightGray);

        this.setBorder(BorderFactory.createTitledBorder(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "HTMLGeneralPage_Include")));

        JPanel pane = new JPanel(new GridBagLayout());

        mapCheckBox = new JCheckBox(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "HTMLGeneralPage_GenerateMapOnly"));
        addComponent(pane, mapCheckBox, 0, 0);

        altCheckBox = new JCheckBox(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "HTMLGeneralPage_AltTagInArea"));
        addComponent(pane, altCheckBox, 0, 1);

        // Adding the grid at the north edge keeps it at its preferred height at the top instead of
        // stretching it over the whole tab.
        add("North", pane);

        // The boxes show the values held when the page is built, and later changes elsewhere do
        // not update them.
        mapCheckBox.setSelected(DBClientSideHTMLManager.instance().getMapTag());
        altCheckBox.setSelected(DBClientSideHTMLManager.instance().getAltAttribute());

    }

    /**
     * Will save the changes made in the options pane to the data base.
     */
    public void save() {

        DBClientSideHTMLManager.instance().setMapTag(mapCheckBox.isSelected());
        DBClientSideHTMLManager.instance().setAltAttribute(altCheckBox.isSelected());
        // Both setters run before save(), so the file always receives the two flags together.
        DBClientSideHTMLManager.instance().save();

    }

    //Utility, that will set the positiosn in the panel.
    static public void addComponent(JPanel panel,Component component, int x, int y) {

        // The panel must already use a GridBagLayout, or this cast throws ClassCastException. With
        // x 0 and y 0, then x 0 and y 1, the two boxes are stacked in one column, each stretched
        // across and padded by 5 pixels.
        GridBagLayout grid = (GridBagLayout) panel.getLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridx = x;
        gbc.gridy = y;
        grid.setConstraints(component,gbc);
        panel.add(component);

   }


}
