/*
 * Two constants choose between a millisecond time and an hour-and-minute time.
 */
package com.zoho.platform.data.state.property

enum class TimeType {
    TimeInMillis,
    TimeInHourAndMinutes
}
