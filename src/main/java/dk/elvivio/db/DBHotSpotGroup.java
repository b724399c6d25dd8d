/*
 * Keeps a named, described group of hotspot items and the file it is stored in, and reports each
 * change to its observers. The group observes each item it adds or loads and passes any item
 * change on to its own observers as "Item". load and save use one fixed field order in a
 * gzip-compressed object stream at a path built from stem(fileName), so fileName must be set
 * first. getUID counts from a value saved with the group, so numbering continues after a reload.
 */
package dk.elvivio.db;

import dk.elvivio.util.Service;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class DBHotSpotGroup extends Observable implements Observer, Serializable {

    // ID information
    protected String id = "HotSpotGroup";
    protected String version = "1.0";

    protected String name;
    protected String description;

    // Composition
    protected Vector hotSpotItemList = new Vector();

    // Information regarding file
    protected String fileName;
    protected String fileDescription;

    /**
     * Last UID handed out by getUID, saved and loaded with the group.
     */
    private long uidCount ;

    public DBHotSpotGroup() {
        description = new String();
        name = new String();

        setChanged();
        notifyObservers("DBHotSpotGroup");

    }

    public void add(DBHotSpotItem item) {
        item.addObserver(this);
        hotSpotItemList.addElement(item);
        setChanged();
        notifyObservers(item);
    }

    public String description() {
        return description;
    }

    /**
     * Compares names ignoring case and returns false as soon as one item matches, or true when
     * none does, so true means the name is free.
     */
    public boolean doNameExist(String queryName) {
        for(Enumeration e = items().elements(); e.hasMoreElements(); ) {
            if (((DBHotSpotItem)e.nextElement()).name().toUpperCase().equals(queryName.toUpperCase()))
                return false;
        }
        return true;
    }

    public String fileDescription() {
        return fileDescription;
    }

    public String fileName() {
        return fileName;
    }

    /**
     * The name up to the last dot of its file part, folder kept: "/pics/map.jpeg" gives
     * "/pics/map"; a name whose file part has no dot, or only a leading one, stays whole.
     */
    public static String stem(String name) {
        int dot = name.lastIndexOf('.');
        // With / as separator, "/pics/map.jpeg" has its dot at 9 and its separator at 5, and 9 > 6
        // gives "/pics/map". ".profile" has its dot at 0, and 0 > 0 fails, so it stays whole.
        return dot > name.lastIndexOf(Service.fileSeparator()) + 1 ? name.substring(0, dot) : name;
    }

    public DBHotSpotItem getSelected() {
        for (Enumeration e = items().elements(); e.hasMoreElements(); ) {
            DBHotSpotItem item = (DBHotSpotItem)e.nextElement();
            if (item.isSelected()) return item;
        }
        return null;
    }

    public DBHotSpotItem item(String name) {
        for (int i = 0; i < hotSpotItemList.size(); i++) {
            if ( ((DBHotSpotItem)hotSpotItemList.elementAt(i)).name().equals(name) ) {
                return (DBHotSpotItem)hotSpotItemList.elementAt(i);
            }
        }
        return null;
    }

    public DBHotSpotItem itemAt(int index) {
        return (DBHotSpotItem)hotSpotItemList.elementAt(index);
    }

    public Vector items() {
        return hotSpotItemList;
    }

    /**
     * A missing or damaged file gives 41 and an unknown class gives 42; observers hear "Load" only
     * after a full read. A null fileName makes stem throw a NullPointerException, which is not
     * caught here.
     */
    public int load() {
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(
                                          stem(fileName) + ".DBHotSpotGroup"
                                  );
            GZIPInputStream gis = new GZIPInputStream(fis);
            ObjectInputStream in = new ObjectInputStream(gis);

            id = (String)in.readObject();
            version = (String)in.readObject();

            name = (String)in.readObject();
            description = (String)in.readObject();
            // Read with readLong between the description and the item list, matching writeLong in
            // save.
            uidCount = in.readLong();
            hotSpotItemList = (java.util.Vector)in.readObject();
            // Observers are not serialized, so the group observes its read items anew, as add does
            for (Enumeration e = hotSpotItemList.elements(); e.hasMoreElements(); )
                ((DBHotSpotItem)e.nextElement()).addObserver(this);

            in.close();
    }catch (IOException ioe)
        {
            System.out.println("IOException: Could not Deserialize!");
            return 41;
        }
        catch (ClassNotFoundException cnfe)
        {
            System.out.println("ClassNotFoundException: Could not Deserialize!");
            return 42;
        }
        finally
        {
            try { if (fis != null) fis.close(); } catch (IOException ce) {}
        }

        setChanged();
        notifyObservers("Load");

        return 0;
    }

    public String name() {
        return name;
    }

    /**
     * Each removed item stops being observed first, so it no longer forwards changes. Observers
     * are then notified with a null argument even if no item had the UID.
     */
    public void remove(long uid) {
        for (int i = 0; i < hotSpotItemList.size(); i++) {
            if ( ((DBHotSpotItem)hotSpotItemList.elementAt(i)).getUID() == uid) {
                ((DBHotSpotItem)hotSpotItemList.elementAt(i)).deleteObserver(this);
                hotSpotItemList.removeElementAt(i);
            }
        }

        setChanged();
        notifyObservers();
    }

    public synchronized void removeAllElements() {
        // Walks from the end so that removing an element never shifts one still to be visited.
        for (int i = hotSpotItemList.size() - 1; i >= 0; i--) {
            ((DBHotSpotItem)hotSpotItemList.elementAt(i)).deleteObserver(this);
            hotSpotItemList.removeElementAt(i);
        }

        setChanged();
        notifyObservers();
    }

    public boolean save() {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(
                                           stem(fileName) + ".DBHotSpotGroup"
                                   );
            GZIPOutputStream gos = new GZIPOutputStream(fos);
            ObjectOutputStream out = new ObjectOutputStream(gos);

            out.writeObject(id);
            out.writeObject(version);

            out.writeObject(name);
            out.writeObject(description);
            out.writeLong(uidCount);

            out.writeObject(hotSpotItemList);
            out.flush();
            out.close();
        } catch (IOException ioe) {
            System.out.println("IOException: Could not Serialize!");
            return false;
        } finally {
            try { if (fos != null) fos.close(); } catch (IOException ce) {}
        }

        return true;
    }

    public DBHotSpotItem select(int x, int y) {
        for (Enumeration e = items().elements(); e.hasMoreElements(); ) {
            DBHotSpotItem item = (DBHotSpotItem)e.nextElement();
            if (item.isOnBorder(x, y)) return item;
        }
        return null;
    }

    /**
     * Like the other setters, it notifies observers with the new value even when it equals the old
     * one. The null check keeps equals from failing on a field that was never set.
     */
    public void setDescription(String q) {
        if (description == null)
            description = new String();

        if (!description.equals(q))
            description=q;

        setChanged();
        notifyObservers(description);
    }

    public void setFileDescription(String q) {
        if (fileDescription == null)
            fileDescription = new String();

        if (!fileDescription.equals(q))
            fileDescription=q;

        setChanged();
        notifyObservers(fileDescription);
    }

    public void setFileName(String q) {
        if (fileName == null)
            fileName = new String();

        if (!fileName.equals(q))
            fileName=q;

        setChanged();
        notifyObservers(fileName);
    }

    public void setName(String q) {
        if (name == null)
            name = new String();

        if (!name.equals(q))
            name=q;

        setChanged();
        notifyObservers(name);
    }

    public int size() {
        return hotSpotItemList.size();
    }

    /**
     * Passes a change from any observed item on to the group's observers as "Item", whatever the
     * item or argument.
     */
    public void update(Observable o, Object o1) {
        setChanged();
        notifyObservers("Item");
    }

    /**
     * Pre-increments, so a new group hands out 1 first; synchronized so two callers never receive
     * the same value.
     */
    public synchronized long getUID() {
        return ++uidCount;
    }
}
