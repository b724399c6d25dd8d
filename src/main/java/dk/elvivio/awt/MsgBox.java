/*
 * Shows a message in a small standalone window with a single OK button. The OK label comes from
 * the shared common bundle, and the title comes from the MsgBoxL bundle for the manager's language
 * and country. show puts the text in the label, makes the window visible and gives the OK button
 * focus. Clicking OK, pressing Enter or Escape on the button, or closing the window each hide and
 * dispose it.
 */
package dk.elvivio.awt;

import dk.elvivio.db.DBHotEditManager;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MsgBox extends java.awt.Frame implements ActionListener, KeyListener {

    Panel messagePanel;
    Panel buttonPanel;
    protected java.awt.Button okButton;
    java.awt.Label messageLabel;
    java.awt.Frame parent;

    /**
     * Loaded in an instance initializer, which runs before the constructor body, so the title and
     * default label set there can already read it.
     */
    private ResourceBundle resource;
    { try { resource = ResourceBundle.getBundle("dk.elvivio.awt.MsgBoxL",
                      new Locale(DBHotEditManager.instance().getLanguage(),DBHotEditManager.instance().getCountry()));
         } catch(MissingResourceException mre) {}
    }

    public MsgBox(Frame parent) {
        this.setTitle(parent.getTitle()+" - "+resource.getString("MsgBoxL_Title"));
        this.parent = parent;
        // Needed so processWindowEvent receives window-closing events without a registered
        // WindowListener.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        this.setBackground(Color.lightGray);
        this.setLayout(new java.awt.BorderLayout());

        okButton = new java.awt.Button(DBHotEditManager.instance().common("Common_OK"));
        okButton.addActionListener(this);
        // Key presses are heard only while the button has focus, which show requests.
        okButton.addKeyListener(this);

        messageLabel = new Label(resource.getString("MsgBoxL_UnknownMessage"));

        messagePanel = new Panel();
        messagePanel.setLayout(new java.awt.FlowLayout());
        messagePanel.add(messageLabel);

        buttonPanel = new Panel();
        buttonPanel.setLayout(new java.awt.FlowLayout());
        buttonPanel.add(okButton);

        this.add("North", messagePanel);
        this.add("South", buttonPanel);

        this.setSize(400,100);

        //Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // For a 1920 by 1080 screen the 400 by 100 window lands at (760, 490).
        this.setLocation((screenSize.width - this.getSize().width) / 2, (screenSize.height - this.getSize().height) / 2);
    }

    public void actionPerformed(ActionEvent ae) {
        // A Button's action command defaults to its label, so this matches the localized OK text
        // the button was created with.
        if ( ae.getActionCommand().equals(
                DBHotEditManager.instance().common("Common_OK") )
        ) {
            setVisible(false);
            this.dispose();
        }
    }

    public void keyPressed(KeyEvent ke) {
        switch (ke.getKeyCode()) {
            case KeyEvent.VK_ENTER: {
                setVisible(false);
                this.dispose();
                break;
            }
            case KeyEvent.VK_ESCAPE: {
                setVisible(false);
                this.dispose();
                break;
            }
        }
    }
    public void keyReleased(KeyEvent ke) { }
    public void keyTyped(KeyEvent ke) { }

    protected void processWindowEvent(WindowEvent e) {
        switch (e.getID()) {
            case WindowEvent.WINDOW_CLOSING: {
                setVisible(false);
                this.dispose();
                break;
            }
            default: {
                super.processWindowEvent(e);
            }
        }
    }

    public int show(String msg) {
        messageLabel.setText(msg);

        this.setVisible(true);
        this.requestFocus();
        okButton.requestFocus();

        // The result is always 0, and show returns at once without waiting for the window to
        // close.
        return 0;
    }
}
