/*
 * Defines an immutable proto3 message with four optional ZPInputParam fields under tags 1 to 4,
 * together with the ProtoAdapter that converts it to and from bytes. Every read and write goes
 * through ADAPTER. encodedSize adds up the present fields and the retained unknown bytes, the two
 * encode overloads write the same bytes in opposite directions, and decode gathers tags into
 * locals before building a new instance. Bytes under tags this class does not know are kept in
 * unknownFields across a decode and encode, and redact drops them. A null field counts as absent
 * in encoding, equality, hashing and printing.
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
 * Each property stays null when its tag was not in the input, and a null property is never
 * written. The superclass keeps unknownFields, and it also holds the cached hashCode.
 */
@Suppress("UNCHECKED_CAST")
class ZPCardStackLayout(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val stackedCardScale: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val visibleStackDepth: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val stackedCardOpacity: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val stackedCardPeek: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPCardStackLayout, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError. To derive a changed instance, call copy with named arguments
   * instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPCardStackLayout) return false
    // Unknown bytes take part in equality, so two messages with matching known fields but
    // different retained bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (stackedCardScale != other.stackedCardScale) return false
    if (visibleStackDepth != other.visibleStackDepth) return false
    if (stackedCardOpacity != other.stackedCardOpacity) return false
    if (stackedCardPeek != other.stackedCardPeek) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached hash of 0 means it has not been computed yet. A message whose real hash is 0 is
    // therefore recomputed on every call, and it gets the same result each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, or 0 for null. With only
      // stackedCardPeek set, the result is (((u*37)*37)*37)*37 + h, where u is the unknownFields
      // hash and h is that field's hash.
      result = result * 37 + (stackedCardScale?.hashCode() ?: 0)
      result = result * 37 + (visibleStackDepth?.hashCode() ?: 0)
      result = result * 37 + (stackedCardOpacity?.hashCode() ?: 0)
      result = result * 37 + (stackedCardPeek?.hashCode() ?: 0)
      // Caching works because every property is a val, so the stored hash cannot go out of date.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // Null fields are skipped, so an empty message prints as ZPCardStackLayout{}. unknownFields
    // are never printed.
    stackedCardScale?.let { result += """stackedCardScale=${it}""" }
    visibleStackDepth?.let { result += """visibleStackDepth=${it}""" }
    stackedCardOpacity?.let { result += """stackedCardOpacity=${it}""" }
    stackedCardPeek?.let { result += """stackedCardPeek=${it}""" }
    return result.joinToString(prefix = "ZPCardStackLayout{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so passing null clears just that field. Unknown
   * bytes carry over unless replaced.
   */
  fun copy(
    stackedCardScale: ZPInputParam? = this.stackedCardScale,
    visibleStackDepth: ZPInputParam? = this.visibleStackDepth,
    stackedCardOpacity: ZPInputParam? = this.stackedCardOpacity,
    stackedCardPeek: ZPInputParam? = this.stackedCardPeek,
    unknownFields: ByteString = this.unknownFields
  ): ZPCardStackLayout = ZPCardStackLayout(stackedCardScale, visibleStackDepth, stackedCardOpacity,
      stackedCardPeek, unknownFields)

  companion object {
    // @JvmField makes ADAPTER a plain static field. The "#ADAPTER" strings in WireField
    // annotations refer to this field, and the Message constructor receives it. LENGTH_DELIMITED
    // means a nested instance is written as a byte run with a length prefix.
    @JvmField
    val ADAPTER: ProtoAdapter<ZPCardStackLayout> = object : ProtoAdapter<ZPCardStackLayout>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPCardStackLayout::class, 
      "type.googleapis.com/ZPCardStackLayout", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      override fun encodedSize(value: ZPCardStackLayout): Int {
        // The count starts from the unknown bytes because both encode overloads write them too.
        // encodedSizeWithTag adds each present field's tag, length prefix and body.
        var size = value.unknownFields.size
        if (value.stackedCardScale != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.stackedCardScale)
        if (value.visibleStackDepth != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.visibleStackDepth)
        if (value.stackedCardOpacity != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.stackedCardOpacity)
        if (value.stackedCardPeek != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.stackedCardPeek)
        return size
      }

      // Writes tags 1 to 4 in order and then the unknown bytes. This must match encodedSize,
      // because the enclosing length prefix is taken from that size.
      override fun encode(writer: ProtoWriter, value: ZPCardStackLayout) {
        if (value.stackedCardScale != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.stackedCardScale)
        if (value.visibleStackDepth != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.visibleStackDepth)
        if (value.stackedCardOpacity != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.stackedCardOpacity)
        if (value.stackedCardPeek != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.stackedCardPeek)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards: unknown
      // bytes first, then tags 4 down to 1. The result has the same byte order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: ZPCardStackLayout) {
        writer.writeBytes(value.unknownFields)
        if (value.stackedCardPeek != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.stackedCardPeek)
        if (value.stackedCardOpacity != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.stackedCardOpacity)
        if (value.visibleStackDepth != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.visibleStackDepth)
        if (value.stackedCardScale != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.stackedCardScale)
      }

      override fun decode(reader: ProtoReader): ZPCardStackLayout {
        var stackedCardScale: ZPInputParam? = null
        var visibleStackDepth: ZPInputParam? = null
        var stackedCardOpacity: ZPInputParam? = null
        var stackedCardPeek: ZPInputParam? = null
        // forEachTag runs the block once per tag until the message ends, then returns the bytes
        // collected by readUnknownField. If a tag appears twice, the later value replaces the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> stackedCardScale = ZPInputParam.ADAPTER.decode(reader)
            2 -> visibleStackDepth = ZPInputParam.ADAPTER.decode(reader)
            3 -> stackedCardOpacity = ZPInputParam.ADAPTER.decode(reader)
            4 -> stackedCardPeek = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPCardStackLayout(
          stackedCardScale = stackedCardScale,
          visibleStackDepth = visibleStackDepth,
          stackedCardOpacity = stackedCardOpacity,
          stackedCardPeek = stackedCardPeek,
          unknownFields = unknownFields
        )
      }

      // Each present field is passed through ZPInputParam's redact, and unknown bytes are cleared,
      // so a redacted message holds only known fields.
      override fun redact(value: ZPCardStackLayout): ZPCardStackLayout = value.copy(
        stackedCardScale = value.stackedCardScale?.let { ZPInputParam.ADAPTER.redact(it) },
        visibleStackDepth = value.visibleStackDepth?.let { ZPInputParam.ADAPTER.redact(it) },
        stackedCardOpacity = value.stackedCardOpacity?.let { ZPInputParam.ADAPTER.redact(it) },
        stackedCardPeek = value.stackedCardPeek?.let { ZPInputParam.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
