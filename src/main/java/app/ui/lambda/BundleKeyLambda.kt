/*
 * Supplies a four-argument function that draws nothing and only lets Compose skip its group. The
 * String and Bundle arguments are never read, and every caseIndex runs the same test.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer

import android.os.Bundle

class BundleKeyLambda(val caseIndex: Int) : (String, Bundle, Composer, Int) -> Unit {

    override fun invoke(
        p1: String,
        p2: Bundle,
        p3: Composer,
        p4: Int
    ) {
        // skip the group when nothing changed and the composer allows skipping
        when (caseIndex) {
            0 -> {
                // With p4 = 6, 6 and 0xb gives 2, so the skip is tried. With p4 = 4 the result is
                // 0 and nothing happens.
                if ((p4 and 0xb) == 2) {
                    if (p3.skipping) {
                        p3.skipToGroupEnd()
                    }
                }
            }

            else -> {
                if ((p4 and 0xb) == 2) {
                    if (p3.skipping) {
                        p3.skipToGroupEnd()
                    }
                }
            }
        }
    }

    companion object {
        val ANONYMOUS_INSTANCE = BundleKeyLambda(caseIndex = 0)
        val ALTERNATE_INSTANCE = BundleKeyLambda(caseIndex = 1)
    }
}
