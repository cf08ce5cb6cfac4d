/*
 * Holds one text-to-speech request as an immutable protobuf message built on the Wire library. Its
 * five tagged fields form a single oneof group named TTSAction: a speak request; a stop, resume or
 * pause, each carrying an input parameter; or a configuration. The init check lets at most one of
 * them be non-null, and copy rebuilds through the same constructor, so copied instances keep that
 * rule too. The nested ZPSpeak and ZPConfiguration messages have no such limit. Each of the three
 * types passes its own ADAPTER to the Message base, compares unknownFields plus every field in
 * equals, and caches its hash in the base class's hashCode field.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import okio.ByteString

/**
 * Text to speech action model:
 * includes actions such as speak, stop, resume, pause and configuration.
 * At most one of them may be set.
 *
 * @property speak (optional) - Converts the provided text to speech.
 * @property stop (optional) - Stops the current speech playback.
 * @property resume (optional) - Resumes the current speech playback.
 * @property pause (optional) - Pauses the current speech playback.
 * @property configuration (optional) - Sets configuration for the text to speech.
 */
class ZPTextToSpeechAction(
    @WireField(tag = 1, oneofName = "TTSAction", schemaIndex = 0, adapter = "com.zoho.desk.platform.proto.businessLogic.ZPTextToSpeechAction\$ZPSpeak#ADAPTER")
    val speak: ZPSpeak? = null,
    @WireField(tag = 2, oneofName = "TTSAction", schemaIndex = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER")
    val stop: ZPInputParam? = null,
    @WireField(tag = 3, oneofName = "TTSAction", schemaIndex = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER")
    val resume: ZPInputParam? = null,
    @WireField(tag = 4, oneofName = "TTSAction", schemaIndex = 3, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER")
    val pause: ZPInputParam? = null,
    @WireField(tag = 5, oneofName = "TTSAction", schemaIndex = 4, adapter = "com.zoho.desk.platform.proto.businessLogic.ZPTextToSpeechAction\$ZPConfiguration#ADAPTER")
    val configuration: ZPConfiguration? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPTextToSpeechAction, Nothing>(ADAPTER, unknownFields) {

    /**
     * Runs on every construction, including the calls made by copy. listOfNotNull drops the null
     * members, so a size above one means two or more oneof cases are set, and require then throws
     * IllegalArgumentException with the message below.
     */
    init {
        // Example: speak and pause both non-null give a list of size 2, and the constructor
        // throws. All five null give size 0, which passes and yields an action with no case
        // selected.
        require(listOfNotNull(speak, stop, resume, pause, configuration).size <= 1) {
            "At most one of speak, stop, resume, pause, configuration may be non-null"
        }
    }

    /**
     * ADAPTER is the value the constructor passes to the Message superclass, built with
     * LENGTH_DELIMITED encoding, the way nested messages are written, and proto3 syntax.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPTextToSpeechAction> =
            ZPTextToSpeechActionAdapter(FieldEncoding.LENGTH_DELIMITED, ZPTextToSpeechAction::class, Syntax.PROTO_3)
        private const val serialVersionUID: Long = 0L

    }

    /**
     * Any call throws AssertionError, so no builder exists for this type; derive a changed
     * instance with copy instead.
     */
    @Deprecated("Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Sets configuration for the text to speech.
     *
     * @property textToSpeechId (optional) - The identifier of the speaker.
     * @property speedRate (optional) - The speech rate.
     * @property pitch (optional) - The speech pitch.
     */
    class ZPConfiguration(
        @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val textToSpeechId: ZPInputParam? = null,
        @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val speedRate: ZPInputParam? = null,
        @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val pitch: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPConfiguration, Nothing>(ADAPTER, unknownFields) {

        // The three speaker settings are independent and have no init check, so any mix of them
        // may be null or set.
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPConfiguration> =
                ZPTextToSpeechConfigurationAdapter(FieldEncoding.LENGTH_DELIMITED, ZPConfiguration::class, Syntax.PROTO_3)
            private const val serialVersionUID: Long = 0L
        }

        // As with the outer newBuilder, any call throws, and copy below is the way to change a
        // field.
        @Deprecated("Builders are not available for this message")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Each parameter defaults to the current value, so naming one argument, e.g. copy(pitch =
        // p), yields a configuration that differs in pitch alone and keeps this instance's
        // unknownFields.
        fun copy(
            textToSpeechId: ZPInputParam? = this.textToSpeechId,
            speedRate: ZPInputParam? = this.speedRate,
            pitch: ZPInputParam? = this.pitch,
            unknownFields: ByteString = this.unknownFields
        ): ZPConfiguration = ZPConfiguration(
            textToSpeechId = textToSpeechId,
            speedRate = speedRate,
            pitch = pitch,
            unknownFields = unknownFields
        )

        // Compares unknownFields first, so two configurations with identical known fields but
        // different unknown bytes are not equal. The known fields are then compared with their own
        // equals, and the method returns false at the first mismatch.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPConfiguration) return false
            if (unknownFields != other.unknownFields) return false
            if (textToSpeechId != other.textToSpeechId) return false
            if (speedRate != other.speedRate) return false
            if (pitch != other.pitch) return false
            return true
        }

        // hashCode here is the cached field inherited from Message, which starts at 0. The hash is
        // computed once and stored, but a computed value of exactly 0 is recomputed on every call.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each step multiplies by 37 and adds the field's hash, or 0 for null, wrapping on
                // Int overflow. For example, if unknownFields hashes to 1, textToSpeechId is null,
                // speedRate hashes to 2 and pitch is null, the result goes 37, then 1371, then
                // 50727.
                result = result * 37 + (textToSpeechId?.hashCode() ?: 0)
                result = result * 37 + (speedRate?.hashCode() ?: 0)
                result = result * 37 + (pitch?.hashCode() ?: 0)
                // Storing the result lets later calls skip the field walk. Every property is a
                // val, so the fields referenced here cannot be reassigned after construction.
                hashCode = result
            }
            return result
        }

        // Lists only the set fields, so a configuration with just pitch prints as
        // ZPConfiguration{pitch=...} using the pitch value's own toString. unknownFields are not
        // printed.
        override fun toString(): String {
            val result = mutableListOf<String>()
            textToSpeechId?.let { result += """textToSpeechId=${it}""" }
            speedRate?.let { result += """speedRate=${it}""" }
            pitch?.let { result += """pitch=${it}""" }
            return result.joinToString(prefix = "ZPConfiguration{", separator = ", ", postfix = "}")
        }
    }

    /**
     * Converts the provided text to speech.
     *
     * @property textToSpeechId (optional) - The identifier of the speaker.
     * @property text (optional) - The text to be converted to speech.
     * @property onSpeak (optional) - Action for when speaking has started.
     * @property onComplete (optional) - Action for when speaking has completed.
     * @property onPause (optional) - Action for when speaking has been paused.
     * @property onResume (optional) - Action for when speaking has been resumed.
     * @property onStop (optional) - Action for when speaking has been stopped.
     * @property onError (optional) - Action for when there is an error playing speech.
     * @property getCurrentState (optional) - Action for getting the current state of the speaker.
     */
    class ZPSpeak(
        @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val textToSpeechId: ZPInputParam? = null,
        @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val text: ZPInputParam? = null,
        @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val onSpeak: ZPAction? = null,
        @field:WireField(tag = 4, adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
        val onComplete: ZPAction? = null,
        @field:WireField(tag = 5, adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
        val onPause: ZPAction? = null,
        @field:WireField(tag = 6, adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
        val onResume: ZPAction? = null,
        @field:WireField(tag = 7, adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
        val onStop: ZPAction? = null,
        @field:WireField(tag = 8, adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
        val onError: ZPAction? = null,
        @field:WireField(tag = 9, adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
        val getCurrentState: ZPAction? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPSpeak, Nothing>(ADAPTER, unknownFields) {

        // ZPSpeak pairs the speaker id and the text with seven ZPAction callbacks for speech
        // events and state queries. Like ZPConfiguration, it places no limit on how many fields
        // are set.
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPSpeak> =
                ZPSpeakAdapter(FieldEncoding.LENGTH_DELIMITED, ZPSpeak::class, Syntax.PROTO_3)
            private const val serialVersionUID: Long = 0L
        }

        @Deprecated("Builders are not available for this message")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Builds a new ZPSpeak from this one; pass only the fields to replace. For example,
        // copy(onError = a) keeps the text, the speaker id and the other six callbacks.
        fun copy(
            textToSpeechId: ZPInputParam? = this.textToSpeechId,
            text: ZPInputParam? = this.text,
            onSpeak: ZPAction? = this.onSpeak,
            onComplete: ZPAction? = this.onComplete,
            onPause: ZPAction? = this.onPause,
            onResume: ZPAction? = this.onResume,
            onStop: ZPAction? = this.onStop,
            onError: ZPAction? = this.onError,
            getCurrentState: ZPAction? = this.getCurrentState,
            unknownFields: ByteString = this.unknownFields
        ): ZPSpeak = ZPSpeak(
            textToSpeechId = textToSpeechId,
            text = text,
            onSpeak = onSpeak,
            onComplete = onComplete,
            onPause = onPause,
            onResume = onResume,
            onStop = onStop,
            onError = onError,
            getCurrentState = getCurrentState,
            unknownFields = unknownFields
        )

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPSpeak) return false
            // Follows the same order as the other equals methods: unknownFields first, then the
            // nine fields in declaration order, returning false at the first mismatch.
            if (unknownFields != other.unknownFields) return false
            if (textToSpeechId != other.textToSpeechId) return false
            if (text != other.text) return false
            if (onSpeak != other.onSpeak) return false
            if (onComplete != other.onComplete) return false
            if (onPause != other.onPause) return false
            if (onResume != other.onResume) return false
            if (onStop != other.onStop) return false
            if (onError != other.onError) return false
            if (getCurrentState != other.getCurrentState) return false
            return true
        }

        // Uses the same multiply-by-37 folding and 0-means-uncomputed caching as
        // ZPConfiguration.hashCode. Equals and hashCode cover the same ten values, which keeps
        // equal messages hashing alike, and the line order here fixes the resulting number.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (textToSpeechId?.hashCode() ?: 0)
                result = result * 37 + (text?.hashCode() ?: 0)
                result = result * 37 + (onSpeak?.hashCode() ?: 0)
                result = result * 37 + (onComplete?.hashCode() ?: 0)
                result = result * 37 + (onPause?.hashCode() ?: 0)
                result = result * 37 + (onResume?.hashCode() ?: 0)
                result = result * 37 + (onStop?.hashCode() ?: 0)
                result = result * 37 + (onError?.hashCode() ?: 0)
                result = result * 37 + (getCurrentState?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Only non-null fields are appended, in declaration order.
        override fun toString(): String {
            val result = mutableListOf<String>()
            textToSpeechId?.let { result += """textToSpeechId=${it}""" }
            text?.let { result += """text=${it}""" }
            onSpeak?.let { result += """onSpeak=${it}""" }
            onComplete?.let { result += """onComplete=${it}""" }
            onPause?.let { result += """onPause=${it}""" }
            onResume?.let { result += """onResume=${it}""" }
            onStop?.let { result += """onStop=${it}""" }
            onError?.let { result += """onError=${it}""" }
            getCurrentState?.let { result += """getCurrentState=${it}""" }
            // Example: a speak with only text set prints as ZPSpeak{text=...}, where the value
            // comes from ZPInputParam.toString.
            return result.joinToString(prefix = "ZPSpeak{", separator = ", ", postfix = "}")
        }
    }

    /**
     * Every parameter defaults to the current value, so switching cases needs the old case
     * cleared. On an action holding speak, copy(stop = p) passes both speak and stop to the
     * constructor and the init check throws, while copy(speak = null, stop = p) succeeds.
     */
    fun copy(
        speak: ZPSpeak? = this.speak,
        stop: ZPInputParam? = this.stop,
        resume: ZPInputParam? = this.resume,
        pause: ZPInputParam? = this.pause,
        configuration: ZPConfiguration? = this.configuration,
        unknownFields: ByteString = this.unknownFields
    ): ZPTextToSpeechAction = ZPTextToSpeechAction(
        speak = speak,
        stop = stop,
        resume = resume,
        pause = pause,
        configuration = configuration,
        unknownFields = unknownFields
    )

    /**
     * Equality covers unknownFields and all five oneof members. Two actions holding the same case
     * with equal payloads are equal, and two actions with no case set are equal only when their
     * unknown bytes match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPTextToSpeechAction) return false
        if (unknownFields != other.unknownFields) return false
        if (speak != other.speak) return false
        if (stop != other.stop) return false
        if (resume != other.resume) return false
        if (pause != other.pause) return false
        if (configuration != other.configuration) return false
        return true
    }

    /**
     * Uses the same cached 37-multiplier hash as the nested messages. Example: unknownFields
     * hashing to 1 and only stop set, with hash 5, gives 37, 1374, 50838, 1881006 and finally
     * 69597222.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (speak?.hashCode() ?: 0)
            result = result * 37 + (stop?.hashCode() ?: 0)
            result = result * 37 + (resume?.hashCode() ?: 0)
            result = result * 37 + (pause?.hashCode() ?: 0)
            result = result * 37 + (configuration?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null members are left out, so an empty action prints as "ZPTextToSpeechAction{}".
     */
    override fun toString(): String {
        // Since at most one member can be present, the text holds at most one entry; add and +=
        // append the same way. A nested message prints through its own toString, e.g.
        // ZPTextToSpeechAction{configuration=ZPConfiguration{pitch=...}}.
        val result = mutableListOf<String>()
        speak?.let { result.add("speak=$it") }
        stop?.let { result += """stop=${it}""" }
        resume?.let { result += """resume=${it}""" }
        pause?.let { result += """pause=${it}""" }
        configuration?.let { result.add("configuration=$it") }
        return result.joinToString(prefix = "ZPTextToSpeechAction{", separator = ", ", postfix = "}")
    }
}
