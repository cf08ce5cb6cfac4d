/*
 * Holds two optional ZPInputParam operands, first and second, as a proto3 message, together with
 * the Wire adapter that converts it to and from protobuf bytes. Xor is the immutable value, and
 * XorAdapter, reachable as the companion ADAPTER, sizes, encodes in either direction, decodes and
 * redacts it. Tag 1 carries first and tag 2 carries second, a null operand is not written, and
 * unrecognised tags survive a round trip in unknownFields. The operands are only carried here and
 * never combined.
 */
package com.zoho.desk.platform.proto.systemMethod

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
 * Operand order matters in equals and on the wire, so Xor(a, b) does not equal Xor(b, a) unless a
 * equals b.
 */
class Xor(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val first: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val second: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Xor, Nothing>(ADAPTER, unknownFields) {
  /**
   * This method always throws, so create instances with the constructor or with copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Xor) return false
    if (unknownFields != other.unknownFields) return false
    if (first != other.first) return false
    if (second != other.second) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and stored in the inherited hashCode field, where 0 means not yet
    // computed, so a real hash of 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (first?.hashCode() ?: 0)
      result = result * 37 + (second?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (first != null) result += """first=$first"""
    if (second != null) result += """second=$second"""
    return result.joinToString(prefix = "Xor{", separator = ", ", postfix = "}")
  }

  fun copy(
    first: ZPInputParam? = this.first,
    second: ZPInputParam? = this.second,
    unknownFields: ByteString = this.unknownFields
  ): Xor = Xor(first, second, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Xor> = XorAdapter()

    private const val serialVersionUID: Long = 0L
  }
}

private class XorAdapter : ProtoAdapter<Xor>(
  FieldEncoding.LENGTH_DELIMITED, 
  Xor::class, 
  "type.googleapis.com/Xor",
  Syntax.PROTO_3,
  null,
  "SystemMethods.proto"
) {
  override fun encodedSize(value: Xor): Int {
    var size = value.unknownFields.size
    // These sizes must match what encode writes, and a null operand contributes 0 bytes.
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.first)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.second)
    return size
  }

  override fun encode(writer: ProtoWriter, value: Xor) {
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.first)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.second)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: Xor) {
    // Writing in reverse keeps the output identical to the forward encoder, which emits tag 1,
    // then tag 2, then unknown fields.
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.second)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.first)
  }

  override fun decode(reader: ProtoReader): Xor {
    var first: ZPInputParam? = null
    var second: ZPInputParam? = null
    // Operands missing from the input decode as null, and if a tag repeats the last occurrence
    // wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> first = ZPInputParam.ADAPTER.decode(reader)
        2 -> second = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Xor(
      first = first,
      second = second,
      unknownFields = unknownFields
    )
  }

  /**
   * Both operands are redacted through ZPInputParam's adapter, and unknownFields is discarded.
   */
  override fun redact(`value`: Xor): Xor = value.copy(
    first = value.first?.let(ZPInputParam.ADAPTER::redact),
    second = value.second?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
