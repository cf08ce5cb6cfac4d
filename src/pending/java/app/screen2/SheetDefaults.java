/*
 * Wraps BaseListBinder.Instance in one ComposableLambda, created at class load with a fixed
 * integer key and false as its last argument.
 */
package app.screen2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SheetDefaults {

   public static final ComposableLambda contentLambda;


   static {
      BaseListBinder content = BaseListBinder.Instance;
      contentLambda = new ComposableLambda(1304877542, content, false);
   }
}
