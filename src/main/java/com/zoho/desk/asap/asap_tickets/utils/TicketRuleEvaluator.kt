/*
 * Decides whether ticket layout rule conditions hold for the current field values and reports each
 * result as 1 or 0. evaluateRules walks every rule's field conditions in order and calls
 * evaluateCondition for each condition, passing a map of field wrappers keyed by field name.
 * evaluateCondition first normalises the field's value by type: numbers stay numeric, Date values
 * are converted from dd-MM-yyyy to yyyy-MM-dd, DateTime values become GMT ISO strings, and the
 * picklist "-None-" becomes empty. It then compares that value with each rule value and stops at
 * the first match. Text comparisons go through the static evaluateStringCondition.
 */
package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import android.text.TextUtils
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The context supplies the device's 24-hour setting and the ticket time zone used in
 * toIsoDateTime.
 */
class TicketRuleEvaluator(private val context: Context) {

    /**
     * The zone is captured once, at construction. rawOffset is its standard offset and excludes
     * daylight saving.
     */
    private val timeZone: TimeZone = TimeZone.getDefault()

    fun evaluateRules(
        layoutRulesList: ArrayList<LayoutRule>,
        propertyMap: HashMap<String, TicketFieldWrapper>
    ):HashMap<Int, ArrayList<Int>> {
        // Keys run across all rules in flattened order. For example, a rule with two field
        // conditions followed by a rule with one gives keys 0, 1 and 2.
        var key = 0
        val evaluateMap = hashMapOf<Int, ArrayList<Int>>()
        for (layoutRule in layoutRulesList) {
            layoutRule.fieldConditions?.forEach {
                val conditions = it.conditions
                // Results are stored in the same order as the conditions. A null or empty
                // condition list still stores an empty list under its key.
                val values = arrayListOf<Int>()
                conditions?.forEach { layoutRuleCond ->
                    values.add(
                        evaluateCondition(
                            layoutRuleCond.value!!,
                            layoutRuleCond.fieldName,
                            layoutRuleCond.condition, propertyMap
                        )
                    )
                }
                evaluateMap[key] = values
                key++
            }
        }
        return evaluateMap

    }

    // Returns 1 when the field's current value satisfies the condition for any of the given values, else 0.
    fun evaluateCondition(
        values: ArrayList<String>, fieldName: String,condition: String, propertyMap: HashMap<String, TicketFieldWrapper>
    ): Int {
        var isValuesMatch = 0
        var appendTime = false
        // No comparison is made, and the result is 0, when the field is absent from the map or its
        // wrapper has isChecked or isVisible set.
        val ticketFieldWrapper = propertyMap[fieldName]
        if(ticketFieldWrapper==null||ticketFieldWrapper.isChecked||
            ticketFieldWrapper.isVisible){
            return isValuesMatch
        }
        ticketFieldWrapper.field?:return isValuesMatch
        // The value is trimmed and lowercased, and null becomes "". Every later comparison
        // therefore sees a non-null value.
        var fieldValue =ticketFieldWrapper.value?.trim()?.lowercase(Locale.getDefault())?:""
        val fieldType: String? = ticketFieldWrapper.field!!.type
        var ruleType = ""
        var format = ""
        var valueType = ""
        // Phone, Number, Decimal, Percent and Currency are compared numerically. Types not listed
        // here keep ruleType "" and use text comparison.
        if ("Phone".equals(fieldType, ignoreCase = true) || "Number".equals(
                fieldType, ignoreCase = true
            ) || "Decimal".equals(fieldType, ignoreCase = true) || "Percent".equals(
                fieldType, ignoreCase = true
            ) || "Currency".equals(
                fieldType, ignoreCase = true
            )
        ) {
            ruleType = "number"
        } else if ("Date".equals(fieldType, ignoreCase = true)) {
            val timePattern = "^\\d{2}-\\d{2}-\\d{4}$"
            // For example, "05-03-2024" becomes "2024-03-05". Input in any other shape is left as
            // is and later fails to parse, which sets error.
            if (fieldValue!!.matches(timePattern.toRegex())) {
                fieldValue = toIsoDate(fieldValue)
            }
            ruleType = "dateTime"
            format = "yyyy-MM-dd"
        } else if ("DateTime".equals(fieldType, ignoreCase = true)) {
            val timePattern = "^\\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2} [a-z]{2}$"
            val is24timePattern = "^\\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2}$"
            // The value is already lowercased at this point, so the 12-hour pattern expects a
            // lowercase marker, as in "05-03-2024 02:30 pm".
            if (fieldValue!!.matches(timePattern.toRegex()) || fieldValue.matches(is24timePattern.toRegex())) {
                fieldValue = toIsoDateTime(fieldValue)
            }
            // Also keeps the end value at 211 unchanged.
            appendTime = true
            ruleType = "dateTime"
            format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        } else if ("Picklist".equals(fieldType, ignoreCase = true)) {
            // Treating "-None-" as empty lets "is empty" match an unselected picklist.
            if ("-None-".equals(fieldValue, ignoreCase = true)) {
                fieldValue = ""
            }
            ruleType = ""
        }

            // isValuesMatch is overwritten on each pass, so when nothing matches the result is
            // that of the last value tried.
            for (value in values) {
                // Date-time values keep their case so the ISO pattern still parses
                var conditionValue =
                    if (!appendTime) value.trim { it <= ' ' }.lowercase(Locale.getDefault()) else value

                if ("number".contentEquals(ruleType)) {
                    var ruleValue = 0.0
                    var givenValue = 0.0
                    var hasError = false
                    try {
                        // Both sides go through Float before Double, so they are rounded the same
                        // way. For example, "0.1" becomes 0.10000000149011612 on both sides. Any
                        // parse failure makes every numeric operator yield 0.
                        ruleValue = conditionValue.toFloat().toDouble()
                        givenValue = fieldValue?.toFloat()!!.toDouble()
                    } catch (e: Exception) {
                        hasError = true
                    }
                    when (condition) {
                        ">=" -> {
                            isValuesMatch = if (!hasError && givenValue >= ruleValue) 1 else 0
                        }
                        "<" -> {
                            isValuesMatch = if (!hasError && givenValue < ruleValue) 1 else 0
                        }
                        "<=" -> {
                            isValuesMatch = if (!hasError && givenValue <= ruleValue) 1 else 0
                        }
                        ">" -> {
                            isValuesMatch = if (!hasError && givenValue > ruleValue) 1 else 0
                        }
                        "=" -> {
                            isValuesMatch = if (!hasError && givenValue == ruleValue) 1 else 0
                        }
                        "<>" -> {
                            isValuesMatch = if (!hasError && givenValue != ruleValue) 1 else 0
                        }
                        else -> {
                            // Operators other than the six numeric ones fall back to text
                            // comparison.
                            isValuesMatch =
                                evaluateStringCondition(condition, fieldValue, conditionValue)
                        }
                    }

                } else if ("dateTime".contentEquals(ruleType)) {
                    var value2 = ""
                    if (values.size > 1) {
                        // The range end is always the second rule value, whichever value the loop
                        // is currently on.
                        value2 = values[1]
                    }
                    val endTime =
                        if (!appendTime) value2.trim { it <= ' ' }.lowercase(Locale.getDefault()) else value2
                    // The formatter uses the default zone, and 'Z' is matched as a literal. A GMT
                    // ISO string is therefore read as local time, offset from its true instant by
                    // the local offset. Subtracting rawOffset from the current time places "now"
                    // in that same frame.
                    val simpleDateFormat = SimpleDateFormat(format)
                    var fromTimeInMilliSeconds: Long = 0
                    var toTimeInMilliSeconds: Long = 0
                    var eventTimeInMilliSeconds: Long = 0
                    var error = false
                    try {
                        fromTimeInMilliSeconds = if ("\${CURRENTTIME}".equals(
                                conditionValue,
                                ignoreCase = true
                            )
                        ) {
                            // The literal token ${CURRENTTIME} stands for now minus rawOffset. An
                            // empty start value means now, unshifted.
                            Date().time - timeZone.rawOffset
                        } else if (!TextUtils.isEmpty(conditionValue)) {
                            simpleDateFormat.parse(conditionValue).time
                        } else {
                            Date().time
                        }
                        toTimeInMilliSeconds = if ("\${CURRENTTIME}".equals(
                                endTime,
                                ignoreCase = true
                            )
                        ) {
                            Date().time - timeZone.rawOffset
                        } else if (!TextUtils.isEmpty(endTime)) {
                            simpleDateFormat.parse(endTime).time
                        } else {
                            // An empty end value reuses the offset applied to the start value
                            Date().time - (if ("\${CURRENTTIME}".equals(
                                    conditionValue,
                                    ignoreCase = true
                                )
                            ) timeZone.rawOffset else 0)
                        }
                        // An empty or unconverted field value throws ParseException here, which
                        // sets error. "is empty" and "is not empty" do not consult error.
                        eventTimeInMilliSeconds = simpleDateFormat.parse(fieldValue).time
                    } catch (e: ParseException) {
                        error = true
                    }
                    when (condition) {
                        "between" -> {
                            // Both bounds are exclusive, and equal bounds never match. With from =
                            // 1000 and to = 2000, an event at 1000 gives 0 and an event at 1500
                            // gives 1.
                            isValuesMatch =
                                if (fromTimeInMilliSeconds == toTimeInMilliSeconds || error
                                    || (eventTimeInMilliSeconds <= fromTimeInMilliSeconds
                                            || eventTimeInMilliSeconds >= toTimeInMilliSeconds)
                                ) 0
                                else 1
                        }
                        "not between" -> {
                            // Matches only when the event is at or before from, or at or after to.
                            isValuesMatch =
                                if (fromTimeInMilliSeconds == toTimeInMilliSeconds || error
                                    || (eventTimeInMilliSeconds > fromTimeInMilliSeconds
                                            && eventTimeInMilliSeconds < toTimeInMilliSeconds)
                                ) 0
                                else 1
                        }
                        "is" -> {
                            // Requires exact millisecond equality with the start value.
                            isValuesMatch =
                                if (error || eventTimeInMilliSeconds != fromTimeInMilliSeconds) 0 else 1
                        }
                        "isn't" -> {
                            isValuesMatch =
                                if (error || eventTimeInMilliSeconds == fromTimeInMilliSeconds) 0 else 1
                        }
                        "is before" -> {
                            isValuesMatch =
                                if (error || eventTimeInMilliSeconds >= fromTimeInMilliSeconds) 0 else 1
                        }
                        "is after" -> {
                            isValuesMatch =
                                if (error || eventTimeInMilliSeconds <= fromTimeInMilliSeconds) 0 else 1
                        }
                        "is empty" -> {
                            isValuesMatch = if (TextUtils.isEmpty(fieldValue)) 1 else 0
                        }
                        "is not empty" -> {
                            isValuesMatch = if (TextUtils.isEmpty(fieldValue)) 0 else 1
                        }
                        "CURRENTTIME" -> isValuesMatch =
                            if (error || eventTimeInMilliSeconds != Date().time - timeZone.rawOffset) 0 else 1
                        else -> isValuesMatch = 0
                    }

                } else {
                   isValuesMatch = evaluateStringCondition(condition, fieldValue, conditionValue)
                }
                // The first matching value decides the result.
                if (isValuesMatch == 1) {
                    break
                }
            }

        return isValuesMatch
    }

    /**
     * Parses with "dd-MM-yyyy HH:mm" or "dd-MM-yyyy hh:mm a", according to the device's 24-hour
     * setting, in the zone from checkAndGetTZ. It then writes GMT ISO with a literal Z. For
     * example, "05-03-2024 14:30" in a UTC+1 zone gives "2024-03-05T13:30:00.000Z". Input that
     * cannot be parsed is returned unchanged.
     */
    fun toIsoDateTime(stringToParse: String): String {
        return try {
            val originalFormat: DateFormat =
                if (android.text.format.DateFormat.is24HourFormat(context)) SimpleDateFormat("dd-MM-yyyy HH:mm") else SimpleDateFormat("dd-MM-yyyy hh:mm a")
            originalFormat.timeZone = DeskCommonUtil.getInstance().checkAndGetTZ(context)
            val date: Date = originalFormat.parse(stringToParse)
            val targetFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            targetFormat.timeZone = TimeZone.getTimeZone("GMT")
            targetFormat.format(date)
        } catch (e: ParseException) {
            stringToParse
        }
    }

    companion object {
        @JvmStatic
        fun evaluateStringCondition(
            condition: String,
            eventStateValue: String?,
            ruleValue: String
        ): Int {
            // Comparisons are case-sensitive. The values evaluateCondition passes in are
            // lowercased, except on the DateTime path. Unknown operators yield 0.
            return when (condition) {
                "starts with" -> {
                    if (eventStateValue?.startsWith(ruleValue, ignoreCase = false) == true) 1 else 0
                }
                "ends with" -> {
                    if (eventStateValue?.endsWith(ruleValue, ignoreCase = false) == true) 1 else 0
                }
                "contains" -> {
                    if (eventStateValue?.contains(ruleValue, ignoreCase = false) == true) 1 else 0
                }
                "is" -> {
                    // A null field value never equals the non-null rule value, so the result is 0.
                    if (eventStateValue.equals(ruleValue)) 1 else 0
                }
                "isn't" -> {
                    // "isn't" and "doesn't contain" both require a non-empty field value, so an
                    // empty field never matches either of them.
                    if (!TextUtils.isEmpty(eventStateValue) && eventStateValue != ruleValue) 1 else 0
                }
                "doesn't contain" -> {
                    if (!TextUtils.isEmpty(eventStateValue) && eventStateValue?.contains(
                            ruleValue,
                            ignoreCase = false
                        ) == false) 1 else 0
                }
                "is empty" -> {
                    if (TextUtils.isEmpty(eventStateValue)) 1 else 0
                }
                "is not empty" -> {
                    if (!TextUtils.isEmpty(eventStateValue)) 1 else 0
                }
                else -> 0
            }
        }

        @JvmStatic
        fun toIsoDate(stringToParse: String): String {
            return try {
                val originalFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
                val targetFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date: Date = originalFormat.parse(stringToParse)
                targetFormat.format(date)
            } catch (e: ParseException) {
                stringToParse
            }
        }
    }

}
