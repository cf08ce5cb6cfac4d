/*
 * Maps the three baseline options to proto3 wire values 0 to 2. Its adapter uses normal as the
 * identity value and relies on fromValue to decode numbers.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ZPBaseline(
  override val `value`: Int
) : WireEnum {
  normal(0),
  superscript(1),
  subscript(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPBaseline> = object : EnumAdapter<ZPBaseline>(
        ZPBaseline::class, 
        Syntax.PROTO_3, 
        ZPBaseline.normal
    ) {
      override fun fromValue(`value`: Int): ZPBaseline? = ZPBaseline.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ZPBaseline? = when (value) {
      0 -> normal
      1 -> superscript
      2 -> subscript
      else -> null
    }
  }
}
