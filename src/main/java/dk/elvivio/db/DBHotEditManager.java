/*
 * Holds the editor's application-wide settings as one lazily built instance: saved window
 * positions, the registered hotspot groups with their files, a short list of recently used groups,
 * and the language and country. Construction reads these from a gzip-compressed object stream in
 * the data directory, and writes a new file if reading fails. save writes the same fields in the
 * same order as load reads them, so the two must change together. The language and country choose
 * the locale for the common bundle and for bundles fetched through getResource.
 */
package dk.elvivio.db;

import dk.elvivio.HotEditAction;
import dk.elvivio.hotedit.util.PlugInInterface;
import dk.elvivio.util.Service;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class DBHotEditManager implements Serializable {

    // ID information
    private String id = "HotEditManager";
    private String version = "1.0";

    static private DBHotEditManager _instance = null;

    /**
     * Each entry is one string "name,x,y,width,height", written by setWindowPosition and split
     * apart by the two position getters.
     */
    private Vector windowList;
    private Vector groupNameList;
    /**
     * Parallel to groupNameList: the file at index i belongs to the group name at index i, and
     * addGroup and removeGroup change both together.
     */
    private Vector groupFileList;
    private Vector lastGroupList;

    private ResourceBundle common;
    private boolean isCommonLoaded;

    private String _language;
    private String _country;

    /**
     * NORMAL is 0 and each other value is a single distinct bit, 2, 4, 8 and 16, since 2 << n
     * equals 2 to the power n+1.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_DRAW = 2 << 0;
    public final static int STATE_MOVE = 2 << 1;
    public final static int STATE_RESIZE = 2 << 2;
    public final static int STATE_STARTMARK = 2 << 3;

    /**
     * Transient and not among the fields save writes, so it starts at 0, which is STATE_NORMAL, in
     * each new instance.
     */
    public transient int state;

    // A central repository of ResourceBundles and
    // the locale they were loaded for.
    private Hashtable resourceList = null;
    private Locale currentLocale = null;
    private Hashtable pluginList = null;

    HotEditAction controller;

    protected DBHotEditManager() {
        _language = null;
        _country = null;
        windowList = new Vector();
        groupNameList = new Vector();
        groupFileList = new Vector();
        lastGroupList = new Vector();

        // The data directory is created first because load and save both open their file inside
        // it.
        int rc = 0;
        // Creating "data" directory if not created
        if(!((new File("data")).exists())) (new File("data")).mkdir() ;

        // Reading from file
        rc = load();

        // On a load failure (41 or 42) the fields as they now stand are written, so a settings
        // file exists for the next start.
        if(rc != 0) {
            save();
        }
        // Built after load so a stored language and country choose the bundle; the getters fall
        // back to en and UK when none was stored.
        common = ResourceBundle.getBundle("dk.elvivio.CommonL",new Locale(this.getLanguage(),this.getCountry()));
    }

    public void addGroup(String name, String file) {
        groupNameList.addElement(name);
        groupFileList.addElement(file);
    }

    /**
     * Moves name to the front of the recent list, or inserts it there and drops the entry at index
     * 4 when five or more are held. For example, [a,b,c,d,e] plus f gives [f,a,b,c,d], and [a,b,c]
     * plus c gives [c,a,b].
     */
    public void addLastGroup(String name) {
        // At most 5 entries are kept
        int size = lastGroupList.size();


        // Is it already in the list
        if (name.equals(itemLastGroup(name))) {
            // Does it allready exist first in the list
            if (itemLastGroupAt(0).equals(name)) return;
                // Does it allready exist somewhere in the list --> Remove it if so
            else
                for ( int i = 1; i < sizeLastGroup(); i++ ) {
                    if (itemLastGroupAt(i).equals(name)) lastGroupList.removeElementAt(i);
                }
            // Insert it as first
                lastGroupList.insertElementAt(name, 0);
            return;
        }

        if (size < 5) {
            lastGroupList.insertElementAt(name, 0);
        } else {
            lastGroupList.removeElementAt(4);
            lastGroupList.insertElementAt(name, 0);
        }
    }

    public String common(String key) {
        return common.getString(key);
    }

    public String getCountry() {
        // When no country is set, both fields are set to en and UK together, replacing any
        // language already set.
        if ( _country == null) {
            _language = "en";
            _country = "UK";
        }
        return _country;
    }

    public String getLanguage() {
        if ( _language == null) {
            _language = "en";
            _country = "UK";
        }
        return _language;
    }

    /**
     * Scans every entry and keeps the last one whose name matches. For example,
     * "Main,10,20,400,300" gives 400 by 300, and an unknown name gives 0 by 0.
     */
    public Dimension getWindowPositionDimension(String name) {
        String windowName, windowRestore;
        int width=0, height=0;

        int i = 0;
        while (i < windowList.size()) {
            String temp = (String)windowList.elementAt(i);
            StringTokenizer tokenizer = new StringTokenizer(temp,",");
            windowName = tokenizer.nextToken();
            if (windowName.equals(name)) {
                windowRestore = tokenizer.nextToken();  // x
                windowRestore = tokenizer.nextToken();  // y
                String wid = tokenizer.nextToken();
                String heig = tokenizer.nextToken();
                width = java.lang.Integer.parseInt(wid);
                height = java.lang.Integer.parseInt(heig);
            }
            i++;
        }
        return new Dimension(width,height);
    }

    /**
     * Same scan as getWindowPositionDimension, but it takes the second and third fields.
     * "Main,10,20,400,300" gives (10, 20).
     */
    public Point getWindowPositionLocation(String name) {
        String windowName, windowRestore;
        int xcoordinate=0, ycoordinate=0;

        int i = 0;
        while (i < windowList.size()) {
            String temp = (String)windowList.elementAt(i);
            StringTokenizer tokenizer = new StringTokenizer(temp,",");
            windowName = tokenizer.nextToken();
            if (windowName.equals(name)) {
                String xc = tokenizer.nextToken();
                String yc = tokenizer.nextToken();
                windowRestore = tokenizer.nextToken();  // width
                windowRestore = tokenizer.nextToken();  // height
                xcoordinate = java.lang.Integer.parseInt(xc);
                ycoordinate  = java.lang.Integer.parseInt(yc);
            }
            i++;
        }
        return new Point(xcoordinate,ycoordinate);
    }

    /**
     * The first call builds the instance, which reads or writes the settings file and loads the
     * common bundle; later calls return that same object.
     */
    public static DBHotEditManager instance() {
        if (_instance == null) {
            _instance = new DBHotEditManager();
        }
        return _instance;
    }

    /**
     * Each call builds and loads a new DBHotSpotGroup from the file registered under the first
     * matching name, so two calls return separate objects. The result is null when the name is not
     * registered.
     */
    public DBHotSpotGroup itemGroup(String name) {
        for ( int i = 0; i < groupNameList.size(); i++ ) {
            if ( ( (String)groupNameList.elementAt(i) ).equals(name) ) {
                DBHotSpotGroup group = new DBHotSpotGroup();
                group.setFileName((String)groupFileList.elementAt(i));
                group.load();
                return group;
            }
        }
        return null;
    }

    public String itemGroupNameAt(int index) {
        return (String)groupNameList.elementAt(index);
    }

    public String itemLastGroup(String name) {
        for ( int i = 0; i < lastGroupList.size(); i++ ) {
            if ( ( (String)lastGroupList.elementAt(i) ).equals(name) ) {
                return (String)lastGroupList.elementAt(i);
            }
        }
        return null;
    }

    public String itemLastGroupAt(int index) {
        return (String)lastGroupList.elementAt(index);
    }

    /**
     * A missing or unreadable file is an IOException and gives 41, and an unknown class gives 42.
     * Fields read before a failure keep their new values.
     */
    public int load() {
        FileInputStream fileIn = null;
        try
        {
            fileIn = new FileInputStream("data" + Service.fileSeparator() +
                                         "HotEditManager.DBHotEditManager");
            GZIPInputStream gis = new GZIPInputStream(fileIn);
            ObjectInputStream in = new ObjectInputStream(gis);

            id = (String)in.readObject();
            version = (String)in.readObject();


            windowList = (java.util.Vector)in.readObject();
            groupNameList = (java.util.Vector)in.readObject();
            groupFileList = (java.util.Vector)in.readObject();
            lastGroupList = (java.util.Vector)in.readObject();

            _language = (String)in.readObject();
            _country = (String)in.readObject();

                       in.close();

        }catch (IOException ioe)
        { System.out.println("IOException: Could not Deserialize!");
            return 41;
        }
        catch (ClassNotFoundException cnfe)
        { System.out.println("ClassNotFoundException: Could not Deserialize!");
            return 42;
        }
        finally
        { try { if (fileIn != null) fileIn.close(); } catch (IOException ce) {}
        }
        return 0;
    }

    public void removeGroup(String name) {
        for ( int i = 0; i < groupNameList.size(); i++ ) {
            if ( ( (String)groupNameList.elementAt(i) ).equals(name) ) {
                groupNameList.removeElementAt(i);
                groupFileList.removeElementAt(i);
            }
        }
    }

    public void removeLastGroup(String name) {
        for ( int i = 0; i < lastGroupList.size(); i++ ) {
            if ( ( (String)lastGroupList.elementAt(i) ).equals(name) ) {
                lastGroupList.removeElementAt(i);
            }
        }
    }

    /**
     * Overwrites the settings file and returns false on any IOException. The common bundle, state,
     * plug-in table and controller are not written.
     */
    public boolean save() {
        FileOutputStream fileOut = null;
        try
        {
            fileOut = new FileOutputStream("data" + Service.fileSeparator() +
                                           "HotEditManager.DBHotEditManager");
            GZIPOutputStream gos = new GZIPOutputStream(fileOut);
            ObjectOutputStream out = new ObjectOutputStream(gos);


            out.writeObject(id);
            out.writeObject(version);

            out.writeObject(windowList);
            out.writeObject(groupNameList);
            out.writeObject(groupFileList);
            out.writeObject(lastGroupList);

            out.writeObject(_language);
            out.writeObject(_country);

             out.flush();
             out.close();

        }catch (IOException ioe)
        { System.out.println("IOException: Could not Serialize!");
            return false;
        }
        finally
        { try { if (fileOut != null) fileOut.close(); } catch (IOException ce) {}
        }
        return true;
    }

    /**
     * Reloads the common bundle for the new country and the current language. setLanguage does not
     * reload it, so set the language first when changing both.
     */
    public DBHotEditManager setCountry(String c) {
        _country = c;
        common = ResourceBundle.getBundle("dk.elvivio.CommonL",new Locale(this.getLanguage(),this.getCountry()));

        return this;
    }

    public DBHotEditManager setLanguage(String l) {
        _language = l;

        return this;
    }

    /**
     * Replaces the first entry with a matching name or appends a new one, and returns true in each
     * case. For example, Main at (10, 20) sized 400 by 300 is stored as "Main,10,20,400,300". A
     * name must hold no comma, since the getters split on commas.
     */
    public boolean setWindowPosition(String name, Point loc, Dimension d) {
        String windowRestore;

        windowRestore = name + "," +
                        java.lang.String.valueOf(loc.x) + "," +
                        java.lang.String.valueOf(loc.y) + "," +
                        java.lang.String.valueOf(d.width) + "," +
                        java.lang.String.valueOf(d.height);

        boolean replace = false;
        int i=0;
        while(i < windowList.size()) {
            String temp = (String)windowList.elementAt(i);
            StringTokenizer tokenizer = new StringTokenizer(temp,",");
            String windowName = tokenizer.nextToken();
            if (windowName.equals(name)) {
                replace = true;
                break;
            }
            i++;
        }

        if (replace) {
            try {
                windowList.setElementAt(windowRestore,i);
            } catch (ArrayIndexOutOfBoundsException aioob) { }
        } else {
            windowList.addElement(windowRestore);
        }

        return true;
    }

    public int sizeGroup() {
        return groupNameList.size();
    }

    public int sizeLastGroup() {
        return lastGroupList.size();
    }

    public Locale getLocale() {
        return new Locale(getLanguage(), getCountry());
    }

    /**
     * Looks the key up in the named bundle for the manager's locale and keeps loaded bundles in
     * resourceList. A bundle that cannot be found gives null, while a missing key in a found
     * bundle throws MissingResourceException.
     */
    public String getResource(String bundleName, String key) {
        if (resourceList == null) {
            resourceList = new Hashtable();
        }
        // Drop the cached bundles when the locale changes
        if (currentLocale != instance().getLocale()) {
            resourceList.clear();
            currentLocale = instance().getLocale();
        }
        ResourceBundle bundle;
        if (!resourceList.contains(bundleName)) {
            try {
                bundle = ResourceBundle.getBundle(bundleName, currentLocale);
            } catch (MissingResourceException mre) {
                return null;
            }
            resourceList.put(bundleName, bundle);
        } else {
            bundle = (ResourceBundle)resourceList.get(bundleName);
        }
        return bundle.getString(key);
    }

    /**
     * Built on the first call, when the client-side HTML plug-in class is loaded by name,
     * instantiated and stored under its class name. If that fails the table stays empty, and
     * because it is no longer null, later calls return it without trying again.
     */
    public Hashtable getPlugInList() {
        if (pluginList == null) {
            pluginList = new Hashtable();
            PlugInInterface pii;
            try {
                pii = (PlugInInterface)Class.forName("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugIn")
                        .newInstance();
            } catch (ClassNotFoundException cnfe) {
                return pluginList;
            } catch (Exception e) {
                return pluginList;
            }
            pluginList.put("dk.elvivio.hotedit.html.clientside.ClientSideHTMLPlugIn", pii);
        }
        return pluginList;
    }

    public void setMainController(HotEditAction controller) {
        this.controller = controller;
    }

    public HotEditAction getMainController() {
        return controller;
    }

}
