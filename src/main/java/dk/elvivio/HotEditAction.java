/*
 * Builds and runs the main window of an image-map editor. It loads icons behind a splash window,
 * sizes the frame from stored settings, wires menus, a toolbar and function-key shortcuts to
 * shared action objects, and keeps menu enablement in step with the editor's state. show() fixes
 * the order: resources and splash first, then the frame, then settings, help and title, then frame
 * setup, enablement, key bindings and the recent-files menu. The singleton DBHotEditManager
 * supplies stored window geometry, the recent-file list, the plug-ins and a numeric editing state
 * that enableMenu reads. Open documents are tracked in a filename-keyed table plus one active
 * window, and every change to either rebuilds the Window menu.
 */
package dk.elvivio;

import dk.elvivio.db.DBHotEditManager;
import dk.elvivio.gui.DefaultAction;
import dk.elvivio.gui.SplashWindow;
import dk.elvivio.hotedit.OpenFileAction;
import dk.elvivio.hotedit.SaveFileAction;
import dk.elvivio.hotedit.SaveQuitFileAction;
import dk.elvivio.hotedit.edit.DeleteAreaAction;
import dk.elvivio.hotedit.edit.HotSpotEditPropertiesAction;
import dk.elvivio.hotedit.edit.ImageDescriptionAction;
import dk.elvivio.hotedit.edit.ImageInformationAction;
import dk.elvivio.hotedit.edit.ImageNameAction;
import dk.elvivio.hotedit.edit.MarkToolAction;
import dk.elvivio.hotedit.edit.ShowHideAreaAction;
import dk.elvivio.hotedit.gui.HotEditInternalAction;
import dk.elvivio.hotedit.html.clientside.SaveHTMLAction;
import dk.elvivio.hotedit.html.clientside.ShowHTMLAction;
import dk.elvivio.hotedit.settings.AppSettingsAction;
import dk.elvivio.hotedit.util.PlugInInterface;
import dk.elvivio.jfc.JProductInfoAction;
import dk.elvivio.jfc.JQuitAction;
import dk.elvivio.util.HotEditException;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * Main controller of the image map editor: builds the main frame,
 * its menus, toolbar, keyboard shortcuts and help.
 */
public class HotEditAction extends DefaultAction
{
    /**
     * Recreated on every call to show(), so settings, help binding and key bindings are applied to
     * the newest frame.
     */
    private HotEditFrame frame = null;
    /**
     * Created in getResources and closed at the end of postInit; the loading messages shown
     * between those two steps appear on it.
     */
    private SplashWindow splashWindow = null;
    /**
     * Icons keyed by short names such as "open" or "polysmall", filled by getResources on each
     * show() and read back only through getImage.
     */
    private Hashtable _imageHashtable = null;

    // Help
    private HelpSet helpSet; //The HelpSet
    /**
     * Built from helpSet in getHelp and handed to every CSH.DisplayHelpFromSource listener, so it
     * must exist before getMenuBar and getToolBar run.
     */
    private HelpBroker helpBroker; //A HelpBroker

    /**
     * Kept as a field because refreshFileMenu empties and refills it after the menu bar is built.
     */
    private JMenu fileMenu;
    /**
     * Emptied and refilled by refreshWindowMenu whenever a window is added or removed or the
     * active window changes.
     */
    private JMenu windowMenu;
    /**
     * openFile, saveFile and quitFile are replaced with new objects by refreshFileMenu, so these
     * fields always point at the items currently in the File menu, which is what enableMenu
     * switches.
     */
    private JMenuItem openFile;
    private JMenuItem saveFile;
    private JMenuItem quitFile;
    private JMenuItem markTool;
    private JMenuItem markPOLYTool;
    private JMenuItem markRECTTool;
    private JMenuItem markCIRCLETool;
    private JMenuItem endmarkTool;
    private JMenuItem deleteAreaTool;
    private JMenuItem hotSpotInfoEdit;
    private JMenuItem nameEdit;
    private JMenuItem descriptionEdit;
    private JMenuItem settingsEdit;
    private JMenuItem settingsHTML;
    private JMenuItem generateHTML;
    private JMenuItem showHTML;
    private JMenuItem showhideAreaTool;
    private JMenuItem printImage;
    private JMenuItem printInformation;
    private JMenuItem printHotSpot;
    private JMenuItem imageInfoTool;
    private JMenuItem logWindowItem;
    private JMenuItem prodHelp;

    // Button
    private JButton openButton;
    /**
     * Each toolbar button is enabled and disabled together with its matching menu item in
     * enableMenu.
     */
    private JButton saveButton;
    private JButton rectButton;
    private JButton circleButton;
    private JButton polyButton;

    // Action
    public HotEditInternalAction hotEditInternalAction;
    /**
     * Public so other classes can reach the shared actions through this controller; these are
     * created in getMenuBar, except saveQuitFileAction, which getKeyboardAction creates.
     */
    public OpenFileAction openFileAction;
    public SaveFileAction saveFileAction;
    public SaveQuitFileAction saveQuitFileAction;

    public JQuitAction quitAction;

    /**
     * Three instances of one class, told apart only by the shape string "POLY", "RECT" or "CIRCLE"
     * passed to setup.
     */
    public MarkToolAction polyAction;
    public MarkToolAction rectAction;
    public MarkToolAction circleAction;
    public DeleteAreaAction deleteAreaAction;
    public HotSpotEditPropertiesAction hotSpotEditPropertiesAction;

    public ImageNameAction imageNameAction;
    public ImageDescriptionAction imageDescriptionAction;
    public AppSettingsAction appSettingsAction;
    public ShowHTMLAction showHTMLAction;
    public SaveHTMLAction saveHTMLAction;
    public ShowHideAreaAction showHideAreaAction;
    public ImageInformationAction imageInformationAction;
    public JProductInfoAction productInfoAction;

    // Windows
    private HotEditInternalAction activeWindow = null;
    /**
     * Open editor windows keyed by filename. Null, not an empty table, is the normal "no document
     * open" value after the last removeWindow, and enableMenu tests for null.
     */
    Hashtable windowList = null;

    /**
     * Constructor:
     */
    public HotEditAction()
    {
        // Registration happens before show(), so the manager already holds this controller while
        // the window is being built.
        DBHotEditManager.instance().setMainController(this);
        show();
    }

    /**
     * Constructor:
     */
    public HotEditAction(String title)
    {
        // Passes the title to DefaultAction and builds the window, but unlike the no-argument
        // constructor it does not register with DBHotEditManager.
        super(title);
        show();
    }

    /**
     * Show
     * @param actionEvent ActionEvent
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        // Each event runs show() again, which loads icons, opens a splash and builds a fresh frame
        // rather than re-showing the old one.
        show();
    }

    /**
     * Show
     */
    public void show()
    {
        // If any step throws HotEditException, the trace is printed and setVisible is never
        // reached; the steps already done are not undone.
        try
        {
            preInit();

            // The frame must exist before postInit, because getSettings sizes it and getHelp binds
            // the help key to its root pane.
            frame = new HotEditFrame();
            postInit();

            frame.setup(this);

            // enableMenu, getKeyboardAction and refreshFileMenu use the items, buttons and actions
            // that getMenuBar and getToolBar create, so both must have run by this point; show()
            // itself never calls them.
            enableMenu();
            getKeyboardAction();
            refreshFileMenu();

            frame.setVisible(true);
        }
        catch (HotEditException e) { e.printStackTrace(); }
    }

    /**
     * preInit
     */
    public void preInit()
    {
        getResources();
    }

    /**
     * postInit
     */
    public void postInit()
    {
        // getHelp must come before the menus are built, since the Help items and the toolbar help
        // button take helpBroker as their listener source.
        getSettings();
        getHelp();
        buildMainWindow();
        splashWindow.close();
    }

    /**
     * getResources
     */
    public void getResources()
    {
        // An initial capacity of 20 with Hashtable's 0.75 load factor gives a threshold of 15, so
        // the thirteen icons put below fit without a rehash.
        _imageHashtable = new Hashtable(20);
        // The logo is loaded first because the splash window is built from it; the relative path
        // is resolved against this class's package, so the images folder sits beside
        // HotEditAction.
        _imageHashtable.put("logo", new ImageIcon(this.getClass().getResource("images/hoteditlogo.jpg")));
        splashWindow = new SplashWindow(getImage("logo"));
        splashWindow.show(getResource("dk.elvivio.HotEditActionL","SplashWindow_LoadingImages"));
        try
        {
            // Holds the splash on screen for two seconds; an interruption just ends the wait early
            // and is ignored.
            Thread.sleep(2000);
        }
        catch (Exception e) {}

        _imageHashtable.put("open", new ImageIcon(this.getClass().getResource("images/open.gif")));
        _imageHashtable.put("save", new ImageIcon(this.getClass().getResource("images/save.gif")));
        _imageHashtable.put("rectsmall", new ImageIcon(this.getClass().getResource("images/rectsmall.gif")));
        _imageHashtable.put("polysmall", new ImageIcon(this.getClass().getResource("images/polysmall.gif")));
        _imageHashtable.put("circlesmall", new ImageIcon(this.getClass().getResource("images/circlesmall.gif")));
        _imageHashtable.put("gificon", new ImageIcon(this.getClass().getResource("images/gificon.gif")));
        _imageHashtable.put("jpgicon", new ImageIcon(this.getClass().getResource("images/jpgicon.jpg")));
        _imageHashtable.put("settings", new ImageIcon(this.getClass().getResource("images/settings.gif")));
        _imageHashtable.put("trackinghelp", new ImageIcon(this.getClass().getResource("images/helptrack.gif")));
        _imageHashtable.put("infohelp", new ImageIcon(this.getClass().getResource("images/helpinfo.gif")));
        _imageHashtable.put("nographics", new ImageIcon(this.getClass().getResource("images/nographics.gif")));
        _imageHashtable.put("smalllogo", new ImageIcon(this.getClass().getResource("images/logo.jpg")));

    }

    /**
     * Returns null for any name that getResources did not put, since Hashtable.get returns null
     * for a missing key.
     */
    public ImageIcon getImage (String name)
    {
        return ((ImageIcon)_imageHashtable.get(name));
    }

    /**
     * getHelp
     */
    public void getHelp()
    {
        splashWindow.show(getResource("dk.elvivio.HotEditActionL","SplashWindow_InstallingHelp"));
        try
        {
          // The help set is looked up through the class loader, so "help/HotEditHelp.hs" is
          // resolved from the classpath root, not relative to this package.
          ClassLoader cl = HotEditAction.class.getClassLoader();

          URL url = HelpSet.findHelpSet(cl, "help/HotEditHelp.hs");
          helpSet = new HelpSet(cl, url);
        }
        catch (Exception ee)
        {
          System.out.println("HelpSet  not found");
        }
        catch (ExceptionInInitializerError ee)
        {
          // ExceptionInInitializerError is an Error, not an Exception, so the clause above does
          // not catch it; getException gives the wrapped cause whose trace is printed.
          System.err.println("initialization error:");
          ee.getException().printStackTrace();
        }

        // Without the help set an empty one serves, so the window and its help items are still built.
        if (helpSet == null) helpSet = new HelpSet();
        helpBroker = helpSet.createHelpBroker();
        JRootPane rootPane = frame.getRootPane();
        // F1 anywhere in the frame's root pane opens help at "maintitle", the same ID used by the
        // General Help item and the toolbar help button.
        helpBroker.enableHelpKey(rootPane, "maintitle", null);
    }

    /**
     * getSettings
     */
    public void getSettings()
    {
        splashWindow.show(getResource("dk.elvivio.HotEditActionL","SplashWindow_LoadingSettings"));
        // Settings
        Dimension size = DBHotEditManager.instance().getWindowPositionDimension("HotEditManager");
        Point pos = DBHotEditManager.instance().getWindowPositionLocation("HotEditManager");
        // A stored size of 0 by 0 under the "HotEditManager" key is treated as no saved geometry,
        // and the frame opens at 600 by 400, centered.
        if (size.width == 0 && size.height == 0)
        {
            frame.setSize(600,400);
            frame.center();
        }
        else
        {
            Dimension stdSize = Toolkit.getDefaultToolkit().getScreenSize();
            // A saved size wider or taller than the current screen is discarded as well: 1280 by
            // 800 saved, on a 1024 by 768 screen, fails 1280 > 1024 and falls back to 600 by 400.
            // Only when both dimensions fit are the stored position and size restored.
            if (size.width > stdSize.width || size.height > stdSize.height)
            {
                frame.setSize(600,400);
                frame.center();
            }
            else
            {
                frame.setLocation(pos);
                frame.setSize(size);
            }
        }
        // Resets the shared editing state at startup so the first enableMenu call does not take
        // the STATE_STARTMARK branch that locks the mark tools.
        DBHotEditManager.instance().state = DBHotEditManager.STATE_NORMAL;
    }

    /**
     * buildMainWindow
     */
    public void buildMainWindow()
    {
        splashWindow.show(getResource("dk.elvivio.HotEditActionL","SplashWindow_BuildingMain"));

        // The title is the title resource and the version resource joined by one space, so title
        // "T" and version "V" give "T V".
        frame.setTitle(new StringBuffer().append(getResource("dk.elvivio.HotEditActionL","JHotEdit_Title")).append(" ").append(getResource("dk.elvivio.HotEditActionL","JHotEdit_Version")).toString());
    } // end buildMainWindow()

    /**
     * getMenuBar
     * @return JMenuBar
     */
    public JMenuBar getMenuBar()
    {
        // Builds every menu and, as a side effect, creates most of the shared action objects, so
        // it must run before getToolBar, getKeyboardAction and enableMenu. Calling it again
        // replaces the items and actions held in the fields.
        splashWindow.show(getResource("dk.elvivio.HotEditActionL","SplashWindow_LoadingMenu"));

        JMenuBar menuBar = new JMenuBar();
        JMenu menu;

        // File
        fileMenu = new JMenu(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuFile"));
        CSH.setHelpIDString(fileMenu,"menufile");

        openFile = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuFileOpen"));
        // Each item gets its own action object, which setup(this) ties back to this controller;
        // the toolbar buttons and key bindings later reuse these same objects.
        openFileAction = new OpenFileAction();
        openFileAction.setup(this);
        openFile.addActionListener(openFileAction);
        fileMenu.add(openFile);

        saveFile = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuFileSave"));
        saveFileAction = new SaveFileAction();
        saveFileAction.setup(this);
        saveFile.addActionListener(saveFileAction);
        fileMenu.add(saveFile);

        fileMenu.addSeparator();

        quitFile = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuFileQuit"));
        // The quit action is bound to the current frame, so this method needs frame to be set
        // already.
        quitAction = new JQuitAction(frame);
        quitFile.addActionListener(quitAction);
        fileMenu.add(quitFile);

        menuBar.add(fileMenu);

        // Edit
        menu = new JMenu(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEdit"));
        CSH.setHelpIDString(menu,"menuedit");

        JMenu markMenu = new JMenu(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditStartMark"));
        markPOLYTool = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditStartMarkPOLY"));
        polyAction = new MarkToolAction();
        // The matching toolbar button later gets this same object, so a menu click and a button
        // click run one action.
        polyAction.setup(this, "POLY");
        markPOLYTool.addActionListener(polyAction);
        markMenu.add(markPOLYTool);
        markRECTTool = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditStartMarkRECT"));
        rectAction = new MarkToolAction();
        rectAction.setup(this, "RECT");
        markRECTTool.addActionListener(rectAction);
        markMenu.add(markRECTTool);
        markCIRCLETool = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditStartMarkCIRCLE"));
        circleAction = new MarkToolAction();
        circleAction.setup(this, "CIRCLE");
        markCIRCLETool.addActionListener(circleAction);
        markMenu.add(markCIRCLETool);
        menu.add(markMenu);

        endmarkTool = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditEndMark"));
        // End-mark events go straight to the frame, which serves as the listener itself;
        // enableMenu turns this item on only in STATE_STARTMARK.
        endmarkTool.addActionListener(frame);
        menu.add(endmarkTool);

        deleteAreaTool = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditAreaDelete"));
        deleteAreaAction = new DeleteAreaAction();
        deleteAreaAction.setup(this);
        deleteAreaTool.addActionListener(deleteAreaAction);
        menu.add(deleteAreaTool);

        menu.addSeparator();

        hotSpotInfoEdit = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditHotSpotInfo"));
        hotSpotEditPropertiesAction = new HotSpotEditPropertiesAction();
        hotSpotEditPropertiesAction.setup(this,false);
        hotSpotInfoEdit.addActionListener(hotSpotEditPropertiesAction);
        menu.add(hotSpotInfoEdit);

        menu.addSeparator();

        nameEdit = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditImageName"));
        imageNameAction = new ImageNameAction();
        imageNameAction.setup(this);
        nameEdit.addActionListener(imageNameAction);
        menu.add(nameEdit);

        descriptionEdit = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditImageDescription"));
        imageDescriptionAction = new ImageDescriptionAction();
        imageDescriptionAction.setup(this);
        descriptionEdit.addActionListener(imageDescriptionAction);
        menu.add(descriptionEdit);

        menu.addSeparator();

        settingsEdit = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditSettings"));
        appSettingsAction = new AppSettingsAction();
        appSettingsAction.setup(this);
        settingsEdit.addActionListener(appSettingsAction);
        menu.add(settingsEdit);

        menuBar.add(menu);

        // Tool
        menu = new JMenu(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuTool"));
        CSH.setHelpIDString(menu,"menutool");

        showhideAreaTool = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuToolAreaHide"));
        showHideAreaAction = new ShowHideAreaAction();
        showHideAreaAction.setup(this);
        showhideAreaTool.addActionListener(showHideAreaAction);
        menu.add(showhideAreaTool);

        menu.addSeparator();

        JMenu printMenu = new JMenu(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuToolPrint"));
        menu.add(printMenu);

        printImage = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuToolPrintImage"));
        printMenu.add(printImage);

        printInformation = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuToolPrintInformation"));
        printMenu.add(printInformation);

        printHotSpot = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuToolPrintHotSpot"));
        printMenu.add(printHotSpot);

        menu.addSeparator();

        imageInfoTool = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuToolImageInfo"));
        imageInformationAction = new ImageInformationAction();
        imageInformationAction.setup(this);
        imageInfoTool.addActionListener(imageInformationAction);
        menu.add(imageInfoTool);

        menuBar.add(menu);

        // PlugIn
        menu = new JMenu(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuPlugIn"));
        menuBar.add(menu);
        PlugInInterface plugInObject;
        // Each plug-in contributes one submenu, added in the order of the manager's plug-in list;
        // enableMenu later asks each plug-in to update its own menu.
        Enumeration work = DBHotEditManager.instance().getPlugInList().elements();
        while (work.hasMoreElements())
        {
            plugInObject = (PlugInInterface)work.nextElement();
            menu.add(plugInObject.getMenu());
        }

        // Window
        windowMenu = new JMenu(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuWindow"));
        logWindowItem = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuWindowLog"));
        menuBar.add(windowMenu);

        // Help
        menu = new JMenu(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuHelp"));
        CSH.setHelpIDString(menu,"menuhelp");

        JMenuItem genHelp = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuHelpGeneralHelp"));
        CSH.setHelpIDString(genHelp, "maintitle");
        // DisplayHelpFromSource opens the topic named by the help ID on the clicked component, so
        // one listener type shows "maintitle" here and "menuhelpkeys" for Keys Help.
        genHelp.addActionListener(new CSH.DisplayHelpFromSource(helpBroker));
        menu.add(genHelp);

        JMenuItem keysHelp = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuHelpKeysHelp"));
        CSH.setHelpIDString(keysHelp,"menuhelpkeys");
        keysHelp.addActionListener(new CSH.DisplayHelpFromSource(helpBroker));
        menu.add(keysHelp);

        menu.addSeparator();

        prodHelp = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuHelpProductInfo"));
        // The dialog is parented to the frame. Its title comes from the shared common resources
        // and its text from this class's bundle; F10 is bound to the same action object.
        productInfoAction = new JProductInfoAction(frame);
        productInfoAction.setup(this);
        productInfoAction.setTitle(DBHotEditManager.instance().common("Common_ProductInfoTitle"));
        productInfoAction.setText(getResource("dk.elvivio.HotEditActionL","JHotEdit_HTMLTitle"),
                                    getResource("dk.elvivio.HotEditActionL","JHotEdit_SubTitle"));
        prodHelp.addActionListener(productInfoAction);
        menu.add(prodHelp);

        menuBar.add(menu);

        return menuBar;
    } // end getMenuBar()

    /**
     * getToolBar
     * @return JToolBar
     */
    public JToolBar getToolBar()
    {
        splashWindow.show(getResource("dk.elvivio.HotEditActionL","SplashWindow_LoadingToolbar"));

        JToolBar toolbar = new JToolBar();
        // Not floatable, so the toolbar cannot be dragged out of the frame.
        toolbar.setFloatable(false);

        openButton = new JButton(getImage("open"));
        // A menu item's default action command is its label, so giving each button the matching
        // menu label as its command makes a toolbar click reach the shared action with the same
        // command string as the menu item.
        openButton.setActionCommand(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuFileOpen"));
        openButton.addActionListener(openFileAction);
        openButton.setToolTipText(getResource("dk.elvivio.HotEditActionL","ToolBarButton_OpenImage"));

        saveButton = new JButton(getImage("save"));
        saveButton.setActionCommand(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuFileSave"));
        saveButton.addActionListener(saveFileAction);
        saveButton.setToolTipText(getResource("dk.elvivio.HotEditActionL","ToolBarButton_SaveImage"));

        polyButton = new JButton(getImage("polysmall"));
        polyButton.setActionCommand(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditStartMarkPOLY"));
        polyButton.addActionListener(polyAction);
        polyButton.setToolTipText(getResource("dk.elvivio.HotEditActionL","ToolBarButton_MarkPoly"));

        rectButton = new JButton(getImage("rectsmall"));
        rectButton.setActionCommand(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditStartMarkRECT"));
        rectButton.addActionListener(rectAction);
        rectButton.setToolTipText(getResource("dk.elvivio.HotEditActionL","ToolBarButton_MarkRect"));

        circleButton = new JButton(getImage("circlesmall"));
        circleButton.setActionCommand(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuEditStartMarkCIRCLE"));
        circleButton.addActionListener(circleAction);
        circleButton.setToolTipText(getResource("dk.elvivio.HotEditActionL","ToolBarButton_MarkCircle"));

        JButton settingsButton = new JButton(getImage("settings"));
        // The settings and help buttons are locals that enableMenu never touches, so they stay
        // enabled in every state.
        settingsButton.addActionListener(appSettingsAction);
        settingsButton.setToolTipText(getResource("dk.elvivio.HotEditActionL","ToolBarButton_MainSettings"));

        JButton helpButton = new JButton(getImage("infohelp"));
        CSH.setHelpIDString(helpButton, "maintitle");
        helpButton.addActionListener(new CSH.DisplayHelpFromSource(helpBroker));
        helpButton.setToolTipText(getResource("dk.elvivio.HotEditActionL","ToolBarButton_MainHelp"));

        toolbar.add(openButton);
        toolbar.add(saveButton);
        toolbar.addSeparator();

        toolbar.add(polyButton);
        toolbar.add(rectButton);
        toolbar.add(circleButton);
        toolbar.addSeparator();

        toolbar.add(settingsButton);
        toolbar.addSeparator();

        toolbar.add(helpButton);

        return toolbar;
    } // end getToolBar()

    /**
     * getKeyboardAction
     */
    public void getKeyboardAction()
    {
        // Add Keyboard Action
        splashWindow.show(getResource("dk.elvivio.HotEditActionL","SplashWindow_InstallingKeyboard"));

        // Root-pane bindings with WHEN_IN_FOCUSED_WINDOW fire whichever component in the frame has
        // focus. A modifier of 0 and onKeyRelease false mean the bare key, on key press. F2 saves,
        // F3 and Q quit, F4 saves and quits, Delete and D delete an area, and F10 shows product
        // info; the menu bar's own F10 binding would take the key first, so it passes F10 on.
        frame.getRootPane().registerKeyboardAction(saveFileAction, KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0, false),
                                    JComponent.WHEN_IN_FOCUSED_WINDOW);
        frame.getRootPane().registerKeyboardAction(quitAction, KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0, false),
                                    JComponent.WHEN_IN_FOCUSED_WINDOW);
        frame.getRootPane().registerKeyboardAction(quitAction, KeyStroke.getKeyStroke(KeyEvent.VK_Q, 0, false),
                                    JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Save-and-quit has no menu item, so its action is created here rather than in getMenuBar.
        saveQuitFileAction = new SaveQuitFileAction();
        saveQuitFileAction.setup(this);
        frame.getRootPane().registerKeyboardAction(saveQuitFileAction, KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0, false),
                                    JComponent.WHEN_IN_FOCUSED_WINDOW);
        frame.getRootPane().registerKeyboardAction(deleteAreaAction, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, false),
                                    JComponent.WHEN_IN_FOCUSED_WINDOW);
        frame.getRootPane().registerKeyboardAction(deleteAreaAction, KeyStroke.getKeyStroke(KeyEvent.VK_D, 0, false),
                                JComponent.WHEN_IN_FOCUSED_WINDOW);
        frame.getRootPane().registerKeyboardAction(productInfoAction, KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0, false),
                                    JComponent.WHEN_IN_FOCUSED_WINDOW);
        frame.getJMenuBar().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0, false),
                                    "none");
    } // end getKeyboardAction()

    /**
     * getFrame
     * @return HotEditFrame
     */
    public HotEditFrame getFrame()
    {
        return (frame);
    } // end getFrame

    /**
     * setActiveWindow
     * @param activeWindow HotEditInternalAction
     */
    public void setActiveWindow(HotEditInternalAction activeWindow)
    {
        // Null is accepted and means no active window, in which case enableMenu disables every
        // document command.
        this.activeWindow = activeWindow;
        refreshWindowMenu();
        enableMenu();
    }

    /**
     * getActiveWindow
     * @return HotEditInternalAction
     */
    public HotEditInternalAction getActiveWindow()
    {
        return(activeWindow);
    }

    /**
     * addWindow
     * @param hotEdit HotEditInternalAction
     */
    public void addWindow(HotEditInternalAction hotEdit)
    {
        // The table is created on the first added window.
        if (windowList == null)
            windowList = new Hashtable();
        // The key is the filename, so a second window with the same filename replaces the first
        // entry, and the Window menu then lists only one of them.
        windowList.put(hotEdit.getFilename(), hotEdit);
        refreshWindowMenu();
    } // end addWindow

    /**
     * removeWindow
     * @param hotEdit HotEditInternalAction
     */
    public void removeWindow(HotEditInternalAction hotEdit)
    {
        windowList.remove(hotEdit.getFilename());
        // Dropping the table when the last window leaves restores the null that enableMenu reads
        // as no open documents.
        if (windowList.isEmpty())
            windowList = null;
        refreshWindowMenu();
    }

    /**
     * getWindow
     * @param name String
     * @return HotEditInternalAction
     */
    public HotEditInternalAction getWindow(String name)
    {
        // Creating an empty table here leaves windowList non-null with no windows open. enableMenu
        // then passes its first check but still disables document commands while there is no
        // active window.
        if (windowList == null)
            windowList = new Hashtable();
        String fil;
        // Keys are compared with equals, so the scan finds what windowList.get(name) would. A null
        // name matches nothing because fil.equals(null) is false, and the method returns null when
        // no key matches.
        for (Enumeration etn = windowList.keys(); etn.hasMoreElements(); )
        {
            fil = (String)etn.nextElement();
            if (fil.equals(name))
                return ((HotEditInternalAction)windowList.get(fil));
        }
        return (null);
    }

    /**
     * enableMenu
     */
    public void enableMenu()
    {
        // PlugIn
        PlugInInterface plugInObject;
        // Plug-ins update their menus first, ahead of any early return below, so they are
        // refreshed in every state.
        Enumeration work = DBHotEditManager.instance().getPlugInList().elements();
        while (work.hasMoreElements())
        {
            plugInObject = (PlugInInterface)work.nextElement();
            plugInObject.updateMenu();
        }

        // No open windows: disable
        if (windowList == null)
        {
            // With no open documents, every document command is disabled and the method returns
            // before the state block, so Open and its button keep whatever enabled state they last
            // had.
            saveFile.setEnabled(false);
            saveButton.setEnabled(false);
            hotSpotInfoEdit.setEnabled(false);
            markPOLYTool.setEnabled(false);
            polyButton.setEnabled(false);
            markRECTTool.setEnabled(false);
            rectButton.setEnabled(false);
            markCIRCLETool.setEnabled(false);
            circleButton.setEnabled(false);
            endmarkTool.setEnabled(false);
            showhideAreaTool.setEnabled(false);
            nameEdit.setEnabled(false);
            descriptionEdit.setEnabled(false);
            deleteAreaTool.setEnabled(false);
            imageInfoTool.setEnabled(false);
            printImage.setEnabled(false);
            printInformation.setEnabled(false);
            printHotSpot.setEnabled(false);
            return;
        }
        else
        {
          // Standard
          saveFile.setEnabled(true);
          // The mark tools and End Mark set here are provisional, because the state block at the
          // end overrides them. The hot-spot commands are not enabled here; only the hot-spot
          // count test below turns them on.
          saveButton.setEnabled(true);
          markPOLYTool.setEnabled(true);
          polyButton.setEnabled(true);
          markRECTTool.setEnabled(true);
          rectButton.setEnabled(true);
          markCIRCLETool.setEnabled(true);
          circleButton.setEnabled(true);
          endmarkTool.setEnabled(false);
          nameEdit.setEnabled(true);
          descriptionEdit.setEnabled(true);
          imageInfoTool.setEnabled(true);
          printImage.setEnabled(true);
          printInformation.setEnabled(true);
          printHotSpot.setEnabled(true);
        }

        // No active window: disable
        if (activeWindow == null)
        {
            // The same disable list as the no-windows case, here for windows that are open while
            // none is active.
            saveFile.setEnabled(false);
            saveButton.setEnabled(false);
            hotSpotInfoEdit.setEnabled(false);
            markPOLYTool.setEnabled(false);
            polyButton.setEnabled(false);
            markRECTTool.setEnabled(false);
            rectButton.setEnabled(false);
            markCIRCLETool.setEnabled(false);
            circleButton.setEnabled(false);
            endmarkTool.setEnabled(false);
            showhideAreaTool.setEnabled(false);
            nameEdit.setEnabled(false);
            descriptionEdit.setEnabled(false);
            deleteAreaTool.setEnabled(false);
            imageInfoTool.setEnabled(false);
            printImage.setEnabled(false);
            printInformation.setEnabled(false);
            printHotSpot.setEnabled(false);
            return;
        }
        else
        {
          // Standard
          if (activeWindow.getHotspotCount() > 0)
          {
            // With at least one hot spot, show/hide, delete and properties become usable, and
            // printHotSpot keeps the true set above.
            showhideAreaTool.setEnabled(true);
            deleteAreaTool.setEnabled(true);
            hotSpotInfoEdit.setEnabled(true);
          }
          if (activeWindow.getHotspotCount() == 0)
          {
            // With zero hot spots, printHotSpot is also switched off, overriding the earlier true.
            showhideAreaTool.setEnabled(false);
            deleteAreaTool.setEnabled(false);
            hotSpotInfoEdit.setEnabled(false);
            printHotSpot.setEnabled(false);
          }
        }

        // STATE_STARTMARK: marking in progress
        if (DBHotEditManager.instance().state == DBHotEditManager.STATE_STARTMARK)
        {
            // In STATE_STARTMARK, starting another mark or opening a file is blocked and only End
            // Mark is available. Any other state value reverses all nine settings.
            markPOLYTool.setEnabled(false);
            polyButton.setEnabled(false);
            markRECTTool.setEnabled(false);
            rectButton.setEnabled(false);
            markCIRCLETool.setEnabled(false);
            circleButton.setEnabled(false);
            endmarkTool.setEnabled(true);
            openFile.setEnabled(false);
            openButton.setEnabled(false);
        }
        else
        {
            markPOLYTool.setEnabled(true);
            polyButton.setEnabled(true);
            markRECTTool.setEnabled(true);
            rectButton.setEnabled(true);
            markCIRCLETool.setEnabled(true);
            circleButton.setEnabled(true);
            endmarkTool.setEnabled(false);
            openFile.setEnabled(true);
            openButton.setEnabled(true);
        }
    } // end enableMenu

    /**
     * Rebuilds the file menu with the list of recently used files.
     */
    public void refreshFileMenu()
    {
        // FIXED_ITEMS is the item count of the File menu as getMenuBar builds it: Open, Save, a
        // separator and Quit. JMenu.getItemCount counts separators.
        final int FIXED_ITEMS = 4;

        // With an empty recent-file list the menu is left as built, and enableMenu is not called
        // from here.
        if (DBHotEditManager.instance().sizeLastGroup() == 0)
            return;

        // The initial menu has 4 items and every rebuilt one has at least 3 + n + 2, so this test
        // holds and each call rebuilds the menu.
        if (fileMenu.getItemCount() >= FIXED_ITEMS)
        {
            fileMenu.removeAll();

            // The new Open and Save items replace the field values and keep the shared actions, so
            // the enableMenu call at the end switches these items, not the discarded ones.
            openFile = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuFileOpen"));
            openFile.addActionListener(openFileAction);
            fileMenu.add(openFile);

            saveFile = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuFileSave"));
            saveFile.addActionListener(saveFileAction);
            fileMenu.add(saveFile);

            fileMenu.addSeparator();

            for (int i = 0; i < DBHotEditManager.instance().sizeLastGroup(); i++)
            {
                // The number is the current item count minus 2, taken before the item is added.
                // After Open, Save and the separator the count is 3, so the first recent file is
                // labelled "1 name", the next "2 name", and so on. The same number becomes the
                // action command the frame receives.
                JMenuItem lastItem = new JMenuItem(new StringBuffer(String.valueOf(fileMenu.getItemCount()-(FIXED_ITEMS-2))).append(" ").append(DBHotEditManager.instance().itemLastGroupAt(i)).toString());
                lastItem.setActionCommand(String.valueOf(fileMenu.getItemCount()-(FIXED_ITEMS-2)));
                lastItem.addActionListener(frame);
                fileMenu.add(lastItem);
            }

            fileMenu.addSeparator();

            // The final layout is Open, Save, a separator, the recent files, a separator and Quit.
            quitFile = new JMenuItem(getResource("dk.elvivio.HotEditActionL","JHotEdit_MenuFileQuit"));
            quitFile.addActionListener(quitAction);
            fileMenu.add(quitFile);
        }

        enableMenu();
    }

    /**
     * refreshWindowMenu
     */
    public void refreshWindowMenu()
    {
        // With no open windows the menu is only emptied.
        if (windowList == null)
        {
            windowMenu.removeAll();
            return;
        }

        int cnt = 1;
        JMenuItem item;
        String filename;

        windowMenu.removeAll();

        // Numbering starts at 1 and follows Hashtable key order, which is unspecified, so a file's
        // number can change as windows come and go. Each item's listener is the window object
        // itself.
        for (Enumeration etn = windowList.keys(); etn.hasMoreElements(); )
        {
            filename = (String)etn.nextElement();
            item = new JMenuItem(new StringBuffer(String.valueOf(cnt)).append(" ").append(filename).toString());
            item.addActionListener((HotEditInternalAction)windowList.get(filename));
            cnt++;
            windowMenu.add(item);
        }
    }

    /**
     * getHelpBroker
     * @return HelpBroker
     */
    public HelpBroker getHelpBroker()
    {
        // Set by getHelp during show(); before the first show() it is null.
        return(helpBroker);
    }

} // end HotEditAction
