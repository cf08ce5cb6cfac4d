/*
 * Defines an immutable proto3 message that holds card list layout settings, along with the Wire
 * ProtoAdapter that turns it into bytes and back. Output flows through encodedSize and then one of
 * the two encode methods. Input flows through decode, which fills local variables that start at
 * their defaults and then builds a new instance from them. Fields left at their proto3 identity
 * value (null, vertical or none) are skipped on write and come back as that same value on read, so
 * a round trip keeps them. Tags and enum numbers that decode does not recognise are kept in
 * unknownFields, written out again on encode, and counted by equals and hashCode.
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

/**
 * Each constructor parameter is bound to a wire tag through its WireField annotation, and the
 * adapter strings name each field's ADAPTER. Adding a field means updating encodedSize, both
 * encode methods, decode, redact, copy, equals, hashCode and toString together, or the size and
 * bytes will disagree. layoutType alone has no OMIT_IDENTITY label, so its presence is tracked
 * only by null.
 */
class ZPCardProperty(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.ui.item.ZPSpacing#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val listInset: ZPSpacing? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.ui.item.ZPDirection#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val direction: ZPDirection = ZPDirection.vertical,
    @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val spacing: ZPInputParam? = null,
    @field:WireField(tag = 4, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val axisCount: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCardProperty${'$'}ZPPagingMode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val pagingMode: ZPPagingMode = ZPPagingMode.none,
    @field:WireField(tag = 6, adapter = "com.zoho.desk.platform.proto.ui.item.ZPCardViewLayoutType#ADAPTER", schemaIndex = 5)
    val layoutType: ZPCardViewLayoutType? = null,
    @field:WireField(tag = 7, adapter = "com.zoho.desk.platform.proto.ui.item.ZPCardViewAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val action: ZPCardViewAction? = null,
    @field:WireField(tag = 8, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val isInfiniteScroll: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPCardProperty, Nothing>(ADAPTER, unknownFields) {

    // Calling this always throws AssertionError, so build changed instances with copy instead.
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ZPCardProperty> = object : ProtoAdapter<ZPCardProperty> (
            FieldEncoding.LENGTH_DELIMITED,
            ZPCardProperty::class,
            "type.googleapis.com/ZPCardProperty",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // The result must equal the exact byte count that encode produces, because a writer of
            // the enclosing message may use it as this message's length prefix. It sums the size
            // of the unknown bytes and each present field with its tag, using the same skip
            // conditions as encode.
            override fun encodedSize(value: ZPCardProperty): Int {
                var size = value.unknownFields.size
                if (value.listInset != null) size += ZPSpacing.ADAPTER.encodedSizeWithTag(1, value.listInset)
                if (value.direction != ZPDirection.vertical) size += ZPDirection.ADAPTER.encodedSizeWithTag(2, value.direction)
                if (value.spacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.spacing)
                if (value.axisCount != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.axisCount)
                if (value.pagingMode != ZPPagingMode.none) size += ZPCardProperty.ZPPagingMode.ADAPTER.encodedSizeWithTag(5, value.pagingMode)
                // Unlike the other fields, layoutType is handed to its adapter without a null
                // check, and encode does the same, so the two methods stay in step.
                size += ZPCardViewLayoutType.ADAPTER.encodedSizeWithTag(6, value.layoutType)
                if (value.action != null) size += ZPCardViewAction.ADAPTER.encodedSizeWithTag(7, value.action)
                if (value.isInfiniteScroll != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(8, value.isInfiniteScroll)
                return size
            }

            // Fields are written in ascending tag order, and any unknown bytes are appended last.
            // For example, a value with only pagingMode = start writes just tag 5 with varint 1,
            // followed by whatever unknown bytes it carries.
            override fun encode(writer: ProtoWriter, value: ZPCardProperty) {
                if (value.listInset != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 1, value.listInset)
                if (value.direction != ZPDirection.vertical) ZPDirection.ADAPTER.encodeWithTag(writer, 2, value.direction)
                if (value.spacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.spacing)
                if (value.axisCount != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.axisCount)
                if (value.pagingMode != ZPPagingMode.none) ZPCardProperty.ZPPagingMode.ADAPTER.encodeWithTag(writer, 5, value.pagingMode)
                ZPCardViewLayoutType.ADAPTER.encodeWithTag(writer, 6, value.layoutType)
                if (value.action != null) ZPCardViewAction.ADAPTER.encodeWithTag(writer, 7, value.action)
                if (value.isInfiniteScroll != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.isInfiniteScroll)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields in descending tag order.
            override fun encode(writer: ReverseProtoWriter, value: ZPCardProperty) {
                // Unknown bytes are written first here so that, once the reverse writer flips the
                // output, they land after every known field, as they do in the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.isInfiniteScroll != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.isInfiniteScroll)
                if (value.action != null) ZPCardViewAction.ADAPTER.encodeWithTag(writer, 7, value.action)
                ZPCardViewLayoutType.ADAPTER.encodeWithTag(writer, 6, value.layoutType)
                if (value.pagingMode != ZPPagingMode.none) ZPCardProperty.ZPPagingMode.ADAPTER.encodeWithTag(writer, 5, value.pagingMode)
                if (value.axisCount != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.axisCount)
                if (value.spacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.spacing)
                if (value.direction != ZPDirection.vertical) ZPDirection.ADAPTER.encodeWithTag(writer, 2, value.direction)
                if (value.listInset != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 1, value.listInset)
            }

            // Each local starts at the value the constructor would default to, so a tag that is
            // absent from the input leaves that default in place. forEachTag loops until the
            // message ends and returns any bytes that readUnknownField collected.
            override fun decode(reader: ProtoReader): ZPCardProperty {
                var listInset: ZPSpacing? = null
                var direction: ZPDirection = ZPDirection.vertical
                var spacing: ZPInputParam? = null
                var axisCount: ZPInputParam? = null
                var pagingMode: ZPPagingMode = ZPPagingMode.none
                var layoutType: ZPCardViewLayoutType? = null
                var action: ZPCardViewAction? = null
                var isInfiniteScroll: ZPInputParam? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> listInset = ZPSpacing.ADAPTER.decode(reader)
                        // If tag 2 holds a number that ZPDirection does not define, the adapter
                        // throws instead of returning a value. The raw number is then kept as an
                        // unknown varint field, and direction stays vertical.
                        2 -> try {
                            direction = ZPDirection.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> spacing = ZPInputParam.ADAPTER.decode(reader)
                        4 -> axisCount = ZPInputParam.ADAPTER.decode(reader)
                        // For example, tag 5 with value 7 makes fromValue return null, so the
                        // adapter throws. The 7 is stored in unknownFields, pagingMode stays none,
                        // and the 7 is written back unchanged on the next encode.
                        5 -> try {
                            pagingMode = ZPCardProperty.ZPPagingMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> layoutType = ZPCardViewLayoutType.ADAPTER.decode(reader)
                        7 -> action = ZPCardViewAction.ADAPTER.decode(reader)
                        8 -> isInfiniteScroll = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If a tag appears more than once, the last value decoded for it is the one used
                // here.
                return ZPCardProperty(
                    listInset = listInset,
                    direction = direction,
                    spacing = spacing,
                    axisCount = axisCount,
                    pagingMode = pagingMode,
                    layoutType = layoutType,
                    action = action,
                    isInfiniteScroll = isInfiniteScroll,
                    unknownFields = unknownFields
                )
            }

            // Each nested message that is present is replaced by its own redacted form, and
            // unknownFields is cleared. direction and pagingMode are enums with nothing to redact,
            // so copy keeps them as they are.
            override fun redact(value: ZPCardProperty): ZPCardProperty = value.copy (
                listInset = value.listInset?.let(ZPSpacing.ADAPTER::redact),
                spacing = value.spacing?.let(ZPInputParam.ADAPTER::redact),
                axisCount = value.axisCount?.let(ZPInputParam.ADAPTER::redact),
                layoutType = value.layoutType?.let(ZPCardViewLayoutType.ADAPTER::redact),
                action = value.action?.let(ZPCardViewAction.ADAPTER::redact),
                isInfiniteScroll = value.isInfiniteScroll?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    // Each constant's value is its proto3 enum number. none is 0, which makes it the identity
    // value that encode omits.
    enum class ZPPagingMode(
        override val value: Int
    ) : WireEnum {
        none(0),
        start(1),
        center(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPPagingMode> = object : EnumAdapter<ZPPagingMode> (
                ZPPagingMode::class,
                Syntax.PROTO_3,
                none
            ) {
                // Returning null here is what makes the adapter raise
                // EnumConstantNotFoundException, which decode catches.
                override fun fromValue(value: Int): ZPPagingMode? = ZPPagingMode.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ZPPagingMode? = when (value) {
                0 -> none
                1 -> start
                2 -> center
                else -> null
            }
        }
    }

    // Every argument defaults to the current value, so callers only name the fields they want to
    // change. unknownFields are carried over as well unless one is passed in.
    fun copy(
        listInset: ZPSpacing? = this.listInset,
        direction: ZPDirection = this.direction,
        spacing: ZPInputParam? = this.spacing,
        axisCount: ZPInputParam? = this.axisCount,
        pagingMode: ZPCardProperty.ZPPagingMode = this.pagingMode,
        layoutType: ZPCardViewLayoutType? = this.layoutType,
        action: ZPCardViewAction? = this.action,
        isInfiniteScroll: ZPInputParam? = this.isInfiniteScroll,
        unknownFields: ByteString = this.unknownFields
    ): ZPCardProperty = ZPCardProperty(
        listInset = listInset,
        direction = direction,
        spacing = spacing,
        axisCount = axisCount,
        pagingMode = pagingMode,
        layoutType = layoutType,
        action = action,
        isInfiniteScroll = isInfiniteScroll,
        unknownFields = unknownFields
    )

    // unknownFields are compared first. Two instances that hold the same known fields but
    // different preserved bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPCardProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (listInset != other.listInset) return false
        if (direction != other.direction) return false
        if (spacing != other.spacing) return false
        if (axisCount != other.axisCount) return false
        if (pagingMode != other.pagingMode) return false
        if (layoutType != other.layoutType) return false
        if (action != other.action) return false
        if (isInfiniteScroll != other.isInfiniteScroll) return false
        return true
    }

    // The result is cached in the Message base field, where 0 means not computed yet. A hash that
    // really works out to 0 is simply recomputed on each call. Each step multiplies by 37 and adds
    // the next field's hash, with absent fields adding 0.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (listInset?.hashCode() ?: 0)
            result = result * 37 + direction.hashCode()
            result = result * 37 + (spacing?.hashCode() ?: 0)
            result = result * 37 + (axisCount?.hashCode() ?: 0)
            result = result * 37 + pagingMode.hashCode()
            result = result * 37 + (layoutType?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (isInfiniteScroll?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // direction and pagingMode are always printed because they are never null. The nullable fields
    // appear only when set, so a default instance prints as ZPCardProperty{direction=vertical,
    // pagingMode=none}. unknownFields are never shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (listInset != null) result += """listInset=$listInset"""
        result += """direction=$direction"""
        if (spacing != null) result += """spacing=$spacing"""
        if (axisCount != null) result += """axisCount=$axisCount"""
        result += """pagingMode=$pagingMode"""
        if (layoutType != null) result += """layoutType=$layoutType"""
        if (action != null) result += """action=$action"""
        if (isInfiniteScroll != null) result += """isInfiniteScroll=$isInfiniteScroll"""
        return result.joinToString(prefix = "ZPCardProperty{", separator = ", ", postfix = "}")
    }

}
