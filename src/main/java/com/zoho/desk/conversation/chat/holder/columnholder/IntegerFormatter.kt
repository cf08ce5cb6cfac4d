/*
 * Formats a number as a whole-number string in the default locale, rounding half to even and
 * removing commas; for example, 1234.5 gives "1234" and 2.5 gives "2".
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import java.math.RoundingMode
import java.text.NumberFormat

val IntegerFormatter: (Number) -> String = { value ->
    val floatValue = value
    val format: String = NumberFormat.getIntegerInstance().apply {
        maximumFractionDigits = 0
        roundingMode = RoundingMode.HALF_EVEN
    }.format(floatValue)
    format.replace(",", "")
}
