/*
 * Composable four-argument lambda that draws nothing; its only work is skipping to the group end
 * when the changed bits equal 2 and the composer is skipping.
 */
package app.screen2

import androidx.compose.runtime.Composer

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class EmptyParameterContent(arity: Int) : Lambda<Unit>(arity), Function4<String, Bundle?, Composer, Int, Unit> {
    override fun invoke(s: String, bundle: Bundle?, composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    companion object {
        @JvmField
        val Instance = EmptyParameterContent(4)
    }
}
