/*
 * Maps glass kinds to their proto3 wire integers, regularGlass to 0 and clearGlass to 1, with
 * regularGlass as the adapter's default value.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ZPGlassType(
    override val value: Int,
) : WireEnum {
    regularGlass(0),
    clearGlass(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPGlassType> = object : EnumAdapter<ZPGlassType>(
            ZPGlassType::class,
            Syntax.PROTO_3,
            regularGlass,
        ) {
            override fun fromValue(value: Int): ZPGlassType? =
                ZPGlassType.fromValue(
                    value,
                )
        }

        /**
         * Any integer other than 0 or 1 yields null, and the adapter override above reuses this
         * lookup.
         */
        @JvmStatic
        fun fromValue(value: Int): ZPGlassType? =
            when (value) {
                0 -> regularGlass
                1 -> clearGlass
                else -> null
            }
    }
}
