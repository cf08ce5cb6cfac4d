/*
 * Declares a message with no fields of its own, so each instance carries only unknownFields.
 * ZPMenuFloatingActionButtonProperty uses it as the verticalOpenType member of its oneof.
 */
package com.zoho.desk.platform.proto.ui

import proto.adapters.ZPOpenMenuTypeAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class ZPOpenMenuType(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPOpenMenuType, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun `newBuilder`(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPOpenMenuType) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the other messages, this hash is not cached. Two instances are equal and hash alike
   * exactly when their unknownFields match.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always prints ZPOpenMenuType{} and never shows unknownFields.
   */
  public override fun toString(): String = "ZPOpenMenuType{}"

  /**
   * copy can only replace the retained unknownFields.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): ZPOpenMenuType =
      ZPOpenMenuType(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPOpenMenuType> = ZPOpenMenuTypeAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        ZPOpenMenuType::class,
        "type.googleapis.com/ZPOpenMenuType",
        Syntax.PROTO_3,
        null,
        "UIBuilder.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
