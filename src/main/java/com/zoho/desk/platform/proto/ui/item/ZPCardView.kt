/*
 * Holds an immutable proto3 message that combines three optional parts: a ZPInputParam under tag
 * 1, a ZPListAdapter under tag 2 and a ZPCardProperty under tag 3. It also holds the ProtoAdapter
 * that serializes the message. Each part is sized, encoded, decoded and redacted by its own type's
 * ADAPTER, so this class only sets tags, order and null handling. Bytes under unrecognized tags
 * are kept in unknownFields through decode and encode, and redact drops them.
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
 * The properties adapter_ and property_ end in an underscore, while declaredName keeps the schema
 * names adapter and property. Binary encoding goes by tag, so renaming these properties leaves the
 * bytes unchanged.
 */
@Suppress("UNCHECKED_CAST")
class ZPCardView(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val listData: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter#ADAPTER",
    declaredName = "adapter",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val adapter_: ZPListAdapter? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPCardProperty#ADAPTER",
    declaredName = "property",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val property_: ZPCardProperty? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPCardView, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError. Use copy to derive a changed instance.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPCardView) return false
    // Retained unknown bytes count toward equality along with the three parts.
    if (unknownFields != other.unknownFields) return false
    if (listData != other.listData) return false
    if (adapter_ != other.adapter_) return false
    if (property_ != other.property_) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means not yet computed. Caching works because every property is a val, and each
    // step multiplies the running hash by 37 before adding the next part's hash, or 0 when the
    // part is null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (listData?.hashCode() ?: 0)
      result = result * 37 + (adapter_?.hashCode() ?: 0)
      result = result * 37 + (property_?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // Only parts that are present are printed, so an instance with none prints as ZPCardView{}.
    // Unknown bytes are not printed.
    listData?.let { result += """listData=${it}""" }
    // Nested messages print through their own toString.
    adapter_?.let { result += "adapter_=$it" }
    property_?.let { result += "property_=$it" }
    return result.joinToString(prefix = "ZPCardView{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults keep the current values, so passing null clears only that part. unknownFields carry
   * over unless replaced.
   */
  fun copy(
    listData: ZPInputParam? = this.listData,
    adapter_: ZPListAdapter? = this.adapter_,
    property_: ZPCardProperty? = this.property_,
    unknownFields: ByteString = this.unknownFields
  ): ZPCardView = ZPCardView(listData, adapter_, property_, unknownFields)

  companion object {
    // Exposed as a static field so the "#ADAPTER" annotation strings and the Message constructor
    // can reach it. LENGTH_DELIMITED frames each nested instance with a length prefix.
    @JvmField
    val ADAPTER: ProtoAdapter<ZPCardView> = object : ProtoAdapter<ZPCardView>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPCardView::class, 
      "type.googleapis.com/ZPCardView", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      override fun encodedSize(value: ZPCardView): Int {
        // Begins with the unknown bytes because both encode overloads write them. The total must
        // match what encode writes, since it is used for the enclosing length prefix.
        var size = value.unknownFields.size
        if (value.listData != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.listData)
        if (value.adapter_ != null) size += ZPListAdapter.ADAPTER.encodedSizeWithTag(2, value.adapter_)
        if (value.property_ != null) size += ZPCardProperty.ADAPTER.encodedSizeWithTag(3, value.property_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ZPCardView) {
        if (value.listData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.listData)
        if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 2, value.adapter_)
        if (value.property_ != null) ZPCardProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown bytes go first and then tags 3 down to
      // 1. This produces the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ZPCardView) {
        writer.writeBytes(value.unknownFields)
        if (value.property_ != null) ZPCardProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
        if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 2, value.adapter_)
        if (value.listData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.listData)
      }

      override fun decode(reader: ProtoReader): ZPCardView {
        var listData: ZPInputParam? = null
        var adapter_: ZPListAdapter? = null
        var property_: ZPCardProperty? = null
        // Each known tag is decoded by its part's adapter, and a repeated tag replaces the earlier
        // value. Other tags are collected by readUnknownField and returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> listData = ZPInputParam.ADAPTER.decode(reader)
            2 -> adapter_ = ZPListAdapter.ADAPTER.decode(reader)
            3 -> property_ = ZPCardProperty.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPCardView(
          listData = listData,
          adapter_ = adapter_,
          property_ = property_,
          unknownFields = unknownFields
        )
      }

      // Each present part is redacted by its own adapter, and unknown bytes are cleared.
      override fun redact(value: ZPCardView): ZPCardView = value.copy(
        listData = value.listData?.let { ZPInputParam.ADAPTER.redact(it) },
        adapter_ = value.adapter_?.let { ZPListAdapter.ADAPTER.redact(it) },
        property_ = value.property_?.let { ZPCardProperty.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialVersionUID of 0 is used for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
