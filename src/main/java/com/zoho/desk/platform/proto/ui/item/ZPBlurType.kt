/*
 * Maps the three blur levels to proto3 wire values 0 to 2. Its adapter uses severe as the identity
 * value and relies on fromValue to decode numbers.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ZPBlurType(
  override val `value`: Int
) : WireEnum {
  severe(0),
  moderate(1),
  minor(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPBlurType> = object : EnumAdapter<ZPBlurType>(
        ZPBlurType::class, 
        Syntax.PROTO_3, 
        ZPBlurType.severe
    ) {
      override fun fromValue(`value`: Int): ZPBlurType? = ZPBlurType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ZPBlurType? = when (value) {
      0 -> severe
      1 -> moderate
      2 -> minor
      else -> null
    }
  }
}
