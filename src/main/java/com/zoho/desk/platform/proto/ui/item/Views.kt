/*
 * Wraps a list of ZPItem entries as repeated field 1 and turns it into protobuf bytes and back
 * through the companion ADAPTER. decode appends one item for each tag-1 record to a mutable list
 * and keeps any other tag as unknownFields. It then passes the list to the constructor, which
 * stores it through immutableCopyOf. Encoding writes each item as its own tag-1 record, so
 * decoding keeps the written order, and an empty list writes no records.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class Views(
  view: List<ZPItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Views, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The constructor argument goes through immutableCopyOf before it is stored, and the field name
   * is passed along with it.
   */
  val view: List<ZPItem> = immutableCopyOf("view", view)

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(view: List<ZPItem> = this.view, unknownFields: ByteString =
      this.unknownFields): Views = Views(view, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Views) return false
    if (unknownFields != other.unknownFields) return false
    // List equality goes element by element and depends on order, so the same items in a different
    // order make the messages unequal.
    if (view != other.view) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The whole list is hashed, so item order changes the result, and the value is cached in the
      // inherited hashCode field while it is non-zero.
      result = result * 37 + view.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as Views{}.
    if (view.isNotEmpty()) result += """view=$view"""
    return result.joinToString(prefix = "Views{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Views> = object : ProtoAdapter<Views>(
      FieldEncoding.LENGTH_DELIMITED, 
      Views::class, 
      "type.googleapis.com/Views", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      public override fun encodedSize(`value`: Views): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element with its own tag and length prefix, and an empty list adds
        // 0.
        size += ZPItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.view)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Views): Unit {
        ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.view)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Views): Unit {
        writer.writeBytes(value.unknownFields)
        // As in the forward encode, the items end up before the unknown bytes because the reverse
        // writer fills from the end.
        ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.view)
      }

      public override fun decode(reader: ProtoReader): Views {
        val view = mutableListOf<ZPItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view.add(ZPItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Views(
          view = view,
          unknownFields = unknownFields
        )
      }

      // Each item is redacted by ZPItem.ADAPTER and the unknown bytes are dropped.
      public override fun redact(`value`: Views): Views = value.copy(
        view = value.view.redactElements(ZPItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
