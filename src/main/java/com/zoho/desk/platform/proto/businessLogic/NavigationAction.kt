/*
 * Models a proto3 oneof named action: a message carries a ZPNavigation under tag 1, a ZPBackAction
 * under tag 2, or neither. The constructor enforces this choice, so every path that builds an
 * instance, including decoding through NavigationActionAdapter and copy, is held to it. equals,
 * hashCode and toString each take both fields and the unknown bytes into account.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import proto.adapters.NavigationActionAdapter
import okio.ByteString
import com.squareup.wire.internal.countNonNull

public class NavigationAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPNavigation#ADAPTER",
    oneofName = "action",
    schemaIndex = 0,
  )
  public val navigate: ZPNavigation? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPBackAction#ADAPTER",
    oneofName = "action",
    schemaIndex = 1,
  )
  public val back: ZPBackAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavigationAction, Nothing>(ADAPTER, unknownFields) {
  init {
    // Leaving both fields null is allowed. Setting both makes require throw
    // IllegalArgumentException.
    require(countNonNull(navigate, back) <= 1) {
      "At most one of navigate, back may be non-null"
    }
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavigationAction) return false
    if (unknownFields != other.unknownFields) return false
    if (navigate != other.navigate) return false
    if (back != other.back) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // In Kotlin, hashCode on a null value gives 0, so an unset branch adds nothing beyond the
      // multiply by 37.
      result = result * 37 + navigate.hashCode()
      result = result * 37 + back.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (navigate != null) result += """navigate=$navigate"""
    if (back != null) result += """back=$back"""
    // An instance with neither branch set prints as NavigationAction{}.
    return result.joinToString(prefix = "NavigationAction{", separator = ", ", postfix = "}")
  }

  /**
   * This runs the constructor, so copy(navigate = x) on an instance that has back set will throw.
   * Clear the other branch in the same call, as in copy(navigate = x, back = null).
   */
  public fun copy(
    navigate: ZPNavigation? = this.navigate,
    back: ZPBackAction? = this.back,
    unknownFields: ByteString = this.unknownFields,
  ): NavigationAction = NavigationAction(navigate, back, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NavigationAction> = NavigationActionAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      NavigationAction::class,
      "type.googleapis.com/NavigationAction",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
