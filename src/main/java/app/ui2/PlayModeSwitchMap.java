/*
 * Builds a lookup from ZPPlayMode ordinals to switch case numbers for media player actions: toggle
 * is 1, play is 2, pause is 3, and any other mode stays 0. A NoSuchFieldError from a constant
 * absent at run time is swallowed, leaving only that slot unset.
 */
package app.ui2;

import com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction;

public abstract class PlayModeSwitchMap {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$businessLogic$ZPMediaPlayerUIAction$ZPPlayMedia$ZPPlayMode;

    static {
        int[] map = new int[ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.values().length];
        try {
            map[ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.toggle.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.play.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.pause.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$businessLogic$ZPMediaPlayerUIAction$ZPPlayMedia$ZPPlayMode = map;
    }
}
