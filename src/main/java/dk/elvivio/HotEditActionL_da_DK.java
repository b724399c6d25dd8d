/*
 * Danish texts for the editor's main window: title and version, menu and menu item labels,
 * splash-screen progress messages and toolbar button captions. ResourceBundle finds this class by
 * the base name dk.elvivio.HotEditActionL plus the da_DK suffix. getContents returns the one static
 * table below, which ListResourceBundle reads on first lookup. The keys must stay in step with the
 * English bundle, since getString throws MissingResourceException for a key found neither in the
 * chosen bundle nor in its parents.
 */
package dk.elvivio;

import java.util.ListResourceBundle;

/**
 * A list of HotEdit content in the Danish language
 */
public class HotEditActionL_da_DK extends ListResourceBundle {

   /**
    * JHotEdit_MenuEditEndMark doubles as an action command: HotEditFrame compares incoming
    * commands with this text as read through the same bundle, so the match follows whatever value
    * is set here. Swing renders values that start with <html> as HTML, and the <br> in each
    * toolbar caption splits it into two centred lines, for example Marker over Polygon. The
    * version string and the *.jpg and *.gif patterns are the same as in the English bundle.
    */
   static public Object[][] contents = {

     {"JHotEdit_Title", "HotEdit"},
     {"JHotEdit_HTMLTitle", "<html><b><font color=red size=7>Hot</font><font color=black size=7>Edit</font></b><html>"},
     {"JHotEdit_SubTitle", "En Freeware Image Map Editor for Java"},
     {"JHotEdit_Version", "1.4.0"},
     {"JHotEdit_JFCLibrary","(JFC version)"},
     {"JHotEdit_MenuFile", "Fil"},
     {"JHotEdit_MenuFileOpen", "Åben"},
     {"JHotEdit_MenuFileSave", "Gem"},
     {"JHotEdit_MenuFileQuit", "Afslut"},
     {"JHotEdit_MenuEdit", "Editer"},
     {"JHotEdit_MenuEditStartMark", "Marker Område Start"},
     {"JHotEdit_MenuEditStartMarkPOLY", "Polygon"},
     {"JHotEdit_MenuEditStartMarkRECT", "Rektangel"},
     {"JHotEdit_MenuEditStartMarkCIRCLE", "Cirkel"},
     {"JHotEdit_MenuEditEndMark", "Marker Område Slut"},
     {"JHotEdit_MenuEditAreaDelete", "Slet Område"},
     {"JHotEdit_MenuEditHotSpotInfo", "HotSpot Information"},
     {"JHotEdit_MenuEditImageName", "Billede Navn"},
     {"JHotEdit_MenuEditImageDescription", "Billede Beskrivelse"},
     {"JHotEdit_MenuEditSettings", "Opsætning"},

     {"JHotEdit_MenuTool", "Værktøjer"},
     {"JHotEdit_MenuToolHTML", "HTML"},
     {"JHotEdit_MenuToolHTMLSettings", "Generer Opsætning"},
     {"JHotEdit_MenuToolHTMLShow", "Vis HTML"},
     {"JHotEdit_MenuToolHTMLGenerate", "Generer HTML"},
     {"JHotEdit_MenuToolAreaHide", "Gem/Vis Område"},
     {"JHotEdit_MenuToolPrint", "Udskriv"},
     {"JHotEdit_MenuToolPrintImage", "Udskriv Billede"},
     {"JHotEdit_MenuToolPrintInformation", "Udskriv Billede Information"},
     {"JHotEdit_MenuToolPrintHotSpot", "Udskriv HotSpot Information"},
     {"JHotEdit_MenuToolImageInfo", "Vis Billede Information"},
     {"JHotEdit_MenuPlugIn", "Plug'ins"},
     {"JHotEdit_MenuWindow", "Vindue"},
     {"JHotEdit_MenuWindowLog", "Log"},

     {"JHotEdit_MenuHelp", "Hjælp"},
     {"JHotEdit_MenuHelpGeneralHelp", "Generel Hjælp"},
     {"JHotEdit_MenuHelpKeysHelp", "Hjælp til Taster"},
     {"JHotEdit_MenuHelpProductInfo", "Produkt Information"},
     {"JHotEdit_OpenImageFile", "Åben Billede"},
     {"JHotEdit_Jpg", "*.jpg"},
     {"JHotEdit_Gif", "*.gif"},
     {"JHotEdit_DBHotSpotGroup", "DBHotSpotGroup"},
     {"JHotEdit_ToFewPointsForHotspot", "Der er for få punkter til at konstruere et HotSpot område...!"},
     {"JHotEdit_AddHotSpotTitle", "Tilføj HotSpot"},

     {"SplashWindow_LoadingImages", "henter billeder...!"},
     {"SplashWindow_InstallingHelp", "installerer hjælp...!"},
     {"SplashWindow_LoadingSettings", "henter opsætning...!"},
     {"SplashWindow_BuildingMain", "bygger hovedvindue...!"},
     {"SplashWindow_LoadingMenu", "henter menu...!"},
     {"SplashWindow_LoadingToolbar", "henter værktøjslinie...!"},
     {"SplashWindow_InstallingKeyboard", "installerer tastaturgenveje...!"},

     {"ToolBarButton_OpenImage", "<html><font color=black><center>Åben<br>Nyt Billede</center></font></html>"},
     {"ToolBarButton_SaveImage", "<html><font color=black><center>Gem<br>Hotspot Data</center></font></html>"},
     {"ToolBarButton_MarkPoly", "<html><font color=black><center>Marker<br>Polygon</center></font></html>" },
     {"ToolBarButton_MarkRect", "<html><font color=black><center>Marker<br>Rektangel</center></font></html>" },
     {"ToolBarButton_MarkCircle", "<html><font color=black><center>Marker<br>Cirkel</center></font></html>" },
     {"ToolBarButton_MainSettings", "<html><font color=black><center>Vis<br>Opsætning</center></font></html>" },
     {"ToolBarButton_MainHelp", "<html><font color=black><center>Generel<br>Hjælp</center></font></html>" }
};

   /**
    * Returns the shared array itself, so there is one table per class rather than one per bundle
    * instance.
    */
   public Object[][] getContents() {
     return contents;
   }
}
