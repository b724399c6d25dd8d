/*
 * English texts for the same keys as the Danish HotEditActionL bundle, covering the window title
 * and version, menus, splash-screen progress lines and toolbar captions. ResourceBundle selects
 * this class for the base name dk.elvivio.HotEditActionL when the locale suffix is en_UK, and it
 * reads the table from getContents on its first lookup.
 */
package dk.elvivio;

import java.util.ListResourceBundle;

public class HotEditActionL_en_UK extends ListResourceBundle {

   /**
    * Rows are key/text pairs with unique keys. With a duplicate key, the later row replaces the
    * earlier one in ListResourceBundle's lookup table, and a null key or value makes the first
    * lookup throw NullPointerException. JHotEdit_MenuEditEndMark is also matched as an action
    * command by HotEditFrame, so a menu item fires that branch only when its command equals this
    * text. Swing shows entries beginning with <html> as HTML, and <br> breaks a toolbar caption
    * such as Open / New Image onto two lines.
    */
   static public Object[][] contents = {
     {"JHotEdit_Title", "HotEdit"},
     {"JHotEdit_HTMLTitle", "<html><b><font color=red size=7>Hot</font><font color=black size=7>Edit</font></b><html>"},
     {"JHotEdit_SubTitle", "A FreeWare Image Map Editor for Java"},
     {"JHotEdit_Version", "1.4.0"},
     {"JHotEdit_JFCLibrary", "(JFC version)"},
     {"JHotEdit_MenuFile", "File"},
     {"JHotEdit_MenuFileOpen", "Open"},
     {"JHotEdit_MenuFileSave", "Save"},
     {"JHotEdit_MenuFileQuit", "Quit"},
     {"JHotEdit_MenuEdit", "Edit"},
     {"JHotEdit_MenuEditStartMark", "Mark Area Start"},
     {"JHotEdit_MenuEditStartMarkPOLY", "Polygon"},
     {"JHotEdit_MenuEditStartMarkRECT", "Rectangle"},
     {"JHotEdit_MenuEditStartMarkCIRCLE", "Circle"},
     {"JHotEdit_MenuEditEndMark", "Mark Area End"},
     {"JHotEdit_MenuEditAreaDelete", "Delete Area"},
     {"JHotEdit_MenuEditHotSpotInfo", "HotSpot Information"},
     {"JHotEdit_MenuEditImageName", "Image Name"},
     {"JHotEdit_MenuEditImageDescription", "Image Description"},
     {"JHotEdit_MenuEditSettings", "Settings"},

     {"JHotEdit_MenuTool", "Tools"},
     {"JHotEdit_MenuToolHTML", "HTML"},
     {"JHotEdit_MenuToolHTMLSettings", "Generate Settings"},
     {"JHotEdit_MenuToolHTMLShow", "Show HTML"},
     {"JHotEdit_MenuToolHTMLGenerate", "Generate HTML"},
     {"JHotEdit_MenuToolAreaHide", "Hide/Show Area"},
     {"JHotEdit_MenuToolPrint", "Print"},
     {"JHotEdit_MenuToolPrintImage", "Print Image"},
     {"JHotEdit_MenuToolPrintInformation", "Print Image Information"},
     {"JHotEdit_MenuToolPrintHotSpot", "Print HotSpot Information"},
     {"JHotEdit_MenuToolImageInfo", "Show Image Information"},
     {"JHotEdit_MenuPlugIn", "Plug'ins"},
     {"JHotEdit_MenuWindow", "Window"},
     {"JHotEdit_MenuWindowLog", "Log"},

     {"JHotEdit_MenuHelp", "Help"},
     {"JHotEdit_MenuHelpGeneralHelp", "General Help"},
     {"JHotEdit_MenuHelpKeysHelp", "Keys Help"},
     {"JHotEdit_MenuHelpProductInfo", "Product Information"},
     {"JHotEdit_OpenImageFile", "Open Image File"},
     {"JHotEdit_Jpg", "*.jpg"},
     {"JHotEdit_Gif", "*.gif"},
     {"JHotEdit_DBHotSpotGroup", "DBHotSpotGroup"},
     {"JHotEdit_ToFewPointsForHotspot", "There is too few points to construct a HotSpot Area...!"},
     {"JHotEdit_AddHotSpotTitle", "Add HotSpot"},

     {"SplashWindow_LoadingImages", "loading images...!"},
     {"SplashWindow_InstallingHelp", "installing help...!"},
     {"SplashWindow_LoadingSettings", "loading settings...!"},
     {"SplashWindow_BuildingMain", "building mainwindow...!"},
     {"SplashWindow_LoadingMenu", "loading menu...!"},
     {"SplashWindow_LoadingToolbar", "loading toolbar...!"},
     {"SplashWindow_InstallingKeyboard", "installing keyboard shortcuts...!"},

     {"ToolBarButton_OpenImage", "<html><font color=black><center>Open<br>New Image</center></font></html>"},
     {"ToolBarButton_SaveImage", "<html><font color=black><center>Save<br>Hotspot Data</center></font></html>"},
     {"ToolBarButton_MarkPoly", "<html><font color=black><center>Mark<br>Polygon</center></font></html>" },
     {"ToolBarButton_MarkRect", "<html><font color=black><center>Mark<br>rectangle</center></font></html>" },
     {"ToolBarButton_MarkCircle", "<html><font color=black><center>Mark<br>Circle</center></font></html>" },
     {"ToolBarButton_MainSettings", "<html><font color=black><center>Show<br>Settings</center></font></html>" },
     {"ToolBarButton_MainHelp", "<html><font color=black><center>General<br>Help</center></font></html>" }
   };

   /**
    * Hands back the static array itself; although it is public and mutable, only its state at the
    * first lookup is used.
    */
   public Object[][] getContents() {
     return contents;
   }
}
