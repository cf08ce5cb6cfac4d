/*
 * Holds a proto3 message for a debounced action. Its fields are an action key, a method id, an
 * optional ZPInputParam for isEnabled, a repeated list of ZPArgument values and a 64-bit
 * debounceTime. The companion ADAPTER converts instances to and from protobuf bytes through the
 * Wire library. The class adds value equality, cached hashing, toString and copy. Decoding keeps
 * every tag the adapter does not know in unknownFields, and encoding writes those bytes back after
 * the known fields, so they survive a decode-encode round trip.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * OMIT_IDENTITY makes an empty string or 0L count as unset, so such values are never written. The
 * arguments parameter is not itself a property; the body stores an immutable copy of it.
 */
class ZPDebounceAction(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val actionKey: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val methodId: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val isEnabled: ZPInputParam? = null,
    arguments: List<ZPArgument> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val debounceTime: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPDebounceAction, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
    )
    /**
     * Because of the copy, a list the caller mutates later cannot change this message.
     */
    val arguments: List<ZPArgument> = immutableCopyOf("arguments", arguments)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and always throws AssertionError; build new values with the
     * constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPDebounceAction) return false
        // Unknown bytes take part in equality, so messages with equal known fields but different
        // preserved unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (actionKey != other.actionKey) return false
        if (methodId != other.methodId) return false
        if (isEnabled != other.isEnabled) return false
        if (arguments != other.arguments) return false
        if (debounceTime != other.debounceTime) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode field is the cache inherited from Message, and 0 means not yet computed. A
        // hash that really comes out as 0 is simply recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + actionKey.hashCode()
            result = result * 37 + methodId.hashCode()
            result = result * 37 + (isEnabled?.hashCode() ?: 0)
            result = result * 37 + arguments.hashCode()
            result = result * 37 + debounceTime.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings pass through sanitize. actionKey, methodId and debounceTime are always printed,
        // even at defaults, while isEnabled is printed only when set and arguments only when
        // non-empty.
        result += """actionKey=${sanitize(actionKey)}"""
        result += """methodId=${sanitize(methodId)}"""
        if (isEnabled != null) result += """isEnabled=$isEnabled"""
        if (arguments.isNotEmpty()) result += """arguments=$arguments"""
        result += """debounceTime=$debounceTime"""
        return result.joinToString(prefix = "ZPDebounceAction{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so callers name only what changes; the
     * constructor copies arguments again.
     */
    fun copy(
        actionKey: String = this.actionKey,
        methodId: String = this.methodId,
        isEnabled: ZPInputParam? = this.isEnabled,
        arguments: List<ZPArgument> = this.arguments,
        debounceTime: Long = this.debounceTime,
        unknownFields: ByteString = this.unknownFields
    ): ZPDebounceAction =
        ZPDebounceAction(actionKey, methodId, isEnabled, arguments, debounceTime, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPDebounceAction> = object : ProtoAdapter<ZPDebounceAction>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPDebounceAction::class, 
            "type.googleapis.com/ZPDebounceAction", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Must count exactly the bytes encode writes, under the same conditions. For example,
            // actionKey "ab" adds 1 tag byte, 1 length byte and 2 data bytes, which is 4.
            // debounceTime 300 adds 1 tag byte plus a 2-byte varint, which is 3.
            override fun encodedSize(value: ZPDebounceAction): Int {
                var size = value.unknownFields.size
                if (value.actionKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.actionKey)
                if (value.methodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.methodId)
                if (value.isEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.isEnabled)
                // No emptiness check is needed here, because an empty list adds 0 bytes and
                // encodes nothing.
                size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(4, value.arguments)
                if (value.debounceTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.debounceTime)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPDebounceAction) {
                if (value.actionKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.actionKey)
                if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.methodId)
                if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.isEnabled)
                ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.arguments)
                if (value.debounceTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.debounceTime)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills output from the end, so the steps run backwards: unknown
            // bytes first, then tag 5 down to tag 1. The final layout matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPDebounceAction) {
                writer.writeBytes(value.unknownFields)
                if (value.debounceTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.debounceTime)
                ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.arguments)
                if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.isEnabled)
                if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.methodId)
                if (value.actionKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.actionKey)
            }

            override fun decode(reader: ProtoReader): ZPDebounceAction {
                var actionKey = ""
                var methodId = ""
                var isEnabled: ZPInputParam? = null
                val arguments = mutableListOf<ZPArgument>()
                var debounceTime = 0L
                // forEachTag visits each field and returns the bytes gathered by readUnknownField.
                // A repeated singular tag overwrites the earlier value, while tag 4 appends on
                // every occurrence. Absent fields keep the defaults above, which match the
                // constructor defaults.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> actionKey = ProtoAdapter.STRING.decode(reader)
                        2 -> methodId = ProtoAdapter.STRING.decode(reader)
                        3 -> isEnabled = ZPInputParam.ADAPTER.decode(reader)
                        4 -> arguments.add(ZPArgument.ADAPTER.decode(reader))
                        5 -> debounceTime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPDebounceAction(actionKey, methodId, isEnabled, arguments, debounceTime, unknownFields)
            }

            // Nested messages are redacted by their own adapters and unknown bytes are dropped;
            // actionKey, methodId and debounceTime pass through unchanged.
            override fun redact(value: ZPDebounceAction): ZPDebounceAction = value.copy(
                isEnabled = value.isEnabled?.let(ZPInputParam.ADAPTER::redact),
                arguments = value.arguments.redactElements(ZPArgument.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
