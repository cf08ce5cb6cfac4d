/*
 * Supplies a TextToolbar that never appears: its status is always Hidden, and showMenu and hide do
 * nothing, so text selection gets no floating menu.
 */
package app.ui2;

import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.platform.TextToolbarStatus;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.geometry.Rect;

public final class HiddenTextToolbar implements TextToolbar {
    public final TextToolbarStatus a = TextToolbarStatus.Hidden;

    @Override
    public final TextToolbarStatus getStatus() {
        return this.a;
    }

    /**
     * The bounds and all four menu callbacks are ignored.
     */
    @Override
    public final void showMenu(Rect boundsRect, Function0 function0, Function0 function02, Function0 function03, Function0 function04) {
    }

    @Override
    public final void hide() {
    }
}
