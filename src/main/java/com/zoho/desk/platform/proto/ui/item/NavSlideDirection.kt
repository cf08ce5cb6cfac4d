/*
 * Defines the four directions a navigation slide can start from as protobuf enum constants
 * numbered 0 to 3, plus the adapter that maps wire numbers to constants. FROM_START, number 0, is
 * the adapter's identity value.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class NavSlideDirection(
  override val `value`: Int,
) : WireEnum {
  FROM_START(0),
  FROM_END(1),
  FROM_TOP(2),
  FROM_BOTTOM(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NavSlideDirection> = object :
        EnumAdapter<NavSlideDirection>(
      NavSlideDirection::class,
      Syntax.PROTO_3,
      FROM_START
    ) {
      /**
       * @return null if [value] is not a valid `tag`.
       */
      override fun fromValue(`value`: Int): NavSlideDirection? = NavSlideDirection.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): NavSlideDirection? = when (value) {
      0 -> FROM_START
      1 -> FROM_END
      2 -> FROM_TOP
      3 -> FROM_BOTTOM
      else -> null
    }
  }
}
