/*
 * Settings window with a General tab and a Plug-in tab above a row of OK, Cancel and Help buttons.
 * The constructor builds both pages and hands the plug-in page the main controller taken from the
 * opening action. Button clicks are told apart by their label text: OK calls save on the general
 * page and then disposes the window, while Cancel and the window's close box dispose it without
 * saving.
 */
package dk.elvivio.hotedit.settings;

import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.gui.DefaultFrame;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class AppSettingsFrame extends DefaultFrame implements ActionListener
{
    protected JButton      okButton;
    protected JButton      cancelButton;
    protected JButton      helpButton;
    AppSettingsAction      controller;

    private JTabbedPane    tabbedPane;
    private AppGeneralPage appGeneralPage;
    private AppPlugInPage  appPlugInPage;
    
    public AppSettingsFrame(AppSettingsAction controller)
    {
        super("");
        this.controller=controller;

        this.setTitle(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppSettingsFrameL","JHotEditSettings_Title"));
        
        // Needed so processWindowEvent receives window events, including the close request handled
        // below.
        this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // A CardLayout with a single card shows the main panel filling the pane inside 10-pixel
        // gaps.
        getContentPane().setLayout(new CardLayout(10,10));
        
        JPanel mainPanel=new JPanel(new BorderLayout(10,10));
        tabbedPane=new JTabbedPane();
        
        // Set up the general tab panel
        appGeneralPage=new AppGeneralPage();
        tabbedPane.addTab(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppSettingsFrameL","JHotEditSettings_GeneralTab"), appGeneralPage);
        
        // Set up the plugin tab
        appPlugInPage=new AppPlugInPage();
        // Needs setup to have run on the action first, since the main controller is read from it.
        appPlugInPage.setup(controller.getMainController());
        tabbedPane.addTab(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppSettingsFrameL","JHotEditSettings_PlugInTab"), appPlugInPage);
        
        JPanel buttonPanel=new JPanel(new FlowLayout());
        okButton=new JButton(DBHotEditManager.instance().common("Common_OK"));
        okButton.addActionListener(this);
        buttonPanel.add(okButton);
        cancelButton=new JButton(DBHotEditManager.instance().common("Common_Cancel"));
        cancelButton.addActionListener(this);
        buttonPanel.add(cancelButton);

        JButton helpButton=new JButton(DBHotEditManager.instance().common("Common_Help"));
        helpButton.addActionListener(this);
        buttonPanel.add(helpButton);
        // Help opens through the help broker's own listener on this button, under the
        // "menueditsettings" help ID; actionPerformed ignores its label.
        controller.getMainController().getHelpBroker().enableHelpOnButton(helpButton, "menueditsettings", null);
        
        mainPanel.add(tabbedPane, BorderLayout.CENTER);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add("Center", mainPanel);
        
        getContentPane().setBackground(Color.lightGray);
        this.setSize(500, 350);
        this.setResizable(false);
        this.center();
    }
    
    public void
    actionPerformed(ActionEvent e)
    {
        String command=e.getActionCommand();
        
        // A JButton's default action command is its label text, so commands are compared with the
        // same localized strings used to create the buttons.
        if(command.equals(DBHotEditManager.instance().common("Common_OK")))
        {
            // Only the general page is saved; the plug-in page has nothing to store.
            appGeneralPage.save();
            setVisible(false);
            dispose();
        }
        
        if(command.equals(DBHotEditManager.instance().common("Common_Cancel")))
        {
            setVisible(false);
            dispose();
        }
    }
    
    /**
     * Sends focus to the OK button and reports the event handled.
     */
    public boolean getFocus(Event e,Object o)
    {
        okButton.requestFocus();
        return true;
    }
    
    protected void processWindowEvent(WindowEvent e)
    {
        switch(e.getID())
        {
            // The close box acts like Cancel: the window is hidden and disposed without saving.
            case WindowEvent.WINDOW_CLOSING:
                setVisible(false);
                this.dispose();
                break;
            default:
                super.processWindowEvent(e);
        }
    }
}
