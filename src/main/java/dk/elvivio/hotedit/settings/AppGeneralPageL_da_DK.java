/*
 * Danish strings for the general settings page, found by ResourceBundle through the base name
 * AppGeneralPageL and the da_DK suffix. The language and country entries are codes, not text, and
 * must stay equal across bundles because save compares them with the stored language.
 */
package dk.elvivio.hotedit.settings;

import java.util.ListResourceBundle;

public
class AppGeneralPageL_da_DK extends ListResourceBundle
{
    static public Object[][] contents={
        {"JHotEditGeneral_Title","Ops\u00e6tning Generelt"},
        {"JHotEditGeneral_ChooseLanguage","V\u00e6lg Sprog"},
        {"JHotEditGeneral_Danish","Dansk"},
        {"JHotEditGeneral_DanishLanguage","da"},
        {"JHotEditGeneral_DanishCountry","DK"},
        {"JHotEditGeneral_English","Engelsk"},
        {"JHotEditGeneral_EnglishLanguage","en"},
        {"JHotEditGeneral_EnglishCountry","UK"},
        {"JHotEditGeneral_RestartApplication","Genstart applikationen for at \u00e6ndre sprog nu...!"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
