/*
 * Pairs an optional AnimationSpec with an optional ZPInputParam value and turns both into protobuf
 * bytes and back through the companion ADAPTER. decode maps tag 1 to spec and tag 2 to value_, and
 * it keeps any other tag as unknownFields, which the encode methods write back after the known
 * fields. spec is skipped explicitly when it is null, while value_ is always handed to its
 * adapter, which writes nothing for null. equals, hashCode and redact cover both fields and the
 * unknown bytes.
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

class ValueEffect(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.AnimationSpec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val spec: AnimationSpec? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    declaredName = "value",
    schemaIndex = 1
  )
  val value_: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ValueEffect, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so use the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value; for example, copy(spec = null) keeps value_
   * and the unknown bytes.
   */
  public fun copy(
    spec: AnimationSpec? = this.spec,
    value_: ZPInputParam? = this.value_,
    unknownFields: ByteString = this.unknownFields
  ): ValueEffect = ValueEffect(spec, value_, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ValueEffect) return false
    if (unknownFields != other.unknownFields) return false
    if (spec != other.spec) return false
    if (value_ != other.value_) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field and computed as ((u * 37) + specHash) *
    // 37 + valueHash, with 0 for each null field. For example, u = 1, specHash = 2 and valueHash =
    // 3 give (37 + 2) * 37 + 3 = 1446.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (spec?.hashCode() ?: 0)
      result = result * 37 + (value_?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (spec != null) result += """spec=$spec"""
    if (value_ != null) result += """value_=$value_"""
    return result.joinToString(prefix = "ValueEffect{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ValueEffect> = object : ProtoAdapter<ValueEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      ValueEffect::class, 
      "type.googleapis.com/ValueEffect", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      public override fun encodedSize(`value`: ValueEffect): Int {
        var size = value.unknownFields.size
        if (value.spec != null) size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
        // value_ gets no null check here because encodedSizeWithTag counts 0 bytes for null, so
        // the size still matches what encode writes.
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.value_)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ValueEffect): Unit {
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ValueEffect):
          Unit {
        writer.writeBytes(value.unknownFields)
        // Fields are written in reverse tag order after the unknown bytes because the reverse
        // writer prepends, which leaves the output as spec, then value, then unknown fields.
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
      }

      public override fun decode(reader: ProtoReader): ValueEffect {
        var spec: AnimationSpec? = null
        var value_: ZPInputParam? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> spec = AnimationSpec.ADAPTER.decode(reader)
            // A repeated tag 2 keeps only the last decoded value.
            2 -> value_ = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ValueEffect(
          spec = spec,
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Both nested messages are redacted by their own adapters, null fields stay null, and the
      // unknown bytes are dropped.
      public override fun redact(`value`: ValueEffect): ValueEffect = value.copy(
        spec = value.spec?.let(AnimationSpec.ADAPTER::redact),
        value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
