/*
 * Holds an immutable proto3 message with four optional nested values: ZPInputParam entries at tags
 * 1, 3 and 4 (isEnabled, isRefreshing, tintColor) and a ZPAction at tag 2 (onRefresh). Bytes under
 * tags it doesn't recognize are kept as unknownFields. The companion ADAPTER reads tags into
 * locals and builds one instance in decode. Its encodedSize and both encode methods visit the same
 * four tags, each skipping a null field, so the size they report and the bytes they write agree.
 * There is no oneof here, so any combination of set and unset fields is accepted.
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
 * Each field carries OMIT_IDENTITY and the adapter checks each one for null, so an unset field
 * contributes no bytes at all.
 */
public class ZPPullToRefresh(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val isEnabled: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val onRefresh: ZPAction? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val isRefreshing: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val tintColor: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPPullToRefresh, Nothing>(ADAPTER, unknownFields) {
  /**
   * The receiver is never changed; any argument left out keeps the current value, including the
   * preserved unknown bytes.
   */
  public fun copy(
    isEnabled: ZPInputParam? = this.isEnabled,
    onRefresh: ZPAction? = this.onRefresh,
    isRefreshing: ZPInputParam? = this.isRefreshing,
    tintColor: ZPInputParam? = this.tintColor,
    unknownFields: ByteString = this.unknownFields,
  ): ZPPullToRefresh = ZPPullToRefresh(isEnabled, onRefresh, isRefreshing, tintColor, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPPullToRefresh) return false
    // Preserved unknown bytes are compared before the fields, so messages differing only in
    // unrecognized content are unequal.
    if (unknownFields != other.unknownFields) return false
    if (isEnabled != other.isEnabled) return false
    if (onRefresh != other.onRefresh) return false
    if (isRefreshing != other.isRefreshing) return false
    if (tintColor != other.tintColor) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the inherited hashCode field, and 0 marks it as not computed.
    // Every step is result*37 plus the field's hash, or 0 when null, with Int overflow wrapping.
    // With unknown bytes hashing to h and only onRefresh set with hash a, the result is h*1874161
    // + a*1369.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (isEnabled?.hashCode() ?: 0)
      result = result * 37 + (onRefresh?.hashCode() ?: 0)
      result = result * 37 + (isRefreshing?.hashCode() ?: 0)
      result = result * 37 + (tintColor?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Lists only non-null fields and never the unknown bytes; with nothing set the output is
    // ZPPullToRefresh{}.
    val result = mutableListOf<String>()
    if (isEnabled != null) result += """isEnabled=$isEnabled"""
    if (onRefresh != null) result += """onRefresh=$onRefresh"""
    if (isRefreshing != null) result += """isRefreshing=$isRefreshing"""
    if (tintColor != null) result += """tintColor=$tintColor"""
    return result.joinToString(prefix = "ZPPullToRefresh{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError; derive changed instances with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // Shared codec: length-delimited, proto3, linked to UIItem.proto, with no identity value.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPPullToRefresh> = object : ProtoAdapter<ZPPullToRefresh>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPPullToRefresh::class, 
      "type.googleapis.com/ZPPullToRefresh", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      override fun encodedSize(value: ZPPullToRefresh): Int {
        // Starts from the preserved unknown byte count, then adds the tagged size of each non-null
        // field.
        var size = value.unknownFields.size
        if (value.isEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
            value.isEnabled)
        if (value.onRefresh != null) size += ZPAction.ADAPTER.encodedSizeWithTag(2, value.onRefresh)
        if (value.isRefreshing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3,
            value.isRefreshing)
        if (value.tintColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4,
            value.tintColor)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ZPPullToRefresh) {
        // Writes in ascending tag order, with unknown bytes after the known fields.
        if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isEnabled)
        if (value.onRefresh != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onRefresh)
        if (value.isRefreshing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.isRefreshing)
        if (value.tintColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.tintColor)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ZPPullToRefresh) {
        // The reverse writer builds its output back to front, so writing unknown bytes first and
        // tags from 4 down to 1 produces the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.tintColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.tintColor)
        if (value.isRefreshing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.isRefreshing)
        if (value.onRefresh != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onRefresh)
        if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isEnabled)
      }

      override fun decode(reader: ProtoReader): ZPPullToRefresh {
        var isEnabled: ZPInputParam? = null
        var onRefresh: ZPAction? = null
        var isRefreshing: ZPInputParam? = null
        var tintColor: ZPInputParam? = null
        // Any tag other than 1 to 4 is read as an unknown field and ends up in the returned bytes.
        // A repeated tag overwrites the earlier value, and a missing one leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> isEnabled = ZPInputParam.ADAPTER.decode(reader)
            2 -> onRefresh = ZPAction.ADAPTER.decode(reader)
            3 -> isRefreshing = ZPInputParam.ADAPTER.decode(reader)
            4 -> tintColor = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPPullToRefresh(
          isEnabled = isEnabled,
          onRefresh = onRefresh,
          isRefreshing = isRefreshing,
          tintColor = tintColor,
          unknownFields = unknownFields
        )
      }

      // Each set field is swapped for its adapter's redacted form, unset fields stay null, and all
      // unknown bytes are discarded.
      override fun redact(value: ZPPullToRefresh): ZPPullToRefresh = value.copy(
        isEnabled = value.isEnabled?.let(ZPInputParam.ADAPTER::redact),
        onRefresh = value.onRefresh?.let(ZPAction.ADAPTER::redact),
        isRefreshing = value.isRefreshing?.let(ZPInputParam.ADAPTER::redact),
        tintColor = value.tintColor?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
