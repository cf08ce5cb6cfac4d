package app.action2

import android.speech.tts.TextToSpeech
import app.logic.ExpressionResult
import kotlin.jvm.internal.Ref

// Variant 0 shuts down the TextToSpeech held in [target]; the others store the given value in it.
class TtsRefSetter(
    private val target: Ref.ObjectRef<Any?>,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (variant) {
            // Variant 0 ignores data. A held or given value of another type makes the cast throw
            // ClassCastException.
            0 -> (target.element as TextToSpeech).shutdown()
            1 -> target.element = data as ExpressionResult
            2 -> target.element = data as String
            else -> target.element = data as ArrayList<*>
        }
    }
}
