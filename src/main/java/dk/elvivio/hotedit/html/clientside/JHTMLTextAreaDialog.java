/*
 * Shows generated image-map HTML in an editable monospaced text pane inside a frame, with buttons
 * to copy to the clipboard, save, and close. Callers fill the pane through the public
 * textAreaControl document or setText, then call center and setVisible. A click is routed by
 * comparing its action command, which is the button's label, with the same resource strings used
 * to make those labels. Close, Escape in a listened component, and the window close box all set
 * actionCommand to "Cancel" and dispose the frame. Generate sets it to "Save", and getCommand
 * reports it.
 */
package dk.elvivio.hotedit.html.clientside;

import dk.elvivio.db.DBHotSpotGroup;
import dk.elvivio.hotedit.html.clientside.util.HTMLCompositor;
import dk.elvivio.hotedit.util.HotEditPlugIn;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.border.Border;
import javax.swing.border.SoftBevelBorder;

/**
* This class is used by the action <code>ShowHTMLAction</code> to
* display HTML generated text.
*/
public class JHTMLTextAreaDialog extends JFrame implements ActionListener, KeyListener, ClipboardOwner {

    /**
     * Public so that ShowHTMLAction can write composed HTML straight into this pane's Document.
     */
    public JTextPane textAreaControl;

    JScrollPane scroller;

    /**
     * Starts as "Cancel" and becomes "Save" only after Generate is clicked.
     */
    String actionCommand = "Cancel";

    String actionText;

    /**
     * This flag only decides which component requests focus at the end of the constructor. The
     * pane's editability is not changed by it.
     */
    boolean writeable;

    String helpId;

    JFrame frame;

    public static final Border loweredBorder = new SoftBevelBorder(SoftBevelBorder.LOWERED);

    JButton okButton;

    JButton cancelButton;

    JButton saveButton;

    /**
     * Only the Copy to Clipboard branch uses this group. Generate instead runs SaveHTMLAction,
     * which fetches the current group from HotEditPlugIn by itself.
     */
    DBHotSpotGroup group;

    public JHTMLTextAreaDialog(final JFrame frame_in, final String title_in, final String action_text_in, final boolean writeable_in, final DBHotSpotGroup group_in) {
        super(title_in);
        frame = frame_in;
        actionText = action_text_in;
        writeable = writeable_in;
        group = group_in;

        // Window events are enabled here so that the overridden processWindowEvent receives them
        // even when no WindowListener is registered.
        enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);

        // The CardLayout holds a single card, main_panel, so its 10-pixel gaps act only as a
        // margin around the content.
        getContentPane().setLayout(new CardLayout(10, 10));
        getContentPane().setBackground(Color.lightGray);

        Container main_panel = new JPanel();
        main_panel.setLayout(new BorderLayout());

        // The text composit area
        JPanel inner_panel = new JPanel(new BorderLayout());
        inner_panel.setBorder(BorderFactory.createTitledBorder(actionText));
        // This replaces the BorderLayout passed to the constructor with a horizontal box. The
        // rigid area below then puts a 5-pixel gap to the left of the scroller.
        inner_panel.setLayout(new BoxLayout(inner_panel, BoxLayout.X_AXIS));
        inner_panel.add(Box.createRigidArea(new Dimension(5, 5)));

        textAreaControl = new JTextPane();
        textAreaControl.setFont(new Font("Courier", Font.PLAIN, 12));
        // The listener lets Escape typed in the pane close the frame, through keyPressed.
        textAreaControl.addKeyListener(this);

        scroller = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JViewport viewport = scroller.getViewport();
        viewport.add(textAreaControl);
        viewport.revalidate();
        viewport.setBackingStoreEnabled(true);

        inner_panel.add(scroller);

        // The button area
        JPanel button_panel = new JPanel();

        // Copy to Clipboard
        JButton toclip_button = new JButton(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "JHTMLTextAreaDialogL_CopyToClipboard"));
        // No action command is set on these buttons, so Swing uses the label text, which is the
        // value actionPerformed matches against.
        toclip_button.addActionListener(this);
        toclip_button.addKeyListener(this);
        button_panel.add(toclip_button);

        // Generate HTML
        saveButton = new JButton(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "JHTMLTextAreaDialogL_Generate"));
        saveButton.addActionListener(this);
        saveButton.addKeyListener(this);
        button_panel.add(saveButton);

        // Close
        okButton = new JButton(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "Common_Close"));
        okButton.addActionListener(this);
        okButton.addKeyListener(this);
        button_panel.add(okButton);

        // Add components to panel
        main_panel.add("Center", inner_panel);
        main_panel.add("South", button_panel);

        getContentPane().add("Center", main_panel);

        // The size must be set before center is called, because center computes the position from
        // getSize.
        setSize(500, 400);

        if (writeable == false) {
            okButton.requestFocus();
        } else {
            textAreaControl.requestFocus();
        }

    }

    public void actionPerformed(ActionEvent e) {

        String cmd = e.getActionCommand();

        // Branches are chosen by label text, not by object identity, so the texts in each locale's
        // bundle decide which branch runs.
        if ( HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "Common_Close").equals(cmd) ) {
            actionCommand = "Cancel";
            setVisible(false);
            dispose();
        }

        // Generate HTML menu event
        if ( HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "JHTMLTextAreaDialogL_Generate").equals(cmd) ) {
            // Both buttons stay disabled until the modal message dialog is dismissed, so Close and
            // Generate cannot be clicked while saving is in progress.
            actionCommand = "Save";
            okButton.setEnabled(false);
            saveButton.setEnabled(false);
            Action save = new SaveHTMLAction();
            // A null event is passed; SaveHTMLAction.actionPerformed never reads its argument.
            save.actionPerformed(null);
            JOptionPane.showMessageDialog(getContentPane(), HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "JHTMLTextAreaDialogL_GenerateHTML"), HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "Common_InformationMessage"), JOptionPane.INFORMATION_MESSAGE);
            okButton.setEnabled(true);
            saveButton.setEnabled(true);
        }

        // Copy to Clipboard event
        if (cmd.equals(HotEditPlugIn.getResource("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugInL", "JHTMLTextAreaDialogL_CopyToClipboard"))) {
            // The copy is composed fresh from the group with HTMLCompositor. Edits typed into the
            // pane are therefore not what gets copied.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            HTMLCompositor composit = new HTMLCompositor();
            composit.compose(os, group);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(os.toString()), this);
            // ByteArrayOutputStream.close does nothing, and this empty catch only satisfies the
            // checked exception.
            try { os.close(); } catch (IOException e_io) {}
        }

    }

    public String getCommand() {
        return actionCommand;
    }

    /**
    * Returns the current text inmcluding newlines
    * @return	The current <code>String</code>
    */
    public synchronized String getText() {
        // Synchronized on this frame, the same monitor as setText.
        return textAreaControl.getText();
    }

    public void keyPressed(KeyEvent e) {

        switch (e.getKeyCode()) {

            case KeyEvent.VK_ESCAPE :
                actionCommand = "Cancel";
                setVisible(false);
                dispose();
                break;

            default:
                break;

        }

    }

    public void keyReleased(KeyEvent e) {}

    public void keyTyped(KeyEvent e) { }

    /**
     * super is not called, so registered WindowListeners get no events and only WINDOW_CLOSING has
     * an effect.
     */
    protected void processWindowEvent(WindowEvent e) {

        switch (e.getID()) {

            case WindowEvent.WINDOW_CLOSING :
                actionCommand = "Cancel";
                setVisible(false);
                dispose();
                break;

            default:
                break;

        }

    }

    /**
    * Set the <code>Cursor</code> position to a certain position in the text
    * @param	pos	<code>int</code> holding a position in the text
    */
    public void setCaretPosition(int pos) {
        textAreaControl.setCaretPosition(pos);
    }

    /**
    * Set the text
    * @param	text	<code>String</code> holding the text, including newlines
    */
    public synchronized void setText(String text) {
        textAreaControl.setText(text);
    }

    /**
     * For a 1280x1024 screen and the 500x400 size from the constructor, the location is
     * ((1280-500)/2, (1024-400)/2) = (390, 312). A frame larger than the screen gets negative
     * coordinates.
     */
    public void center() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dlgSize    = this.getSize();
        this.setLocation(((screenSize.width - dlgSize.width) / 2), ((screenSize.height - dlgSize.height) / 2));
    }

    /**
     * This empty body satisfies ClipboardOwner, because the frame is passed as owner when copying.
     */
    public void lostOwnership(Clipboard clip, Transferable transferable) {
    }

}
