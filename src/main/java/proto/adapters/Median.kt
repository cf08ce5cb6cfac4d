/*
 * Wraps a repeated list of doubles in an immutable Wire proto3 message, and its static ADAPTER
 * handles serialization. Its equals, hashCode and toString read the stored list and the
 * unknown-field bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf

class Median (
  numbers: ArrayList<Double>,
  unknownFields: ByteString,
) : Message<Median, Nothing>(ADAPTER, unknownFields) {
  @JvmField
  val numbers: List<Double> = immutableCopyOf("numbers", numbers)

  companion object {
    @JvmField
    val ADAPTER: MedianAdapter = MedianAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Median::class,
      "type.googleapis.com/Median",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )
  }

  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Median) return false
    if (unknownFields != other.unknownFields) return false
    if (numbers != other.numbers) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + numbers.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted, so a Median with no numbers prints as Median{}.
    if (numbers.isNotEmpty()) result += """numbers=$numbers"""
    return result.joinToString(prefix = "Median{", separator = ", ", postfix = "}")
  }
}
