/*
 * Holds five shared Compose lambda objects, each built from a fixed numeric key with tracking off
 * (the false argument) around one of the PlaceholderContent.Companion bodies.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaCache {
    /**
     * Each field is created once when the class initializes, so every reader of a field gets the
     * same instance.
     */
    public static final ComposableLambda lambdaOne = new ComposableLambdaImpl(730948571, false, PlaceholderContent.Companion.getEmptyFirst());
    public static final ComposableLambda lambdaTwo = new ComposableLambdaImpl(1027583622, false, PlaceholderContent.Companion.getEmptySecond());
    public static final ComposableLambda lambdaThree = new ComposableLambdaImpl(1365871172, false, PlaceholderContent.Companion.getEmptyThird());
    public static final ComposableLambda lambdaFour = new ComposableLambdaImpl(-11877155, false, PlaceholderContent.Companion.getEmptyFourth());
    public static final ComposableLambda lambdaFive = new ComposableLambdaImpl(-935044581, false, PlaceholderContent.Companion.getEmptyFifth());
}
