/*
 * Holds an immutable protobuf message of five optional ZPInputParam settings for a web editor
 * item, plus the Wire ProtoAdapter that sizes, writes, reads and redacts it. Decoding runs through
 * ADAPTER.decode, which gathers each known tag into a local and keeps bytes of unrecognised tags
 * in unknownFields so they survive a later re-encode. Encoding writes either forward (fields by
 * ascending tag, then unknown bytes) or backward through ReverseProtoWriter in exactly mirrored
 * order, giving the same layout. equals, hashCode and copy all treat unknownFields as part of the
 * value.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each property is nullable with a null default, and null means the field is absent: encode,
 * encodedSize and toString skip it, and decode leaves it null when the tag never appears.
 */
class ZPWebEditorProperty(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val enableTextCopy: ZPInputParam? = null,

    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val enableAutoCorrect: ZPInputParam? = null,

    @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val maxCharCount: ZPInputParam? = null,

    @field:WireField(tag = 4, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val isEditingEnabled: ZPInputParam? = null,

    @field:WireField(tag = 5, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val isLocalStorageEnabled: ZPInputParam? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPWebEditorProperty, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so callers must build changed instances with copy rather than
     * a builder.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields are compared before the named fields, so two messages with equal settings but
     * different retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPWebEditorProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (enableTextCopy != other.enableTextCopy) return false
        if (enableAutoCorrect != other.enableAutoCorrect) return false
        if (maxCharCount != other.maxCharCount) return false
        if (isEditingEnabled != other.isEditingEnabled) return false
        if (isLocalStorageEnabled != other.isLocalStorageEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cached field inherited from Message, where 0 means not yet
        // computed; caching is valid only because every property is a val.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds a field hash, with null counting as 0; for
            // example, an unknownFields hash of 1 with all five fields null gives 37^5 = 69343957,
            // and larger values simply wrap on Int overflow.
            result = result * 37 + (enableTextCopy?.hashCode() ?: 0)
            result = result * 37 + (enableAutoCorrect?.hashCode() ?: 0)
            result = result * 37 + (maxCharCount?.hashCode() ?: 0)
            result = result * 37 + (isEditingEnabled?.hashCode() ?: 0)
            result = result * 37 + (isLocalStorageEnabled?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so a message with every field null prints as
     * ZPWebEditorProperty{}; unknownFields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (enableTextCopy != null) result += "enableTextCopy=$enableTextCopy"
        if (enableAutoCorrect != null) result += "enableAutoCorrect=$enableAutoCorrect"
        if (maxCharCount != null) result += "maxCharCount=$maxCharCount"
        if (isEditingEnabled != null) result += "isEditingEnabled=$isEditingEnabled"
        if (isLocalStorageEnabled != null) result += "isLocalStorageEnabled=$isLocalStorageEnabled"
        return result.joinToString(prefix = "ZPWebEditorProperty{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so copy(maxCharCount = x) changes one field
     * and keeps the rest, including the unknown bytes.
     */
    fun copy(
        enableTextCopy: ZPInputParam? = this.enableTextCopy,
        enableAutoCorrect: ZPInputParam? = this.enableAutoCorrect,
        maxCharCount: ZPInputParam? = this.maxCharCount,
        isEditingEnabled: ZPInputParam? = this.isEditingEnabled,
        isLocalStorageEnabled: ZPInputParam? = this.isLocalStorageEnabled,
        unknownFields: ByteString = this.unknownFields
    ): ZPWebEditorProperty = ZPWebEditorProperty(
        enableTextCopy = enableTextCopy,
        enableAutoCorrect = enableAutoCorrect,
        maxCharCount = maxCharCount,
        isEditingEnabled = isEditingEnabled,
        isLocalStorageEnabled = isLocalStorageEnabled,
        unknownFields = unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L
        // LENGTH_DELIMITED means that when this message is nested inside another, it is written
        // with a length prefix; the type URL, proto3 syntax and UIItem.proto source name describe
        // the schema.
        @JvmField val ADAPTER: ProtoAdapter<ZPWebEditorProperty> = object : ProtoAdapter<ZPWebEditorProperty>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPWebEditorProperty::class,
            "type.googleapis.com/ZPWebEditorProperty",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // The total must equal the bytes encode writes, so a field added to encode must be
            // added here too; encodedSizeWithTag counts the tag, the length prefix and the nested
            // body.
            override fun encodedSize(value: ZPWebEditorProperty): Int {
                var size = value.unknownFields.size
                if (value.enableTextCopy != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.enableTextCopy)
                if (value.enableAutoCorrect != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.enableAutoCorrect)
                if (value.maxCharCount != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.maxCharCount)
                if (value.isEditingEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.isEditingEnabled)
                if (value.isLocalStorageEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.isLocalStorageEnabled)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPWebEditorProperty) {
                if (value.enableTextCopy != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.enableTextCopy)
                if (value.enableAutoCorrect != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.enableAutoCorrect)
                if (value.maxCharCount != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.maxCharCount)
                if (value.isEditingEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.isEditingEnabled)

                if (value.isLocalStorageEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.isLocalStorageEnabled)

                // Unknown bytes already carry their own tags, so they are appended raw after the
                // known fields.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start, so writing
            // unknownFields first and tag 1 last yields the same ascending order as the forward
            // encode; this sequence must stay the exact mirror of that method.
            override fun encode(writer: ReverseProtoWriter, value: ZPWebEditorProperty) {
                writer.writeBytes(value.unknownFields)
                if (value.isLocalStorageEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.isLocalStorageEnabled)
                if (value.isEditingEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.isEditingEnabled)
                if (value.maxCharCount != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.maxCharCount)
                if (value.enableAutoCorrect != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.enableAutoCorrect)
                if (value.enableTextCopy != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.enableTextCopy)
            }

            override fun decode(reader: ProtoReader): ZPWebEditorProperty {
                var enableTextCopy: ZPInputParam? = null
                var enableAutoCorrect: ZPInputParam? = null
                var maxCharCount: ZPInputParam? = null
                var isEditingEnabled: ZPInputParam? = null
                var isLocalStorageEnabled: ZPInputParam? = null
                // forEachTag visits each field of the current message and returns the bytes
                // consumed by readUnknownField; if a known tag occurs twice, the later decoded
                // value replaces the earlier one instead of being merged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> enableTextCopy = ZPInputParam.ADAPTER.decode(reader)
                        2 -> enableAutoCorrect = ZPInputParam.ADAPTER.decode(reader)
                        3 -> maxCharCount = ZPInputParam.ADAPTER.decode(reader)
                        4 -> isEditingEnabled = ZPInputParam.ADAPTER.decode(reader)
                        5 -> isLocalStorageEnabled = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                // Fields whose tags never appeared stay null, so an empty input decodes to a
                // message with all settings absent and empty unknownFields.
                return ZPWebEditorProperty(
                    enableTextCopy = enableTextCopy,
                    enableAutoCorrect = enableAutoCorrect,
                    maxCharCount = maxCharCount,
                    isEditingEnabled = isEditingEnabled,
                    isLocalStorageEnabled = isLocalStorageEnabled,
                    unknownFields = unknownFields
                )
            }

            // Each present nested value goes through ZPInputParam's own redact and null stays
            // null; unknownFields are dropped because their contents cannot be checked for
            // redacted data.
            override fun redact(value: ZPWebEditorProperty): ZPWebEditorProperty = value.copy(
                enableTextCopy = value.enableTextCopy?.let { v -> ZPInputParam.Companion.ADAPTER.redact(v) },
                enableAutoCorrect = value.enableAutoCorrect?.let { v -> ZPInputParam.Companion.ADAPTER.redact(v) },
                maxCharCount = value.maxCharCount?.let { v -> ZPInputParam.Companion.ADAPTER.redact(v) },
                isEditingEnabled = value.isEditingEnabled?.let { v -> ZPInputParam.Companion.ADAPTER.redact(v) },
                isLocalStorageEnabled = value.isLocalStorageEnabled?.let { v -> ZPInputParam.Companion.ADAPTER.redact(v) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
