/*
 * Receives page indices from a flow and animates a PagerState to each one with a non-bouncy spring
 * at medium-low stiffness. Each index is first checked against the pager's page range and its
 * current page. When the animation suspends, emit returns the COROUTINE_SUSPENDED marker so the
 * collecting coroutine resumes later; otherwise it returns Unit.
 */
package app.ui2;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.foundation.pager.PagerState;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Mode 0 adds a check that no scroll is in progress; any other mode skips it.
 */
public final class IndexedSuspendAction implements FlowCollector {
    /**
     * Selects the branch in emit; only 0 is singled out, and every other value takes the default
     * path.
     */
    public final int mode;
    /**
     * The pager that every emitted index drives.
     */
    public final PagerState list;

    public IndexedSuspendAction(PagerState list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit;
        PagerState coroutineOwner = this.list;
        switch (this.mode) {
            case 0:
                // The emitted value must be a Number; any other type throws ClassCastException
                // here.
                int intValue = ((Number) obj).intValue();
                // Indices outside 0..pageCount-1, the current page, or a scroll in progress are ignored and
                // return Unit.
                if (intValue >= 0 && intValue < coroutineOwner.getPageCount() && intValue != coroutineOwner.getCurrentPage() && !coroutineOwner.isScrollInProgress()) {
                    // Example: with 5 pages, current page 1 and no scroll running, an emitted 3
                    // starts an animated scroll to page 3 with offset 0, while an emitted 1 or 5
                    // returns Unit without scrolling.
                    Object objG = coroutineOwner.animateScrollToPage(intValue, 0f, AnimationSpecKt.<Float>spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, null), continuation);
                    if (objG == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return objG;
                    }
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) obj).intValue();
                // The loop body runs once and then breaks, so this branch acts like mode 0 without
                // the scroll check, and an index arriving mid-animation can start a new scroll.
                while (true) {
                    unit = Unit.INSTANCE;
                    if (intValue2 >= 0 && intValue2 < coroutineOwner.getPageCount() && intValue2 != coroutineOwner.getCurrentPage()) {
                        Object objG2 = coroutineOwner.animateScrollToPage(intValue2, 0f, AnimationSpecKt.<Float>spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, null), continuation);
                        if (objG2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return objG2;
                        }
                    }
                    break;
                }
                return unit;
        }
    }
}
