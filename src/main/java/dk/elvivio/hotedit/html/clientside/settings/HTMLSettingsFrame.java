/*
 * Settings window holding a tab pane with the general page, plus OK and Cancel buttons. OK asks
 * the page to save its check box values through the shared manager and then disposes the window.
 * Cancel and the window's close button dispose it without saving, so unsaved changes are lost.
 * Buttons are told apart by comparing the event's command with the same resource strings used for
 * their labels.
 */
package dk.elvivio.hotedit.html.clientside.settings;

import dk.elvivio.hotedit.util.HotEditPlugIn;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * <p>Title: The Options Frame</p>
 * <p>Description: The frame that holds all the tabs for the options
 * on the plug in, this will reference the ParentAction so it
 * can get the information it needs to perform confirmations.</p>
 */

public class HTMLSettingsFrame extends JFrame implements ActionListener {

    protected JButton okButton,
                      cancelButton,
                      helpButton;

    HTMLSettingsAction controller; //This is peice of the MVC.

    private JTabbedPane tabbedPane;
    private HTMLGeneralPage htmlGeneralPage;

    /**
     * Brings up a frame with tabs, also implementes the view piece
     * in the MVC for this action.
     * @param controller Is the parent action
     */
    public HTMLSettingsFrame(HTMLSettingsAction controller) {

        super("");

        this.controller = controller;

        setTitle(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "HTMLSettingsFrame_Title"));

        // Enabling window events lets processWindowEvent receive the closing event without any
        // listener being registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK); //To catch the close button, ie. Window Closing Event.

        // A CardLayout with one card fills the content pane with that panel, inset by 10 pixels on
        // each side. The BorderLayout.CENTER given when adding it only serves as the card's name.
        getContentPane().setLayout(new CardLayout(10,10));

        JPanel panel = new JPanel(new BorderLayout(10,10));

        //Show all the tabs, that will be part of of the tabpane's controller.
        tabbedPane = new JTabbedPane();

        // The page reads the stored flags as it is built, so each new frame shows the values held
        // at that moment.
        htmlGeneralPage = new HTMLGeneralPage();
        tabbedPane.addTab(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "HTMLSettingsFrame_GeneralTab"),htmlGeneralPage);

        panel.add(tabbedPane,BorderLayout.CENTER);

        JPanel flow = new JPanel(new FlowLayout());

        okButton = new JButton(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "Common_OK"));
        // No action command is set, so the event's command is the button's label text, which
        // actionPerformed compares against.
        okButton.addActionListener(this);
        flow.add(okButton);

        cancelButton = new JButton(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "Common_Cancel"));
        cancelButton.addActionListener(this);
        flow.add(cancelButton);

        panel.add(flow,BorderLayout.SOUTH);

        getContentPane().add(panel,BorderLayout.CENTER);

        getContentPane().setBackground(Color.lightGray);
        // The size is fixed here because center() computes the position from getSize().
        setSize(500,350);
        setResizable(false);

    }

    //Implements the ActionListener interface
    public void actionPerformed(ActionEvent evt) {

        String command = evt.getActionCommand();

        // The command is matched against the label resource, so a button's label and this lookup
        // must use the same key.
        if (command.equals(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "Common_OK"))) {
            //Ask all the tabs to save there information based on selections made.
            htmlGeneralPage.save();
            // The page saves first, while its check boxes still hold the user's choices.
            this.setVisible(false);
            this.dispose();
        }

        if (command.equals(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "Common_Cancel"))) {
            this.setVisible(false);
            this.dispose();
        }

    }

    //Overrides JFrame.processWindowEvent, closes the frame on a window closing event.
    protected void processWindowEvent(WindowEvent evt) {

        switch (evt.getID()) {

            // Closing the window hides and disposes it without saving, the same as Cancel.
            case WindowEvent.WINDOW_CLOSING:
                setVisible(false);
                this.dispose();
                break;

            // All other window events go through JFrame's normal handling.
            default:
            super.processWindowEvent(evt);
            break;

        }

    }

    /**
     * Will center the dialog i the sceen.
     */
    public void center() {

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // For example, on a 1280 by 1024 screen a 500 by 350 frame is placed at (390, 337).
        setLocation((screenSize.width - getSize().width)/2,( screenSize.height - getSize().height)/2);

    }

}
