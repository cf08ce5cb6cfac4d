/*
 * Holds a visual-effect setting that is a blur type, a glass type or neither, and converts it to
 * and from protocol buffer bytes through the ADAPTER in the companion object. The constructor
 * enforces the rule that at most one effect is set. ADAPTER.decode collects tags 1 and 2 plus any
 * unrecognised fields and passes them to that constructor, so decoded messages obey the same rule.
 * Both encode paths produce the same byte layout. equals, hashCode and toString use the two effect
 * fields and the kept unknown bytes, and hashCode caches its result in state inherited from
 * Message.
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

class ZPVisualEffect(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPBlurType#ADAPTER",
    oneofName = "VisualEffect",
    schemaIndex = 0,
  )
  val blur: ZPBlurType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPGlassType#ADAPTER",
    oneofName = "VisualEffect",
    schemaIndex = 1,
  )
  val glass: ZPGlassType? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPVisualEffect, Nothing>(ADAPTER, unknownFields) {
  init {
    // Both fields belong to the oneof VisualEffect, so setting blur and glass together throws
    // IllegalArgumentException, whether the instance comes from a caller, from copy or from
    // decode.
    require(countNonNull(blur, glass) <= 1) { "At most one of blur, glass may be non-null" }
  }

  fun copy(
    blur: ZPBlurType? = this.blur,
    glass: ZPGlassType? = this.glass,
    unknownFields: ByteString = this.unknownFields,
  ): ZPVisualEffect = ZPVisualEffect(blur, glass, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPVisualEffect) return false
    if (unknownFields != other.unknownFields) return false
    if (blur != other.blur) return false
    if (glass != other.glass) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field is a cache where zero means not yet computed, so a message
    // whose hash works out to exactly 0 is recomputed on every call. A null field adds 0, so with
    // unknown-field hash h and blur null this step gives h * 37.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + blur.hashCode()
    result = result * 37 + glass.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (blur != null) result += """blur=$blur"""
    if (glass != null) result += """glass=$glass"""
    return result.joinToString(prefix = "ZPVisualEffect{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and throws AssertionError whenever it is reached, for example from Java;
   * use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPVisualEffect> = object : ProtoAdapter<ZPVisualEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPVisualEffect::class, 
      "type.googleapis.com/ZPVisualEffect", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      override fun encodedSize(value: ZPVisualEffect): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null value, so an unset effect adds nothing and an
        // empty message costs only its unknown bytes.
        size += ZPBlurType.ADAPTER.encodedSizeWithTag(1, value.blur)
        size += ZPGlassType.ADAPTER.encodedSizeWithTag(2, value.glass)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ZPVisualEffect) {
        ZPBlurType.ADAPTER.encodeWithTag(writer, 1, value.blur)
        ZPGlassType.ADAPTER.encodeWithTag(writer, 2, value.glass)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ZPVisualEffect) {
        // ReverseProtoWriter fills its buffer from the end, so unknown bytes go in first and tag 1
        // last. The finished output reads tag 1, tag 2, then the unknown bytes, the same as the
        // forward encoder.
        writer.writeBytes(value.unknownFields)
        ZPGlassType.ADAPTER.encodeWithTag(writer, 2, value.glass)
        ZPBlurType.ADAPTER.encodeWithTag(writer, 1, value.blur)
      }

      override fun decode(reader: ProtoReader): ZPVisualEffect {
        var blur: ZPBlurType? = null
        var glass: ZPGlassType? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that ZPBlurType does not know is stored as a varint unknown field
            // under the same tag. blur stays null, but the number is written back on re-encode.
            1 -> try {
              blur = ZPBlurType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              glass = ZPGlassType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // If the input holds known values for both tag 1 and tag 2, both locals are set and the
        // init check rejects the message.
        return ZPVisualEffect(blur, glass, unknownFields)
      }

      // The enum fields have nothing to redact, so only the unknown bytes are dropped.
      override fun redact(value: ZPVisualEffect): ZPVisualEffect = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
