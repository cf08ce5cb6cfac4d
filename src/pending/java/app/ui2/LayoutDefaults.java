/*
 * Holds three layout defaults fixed once at class load: a minimum size of 8, a default size of 50
 * and a packed color.
 */
package app.ui2;

public abstract class LayoutDefaults {
    public static final float minimumSize;
    public static final float defaultSize;
    public static final long defaultColor;

    static {
        minimumSize = 8;
        defaultSize = 50;
        int i = o0.x_2.j;
        defaultColor = o0.x_2.d;
    }
}
