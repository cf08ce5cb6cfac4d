/*
 * Holds an immutable proto3 message for a vertical stack: an ordered list of ZPItem children plus
 * optional alignment, arrangement, intrinsic, background, spacing, action and dropdown settings,
 * with wire data it does not recognise kept in unknownFields. The companion ADAPTER is the only
 * path between bytes and objects. decode gathers tags 1 to 8 into locals and then builds the
 * message. encodedSize and the two encode overloads must treat every field the same way so the
 * computed size matches the bytes written. An instance is changed only by making a new one with
 * copy, and hashCode caches its result after the first call.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPArrangement.ZPVerticalArrangement
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

/**
 * Each constructor property maps to the proto tag in its WireField annotation. Every argument has
 * a default, so ZPVStack() with no arguments is the empty message. Tags 6 and 7 use OMIT_IDENTITY,
 * which is why the adapter checks spacing and action for null before sizing or writing them.
 */
class ZPVStack(
    items: List<ZPItem> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment#ADAPTER",
        schemaIndex = 1
    )
    val alignment: ZPHorizontalAlignment? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPArrangement${'$'}ZPVerticalArrangement#ADAPTER",
        schemaIndex = 2
    )
    val arrangement: ZPVerticalArrangement? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 3
    )
    val intrinsic: com.zoho.desk.platform.proto.type.ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPBackgroundProperty#ADAPTER",
        schemaIndex = 4
    )
    val bgProperty: ZPBackgroundProperty? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val spacing: com.zoho.desk.platform.proto.type.ZPInputParam? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCommonAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val action: ZPCommonAction? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropdownProperty#ADAPTER",
        schemaIndex = 7
    )
    val dropdownProperty: ZPDropdownProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPVStack, Nothing>(ADAPTER, unknownFields) {
    // items is the only repeated field (tag 1). It is declared in the class body so the
    // constructor argument can be passed through immutableCopyOf under the name "items".
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    val items: List<ZPItem> = immutableCopyOf("items", items)

    // Calling this always throws AssertionError; use copy to derive a changed instance.
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Every argument defaults to this instance's value, unknownFields included, so copy(spacing =
    // null) changes only spacing and keeps any retained unknown data. It goes through the
    // constructor again, so items passes through immutableCopyOf once more.
    fun copy(
        items: List<ZPItem> = this.items,
        alignment: ZPHorizontalAlignment? = this.alignment,
        arrangement: ZPVerticalArrangement? = this.arrangement,
        intrinsic: com.zoho.desk.platform.proto.type.ZPInputParam? = this.intrinsic,
        bgProperty: ZPBackgroundProperty? = this.bgProperty,
        spacing: com.zoho.desk.platform.proto.type.ZPInputParam? = this.spacing,
        action: ZPCommonAction? = this.action,
        dropdownProperty: ZPDropdownProperty? = this.dropdownProperty,
        unknownFields: ByteString = this.unknownFields
    ): ZPVStack = ZPVStack(items, alignment, arrangement, intrinsic, bgProperty, spacing, action, dropdownProperty,
        unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPVStack) return false
        // unknownFields is compared first, so two stacks with identical visible fields but
        // different retained unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        // List equality is order-sensitive, so the same children in a different order compare
        // unequal.
        if (items != other.items) return false
        if (alignment != other.alignment) return false
        if (arrangement != other.arrangement) return false
        if (intrinsic != other.intrinsic) return false
        if (bgProperty != other.bgProperty) return false
        if (spacing != other.spacing) return false
        if (action != other.action) return false
        if (dropdownProperty != other.dropdownProperty) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the field inherited from Message and serves as a cache where 0 means "not
        // yet computed". A message whose real hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, if unknownFields hashes to 5 and items to 2, the result after this line
            // is 5*37+2 = 187.
            result = result * 37 + items.hashCode()
            result = result * 37 + (alignment?.hashCode() ?: 0)
            result = result * 37 + (arrangement?.hashCode() ?: 0)
            result = result * 37 + (intrinsic?.hashCode() ?: 0)
            result = result * 37 + (bgProperty?.hashCode() ?: 0)
            result = result * 37 + (spacing?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (dropdownProperty?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-empty or non-null fields are listed, and unknownFields never is. A stack with
        // only alignment set prints ZPVStack{alignment=X}, where X is the alignment's own text,
        // and an empty stack prints ZPVStack{}.
        if (items.isNotEmpty()) result += """items=$items"""
        if (alignment != null) result += """alignment=$alignment"""
        if (arrangement != null) result += """arrangement=$arrangement"""
        if (intrinsic != null) result += """intrinsic=$intrinsic"""
        if (bgProperty != null) result += """bgProperty=$bgProperty"""
        if (spacing != null) result += """spacing=$spacing"""
        if (action != null) result += """action=$action"""
        if (dropdownProperty != null) result += """dropdownProperty=$dropdownProperty"""
        return result.joinToString(prefix = "ZPVStack{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPVStack> = object : ProtoAdapter<ZPVStack>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPVStack::class,
            "type.googleapis.com/ZPVStack",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Starts from the size of the retained unknown bytes and adds each field's tagged
            // size. It must mirror both encode methods exactly, including the null checks on
            // spacing and action, or the length it reports will not match the bytes written.
            override fun encodedSize(value: ZPVStack): Int {
                var size = value.unknownFields.size
                size += ZPItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                size += ZPHorizontalAlignment.ADAPTER.encodedSizeWithTag(2, value.alignment)
                size += ZPVerticalArrangement.ADAPTER.encodedSizeWithTag(3, value.arrangement)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.intrinsic)
                size += ZPBackgroundProperty.ADAPTER.encodedSizeWithTag(5, value.bgProperty)
                // spacing and action are OMIT_IDENTITY fields, so they are sized only when set.
                // The other fields are handed to their adapters as they are, null included.
                if (value.spacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.spacing)
                if (value.action != null) size += ZPCommonAction.ADAPTER.encodedSizeWithTag(7, value.action)
                size += ZPDropdownProperty.ADAPTER.encodedSizeWithTag(8, value.dropdownProperty)
                return size
            }

            // Writes tags in ascending order from 1 to 8, then appends unknownFields, so retained
            // unknown data lands after every known field.
            override fun encode(writer: ProtoWriter, value: ZPVStack) {
                ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                ZPHorizontalAlignment.ADAPTER.encodeWithTag(writer, 2, value.alignment)
                ZPVerticalArrangement.ADAPTER.encodeWithTag(writer, 3, value.arrangement)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.intrinsic)
                ZPBackgroundProperty.ADAPTER.encodeWithTag(writer, 5, value.bgProperty)
                if (value.spacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.spacing)
                if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 7, value.action)
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 8, value.dropdownProperty)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order: unknownFields first, then tags 8 down to 1. This yields the same byte layout
            // as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPVStack) {
                writer.writeBytes(value.unknownFields)
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 8, value.dropdownProperty)
                if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 7, value.action)
                if (value.spacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.spacing)
                ZPBackgroundProperty.ADAPTER.encodeWithTag(writer, 5, value.bgProperty)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.intrinsic)
                ZPVerticalArrangement.ADAPTER.encodeWithTag(writer, 3, value.arrangement)
                ZPHorizontalAlignment.ADAPTER.encodeWithTag(writer, 2, value.alignment)
                ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            override fun decode(reader: ProtoReader): ZPVStack {
                // Locals start empty or null, so a field absent from the input ends up with the
                // same value as the constructor default.
                var items = mutableListOf<ZPItem>()
                var alignment: ZPHorizontalAlignment? = null
                var arrangement: ZPVerticalArrangement? = null
                var intrinsic: com.zoho.desk.platform.proto.type.ZPInputParam? = null
                var bgProperty: ZPBackgroundProperty? = null
                var spacing: com.zoho.desk.platform.proto.type.ZPInputParam? = null
                var action: ZPCommonAction? = null
                var dropdownProperty: ZPDropdownProperty? = null
                // The token from beginMessage must be passed back to endMessageAndGetUnknownFields
                // after the loop. That call returns every field routed through readUnknownField or
                // addUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop.
                    if (tag == -1) break
                    when (tag) {
                        // Each occurrence of tag 1 appends one child, in input order. For the
                        // singular tags below, a later occurrence overwrites an earlier one.
                        1 -> items.add(ZPItem.ADAPTER.decode(reader))
                        2 -> try {
                            alignment = ZPHorizontalAlignment.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // An enum number with no matching constant leaves alignment null and
                            // keeps the raw number as an unknown varint under tag 2, so it
                            // survives re-encoding. For example, if the enum has no value 7, input
                            // 7 gives alignment null and an unknown field tag 2 holding 7.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Handles an undefined enum number the same way as tag 2, here for the
                        // vertical arrangement.
                        3 -> try {
                            arrangement = ZPVerticalArrangement.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> intrinsic = ZPInputParam.ADAPTER.decode(reader)
                        5 -> bgProperty = ZPBackgroundProperty.ADAPTER.decode(reader)
                        6 -> spacing = ZPInputParam.ADAPTER.decode(reader)
                        7 -> action = ZPCommonAction.ADAPTER.decode(reader)
                        8 -> dropdownProperty = ZPDropdownProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ZPVStack(
                    items = items,
                    alignment = alignment,
                    arrangement = arrangement,
                    intrinsic = intrinsic,
                    bgProperty = bgProperty,
                    spacing = spacing,
                    action = action,
                    dropdownProperty = dropdownProperty,
                    unknownFields = unknownFields
                )
            }

            // Redacts recursively: each child in items and each nested message goes through its
            // own adapter's redact, and unknownFields is dropped. The enum fields alignment and
            // arrangement are kept unchanged, because copy defaults them to the current values.
            override fun redact(value: ZPVStack): ZPVStack = value.copy(
                items = value.items.redactElements(ZPItem.ADAPTER),
                intrinsic = value.intrinsic?.let(ZPInputParam.ADAPTER::redact),
                bgProperty = value.bgProperty?.let(ZPBackgroundProperty.ADAPTER::redact),
                spacing = value.spacing?.let(ZPInputParam.ADAPTER::redact),
                action = value.action?.let(ZPCommonAction.ADAPTER::redact),
                dropdownProperty = value.dropdownProperty?.let(ZPDropdownProperty.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixed serialization version identifier for this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
