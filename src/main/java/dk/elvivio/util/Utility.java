/*
 * Converts int arrays to comma-separated text and back.
 */
package dk.elvivio.util;

import java.util.StringTokenizer;

public class Utility {
	public static String intArrayToString(int[] array) {
		String result = new String();
		// Element 0 is read unconditionally, so an empty array throws; {1,2} yields "1,2".
		result += String.valueOf(array[0]);
		for (int i=1; i<array.length; i++) {
			result += ",";
			result += String.valueOf(array[i]);
		}
		return result;
	}
	
	public static int[] stringToIntArray(String string) {
		int[] result;
		int i = 0;
		String str;
		int anInt;
		StringTokenizer tokens = new StringTokenizer(string, ",");
		
		// Empty tokens are skipped, so "1,,2" gives {1,2}; non-numeric tokens throw
		// NumberFormatException.
		result = new int[tokens.countTokens()];
		while (tokens.hasMoreTokens()) {
			str = tokens.nextToken();
			anInt = Integer.parseInt(str);
			result[i++] = anInt;
		}
		return result;
	}
}
