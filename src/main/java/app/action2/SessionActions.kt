package app.action2

import com.zoho.desk.platform.proto.ui.item.ZPAction

/**
 * Callbacks of a text-to-speech session.
 *
 * @property[onSpeak]:- Triggers on text-to-speech start.
 * @property[onPause]:- Triggers on text-to-speech pause.
 * @property[onResume]:- Triggers on text-to-speech resume.
 * @property[onStop]:- Triggers on text-to-speech stop.
 * @property[onDone]:- Triggers on text-to-speech end.
 * @property[getCurrentState]:- Triggers on text-to-speech retrieval of current state.
 * @property[onError]:- Triggers on text-to-speech error.
 */
public data class SessionActions(
    public val onSpeak: ZPAction?,
    public val onPause: ZPAction?,
    public val onResume: ZPAction?,
    public val onStop: ZPAction?,
    public val onDone: ZPAction?,
    public val getCurrentState: ZPAction?,
    public val onError: ZPAction?,
)
