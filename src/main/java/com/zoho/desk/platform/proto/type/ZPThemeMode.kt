/*
 * Proto3 enum for the theme mode: System, Light and Dark carry the wire numbers 0, 1 and 2.
 * ADAPTER maps numbers to constants through fromValue and uses System as the default value.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ZPThemeMode(
  override val `value`: Int,
) : WireEnum {
  System(0),
  Light(1),
  Dark(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPThemeMode> = object : EnumAdapter<ZPThemeMode>(ZPThemeMode::class, PROTO_3, System) {
        override fun fromValue(value: Int): ZPThemeMode? = ZPThemeMode.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ZPThemeMode? = when (value) {
      0 -> System
      1 -> Light
      2 -> Dark
      else -> null
    }
  }
}
