/*
 * Binds a ZPTabView and lets callers set a tab index.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.ui.item.ZPTabView;

public interface TabBinder {
    void bindTabView(ZPTabView value);

    void setTabIndex(int index);
}
