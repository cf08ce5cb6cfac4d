/*
 * Lists the Android notification importance levels a message can carry, each tied to the integer
 * written on the wire, and supplies the adapter that maps between the two.
 */
package com.zoho.desk.platform.proto.notification

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.Int
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ZPAndroidNotificationImportance(
  override val `value`: Int,
) : WireEnum {
  ANDROID_IMPORTANCE_DEFAULT(0),
  ANDROID_IMPORTANCE_MIN(1),
  ANDROID_IMPORTANCE_LOW(2),
  ANDROID_IMPORTANCE_HIGH(3),
  ;

  public companion object {
    /**
     * ANDROID_IMPORTANCE_DEFAULT is given as the identity value, the one proto3 treats as unset
     * for fields of this type.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPAndroidNotificationImportance> = object :
        EnumAdapter<ZPAndroidNotificationImportance>(
      ZPAndroidNotificationImportance::class,
      PROTO_3,
      ZPAndroidNotificationImportance.ANDROID_IMPORTANCE_DEFAULT
    ) {
      override fun fromValue(`value`: Int): ZPAndroidNotificationImportance? =
          ZPAndroidNotificationImportance.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ZPAndroidNotificationImportance? = when (`value`) {
      0 -> ANDROID_IMPORTANCE_DEFAULT
      1 -> ANDROID_IMPORTANCE_MIN
      2 -> ANDROID_IMPORTANCE_LOW
      3 -> ANDROID_IMPORTANCE_HIGH
      else -> null
    }
  }
}
