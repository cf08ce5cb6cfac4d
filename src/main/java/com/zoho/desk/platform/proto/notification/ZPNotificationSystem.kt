/*
 * Defines an immutable proto3 message on the Wire runtime that carries a string-keyed map of
 * notification messages (tag 1), a repeated list of action groups (tag 2), and an optional nested
 * type selector (tag 3), and keeps any unrecognised bytes as unknown fields. Each class's
 * companion ADAPTER does all the wire work. encodedSize and the two encode overloads must agree on
 * which fields are written. decode collects tags into locals and then calls the constructor, and
 * redact returns a copy with unknown fields dropped. The nested type holds two strings sharing one
 * oneof, and its constructor checks that at most one of them is set.
 */
package com.zoho.desk.platform.proto.notification

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Outer message; equality, hashing and text form all cover the three known fields plus
 * unknownFields, and a null messageType means tag 3 is absent.
 */
class ZPNotificationSystem(
    messages: Map<String, ZPNotificationMessage> = emptyMap(),
    categories: List<ZPNotificationActionGroup> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationSystem${'$'}ZPNotificationMessageType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val messageType: ZPNotificationMessageType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNotificationSystem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Proto map field: keys use the STRING adapter and values use ZPNotificationMessage.ADAPTER,
     * so each entry is one key/value pair under tag 1.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationMessage#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val messages: Map<String, ZPNotificationMessage> = immutableCopyOf("messages", messages)

    /**
     * Repeated field, so the list keeps the order in which elements were decoded or supplied.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationActionGroup#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    val categories: List<ZPNotificationActionGroup> = immutableCopyOf("categories", categories)

    /**
     * Always throws; create changed instances with copy instead.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every argument defaults to the current value, so copy(messageType = null) changes only that
     * field; the result goes through the constructor again, so the collections are passed to
     * immutableCopyOf once more.
     */
    fun copy(
        messages: Map<String, ZPNotificationMessage> = this.messages,
        categories: List<ZPNotificationActionGroup> = this.categories,
        messageType: ZPNotificationMessageType? = this.messageType,
        unknownFields: ByteString = this.unknownFields
    ): ZPNotificationSystem = ZPNotificationSystem(messages, categories, messageType, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNotificationSystem) return false
        // unknownFields are compared first, so two instances with identical known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (messages != other.messages) return false
        if (categories != other.categories) return false
        if (messageType != other.messageType) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, and 0 means "not yet computed"; a real hash of 0
        // is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields are folded with multiplier 37, giving ((u*37 + m)*37 + c)*37 + t, where an
            // absent messageType contributes 0.
            result = result * 37 + messages.hashCode()
            result = result * 37 + categories.hashCode()
            result = result * 37 + (messageType?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty collections and a null messageType are left out, so an all-default instance prints
        // as ZPNotificationSystem{}.
        if (messages.isNotEmpty()) result += """messages=$messages"""
        if (categories.isNotEmpty()) result += """categories=$categories"""
        if (messageType != null) result += """messageType=$messageType"""
        return result.joinToString(prefix = "ZPNotificationSystem{", separator = ", ", postfix = "}")
    }

    /**
     * methodId and value_ share the oneof Type, and value_ appears under the declared name value
     * in the schema; both null is allowed and means neither case is set.
     */
    class ZPNotificationMessageType(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", oneofName = "Type", schemaIndex = 0)
        val methodId: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", oneofName = "Type", declaredName = "value", schemaIndex = 1)
        val value_: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPNotificationMessageType, Nothing>(ADAPTER, unknownFields) {
        init {
            // require throws IllegalArgumentException when both are non-null, including when
            // decode has read both tag 1 and tag 2.
            require(countNonNull(methodId, value_) <= 1) {
                "At most one of methodId, value_ may be non-null"
            }
        }

        /**
         * Always throws; use copy.
         */
        @Deprecated(message = "Builders are deprecated")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            methodId: String? = this.methodId,
            value_: String? = this.value_,
            unknownFields: ByteString = this.unknownFields
        ): ZPNotificationMessageType = ZPNotificationMessageType(methodId, value_, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPNotificationMessageType) return false
            if (unknownFields != other.unknownFields) return false
            if (methodId != other.methodId) return false
            if (value_ != other.value_) return false
            return true
        }

        /**
         * Same caching scheme as the outer hashCode: a stored 0 triggers recomputation.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (methodId?.hashCode() ?: 0)
                result = result * 37 + (value_?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // String values go through sanitize before being added to the text.
            if (methodId != null) result += """methodId=${sanitize(methodId)}"""
            if (value_ != null) result += """value_=${sanitize(value_)}"""
            return result.joinToString(prefix = "ZPNotificationMessageType{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPNotificationMessageType> = object : ProtoAdapter<ZPNotificationMessageType>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPNotificationMessageType::class,
                "type.googleapis.com/ZPNotificationSystem.ZPNotificationMessageType",
                PROTO_3,
                null,
                "Notification.proto"
            ) {
                // Size is the unknown byte count plus both string fields; unlike messageType in
                // the outer adapter, no null check is made here before calling the STRING adapter.
                override fun encodedSize(value: ZPNotificationMessageType): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.methodId)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
                    return size
                }

                // Forward writer: tag 1, then tag 2, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: ZPNotificationMessageType) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end, so the calls run in the
                // reverse order to produce the same byte layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: ZPNotificationMessageType) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
                }

                // A repeated tag overwrites the earlier value, so the last occurrence wins;
                // unknown tags are passed to readUnknownField, and forEachTag returns them as the
                // unknownFields bytes.
                override fun decode(reader: ProtoReader): ZPNotificationMessageType {
                    var methodId: String? = null
                    var value_: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> methodId = ProtoAdapter.STRING.decode(reader)
                            2 -> value_ = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPNotificationMessageType(
                        methodId = methodId,
                        value_ = value_,
                        unknownFields = unknownFields
                    )
                }

                // Only unknownFields are cleared; methodId and value_ are kept as they are.
                override fun redact(value: ZPNotificationMessageType): ZPNotificationMessageType = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPNotificationSystem> = object : ProtoAdapter<ZPNotificationSystem>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPNotificationSystem::class,
            "type.googleapis.com/ZPNotificationSystem",
            PROTO_3,
            null,
            "Notification.proto"
        ) {
            // Built lazily on first use; it pairs STRING keys with ZPNotificationMessage values
            // and serves encodedSize, both encode overloads and decode.
            private val messagesAdapter: ProtoAdapter<Map<String, ZPNotificationMessage>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPNotificationMessage.ADAPTER)}

            // Example: an instance with an empty map, an empty list and a null messageType,
            // carrying no unknown bytes, gets size 0 from the two collection terms; tag 3 adds
            // bytes only when messageType is non-null.
            override fun encodedSize(value: ZPNotificationSystem): Int {
                var size = value.unknownFields.size
                size += messagesAdapter.encodedSizeWithTag(1, value.messages)
                size += ZPNotificationActionGroup.ADAPTER.asRepeated().encodedSizeWithTag(2, value.categories)
                if (value.messageType != null) size += ZPNotificationMessageType.ADAPTER.encodedSizeWithTag(3, value.messageType)
                return size
            }

            // Field order is 1, 2, 3, and the preserved unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: ZPNotificationSystem) {
                messagesAdapter.encodeWithTag(writer, 1, value.messages)
                ZPNotificationActionGroup.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.categories)
                if (value.messageType != null) ZPNotificationMessageType.ADAPTER.encodeWithTag(writer, 3, value.messageType)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror of the forward encode in reverse call order (unknown, 3, 2, 1), which yields
            // the same final byte order.
            override fun encode(writer: ReverseProtoWriter, value: ZPNotificationSystem) {
                writer.writeBytes(value.unknownFields)
                if (value.messageType != null) ZPNotificationMessageType.ADAPTER.encodeWithTag(writer, 3, value.messageType)
                ZPNotificationActionGroup.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.categories)
                messagesAdapter.encodeWithTag(writer, 1, value.messages)
            }

            override fun decode(reader: ProtoReader): ZPNotificationSystem {
                val messages = mutableMapOf<String, ZPNotificationMessage>()
                val categories = mutableListOf<ZPNotificationActionGroup>()
                var messageType: ZPNotificationMessageType? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Tag 1 can appear many times, each occurrence holding map entries; putAll
                        // merges them, so a key seen again overwrites its earlier value.
                        1 -> messages.putAll(messagesAdapter.decode(reader))
                        // Each tag-2 occurrence decodes one action group and appends it,
                        // preserving wire order.
                        2 -> categories.add(ZPNotificationActionGroup.ADAPTER.decode(reader))
                        // A later tag-3 occurrence replaces the earlier value; the two are not
                        // merged.
                        3 -> messageType = ZPNotificationMessageType.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor receives the mutable locals and passes them through
                // immutableCopyOf.
                return ZPNotificationSystem(
                    messages = messages,
                    categories = categories,
                    messageType = messageType,
                    unknownFields = unknownFields
                )
            }

            // Redaction is recursive: every map value and list element is redacted with its own
            // adapter, messageType is redacted if present, and unknown fields are dropped.
            override fun redact(value: ZPNotificationSystem): ZPNotificationSystem = value.copy(
                messages = value.messages.redactElements(ZPNotificationMessage.ADAPTER),
                categories = value.categories.redactElements(ZPNotificationActionGroup.ADAPTER),
                messageType = value.messageType?.let(ZPNotificationMessageType.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for this companion.
         */
        private const val serialVersionUID: Long = 0L
    }
}
