/*
 * Lists the iOS interruption levels as a proto3 enum with wire numbers 0 to 3. ADAPTER turns
 * numbers into constants through fromValue, and IOS_INTERRUPTION_ACTIVE (0) is the identity value
 * that messages omit.
 */
package com.zoho.desk.platform.proto.notification

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ZPIOSNotificationInterruptionLevel(override val value: Int) : WireEnum {
    IOS_INTERRUPTION_ACTIVE(0),
    IOS_INTERRUPTION_PASSIVE(1),
    IOS_INTERRUPTION_CRITICAL(2),
    IOS_INTERRUPTION_TIME_SENSITIVE(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPIOSNotificationInterruptionLevel> = object : EnumAdapter<ZPIOSNotificationInterruptionLevel>(
            ZPIOSNotificationInterruptionLevel::class, 
            PROTO_3, 
            IOS_INTERRUPTION_ACTIVE
        ) {
            override fun fromValue(value: Int): ZPIOSNotificationInterruptionLevel? = ZPIOSNotificationInterruptionLevel.fromValue(value)
        }
        
        @JvmStatic
        fun fromValue(value: Int): ZPIOSNotificationInterruptionLevel? = when (value) {
            0 -> IOS_INTERRUPTION_ACTIVE
            1 -> IOS_INTERRUPTION_PASSIVE
            2 -> IOS_INTERRUPTION_CRITICAL
            3 -> IOS_INTERRUPTION_TIME_SENSITIVE
            else -> null
        }
    }
}
