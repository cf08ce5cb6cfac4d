/*
 * Holds a FormatCurrency message with two optional ZPInputParam fields, value and locale, plus
 * unknown bytes, and gives it value equality, hashing and text. Serialization goes through the
 * companion adapter, a ZPInputParamPairAdapter registered for proto3 under the FormatCurrency type
 * URL.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class FormatCurrency(
  @JvmField val `value`: ZPInputParam?,
  @JvmField val locale: ZPInputParam?,
  unknownFields: ByteString,
) : Message<FormatCurrency, Nothing>(adapter, unknownFields) {
  /**
   * Builders are not supported here: calling this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal only when their unknown bytes, value and locale all match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FormatCurrency) return false
    if (unknownFields != other.unknownFields) return false
    if (value != other.value) return false
    if (locale != other.locale) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field. It combines unknownFields, value and
   * locale with multiplier 37, with a null field counting as 0. A result that happens to be 0 is
   * never stored, so it is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (value?.hashCode() ?: 0)
      result = result * 37 + (locale?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, and value prints under the key value_. An instance with both
    // fields null prints FormatCurrency{}.
    if (value != null) result += """value_=$value"""
    if (locale != null) result += """locale=$locale"""
    return result.joinToString(prefix = "FormatCurrency{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    public val adapter: ZPInputParamPairAdapter = ZPInputParamPairAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FormatCurrency::class,
        "type.googleapis.com/FormatCurrency",
        Syntax.PROTO_3,
        null,
        "SystemMethods.proto"
      )
  }
}
