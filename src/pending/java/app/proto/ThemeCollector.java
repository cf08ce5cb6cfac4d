/*
 * A flow collector whose emit behaviour is chosen by kind, each branch updating state on the
 * owning ShadowProperties. Kind 0 takes a theme name, looks it up in the owner's radius map and
 * calls getThemeColorState for each color key. Kind 1 takes a platform theme or null and sets the
 * color state and the active theme name. When no name is given, it falls back to the owner's color
 * string. Any other kind maps a mode string to ZPThemeMode, falling back to the owner's offsetX
 * value. Every branch returns Unit.INSTANCE.
 */
package app.proto;

import app.flow.FlowCollector;
import app.flow.MutableState;

import com.zoho.desk.platform.proto.type.ZPTheme;
import com.zoho.desk.platform.proto.type.ZPThemeColor;
import com.zoho.desk.platform.proto.type.ZPThemeMode;
import com.zoho.platform.data.data.ZPlatformTheme;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ThemeCollector implements FlowCollector {
    public final int kind;
    public final ShadowProperties owner;

    public ThemeCollector(ShadowProperties shadowProperties, int i) {
        this.kind = i;
        this.owner = shadowProperties;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ShadowProperties shadowProperties = this.owner;
                // A name absent from the map yields null, and the branch then does nothing.
                ZPTheme zPTheme = (ZPTheme) ((Map) shadowProperties.radius).get((String) obj);
                if (zPTheme != null) {
                    Map<String, ZPThemeColor> color = zPTheme.getColor();
                    if (color != null) {
                        for (Map.Entry<String, ZPThemeColor> entry : color.entrySet()) {
                            String key = entry.getKey();
                            // The returned state is discarded. The call is made once per color key
                            // of the theme.
                            shadowProperties.getThemeColorState(key);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ZPlatformTheme zPlatformTheme = (ZPlatformTheme) obj;
                ShadowProperties shadowProperties2 = this.owner;
                if (zPlatformTheme != null) {
                    ((MutableState) shadowProperties2.opacityAnimation).setValue(zPlatformTheme.getArgument().getColor());
                    String str = (String) shadowProperties2.color;
                    String themeName = zPlatformTheme.getThemeName();
                    // An empty theme name counts as absent, so the owner's color string is kept.
                    // For example, "" keeps the default, while "dark" replaces it.
                    if (themeName.length() <= 0) {
                        themeName = null;
                    }
                    if (themeName != null) {
                        str = themeName;
                    }
                    ((MutableState) shadowProperties2.opacity).updateState(null, str);
                } else {
                    MutableState mutableState = (MutableState) shadowProperties2.opacityAnimation;
                    // A null theme resets opacityAnimation to j_2.a and opacity to the owner's
                    // color string.
                    kotlin.collections.j_2 empty = kotlin.collections.j_2.a;
                    mutableState.updateState(null, empty);
                    ((MutableState) shadowProperties2.opacity).updateState(null, (String) shadowProperties2.color);
                }
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                ShadowProperties shadowProperties3 = this.owner;
                ZPThemeMode zPThemeMode;
                // Only a null string takes the offsetX fallback, because valueOf throws
                // IllegalArgumentException for a name that is not a constant.
                if (str2 == null || (zPThemeMode = ZPThemeMode.valueOf(str2)) == null) {
                    zPThemeMode = (ZPThemeMode) shadowProperties3.offsetX;
                }
                ((MutableState) shadowProperties3.colorAnimation).setValue(zPThemeMode);
                return Unit.INSTANCE;
        }
    }
}
