/*
 * Holds the settings of a list view (dragging, inset, alignment, direction, scrolling, lazy
 * loading, action, reversal, sticky headers) as an immutable protocol buffer message and converts
 * it to and from the proto3 wire format. The companion ADAPTER does all the encoding, decoding,
 * sizing and redaction, and the message's base class is given that adapter so serialization goes
 * through it. Every field is optional and defaults to null, and null fields are left out of the
 * encoded bytes. Bytes with tags this class does not know are kept in unknownFields, so they
 * survive a decode followed by an encode.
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
 * Nine of the ten constructor properties are nullable nested messages or an enum, and null means
 * the field was absent. Fields marked OMIT_IDENTITY are skipped on the wire when they hold their
 * identity value. unknownFields carries undecoded bytes and defaults to empty.
 */
public class ZPListProperty(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val isDraggable: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSpacing#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val listInset: ZPSpacing? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPLinearAlignment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val alignment: ZPLinearAlignment? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDirection#ADAPTER",
    schemaIndex = 3,
  )
  public val direction: ZPDirection? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPScrollProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val scrollProperty: ZPScrollProperty? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val isLazyLoaded: ZPInputParam? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPListViewAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val action: ZPListViewAction? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val isReversed: ZPInputParam? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val isStickyHeader: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPListProperty, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers and always throws AssertionError, so copy is the way to derive a
  // changed instance.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPListProperty) return false
    // unknownFields takes part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (isDraggable != other.isDraggable) return false
    if (listInset != other.listInset) return false
    if (alignment != other.alignment) return false
    if (direction != other.direction) return false
    if (scrollProperty != other.scrollProperty) return false
    if (isLazyLoaded != other.isLazyLoaded) return false
    if (action != other.action) return false
    if (isReversed != other.isReversed) return false
    if (isStickyHeader != other.isStickyHeader) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not computed yet; a hash
    // that really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null fields contribute 0 through Kotlin's nullable hashCode(), so with every field null
      // the result is unknownFields.hashCode() times 37 nine times, wrapping on Int overflow.
      result = result * 37 + isDraggable.hashCode()
      result = result * 37 + listInset.hashCode()
      result = result * 37 + alignment.hashCode()
      result = result * 37 + direction.hashCode()
      result = result * 37 + scrollProperty.hashCode()
      result = result * 37 + isLazyLoaded.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + isReversed.hashCode()
      result = result * 37 + isStickyHeader.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed and unknownFields is never shown, so a message with no
    // fields set prints as ZPListProperty{}.
    val result = mutableListOf<String>()
    if (isDraggable != null) result += """isDraggable=$isDraggable"""
    if (listInset != null) result += """listInset=$listInset"""
    if (alignment != null) result += """alignment=$alignment"""
    if (direction != null) result += """direction=$direction"""
    if (scrollProperty != null) result += """scrollProperty=$scrollProperty"""
    if (isLazyLoaded != null) result += """isLazyLoaded=$isLazyLoaded"""
    if (action != null) result += """action=$action"""
    if (isReversed != null) result += """isReversed=$isReversed"""
    if (isStickyHeader != null) result += """isStickyHeader=$isStickyHeader"""
    return result.joinToString(prefix = "ZPListProperty{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so only the fields that are passed change;
  // passing null explicitly clears a field.
  public fun copy(
    isDraggable: ZPInputParam? = this.isDraggable,
    listInset: ZPSpacing? = this.listInset,
    alignment: ZPLinearAlignment? = this.alignment,
    direction: ZPDirection? = this.direction,
    scrollProperty: ZPScrollProperty? = this.scrollProperty,
    isLazyLoaded: ZPInputParam? = this.isLazyLoaded,
    action: ZPListViewAction? = this.action,
    isReversed: ZPInputParam? = this.isReversed,
    isStickyHeader: ZPInputParam? = this.isStickyHeader,
    unknownFields: ByteString = this.unknownFields,
  ): ZPListProperty = ZPListProperty(isDraggable, listInset, alignment, direction, scrollProperty,
      isLazyLoaded, action, isReversed, isStickyHeader, unknownFields)

  public companion object {
    // @JvmField exposes the adapter to Java as a plain static field rather than through a getter.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPListProperty> = object : ProtoAdapter<ZPListProperty>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPListProperty::class, 
      "type.googleapis.com/ZPListProperty", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Must give exactly the number of bytes that encode writes for the same value, because
      // callers size buffers and length prefixes from it.
      public override fun encodedSize(value: ZPListProperty): Int {
        var size = value.unknownFields.size
        if (value.isDraggable != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.isDraggable)
        if (value.listInset != null) size += ZPSpacing.ADAPTER.encodedSizeWithTag(2, value.listInset)
        if (value.alignment != null) size += ZPLinearAlignment.ADAPTER.encodedSizeWithTag(3, value.alignment)
        // Unlike the other fields, direction goes to its adapter even when null, so what is
        // written for a missing direction is decided by that adapter; encode and the reverse
        // encode follow the same rule.
        size += ZPDirection.ADAPTER.encodedSizeWithTag(4, value.direction)
        if (value.scrollProperty != null) size += ZPScrollProperty.ADAPTER.encodedSizeWithTag(5, value.scrollProperty)
        if (value.isLazyLoaded != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.isLazyLoaded)
        if (value.action != null) size += ZPListViewAction.ADAPTER.encodedSizeWithTag(7, value.action)
        if (value.isReversed != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(8, value.isReversed)
        if (value.isStickyHeader != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(9, value.isStickyHeader)
        return size
      }

      // Writes tags 1 to 9 in ascending order and appends the preserved unknown bytes last, so
      // unrecognised data ends up after all known fields.
      public override fun encode(writer: ProtoWriter, value: ZPListProperty) {
        if (value.isDraggable != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isDraggable)
        if (value.listInset != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 2, value.listInset)
        if (value.alignment != null) ZPLinearAlignment.ADAPTER.encodeWithTag(writer, 3, value.alignment)
        ZPDirection.ADAPTER.encodeWithTag(writer, 4, value.direction)
        if (value.scrollProperty != null) ZPScrollProperty.ADAPTER.encodeWithTag(writer, 5, value.scrollProperty)
        if (value.isLazyLoaded != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.isLazyLoaded)
        if (value.action != null) ZPListViewAction.ADAPTER.encodeWithTag(writer, 7, value.action)
        if (value.isReversed != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.isReversed)
        if (value.isStickyHeader != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 9, value.isStickyHeader)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order:
      // unknown bytes first, then tags 9 down to 1. Read forward, the output matches the forward
      // encode, with fields 1 to 9 followed by unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, value: ZPListProperty) {
        writer.writeBytes(value.unknownFields)
        if (value.isStickyHeader != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 9, value.isStickyHeader)
        if (value.isReversed != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.isReversed)
        if (value.action != null) ZPListViewAction.ADAPTER.encodeWithTag(writer, 7, value.action)
        if (value.isLazyLoaded != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.isLazyLoaded)
        if (value.scrollProperty != null) ZPScrollProperty.ADAPTER.encodeWithTag(writer, 5, value.scrollProperty)
        ZPDirection.ADAPTER.encodeWithTag(writer, 4, value.direction)
        if (value.alignment != null) ZPLinearAlignment.ADAPTER.encodeWithTag(writer, 3, value.alignment)
        if (value.listInset != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 2, value.listInset)
        if (value.isDraggable != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isDraggable)
      }

      // Every field starts as null, and a field stays null if its tag never appears. If a tag
      // occurs more than once, the later value replaces the earlier one.
      public override fun decode(reader: ProtoReader): ZPListProperty {
        var isDraggable: ZPInputParam? = null
        var listInset: ZPSpacing? = null
        var alignment: ZPLinearAlignment? = null
        var direction: ZPDirection? = null
        var scrollProperty: ZPScrollProperty? = null
        var isLazyLoaded: ZPInputParam? = null
        var action: ZPListViewAction? = null
        var isReversed: ZPInputParam? = null
        var isStickyHeader: ZPInputParam? = null
        // forEachTag walks the tags of this message's length-delimited body and returns the bytes
        // that were set aside as unknown along the way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> isDraggable = ZPInputParam.ADAPTER.decode(reader)
            2 -> listInset = ZPSpacing.ADAPTER.decode(reader)
            3 -> alignment = ZPLinearAlignment.ADAPTER.decode(reader)
            // An enum number that ZPDirection does not define leaves direction unchanged and is
            // recorded as a varint unknown field, so re-encoding still carries it.
            4 -> try {
              direction = ZPDirection.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> scrollProperty = ZPScrollProperty.ADAPTER.decode(reader)
            6 -> isLazyLoaded = ZPInputParam.ADAPTER.decode(reader)
            7 -> action = ZPListViewAction.ADAPTER.decode(reader)
            8 -> isReversed = ZPInputParam.ADAPTER.decode(reader)
            9 -> isStickyHeader = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields are passed by name, so their order here does not depend on the constructor's
        // parameter order.
        return ZPListProperty(
          isDraggable = isDraggable,
          listInset = listInset,
          alignment = alignment,
          direction = direction,
          scrollProperty = scrollProperty,
          isLazyLoaded = isLazyLoaded,
          action = action,
          isReversed = isReversed,
          isStickyHeader = isStickyHeader,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested message through its own adapter and drops every unknown byte.
      // direction is kept as it is because it has no nested content to redact.
      public override fun redact(value: ZPListProperty): ZPListProperty = value.copy(
        isDraggable = value.isDraggable?.let(ZPInputParam.ADAPTER::redact),
        listInset = value.listInset?.let(ZPSpacing.ADAPTER::redact),
        alignment = value.alignment?.let(ZPLinearAlignment.ADAPTER::redact),
        scrollProperty = value.scrollProperty?.let(ZPScrollProperty.ADAPTER::redact),
        isLazyLoaded = value.isLazyLoaded?.let(ZPInputParam.ADAPTER::redact),
        action = value.action?.let(ZPListViewAction.ADAPTER::redact),
        isReversed = value.isReversed?.let(ZPInputParam.ADAPTER::redact),
        isStickyHeader = value.isStickyHeader?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version identifier for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
