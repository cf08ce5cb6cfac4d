/*
 * Maps the wire values 0 and 1 to square and round for proto3 Wire encoding, and the adapter uses
 * square as its identity value.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ZPStrokeCap(override val value: Int) : WireEnum {
    square(0),
    round(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPStrokeCap> = object : EnumAdapter<ZPStrokeCap>(
            ZPStrokeCap::class,
            Syntax.PROTO_3,
            square
        ) {
            override fun fromValue(value: Int): ZPStrokeCap? = ZPStrokeCap.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ZPStrokeCap? = when (value) {
            0 -> square
            1 -> round
            else -> null
        }
    }
}
