/*
 * Models a size setting as a protobuf message with an optional sizing mode under tag 1, an
 * optional ZPInputParam payload under tag 2, and any unrecognised bytes kept from decoding.
 * Instances are immutable, and copy builds changed ones. The companion ADAPTER converts between
 * instances and wire bytes: encodedSize must agree with both encode paths, decode rebuilds an
 * instance tag by tag, and redact strips unknown bytes. Tag 1 is read and written through the
 * nested enum's own adapter.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ZPSize(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPSize${'$'}ZPItemSizeType#ADAPTER",
        schemaIndex = 0,
    )
    public val type: ZPItemSizeType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "value",
        schemaIndex = 1,
    )
    public val value_: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPSize, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are deprecated")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared first, so two sizes with the same type and value_ still differ if
     * one kept extra bytes from decoding.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSize) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (value_ != other.value_) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that is really 0 is recomputed on every call; nulls count as 0, giving
     * unknownFields*37*37 + type*37 + value_.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (value_?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * Null fields are left out, so an empty instance prints ZPSize{} and one holding only
     * staticValue prints ZPSize{type=staticValue}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        if (value_ != null) result += """value_=$value_"""
        return result.joinToString(prefix = "ZPSize{", separator = ", ", postfix = "}")
    }

    public fun copy(
        type: ZPItemSizeType? = this.type,
        value_: ZPInputParam? = this.value_,
        unknownFields: ByteString = this.unknownFields,
    ): ZPSize = ZPSize(type, value_, unknownFields)

    /**
     * The numbers 0 to 2 are what goes on the wire; fromValue maps them back and returns null for
     * any other number.
     */
    public enum class ZPItemSizeType(
        override val `value`: Int,
    ) : WireEnum {
        wrapContent(0),

        stretchToParent(1),

        staticValue(2),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<ZPItemSizeType> =
                object : EnumAdapter<ZPItemSizeType>(
                    ZPItemSizeType::class,
                    Syntax.PROTO_3,
                    wrapContent
                ) {
                    public override fun fromValue(`value`: Int): ZPItemSizeType? =
                        ZPItemSizeType.fromValue(value)
                }

            @JvmStatic
            public fun fromValue(`value`: Int): ZPItemSizeType? = when (value) {
                0 -> ZPItemSizeType.wrapContent
                1 -> ZPItemSizeType.stretchToParent
                2 -> ZPItemSizeType.staticValue
                else -> null
            }
        }
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<ZPSize> = object : ProtoAdapter<ZPSize>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPSize::class,
            "type.googleapis.com/ZPSize",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Must equal the byte count encode writes, because it is used for length prefixes; a
            // null type or value_ adds 0.
            public override fun encodedSize(`value`: ZPSize): Int {
                var size = value.unknownFields.size
                size += ZPItemSizeType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2,
                    value.value_)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ZPSize) {
                ZPItemSizeType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in back to front because this writer fills its buffer from the end, so the
            // bytes come out as tag 1, tag 2, then the unknown fields, the same as the forward
            // encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: ZPSize) {
                writer.writeBytes(value.unknownFields)
                if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
                ZPItemSizeType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            public override fun decode(reader: ProtoReader): ZPSize {
                var type: ZPItemSizeType? = null
                var value_: ZPInputParam? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> try {
                                // An unknown enum number such as 7 leaves type null, but it is
                                // stored as a varint unknown field under tag 1, so re-encoding
                                // still carries it.
                                type = ZPItemSizeType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        // If tag 2 repeats, the last payload decoded replaces the earlier ones; an
                        // absent tag 1 leaves type null rather than wrapContent.
                        2 -> value_ = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Closes the token from beginMessage and returns the bytes gathered by
                // readUnknownField and addUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ZPSize(
                    type = type,
                    value_ = value_,
                    unknownFields = unknownFields
                )
            }

            // type is kept as it is; only the nested payload goes through its own redact, and
            // unknown bytes are dropped.
            public override fun redact(`value`: ZPSize): ZPSize = value.copy(
                value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
