/*
 * Holds the two output flags of the client-side HTML plug-in in one shared object and keeps them
 * in a gzipped Java object stream under a "data" directory relative to the working directory. The
 * first call to instance() builds the object, creates the directory if needed and loads the file.
 * If loading fails for any reason, it writes the current values back so the file exists next time.
 * The settings page changes the flags through the setters and then calls save(), and the
 * compositor reads them each time it generates output. load and save must read and write the same
 * fields in the same order.
 */
package dk.elvivio.hotedit.html.clientside.db;

import dk.elvivio.util.Service;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * <p>Title: The Data Base for the Client Side Html Plug In</p>
 * <p>Description: The data base, this will use gzipped binary files to store
 * the settings and load them at the initialization of the plug in.</p>
 */

public class DBClientSideHTMLManager implements Serializable {

    /**
     * Written to the file and read back from it, so a stored value replaces this default on load.
     */
    private String id = "ClientSideHTMLManager";
    private String version = "1.0";

    /**
     * Created on the first call to instance() and kept for the life of the class, so the settings
     * page and the compositor share one set of flags. A setter's change is seen by both before
     * save() is ever called.
     */
    private static DBClientSideHTMLManager _instance = null;

    /**
     * Both flags start false and only take other values from a successful load or a setter.
     */
    private boolean mapTag = false;
    private boolean altAttribute = false;

    /**
     * The constructor is protected so only the query: instance can give back
     * access to the Settings.
     */
    protected DBClientSideHTMLManager() {

        // The directory is created before load so that the save in the failure branch can open its
        // file there; the result of mkdir is not checked.
        if (!(new File("data")).exists())
            new File("data").mkdir();

        int success = this.load(); //We want to load the information into the ram

        // Any nonzero code means the file was missing or unreadable. On a first run, for example,
        // the missing file throws FileNotFoundException, which is an IOException, so load returns
        // 41 and save writes "ClientSideHTMLManager", "1.0", false, false.
        if (success != 0)
            this.save();

    }

    /**
     * This will ask the data base to give back the instance of the
     * data base for the action that asks for it.
     * @return Returns a reference to the data base in the singleton.
     *
     */
    public static DBClientSideHTMLManager instance() {

        if (_instance == null) {
            _instance = new DBClientSideHTMLManager();
        }

        return _instance;

    }

    /**
     * Load method for the data base, this will load all data
     * in the database into the ram from binary flatfiles.
     * @return Returns 0 on success anything else on failure.
     */
    public int load() {

        FileInputStream fileIn = null;
        try {

            // The stream chain is file, then gzip, then object stream, the reverse of the chain
            // save builds, so only files written by save can be read.
            fileIn = new FileInputStream("data" + Service.fileSeparator() + "ClientSideHTMLManager.DBClientSideHTMLManager");
            GZIPInputStream gzIn = new GZIPInputStream(fileIn);
            ObjectInputStream in = new ObjectInputStream(gzIn);

                //Read all properties and the unique id and version number
                this.id = (String) in.readObject();
                // The reads follow the order of save: two strings, then two booleans. A change in
                // either method without the other would mix values or throw.
                this.version = (String) in.readObject();
                this.mapTag = in.readBoolean();
                this.altAttribute = in.readBoolean();

                in.close();

        } catch (IOException e) {
                System.out.println("IOException: Could not Deserialize!");
                // Fields read before the failure keep their new values, and the rest keep what
                // they held before.
                return 41;
        } catch (ClassNotFoundException e) {
                System.out.println("ClassNotFoundException: Could not Deserialize!");
                return 42;
        } finally {
                try { if (fileIn != null) fileIn.close(); } catch (IOException e) {}
        }

        return 0;

    }

    /**
     * Will save the data base to the flat files on the details harddisk
     * @return Always returns true, failures are only reported on the console.
     */
    public boolean save() {

        FileOutputStream fileOut = null;
        try {

            // Opening the output stream truncates any existing file before the new values are
            // written.
            fileOut = new FileOutputStream("data" + Service.fileSeparator() + "ClientSideHTMLManager.DBClientSideHTMLManager");
            GZIPOutputStream gzOut = new GZIPOutputStream(fileOut);
            ObjectOutputStream out = new ObjectOutputStream(gzOut);

            //Write out all properties and the unique id and version number.
            out.writeObject(this.id);
            out.writeObject(this.version);
            out.writeBoolean(this.mapTag);
            out.writeBoolean(this.altAttribute);

            out.flush();
            // Closing the object stream also closes the gzip stream, which writes the gzip
            // trailer; without it the file could not be read back by load.
            out.close();

        } catch (IOException e) {
            System.out.println("IOException: Could not Serialize!");
        } finally {
            try { if (fileOut != null) fileOut.close(); } catch (IOException e) {}
        }

        return true;

    }

    /**
     * Returns the ClientSideHTML Compositor map tag information.
     * @return boolean
     */
    public boolean getMapTag() { return this.mapTag; }

    /**
     * Sets the ClientSideHTML Compositor  map tag information
     * to be used with AdvHTMLCompositor.
     * @param mapTag boolean
     */
    public void setMapTag(boolean mapTag) { this.mapTag = mapTag; }

    /**
     * Returns the ClientSideHTML Compositor alt tag attribute information
     * @return boolean
     */
    public boolean getAltAttribute() { return this.altAttribute; }

    /**
     * Sets the ClientSideHTML Compositor alt tag attribute information
     * to be used with AdvHTMLCompositor.
     * @param altAttribute boolean
     */
    public void setAltAttribute(boolean altAttribute) { this.altAttribute = altAttribute; }

}
