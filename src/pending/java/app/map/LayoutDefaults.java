/*
 * Exposes one shared Insets constant, created once when the class initializes.
 */
package app.map;

import android.graphics.Insets;

public abstract class LayoutDefaults {

   public static final Insets defaultModifier = androidx.compose.foundation.layout.b_2.a();
}
