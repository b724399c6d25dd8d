/*
 * Modal about box showing a product title, a subtitle, a small logo and localized contact lines
 * from the JProductInfoL resource bundle. JProductInfoAction builds it, calls setup to install the
 * logo, calls setText for the first two labels, and then calls setVisible(true), which centers the
 * box and blocks. The box closes on OK, Enter, Escape or the close box, each of which hides and
 * disposes it. actionCommand records the way it was closed as the common OK or Cancel string.
 */
package dk.elvivio.jfc;

import dk.elvivio.HotEditAction;
import dk.elvivio.db.DBHotEditManager;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.SoftBevelBorder;

public class JProductInfo extends JFrameDialog implements ActionListener,KeyListener {
	private JButton okButton;
	JFrame frame;
	/**
	 * Starts as the Cancel string, so any close that is not OK or Enter leaves Cancel.
	 */
	String actionCommand;
	JLabel titleLabel;
	JLabel subtitleLabel;
	public static final Border loweredBorder = new SoftBevelBorder(SoftBevelBorder.LOWERED);
	private ResourceBundle resource;
	HotEditAction controller;
	JLabel logoLabel;
	public JProductInfo(JFrame frame,String title) {
		super(frame,title,true);
		this.frame = frame;
		this.actionCommand = DBHotEditManager.instance().common("Common_Cancel");
		try {
			// The bundle follows the manager's language and country; for example da and DK select
			// JProductInfoL_da_DK.
			resource = ResourceBundle.getBundle("dk.elvivio.jfc.JProductInfoL",
				new Locale(DBHotEditManager.instance().getLanguage(),
				DBHotEditManager.instance().getCountry()));
		} catch (MissingResourceException exception) {
			JOptionPane.showMessageDialog(this.frame,exception.getMessage(),
				"INFORMATION_MESSAGE",JOptionPane.INFORMATION_MESSAGE );
			// Without a bundle for that locale the box is built from the English one, the manager's
			// default, so setup and setText still find their labels.
			resource = ResourceBundle.getBundle("dk.elvivio.jfc.JProductInfoL", new Locale("en", "UK"));
		}
		getContentPane().setLayout(new CardLayout(10,10));
		getContentPane().setBackground(Color.lightGray);
		Font titleFont = new Font("TimesRoman", Font.BOLD,36);
		Font textFont = new Font("TimesRoman", Font.BOLD,14);
		JPanel mp = new JPanel(new BorderLayout());
		mp.setBackground(Color.lightGray);
		JPanel lp = new JPanel();
		lp.setLayout(new GridBagLayout());
		// Key events go only to the focused component, so the listener is added to every panel,
		// label and button to make Enter and Escape work wherever the focus is.
		lp.addKeyListener(this);
		lp.setBorder(BorderFactory.createTitledBorder(""));
		lp.setBackground(Color.lightGray);
		titleLabel = new JLabel("",SwingConstants.CENTER);
		titleLabel.addKeyListener(this);
		titleLabel.setForeground(Color.black);
		titleLabel.setFont(titleFont);
		// All components sit in one column: title at row 0, subtitle at 1, logo at 2, then the
		// contact, email and URL lines at rows 3 to 5.
		addComponent(lp,titleLabel,0,0);
		subtitleLabel = new JLabel("",SwingConstants.CENTER);
		subtitleLabel.addKeyListener(this);
		subtitleLabel.setForeground(Color.black);
		subtitleLabel.setFont(textFont);
		addComponent(lp,subtitleLabel,0,1);
		logoLabel = new JLabel("",SwingConstants.CENTER);
		logoLabel.addKeyListener(this);
		logoLabel.setForeground(Color.black);
		logoLabel.setFont(textFont);
		addComponent(lp,logoLabel,0,2);
		JLabel l = new JLabel(resource.getString("JProductInfo_Contact"),SwingConstants.CENTER);
		l.addKeyListener(this);
		l.setForeground(Color.black);
		l.setFont(textFont);
		addComponent(lp,l,0,3);
		l = new JLabel(resource.getString("JProductInfo_InternetAddress"),SwingConstants.CENTER);
		l.addKeyListener(this);
		l.setForeground(Color.black);
		l.setFont(textFont);
		addComponent(lp,l,0,4);
		l = new JLabel(resource.getString("JProductInfo_InternetURL"),SwingConstants.CENTER);
		l.addKeyListener(this);
		l.setForeground(Color.black);
		l.setFont(textFont);
		addComponent(lp,l,0,5);
		// A JButton's action command defaults to its label, which is how actionPerformed
		// recognizes this button by the common OK string.
		okButton = new JButton(DBHotEditManager.instance().common("Common_OK"));
		okButton.setRequestFocusEnabled(true);
		okButton.addActionListener(this);
		okButton.addKeyListener(this);
		JPanel bp = new JPanel();
		bp.setBackground(Color.lightGray);
		bp.add(okButton);
		bp.addKeyListener(this);
		mp.add("South",bp);
		mp.add("Center",lp);
		mp.addKeyListener(this);
		getContentPane().addKeyListener(this);
		// A fixed size is used instead of pack; center reads this size whenever the box is shown.
		setSize(400,380);
		getContentPane().add("Center",mp);
	}
	public void actionPerformed(ActionEvent event) {
		// Only the OK command is handled; any other action is ignored.
		if(event.getActionCommand().equals(DBHotEditManager.instance().common("Common_OK"))) {
			actionCommand = DBHotEditManager.instance().common("Common_OK");
			setVisible(false);
			dispose();
		}
	}
  	public void keyPressed(KeyEvent e) {
		switch(e.getKeyCode()) {
			case KeyEvent.VK_ENTER:
				actionCommand = DBHotEditManager.instance().common("Common_OK");
				setVisible(false);
				dispose();
				break;
			case KeyEvent.VK_ESCAPE:
				actionCommand = DBHotEditManager.instance().common("Common_Cancel");
				setVisible(false);
				dispose();
				break;
			default:
				break;
		}
	}
  	public void keyReleased(KeyEvent e) {
	}
  	public void keyTyped(KeyEvent e) {
	}
  	/**
  	 * The close box hides and disposes the box without changing actionCommand.
  	 */
  	protected void processWindowEvent(WindowEvent e) {
  		switch(e.getID()) {
  			case WindowEvent.WINDOW_CLOSING:
				setVisible(false);
				dispose();
				break;			
  			default:
  				// Other window events go to JDialog so normal window handling continues.
  				super.processWindowEvent(e);
				break;
  		}
	}
	public void setText(String a,String b) {
		titleLabel.setText(a);
		subtitleLabel.setText(b);
	}
	public void setVisible(boolean b) {
		if(b == true) {
			// Centering on every show uses the fixed size; for example a 1280x1024 screen puts the
			// corner at (440, 322).
			center();
			super.setVisible(true);
		}
		else {
			super.setVisible(false);
		}
	}
	public void setup(HotEditAction controller) {
		this.controller = controller;
		// The controller must be a valid HotEditAction, since its "smalllogo" image supplies the
		// logo label's icon; call this before showing the box.
		logoLabel.setIcon(this.controller.getImage("smalllogo"));
		setResizable(false);
	}
	public static void addComponent(JPanel container, Component component,
			int gridx, int gridy) {
		// The container must already use GridBagLayout, or this cast throws ClassCastException.
		GridBagLayout gbl = (GridBagLayout)container.getLayout();
		GridBagConstraints c = new GridBagConstraints();
		// Each component fills its cell horizontally, is centered, and has 5-pixel insets on every
		// side.
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(5, 5, 5, 5);
		c.anchor = GridBagConstraints.CENTER;
		c.gridx = gridx;
		c.gridy = gridy;
		gbl.setConstraints(component, c);
		container.add(component);
	}
}
