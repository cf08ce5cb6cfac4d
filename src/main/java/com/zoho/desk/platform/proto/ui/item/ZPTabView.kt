/*
 * Holds one of three tab view variants (native, scrollable or fixed) and converts it to and from
 * protobuf wire bytes. The constructor rejects more than one non-null variant, and decode, copy
 * and redact all build their results through it. The companion ADAPTER writes the variants under
 * tags 1 to 3 followed by unrecognized bytes. It reads tags in a loop, collecting each variant
 * before making a single constructor call. Equality and the cached hash cover all three variants
 * and the unknown bytes.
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
import okio.ByteString
import com.squareup.wire.internal.countNonNull

/**
 * All three variant fields are nullable and share the TabItem oneof, so an instance with none of
 * them set is a valid, empty tab view.
 */
class ZPTabView(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPNativeTabView#ADAPTER",
    oneofName = "TabItem",
    schemaIndex = 0
  )
  val nativeTabView: ZPNativeTabView? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPScrollableTabView#ADAPTER",
    oneofName = "TabItem",
    schemaIndex = 1
  )
  val scrollableTabView: ZPScrollableTabView? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPFixedTabView#ADAPTER",
    oneofName = "TabItem",
    schemaIndex = 2
  )
  val fixedTabView: ZPFixedTabView? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPTabView, Nothing>(ADAPTER, unknownFields) {

  init {
    // Throws IllegalArgumentException when two or more variants are set; for example,
    // nativeTabView and fixedTabView both non-null give a count of 2 and fail.
    require(countNonNull(nativeTabView, scrollableTabView, fixedTabView) <= 1) {
      "At most one of nativeTabView, scrollableTabView, fixedTabView may be non-null"
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPTabView> = object : ProtoAdapter<ZPTabView>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPTabView::class,
      "type.googleapis.com/ZPTabView",
      Syntax.PROTO_3,
      null,
      "UIItem.proto"
    ) {
      // Unset variants add 0, so the total is at most one nested size plus the unknown bytes.
      override fun encodedSize(value: ZPTabView): Int = value.unknownFields.size +
        ZPNativeTabView.ADAPTER.encodedSizeWithTag(1, value.nativeTabView) +
        ZPScrollableTabView.ADAPTER.encodedSizeWithTag(2, value.scrollableTabView) +
        ZPFixedTabView.ADAPTER.encodedSizeWithTag(3, value.fixedTabView)

      override fun encode(writer: ProtoWriter, value: ZPTabView) {
        ZPNativeTabView.ADAPTER.encodeWithTag(writer, 1, value.nativeTabView)
        ZPScrollableTabView.ADAPTER.encodeWithTag(writer, 2, value.scrollableTabView)
        ZPFixedTabView.ADAPTER.encodeWithTag(writer, 3, value.fixedTabView)
        writer.writeBytes(value.unknownFields)
      }

      // Writing from the end backwards, this order yields tags 1, 2 and 3 and then the unknown
      // bytes, the same layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ZPTabView) {
        writer.writeBytes(value.unknownFields)
        ZPFixedTabView.ADAPTER.encodeWithTag(writer, 3, value.fixedTabView)
        ZPScrollableTabView.ADAPTER.encodeWithTag(writer, 2, value.scrollableTabView)
        ZPNativeTabView.ADAPTER.encodeWithTag(writer, 1, value.nativeTabView)
      }

      override fun decode(reader: ProtoReader): ZPTabView {
        val unknownFields = reader.beginMessage()
        var nativeTabView: ZPNativeTabView? = null
        var scrollableTabView: ZPScrollableTabView? = null
        var fixedTabView: ZPFixedTabView? = null
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // Each tag overwrites only its own local, so input carrying two different variant tags
          // leaves both locals set, and the constructor below then throws.
          when (tag) {
            1 -> nativeTabView = ZPNativeTabView.ADAPTER.decode(reader)
            2 -> scrollableTabView = ZPScrollableTabView.ADAPTER.decode(reader)
            3 -> fixedTabView = ZPFixedTabView.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown bytes gathered since beginMessage are attached to the new instance here.
        return ZPTabView(
          nativeTabView = nativeTabView,
          scrollableTabView = scrollableTabView,
          fixedTabView = fixedTabView,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redacts whichever variant is set and drops unknown bytes; the result still passes the
      // one-variant check because it sets no more fields than the input.
      override fun redact(value: ZPTabView): ZPTabView = ZPTabView(
        nativeTabView = value.nativeTabView?.let(ZPNativeTabView.ADAPTER::redact),
        scrollableTabView = value.scrollableTabView?.let(ZPScrollableTabView.ADAPTER::redact),
        fixedTabView = value.fixedTabView?.let(ZPFixedTabView.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Passing a new variant without nulling the current one trips the constructor check; for
   * example, copy(fixedTabView = f) on a native view fails.
   */
  fun copy(
    nativeTabView: ZPNativeTabView? = this.nativeTabView,
    scrollableTabView: ZPScrollableTabView? = this.scrollableTabView,
    fixedTabView: ZPFixedTabView? = this.fixedTabView,
    unknownFields: ByteString = this.unknownFields
  ): ZPTabView = ZPTabView(nativeTabView, scrollableTabView, fixedTabView, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPTabView) return false
    // Unknown bytes are compared first, so two views with the same variant but different
    // unrecognized fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (nativeTabView != other.nativeTabView) return false
    if (scrollableTabView != other.scrollableTabView) return false
    if (fixedTabView != other.fixedTabView) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means "not computed yet". Each member folds in as result * 37 + its hash, with
    // null as 0. With every field empty the result is ByteString.EMPTY's hash times 37 three
    // times.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (nativeTabView?.hashCode() ?: 0)
      result = result * 37 + (scrollableTabView?.hashCode() ?: 0)
      result = result * 37 + (fixedTabView?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set variants are listed, so an empty view prints as ZPTabView{}.
    if (nativeTabView != null) result += """nativeTabView=$nativeTabView"""
    if (scrollableTabView != null) result += """scrollableTabView=$scrollableTabView"""
    if (fixedTabView != null) result += """fixedTabView=$fixedTabView"""
    return result.joinToString(prefix = "ZPTabView{", separator = ", ", postfix = "}")
  }

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws AssertionError instead of returning a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
