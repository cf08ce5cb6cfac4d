/*
 * Defines a message value that carries a list of ZPInputParam numbers plus unknown fields. It
 * provides value equality, a cached hash and a readable string form. Its companion exposes an
 * InputParamListAdapter configured for a length-delimited proto3 type.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf

class MeanAdapter(
  numbers: List<ZPInputParam>,
  unknownFields: ByteString,
) : Message<MeanAdapter, Nothing>(ADAPTER, unknownFields) {
  public val numbers: List<ZPInputParam> = immutableCopyOf("numbers", numbers)

  /**
   * Always throws, so this type offers no builder and values must be created through the
   * constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MeanAdapter) return false
    // Unknown fields count toward equality, so two values with the same numbers but different
    // extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (numbers != other.numbers) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored value of zero means the hash has not been computed yet. A hash that itself comes
    // out as zero is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + numbers.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as Mean{}.
    if (numbers.isNotEmpty()) result += """numbers=$numbers"""
    return result.joinToString(prefix = "Mean{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: InputParamListAdapter = InputParamListAdapter(
      fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
      type = MeanAdapter::class,
      typeUrl = "type.googleapis.com/Mean",
      syntax = Syntax.PROTO_3,
      identity = null,
      sourceFile = "SystemMethods.proto"
    )

  }
}
