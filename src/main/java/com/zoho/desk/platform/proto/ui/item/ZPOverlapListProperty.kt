/*
 * Holds the layout options for an overlapping list as a proto3 message: a direction enum, plus a
 * choice between two input parameters in a oneof named `Overlap`, `overlapSize` or
 * `overlapPercent`. The `init` block rejects any instance that sets both members of the choice,
 * and this covers decoded instances too. The companion `ADAPTER` serializes the message to bytes
 * and parses it back, keeping unrecognized tags as unknown bytes. Equality, hashing and `copy`
 * follow the same pattern as the sibling list message.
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
import com.squareup.wire.internal.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ZPOverlapListProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDirection#ADAPTER",
        schemaIndex = 0
    )
    val direction: ZPDirection? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        oneofName = "Overlap",
        schemaIndex = 1
    )
    val overlapSize: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        oneofName = "Overlap",
        schemaIndex = 2
    )
    val overlapPercent: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPOverlapListProperty, Nothing>(ADAPTER, unknownFields) {

    /**
     * Enforces the oneof rule at construction: `require` throws `IllegalArgumentException` when
     * both `overlapSize` and `overlapPercent` are non-null. `copy` runs through this constructor
     * as well, so setting one member in a `copy` call also requires clearing the other.
     */
    init {
        require(countNonNull(overlapSize, overlapPercent) <= 1) {
            "At most one of overlapSize, overlapPercent may be non-null"
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPOverlapListProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (direction != other.direction) return false
        // Both oneof members are compared separately, so an instance with only a size never equals
        // one with only a percent, even if the two parameters are equal.
        if (overlapSize != other.overlapSize) return false
        if (overlapPercent != other.overlapPercent) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (direction?.hashCode() ?: 0)
            // The two oneof members occupy separate positions in the hash, so a size and a percent
            // holding the same parameter usually hash differently.
            result = result * 37 + (overlapSize?.hashCode() ?: 0)
            result = result * 37 + (overlapPercent?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        direction?.let { result += """direction=${it}""" }
        overlapSize?.let { result += """overlapSize=${it}""" }
        overlapPercent?.let { result += """overlapPercent=${it}""" }
        return result.joinToString(
            prefix = "ZPOverlapListProperty{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * When switching the oneof, pass null for the member being replaced. Otherwise the
     * carried-over value together with the new one fails the `init` check.
     */
    fun copy(
        direction: ZPDirection? = this.direction,
        overlapSize: ZPInputParam? = this.overlapSize,
        overlapPercent: ZPInputParam? = this.overlapPercent,
        unknownFields: ByteString = this.unknownFields,
    ): ZPOverlapListProperty = ZPOverlapListProperty(direction, overlapSize, overlapPercent, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPOverlapListProperty> = object :
            ProtoAdapter<ZPOverlapListProperty>(
                FieldEncoding.LENGTH_DELIMITED, 
                ZPOverlapListProperty::class, 
                "type.googleapis.com/ZPOverlapListProperty", 
                Syntax.PROTO_3, 
                null, 
                "UIItem.proto"
            ) {
            override fun encodedSize(value: ZPOverlapListProperty): Int {
                var size = value.unknownFields.size
                // There is no null check here because Wire's `encodedSizeWithTag` returns 0 for a
                // null value. Absent fields therefore add nothing, and `direction` is written
                // whenever it is non-null.
                size += ZPDirection.ADAPTER.encodedSizeWithTag(1, value.direction)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.overlapSize)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.overlapPercent)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPOverlapListProperty) {
                // `encodeWithTag` writes nothing for a null value, so only set fields reach the
                // output. At most one of tags 2 and 3 can be set.
                ZPDirection.ADAPTER.encodeWithTag(writer, 1, value.direction)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.overlapSize)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.overlapPercent)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ZPOverlapListProperty) {
                writer.writeBytes(value.unknownFields)
                // Calls are reversed for the back-to-front writer so that the final byte order is
                // tag 1, then 2, then 3, then the unknown bytes, the same as the forward `encode`.
                ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.overlapPercent)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.overlapSize)
                ZPDirection.ADAPTER.encodeWithTag(writer, 1, value.direction)
            }

            override fun decode(reader: ProtoReader): ZPOverlapListProperty {
                var direction: ZPDirection? = null
                var overlapSize: ZPInputParam? = null
                var overlapPercent: ZPInputParam? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number this code does not know is not an error. It is kept as an
                        // unknown varint field under tag 1, `direction` stays null, and the number
                        // is written back on re-encode.
                        1 -> try {
                            direction = ZPDirection.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        // If the input carries both tag 2 and tag 3, the constructor below throws
                        // `IllegalArgumentException`, so decoding that input fails instead of
                        // returning a message.
                        2 -> overlapSize = ZPInputParam.ADAPTER.decode(reader)
                        3 -> overlapPercent = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPOverlapListProperty(
                    direction = direction,
                    overlapSize = overlapSize,
                    overlapPercent = overlapPercent,
                    unknownFields = unknownFields
                )
            }

            // `direction` is copied unchanged because it is an enum and has nothing to redact. The
            // oneof member that is present is redacted through `ZPInputParam`, and unknown bytes
            // are cleared.
            override fun redact(value: ZPOverlapListProperty): ZPOverlapListProperty = value.copy(
                overlapSize = value.overlapSize?.let { ZPInputParam.ADAPTER.redact(it) },
                overlapPercent = value.overlapPercent?.let { ZPInputParam.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
