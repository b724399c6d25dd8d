/*
 * Adds a client-side HTML image-map feature to the editor. getMenu builds a menu whose show,
 * generate and settings items run ShowHTMLAction, SaveHTMLAction and HTMLSettingsAction, and it
 * keeps the items in fields. updateMenu must only run after getMenu, because it dereferences those
 * fields to enable show and generate only when a current hotspot group exists and has at least one
 * entry. getAttributes supplies one editable per-object text property under the key "href". All
 * visible text is looked up by key in the ClientSideHTMLPlugInL resource bundles.
 */
package dk.elvivio.hotedit.html.clientside;

import dk.elvivio.hotedit.html.clientside.settings.HTMLSettingsAction;
import dk.elvivio.hotedit.util.HotEditPlugIn;
import dk.elvivio.hotedit.util.PlugInInterface;
import dk.elvivio.hotedit.util.PropertyItem;

import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
* The Clientside HTML plugin.
* Adds a menu for showing, generating and configuring client side HTML
* image maps, and an HREF attribute that can be edited per object.
*/
public class ClientSideHTMLPlugIn implements PlugInInterface {

    // Fields
    private JMenuItem showHTML;

    /**
     * This field, showHTML and settingsHTML are assigned only in getMenu, so they stay null until
     * it runs. Each further call replaces the items that updateMenu toggles.
     */
    private JMenuItem generateHTML;

    private JMenuItem settingsHTML;

    /**
    * Return a name describing this plugin.
    * @return     a <code>String</code> describing this plugin.
    */
    public String toString() {
        // getAttributes also stamps this text on each PropertyItem as its plugin name, so changing
        // the resource value also changes that tag.
        return (new String(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "ClientSideHTMLPlugIn_ToString")));
    }

    /**
    * Return a description of this plugin.
    * @return     a <code>String</code> containing a description
    */
    public String getDescription() {
        return (new String(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "ClientSideHTMLPlugIn_DefaultPlugin")));
    }

    /**
    * Return a reference to a menu.
    * This menu will be added to the main menu when the plugin is selected in the datamodel.
    * @return     <code>JMenu</code> for this plugin
    */
    public JMenu getMenu() {

        // Main menu item
        JMenu html_main_menu =
            new JMenu(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "ClientSideHTMLPlugIn_MenuPlugIn"));

        // Show HTML
        showHTML =
            new JMenuItem(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "ClientSideHTMLPlugIn_MenuToolHTMLShow"));
        Action showHTMLAction = new ShowHTMLAction();
        showHTML.addActionListener(showHTMLAction);

        html_main_menu.add(showHTML);

        // Generate HTML
        generateHTML =
            new JMenuItem(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "ClientSideHTMLPlugIn_MenuToolHTMLGenerate"));
        Action saveHTMLAction = new SaveHTMLAction();
        generateHTML.addActionListener(saveHTMLAction);
        html_main_menu.add(generateHTML);

        // Settings
        settingsHTML =
            new JMenuItem(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "ClientSideHTMLPlugIn_MenuSettings"));
        // updateMenu never disables the settings item, so it stays usable even with no hotspot
        // group.
        HTMLSettingsAction settingsHTMLAction = new HTMLSettingsAction();
        settingsHTML.addActionListener(settingsHTMLAction);

        // Add settings item to menu
        html_main_menu.addSeparator();
        html_main_menu.add(settingsHTML);

        return (html_main_menu);

    }

    public void updateMenu() {

        // With no group, show and generate are disabled and the method stops before any size()
        // call, which would dereference null.
        if (HotEditPlugIn.getHotSpotGroup() == null) {
            showHTML.setEnabled(false);
            generateHTML.setEnabled(false);
            return;
        }

        showHTML.setEnabled(true);
        generateHTML.setEnabled(true);

        // A group with size 0 switches both items back off. A group of size 3 instead falls
        // through to the next check and keeps them on.
        if (HotEditPlugIn.getHotSpotGroup().size() == 0) {
            showHTML.setEnabled(false);
            generateHTML.setEnabled(false);
            return;
        }

        if (HotEditPlugIn.getHotSpotGroup().size() > 0) {
            showHTML.setEnabled(true);
            generateHTML.setEnabled(true);
        }

    }

    /**
    * Return a reference to a <code>Hashtable</code> containing attributes to
    * edit for this plugin.
    * @return     <code>Hashtable</code> with attributes.
    */
    public Hashtable getAttributes() {
        // A new table is built on every call. Its single entry starts with an empty value and
        // names its editor class by string.
        Hashtable tmp_hashtable = new Hashtable();
        PropertyItem property_item1 = new PropertyItem();
        property_item1.setPlugin(this.toString());
        property_item1.setValue("");
        // "Html HREF" is the label the user sees, while "href" below is the key that callers use
        // to find the property.
        property_item1.setName("Html HREF");
        property_item1.setEditor("dk.elvivio.hotedit.util.TextFieldEditor");
        tmp_hashtable.put("href", property_item1);
        return (tmp_hashtable);
    }

}
