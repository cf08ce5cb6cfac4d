/*
 * Holds two optional animation settings, autoreverse and repeatCount, each a ZPInputParam, as an
 * immutable proto3 message that Wire can encode and decode. The ADAPTER in the companion object
 * converts between this class and protobuf bytes: decode gathers tags 1 and 2 plus any
 * unrecognized fields, and encode writes them back in tag order followed by the preserved unknown
 * bytes. equals, hashCode and copy all take unknownFields into account, so a message that is
 * decoded and then copied keeps bytes it did not understand. Instances are built through the
 * constructor or copy, because newBuilder always throws.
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

class AnimationOptions(
  autoreverse: ZPInputParam? = null,
  repeatCount: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnimationOptions, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 0,
  )
  val autoreverse: ZPInputParam? = autoreverse

  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 1,
  )
  val repeatCount: ZPInputParam? = repeatCount

  /**
   * Always throws AssertionError, so callers must change a value with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields count toward equality, so two messages with equal known fields but different
   * preserved bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnimationOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (autoreverse != other.autoreverse) return false
    if (repeatCount != other.repeatCount) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call. Each null field contributes 0: with both fields
    // null, the result is the unknown-field hash times 37 times 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (autoreverse?.hashCode() ?: 0)
      result = result * 37 + (repeatCount?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (autoreverse != null) result += """autoreverse=$autoreverse"""
    if (repeatCount != null) result += """repeatCount=$repeatCount"""
    return result.joinToString(prefix = "AnimationOptions{", separator = ", ", postfix = "}")
  }

  fun copy(
    autoreverse: ZPInputParam? = this.autoreverse,
    repeatCount: ZPInputParam? = this.repeatCount,
    unknownFields: ByteString = this.unknownFields,
  ): AnimationOptions = AnimationOptions(autoreverse, repeatCount, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnimationOptions> = object : ProtoAdapter<AnimationOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnimationOptions::class, 
      "type.googleapis.com/AnimationOptions", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      override fun encodedSize(`value`: AnimationOptions): Int = value.unknownFields.size +
          ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.autoreverse) +
          ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.repeatCount)

      override fun encode(writer: ProtoWriter, `value`: AnimationOptions) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.autoreverse)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.repeatCount)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // of the forward encode: unknown bytes first, then tag 2, then tag 1, which gives the same
      // output.
      override fun encode(writer: ReverseProtoWriter, `value`: AnimationOptions) {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.repeatCount)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.autoreverse)
      }

      override fun decode(reader: ProtoReader): AnimationOptions {
        var autoreverse: ZPInputParam? = null
        var repeatCount: ZPInputParam? = null
        // A tag seen twice keeps the last decoded value, and any other tag is read and kept in
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> autoreverse = ZPInputParam.ADAPTER.decode(reader)
            2 -> repeatCount = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnimationOptions(
          autoreverse = autoreverse,
          repeatCount = repeatCount,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested param that is present through its own adapter and drops all unknown
      // bytes.
      override fun redact(`value`: AnimationOptions): AnimationOptions = value.copy(
        autoreverse = value.autoreverse?.let(ZPInputParam.ADAPTER::redact),
        repeatCount = value.repeatCount?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
