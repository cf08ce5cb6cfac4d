/*
 * Caches the numeric values of the default layout choices as static ints, read once when the class
 * initializes. The values are top vertical alignment and arrangement, and start horizontal
 * alignment and arrangement. Callers compare against these ints instead of calling getValue each
 * time.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.ui.item.ZPArrangement;
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment;
import com.zoho.desk.platform.proto.ui.item.ZPImageProperty;
import com.zoho.desk.platform.proto.ui.item.ZPVerticalAlignment;

public abstract class LayoutConstants {

    public static final int verticalAlignmentTop = ZPVerticalAlignment.top.getValue();

    public static final int horizontalArrangementStart = ZPArrangement.ZPHorizontalArrangement.start.getValue();

    public static final int horizontalAlignmentStart = ZPHorizontalAlignment.start.getValue();

    public static final int verticalArrangementTop = ZPArrangement.ZPVerticalArrangement.top.getValue();

    static {
        ZPImageProperty.ZPImageScaleType.fit.getValue();
    }
}
