/*
 * Names the two snack bar positions with their proto3 integer values. The EnumAdapter maps wire
 * integers back through fromValue and treats top_snack (0) as the default.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ZPSnackBarPosition(override val value: Int) : WireEnum {
    top_snack(0),
    bottom_snack(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPSnackBarPosition> = object : EnumAdapter<ZPSnackBarPosition>(
            ZPSnackBarPosition::class, Syntax.PROTO_3, top_snack
        ) {
            override fun fromValue(value: Int): ZPSnackBarPosition? = ZPSnackBarPosition.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ZPSnackBarPosition? = when (value) {
            0 -> top_snack
            1 -> bottom_snack
            else -> null
        }
    }
}
