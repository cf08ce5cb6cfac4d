/*
 * Wraps one of two forwarding calls in a single two-argument function that takes a Composer and an
 * Int, with the call chosen by mode. Each public constructor fixes the mode and packs its
 * arguments into six untyped slots plus two Int fields. invoke then casts the slots back and
 * passes them on with the Composer. The two Int fields swap roles between modes: in mode 0 intArg
 * holds the changed bits and flags holds the defaults, while in mode 1 intArg holds the value and
 * flags holds the changed bits.
 */
package app.platform.session

import android.os.Bundle
import androidx.compose.material3.M2_2
import app.crypto.keys.Composer
import app.crypto.keys.ComposerUtils
import app.ui.dropdown.DropdownState
import composition.ComposableLambda
import java.util.HashMap

class ModeLambda : Function2<Composer?, Int, Unit> {
    // region Lambda constructor variants
    private constructor(
        mode: Int,
        intArg: Int,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        arg6: Any?,
        flags: Int,
    ) {
        this.mode = mode
        this.intArg = intArg
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
        this.arg6 = arg6
        this.flags = flags
    }

    /**
     * Mode 0: the bundle goes to arg5 and params to arg6, so the slot order differs from the
     * parameter order.
     */
    constructor(
        first: String, second: String, bundle: Bundle, third: String,
        params: HashMap<String, Any?>, fourth: String, changed: Int, defaults: Int
    ) : this(
        mode = 0, intArg = changed, arg1 = first, arg2 = second, arg3 = third,
        arg4 = fourth, arg5 = bundle, arg6 = params, flags = defaults
    )

    /**
     * Mode 1: changed goes into flags, not intArg, which here holds value.
     */
    constructor(
        value: Int,
        firstSlot: Function2<*, *, *>,
        content: ComposableLambda,
        secondSlot: Function2<*, *, *>,
        thirdSlot: Function2<*, *, *>,
        state: DropdownState,
        fourthSlot: Function2<*, *, *>,
        changed: Int
    ) : this(
        mode = 1, intArg = value, arg1 = firstSlot, arg2 = content, arg3 = secondSlot,
        arg4 = thirdSlot, arg5 = state, arg6 = fourthSlot, flags = changed
    )
    // endregion

    override fun invoke(p1: Composer?, p2: Int) {
        // Any mode other than 0 takes the second branch.
        when (mode) {
            0 -> {
                // Sets bit 0 of the changed bits before updating them; for example changed 4 gives
                // 4 or 1 = 5.
                val changedFlags = ComposerUtils.updateChangedFlags(intArg or 1)
                val params = arg6 as HashMap<String, Any?>
                val fourth = arg4 as String
                // Restores the constructor's argument order, then appends the Composer, the
                // updated changed bits and the unchanged defaults.
                android.support.v4.media.session.a_2.k(
                    arg1 as String,
                    arg2 as String,
                    arg5 as Bundle,
                    arg3 as String,
                    params,
                    fourth,
                    p1,
                    changedFlags,
                    flags
                )
            }

            else -> {
                // In this mode the changed bits live in flags, so bit 0 is set there instead of in
                // intArg.
                val changedFlags = ComposerUtils.updateChangedFlags(flags or 1)
                val content = arg2 as ComposableLambda
                val secondSlot = arg3 as Function2<*, *, *>
                val thirdSlot = arg4 as Function2<*, *, *>
                // Passes value first and the Composer and updated changed bits last.
                M2_2.b(
                    intArg,
                    arg1 as Function2<*, *, *>,
                    content,
                    secondSlot,
                    thirdSlot,
                    arg5 as DropdownState,
                    arg6 as Function2<*, *, *>,
                    p1,
                    changedFlags
                )
            }
        }
    }

    // region Lambda stored fields
    val mode: Int
    /**
     * Holds the changed bits in mode 0 and value in mode 1.
     */
    val intArg: Int
    /**
     * arg1 to arg6 are untyped, and invoke casts each one to the type its mode expects.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?
    val arg6: Any?
    val flags: Int
    // endregion
}
