/*
 * Lists the reasons a system picker can fail, each with a fixed wire number from 0 to 3, and a
 * ProtoAdapter that maps numbers through fromValue. unauthorised (0) is the proto3 default.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ZPSystemPickerError(
  override val value: Int
) : WireEnum {
  unauthorised(0),
  sourceUnavailable(1),
  failedToSaveToTempStorage(2),
  unknown(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPSystemPickerError> = object : EnumAdapter<ZPSystemPickerError>(
      ZPSystemPickerError::class,
      PROTO_3,
      unauthorised
    ) {
        override fun fromValue(value: Int): ZPSystemPickerError? = ZPSystemPickerError.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 3, so a Kotlin caller must handle an unknown reason
     * itself.
     */
    @JvmStatic
    fun fromValue(`value`: Int): ZPSystemPickerError? = when (value) {
      0 -> unauthorised
      1 -> sourceUnavailable
      2 -> failedToSaveToTempStorage
      3 -> unknown
      else -> null
    }
  }
}
