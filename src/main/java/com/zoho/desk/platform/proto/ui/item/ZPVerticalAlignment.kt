package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Aligns composable children vertically.
 *
 * @param top - Aligns items to the top of the container.
 * @param centerVertically - Centers items vertically within the container.
 * @param bottom - Aligns items to the bottom of the container.
 */
enum class ZPVerticalAlignment(override val `value`: Int) : WireEnum {
  /**
   * top is number 0, the proto3 default. The adapter uses it as the identity value, so it is
   * omitted on the wire.
   */
  top(0),
  centerVertically(1),
  bottom(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPVerticalAlignment> = object : EnumAdapter<ZPVerticalAlignment>(
      ZPVerticalAlignment::class, 
      Syntax.PROTO_3, 
      ZPVerticalAlignment.top
    ) {
      override fun fromValue(`value`: Int): ZPVerticalAlignment? = ZPVerticalAlignment.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ZPVerticalAlignment? = when (value) {
      0 -> top
      1 -> centerVertically
      2 -> bottom
      else -> null
    }
  }
}
