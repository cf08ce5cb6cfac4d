/*
 * Models one proto3 message for a chip view's layout: an inset, a direction, three ZPInputParam
 * values (mainAxisCount, itemSpacing, lineSpacing), a scroll property and an alignment. Instances
 * are immutable, and changes are made with copy. The companion ADAPTER turns instances into bytes
 * and back, and it also computes their size and redacts them. Fields that are absent, plus an
 * alignment of start, are left off the wire, and decoding puts those defaults back. Tags the
 * decoder does not recognise, and enum numbers it cannot map, are kept in unknownFields so they
 * survive a decode and re-encode.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Nested message fields are nullable, and null means absent. Alignment cannot be null and defaults
 * to start, so an absent tag 7 and an explicit start decode to the same value. The direction
 * annotation has no OMIT_IDENTITY label, unlike every other field here.
 */
class ZPChipViewProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPSpacing#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val listInset: ZPSpacing? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDirection#ADAPTER",
        schemaIndex = 1
    )
    val direction: ZPDirection? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val mainAxisCount: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val itemSpacing: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val lineSpacing: ZPInputParam? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPScrollProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val scrollProperty: ZPScrollProperty? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPChipViewProperty${'$'}ZPChipViewAlignment#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val alignment: ZPChipViewAlignment = ZPChipViewAlignment.start,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPChipViewProperty, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin callers, and calling it from Java throws an AssertionError. To build a
    // changed instance, use copy.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Every field is compared, unknownFields included. Two messages that differ only in bytes the
    // decoder did not recognise are therefore not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPChipViewProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (listInset != other.listInset) return false
        if (direction != other.direction) return false
        if (mainAxisCount != other.mainAxisCount) return false
        if (itemSpacing != other.itemSpacing) return false
        if (lineSpacing != other.lineSpacing) return false
        if (scrollProperty != other.scrollProperty) return false
        if (alignment != other.alignment) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means "not yet computed". If
    // the fields happen to combine to 0, the value is rebuilt on every call. The fold starts from
    // the unknownFields hash, then computes result*37 plus each field's hash in declaration order,
    // with null counting as 0.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (listInset?.hashCode() ?: 0)
            result = result * 37 + (direction?.hashCode() ?: 0)
            result = result * 37 + (mainAxisCount?.hashCode() ?: 0)
            result = result * 37 + (itemSpacing?.hashCode() ?: 0)
            result = result * 37 + (lineSpacing?.hashCode() ?: 0)
            result = result * 37 + (scrollProperty?.hashCode() ?: 0)
            result = result * 37 + alignment.hashCode()
            hashCode = result
        }
        return result
    }

    // Null fields are skipped, but alignment is always printed, and unknownFields never are. A
    // default instance prints as ZPChipViewProperty{alignment=start}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (listInset != null) result += """listInset=$listInset"""
        if (direction != null) result += """direction=$direction"""
        if (mainAxisCount != null) result += """mainAxisCount=$mainAxisCount"""
        if (itemSpacing != null) result += """itemSpacing=$itemSpacing"""
        if (lineSpacing != null) result += """lineSpacing=$lineSpacing"""
        if (scrollProperty != null) result += """scrollProperty=$scrollProperty"""
        result += """alignment=$alignment"""
        return result.joinToString(prefix = "ZPChipViewProperty{", separator = ", ", postfix = "}")
    }

    // The copy is shallow, so nested messages are shared. Unknown fields are carried over unless a
    // new value is passed.
    public fun copy(
        listInset: ZPSpacing? = this.listInset,
        direction: ZPDirection? = this.direction,
        mainAxisCount: ZPInputParam? = this.mainAxisCount,
        itemSpacing: ZPInputParam? = this.itemSpacing,
        lineSpacing: ZPInputParam? = this.lineSpacing,
        scrollProperty: ZPScrollProperty? = this.scrollProperty,
        alignment: ZPChipViewAlignment = this.alignment,
        unknownFields: ByteString = this.unknownFields
    ): ZPChipViewProperty = ZPChipViewProperty(listInset, direction, mainAxisCount, itemSpacing,
            lineSpacing, scrollProperty, alignment, unknownFields)

    companion object {
        // LENGTH_DELIMITED is used because this message is embedded as a length-prefixed field.
        // The type URL, the PROTO_3 syntax and the source file name describe the schema, and any
        // outer message encodes this one through this adapter.
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPChipViewProperty> = object :
                ProtoAdapter<ZPChipViewProperty>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPChipViewProperty::class, 
            "type.googleapis.com/ZPChipViewProperty", 
            PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // This must total exactly the bytes that both encode overloads write, because outer
            // messages use it for length prefixes. Any guard added to or removed from encode has
            // to be mirrored here.
            public override fun encodedSize(value: ZPChipViewProperty): Int {
                var size = value.unknownFields.size
                if (value.listInset != null) size += ZPSpacing.ADAPTER.encodedSizeWithTag(1, value.listInset)
                // Direction is passed to its adapter without a null check, so any non-null
                // constant is counted, the first one included. What happens with null is up to the
                // adapter.
                size += ZPDirection.ADAPTER.encodedSizeWithTag(2, value.direction)
                if (value.mainAxisCount != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.mainAxisCount)
                if (value.itemSpacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.itemSpacing)
                if (value.lineSpacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.lineSpacing)
                if (value.scrollProperty != null) size += ZPScrollProperty.ADAPTER.encodedSizeWithTag(6, value.scrollProperty)
                // Start is number 0, the proto3 default, so it takes up no bytes. Decode restores
                // it when tag 7 is missing.
                if (value.alignment != ZPChipViewProperty.ZPChipViewAlignment.start) size +=
                        ZPChipViewProperty.ZPChipViewAlignment.ADAPTER.encodedSizeWithTag(7,
                        value.alignment)
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes kept from decoding
            // go last.
            public override fun encode(writer: ProtoWriter, value: ZPChipViewProperty): Unit {
                if (value.listInset != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 1, value.listInset)
                ZPDirection.ADAPTER.encodeWithTag(writer, 2, value.direction)
                if (value.mainAxisCount != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.mainAxisCount)
                if (value.itemSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.itemSpacing)
                if (value.lineSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.lineSpacing)
                if (value.scrollProperty != null) ZPScrollProperty.ADAPTER.encodeWithTag(writer, 6, value.scrollProperty)
                if (value.alignment != ZPChipViewProperty.ZPChipViewAlignment.start)
                        ZPChipViewProperty.ZPChipViewAlignment.ADAPTER.encodeWithTag(writer, 7,
                        value.alignment)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter places each write in front of the earlier ones. So the steps
            // here run in the opposite order: unknown fields first, then tag 7 down to tag 1. The
            // finished bytes come out in the same order as the forward writer's.
            public override fun encode(writer: ReverseProtoWriter, value: ZPChipViewProperty):
                    Unit {
                writer.writeBytes(value.unknownFields)
                if (value.alignment != ZPChipViewProperty.ZPChipViewAlignment.start)
                        ZPChipViewProperty.ZPChipViewAlignment.ADAPTER.encodeWithTag(writer, 7,
                        value.alignment)
                if (value.scrollProperty != null) ZPScrollProperty.ADAPTER.encodeWithTag(writer, 6, value.scrollProperty)
                if (value.lineSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.lineSpacing)
                if (value.itemSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.itemSpacing)
                if (value.mainAxisCount != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.mainAxisCount)
                ZPDirection.ADAPTER.encodeWithTag(writer, 2, value.direction)
                if (value.listInset != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 1, value.listInset)
            }

            // Each local starts at its default. Forward encoding writes each tag at most once, but
            // if a tag repeats in the input, the last value read wins.
            public override fun decode(reader: ProtoReader): ZPChipViewProperty {
                var listInset: ZPSpacing? = null
                var direction: ZPDirection? = null
                var mainAxisCount: ZPInputParam? = null
                var itemSpacing: ZPInputParam? = null
                var lineSpacing: ZPInputParam? = null
                var scrollProperty: ZPScrollProperty? = null
                var alignment: ZPChipViewProperty.ZPChipViewAlignment = 
                        ZPChipViewProperty.ZPChipViewAlignment.start
                // forEachTag runs the block once per field and returns the bytes gathered through
                // addUnknownField and readUnknownField. Those bytes become the result's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> listInset = ZPSpacing.ADAPTER.decode(reader)
                        // An enum number with no constant raises EnumConstantNotFoundException.
                        // The raw number is then stored as an unknown varint under the same tag,
                        // and direction stays null. Re-encoding therefore writes the original
                        // number back.
                        2 -> try {
                            direction = ZPDirection.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> mainAxisCount = ZPInputParam.ADAPTER.decode(reader)
                        4 -> itemSpacing = ZPInputParam.ADAPTER.decode(reader)
                        5 -> lineSpacing = ZPInputParam.ADAPTER.decode(reader)
                        6 -> scrollProperty = ZPScrollProperty.ADAPTER.decode(reader)
                        // This is the same recovery as tag 2. For example, an alignment of 9
                        // leaves the field at start and keeps 9 in the unknown fields.
                        7 -> try {
                            alignment =
                                    ZPChipViewProperty.ZPChipViewAlignment.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPChipViewProperty(
                    listInset = listInset,
                    direction = direction,
                    mainAxisCount = mainAxisCount,
                    itemSpacing = itemSpacing,
                    lineSpacing = lineSpacing,
                    scrollProperty = scrollProperty,
                    alignment = alignment,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted by its own adapter, and the unknown fields are
            // dropped. Direction and alignment are kept as they are, because enums hold no
            // redactable content.
            public override fun redact(value: ZPChipViewProperty): ZPChipViewProperty =
                    value.copy(
                listInset = value.listInset?.let(ZPSpacing.ADAPTER::redact),
                mainAxisCount = value.mainAxisCount?.let(ZPInputParam.ADAPTER::redact),
                itemSpacing = value.itemSpacing?.let(ZPInputParam.ADAPTER::redact),
                lineSpacing = value.lineSpacing?.let(ZPInputParam.ADAPTER::redact),
                scrollProperty = value.scrollProperty?.let(ZPScrollProperty.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    // Each constant's value is its number on the wire. Start, at 0, is the default that the
    // encoder omits and the decoder assumes.
    public enum class ZPChipViewAlignment(
        override val `value`: Int
    ) : WireEnum {
        start(0),
        end(1),
        center(2),
        justified(3),
        top(4),
        bottom(5);

        public companion object {
            /**
             * Start is given as the identity constant, matching the proto3 rule that 0 is the
             * default.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<ZPChipViewAlignment> = object : EnumAdapter<ZPChipViewAlignment>(
                ZPChipViewAlignment::class, 
                PROTO_3, 
                start
            ) {
                // Returning null here makes the adapter throw EnumConstantNotFoundException, which
                // the message decoder catches for tag 7.
                protected override fun fromValue(`value`: Int): ZPChipViewAlignment? =
                        ZPChipViewAlignment.fromValue(value) 
            }

            @JvmStatic
            public fun fromValue(`value`: Int): ZPChipViewAlignment? = when (value) {
                0 -> start
                1 -> end
                2 -> center
                3 -> justified
                4 -> top
                5 -> bottom
                else -> null
            }
        }
    }
}
