/*
 * Static accessors for standard JVM system properties, all looked up in one Properties object
 * captured when the class loads.
 */
package dk.elvivio.util;

import java.util.Properties;

public class Service {
	private static Properties system;
	
	static {
		init();
	}
	
	public static String currentDirectory() {
		return system.getProperty("user.dir");
	}
	
	public static String fileSeparator() {
		return system.getProperty("file.separator");
	}
	
	private static void init() {
		// Stores the object returned by System.getProperties; every accessor looks up its key in
		// it.
		system = System.getProperties();
	}
	
	public static String javaVersion() {
		return system.getProperty("java.version");
	}
	
	public static String operatingSystem() {
		return system.getProperty("os.name");
	}
	
	public static String pathSeparator() {
		return system.getProperty("path.separator");
	}
}
