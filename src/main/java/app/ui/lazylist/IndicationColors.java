/*
 * Creates four ComposableLambda singletons once, at class initialization, each wrapping a
 * ComposeSkipLambda companion instance under its own fixed integer key with tracking turned off.
 */
package app.ui.lazylist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IndicationColors {
  public static final ComposableLambda dragged;
  public static final ComposableLambda focused;
  public static final ComposableLambda hovered;
  public static final ComposableLambda pressed;

  static {
    // Every field gets a distinct key, and the wrapped block is the only other thing that differs
    // between them.
    pressed = ComposableLambdaKt.composableLambdaInstance(-1926741425, false, ComposeSkipLambda.Companion.getINSTANCE());
    hovered = ComposableLambdaKt.composableLambdaInstance(1335062417, false, ComposeSkipLambda.Companion.getTRACKING_INSTANCE());
    focused = ComposableLambdaKt.composableLambdaInstance(1439422773, false, ComposeSkipLambda.Companion.getCLICKABLE_INSTANCE());
    dragged = ComposableLambdaKt.composableLambdaInstance(-850152853, false, ComposeSkipLambda.Companion.getSWIPE_INSTANCE());
  }
}
