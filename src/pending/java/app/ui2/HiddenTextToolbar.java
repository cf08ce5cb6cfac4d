package app.ui2;

import D0.o1_2;
import androidx.compose.ui.platform.TextToolbarStatus;
import kotlin.jvm.functions.Function0;
import n0.d_2;

/**
 * b and c do nothing, so the reported status is always Hidden.
 */
public final class HiddenTextToolbar implements o1_2 {
    public final TextToolbarStatus a = TextToolbarStatus.Hidden;

    @Override
    public final TextToolbarStatus a() {
        return this.a;
    }

    @Override
    public final void b(d_2 boundsRect, Function0 function0, Function0 function02, Function0 function03, Function0 function04) {
    }

    @Override
    public final void c() {
    }
}
