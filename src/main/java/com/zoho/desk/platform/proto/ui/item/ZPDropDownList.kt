/*
 * Holds a proto3 drop-down list message with two optional nested messages: `data_` under tag 1 and
 * `adapter_` under tag 2, plus any unknown fields. The companion `ADAPTER` sizes, encodes, decodes
 * and redacts these values. Equality and the cached hash cover both fields and the unknown bytes.
 * Instances are immutable and are changed only through `copy`.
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

public class ZPDropDownList(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    declaredName = "data",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val data_: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter#ADAPTER",
    declaredName = "adapter",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val adapter_: ZPListAdapter? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPDropDownList, Nothing>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPDropDownList> = object : ProtoAdapter<ZPDropDownList>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPDropDownList::class, 
      "type.googleapis.com/ZPDropDownList", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // The size is the byte count of the unknown fields plus each present field with its tag. A
      // null field adds nothing, which matches `encode` skipping it.
      public override fun encodedSize(value: ZPDropDownList): Int {
        var size = value.unknownFields.size
        if (value.data_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.data_)
        if (value.adapter_ != null) size +=
            ZPListAdapter.ADAPTER.encodedSizeWithTag(2, value.adapter_)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ZPDropDownList): Unit {
        if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
        if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 2, value.adapter_)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from back to front, so the steps run in reverse: unknown
      // fields, then tag 2, then tag 1. The bytes come out in the same order as the forward
      // `encode`: tag 1, tag 2, then the unknown fields.
      public override fun encode(writer: ReverseProtoWriter, value: ZPDropDownList): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 2, value.adapter_)
        if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
      }

      // Both nested messages are redacted through their own adapters, null stays null, and the
      // unknown fields are dropped.
      public override fun redact(value: ZPDropDownList): ZPDropDownList = value.copy(
        data_ = value.data_?.let(ZPInputParam.ADAPTER::redact),
        adapter_ = value.adapter_?.let(ZPListAdapter.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      public override fun decode(reader: ProtoReader): ZPDropDownList {
        var data_: ZPInputParam? = null
        var adapter_: ZPListAdapter? = null
        // `forEachTag` returns the unread unknown fields as bytes, so they survive a round trip.
        // If a tag repeats, the later value replaces the earlier one; the two are not merged. A
        // missing tag leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = ZPInputParam.ADAPTER.decode(reader)
            2 -> adapter_ = ZPListAdapter.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPDropDownList(
          data_ = data_,
          adapter_ = adapter_,
          unknownFields = unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Always throws `AssertionError`; use `copy` to derive changed values.
   */
  @Deprecated(message = "Builders are not available")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Unknown fields count too, so two messages with equal `data_` and `adapter_` but different
    // unknown bytes are not equal.
    if (other !is ZPDropDownList) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    if (adapter_ != other.adapter_) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet. A hash that really is 0 is
    // therefore recomputed on every call. A null field adds 0 through Kotlin's nullable
    // `hashCode`.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + adapter_.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with only `data_` set prints as
    // `ZPDropDownList{data_=...}`, and an empty one prints as `ZPDropDownList{}`.
    if (data_ != null) result += """data_=$data_"""
    if (adapter_ != null) result += """adapter_=$adapter_"""
    return result.joinToString(prefix = "ZPDropDownList{", separator = ", ", postfix = "}")
  }

  public fun copy(
    data_: ZPInputParam? = this.data_,
    adapter_: ZPListAdapter? = this.adapter_,
    unknownFields: ByteString = this.unknownFields,
  ): ZPDropDownList = ZPDropDownList(data_, adapter_, unknownFields)
}
