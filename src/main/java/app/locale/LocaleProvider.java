/*
 * Supplies the default locale list and resolves a locale from a string.
 */
package app.locale;

import androidx.compose.ui.text.intl.LocaleList;
import java.util.Locale;

public interface LocaleProvider {
    LocaleList getDefaults();

    Locale getLocale(String str);
}
