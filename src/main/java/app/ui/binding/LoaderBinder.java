/*
 * Single-method target that is handed a ZPLoader to bind.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.ui.item.ZPLoader;

public interface LoaderBinder {
    void bindLoader(ZPLoader viewProperty);
}
