/*
 * Handles the TextToSpeech initialisation result for one session. On success it attaches a
 * TtsUtteranceListener to the engine in resultRef and passes that engine to callback. On failure
 * it drops the session, turns the status into an error name, reports that name through the
 * session's onError action if one is set, and launches a SpeechStateLambda.
 */
package app.action2

import M8.h_2
import android.speech.tts.TextToSpeech
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ui.events.ZPActionHandler
import ui.events.OnError

/**
 * TextToSpeech.OnInitListener — on success sets the progress listener and resumes the coroutine,
 * otherwise drops the session and reports the error.
 */
class TtsInitListener(
    private val resultRef: Ref.ObjectRef<TextToSpeech?>,
    private val engine: TtsController,
    private val entry: TtsSession,
    private val callback: h_2<TextToSpeech>
) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // resultRef is read when onInit runs; if it holds no engine, no listener is attached
            // and callback is not invoked.
            resultRef.element?.let { tts ->
                tts.setOnUtteranceProgressListener(TtsUtteranceListener(engine))
                callback.n(null, tts)
            }
        } else {
            // With the session removed, later utterance callbacks for this id find no entry and
            // return early.
            engine.sessions.remove(entry.sessionId)
            // Any status not listed becomes UNKNOWN_ERROR; the chosen name is what OnError carries
            // to the action handler.
            val errorName: String = when (status) {
                TextToSpeech.ERROR_INVALID_REQUEST -> "ERROR_INVALID_REQUEST"
                TextToSpeech.ERROR_NETWORK_TIMEOUT -> "ERROR_NETWORK_TIMEOUT"
                TextToSpeech.ERROR_NETWORK -> "ERROR_NETWORK"
                TextToSpeech.ERROR_NOT_INSTALLED_YET -> "ERROR_NOT_INSTALLED_YET"
                TextToSpeech.ERROR_OUTPUT -> "ERROR_OUTPUT"
                TextToSpeech.ERROR_SERVICE -> "ERROR_SERVICE"
                TextToSpeech.ERROR -> "ERROR"
                TextToSpeech.LANG_NOT_SUPPORTED -> "LANG_NOT_SUPPORTED"
                TextToSpeech.LANG_MISSING_DATA -> "LANG_MISSING_DATA"
                else -> "UNKNOWN_ERROR"
            }
            entry.sessionActions.onError?.let { action ->
                engine.actionCallback(
                    ZPActionHandler(
                        methodId = action.methodId,
                        key = action.actionKey,
                        state = OnError(errorName)
                    )
                )
            }
            SpeechStateLambda(engine, null, 1).let {
                engine.scope.launch(block = it)
            }
        }
    }
}
