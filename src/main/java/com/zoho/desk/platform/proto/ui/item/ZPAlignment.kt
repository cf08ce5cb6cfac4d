/*
 * Lists the nine content alignments of a UI item as a proto3 enum, a three-by-three grid numbered
 * row by row from 0 to 8. ADAPTER reads and writes these numbers, uses topLeft (0) as the proto3
 * default and hands lookups to fromValue.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Alignment of the contents inside a UI item
 */
public enum class ZPAlignment(
  override val `value`: Int,
) : WireEnum {
  topLeft(0),
  topCenter(1),
  topRight(2),
  centerLeft(3),
  center(4),
  centerRight(5),
  bottomLeft(6),
  bottomCenter(7),
  bottomRight(8),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPAlignment> = object : EnumAdapter<ZPAlignment>(
        ZPAlignment::class, 
        Syntax.PROTO_3,
        topLeft
    ) {
      public override fun fromValue(`value`: Int): ZPAlignment? = ZPAlignment.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ZPAlignment? = when (value) {
      0 -> topLeft
      1 -> topCenter
      2 -> topRight
      3 -> centerLeft
      4 -> center
      5 -> centerRight
      6 -> bottomLeft
      7 -> bottomCenter
      8 -> bottomRight
      else -> null
    }
  }
}
