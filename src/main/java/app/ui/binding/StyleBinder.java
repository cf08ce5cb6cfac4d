/*
 * Applies either style format: one method takes a ZPStyle_v1, the other a ZPStyle.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.ui.item.ZPStyle;
import com.zoho.desk.platform.proto.ui.item.ZPStyle_v1;

public interface StyleBinder {
    void applyStyleV1(final ZPStyle_v1 property);

    void applyStyle(final ZPStyle property);
}
