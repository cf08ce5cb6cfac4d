/*
 * Carries a request to dismiss a SnackBar at one position, as an immutable proto3 message whose
 * only known field is the position under tag 3. The companion ADAPTER, a DismissSnackBarAdapter,
 * does the encoding and decoding and is handed to the Message base with any unknown fields so they
 * are kept. copy, equals, hashCode and toString all work over the position and those unknown
 * fields.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import proto.adapters.DismissSnackBarAdapter

/**
 * Action to dismiss SnackBar
 */
class DismissSnackBar(
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSnackBarPosition#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val position: ZPSnackBarPosition = ZPSnackBarPosition.top_snack,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DismissSnackBar, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Both parameters default to the current values, so copy(position = another entry) keeps the
   * unknown fields unchanged.
   */
  fun copy(position: ZPSnackBarPosition = this.position, unknownFields: ByteString = this.unknownFields):
      DismissSnackBar = DismissSnackBar(position, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DismissSnackBar) return false
    if (unknownFields != other.unknownFields) return false
    if (position != other.position) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Cached in the base's hashCode field once non-zero; the value is the unknown-fields hash
      // times 37 plus the position hash.
      result = result * 37 + position.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Position is always printed, even when it is the default top_snack.
    result += """position=$position"""
    return result.joinToString(prefix = "DismissSnackBar{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DismissSnackBar> = DismissSnackBarAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      DismissSnackBar::class,
      "type.googleapis.com/DismissSnackBar",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
