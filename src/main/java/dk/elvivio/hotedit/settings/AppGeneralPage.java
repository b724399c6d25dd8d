/*
 * Settings page that lets the user pick Danish or English as the application language. The
 * constructor fills a combo box with localized language names and preselects the one matching the
 * manager's stored language code. save compares the chosen name with the same bundle strings and,
 * if the language differs, stores the new language and country codes through the DBHotEditManager
 * singleton and asks for a restart. All labels and codes come from the AppGeneralPageL bundle, so
 * the displayed names and the comparison in save always agree.
 */
package dk.elvivio.hotedit.settings;

import dk.elvivio.db.DBHotEditManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AppGeneralPage extends JPanel
{
    private JButton okButton;
    private String  actionCommand="Cancel";
    private JFrame frame;
    private JComboBox langBox;

    public
    AppGeneralPage()
    {
        // Three rows, though only the language panel is added, so it fills the top third.
        this.setLayout(new GridLayout(3, 1));
        this.setBackground(Color.lightGray);
        this.setBorder(BorderFactory.createTitledBorder(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_Title")));
        
        JPanel choosePanel=new JPanel();
        choosePanel.setLayout(new BoxLayout(choosePanel, BoxLayout.X_AXIS));
        choosePanel.add(Box.createRigidArea(new Dimension(5,5)));
        choosePanel.setBackground(Color.lightGray);
        choosePanel.setBorder(BorderFactory.createTitledBorder(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL", "JHotEditGeneral_ChooseLanguage")));
        
        langBox=new JComboBox();
        // Items are the localized display names, not codes; save maps them back to codes through
        // the same bundle keys.
        langBox.addItem(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_Danish"));
        langBox.addItem(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_English"));

        // Set combobox to the chosen language
        if(DBHotEditManager.instance().getLanguage()!=null)
        {
            // A stored code of "da" selects Danish and any other non-null code selects English;
            // with no stored code the combo box keeps its first item, Danish, selected.
            if(DBHotEditManager.instance().getLanguage().equals("da"))
                langBox.setSelectedItem(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_Danish"));
            else
                langBox.setSelectedItem(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL", "JHotEditGeneral_English"));
        }
        
        choosePanel.add(langBox);
        // GridLayout ignores the "Center" constraint and just places the panel in the next cell.
        this.add("Center", choosePanel);
    }
    
    /**
     * Stores the chosen language settings.
     * Note: The user is told that an application restart is required to
     * actually change the language of the application.
     */
    public void save()
    {
       // Runs only when Danish is chosen and the stored language is not already the bundle's
       // Danish code, so re-saving the current choice changes nothing here.
       if(langBox.getSelectedItem().equals(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_Danish"))
          && !DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL", "JHotEditGeneral_DanishLanguage").equals(DBHotEditManager.instance().getLanguage()))
       {
           // The country is read before the language changes, since the bundle is looked up under both
           String country=DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_DanishCountry");
           DBHotEditManager.instance().setLanguage(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_DanishLanguage"));
           DBHotEditManager.instance().setCountry(country);
           
           // Show restart application note
           JOptionPane.showMessageDialog(frame, DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_RestartApplication"), "INFORMATION_MESSAGE", JOptionPane.INFORMATION_MESSAGE);
           // Returns before the manager's save() below, which therefore runs only when the
           // language did not change.
           return;
       }
       else
       {
           if(langBox.getSelectedItem().equals(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_English"))
              && !DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL", "JHotEditGeneral_EnglishLanguage").equals(DBHotEditManager.instance().getLanguage()))
           {
               // The country is read before the language changes, since the bundle is looked up under both
               String country=DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_EnglishCountry");
               DBHotEditManager.instance().setLanguage(DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_EnglishLanguage"));
               DBHotEditManager.instance().setCountry(country);
               
               // Show restart application note
               JOptionPane.showMessageDialog(frame,DBHotEditManager.instance().getResource("dk.elvivio.hotedit.settings.AppGeneralPageL","JHotEditGeneral_RestartApplication"), "INFORMATION_MESSAGE", JOptionPane.INFORMATION_MESSAGE);
               return;
           }
       }

       // Reached when the chosen language already matches the stored one.
       DBHotEditManager.instance().save();
    }
}
