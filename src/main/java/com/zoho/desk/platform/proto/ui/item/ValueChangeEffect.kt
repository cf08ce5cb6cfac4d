/*
 * Carries an optional AnimationSpec and turns it into protobuf bytes and back through the
 * companion ADAPTER. decode reads tag 1 into spec and gathers every other tag into unknownFields.
 * Both encode methods write spec only when it is non-null and then write the gathered unknown
 * bytes, so fields this class does not model survive a decode and re-encode. equals and hashCode
 * use both spec and unknownFields, while toString shows only spec.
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

class ValueChangeEffect(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.AnimationSpec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val spec: AnimationSpec? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ValueChangeEffect, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws, so instances come only from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(spec: AnimationSpec? = this.spec, unknownFields: ByteString = this.unknownFields):
      ValueChangeEffect = ValueChangeEffect(spec, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ValueChangeEffect) return false
    // Unknown bytes are compared as well, so two effects with equal specs but different unread
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (spec != other.spec) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and zero means it has not been computed yet,
    // so a hash that works out to zero is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (spec?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (spec != null) result += """spec=$spec"""
    return result.joinToString(prefix = "ValueChangeEffect{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ValueChangeEffect> = object : ProtoAdapter<ValueChangeEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      ValueChangeEffect::class, 
      "type.googleapis.com/ValueChangeEffect", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      public override fun encodedSize(`value`: ValueChangeEffect): Int {
        var size = value.unknownFields.size
        if (value.spec != null) size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ValueChangeEffect): Unit {
        // Fields go out in tag order, with spec before the retained unknown bytes.
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ValueChangeEffect): Unit {
        // The reverse writer fills its buffer from the end, so the unknown bytes are written first
        // here and land after spec in the output, which matches the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
      }

      public override fun decode(reader: ProtoReader): ValueChangeEffect {
        var spec: AnimationSpec? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last decoded spec replaces the earlier ones.
            1 -> spec = AnimationSpec.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ValueChangeEffect(
          spec = spec,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested spec with its own adapter and drops all unknown bytes.
      public override fun redact(`value`: ValueChangeEffect): ValueChangeEffect = value.copy(
        spec = value.spec?.let(AnimationSpec.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
