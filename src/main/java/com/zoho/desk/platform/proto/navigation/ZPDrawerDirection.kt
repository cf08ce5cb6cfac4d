/*
 * ZPDrawerDirection lists the two sides a drawer can slide in from as proto3 enum values, LEFT = 0
 * and RIGHT = 1, with LEFT as the adapter's default.
 */
package com.zoho.desk.platform.proto.navigation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Direction from which the drawer slides in.
 */
enum class ZPDrawerDirection(
    override val value: Int,
) : WireEnum {
    LEFT(0),

    RIGHT(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPDrawerDirection> = object : EnumAdapter<ZPDrawerDirection>(
            ZPDrawerDirection::class,
            Syntax.PROTO_3,
            LEFT
        ) {
            override fun fromValue(value: Int): ZPDrawerDirection? = ZPDrawerDirection.fromValue(value)
        }

        /**
         * Any other number, such as 2, gives null, which makes the adapter throw
         * EnumConstantNotFoundException.
         */
        @JvmStatic
        fun fromValue(value: Int): ZPDrawerDirection? = when (value) {
            0 -> LEFT
            1 -> RIGHT
            else -> null
        }
    }
}
