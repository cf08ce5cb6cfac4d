/*
 * Defines nine font weights, ultraLight through black, each tied to a protobuf integer from 0 to
 * 8, and lets Wire convert between those integers and the enum when proto3 messages are read or
 * written.
 */
package com.zoho.desk.platform.proto.ui.constant

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireEnum

enum class ZPFontWeightType(override val value: Int) : WireEnum {
  ultraLight(0),
  thin(1),
  light(2),
  regular(3),
  medium(4),
  semibold(5),
  bold(6),
  heavy(7),
  black(8),
  ;

  companion object {
    /**
     * The adapter treats ultraLight, value 0, as the proto3 default and looks up every other
     * number through fromValue below.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ZPFontWeightType> = object : EnumAdapter<ZPFontWeightType>(
      ZPFontWeightType::class,
      Syntax.PROTO_3,
      ultraLight
    ) {
      override fun fromValue(value: Int): ZPFontWeightType? = ZPFontWeightType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ZPFontWeightType? = when (value) {
      0 -> ultraLight
      1 -> thin
      2 -> light
      3 -> regular
      4 -> medium
      5 -> semibold
      6 -> bold
      7 -> heavy
      8 -> black
      else -> null
    }
  }
}
