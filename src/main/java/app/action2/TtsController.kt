/*
 * Plays text aloud through Android TextToSpeech, one engine and one session per id, and reports
 * progress to the caller by passing ZPActionHandler objects to actionCallback. handleEvent
 * dispatches each request. Speak and SetSpeechConfiguration first go through getOrCreateSession,
 * which suspends until a new engine has initialised. After that, the UtteranceProgressListener
 * installed on each engine drives the playback. It moves to the next chunk, maps word ranges into
 * the full text, and reports done, error and stop. The session id is also the utterance id, so
 * every listener callback finds its session in the shared sessions map. One state flow is shared
 * by all sessions and is persisted to settings, and the process lifecycle pauses any session that
 * is speaking.
 */
package app.action2

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.storage.CacheHandler
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.platform.businesslogic.obf.SpeechState
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap
import ui.events.ZPActionHandler
import ui.events.ActionSource

/**
 * Registers itself with the process lifecycle on creation, so an instance keeps receiving onPause
 * for as long as the process lives.
 */
class TtsController(
    private val context: Context,
    private val appId: String,
    private val settings: CacheHandler,
    private val actionCallback: (ZPActionHandler) -> Unit
): DefaultLifecycleObserver {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. Main.immediate
     * runs a launch at once when the caller is already on the main thread, and otherwise posts it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val events = MutableSharedFlow<SpeechAction>()
    /**
     * Both values are null, so a session with no stored settings falls through to 1.0f in the
     * Speak branch.
     */
    private val defaultVoiceSettings = TtsConfig().apply {
        this.pitch = null
        this.speechRate = null
    }
    /**
     * Filled by SetSpeechConfiguration and read by the next Speak for the same id. Entries stay
     * after StopSpeech, so a restarted session keeps its pitch and rate.
     */
    private val voiceSettingsById = mutableMapOf<String, TtsConfig>()
    /**
     * Keyed by session id. Listener callbacks look entries up by utterance id, and that id is
     * always the session id.
     */
    private val sessions = ConcurrentHashMap<String, TtsSession>()
    /**
     * Holds the character position inside the current chunk where a resumed utterance began. Range
     * callbacks count from the start of the utterance, so this value is added back. It is cleared
     * on each new Speak and on each advance.
     */
    private val resumeOffsets = ConcurrentHashMap<String, Int>()
    /**
     * A single state for every session, so the last emit from any session wins.
     */
    private val state = MutableStateFlow(SpeechState.IDLE)

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Each state value, including the initial IDLE, is written to the cache under CACHE_KEY
        // followed by appId.
        scope.launch {
            state.collect { st->
                settings.putObject("$CACHE_KEY$appId", st)
            }
        }
    }

    /**
     * Suspends because Speak and SetSpeechConfiguration may wait for a new engine to finish
     * initialising.
     */
    suspend fun handleEvent(event: SpeechAction)  {
        when (event) {
            is Speak -> {
                val session = getOrCreateSession(
                    id = event.id,
                    text = event.text,
                    onSpeak = event.onSpeak,
                    onDone = event.onDone,
                    onPause = event.onPause,
                    onResume = event.onResume,
                    onStop = event.onStop,
                    getCurrentState = event.getCurrentState,
                    onError = event.onError
                )
                // A failed initialisation leaves the engine null, so nothing is spoken. The
                // 12-second watchdog in getOrCreateSession then reports the error.
                val synthesizer = session.ttsEngine ?: return
                // Null text becomes "", which yields one empty chunk.
                val sessionText = event.text ?: ""
                // Text over 3000 chars is split so no utterance exceeds 3000 chars. Each cut falls
                // at the last '.', '!' or '?' in the first 3000 chars. Without one, it falls at
                // the last space. Without either, it is a hard cut of exactly 3000 chars. splitAt
                // + 1 is at least 1, so the loop always shortens remaining and ends.
                val chunkList = if(sessionText.length > 3_000){
                    val list = mutableListOf<String>()
                    var remaining = sessionText
                    while(remaining.isNotEmpty()){
                        if (remaining.length <= 3000) {
                            list.add(remaining)
                            break
                        }
                        val maxEnd = 3000
                        val candidate = remaining.substring(0, maxEnd)
                        val splitAt = candidate.lastIndexOfAny(charArrayOf('.', '!', '?')).let { idx ->
                            if (idx != -1) idx else candidate.lastIndexOf(' ').let { space ->
                                if (space != -1) space else maxEnd - 1
                            }
                        }
                        // Example: for a 3500-char text whose last '.' within the first 3000 is at
                        // index 2799, splitAt + 1 is 2800. That gives a 2800-char chunk, and the
                        // 700-char rest becomes the final chunk.
                        val (chunk, rest) = remaining.substring(0, splitAt + 1) to remaining.substring(splitAt + 1)
                        list.add(chunk)
                        remaining = rest
                    }
                    list
                } else {
                    listOf(sessionText)
                }
                // Start of each chunk within the full text. Chunks of 2800 and 700 chars give [0,
                // 2800].
                val chunkOffsets = mutableListOf<Int>().apply {
                    var offset = 0
                    chunkList.forEach { chunk ->
                        this.add(offset)
                        offset += chunk.length
                    }
                }
                resumeOffsets.remove(session.id)
                // Starts the chunk state afresh while keeping the same engine reference and
                // actions. Listener callbacks read sessions[id] when they fire, so they see this
                // copy.
                sessions[session.id] = session.copy(
                    textChunks = chunkList,
                    chunkOffsets = chunkOffsets,
                    currentChunkIndex = 0,
                    lastHighlightStart = 0,
                    isPaused = false
                )
                val voiceSettings = voiceSettingsById[session.id]
                // Precedence is per-session value, then default, then 1.0f.
                val pitch = voiceSettings?.pitch ?: defaultVoiceSettings.pitch ?: 1.0f
                val rate = voiceSettings?.speechRate ?: defaultVoiceSettings.speechRate ?: 1.0f
                synthesizer.setPitch(pitch)
                synthesizer.setSpeechRate(rate)
                scope.launch { state.emit(SpeechState.SPEAKING) }
                // QUEUE_FLUSH drops whatever this engine still had queued. Only the first chunk is
                // queued here, and each later chunk is queued from onDone through advance.
                if(chunkList.isNotEmpty()) synthesizer.speak(chunkList[0], TextToSpeech.QUEUE_FLUSH, null, session.id)
            }

            is PauseSpeech -> {
                // An unknown id is ignored. stop() leaves the engine and the chunk position in
                // place, so ResumeSpeech can continue.
                sessions[event.id]?.let {
                    stop(it)
                }
            }

            is ResumeSpeech -> {
                sessions[event.id]?.let {
                    resume(it)
                }
            }

            is SetSpeechConfiguration -> {
                // Passes no actions, so the actions already stored on the session are kept. This
                // still creates the session and engine if the id is new.
                val session = getOrCreateSession(
                    id = event.id,
                    text = null,
                    onSpeak = null,
                    onDone = null,
                    onPause = null,
                    onResume = null,
                    onStop = null,
                    getCurrentState = null,
                    onError = null
                )
                session.ttsEngine?.let { tts->
                    if(tts.isSpeaking) stop(session)
                    tts.setPitch(event.pitch)
                    tts.setSpeechRate(event.speechRate)
                    // Stored only when an engine exists, so later Speak calls for this id reuse
                    // these values.
                    voiceSettingsById[session.id] = TtsConfig().apply {
                        pitch = event.pitch
                        speechRate = event.speechRate
                    }
                }
                // Also resumes a session paused earlier by PauseSpeech, not only one paused just
                // above.
                if(session.isPaused)  resume(session)
            }

            is StopSpeech -> {
                // StopSpeech shuts the engine down and removes the session, so a later Speak with
                // this id builds a new session and engine. The state emitted is PAUSED, not IDLE.
                sessions[event.id]?.let { session ->
                    sessions[session.id]?.let{
                        it.ttsEngine?.stop()
                        it.ttsEngine?.shutdown()
                        scope.launch { state.emit(SpeechState.PAUSED) }
                        it.sessionActions.onStop?.let { action->
                            actionCallback(
                                ZPActionHandler(
                                    key = action.actionKey,
                                    type = ActionSource.ON_STOP,
                                    methodId = action.methodId,
                                    arguments = emptyList<Any?>()
                                )
                            )
                        }
                        sessions.remove(it.id)
                    }
                }
            }
        }
    }

    /**
     * Returns the stored session, creating one if needed. It merges any non-null actions and text
     * into the stored session and, when no engine exists yet, suspends until a new one has
     * initialised.
     */
    private suspend fun getOrCreateSession(
        id: String,
        text: String? = null,
        onSpeak: ZPAction? = null,
        onDone: ZPAction? = null,
        onPause: ZPAction? = null,
        onResume: ZPAction? = null,
        onStop: ZPAction? = null,
        getCurrentState: ZPAction? = null,
        onError: ZPAction? = null
    ): TtsSession {
        var session = sessions.getOrPut(id) {
            TtsSession(
                id = id,
                originalText = text ?: sessions[id]?.originalText.orEmpty(),
                ttsEngine = null,
                textChunks = listOf(),
                chunkOffsets = listOf(),
                currentChunkIndex = 0,
                lastHighlightStart = 0,
                lastHighlightEnd = 0,
                isPaused = false,
                playedIndex = 0,
                sessionActions = SessionActions(
                    onSpeak = onSpeak ?: sessions[id]?.sessionActions?.onSpeak,
                    onPause = onPause ?: sessions[id]?.sessionActions?.onPause,
                    onResume = onResume ?: sessions[id]?.sessionActions?.onResume,
                    onStop = onStop ?: sessions[id]?.sessionActions?.onStop,
                    onDone = onDone ?: sessions[id]?.sessionActions?.onDone,
                    getCurrentState = getCurrentState ?: sessions[id]?.sessionActions?.getCurrentState,
                    onError = onError ?: sessions[id]?.sessionActions?.onError
                ),
                currentState = SpeechState.IDLE
            )
        }
        // Only the non-null arguments replace action slots, and the rest keep their stored values.
        // A call with all nulls leaves the stored session untouched.
        if (onSpeak != null || onDone != null || onPause != null || onResume != null || onStop != null || getCurrentState != null || onError != null) {
            session = session.copy(sessionActions = SessionActions(
                onSpeak = onSpeak ?: session.sessionActions.onSpeak,
                onPause = onPause ?: session.sessionActions.onPause,
                onResume = onResume ?: session.sessionActions.onResume,
                onStop = onStop ?: session.sessionActions.onStop,
                onDone = onDone ?: session.sessionActions.onDone,
                getCurrentState = getCurrentState ?: session.sessionActions.getCurrentState,
                onError = onError ?: session.sessionActions.onError
            ))
            sessions[id] = session
        }
        if(text != null && session.originalText != text){
            sessions[id] = session.copy(originalText = text)
        }
        // An existing engine is reused without waiting.
        if(session.ttsEngine != null) return session
        // A watchdog launched before suspending. If the engine is still null 12 seconds later,
        // whether initialisation failed or is still pending, it reports X_INITSPEECHERROR through
        // onError.
        scope.launch {
            delay(12000)
            if (session.ttsEngine == null) {
                session.sessionActions.onError?.let { action->
                    actionCallback(
                        ZPActionHandler(
                            key = action.actionKey,
                            type = ActionSource.X_INITSPEECHERROR,
                            methodId = action.methodId,
                            arguments = listOf<Any?>()
                        ))
                }
            }
        }
        // Suspends until OnInitListener runs. It resumes with the configured engine on SUCCESS and
        // with null on any other status.
        session.ttsEngine = suspendCancellableCoroutine { continuation ->
            // Create TTS with callback
            val ttsHolder = Ref.ObjectRef<TextToSpeech>()

            // The listener reads the engine from ttsHolder because the engine is only assigned
            // after its constructor, which receives this listener, returns.
            val initListener = TextToSpeech.OnInitListener { status ->
                val tts = ttsHolder.element
                // Ensure continuation only resumed once
                if (!continuation.isCompleted) {
                    session.ttsEngine = when (status) {
                        TextToSpeech.SUCCESS -> tts.apply {
                            setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                                // Runs at the start of each utterance, whether a first chunk, a
                                // next chunk or a resumed remainder. It resets playedIndex so the
                                // duplicate filter in onRangeStart starts again at 0.
                                override fun onStart(p0: String) {
                                    // Reset per chunk
                                    sessions[p0]?.playedIndex = 0
                                    sessions[p0]?.let { data->
                                        scope.launch {
                                            data.sessionActions.onSpeak?.let { action->
                                                actionCallback(
                                                    ZPActionHandler(
                                                        key = action.actionKey,
                                                        type = ActionSource.ON_SPEAK,
                                                        methodId = action.methodId,
                                                        arguments = listOf<Any?>()
                                                    )
                                                )
                                            }
                                            // Keeps this coroutine suspended until the shared
                                            // state is SPEAKING, and returns at once if it already
                                            // is.
                                            state.first { it == SpeechState.SPEAKING }
                                        }
                                    }
                                }

                                override fun onDone(p0: String) {
                                    sessions[p0]?.let { data->
                                        // A text cut into chunks goes on with its next chunk; done fires after the last one.
                                        if (!data.isPaused && data.currentChunkIndex + 1 < data.textChunks.size) { advance(data); return }
                                        scope.launch {
                                            // Finishing while the state is PAUSED sends onDone as
                                            // X_PAUSEDEVENT. Otherwise it sets PAUSED and sends
                                            // onDone as ON_DONE. Either way, the state name is
                                            // then reported through getCurrentState.
                                            if(state.value == SpeechState.PAUSED){
                                                data.sessionActions.onDone?.let { action->
                                                    actionCallback(
                                                        ZPActionHandler(
                                                            key = action.actionKey,
                                                            type = ActionSource.X_PAUSEDEVENT,
                                                            methodId = action.methodId,
                                                            arguments = listOf<Any?>()
                                                        )
                                                    )
                                                }
                                            } else {
                                                scope.launch { state.emit(SpeechState.PAUSED) }
                                                data.sessionActions.onDone?.let { action->
                                                    actionCallback(
                                                        ZPActionHandler(
                                                            key = action.actionKey,
                                                            type = ActionSource.ON_DONE,
                                                            methodId = action.methodId,
                                                            arguments = listOf<Any?>()
                                                        )
                                                    )
                                                }

                                            }
                                            data.sessionActions.getCurrentState?.let { action->
                                                actionCallback(ZPActionHandler(
                                                    key = action.actionKey,
                                                    type = ActionSource.X_CURRENTSTATE,
                                                    methodId = action.methodId,
                                                    arguments = listOf(TypedValue(stringValue = state.value.name))
                                                ))
                                            }
                                        }
                                    }
                                }

                                // Emits ERROR for every session sharing the state flow before the
                                // session's onError action fires.
                                override fun onError(p0: String) {
                                    sessions[p0]?.let { data->
                                        scope.launch {
                                            state.emit(SpeechState.ERROR)
                                            data.sessionActions.onError?.let { action->
                                                actionCallback(
                                                    ZPActionHandler(
                                                        key = action.actionKey,
                                                        type = ActionSource.ON_ERROR,
                                                        methodId = action.methodId,
                                                        arguments = listOf<Any?>()
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }

                                // p1 and p2 are positions in the utterance being spoken. The
                                // current chunk's offset, plus any resume start, is added to map them into the full text.
                                // For chunk 1 at offset 2801, p1 = 10 becomes 2811.
                                override fun onRangeStart(p0: String, p1: Int, p2: Int, p3: Int) {
                                    sessions[p0]?.let { data->
                                        val chunkStart = (data.chunkOffsets.getOrNull(data.currentChunkIndex) ?: 0) + (resumeOffsets[p0] ?: 0) + p1
                                        val chunkEnd  = (data.chunkOffsets.getOrNull(data.currentChunkIndex) ?: 0) + (resumeOffsets[p0] ?: 0) + p2
                                        // Example: after a range with p1 = 10, playedIndex is 11.
                                        // A repeated callback with p1 = 10 is then reported as
                                        // Z_WARNING instead of a range.
                                        val playedIndex = data.playedIndex
                                        // A range is reported only when p1 is at least
                                        // playedIndex. Otherwise it goes to the warning branch.
                                        if(playedIndex<=p1) {
                                            data.playedIndex = p1 + 1
                                            data.sessionActions.onSpeak?.let { action ->
                                                actionCallback(
                                                    ZPActionHandler(
                                                        key = action.actionKey,
                                                        type = ActionSource.Y_RANGESTART,
                                                        methodId = action.methodId,
                                                        arguments = listOf(
                                                            TtsHighlightEvent(
                                                                id = data.id,
                                                                charStart = chunkStart,
                                                                charEnd = chunkEnd
                                                            ).toProperType()
                                                        )
                                                    )
                                                )
                                            }
                                        } else {
                                            // The duplicate goes to the getCurrentState action
                                            // with the spoken index and the range in a text
                                            // argument.
                                            data.sessionActions.getCurrentState?.let { action->
                                                actionCallback(ZPActionHandler(
                                                    key = action.actionKey,
                                                    type = ActionSource.Z_WARNING,
                                                    methodId = action.methodId,
                                                    arguments = listOf(
                                                        TypedValue(stringValue = "Duplicate event tts playing spoken index $playedIndex, range start: $p1-$p2")
                                                    )
                                                ))
                                            }
                                        }
                                        // Stored even for duplicates. resume() restarts from
                                        // lastHighlightStart, which is an absolute position in the
                                        // full text.
                                        data.lastHighlightStart = chunkStart
                                        data.lastHighlightEnd = chunkEnd
                                    }
                                }

                                // Fires when stop() or a QUEUE_FLUSH interrupts an utterance, and
                                // reports the current state name.
                                override fun onStop(utteranceId: String, interrupted: Boolean) {
                                    sessions[utteranceId]?.let { data->
                                        scope.launch {
                                            data.sessionActions.getCurrentState?.let { action->
                                                actionCallback(
                                                    ZPActionHandler(
                                                        key = action.actionKey,
                                                        type = ActionSource.X_CURRENTSTATE,
                                                        methodId = action.methodId,
                                                        arguments = listOf(TypedValue(stringValue = state.value.name))
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            })
                        }

                        else -> null
                    }
                    // The isCompleted guard means a second init callback cannot resume the
                    // continuation twice.
                    continuation.resume(session.ttsEngine)
                }
            }

            // Actually initialize TTS
            ttsHolder.element = TextToSpeech(context, initListener)

            // Cleanup on cancellation
            continuation.invokeOnCancellation {
                // If the waiting caller is cancelled, the engine being created is shut down.
                ttsHolder.element?.shutdown()
            }
        }
        return session
    }

    /**
     * Does nothing if the session is already paused. isPaused is set before the engine stops, so a
     * completion callback that arrives afterwards does not advance to the next chunk.
     */
    private fun stop(session: TtsSession) {
        if (!session.isPaused) {
            session.isPaused = true
            session.ttsEngine?.stop()
            scope.launch { state.emit(SpeechState.PAUSED) }
            session.sessionActions.onPause?.let { action->
                actionCallback(
                    ZPActionHandler(
                        key = action.actionKey,
                        type = ActionSource.ON_PAUSE,
                        methodId = action.methodId,
                        arguments = listOf<Any?>()
                    )
                )
            }
        }
    }

    /**
     * Restarts the current chunk from the last highlighted word. Example: offsets [0, 2800], chunk
     * 1 and lastHighlightStart 2950 give offsetInChunk 150. Ranges then map as 2800 + 150 + p1, so
     * p1 = 0 maps back to 2950.
     */
    private fun resume(session: TtsSession) {
        if (!session.isPaused) return
        val tts = session.ttsEngine ?: return
        val chunk = session.textChunks.getOrNull(session.currentChunkIndex) ?: return
        // If no range has been reported in this chunk yet, lastHighlightStart still points into an
        // earlier chunk. The difference is then negative, so the chunk restarts at 0.
        val offsetInChunk = (session.lastHighlightStart - (session.chunkOffsets[session.currentChunkIndex])).coerceAtLeast(0)
        // A start at or past the chunk end skips to the next chunk. On the last chunk, advance
        // removes the session.
        if (offsetInChunk >= chunk.length) {
            advance(session)
            return
        }
        val remaining = chunk.substring(offsetInChunk)
        // Cleared before speaking, so the remainder's onDone advances to the next chunk.
        session.isPaused = false
        scope.launch { state.emit(SpeechState.SPEAKING) }
        session.sessionActions.onResume?.let { action->
            actionCallback(
                ZPActionHandler(
                    key = action.actionKey,
                    type = ActionSource.ON_RESUME,
                    methodId = action.methodId,
                    arguments = listOf<Any?>()
                )
            )
        }
        resumeOffsets[session.id] = offsetInChunk
        tts.speak(remaining, TextToSpeech.QUEUE_FLUSH, null, session.id)
    }

    /**
     * Moves to the next chunk. From onDone a next chunk always exists, and the removal branch is
     * reached only through resume().
     */
    private fun advance(session: TtsSession) {
        session.currentChunkIndex++
        session.playedIndex = 0
        // The next chunk is spoken whole from its own offset, so no resume shift applies.
        resumeOffsets.remove(session.id)
        val size = session.textChunks.size
        val sessionId = session.id
        if (session.currentChunkIndex < size) {
            val nextChunk = session.textChunks[session.currentChunkIndex]
            // QUEUE_ADD appends after anything still playing instead of flushing it.
            session.ttsEngine?.speak(nextChunk, TextToSpeech.QUEUE_ADD, null, sessionId)
        } else {
            sessions.remove(sessionId)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    /**
     * Process-wide onPause stops every session that is speaking and not already paused. Nothing
     * here resumes them when the app returns.
     */
    override fun onPause(owner: LifecycleOwner) {
        // Pause all running TTS sessions
        sessions.values.forEach { session ->
            if (!session.isPaused && session.ttsEngine?.isSpeaking == true) {
                scope.launch { state.emit(SpeechState.PAUSED) }
                stop(session)
            }
        }
    }
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    companion object {
        // The playback state is stored under this key followed by the app id.
        const val CACHE_KEY = "ZPlatformTextToSpeechState"
    }
}
