/*
 * Static constants set once at class load: an icon size of 56, a panel height of 125, and an
 * AnimationSpec2 built from 100, Easing.DEFAULT and 2.
 */
package app.screen2;

import app.animation2.AnimationSpec2;
import androidx.compose.animation.core.Easing;
import graphics.Color2;

public abstract class Dimens {

   public static final float iconSize;
   public static final float panelHeight;
   public static final AnimationSpec2 defaultSpec;


   static {
      iconSize = (float)56;
      panelHeight = (float)125;
      int colorDefault = Color2.defaultValue;
      defaultSpec = new AnimationSpec2(100, Easing.DEFAULT, 2);
   }
}
