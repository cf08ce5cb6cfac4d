/*
 * Holds two more shared Compose lambdas, created once at class load from fixed keys with tracking
 * off, that wrap the sixth and seventh PlaceholderContent.Companion bodies.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MoreComposableLambdas {
    public static final ComposableLambda lambdaSix = new ComposableLambdaImpl(1241049534, false, PlaceholderContent.Companion.getEmptySixth());
    public static final ComposableLambda lambdaSeven = new ComposableLambdaImpl(-683304330, false, PlaceholderContent.Companion.getEmptySeventh());
}
