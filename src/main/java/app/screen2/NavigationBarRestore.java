/*
 * Puts the navigation bar back as saved when a Compose effect is disposed. It sets the window's
 * bar colour to the stored value and restores light or dark bar icons through the insets
 * controller. The colour and flag must be captured before the effect changes them, or dispose
 * restores the changed look.
 */
package app.screen2;

import android.view.Window;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowInsetsControllerCompat;

public final class NavigationBarRestore implements DisposableEffectResult {

   public final Window window;
   public final int navigationBarColor;
   public final WindowInsetsControllerCompat controller;
   public final boolean lightNavigationBar;


   public NavigationBarRestore(Window window, int navigationBarColor, WindowInsetsControllerCompat controller, boolean lightNavigationBar) {
      this.window = window;
      this.navigationBarColor = navigationBarColor;
      this.controller = controller;
      this.lightNavigationBar = lightNavigationBar;
   }

   @Override
   public final void dispose() {
      this.window.setNavigationBarColor(this.navigationBarColor);
      this.controller.setAppearanceLightNavigationBars(this.lightNavigationBar);
   }
}
