package app.locale;

import java.util.Locale;

/**
 * Supplies the default locale list and resolves a locale from a string.
 */
public interface LocaleProvider {
    LocaleList2 getDefaults();

    Locale getLocale(String str);
}
