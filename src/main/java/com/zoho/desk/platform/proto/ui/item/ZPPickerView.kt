/*
 * Holds a picker item that carries at most one of three nested picker configurations (date, time
 * or date-time) as a proto3 oneof, and turns it into protobuf bytes and back through the companion
 * ADAPTER. Every instance, including those built by decode, copy and redact, goes through the
 * constructor, so each of these paths checks the at-most-one rule. Encoding writes tags 1 to 3 in
 * order and then any kept unknown bytes, and decoding reads the same tags back.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class ZPPickerView(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDatePicker#ADAPTER",
    oneofName = "PickerType",
    schemaIndex = 0,
  )
  val datePicker: ZPDatePicker? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPTimePicker#ADAPTER",
    oneofName = "PickerType",
    schemaIndex = 1,
  )
  val timePicker: ZPTimePicker? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker#ADAPTER",
    oneofName = "PickerType",
    schemaIndex = 2,
  )
  val dateTimePicker: ZPDateTimePicker? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPPickerView, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws IllegalArgumentException when more than one picker is set; for example, bytes holding
   * both tag 1 and tag 2 decode into two non-null fields and fail here.
   */
  init {
    require(countNonNull(datePicker,
	  timePicker, dateTimePicker) <= 1) {
      "At most one of datePicker, timePicker, dateTimePicker may be non-null"
    }
  }

  @Deprecated("Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
	  "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two views with the same picker but different unrecognised bytes are not equal, because
   * unknownFields is compared too.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPPickerView) return false
    if (unknownFields != other.unknownFields) return false
    if (datePicker != other.datePicker) return false
    if (timePicker != other.timePicker) return false
    if (dateTimePicker != other.dateTimePicker) return false
    return true
  }

  /**
   * The base-class field caches the hash, with 0 meaning not yet computed, so a hash that works
   * out to 0 is recomputed on every call; each step multiplies by 37 and an absent picker adds 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (datePicker?.hashCode() ?: 0)
      result = result * 37 + (timePicker?.hashCode() ?: 0)
      result = result * 37 + (dateTimePicker?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the pickers that are set, so an empty view prints as ZPPickerView{} and
   * unknownFields never appear.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (datePicker != null) result += """datePicker=$datePicker"""
    if (timePicker != null) result += """timePicker=$timePicker"""
    if (dateTimePicker != null) result += """dateTimePicker=$dateTimePicker"""
    return result.joinToString(prefix = "ZPPickerView{", separator = ", ", postfix = "}")
  }

  /**
   * Builds through the constructor, so copy(timePicker = t) on a view that already has a
   * datePicker throws unless datePicker = null is passed too.
   */
  public fun copy(
    datePicker: ZPDatePicker? = this.datePicker,
    timePicker: ZPTimePicker? = this.timePicker,
    dateTimePicker: ZPDateTimePicker? = this.dateTimePicker,
    unknownFields: ByteString = this.unknownFields,
  ): ZPPickerView = ZPPickerView(datePicker, timePicker, dateTimePicker, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPPickerView> = object :
        ProtoAdapter<ZPPickerView>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPPickerView::class, 
      "type.googleapis.com/ZPPickerView", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Must match the bytes that encode writes: the unknown bytes plus each tagged field, where
      // encodedSizeWithTag gives 0 for a null picker.
      public override fun encodedSize(`value`: ZPPickerView): Int {
        var size = value.unknownFields.size
        size += ZPDatePicker.ADAPTER.encodedSizeWithTag(1, value.datePicker)
        size += ZPTimePicker.ADAPTER.encodedSizeWithTag(2, value.timePicker)
        size += ZPDateTimePicker.ADAPTER.encodedSizeWithTag(3, value.dateTimePicker)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ZPPickerView): Unit {
        ZPDatePicker.ADAPTER.encodeWithTag(writer, 1, value.datePicker)
        ZPTimePicker.ADAPTER.encodeWithTag(writer, 2, value.timePicker)
        ZPDateTimePicker.ADAPTER.encodeWithTag(writer, 3, value.dateTimePicker)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing fields last-to-first gives the same byte
      // order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPPickerView): Unit {
        writer.writeBytes(value.unknownFields)
        ZPDateTimePicker.ADAPTER.encodeWithTag(writer, 3, value.dateTimePicker)
        ZPTimePicker.ADAPTER.encodeWithTag(writer, 2, value.timePicker)
        ZPDatePicker.ADAPTER.encodeWithTag(writer, 1, value.datePicker)
      }

      public override fun decode(reader: ProtoReader): ZPPickerView {
        var datePicker: ZPDatePicker? = null
        var timePicker: ZPTimePicker? = null
        var dateTimePicker: ZPDateTimePicker? = null
        // forEachTag collects every tag passed to readUnknownField and returns it as the new
        // unknownFields; a repeated known tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> datePicker = ZPDatePicker.ADAPTER.decode(reader)
            2 -> timePicker = ZPTimePicker.ADAPTER.decode(reader)
            3 -> dateTimePicker = ZPDateTimePicker.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPPickerView(
          datePicker = datePicker,
          timePicker = timePicker,
          dateTimePicker = dateTimePicker,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested picker that is present through its own adapter, discards unknown
      // bytes, and leaves absent pickers null.
      public override fun redact(`value`: ZPPickerView): ZPPickerView = value.copy(
        datePicker = value.datePicker?.let(ZPDatePicker.ADAPTER::redact),
        timePicker = value.timePicker?.let(ZPTimePicker.ADAPTER::redact),
        dateTimePicker = value.dateTimePicker?.let(ZPDateTimePicker.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
