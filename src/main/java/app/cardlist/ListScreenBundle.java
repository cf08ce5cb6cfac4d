/*
 * A screen node holding three list descriptors and one shared ListStyle.
 */
package app.cardlist;

public interface ListScreenBundle extends ScreenNode {
    ListDescriptor getFirstDescriptor();
    ListDescriptor getSecondDescriptor();
    ListDescriptor getThirdDescriptor();
    ListStyle getStyle();
}
