/*
 * Danish bundle of JProductInfo's texts, picked when the manager reports language da and country
 * DK; its keys match the ones JProductInfo looks up.
 */
package dk.elvivio.jfc;

import java.util.ListResourceBundle;

public class JProductInfoL_da_DK extends ListResourceBundle{
	public static Object[][] contents = {
		{ "JProductInfo_Author","Acme Tools" },
		{ "JProductInfo_Contact","Kontakt:" },
		{ "JProductInfo_InternetAddress","Email: contact@mail.example" },
		{ "JProductInfo_InternetURL","Program URL: http://www.product.example" },
	};
	public Object[][] getContents() {
        return contents;
	}
}
