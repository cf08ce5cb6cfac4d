package app.ui2;

import J.K_2;
import J.e_2;
import P8.h_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Mode 0 adds a check on j.a(); any other mode skips it.
 */
public final class IndexedSuspendAction implements h_2 {
    public final int mode;
    public final e_2 list;

    public IndexedSuspendAction(e_2 list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final Object a(Object obj, Continuation continuation) {
        Unit unit;
        e_2 coroutineOwner = this.list;
        switch (this.mode) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // Indices outside 0..l()-1, indices equal to j(), or a true j.a() are ignored and
                // return Unit.
                if (intValue >= 0 && intValue < coroutineOwner.l() && intValue != coroutineOwner.j() && !coroutineOwner.j.a()) {
                    Object objG = K_2.g(coroutineOwner, intValue, continuation);
                    // Returning the suspension marker suspends this call too, so it must not be
                    // swallowed.
                    if (objG == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return objG;
                    }
                }
                return Unit.a;
            default:
                int intValue2 = ((Number) obj).intValue();
                // The loop always breaks after one pass.
                while (true) {
                    unit = Unit.a;
                    if (intValue2 >= 0 && intValue2 < coroutineOwner.l() && intValue2 != coroutineOwner.j()) {
                        Object objG2 = K_2.g(coroutineOwner, intValue2, continuation);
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
