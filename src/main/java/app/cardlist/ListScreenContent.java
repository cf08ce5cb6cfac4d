/*
 * A screen node pairing one list descriptor with spacing style values.
 */
package app.cardlist;

public interface ListScreenContent extends ScreenNode {
    ListDescriptor getDescriptor();
    ListSpacingStyle getSpacingStyle();
}
