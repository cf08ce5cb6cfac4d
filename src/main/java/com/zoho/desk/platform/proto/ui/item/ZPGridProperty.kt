/*
 * Holds the settings of a grid layout as an immutable Wire protocol buffer message and converts it
 * to and from the proto3 wire format. Every setting is an optional nested message or enum that is
 * null when absent. Tags read from the input that this code does not recognise are kept as raw
 * bytes in unknownFields, so re-encoding carries them along. The ADAPTER in the companion object
 * sizes, writes, reads and redacts the message: encoding walks the fields by tag number, while
 * decoding fills local variables tag by tag and then builds one instance. Adding a field means
 * updating the constructor, equals, hashCode, toString, copy and every adapter method together
 * under a new tag.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Each constructor parameter maps to one tag from 1 to 12. The tag, not the parameter position, is
 * what appears in the encoded bytes, so data written earlier is only read back correctly while
 * each tag keeps its meaning. Every parameter except direction carries OMIT_IDENTITY, and
 * direction is the only enum-typed field.
 */
class ZPGridProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val isDraggable: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPSpacing#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val listInset: ZPSpacing? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPLinearAlignment#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val alignment: ZPLinearAlignment? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDirection#ADAPTER",
        schemaIndex = 3,
    )
    val direction: ZPDirection? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val mainAxisCount: ZPInputParam? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPScrollProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val scrollProperty: ZPScrollProperty? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val isLazyLoaded: ZPInputParam? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val itemSpacing: ZPInputParam? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val lineSpacing: ZPInputParam? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPGridViewAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val action: ZPGridViewAction? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val isReversed: ZPInputParam? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val isStickyHeader: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPGridProperty, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError, so new values come only from the constructor, copy or
    // ADAPTER.decode.
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Fields are compared with their own equals. Two messages that differ only in preserved
    // unknown bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPGridProperty) return false
        // Unknown bytes are checked before any field, so messages decoded from inputs with
        // different extra tags fail here first.
        if (unknownFields != other.unknownFields) return false
        if (isDraggable != other.isDraggable) return false
        if (listInset != other.listInset) return false
        if (alignment != other.alignment) return false
        if (direction != other.direction) return false
        if (mainAxisCount != other.mainAxisCount) return false
        if (scrollProperty != other.scrollProperty) return false
        if (isLazyLoaded != other.isLazyLoaded) return false
        if (itemSpacing != other.itemSpacing) return false
        if (lineSpacing != other.lineSpacing) return false
        if (action != other.action) return false
        if (isReversed != other.isReversed) return false
        if (isStickyHeader != other.isStickyHeader) return false
        return true
    }

    // Combines the unknown bytes and all twelve fields in tag order and caches the result on the
    // message.
    override fun hashCode(): Int {
        var result = super.hashCode
        // A stored 0 means the hash is not computed yet, so a hash that happens to work out to 0
        // is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the field's hash, or 0 for
            // null. For example, a running value of 1 and a field hash of 2 give 39.
            result = result * 37 + (isDraggable?.hashCode() ?: 0)
            result = result * 37 + (listInset?.hashCode() ?: 0)
            result = result * 37 + (alignment?.hashCode() ?: 0)
            result = result * 37 + (direction?.hashCode() ?: 0)
            result = result * 37 + (mainAxisCount?.hashCode() ?: 0)
            result = result * 37 + (scrollProperty?.hashCode() ?: 0)
            result = result * 37 + (isLazyLoaded?.hashCode() ?: 0)
            result = result * 37 + (itemSpacing?.hashCode() ?: 0)
            result = result * 37 + (lineSpacing?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (isReversed?.hashCode() ?: 0)
            result = result * 37 + (isStickyHeader?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, in tag order, and leaves out unknown bytes. A message
    // with just direction set prints ZPGridProperty{direction=...}, and one with nothing set
    // prints ZPGridProperty{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        isDraggable?.let { result += """isDraggable=$it""" }
        listInset?.let { result += """listInset=$it""" }
        alignment?.let { result += """alignment=$it""" }
        direction?.let { result += """direction=$it""" }
        mainAxisCount?.let { result += """mainAxisCount=$it""" }
        scrollProperty?.let { result += """scrollProperty=$it""" }
        isLazyLoaded?.let { result += """isLazyLoaded=$it""" }
        itemSpacing?.let { result += """itemSpacing=$it""" }
        lineSpacing?.let { result += """lineSpacing=$it""" }
        action?.let { result += """action=$it""" }
        isReversed?.let { result += """isReversed=$it""" }
        isStickyHeader?.let { result += """isStickyHeader=$it""" }
        return result.joinToString(prefix = """ZPGridProperty{""", separator = """, """, postfix = """}""")
    }

    // Builds a new instance in which any argument left out keeps this message's value,
    // unknownFields included. Passing null for a parameter clears that field.
    fun copy(
        isDraggable: ZPInputParam? = this.isDraggable,
        listInset: ZPSpacing? = this.listInset,
        alignment: ZPLinearAlignment? = this.alignment,
        direction: ZPDirection? = this.direction,
        mainAxisCount: ZPInputParam? = this.mainAxisCount,
        scrollProperty: ZPScrollProperty? = this.scrollProperty,
        isLazyLoaded: ZPInputParam? = this.isLazyLoaded,
        itemSpacing: ZPInputParam? = this.itemSpacing,
        lineSpacing: ZPInputParam? = this.lineSpacing,
        action: ZPGridViewAction? = this.action,
        isReversed: ZPInputParam? = this.isReversed,
        isStickyHeader: ZPInputParam? = this.isStickyHeader,
        unknownFields: ByteString = this.unknownFields,
    ): ZPGridProperty = ZPGridProperty(isDraggable, listInset, alignment, direction, mainAxisCount,
        scrollProperty, isLazyLoaded, itemSpacing, lineSpacing, action, isReversed, isStickyHeader,
        unknownFields)

    // ADAPTER is the object the WireField annotations above name through their "...#ADAPTER"
    // strings, and it is the one route between this class and bytes.
    companion object {
        // @JvmField exposes ADAPTER to Java as a plain static field. The constructor arguments
        // declare a length-delimited encoding when embedded in another message, this type's URL,
        // proto3 syntax, no identity value and UIItem.proto as the schema source.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPGridProperty> = object : ProtoAdapter<ZPGridProperty>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPGridProperty::class, 
            "type.googleapis.com/ZPGridProperty", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Adds the length of the raw unknown bytes to each field's tagged size, and a null
            // field adds 0. A message with every field null and no unknown bytes therefore has
            // size 0. This figure must match what encode writes byte for byte, because it is used
            // as the length prefix when the message is embedded elsewhere.
            override fun encodedSize(value: ZPGridProperty): Int {
                var size = value.unknownFields.size
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.isDraggable)
                size += ZPSpacing.ADAPTER.encodedSizeWithTag(2, value.listInset)
                size += ZPLinearAlignment.ADAPTER.encodedSizeWithTag(3, value.alignment)
                size += ZPDirection.ADAPTER.encodedSizeWithTag(4, value.direction)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.mainAxisCount)
                size += ZPScrollProperty.ADAPTER.encodedSizeWithTag(6, value.scrollProperty)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(7, value.isLazyLoaded)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(8, value.itemSpacing)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(9, value.lineSpacing)
                size += ZPGridViewAction.ADAPTER.encodedSizeWithTag(10, value.action)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(11, value.isReversed)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(12, value.isStickyHeader)
                return size
            }

            // Writes the fields in ascending tag order, and null fields produce no bytes.
            override fun encode(writer: ProtoWriter, `value`: ZPGridProperty) {
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isDraggable)
                ZPSpacing.ADAPTER.encodeWithTag(writer, 2, value.listInset)
                ZPLinearAlignment.ADAPTER.encodeWithTag(writer, 3, value.alignment)
                ZPDirection.ADAPTER.encodeWithTag(writer, 4, value.direction)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.mainAxisCount)
                ZPScrollProperty.ADAPTER.encodeWithTag(writer, 6, value.scrollProperty)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.isLazyLoaded)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.itemSpacing)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 9, value.lineSpacing)
                ZPGridViewAction.ADAPTER.encodeWithTag(writer, 10, value.action)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 11, value.isReversed)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 12, value.isStickyHeader)
                // The preserved unknown bytes are appended unchanged after all known fields.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so the calls run in
            // reverse: unknown bytes first, then tags 12 down to 1. The finished bytes match the
            // forward encode, with tags 1 to 12 followed by the unknown bytes. A field change must
            // be mirrored here in the opposite position.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPGridProperty) {
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 12, value.isStickyHeader)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 11, value.isReversed)
                ZPGridViewAction.ADAPTER.encodeWithTag(writer, 10, value.action)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 9, value.lineSpacing)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.itemSpacing)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.isLazyLoaded)
                ZPScrollProperty.ADAPTER.encodeWithTag(writer, 6, value.scrollProperty)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.mainAxisCount)
                ZPDirection.ADAPTER.encodeWithTag(writer, 4, value.direction)
                ZPLinearAlignment.ADAPTER.encodeWithTag(writer, 3, value.alignment)
                ZPSpacing.ADAPTER.encodeWithTag(writer, 2, value.listInset)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isDraggable)
            }

            // Every field starts as null, so a tag missing from the input leaves that field null
            // in the result.
            override fun decode(reader: ProtoReader): ZPGridProperty {
                var isDraggable: ZPInputParam? = null
                var listInset: ZPSpacing? = null
                var alignment: ZPLinearAlignment? = null
                var direction: ZPDirection? = null
                var mainAxisCount: ZPInputParam? = null
                var scrollProperty: ZPScrollProperty? = null
                var isLazyLoaded: ZPInputParam? = null
                var itemSpacing: ZPInputParam? = null
                var lineSpacing: ZPInputParam? = null
                var action: ZPGridViewAction? = null
                var isReversed: ZPInputParam? = null
                var isStickyHeader: ZPInputParam? = null
                // forEachTag reads tags until the message ends and returns the bytes gathered for
                // tags handled in the else branch. If a tag occurs twice, the later value replaces
                // the earlier one, since each branch simply assigns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> isDraggable = ZPInputParam.ADAPTER.decode(reader)
                        2 -> listInset = ZPSpacing.ADAPTER.decode(reader)
                        3 -> alignment = ZPLinearAlignment.ADAPTER.decode(reader)
                        // A number with no matching ZPDirection constant leaves direction null.
                        // The raw number is saved as a varint under tag 4, so it is written again,
                        // after the known fields, when the message is re-encoded.
                        4 -> try {
                            direction = ZPDirection.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Tags 5 to 12 follow the same pattern as tags 1 to 3: each nested message
                        // is read by its own adapter from the current position in the stream.
                        5 -> mainAxisCount = ZPInputParam.ADAPTER.decode(reader)
                        6 -> scrollProperty = ZPScrollProperty.ADAPTER.decode(reader)
                        7 -> isLazyLoaded = ZPInputParam.ADAPTER.decode(reader)
                        8 -> itemSpacing = ZPInputParam.ADAPTER.decode(reader)
                        9 -> lineSpacing = ZPInputParam.ADAPTER.decode(reader)
                        10 -> action = ZPGridViewAction.ADAPTER.decode(reader)
                        11 -> isReversed = ZPInputParam.ADAPTER.decode(reader)
                        12 -> isStickyHeader = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The instance is built once after the loop has consumed the whole message, so
                // callers never see it half-filled.
                return ZPGridProperty(
                    isDraggable = isDraggable,
                    listInset = listInset,
                    alignment = alignment,
                    direction = direction,
                    mainAxisCount = mainAxisCount,
                    scrollProperty = scrollProperty,
                    isLazyLoaded = isLazyLoaded,
                    itemSpacing = itemSpacing,
                    lineSpacing = lineSpacing,
                    action = action,
                    isReversed = isReversed,
                    isStickyHeader = isStickyHeader,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which every non-null nested message is passed through its own
            // adapter's redact, null fields stay null, and the unknown bytes are dropped because
            // their content cannot be inspected. direction is not listed, so copy keeps its value
            // as it was.
            override fun redact(`value`: ZPGridProperty): ZPGridProperty = value.copy(
                isDraggable = value.isDraggable?.let(ZPInputParam.ADAPTER::redact),
                listInset = value.listInset?.let(ZPSpacing.ADAPTER::redact),
                alignment = value.alignment?.let(ZPLinearAlignment.ADAPTER::redact),
                mainAxisCount = value.mainAxisCount?.let(ZPInputParam.ADAPTER::redact),
                scrollProperty = value.scrollProperty?.let(ZPScrollProperty.ADAPTER::redact),
                isLazyLoaded = value.isLazyLoaded?.let(ZPInputParam.ADAPTER::redact),
                itemSpacing = value.itemSpacing?.let(ZPInputParam.ADAPTER::redact),
                lineSpacing = value.lineSpacing?.let(ZPInputParam.ADAPTER::redact),
                action = value.action?.let(ZPGridViewAction.ADAPTER::redact),
                isReversed = value.isReversed?.let(ZPInputParam.ADAPTER::redact),
                isStickyHeader = value.isStickyHeader?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version id of this class at 0.
        private const val serialVersionUID: Long = 0L
    }
}
