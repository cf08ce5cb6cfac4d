/*
 * Represents a message with no declared fields, so its equality and hash depend only on its
 * unknown bytes. Its ADAPTER is an EmptyMessageAdapter registered under the
 * ZPBottomFABIntersectionType.ZPSpaced type URL.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString

class Spaced(
  unknownFields: ByteString,
) : Message<Spaced, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Spaced) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike FormatCurrency, the hash is not cached; it is recomputed from unknownFields on every
   * call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Returns the same fixed text whatever the unknown bytes hold.
   */
  override fun toString(): String = "ZPSpaced{}"

  companion object {
    @JvmField
    public val ADAPTER: EmptyMessageAdapter = EmptyMessageAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Spaced::class,
      "type.googleapis.com/ZPBottomFABIntersectionType.ZPSpaced",
      Syntax.PROTO_3,
      null,
      "UIBuilder.proto"
    )
  }
}
