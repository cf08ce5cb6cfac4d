package app.action2

import android.util.Base64
import app.checks.isEmptyValue
import app.encoding.decodeBase64Bytes
import app.typed.typedValueAsString
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.text.Charsets
import kotlin.text.RegexOption

// Evaluates system method calls and checks whether their inputs are valid.
object ParamUtils {

    /**
     * A null value always fails. Otherwise the value passes when stringValue, boolValue or
     * byteValue is set, or when isEmptyValue is false.
     */
    fun isValidInput(value: TypedValue?): Boolean {
        return value != null && (value.stringValue != null ||  !value.isEmptyValue ||value.boolValue != null ||  value.byteValue != null)
    }

    /**
     * Only the first non-null method field in this order is evaluated, so the branch order decides
     * which one runs if several are set. On failure, setResult receives a message and an empty
     * TypedValue, which is also returned. On success, setResult receives null and the result. If
     * no known method is set, null is returned and setResult is never called.
     */
    fun evaluate(method: ZPSystemMethod, resolver: TtsParamResolver, setResult: SystemMethodLogCallback, locale: Locale): TypedValue? {
        return when {
            method.concat != null -> {
                // A missing values list maps to an empty list, which passes the check and yields
                // an empty string.
                val concatInputs = method.concat?.values?.map(resolver) ?: emptyList()
                if (concatInputs.all { isValidInput(it) }.not()) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    // Null inputs cannot reach this point, because isValidInput rejected them;
                    // orEmpty only satisfies the nullable type.
                    concatInputs.joinToString("") { input -> input?.let { toText(it) }.orEmpty() }
                        .let { result ->
                            TypedValue(_stringValue = result).also {
                                setResult(null, it)
                            }
                        }
                }
            }

            method.trim != null -> {
                val input = resolver(method.trim?.inputString)

                val characters = method.trim?.characters ?: emptyList()
                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val inputText = input?.typedValueAsString()

                    // Each resolved character argument contributes only its first character, and
                    // arguments that give null or empty text are dropped; for example "ab" and "-"
                    // give the set {'a', '-'}. If nothing is left, the set is null and the trim
                    // falls back to whitespace.
                    val charSet = characters.takeIf { it.isNotEmpty() }
                        ?.mapNotNull { resolver(it)?.typedValueAsString()?.firstOrNull() }
                        ?.toSet().takeIf { !it.isNullOrEmpty() }

                    val result = when {
                        // Only leading and trailing characters from the set are removed; for
                        // example "--a-b--" with {'-'} gives "a-b".
                        charSet != null && inputText != null -> inputText.trim(*charSet.toCharArray())
                        charSet == null && inputText != null -> inputText.trim()
                        else -> null
                    }

                    TypedValue(_stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.trimLeft != null -> {
                val input = resolver(method.trimLeft?.inputString)

                val characters = method.trimLeft?.characters ?: emptyList()
                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val inputText = input?.typedValueAsString()

                    val charSet = characters.takeIf { it.isNotEmpty() }
                        ?.mapNotNull { resolver(it)?.typedValueAsString()?.firstOrNull() }
                        ?.toSet().takeIf { !it.isNullOrEmpty() }

                    val result = when {
                        charSet != null && inputText != null -> inputText.trimStart(*charSet.toCharArray())
                        charSet == null && inputText != null -> inputText.trimStart()
                        else -> null
                    }

                    TypedValue(_stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.trimRight != null -> {
                val input = resolver(method.trimRight?.inputString)

                val characters = method.trimRight?.characters ?: emptyList()
                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val inputText = input?.typedValueAsString()

                    val charSet = characters.takeIf { it.isNotEmpty() }
                        ?.mapNotNull { resolver(it)?.typedValueAsString()?.firstOrNull() }
                        ?.toSet().takeIf { !it.isNullOrEmpty() }

                    val result = when {
                        charSet != null && inputText != null -> inputText.trimEnd(*charSet.toCharArray())
                        charSet == null && inputText != null -> inputText.trimEnd()
                        else -> null
                    }

                    // Unlike trim and trimLeft, a null text here becomes an empty string instead
                    // of a null stringValue.
                    TypedValue(_stringValue = result.orEmpty()).also {
                        setResult(null, it)
                    }
                }
            }

            method.reverseString != null -> {
                // This branch reads its input from value_ rather than inputString.
                val input = resolver(method.reverseString?.value_)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val inputText = input?.typedValueAsString()

                    val result = when {
                        inputText != null -> {
                            val sb = StringBuilder(inputText)
                            // For example, "abc" gives "cba".
                            sb.reverse().toString()
                        }
                        else -> null
                    }

                    TypedValue(_stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.replace != null -> {
                val input = resolver(method.replace?.input)
                val targetValue = resolver(method.replace?.targetValue)
                val targetRegEx = resolver(method.replace?.targetRegEx)?.stringValue
                val replacement = resolver(method.replace?.replacement)

                // Because && binds tighter than ||, targetValue only has to be valid when no
                // targetRegEx string is given, and input and replacement must always be valid.
                if (!isValidInput(input) || !isValidInput(replacement) || !isValidInput(targetValue) && targetRegEx == null) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val result = when {
                        // A non-null targetValue wins over targetRegEx even when both are set; the
                        // replacement is literal and case-sensitive, so "a.a" with target "." and
                        // replacement "-" gives "a-a".
                        targetValue != null -> {
                                input?.typedValueAsString()?.let {
                                    it.replace(targetValue.typedValueAsString()!!, replacement!!.typedValueAsString()!!, false)
                                }
                        }
                        else -> {
                            input?.typedValueAsString()?.let {
                                // Kotlin Regex.replace treats "$" and "\" in the replacement as
                                // group references and escapes, so a replacement of "$1" inserts
                                // the first captured group rather than the text "$1".
                                targetRegEx!!.toRegex().replace(it, replacement?.typedValueAsString()!!)
                            }
                        }
                    }

                    TypedValue(_stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.substring != null -> {
                val inputString = resolver(method.substring?.inputString)
                val startIndex = resolver(method.substring?.startIndex)
                val endIndex = resolver(method.substring?.endIndex)

                if (!isValidInput(inputString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (startIndex != null && typeCode(startIndex) != 3 || (endIndex != null && typeCode(endIndex) != 3)) {
                    // type code 3 is an int value
                    TypedValue().apply {
                        setResult("startIndex and endIndex should be only int", this)
                    }
                } else {
                    val result = when {
                        // Only a stringValue is cut; other valid inputs such as numbers pass the
                        // checks but give a null result.
                        inputString?.stringValue != null -> {
                            val str = inputString.stringValue!!
                            val start = startIndex?.intValue ?: 0
                            val end = endIndex?.intValue ?: str.length
                            // Start defaults to 0 and end to the string length; "hello" with 1 and
                            // 3 gives "el". An index outside 0..length, or start greater than end,
                            // throws StringIndexOutOfBoundsException, which is not caught here.
                            str.substring(start, end)
                        }

                        else -> {
                            null
                        }
                    }

                    TypedValue(_stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.split != null -> {
                val inputString = resolver(method.split?.inputString)
                val delimiter = resolver(method.split?.delimiter)
                val ignoreCase = resolver(method.split?.ignoreCase)

                if (!isValidInput(inputString) || !isValidInput(delimiter)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    // type code 5 is a boolean value
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    // The delimiter is matched literally, and empty pieces are kept; "a,b,,c"
                    // split on "," gives ["a", "b", "", "c"], and an empty input gives [""].
                    val splitList = inputString?.typedValueAsString()!!.split(delimiter?.typedValueAsString()!!, ignoreCase = ignoreCase?.boolValue ?: false).map { TypedValue(_stringValue = it) }
                    val listValue = ListValue(_values = splitList)

                    TypedValue(_listValue = listValue).also {
                        setResult(null, it)
                    }
                }
            }

            method.padStart != null -> {
                val inputString = resolver(method.padStart?.inputString)
                val length = resolver(method.padStart?.length)
                val padString = resolver(method.padStart?.padString)

                if (!isValidInput(inputString) || !isValidInput(padString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (length == null || typeCode(length) != 3) {
                    TypedValue().apply {
                        setResult("length should be int", this)
                    }
                } else if (padString?.typedValueAsString()?.length!! > 1) {
                    TypedValue().apply {
                        setResult("padString should be a single character", this)
                    }
                } else {
                    val result = when {
                        inputString?.typedValueAsString() != null -> {
                            // The text is padded on the left up to length and is never shortened;
                            // "7" with 3 and "0" gives "007", and a length at or below the current
                            // size returns the text unchanged.
                            inputString.typedValueAsString()?.padStart(toInt(length), padString?.stringValue!!.first())

                        }
                        else -> {
                            null
                        }
                    }

                    TypedValue(_stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.padEnd != null -> {
                val inputString = resolver(method.padEnd?.inputString)
                val length = resolver(method.padEnd?.length)
                val padString = resolver(method.padEnd?.padString)

                if (!isValidInput(inputString) || !isValidInput(padString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (length == null || typeCode(length) != 3) {
                    TypedValue().apply {
                        setResult("length should be int", this)
                    }
                } else if (padString?.typedValueAsString()?.length!! > 1) {
                    TypedValue().apply {
                        setResult("padString should be a single character", this)
                    }
                } else {
                    // This pads on the right; "ab" with 4 and "*" gives "ab**".
                    val result = inputString?.typedValueAsString()!!.padEnd(length?.intValue!!, padString?.typedValueAsString()!!.first())

                    TypedValue(_stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.contains != null -> {
                val inputString = resolver(method.contains?.inputString)
                val substring = resolver(method.contains?.substring)
                val ignoreCase = resolver(method.contains?.ignoreCase)

                if (!isValidInput(inputString) || !isValidInput(substring)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    val result = when {
                        // When ignoreCase is absent, it defaults to a case-sensitive check.
                        inputString?.typedValueAsString() != null -> inputString.typedValueAsString()!!.contains(substring?.typedValueAsString()!!, ignoreCase = ignoreCase?.boolValue ?: false)
                        else -> {
                            null
                        }
                    }

                    TypedValue(_boolValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.startsWith != null -> {
                val inputString = resolver(method.startsWith?.inputString)
                val prefix = resolver(method.startsWith?.prefix)
                val ignoreCase = resolver(method.startsWith?.ignoreCase)

                if (!isValidInput(inputString) || !isValidInput(prefix)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    val result = when {
                        inputString?.typedValueAsString() != null -> inputString.typedValueAsString()!!.startsWith(prefix?.typedValueAsString()!!, ignoreCase = ignoreCase?.boolValue ?: false)
                        else -> {
                            null
                        }
                    }

                    TypedValue(_boolValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.endsWith != null -> {
                val inputString = resolver(method.endsWith?.inputString)
                val suffix = resolver(method.endsWith?.suffix)
                val ignoreCase = resolver(method.endsWith?.ignoreCase)

                if (!isValidInput(inputString) || !isValidInput(suffix)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    val result = when {
                        inputString?.typedValueAsString() != null -> inputString.typedValueAsString()!!.endsWith(suffix?.typedValueAsString()!!, ignoreCase = ignoreCase?.boolValue ?: false)
                        else -> {
                            null
                        }
                    }

                    TypedValue(_boolValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.length != null -> {
                val input = resolver(method.length?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    // The length counts UTF-16 code units, so an emoji outside the basic plane
                    // counts as 2.
                    val result = input?.typedValueAsString()!!.length

                    TypedValue(_intValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.base64Encode != null -> {
                val input = resolver(method.base64Encode?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    // The text is encoded as UTF-8 bytes, and NO_WRAP keeps the output on one
                    // line; for example "hi" gives "aGk=".
                    val result = Base64.encodeToString(input?.typedValueAsString()!!.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

                    TypedValue(_stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.decodeBase64 != null -> {
                val input = resolver(method.decodeBase64?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    // The decoded bytes are stored as byteValue and are not converted back to a
                    // string.
                    val result = decodeBase64Bytes(input?.typedValueAsString()!!)

                    TypedValue(_byteValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.isPalindrome != null -> {
                val input = resolver(method.isPalindrome?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val inputText = input?.typedValueAsString()!!
                    // StringBuilder.reverse keeps surrogate pairs in order, so characters outside
                    // the basic plane survive the reversal.
                    val reversed = StringBuilder(inputText).reverse().toString()
                    // The comparison is exact, so case and spaces count; "abba" is true and "Abba"
                    // is false.
                    val result = (inputText == reversed)

                    TypedValue(_boolValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.toLowercase != null -> {
                val input = resolver(method.toLowercase?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val result = when {
                        input?.typedValueAsString() != null -> {
                            // Kotlin's lowercase() uses the invariant root locale, not the locale
                            // passed to evaluate, so results do not change with the device
                            // language.
                            input.typedValueAsString()?.lowercase()
                        }
                        else -> {
                            null
                        }
                    }

                    TypedValue(_stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.toUpperCase != null -> {
                val input = resolver(method.toUpperCase?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val result = when {
                        input?.typedValueAsString() != null -> {
                            // uppercase() also uses the root locale and may lengthen the text; for
                            // example "ß" becomes "SS".
                            input.typedValueAsString()?.uppercase()
                        }
                        else -> {
                            null
                        }
                    }

                    TypedValue(_stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.findRegExMatches != null -> {
                val inputString = resolver(method.findRegExMatches?.inputString)
                val regEx = resolver(method.findRegExMatches?.regEx)
                val ignoreCase = resolver(method.findRegExMatches?.ignoreCase)

                if (!isValidInput(inputString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (regEx?.stringValue == null) {
                    TypedValue().apply {
                        setResult("regEx should be only string.", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    // The pattern is compiled on every call, and an invalid pattern throws
                    // PatternSyntaxException, which is not caught in this branch.
                    val regex = if (ignoreCase?.boolValue == true) regEx.stringValue!!.toRegex(RegexOption.IGNORE_CASE) else regEx.stringValue!!.toRegex()
                    // findAll returns non-overlapping whole matches only, with capture groups
                    // dropped; for example "a1b22" with "\d+" gives ["1", "22"].
                    val result = regex.findAll(inputString?.let { toText(it) }!!).map { TypedValue(_stringValue = it.value) }.toList()

                    TypedValue(_listValue = ListValue(_values = result)).also {
                        setResult(null, it)
                    }
                }
            }

            method.matchesRegEx != null -> {
                val inputString = resolver(method.matchesRegEx?.inputString)
                val regEx = resolver(method.matchesRegEx?.regEx)
                val ignoreCase = resolver(method.matchesRegEx?.ignoreCase)

                if (!isValidInput(inputString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (regEx?.stringValue == null) {
                    TypedValue().apply {
                        setResult("regEx should be only string.", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    val regex = if (ignoreCase?.boolValue == true) regEx.stringValue!!.toRegex(RegexOption.IGNORE_CASE) else regEx.stringValue!!.toRegex()
                    // containsMatchIn is true when any part of the text matches, so "abc" with
                    // pattern "b" is true; a whole-string check needs "^" and "$" in the pattern.
                    val result = regex.containsMatchIn(inputString?.let { toText(it) }!!)

                    TypedValue(_boolValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.interpolateString != null -> {
                val inputString = resolver(method.interpolateString?.inputString)
                // Arguments are resolved before the template is validated, so they are resolved
                // even when the input is later rejected.
                val arguments = mapArguments(method.interpolateString?.arguments ?: emptyList(), resolver)

                if (!isValidInput(inputString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val template = inputString?.let { toText(it) }!!
                    // LinkedHashMap keeps the arguments in their resolved order, and arguments
                    // without a value are kept with a null text.
                    val textArguments = LinkedHashMap<Any?, String?>()
                    for (entry in arguments.entries) {
                        println(entry.value?.let { toText(it) })
                        textArguments[entry.key] = entry.value?.let { toText(it) }
                    }
                    val result = fillTemplate(template, textArguments)

                    TypedValue(_stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.formatString != null -> {
                val format = resolver(method.formatString?.inputString)

                when {
                    // Only a stringValue is accepted as the format, so numbers or booleans are
                    // rejected here even though isValidInput would accept them.
                    format?.stringValue == null -> {
                        TypedValue().apply {
                            setResult("format should be a non-null string", this)
                        }
                    }
                    else -> {
                        // A null values list leads to formatting with no arguments, which works
                        // for formats that have no specifiers.
                        val values = method.formatString?.values?.map(resolver)?.map { unwrap(it) } ?: emptyList()
                        try {
                            // The supplied locale controls separators: "%.2f" with 3.14159 gives
                            // "3.14" in Locale.US and "3,14" in Locale.GERMANY. A format that does
                            // not match the arguments throws and is reported by the catch below.
                            val formatted = String.format(locale, format.stringValue!!, *values.toTypedArray())
                            TypedValue(_stringValue = formatted).also {
                                setResult(null, it)
                            }
                        } catch (e: Exception) {
                            TypedValue().apply {
                                setResult("Error formatting string: ${e.message}", this)
                            }
                        }
                    }
                }
            }

            else -> null
        }
    }
}
