package app.screen2

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class EmptyParameterContent(arity: Int) : Lambda<Unit>(arity), Function4<String, Bundle?, W.n_2, Int, Unit> {
    /**
     * Renders nothing for any string or bundle.
     */
    override fun invoke(s: String, bundle: Bundle?, composer: W.n_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as W.s_2
            if (composerImpl.A()) {
                composerImpl.N()
            }
        }
    }

    companion object {
        /**
         * Shared instance; arity 4 matches the four invoke parameters.
         */
        @JvmField
        val Instance = EmptyParameterContent(4)
    }
}
