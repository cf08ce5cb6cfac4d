/*
 * Wraps the single angle operand of a cosine system method, a ZPInputParam, in an immutable proto3
 * message whose encoding and decoding go through ADAPTER. equals, hashCode and copy all carry
 * unknownFields along with angle, so retained unknown bytes count toward equality and pass into
 * copies.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.CosineAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * angle defaults to null and is left out of the encoding when null.
 */
class Cosine(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val angle: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Cosine, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Cosine) return false
    // Retained unknown bytes are compared before angle, so differing unknown data alone makes two
    // instances unequal.
    if (unknownFields != other.unknownFields) return false
    if (angle != other.angle) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With angle null, the result is the unknownFields hash times 37 plus 0. That value is
      // cached unless it is 0.
      result = result * 37 + angle.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
	  val result = ArrayList<String>()
    // A null angle is omitted, giving Cosine{}.
    if (angle != null) result += """angle=$angle"""
    return result.joinToString(prefix = "Cosine{", separator = ", ", postfix = "}")
  }

  /**
   * Omitting both arguments produces an equal but separate instance.
   */
  fun copy(angle: ZPInputParam? = this.angle, unknownFields: ByteString = this.unknownFields):
      Cosine = Cosine(angle, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Cosine> = CosineAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Cosine::class,
      "type.googleapis.com/Cosine",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
