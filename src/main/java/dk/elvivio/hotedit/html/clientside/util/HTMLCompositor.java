/*
 * Builds a client-side HTML image map for a group of hotspots and writes it into a byte stream.
 * compose derives a base name from the group's file name, then either wraps the map in a full page
 * with an IMG tag bound to it, or writes the map alone when the client-side manager's map-tag
 * setting is on. generateMap does the shared work: one AREA per hotspot, chosen by the item's
 * type, then a catch-all default area. Both methods read the ALT and map-tag settings from the
 * DBClientSideHTMLManager singleton at the time of the call.
 */
package dk.elvivio.hotedit.html.clientside.util;

import dk.elvivio.db.DBHotSpotGroup;
import dk.elvivio.db.DBHotSpotItem;
import dk.elvivio.hotedit.html.clientside.db.DBClientSideHTMLManager;
import dk.elvivio.hotedit.util.HotEditPlugIn;
import dk.elvivio.util.Service;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class HTMLCompositor implements Compositor
{
    private ByteArrayOutputStream outputStream;
    
    /**
     * Writes through a PrintWriter that wraps os; nothing reaches os until that writer is flushed
     * or closed at the end.
     */
    public void compose(ByteArrayOutputStream os, DBHotSpotGroup group)
    {
        PrintWriter out=new PrintWriter(os);
        
        // An empty group only gets an empty line
        if(group.size()==0)
        {
            out.println("");
            out.close();
        }
        
        // Takes the text after the last file separator, so "/img/map.gif" becomes "map.gif"; with
        // no separator, lastIndexOf gives -1 and the whole name is kept.
        String tmpName=group.fileName().substring(group.fileName().lastIndexOf(Service.fileSeparator())+1, group.fileName().length());
        // Drops the extension from the last dot on: "map.gif" and "map.jpeg" give "map", which
        // serves as page title and map name; a name with no dot stays whole.
        String baseFileName=DBHotSpotGroup.stem(tmpName);
        
        // Are we working on a fragment or a whole page ?
        if(!DBClientSideHTMLManager.instance().getMapTag())
        {
            out.print("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 3.2 Final//EN\">\n");
            out.print("<HTML>\n");
            out.print("<HEAD>\n");
            out.print("  <TITLE>" + baseFileName + "</TITLE>\n\n");
            out.print("  <META NAME=\"Generator\"\n");
            out.print("        CONTENT=\"HotEdit v" + HotEditPlugIn.getHotEditVersion() + "\">\n");
            out.print("</HEAD>\n\n");
            out.print("<BODY>\n");
        }
        
        // The map is written before the IMG tag that refers to it by USEMAP="#" plus the same base
        // name.
        generateMap(out, group);
        
        // Are we working on a fragment or a whole page ?
        if(!DBClientSideHTMLManager.instance().getMapTag())
        {
            out.print("<CENTER>\n");
            
            // The image is named as its file is, extension and case kept.
            out.print("<IMG SRC=\"" + tmpName + "\" USEMAP=\"#" + baseFileName + "\">\n");
            out.print("</CENTER>\n");
            out.print("\n</BODY>\n");
            out.print("</HTML>\n");
        }

        // Closing flushes the writer into os; a ByteArrayOutputStream keeps its bytes after close,
        // so the caller can still read them.
        out.close();
    }

    public void generateMap(PrintWriter out, DBHotSpotGroup group)
    {
        // Derives the same base name as compose, so the NAME here matches the USEMAP reference in
        // the page.
        String tmpName=group.fileName().substring(group.fileName().lastIndexOf(Service.fileSeparator())+1, group.fileName().length());
        String baseFileName=DBHotSpotGroup.stem(tmpName);
               
        out.print("<MAP NAME=\"" + baseFileName + "\">\n");
        
        /*
         * For each hotspot inside the group find out if it is a poly, rect or circle
         * based hotspot and write the placement attributes plus other HTML attributes
         * as described below.
         */
        for(int i=0; i<group.size(); i++)
        {   
            // value() holds the shape's coordinates, whose meaning depends on type() as traced in
            // each case below; items whose type is none of POLY, RECT or CIRCLE produce no output.
            DBHotSpotItem item=group.itemAt(i);
            
            /*
             * POLY CASE BELOW 
             */
            if(item.type().equals("POLY"))
            {
                out.print("<AREA SHAPE=POLY COORDS=\"");
                out.print(item.value()[0]);
                out.print("," + item.value()[1]);
                                
                // Vertices are stored as flat x,y pairs; the first pair is written above and each
                // further pair is appended, so {0,0,10,0,5,8} gives "0,0,10,0,5,8".
                for(int d=2; d<item.value().length; d+=2)
                {
                    out.print("," + item.value()[d]);
                    out.print("," + item.value()[d+1]);
                }
                
                // The link target comes from the item's "Html HREF" attribute and is written as it
                // is.
                out.print("\" HREF=\"" + item.getAttribute("Html HREF") + "\"");
                
                // The ALT attribute is only written if selected
                if(DBClientSideHTMLManager.instance().getAltAttribute())
                    out.print(" ALT=\"" + item.name() + "\">\n");
                else
                    out.print(">\n");
            }
            
            /*
             * RECT CASE BELOW 
             */
            if(item.type().equals("RECT"))
            {
                out.print("<AREA SHAPE=RECT COORDS=\"");
                
                // Rule checking to always write the upper-left corner (x1, y1) first
                if(item.value()[2]>item.value()[0] && item.value()[3]>item.value()[1])
                {
                    out.print(item.value()[0]);
                    out.print("," + item.value()[1]);
                    out.print("," + item.value()[2]);
                    out.print("," + item.value()[3]);
                }
                
                // The stored corners may be any two opposite corners; each branch reorders them
                // into left, top, right, bottom. For {50,40,10,20} this branch prints 10,20,50,40;
                // for {50,20,10,40} the next one also prints 10,20,50,40.
                if(item.value()[2]<item.value()[0] && item.value()[3]<item.value()[1])
                {
                    out.print(item.value()[2]);
                    out.print("," + item.value()[3]);
                    out.print("," + item.value()[0]);
                    out.print("," + item.value()[1]);
                }
                if(item.value()[2]<=item.value()[0] && item.value()[3]>=item.value()[1])
                {
                    out.print(item.value()[2]);
                    out.print("," + item.value()[1]);
                    out.print("," + item.value()[0]);
                    out.print("," + item.value()[3]);
                }
                // Two equal corners match the branch above as well, so this one is its else.
                else if(item.value()[2]>=item.value()[0] && item.value()[3]<=item.value()[1])
                {
                    out.print(item.value()[0]);
                    out.print("," + item.value()[3]);
                    out.print("," + item.value()[2]);
                    out.print("," + item.value()[1]);
                }
                
                out.print("\" HREF=\"" + item.getAttribute("Html HREF") + "\"");
                
                // The ALT attribute is only written if selected
                if(DBClientSideHTMLManager.instance().getAltAttribute())
                    out.print(" ALT=\"" + item.name() + "\">\n");
                else
                    out.print(">\n");
            }
            
            /*
             * CIRCLE CASE BELOW 
             */
            if(item.type().equals("CIRCLE"))
            {
                out.print("<AREA SHAPE=CIRCLE COORDS=\"");
                out.print(item.value()[0]);
                out.print("," + item.value()[1]);
                // The value holds the centre and a point on the rim; the radius is their distance,
                // rounded to the nearest integer. For {10,10,13,14}, sqrt(3²+4²)=5, so COORDS
                // becomes "10,10,5".
                int r=(int)Math.round(Math.sqrt(Math.pow((item.value()[2]-item.value()[0]),2)+Math.pow((item.value()[3]-item.value()[1]),2)));
                out.print("," + String.valueOf(r));
                
                out.print("\" HREF=\"" + item.getAttribute("Html HREF") + "\"");
                
                // The ALT attribute is only written if selected
                if(DBClientSideHTMLManager.instance().getAltAttribute())
                    out.print(" ALT=\"" + item.name() + "\">\n");
                else
                    out.print(">\n");
            }
        }
        
        // Closes the map with a default area that has no link, covering clicks outside every
        // hotspot.
        out.print("<AREA SHAPE=default NOHREF>\n");
        out.print("</MAP>\n\n");
    }
}
