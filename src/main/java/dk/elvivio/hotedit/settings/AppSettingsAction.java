/*
 * Opens a new settings window each time the action fires; setup must run first, because the window
 * reads the main controller back through this action.
 */
package dk.elvivio.hotedit.settings;

import dk.elvivio.HotEditAction;
import dk.elvivio.gui.DefaultAction;

import java.awt.event.ActionEvent;

public class AppSettingsAction extends DefaultAction
{
    public void setup(HotEditAction controller)
    {
        setMainController(controller);
    }
    
    public void
    actionPerformed(ActionEvent e)
    {   
        AppSettingsFrame frame=new AppSettingsFrame(this);
        frame.setVisible(true);
        frame=null;
    }
}
