/*
 * A screen node carrying a list descriptor and item layout values.
 */
package app.cardlist;

public interface ListNode extends ScreenNode {
    ListDescriptor getListDescriptor();
    ListItemLayout getLayout();
}
