/*
 * Visibility is an immutable protobuf (proto3) message with two optional parts: an input parameter
 * and a VisibilityAnimation. Its companion ADAPTER converts it to and from wire bytes, under tag 1
 * for the parameter and tag 2 for the animation. Each nested value is delegated to that type's own
 * ADAPTER. Tags the decoder does not know are kept as raw bytes in unknownFields and written back
 * out on encode, so they survive a round trip. Changed versions are made through copy, and
 * hashCode caches its result in the base Message.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * In the schema, value_ is declared as "value". Both fields default to null, and a null field
 * writes no bytes at all when encoded.
 */
class Visibility(
  @field:WireField(
    tag = 1,
    label = WireField.Label.OMIT_IDENTITY,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    declaredName = "value",
    schemaIndex = 0,
  )
  val value_: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    label = WireField.Label.OMIT_IDENTITY,
    adapter = "com.zoho.desk.platform.proto.ui.item.VisibilityAnimation#ADAPTER",
    schemaIndex = 1,
  )
  val animation: VisibilityAnimation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Visibility, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so new instances must come from the constructor or from copy.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    value_: ZPInputParam? = this.value_,
    animation: VisibilityAnimation? = this.animation,
    unknownFields: ByteString = this.unknownFields
  ): Visibility = Visibility(value_, animation, unknownFields)

  /**
   * unknownFields is part of equality. Two messages with equal known fields but different retained
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Visibility) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    if (animation != other.animation) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 means "not yet computed". A message whose real
   * hash is 0 is therefore recomputed on every call. The hash starts from the unknown bytes, and
   * each field then adds result*37 plus its own hash, with null adding 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (value_?.hashCode() ?: 0)
      result = result * 37 + (animation?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are printed, so a message with both fields null prints "Visibility{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (value_ != null) result += """value_=$value_"""
    if (animation != null) result += """animation=$animation"""
    return result.joinToString(prefix = "Visibility{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Visibility> = object : ProtoAdapter<Visibility>(
      FieldEncoding.LENGTH_DELIMITED, 
      Visibility::class, 
      "type.googleapis.com/Visibility", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // The size is the count of unknown bytes plus the tagged size of each field. A null field
      // adds 0, which matches encode writing nothing for it.
      override fun encodedSize(value: Visibility): Int {
        var size = value.unknownFields.size
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.value_)
        size += VisibilityAnimation.ADAPTER.encodedSizeWithTag(2, value.animation)
        return size
      }

      // Fields are written in tag order, followed by the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: Visibility) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
        VisibilityAnimation.ADAPTER.encodeWithTag(writer, 2, value.animation)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards. The result
      // is the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Visibility) {
        writer.writeBytes(value.unknownFields)
        VisibilityAnimation.ADAPTER.encodeWithTag(writer, 2, value.animation)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
      }

      // A field whose tag never appears stays null. forEachTag collects the bytes read by
      // readUnknownField and returns them as the unknownFields value.
      override fun decode(reader: ProtoReader): Visibility {
        var value_: ZPInputParam? = null
        var animation: VisibilityAnimation? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> value_ = ZPInputParam.ADAPTER.decode(reader)
            2 -> animation = VisibilityAnimation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Visibility(
          value_ = value_,
          animation = animation,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted through its own adapter, and unknownFields is
      // cleared so that no unparsed data is carried along.
      override fun redact(value: Visibility): Visibility = value.copy(
        value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
        animation = value.animation?.let(VisibilityAnimation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
