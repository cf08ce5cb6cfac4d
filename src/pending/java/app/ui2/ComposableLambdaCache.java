package app.ui2;

import e0.b_2;

/**
 * Five constants, each built once at class load and shared by every reader.
 */
public abstract class ComposableLambdaCache {
    public static final b_2 lambdaOne = new b_2(730948571, PlaceholderContent.i, false);
    public static final b_2 lambdaTwo = new b_2(1027583622, PlaceholderContent.j, false);
    public static final b_2 lambdaThree = new b_2(1365871172, PlaceholderContent.k, false);
    public static final b_2 lambdaFour = new b_2(-11877155, PlaceholderContent.l, false);
    public static final b_2 lambdaFive = new b_2(-935044581, PlaceholderContent.m, false);
}
