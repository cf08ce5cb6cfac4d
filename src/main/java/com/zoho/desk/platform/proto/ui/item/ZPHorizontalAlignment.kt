/*
 * Maps three horizontal alignment choices to the proto3 wire numbers 0, 1 and 2. The ADAPTER
 * resolves numbers through fromValue, and start, numbered 0, is the default value given to the
 * adapter.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ZPHorizontalAlignment(
    override val `value`: Int
) : WireEnum {
    start(0),
    centerHorizontally(1),
    end(2);
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPHorizontalAlignment> =
            object : EnumAdapter<ZPHorizontalAlignment>(ZPHorizontalAlignment::class, PROTO_3, start)
            {
            override fun fromValue(`value`: Int) = ZPHorizontalAlignment.fromValue(value)
        }
        @JvmStatic
        fun fromValue(`value`: Int): ZPHorizontalAlignment? = when (value) {
            0 -> start
            1 -> centerHorizontally
            2 -> end
            else -> null
        }
    }
}
