/*
 * Single-method target that is handed a ZPStencilView to bind.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.ui.item.ZPStencilView;

public interface StencilBinder {
    void bindStencil(ZPStencilView stencilView);
}
