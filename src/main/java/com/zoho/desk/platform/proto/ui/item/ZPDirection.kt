/*
 * Maps the slider direction enum to and from wire integers, with vertical as 0 and horizontal as
 * 1.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ZPDirection(
  override val value: Int,
) : WireEnum {
  vertical(0),

  horizontal(1),
  ;

  companion object {
    /**
     * vertical is the identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ZPDirection> = object : EnumAdapter<ZPDirection>(
      ZPDirection::class, 
      Syntax.PROTO_3, 
      vertical
    ) {
      override fun fromValue(`value`: Int): ZPDirection? = ZPDirection.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ZPDirection? = when (value) {
      0 -> vertical
      1 -> horizontal
      else -> null
    }
  }
}
