/*
 * Single-method target that is handed a ZPSlider to bind.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.ui.item.ZPSlider;

public interface SliderBinder {
    void bindSlider(ZPSlider slider);
}
