/*
 * Single-method target that is handed a ZPPickerView to bind.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.ui.item.ZPPickerView;

public interface PickerViewBinder {
    void bindPickerView(ZPPickerView view);
}
