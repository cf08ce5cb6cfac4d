/*
 * Holds one notification message as an immutable protobuf value and converts it to and from the
 * proto3 wire format through the shared ADAPTER in its companion object. The constructor stores
 * ten optional fields, nine of them nested messages whose own adapters are called for sizing,
 * writing, reading and redaction. Bytes with tags this type does not know are kept in
 * unknownFields, so they survive a decode and re-encode. equals, hashCode, toString and copy all
 * cover the same ten fields plus unknownFields. When a field is added, each of these methods must
 * be updated together.
 */
package com.zoho.desk.platform.proto.notification

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.sanitize

/**
 * Tag numbers follow the wire schema, while schemaIndex follows declaration order, so
 * bindingMethodId has schemaIndex 0 but tag 10, and groupKey has schemaIndex 5 but tag 9. Every
 * field may be null, and null means the field is absent on the wire.
 */
public class ZPNotificationMessage(
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    ) public val bindingMethodId: String? = null,
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationValue#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    ) public val id: ZPNotificationValue? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationValue#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
    ) public val title: ZPNotificationValue? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationValue#ADAPTER",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY
    ) public val content: ZPNotificationValue? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationValue#ADAPTER",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY
    ) public val imageUrl: ZPNotificationValue? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationValue#ADAPTER",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY
    ) public val groupKey: ZPNotificationValue? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationMessageOptions#ADAPTER",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY
    ) public val options: ZPNotificationMessageOptions? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationClickAction#ADAPTER",
        schemaIndex = 7,
        label = WireField.Label.OMIT_IDENTITY
    ) public val onClick: ZPNotificationClickAction? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.notification.ZPAndroidNotificationMessageOptions#ADAPTER",
        schemaIndex = 8,
        label = WireField.Label.OMIT_IDENTITY
    ) public val android: ZPAndroidNotificationMessageOptions? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.zoho.desk.platform.proto.notification.ZPIOSNotificationMessageOptions#ADAPTER",
        schemaIndex = 9,
        label = WireField.Label.OMIT_IDENTITY
    ) public val ios: ZPIOSNotificationMessageOptions? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNotificationMessage, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin callers and always throws AssertionError; build instances with the
    // constructor or copy instead.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields before the declared fields, so two messages with equal known fields
    // but different unrecognised bytes are not equal. Nested values are compared with their own
    // equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNotificationMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (bindingMethodId != other.bindingMethodId) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (imageUrl != other.imageUrl) return false
        if (groupKey != other.groupKey) return false
        if (options != other.options) return false
        if (onClick != other.onClick) return false
        if (android != other.android) return false
        if (ios != other.ios) return false
        return true
    }

    // The hash is cached in the base class field, where 0 means not yet computed. A hash that
    // really works out to 0 is therefore recomputed on every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // Each step is result * 37 + fieldHash, and a null field contributes 0. For example,
            // if unknownFields hashes to u and bindingMethodId is null, the result after the next
            // line is u * 37.
            result = unknownFields.hashCode()
            result = result * 37 + bindingMethodId.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + imageUrl.hashCode()
            result = result * 37 + groupKey.hashCode()
            result = result * 37 + options.hashCode()
            result = result * 37 + onClick.hashCode()
            result = result * 37 + android.hashCode()
            result = result * 37 + ios.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields in declaration order. With every field null the output is
    // "ZPNotificationMessage{}", and with only title set it is "ZPNotificationMessage{title=...}",
    // using the nested value's own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the plain string field passes through Wire's sanitize; nested messages format
        // themselves.
        if (bindingMethodId != null) result += """bindingMethodId=${sanitize(bindingMethodId)}"""
        if (id != null) result += """id=$id"""
        if (title != null) result += """title=$title"""
        if (content != null) result += """content=$content"""
        if (imageUrl != null) result += """imageUrl=$imageUrl"""
        if (groupKey != null) result += """groupKey=$groupKey"""
        if (options != null) result += """options=$options"""
        if (onClick != null) result += """onClick=$onClick"""
        if (android != null) result += """android=$android"""
        if (ios != null) result += """ios=$ios"""
        return result.joinToString(prefix = "ZPNotificationMessage{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so naming only the changed fields yields a new
    // instance with everything else, including unknownFields, taken over. The receiver is left as
    // it was.
    public fun copy(
        bindingMethodId: String? = this.bindingMethodId,
        id: ZPNotificationValue? = this.id,
        title: ZPNotificationValue? = this.title,
        content: ZPNotificationValue? = this.content,
        imageUrl: ZPNotificationValue? = this.imageUrl,
        groupKey: ZPNotificationValue? = this.groupKey,
        options: ZPNotificationMessageOptions? = this.options,
        onClick: ZPNotificationClickAction? = this.onClick,
        android: ZPAndroidNotificationMessageOptions? = this.android,
        ios: ZPIOSNotificationMessageOptions? = this.ios,
        unknownFields: ByteString = this.unknownFields,
    ): ZPNotificationMessage = ZPNotificationMessage(bindingMethodId, id, title, content, imageUrl,
        groupKey, options, onClick, android, ios, unknownFields)

    public companion object {
        // JvmField exposes ADAPTER as a static field to Java. The arguments declare a
        // length-delimited message type, its type URL, proto3 syntax, no identity value and the
        // schema file name.
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPNotificationMessage> = object :
            ProtoAdapter<ZPNotificationMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPNotificationMessage::class, 
            "type.googleapis.com/ZPNotificationMessage", 
            Syntax.PROTO_3, 
            null, 
            "Notification.proto"
        ) {
            // The size must match exactly what encode writes, because Wire relies on it to prefix
            // this message's length when it is nested. Unknown bytes are counted as they are, with
            // no extra tag overhead.
            override fun encodedSize(value: ZPNotificationMessage): Int {
                var size = value.unknownFields.size
                // No null check is needed here, since Wire's encodedSizeWithTag adds nothing for a
                // null value.
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.bindingMethodId)
                if (value.id != null) size += ZPNotificationValue.ADAPTER.encodedSizeWithTag(1, value.id)
                if (value.title != null) size += ZPNotificationValue.ADAPTER.encodedSizeWithTag(2, value.title)
                if (value.content != null) size += ZPNotificationValue.ADAPTER.encodedSizeWithTag(3, value.content)
                if (value.imageUrl != null) size += ZPNotificationValue.ADAPTER.encodedSizeWithTag(4, value.imageUrl)
                if (value.groupKey != null) size += ZPNotificationValue.ADAPTER.encodedSizeWithTag(9, value.groupKey)
                // Each nested size includes its tag and length prefix, so it grows with the nested
                // message's own encoded size.
                if (value.options != null) size += ZPNotificationMessageOptions.ADAPTER.encodedSizeWithTag(5
                    , value.options)
                if (value.onClick != null) size += ZPNotificationClickAction.ADAPTER.encodedSizeWithTag(6,
                    value.onClick)
                if (value.android != null) size +=
                    ZPAndroidNotificationMessageOptions.ADAPTER.encodedSizeWithTag(7, value.android)
                if (value.ios != null) size +=
                    ZPIOSNotificationMessageOptions.ADAPTER.encodedSizeWithTag(8, value.ios)
                return size
            }

            // Writes tag 10 first, then tags 1 to 4, 9, and 5 to 8, with unknown bytes at the end.
            // Any change to this order must be mirrored in the reverse encoder below.
            override fun encode(writer: ProtoWriter, value: ZPNotificationMessage) {
                // Wire's encodeWithTag writes nothing for a null value, which is why this line has
                // no null guard.
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.bindingMethodId)
                if (value.id != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 1, value.id)
                if (value.title != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.content != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 3, value.content)
                if (value.imageUrl != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 4, value.imageUrl)
                if (value.groupKey != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 9, value.groupKey)
                if (value.options != null) ZPNotificationMessageOptions.ADAPTER.encodeWithTag(writer, 5,
                    value.options)
                if (value.onClick != null) ZPNotificationClickAction.ADAPTER.encodeWithTag(writer, 6,
                    value.onClick)
                if (value.android != null) ZPAndroidNotificationMessageOptions.ADAPTER.encodeWithTag(writer, 7,
                    value.android)
                if (value.ios != null) ZPIOSNotificationMessageOptions.ADAPTER.encodeWithTag(writer, 8,
                    value.ios)
                // Appending preserved unknown fields last keeps them in the output, so a message
                // decoded and re-encoded by this type does not lose them.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. Its steps are
            // therefore the exact reverse of the forward encoder, with unknown bytes first and
            // bindingMethodId last, so both writers produce the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: ZPNotificationMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.ios != null) ZPIOSNotificationMessageOptions.ADAPTER.encodeWithTag(writer, 8,
                    value.ios)
                if (value.android != null) ZPAndroidNotificationMessageOptions.ADAPTER.encodeWithTag(writer,
                    7, value.android)
                if (value.onClick != null) ZPNotificationClickAction.ADAPTER.encodeWithTag(writer, 6,
                    value.onClick)
                if (value.options != null) ZPNotificationMessageOptions.ADAPTER.encodeWithTag(writer, 5,
                    value.options)
                if (value.groupKey != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 9, value.groupKey)
                if (value.imageUrl != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 4, value.imageUrl)
                if (value.content != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 3, value.content)
                if (value.title != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.id != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.bindingMethodId)
            }

            // Fields start as null, so any tag missing from the input stays absent in the result.
            override fun decode(reader: ProtoReader): ZPNotificationMessage {
                var bindingMethodId: String? = null
                var id: ZPNotificationValue? = null
                var title: ZPNotificationValue? = null
                var content: ZPNotificationValue? = null
                var imageUrl: ZPNotificationValue? = null
                var groupKey: ZPNotificationValue? = null
                var options: ZPNotificationMessageOptions? = null
                var onClick: ZPNotificationClickAction? = null
                var android: ZPAndroidNotificationMessageOptions? = null
                var ios: ZPIOSNotificationMessageOptions? = null
                // forEachTag reads until the end of this message and returns the bytes gathered by
                // readUnknownField. These bytes become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag that appears twice replaces the earlier value with the later one
                        // instead of merging the two.
                        1 -> id = ZPNotificationValue.ADAPTER.decode(reader)
                        2 -> title = ZPNotificationValue.ADAPTER.decode(reader)
                        3 -> content = ZPNotificationValue.ADAPTER.decode(reader)
                        4 -> imageUrl = ZPNotificationValue.ADAPTER.decode(reader)
                        5 -> options = ZPNotificationMessageOptions.ADAPTER.decode(reader)
                        6 -> onClick = ZPNotificationClickAction.ADAPTER.decode(reader)
                        7 -> android = ZPAndroidNotificationMessageOptions.ADAPTER.decode(reader)
                        8 -> ios = ZPIOSNotificationMessageOptions.ADAPTER.decode(reader)
                        9 -> groupKey = ZPNotificationValue.ADAPTER.decode(reader)
                        10 -> bindingMethodId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPNotificationMessage(
                    bindingMethodId = bindingMethodId,
                    id = id,
                    title = title,
                    content = content,
                    imageUrl = imageUrl,
                    groupKey = groupKey,
                    options = options,
                    onClick = onClick,
                    android = android,
                    ios = ios,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is replaced by its adapter's redacted form, while null fields
            // stay null. bindingMethodId is kept unchanged, and unknown bytes are dropped, since
            // their content cannot be inspected.
            override fun redact(value: ZPNotificationMessage): ZPNotificationMessage = value.copy(
                id = value.id?.let(ZPNotificationValue.ADAPTER::redact),
                title = value.title?.let(ZPNotificationValue.ADAPTER::redact),
                content = value.content?.let(ZPNotificationValue.ADAPTER::redact),
                imageUrl = value.imageUrl?.let(ZPNotificationValue.ADAPTER::redact),
                groupKey = value.groupKey?.let(ZPNotificationValue.ADAPTER::redact),
                options = value.options?.let(ZPNotificationMessageOptions.ADAPTER::redact),
                onClick = value.onClick?.let(ZPNotificationClickAction.ADAPTER::redact),
                android = value.android?.let(ZPAndroidNotificationMessageOptions.ADAPTER::redact),
                ios = value.ios?.let(ZPIOSNotificationMessageOptions.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version id of this class at zero.
        private const val serialVersionUID: Long = 0L
    }
}
