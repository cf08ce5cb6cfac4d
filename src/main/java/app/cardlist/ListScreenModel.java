/*
 * A screen node pairing one list descriptor with layout style values.
 */
package app.cardlist;

public interface ListScreenModel extends ScreenNode {
    ListDescriptor getDescriptor();
    ListLayoutStyle getStyle();
}
