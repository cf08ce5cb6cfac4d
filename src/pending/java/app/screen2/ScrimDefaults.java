/*
 * Defines two CompositionLocal keys whose fallback values come from DefaultValueFactory: enterSpec
 * uses paddingFactory and exitSpec uses zeroDpFactory. Both keys are built once at class
 * initialization.
 */
package app.screen2;

import androidx.compose.runtime.CompositionLocal;

public abstract class ScrimDefaults {

   public static final CompositionLocal enterSpec;
   public static final CompositionLocal exitSpec;


   static {
      DefaultValueFactory enterFactory = DefaultValueFactory.paddingFactory;
      enterSpec = new CompositionLocal(enterFactory);
      DefaultValueFactory exitFactory = DefaultValueFactory.zeroDpFactory;
      exitSpec = new CompositionLocal(exitFactory);
   }
}
