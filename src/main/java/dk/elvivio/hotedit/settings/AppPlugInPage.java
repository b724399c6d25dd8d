/*
 * Settings page that lists the installed plug-ins and shows the description of whichever one is
 * selected. The constructor copies the manager's plug-in list into a list model once, so plug-ins
 * added later appear only when the page is rebuilt. Selecting an entry triggers valueChanged,
 * which casts it to PlugInInterface and puts its description into a read-only text area. The page
 * stores a controller through setup, and its save has no settings to store.
 */
package dk.elvivio.hotedit.settings;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.hotedit.util.PlugInInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class AppPlugInPage extends JPanel implements ListSelectionListener
{
    /**
     * Set by setup after construction; the constructor does not need it.
     */
    private HotEditAction   controller;
    private JList           list;
    private DefaultListModel listModel;
    private JTextArea       description;
    
    public
    AppPlugInPage()
    {
        // Two equal rows: the plug-in list above, the description below.
        this.setLayout(new GridLayout(2, 1));
        this.setBackground(Color.lightGray);
        this.setBorder(BorderFactory.createTitledBorder(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppPlugInPageL","AppPlugInPage_Title")));
        
        JPanel listPanel=new JPanel();
        listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.X_AXIS));
        listPanel.add(Box.createRigidArea(new Dimension(5,5)));
        listPanel.setBackground(Color.lightGray);
        listPanel.setBorder(BorderFactory.createTitledBorder(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppPlugInPageL", "AppPlugInPage_List")));
        
        listModel=new DefaultListModel();
        // Every element must implement PlugInInterface, because valueChanged casts the selected
        // entry to it.
        Enumeration elements=DBHotEditManager.instance().getPlugInList().elements();
        while(elements.hasMoreElements())
        {
            listModel.addElement(elements.nextElement());
        }
        
        list=new JList(listModel);
        // Single selection keeps getSelectedIndex meaningful: there is at most one description to
        // show.
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addListSelectionListener(this);
        list.setSelectionInterval(list.getMinSelectionIndex(), list.getMinSelectionIndex());
        list.setBackground(Color.white);
        // The vertical scrollbar is always shown; the horizontal one appears only for entries
        // wider than the view.
        JScrollPane listScrollPane=new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        listScrollPane.getViewport().setView(list);
        listPanel.add(listScrollPane);

        add(listPanel);
        
        /*
         * PlugIn Description panel
         */
        JPanel descriptionPanel=new JPanel();
        descriptionPanel.setLayout(new BoxLayout(descriptionPanel, BoxLayout.X_AXIS));
        descriptionPanel.add(Box.createRigidArea(new Dimension(5,5)));
        descriptionPanel.setBackground(Color.lightGray);
        descriptionPanel.setBorder(BorderFactory.createTitledBorder(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppPlugInPageL", "AppPlugInPage_Description")));
        
        description=new JTextArea();
        // Read-only; its text changes only through valueChanged.
        description.setEditable(false);
        description.setBackground(Color.lightGray);
        descriptionPanel.add(description);
        
        add(descriptionPanel);
        // END Description panel
    }

    public void setup(HotEditAction controller)
    {
        this.controller=controller;
    }

    public void save()
    {
        // Nothing to do here
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Show the description of the selected plugin
        int index=list.getSelectedIndex();
        // getSelectedIndex gives -1 when the selection has been cleared, and there is then no
        // description to show.
        if(index<0)
            return;
        
        String text=((PlugInInterface)listModel.getElementAt(index)).getDescription();
        description.setText(text);
    }
}
