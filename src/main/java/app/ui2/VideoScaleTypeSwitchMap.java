/*
 * Builds a lookup from VideoScaleType ordinals to switch case numbers: fit 1, fill 2, crop 3,
 * fillWidth 4 and fillHeight 5, with any other type at 0. The array length comes from values(), so
 * every ordinal of the loaded enum has a slot, listed or not.
 */
package app.ui2;

import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer;

public abstract class VideoScaleTypeSwitchMap {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPMediaPlayer$VideoScaleType;

    static {
        int[] map = new int[ZPMediaPlayer.VideoScaleType.values().length];
        try {
            map[ZPMediaPlayer.VideoScaleType.fit.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPMediaPlayer.VideoScaleType.fill.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPMediaPlayer.VideoScaleType.crop.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPMediaPlayer.VideoScaleType.fillWidth.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPMediaPlayer.VideoScaleType.fillHeight.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPMediaPlayer$VideoScaleType = map;
    }
}
