/*
 * Models one two-dimensional hotspot: a RECT, POLY or CIRCLE shape stored as a flat array of x,y
 * pairs, plus a name, description, visibility and selection flags, a uid and named PropertyItem
 * attributes. Mouse hit-testing with isOnAnchor and isOnBorder, dragging with translate and
 * resize, and drawing with paint all interpret the same value array by type. isOnAnchor must run
 * before resize, because it stores which handle was hit in anchorNumber and resize reads it. As an
 * Observable, it notifies observers only from refresh, setDescription and setVisible; the other
 * setters change state silently.
 */
package dk.elvivio.db;

import dk.elvivio.hotedit.util.PropertyItem;

import java.awt.Graphics;
import java.awt.Polygon;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;

/**
 * Encapsulates an hotspot entity. Currently only supports two dimensional items.
 * 
 */
public class DBHotSpotItem extends Observable implements  Serializable, Cloneable {
	protected String type;		//name of the shape. currently RECT, POLY, CIRCLE
	protected String name = "";	//unique name for the item
	/**
	 * RECT holds two opposite corners and CIRCLE holds the centre then one point on the rim, so
	 * both use exactly four ints; POLY holds one pair per vertex.
	 */
	protected int[] value;	//value stored as a 1D array. x1,y1 ; x2,y2 ; ...
	protected String description = "";		//a text description for the item. Is allowed to be null.
	protected boolean isVisible;	//flag for whether this item is visible
	protected boolean isSelected;	//flag for whether the item is selected
	private int anchorNumber = 0;	//1-based index of the anchor last hit by isOnAnchor
	private long uid;	//a global unique identifier for the item
	private Hashtable attribute; //stores user-defined attributes for the item
	
	public DBHotSpotItem() 
	{}
	
	/** Creates the hotspot item by specifying all needed parameters
	 * @param type the type of the shape (RECT, POLY or CIRCLE)
	 * @param name a unique name for the item
	 * @param value an array containing the points for the shape
	 * @param description a text comment for the item (is allowed to be null).
	 * @param flag whether the item is visible
	 */
	public DBHotSpotItem(String type, String name, int[] value, String description, boolean flag) {
		this.type = type;
		this.name = name;
		this.value = value;
		this.description = description;
		this.isVisible = flag;
		this.isSelected = false;
	}
	
	/**
	 * Builds a short label; POLY shows only its first and last vertex, and a type other than the
	 * three known ones yields null.
	 */
	public String asString()
	{
		String s = null;
		int[] val = value();
		
		if(type.equals("RECT"))
		{
			s = " - RECT (" + String.valueOf(val[0]) + "," +  String.valueOf(val[1]) + " ; " +  
				String.valueOf(val[2]) + "," +  String.valueOf(val[3])+ " )";
		}
		
		if(type.equals("POLY"))
		{
			s = " - POLY (" + String.valueOf(val[0]) + "," +  String.valueOf(val[1]) + " ;...; " +  
				String.valueOf(val[val.length-2]) + "," +  String.valueOf(val[val.length-1])+ " )";
		}
		
		if(type.equals("CIRCLE"))
		{
			// Radius is the rounded distance from centre to rim point, e.g. centre (100,100) and
			// rim (103,104) give sqrt(9+16)=5.
			int r = (int)Math.round(Math.sqrt(Math.pow(value[2]-value[0], 2)+Math.pow(value[3]-value[1], 2)));
			s = " - CIRCLE (" + String.valueOf(val[0]) + "," +  String.valueOf(val[1]) + " ; radius=" +  
				r + " )";
		}
		
		return s;
	}
	
	public String description() { return description; }
	
	/**
	 * Fills a 5x5 square centred on (x,y), used as a drag handle.
	 */
	protected void drawAnchor(Graphics g, int x, int y)
	{
		g.fillRect(x-2,y-2,5,5);
	}
	
	/**
	 * Tests handles with a tolerance of 4 pixels on each axis and stops at the first match in the
	 * order checked. For RECT {10,20,50,60} and point (12,58), handle 1 fails on y (|20-58|) but
	 * handle 2 passes (|10-12|=2, |60-58|=2), so anchorNumber becomes 2.
	 */
	public boolean isOnAnchor(int x, int y)
    {
        if(type.equals("RECT")){
            if(Math.abs(value[0]-x)<=4 && Math.abs(value[1]-y)<=4) { anchorNumber=1;return true; }
            if(Math.abs(value[0]-x)<=4 && Math.abs(value[3]-y)<=4) { anchorNumber=2;return true; }
            if(Math.abs(value[2]-x)<=4 && Math.abs(value[1]-y)<=4) { anchorNumber=3;return true; }
            if(Math.abs(value[2]-x)<=4 && Math.abs(value[3]-y)<=4) { anchorNumber=4;return true; }
        }
        
        if(type.equals("CIRCLE")){
			int r = (int)Math.round(Math.sqrt(Math.pow(value[2]-value[0], 2)+Math.pow(value[3]-value[1], 2)));
            // CIRCLE handles sit at the left, right, top and bottom of the circle, matching the
            // handles paint draws.
            if(Math.abs((value[0]-r)-x)<=4 && Math.abs(value[1]-y)<=4) { anchorNumber=1;return true; }
            if(Math.abs((value[0]+r)-x)<=4 && Math.abs(value[1]-y)<=4) { anchorNumber=2;return true; }
            if(Math.abs(value[0]-x)<=4 && Math.abs((value[1]-r)-y)<=4) { anchorNumber=3;return true; }
            if(Math.abs(value[0]-x)<=4 && Math.abs((value[1]+r)-y)<=4) { anchorNumber=4;return true; }
        }
        
        if(type.equals("POLY")){
            for(int i=0;i<value.length;i+=2){
                // Vertex index i maps to the 1-based anchorNumber (i+2)/2, so i=0 gives 1 and i=4
                // gives 3; resize reverses this.
                if(Math.abs(value[i]-x)<=4  && Math.abs(value[i+1]-y)<=4){ anchorNumber=(i+2)/2; return true; }
            }
        }        
        return false;
    }

    /**
     * Returns true when the point is within about 2 pixels of any edge; the flag is set rather
     * than returned early, so every edge is checked.
     */
    public boolean isOnBorder(int x, int y){

        boolean onBorder=false;

        if(type.equals("RECT")){
            if( isOnLine(value[0],value[1],value[2],value[1],x,y) ||
                isOnLine(value[0],value[3],value[0],value[1],x,y) ||
                isOnLine(value[2],value[1],value[2],value[3],x,y) ||
                isOnLine(value[2],value[3],value[0],value[3],x,y) ) onBorder=true;
        }
        
        if(type.equals("CIRCLE")){
			int r = (int)Math.round(Math.sqrt(Math.pow(value[2]-value[0], 2)+Math.pow(value[3]-value[1], 2)));
			// The point's rounded distance from the centre is compared with the radius, so the hit
			// band is a ring roughly 2 pixels wide on each side.
			int rr = (int)Math.round(Math.sqrt(Math.pow(x-value[0], 2)+Math.pow(y-value[1], 2)));
            if(Math.abs(rr-r)<=2) onBorder=true;
        }
        
        if(type.equals("POLY")){
            for(int i=0; i<value.length-2; i+=2){
                if(isOnLine(value[i],value[i+1],value[i+2],value[i+3],x,y)) onBorder=true;
            }

            // Closing edge from the last vertex back to the first, so the polygon is treated as
            // closed.
            if(isOnLine(value[value.length-2],value[value.length-1],value[0],value[1],x,y)) onBorder=true;

        }
        return onBorder;
    }

    /**
     * First requires the point to lie in the segment's bounding box grown by 2 pixels in each
     * direction, accepting either endpoint order.
     */
    protected boolean isOnLine(int x1, int y1, int x2, int y2, int x, int y){
        if( ((y2-2<=y && y<=y1+2) || (y1-2<=y && y<=y2+2)) && ((x1-2<=x && x<=x2+2) || (x2-2<=x && x<=x1+2)) )
		{
			// Horizontal and vertical segments need no distance test, since the bounding box
			// already limits the point to a 2-pixel band; this also avoids dividing by a zero x
			// difference.
			if( y1==y2 || x1==x2 ) return true;

			double k = (double)(y2-y1)/(x2-x1);
            
			// a is the vertical and b the horizontal offset from the point to the line;
			// a*b/sqrt(a²+b²) is then the perpendicular distance, e.g. a=3, b=4 gives 12/5=2.4,
			// truncated to 2 and accepted.
			double a=k*(x-x1)+y1-y; double b=(y-y1)/k+x1-x;
			if((int)Math.abs(b*a/Math.sqrt(b*b+a*a))<=2) return true;

			if(b==0 || a==0) return true;
		}

		return false;
    }
	public boolean isSelected() { return isSelected; }
	public boolean isVisible() { return isVisible; }
	public String name() { return name; }

    /**
     * Hidden items draw nothing, and so does a value that is null or has fewer than two points.
     */
    public void paint(Graphics g, boolean trans)
    {
		if(!isVisible) return;
		
        if(type.equals("POLY")){

			if(value == null) {return;}
			if(value.length == 0 || value.length == 2 ) { return; }
			// A two-point POLY is drawn as a single line, with both endpoint handles shown whether
			// or not the item is selected.
			if(value.length==4){
				g.drawLine(value[0],value[1],value[2],value[3]);
				drawAnchor(g,value[0],value[1]);
				drawAnchor(g,value[2],value[3]);
				return;
			}
				
				
            Polygon d = new Polygon();
            for(int i=0;i<value.length;i+=2){
                d.addPoint(value[i],value[i+1]);
            }
            

            g.drawPolygon(d);
            if(isSelected()){
                
                for(int i=0;i<value.length;i+=2){
                    drawAnchor(g,value[i],value[i+1]);
                }
            }
            d=null;
        }

        if(type.equals("RECT")){
			if(value == null) {return;}
			if(value.length == 0 || value.length == 2 ) { return; }
			// min and abs let the two corners come in any order and still give a non-negative
			// width and height.
			if(value.length==4){
				g.drawRect(Math.min(value[0], value[2]), Math.min(value[1],value[3]),
						Math.abs(value[2]-value[0]), Math.abs(value[3]-value[1]));
				
				if(isSelected()){
					drawAnchor(g,value[0],value[1]);
					drawAnchor(g,value[2],value[1]);
					drawAnchor(g,value[0],value[3]);
					drawAnchor(g,value[2],value[3]);
				}
			}				
        }
        
        if(type.equals("CIRCLE")){
			if(value == null) {return;}
			if(value.length == 0 || value.length == 2 ) { return; }
			if(value.length==4){
				int r = (int)Math.round(Math.sqrt(Math.pow(value[2]-value[0], 2)+Math.pow(value[3]-value[1], 2)));
				// A full 360-degree arc inside the square of side 2r around the centre draws the
				// circle.
				g.drawArc(value[0] - r, value[1] - r, r * 2, r * 2, 0, 360);
				if(isSelected()){
					drawAnchor(g,value[0],value[1]+r);
					drawAnchor(g,value[0],value[1]-r);
					drawAnchor(g,value[0]+r,value[1]);
					drawAnchor(g,value[0]-r,value[1]);
				}
			}				
        }

    }
	
	/**
	 * Lets callers notify observers after changes made through setters that do not notify.
	 */
	public void refresh() {
		setChanged();
		notifyObservers();
	}

	/**
	 * Moves the handle last found by isOnAnchor to (x,y). For CIRCLE the rim point is always
	 * moved, so the new radius is the distance from the centre to the drag point.
	 */
	public void resize(int x, int y)
    {
        if(type.equals("RECT")){
            switch(anchorNumber){
                case 1:
                    value[0]=x;value[1]=y;break;
                case 2:
                    value[0]=x;value[3]=y;break;
                case 3:
                    value[2]=x;value[1]=y;break;
                case 4:
                    value[2]=x;value[3]=y;break;
            }
        }
        if(type.equals("POLY")){
            value[(anchorNumber-1)*2]=x;
            value[(anchorNumber-1)*2+1]=y;
        }
        if(type.equals("CIRCLE")){
            value[2]=x;
            value[3]=y;
        }

    }

		public void setDescription(String value) {
			// Replaces a null description with an empty one before comparing; observers are
			// notified even when the text is unchanged.
			if(description == null) {
				description = new String();
			}
			if(!description.equals(value))
			{
				description = value;
			}

			setChanged();
			notifyObservers();
		}

	/** Set the name of the item
	 */
	public void setName(String value) {
		if(name == null) 
		{
			name = new String();
		}
		// The net effect is name = value, since equals(null) is false and a null value is
		// therefore still assigned.
		if(!name.equals(value))
		{
			name = value;
		}
	}

	/** Set the item as either selected or deselected.
	 */
	public void setSelected(boolean value) {
		isSelected = value;
	}
	
	/** Set the type of the item. Should be one of RECT, POLY, CIRCLE
	 */
	public void setType(String value) {
		if(type == null)
		{
			type = new String();
		}
		if(!type.equals(value))
		{
			type = value;
		}	
	}

	/** Sets the position data for the item
	 */
	public void setValue(int[] value) {
		this.value = value;
	}

	/** Set the visibility of the item.
	 */
	public void setVisible(boolean value) {
		isVisible = value;
		setChanged();
		notifyObservers();
	}

	
	/** Move the item with a certain offset
	 */
	public void translate(int dx, int dy){
        // RECT and CIRCLE shift both stored points, so size and radius stay the same.
        if(type.equals("RECT")){
			value[0] = value[0] + dx;
			value[1] = value[1] + dy;
			value[2] = value[2] + dx;
			value[3] = value[3] + dy;
        }
        if(type.equals("POLY")){
            for(int i=0; i<value.length; i+=2){
				value[i] = value[i] + dx;
				value[i+1] = value[i+1] + dy;
            }
        }
        if(type.equals("CIRCLE")){
			value[0] = value[0] + dx;
			value[1] = value[1] + dy;
			value[2] = value[2] + dx;
			value[3] = value[3] + dy;
        }

    }

	/** Get the type of shape for the item
	 */
	public String type() { return type; }
	
	/** Get the position data used by the item
	 */
	public int[] value() { return value; }
	
	public Hashtable getAttributes()
	{
		if (attribute == null) { attribute = new Hashtable(); }
		return attribute;
	}
	
	/**
	 * Attributes are keyed by name, so adding one with an existing name replaces the older entry.
	 */
	public void addAttribute(PropertyItem att)
	{
		if (attribute==null) attribute=new Hashtable();
		attribute.put(att.getName(), att);
	}
	
	/**
	 * Updates only the first attribute with a matching name; an unknown name adds nothing.
	 */
	public void updateAttribute(String name, String value)
	{
		if (attribute==null) attribute=new Hashtable();
		
		Enumeration e = attribute.elements();
		PropertyItem origAtt;
		while ( e.hasMoreElements() )
		{
			origAtt = (PropertyItem)e.nextElement();
			
			if (origAtt.getName().equals(name))
			{				
				origAtt.setValue(value);
				break;
			}
		}
	}
	
	/**
	 * Returns an empty String rather than null when there are no attributes or no match.
	 */
	public Object  getAttribute(String name)
	{
		String temp = new String();
		
		if (attribute==null) return temp;
		
		Enumeration e = attribute.elements();
		PropertyItem att;
		while ( e.hasMoreElements() )
		{
			att = (PropertyItem)e.nextElement();
			
			if (att.getName().equals(name))
			{				
				return att.getValue();
			}
		}
		return temp;
	}
	
	/**
	 * Matches on both name and plugin, so an attribute with the same name under another plugin
	 * does not count.
	 */
	public boolean hasAttribute(String plugin, String name)
	{
		if (attribute==null) { attribute=new Hashtable(); return false; }
		
		Enumeration e = attribute.elements();
		PropertyItem att;
		while ( e.hasMoreElements() )
		{
			att = (PropertyItem)e.nextElement();
			
			if (att.getName().equals(name) && att.getPlugin().equals(plugin))
			{				
				return true;
			}
		}
		return false;
	}
	
	public void setUID(long u) {uid=u;}
	public long getUID() {return uid;}
	
	/**
	 * Object.clone gives a shallow copy, so the clone shares the value array and the attribute
	 * table with the original; on failure this returns null.
	 */
	public Object clone(){
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException e){
			System.out.println("Cannot clone DBHotSpotItem!");
		}
		return o;
	}
}
