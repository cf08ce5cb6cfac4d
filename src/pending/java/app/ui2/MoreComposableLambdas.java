package app.ui2;

import e0.b_2;

/**
 * Two more shared constants, built once when this class loads.
 */
public abstract class MoreComposableLambdas {
    public static final b_2 lambdaSix = new b_2(1241049534, PlaceholderContent.n, false);
    public static final b_2 lambdaSeven = new b_2(-683304330, PlaceholderContent.o, false);
}
