/*
 * Callback that receives a ZPListView through its single onListView method.
 */
package app.cardlist;

import com.zoho.desk.platform.proto.ui.item.ZPListView;

public interface ListViewCallback {
    void onListView(ZPListView zpListView);
}
