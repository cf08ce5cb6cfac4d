/*
 * Describes the actions tied to a tap, a double tap and a long press on an item, each an optional
 * ZPAction, as an immutable protobuf message with its codec in the companion ADAPTER. All three
 * fields follow one pattern. A null field is left out of encodedSize and of both encode paths.
 * Decode fills locals per tag and builds the instance once the reader reports the end. Unknown
 * tags are kept in unknownFields for round trips, and changed instances come from copy because
 * newBuilder always throws.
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
import okio.ByteString

class ZPCommonAction(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val onTap: ZPAction? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val onDoubleTap: ZPAction? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val onLongPress: ZPAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCommonAction, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; callers derive variations with copy.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields before the three actions, so retained unknown bytes affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPCommonAction) return false
        if (unknownFields != other.unknownFields) return false
        if (onTap != other.onTap) return false
        if (onDoubleTap != other.onDoubleTap) return false
        if (onLongPress != other.onLongPress) return false
        return true
    }

    @Suppress("DEPRECATION")
    override fun hashCode(): Int {
        // Uses the cached value from Message when it is non-zero. Otherwise it folds unknownFields
        // and each action's hash (0 for null) with a factor of 37. For example, only onTap set
        // with hash 5 and unknownFields hash u gives ((u*37+5)*37+0)*37+0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (onTap?.hashCode() ?: 0)
            result = result * 37 + (onDoubleTap?.hashCode() ?: 0)
            result = result * 37 + (onLongPress?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Lists only non-null actions, in tag order, and never unknownFields.
        val result = mutableListOf<String>()
        onTap?.let { result += """onTap=$it""" }
        onDoubleTap?.let { result += """onDoubleTap=$it""" }
        onLongPress?.let { result += """onLongPress=$it""" }
        return result.joinToString(prefix = "ZPCommonAction{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(onTap = null) clears only the tap
     * action and keeps the retained unknown bytes.
     */
    fun copy(
        onTap: ZPAction? = this.onTap,
        onDoubleTap: ZPAction? = this.onDoubleTap,
        onLongPress: ZPAction? = this.onLongPress,
        unknownFields: ByteString = this.unknownFields,
    ): ZPCommonAction = ZPCommonAction(onTap, onDoubleTap, onLongPress, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPCommonAction> = object : ProtoAdapter<ZPCommonAction>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPCommonAction::class, 
            "type.googleapis.com/ZPCommonAction", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPCommonAction): Int {
                // Sum of the retained unknown bytes and each present action's tagged size; it must
                // equal what encode writes.
                var size = value.unknownFields.size
                if (value.onTap != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onTap)
                if (value.onDoubleTap != null) size += ZPAction.ADAPTER.encodedSizeWithTag(2, value.onDoubleTap)
                if (value.onLongPress != null) size += ZPAction.ADAPTER.encodedSizeWithTag(3, value.onLongPress)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPCommonAction) {
                if (value.onTap != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onTap)
                if (value.onDoubleTap != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onDoubleTap)
                if (value.onLongPress != null) ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onLongPress)
                writer.writeBytes(value.unknownFields)
            }

            // Writes from the end backward, so unknown bytes go first and tags run from 3 to 1,
            // producing the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPCommonAction) {
                writer.writeBytes(value.unknownFields)
                if (value.onLongPress != null) ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onLongPress)
                if (value.onDoubleTap != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onDoubleTap)
                if (value.onTap != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onTap)
            }

            override fun decode(reader: ProtoReader): ZPCommonAction {
                var onTap: ZPAction? = null
                var onDoubleTap: ZPAction? = null
                var onLongPress: ZPAction? = null
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message. Tags other than 1 to 3 are
                    // read into the unknown-field buffer, and a repeated tag replaces the earlier
                    // action.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> onTap = ZPAction.ADAPTER.decode(reader)
                        2 -> onDoubleTap = ZPAction.ADAPTER.decode(reader)
                        3 -> onLongPress = ZPAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields must receive the token from beginMessage to yield
                // the skipped bytes.
                return ZPCommonAction(
                    onTap = onTap,
                    onDoubleTap = onDoubleTap,
                    onLongPress = onLongPress,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Each present action is redacted by ZPAction's adapter and unknown bytes are dropped,
            // so nothing unrecognised survives redaction.
            override fun redact(value: ZPCommonAction) = value.copy(
                onTap = value.onTap?.let(ZPAction.ADAPTER::redact),
                onDoubleTap = value.onDoubleTap?.let(ZPAction.ADAPTER::redact),
                onLongPress = value.onLongPress?.let(ZPAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version of the message class.
        private const val serialVersionUID: Long = 0L
    }
}
