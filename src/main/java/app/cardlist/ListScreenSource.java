/*
 * A screen node pairing one list descriptor with section style values.
 */
package app.cardlist;

public interface ListScreenSource extends ScreenNode {
    ListDescriptor getDescriptor();
    ListSectionStyle getSectionStyle();
}
