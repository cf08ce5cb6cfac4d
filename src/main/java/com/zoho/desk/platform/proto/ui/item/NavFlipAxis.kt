/*
 * Defines the two flip axes as protobuf enum values, with ADAPTER converting between wire numbers
 * and constants.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class NavFlipAxis(
  override val `value`: Int,
) : WireEnum {
  FLIP_HORIZONTAL(0),
  FLIP_VERTICAL(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NavFlipAxis> = object : EnumAdapter<NavFlipAxis>(
      NavFlipAxis::class, 
      PROTO_3, 
      NavFlipAxis.FLIP_HORIZONTAL
    ) {
      override fun fromValue(`value`: Int): NavFlipAxis? = NavFlipAxis.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): NavFlipAxis? = when (value) {
      0 -> FLIP_HORIZONTAL
      1 -> FLIP_VERTICAL
      else -> null
    }
  }
}
