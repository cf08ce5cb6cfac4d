/*
 * Picks a LocaleProvider once, at class load: one implementation on API 24 and later, another
 * below.
 */
package app.locale;

import app.ui.util.CompatUtils;

import android.os.Build;

public abstract class LocaleProviderHolder {
    public static final LocaleProvider provider = Build.VERSION.SDK_INT >= 24 ? new com.zoho.desk.asap.localdata.a_2(5) : new CompatUtils(25);
}
