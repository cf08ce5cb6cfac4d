/*
 * Holds a linear alignment as a protobuf message whose two fields form the Alignment oneof, so a
 * value is vertical, horizontal or neither. The init check enforces that rule on every
 * construction path, including copy and decode. The companion ADAPTER converts instances to and
 * from the proto3 wire format. Unknown tags and unrecognized enum numbers are kept in
 * unknownFields so they survive a round trip. Both fields appear in equals, hashCode, toString,
 * copy and every adapter method, so a new field has to be added to each of them.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString
import com.squareup.wire.internal.countNonNull

/**
 * Neither member has an OMIT_IDENTITY label, and encode below has no identity check, so any
 * non-null member is handed to its adapter for writing.
 */
class ZPLinearAlignment(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPVerticalAlignment#ADAPTER",
        oneofName = "Alignment",
        schemaIndex = 0,
    )
    val verticalAlignment: ZPVerticalAlignment? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment#ADAPTER",
        oneofName = "Alignment",
        schemaIndex = 1,
    )
    val horizontalAlignment: ZPHorizontalAlignment? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPLinearAlignment, Nothing>(ADAPTER, unknownFields) {
    /**
     * copy and decode both construct through this block. For example, copy(verticalAlignment = x)
     * on an instance whose horizontalAlignment is set throws IllegalArgumentException unless
     * horizontalAlignment = null is also passed.
     */
    init {
        // Both fields belong to the "Alignment" oneof, so only one may be set.
        require(countNonNull(verticalAlignment, horizontalAlignment) <= 1) {
            "At most one of verticalAlignment, horizontalAlignment may be non-null"
        }
    }

    /**
     * Always throws AssertionError; derive changed instances with copy.
     */
    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields first, then both oneof members.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPLinearAlignment) return false
        if (unknownFields != other.unknownFields) return false
        if (verticalAlignment != other.verticalAlignment) return false
        if (horizontalAlignment != other.horizontalAlignment) return false
        return true
    }

    /**
     * Cached in Message's hashCode field, with 0 meaning not yet computed, so a computed 0 is
     * recomputed on each call. With only horizontalAlignment set, the vertical step adds 0 and the
     * result is u * 37 * 37 plus the horizontal hash, where u is the unknownFields hash.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (verticalAlignment?.hashCode() ?: 0)
            result = result * 37 + (horizontalAlignment?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints only the member that is set; with neither set it prints ZPLinearAlignment{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (verticalAlignment != null) result += """verticalAlignment=$verticalAlignment"""
        if (horizontalAlignment != null)
            result += """horizontalAlignment=$horizontalAlignment"""
        return result.joinToString(prefix = "ZPLinearAlignment{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance that keeps unknownFields unless a replacement is passed.
     */
    public fun copy(
        verticalAlignment: ZPVerticalAlignment? = this.verticalAlignment,
        horizontalAlignment: ZPHorizontalAlignment? = this.horizontalAlignment,
        unknownFields: ByteString = this.unknownFields,
    ): ZPLinearAlignment = ZPLinearAlignment(verticalAlignment, horizontalAlignment, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPLinearAlignment> = object :
            ProtoAdapter<ZPLinearAlignment>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPLinearAlignment::class, 
            "type.googleapis.com/ZPLinearAlignment", 
            PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Both members go to their adapters without null checks. Under the oneof rule at most
            // one is non-null, so at most one tagged enum is counted besides the unknown bytes.
            override fun encodedSize(`value`: ZPLinearAlignment): Int {
                var size = value.unknownFields.size
                size += ZPVerticalAlignment.ADAPTER.encodedSizeWithTag(1, value.verticalAlignment)
                size += ZPHorizontalAlignment.ADAPTER.encodedSizeWithTag(2,
                        value.horizontalAlignment)
                return size
            }

            // Writes tag 1 before tag 2 and then the unknown bytes, and encodedSize must match
            // this output.
            override fun encode(writer: ProtoWriter, `value`: ZPLinearAlignment) {
                ZPVerticalAlignment.ADAPTER.encodeWithTag(writer, 1, value.verticalAlignment)
                ZPHorizontalAlignment.ADAPTER.encodeWithTag(writer, 2, value.horizontalAlignment)
                writer.writeBytes(value.unknownFields)
            }

            // Runs back to front because ReverseProtoWriter fills from the end, which gives the
            // same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPLinearAlignment) {
                writer.writeBytes(value.unknownFields)
                ZPHorizontalAlignment.ADAPTER.encodeWithTag(writer, 2, value.horizontalAlignment)
                ZPVerticalAlignment.ADAPTER.encodeWithTag(writer, 1, value.verticalAlignment)
            }

            // Input carrying both tag 1 and tag 2 sets both variables. The constructor's init
            // check then throws IllegalArgumentException instead of returning a message.
            override fun decode(reader: ProtoReader): ZPLinearAlignment {
                var verticalAlignment: ZPVerticalAlignment? = null
                var horizontalAlignment: ZPHorizontalAlignment? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number with no matching vertical constant leaves the member null and
                        // is saved as a varint unknown field under tag 1. Tag 2 below does the
                        // same for horizontal.
                        1 -> try {
                            verticalAlignment = ZPVerticalAlignment.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            horizontalAlignment = ZPHorizontalAlignment.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPLinearAlignment(
                    verticalAlignment = verticalAlignment,
                    horizontalAlignment = horizontalAlignment,
                    unknownFields = unknownFields
                )
            }

            // Enum members hold nothing to redact, so only unknownFields is cleared.
            override fun redact(`value`: ZPLinearAlignment): ZPLinearAlignment =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
