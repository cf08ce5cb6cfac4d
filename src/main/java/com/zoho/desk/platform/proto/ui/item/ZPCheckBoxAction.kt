/*
 * Wraps one optional ZPAction field, onCheckChange, as a proto3 message, and converts it to and
 * from the protobuf wire format through the companion ADAPTER. Decoding keeps any tag other than 1
 * as raw bytes in unknownFields. Encoding writes those bytes back after the action, so unknown
 * data survives a round trip. Instances are immutable, compare by both the field and the retained
 * bytes, and cache their hash code.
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

/**
 * With OMIT_IDENTITY, a null onCheckChange counts as unset and encodes to no bytes.
 */
class ZPCheckBoxAction(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val onCheckChange: ZPAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCheckBoxAction, Nothing>(ADAPTER, unknownFields) {
    
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ZPCheckBoxAction> = object : ProtoAdapter<ZPCheckBoxAction>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPCheckBoxAction::class, 
            "type.googleapis.com/ZPCheckBoxAction", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // The size is the unknown bytes plus, when the action is present, its tag, length
            // prefix and body. A message with no action and no unknown bytes has size 0.
            override fun encodedSize(value: ZPCheckBoxAction): Int {
                var size = value.unknownFields.size
                if (value.onCheckChange != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onCheckChange)
                return size
            }
            
            override fun encode(writer: ProtoWriter, value: ZPCheckBoxAction) {
                if (value.onCheckChange != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onCheckChange)
                writer.writeBytes(value.unknownFields)
            }
            
            // Unknown bytes are written first because the reverse writer prepends. In the final
            // output they end up after the action, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPCheckBoxAction) {
                writer.writeBytes(value.unknownFields)
                if (value.onCheckChange != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onCheckChange)
            }
            
            override fun decode(reader: ProtoReader): ZPCheckBoxAction {
                var onCheckChange: ZPAction? = null
                // Collects the bytes of every tag except 1 and returns them once the message ends.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier action instead of merging with it.
                        1 -> onCheckChange = ZPAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPCheckBoxAction(onCheckChange = onCheckChange, unknownFields = unknownFields)
            }
            
            // Redaction passes the action to its own adapter and discards the unknown bytes.
            override fun redact(value: ZPCheckBoxAction): ZPCheckBoxAction = value.copy(onCheckChange = value.onCheckChange?.let(ZPAction.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }
    }
    
    fun copy(onCheckChange: ZPAction? = this.onCheckChange, unknownFields: ByteString = this.unknownFields):
            ZPCheckBoxAction = ZPCheckBoxAction(onCheckChange, unknownFields)
    
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPCheckBoxAction) return false
        if (unknownFields != other.unknownFields) return false
        if (onCheckChange != other.onCheckChange) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = super.hashCode
        // A zero in super.hashCode means the hash is not yet computed. The result is the
        // unknownFields hash times 37, plus the action's hash, or plus 0 when the action is null.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (onCheckChange?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }
    
    /**
     * Prints ZPCheckBoxAction{} when the action is null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (onCheckChange != null) result += "onCheckChange=$onCheckChange"
        return result.joinToString(prefix = "ZPCheckBoxAction{", separator = ", ", postfix = "}")
    }
    
    /**
     * Throws AssertionError on every call. Use copy to change a value.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
