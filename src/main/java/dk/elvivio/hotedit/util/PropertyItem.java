/*
 * One named property of a hot spot, such as a plug-in's "Html HREF": its name, its value, the
 * plug-in that owns it and the class names of the table editor and renderer that show it. It is
 * serialized with the DBHotSpotItem that holds it, inside the .DBHotSpotGroup file.
 */
package dk.elvivio.hotedit.util;

import java.io.Serializable;

public class PropertyItem implements Serializable {
	/**
	 * The label shown in the property table; DBHotSpotItem finds attributes by it.
	 */
	private String name;
	/**
	 * The value; the property table writes it back as a String.
	 */
	private Object value;
	/**
	 * The name of the plug-in that supplies the property.
	 */
	private String plugin;
	/**
	 * Class name of the TableCellEditor for the value cell.
	 */
	private String editor;
	/**
	 * Class name of the TableCellRenderer for the value cell; null means the plain renderer.
	 */
	private String renderer;

	/** Get the name of the property */
	public String getName() { return name; }

	/** Set the name of the property */
	public void setName(String name) { this.name = name; }

	/** Get the value of the property */
	public Object getValue() { return value; }

	/** Set the value of the property */
	public void setValue(Object value) { this.value = value; }

	/** Get the name of the plug-in owning the property */
	public String getPlugin() { return plugin; }

	/** Set the name of the plug-in owning the property */
	public void setPlugin(String plugin) { this.plugin = plugin; }

	/** Get the class name of the cell editor */
	public String getEditor() { return editor; }

	/** Set the class name of the cell editor */
	public void setEditor(String editor) { this.editor = editor; }

	/** Get the class name of the cell renderer */
	public String getRenderer() { return renderer; }

	/** The value as text, as the property table shows it */
	public String toString() { return String.valueOf(value); }
}
