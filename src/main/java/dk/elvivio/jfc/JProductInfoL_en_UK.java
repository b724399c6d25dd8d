package dk.elvivio.jfc;

import java.util.ListResourceBundle;

/**
 * English bundle of JProductInfo's texts, picked when the manager reports language en and country
 * UK; its keys match those looked up by JProductInfo.
 */
public class JProductInfoL_en_UK extends ListResourceBundle{
	public static Object[][] contents = {
		{ "JProductInfo_Author","Acme Tools" },
		{ "JProductInfo_Contact","Contact:" },
		{ "JProductInfo_InternetAddress","Email: contact@mail.example" },
		{ "JProductInfo_InternetURL","Program URL: http://www.product.example" },
	};
	public Object[][] getContents() {
        return contents;
	}
}
