/*
 * Action that lets the user pick a gif or jpg file and opens it in an internal editor window, or
 * brings forward the window that already shows that file. getFilename runs the chooser, starting
 * in the directory of the first entry of DBHotEditManager's last group. It checks the format with
 * ImageFormat and returns the path, or null. show(String) first asks the controller for a window
 * with that path. Otherwise it creates, registers and shows a new HotEditInternalAction and
 * refreshes the File and Window menus. setup must supply the controller first.
 */
package dk.elvivio.hotedit;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.gui.DefaultAction;
import dk.elvivio.gui.FilePreviewer;
import dk.elvivio.gui.GifJpgFileFilter;
import dk.elvivio.gui.GifJpgFileView;
import dk.elvivio.hotedit.gui.HotEditInternalAction;
import dk.elvivio.util.ImageFormat;

import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/** Open filedialog to select filename, then call show(filename)
 */
public class OpenFileAction extends DefaultAction {
	/**
	 * Path last opened through show(String).
	 */
	private String filename=null;
	
	/** Call getFilename() to pick filename, then call show(filename)
	 */
	public void actionPerformed(ActionEvent e) {	
		show();
	}
	
	public void setup(HotEditAction controller) {		
		setMainController(controller);
	}	
	
	/** Select filename and image to work with
	 * @returns null if no filename was selected - otherwise a filename which is checked for validity<br>
	 * The filename points to a gif or a jpg file.
	 */	
	public String getFilename() {
		//--
		String tmpString=null;
		//-- 
		JFileChooser fc = new JFileChooser();
		fc.setDialogType(JFileChooser.OPEN_DIALOG);
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);		
		// Starts in the directory of the first recorded file: with separator \ the entry
		// C:\img\a.gif gives C:\img.
		if (DBHotEditManager.instance().sizeLastGroup()!=0){
			tmpString=DBHotEditManager.instance().itemLastGroupAt(0);
			tmpString= tmpString.substring(0,tmpString.lastIndexOf(FILESEPARATOR));
			fc.setCurrentDirectory(new File(tmpString));			
		}
		// The preview accessory needs the controller for its fallback image.
		// addChoosableFileFilter keeps the chooser's all-files filter, which is why the format is
		// checked again after selection.
		fc.setAccessory(new FilePreviewer(getMainController(),fc));
		fc.addChoosableFileFilter(new GifJpgFileFilter());
		// The view's gif and jpg icons come from the controller as well.
		fc.setFileView(new GifJpgFileView(getMainController()));
		
		// Reset so that a cancelled dialog returns null.
		tmpString=null;
		//-- Vis Dialog
		if (fc.showOpenDialog(getMainController().getFrame()) == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			if (file != null) {
				fc.getName(file);
				tmpString =	fc.getSelectedFile().getAbsolutePath();
				//-- Check if is gif or jpg
				ImageFormat imageformat=new ImageFormat();
				// Paths that ImageFormat treats as neither GIF nor JPG produce a message and a
				// null result.
				if (!imageformat.isGIF(tmpString)&&!imageformat.isJPG(tmpString)){
					JOptionPane.showMessageDialog(getMainController().getFrame(),
						DBHotEditManager.instance().common("Common_NotValidFormat"),
						getResource("dk.elvivio.HotEditActionL","JHotEdit_Title"), 
						JOptionPane.INFORMATION_MESSAGE);
					return null;
				}
			}else{
				// An approved dialog with no selected file also produces a message and a null
				// result.
				JOptionPane.showMessageDialog(getMainController().getFrame(),
					DBHotEditManager.instance().common("Common_FileNotExist"),
					getResource("dk.elvivio.HotEditActionL","JHotEdit_Title"), 
					JOptionPane.INFORMATION_MESSAGE);
				return null;
			}			
		}
		return tmpString;
	}
	
	/** Activate the window of the image if already open, otherwise open a new window for it */	
	public void show(String str) {
		// Null when no open window is registered for this path.
		HotEditInternalAction window=getMainController().getWindow(str);
		//-
		if (window!=null){			
			// Activating, deiconifying and then selecting brings the window forward even when it
			// is minimised. A veto on selection is ignored.
			this.getMainController().getFrame().pane.getDesktopManager().activateFrame(window.iframe);	
			this.getMainController().getFrame().pane.getDesktopManager().deiconifyFrame(window.iframe);
			try{
				window.iframe.setSelected(true);
			}catch (PropertyVetoException e){
			}
			return;
		}
		//-
		filename=str;
		window=new HotEditInternalAction();
		window.setup(getMainController(),filename);
		// The window is registered before the menus refresh so that they list it.
		getMainController().addWindow(window);
		getMainController().refreshFileMenu();
		getMainController().refreshWindowMenu();	
		//-
		window.show();
	}
	
	//-------------------------------------------------------------------------
	/** Call getFilename() to pick filename, then call show(filename)
	 */
	public void show() {
		// A cancelled or rejected choice gives null, and then nothing opens.
		String filename=this.getFilename();
		if (filename!=null){
			show(filename);
		}
	}
}
