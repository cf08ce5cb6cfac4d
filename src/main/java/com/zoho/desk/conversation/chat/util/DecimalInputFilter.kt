/*
 * InputFilter that accepts an edit only if the whole resulting text still matches a signed decimal
 * with a limited number of fractional digits.
 */
package com.zoho.desk.conversation.chat.util

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class DecimalInputFilter(digitsAfterZero: Int?) : InputFilter {
    val mPattern: Pattern =
        Pattern.compile("-?[0-9]{0,100}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val appendedStr = source.subSequence(start, end).toString()
        val newVal = dest.subSequence(0, dstart).toString() + appendedStr + dest.subSequence(
            dend,
            dest.length
        ).toString()
        val matcher = mPattern.matcher(newVal)


        // Null keeps the edit. With digitsAfterZero 2, typing a digit after "12.34" fails the
        // match and returns "", dropping it; a rejected deletion (empty source) returns the
        // replaced span, so the text stays.
        return if (matcher.matches()) {
            null
        } else {
            if (TextUtils.isEmpty(source)) {
                dest.subSequence(dstart, dend)
            } else {
                ""
            }
        }
    }
}
