/*
 * Maps each of the six scopes to its proto3 wire number, 0 to 5, and back, for use by Wire's enum
 * adapter and by Java callers.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ZPScope(override val value: Int) : WireEnum {
    Method(0),
    Screen(1),
    Global(2),
    Static(3),
    Resource(4),
    Persistent(5);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPScope> = object : EnumAdapter<ZPScope>(
            ZPScope::class,
            Syntax.PROTO_3,
            Method
        ) {
            // Delegates to the companion fromValue so both paths share one mapping; Method is
            // passed above as the identity value for number 0.
            override fun fromValue(value: Int): ZPScope? = ZPScope.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ZPScope? = when (value) {
            0 -> Method
            1 -> Screen
            2 -> Global
            3 -> Static
            4 -> Resource
            5 -> Persistent
            else -> null
        }
    }
}
