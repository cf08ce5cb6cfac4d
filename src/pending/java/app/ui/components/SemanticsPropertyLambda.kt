/*
 * Applies one fixed piece of semantics, chosen by mode, using the stored text. Most modes cast the
 * argument to SemanticsModifiers and write the text as a test tag, content description, pane
 * title, text or error, sometimes together with a role, heading or live-region setting, and then
 * return Unit. Modes 3 and 4 instead treat the argument as a range or a string and return a value.
 */
package app.ui.components

import androidx.compose.ui.text.g_2

import semantics.SemanticsKeys
import semantics.SemanticsModifiers
import semantics.SemanticsSetters

class SemanticsPropertyLambda(
    private val text: String,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // The value of the when is the result: Unit for every mode except 3, which returns a
        // String, and 4, which returns a Boolean.
        return when (mode) {
            // Modes 0 and 1 do the same thing, as do 5 and 7, 6 and 9, 8 and 10, and 2, 12, 13, 14
            // and 17.
            0 -> {
                SemanticsSetters.setTestTag(value as SemanticsModifiers, text)
                Unit
            }
            1 -> {
                SemanticsSetters.setTestTag(value as SemanticsModifiers, text)
                Unit
            }
            2 -> {
                SemanticsSetters.setContentDescription(value as SemanticsModifiers, text)
                Unit
            }
            // Takes the characters in the range with its end included, so text "Hello" with 1..3
            // gives "ell". A range past the end of the text throws
            // StringIndexOutOfBoundsException.
            3 -> text.substring(value as IntRange)
            // Returns a Boolean, and a null argument never matches because text is non-null.
            4 -> value as String? == text
            5 -> {
                SemanticsSetters.setPaneTitle(value as SemanticsModifiers, text)
                Unit
            }
            6 -> {
                val semantics = value as SemanticsModifiers
                SemanticsSetters.setLiveRegion(semantics, 0)
                SemanticsSetters.setContentDescription(semantics, text)
                Unit
            }
            7 -> {
                SemanticsSetters.setPaneTitle(value as SemanticsModifiers, text)
                Unit
            }
            8 -> {
                val semantics = value as SemanticsModifiers
                SemanticsSetters.setText(semantics, g_2(6, text, null))
                SemanticsSetters.setRole(semantics, 0)
                Unit
            }
            9 -> {
                val semantics = value as SemanticsModifiers
                SemanticsSetters.setLiveRegion(semantics, 0)
                SemanticsSetters.setContentDescription(semantics, text)
                Unit
            }
            10 -> {
                val semantics = value as SemanticsModifiers
                SemanticsSetters.setText(semantics, g_2(6, text, null))
                SemanticsSetters.setRole(semantics, 0)
                Unit
            }
            11 -> {
                val semantics = value as SemanticsModifiers
                SemanticsSetters.setContentDescription(semantics, text)
                SemanticsSetters.setRole(semantics, 5)
                Unit
            }
            12 -> {
                SemanticsSetters.setContentDescription(value as SemanticsModifiers, text)
                Unit
            }
            13 -> {
                SemanticsSetters.setContentDescription(value as SemanticsModifiers, text)
                Unit
            }
            14 -> {
                SemanticsSetters.setContentDescription(value as SemanticsModifiers, text)
                Unit
            }
            // Marks the node as a heading in addition to describing it.
            15 -> {
                val semantics = value as SemanticsModifiers
                SemanticsSetters.setHeading(semantics)
                SemanticsSetters.setContentDescription(semantics, text)
                Unit
            }
            16 -> {
                val semantics = value as SemanticsModifiers
                SemanticsSetters.setRole(semantics, 3)
                SemanticsSetters.setContentDescription(semantics, text)
                Unit
            }
            17 -> {
                SemanticsSetters.setContentDescription(value as SemanticsModifiers, text)
                Unit
            }
            18 -> {
                val semantics = value as SemanticsModifiers
                SemanticsSetters.setLiveRegion(semantics, 1)
                SemanticsSetters.setPaneTitle(semantics, text)
                Unit
            }
            // Writes the error key directly on the receiver rather than through SemanticsSetters.
            19 -> {
                val semantics = value as SemanticsModifiers
                semantics.set(SemanticsKeys.Error, text)
                Unit
            }
            else -> {
                // Any other mode, whether 20 or above or negative, sets a test tag with a suffix,
                // so text "Send" becomes "Send_Z_PLATFORM_BUTTON_TEXT".
                val semantics = value as SemanticsModifiers
                SemanticsSetters.setTestTag(semantics, text + "_Z_PLATFORM_BUTTON_TEXT")
                Unit
            }
        }
    }
}
