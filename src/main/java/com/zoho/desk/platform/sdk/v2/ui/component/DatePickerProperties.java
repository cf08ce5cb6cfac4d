/*
 * Styles a date picker's icon by choosing an optional style name from the data item's placeholder
 * and the item's style, then passing it with the data color to bindCustomStyle.
 */
package com.zoho.desk.platform.sdk.v2.ui.component;

import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.data.ComponentDataItem;
import com.zoho.desk.platform.sdk.ui.util.ViewUtilsKt;
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView;
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent;
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyleUtilsKt;

public abstract class DatePickerProperties {

    public static final void bindIcon(PlatformImageView platformImageView, ZPlatformUIProto.ZPItem zPItem, ScreenComponent screenComponent, ComponentDataItem componentDataItem) {
        String style;
        String placeholder = componentDataItem.getPlaceholder();
        // The style is null only when the placeholder is non-empty and the item has its own style;
        // for example, a placeholder with no item style, or no placeholder at all, gives
        // ZPlatformOnIconRendered.
        if ((placeholder != null ? ViewUtilsKt.emptyToNull(placeholder) : null) != null) {
            style = null;
            if (!zPItem.hasStyle()) {
                style = "ZPlatformOnIconRendered";
            }
        } else {
            style = "ZPlatformOnIconRendered";
        }
        // The data color is passed every time, whichever style was chosen.
        ViewStyleUtilsKt.bindCustomStyle(platformImageView, zPItem, screenComponent, style, componentDataItem.getDataColor());
    }
}
