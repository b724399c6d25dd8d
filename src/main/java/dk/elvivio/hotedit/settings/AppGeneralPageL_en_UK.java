/*
 * English counterpart of the Danish bundle, with the same keys; the display names and restart
 * message differ, while the language and country codes are identical, so the comparison in the
 * settings page gives the same result in either locale.
 */
package dk.elvivio.hotedit.settings;

import java.util.ListResourceBundle;

public
class AppGeneralPageL_en_UK extends ListResourceBundle
{
    static public Object[][] contents={
        {"JHotEditGeneral_Title","General Settings"},
        {"JHotEditGeneral_ChooseLanguage","Choose Language"},
        {"JHotEditGeneral_Danish","Danish"},
        {"JHotEditGeneral_DanishLanguage","da"},
        {"JHotEditGeneral_DanishCountry","DK"},
        {"JHotEditGeneral_English","English"},
        {"JHotEditGeneral_EnglishLanguage","en"},
        {"JHotEditGeneral_EnglishCountry","UK"},
        {"JHotEditGeneral_RestartApplication","Restart the applikation in order to change language now...!"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
