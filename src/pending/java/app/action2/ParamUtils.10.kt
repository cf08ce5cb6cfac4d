package app.action2

import android.util.Patterns
import app.binding.OutputSink
import app.binding.ParamBinding
import app.callbacks.MultiLambda
import app.colors.getRgba
import app.text.compose.TextHelper
import app.util3.TypedValueChecks
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.systemMethod.ThemeColorToHexString
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPThemeColor
import java.util.ArrayList
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Stateless dispatcher for system methods. Every branch reads its inputs through paramResolver, so
 * the values reaching here are already resolved and never raw bindings.
 */
object ParamUtils {

    // Runs a system method against its resolved inputs and hands each result
    // to the log callback and output applier.
    @JvmStatic
    fun execute(
        systemMethod: ZPSystemMethod,
        isDark: Boolean,
        paramResolver: TtsParamResolver,
        refSetter: TtsRefSetter,
        logCallback: SystemMethodLogCallback,
        applier: MultiLambda
    ): TypedValue? {

        // Stays null for assignVariables and printDebugMessage, and when no branch matches.
        // Callers must therefore accept a null return as well as an empty TypedValue.
        var result: TypedValue? = null

        // Only the first branch whose method field is set runs. If more than one field is set,
        // this order decides which method wins.
        when {
            systemMethod.assignVariables != null -> {
                val variableInputs = ArrayList<Pair<ParamBinding, OutputSink?>>()
                // Each assignment goes to the applier right away, in list order. refSetter then
                // gets every input/output pair in one call. An empty or absent list still calls
                // refSetter, with an empty list.
                systemMethod.assignVariables?.assignments?.forEach { instruction ->
                    val elementIn = ParamBinding("value", null, null, null)
                    val elementOut = OutputSink(instruction.variableName, null, null, null)
                    applier(
                        ZPOutput(instruction.variableName, instruction.scope),
                        paramResolver(instruction.value_),
                        elementOut
                    )
                    variableInputs.add(Pair(elementIn, elementOut))
                }
                refSetter(variableInputs)
            }

            systemMethod.isNotNull != null -> {
                // A resolved value equal to the default TypedValue() counts as null. So an empty
                // value gives false here, just as a missing one does.
                result = TypedValue(
                    boolValue = paramResolver(systemMethod.isNotNull?.input)
                        ?.takeIf { it != TypedValue() }
                        ?.let { true }
                        ?: false
                )
                logCallback(null, result)
            }

            systemMethod.isNull != null -> {
                result = TypedValue(
                    boolValue = paramResolver(systemMethod.isNull?.input)
                        ?.takeIf { it != TypedValue() }
                        ?.let { false }
                        ?: true
                )
                logCallback(null, result)
            }

            systemMethod.convertToString != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToString?.input)
                // An empty TypedValue is rejected the same way as a missing one, and the result
                // becomes an empty TypedValue.
                if (input == null || input == TypedValue()) {
                    logCallback("input can't be null", TypedValue().also { result = it })
                    isInputValid = false
                }
                if (isInputValid) {
                    val text = input!!.toText()
                    result = TypedValue(stringValue = text)
                    logCallback(null, result)
                }
            }

            systemMethod.convertToInt != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToInt?.input)
                // The input is rejected only when isEmptyValue holds and no string is present. A
                // set stringValue always gets through to parsing.
                if (TypedValueChecks.isEmptyValue(input) && !(input?.stringValue != null)) {
                    logCallback("input should be a number value or string", TypedValue().also {
                        result = it
                    })
                    isInputValid = false
                }


                if (isInputValid) {
                    // The first set field wins: int, then string, long, float, double. Strings go
                    // through Kotlin toInt, so "12" gives 12. Floating values truncate toward
                    // zero, so 3.9 gives 3 and -3.9 gives -3.
                    val data = when {
                        input?.intValue != null -> {
                            input.intValue
                        }

                        input?.stringValue != null -> {
                            input.stringValue?.toInt()
                        }

                        input?.longValue != null -> {
                            input.longValue?.toInt()
                        }

                        input?.floatValue != null -> {
                            input.floatValue?.toInt()
                        }

                        input?.doubleValue != null -> {
                            input.doubleValue?.toInt()
                        }

                        else -> {
                            null
                        }
                    }
                    result = TypedValue(intValue = data!!)
                    logCallback(null, result)
                }
            }

            systemMethod.convertToFloat != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToFloat?.input)
                if (TypedValueChecks.isEmptyValue(input) && !(input?.stringValue != null)) {
                    logCallback("input should be a number value or string", TypedValue().also {
                        result = it
                    })
                    isInputValid = false
                }


                if (isInputValid) {
                    // The same field priority as convertToInt applies. Only when none of those
                    // fields is set does the byte value's text form get parsed.
                    val data = when {
                        input?.intValue != null -> {
                            input.intValue?.toFloat()
                        }

                        input?.stringValue != null -> {
                            input.stringValue?.toFloat()
                        }

                        input?.longValue != null -> {
                            input.longValue?.toFloat()
                        }

                        input?.floatValue != null -> {
                            input.floatValue
                        }

                        input?.doubleValue != null -> {
                            input.doubleValue?.toFloat()
                        }

                        else -> {
                            input?.byteValue?.toString()?.toFloat()
                        }
                    }
                    result = TypedValue(floatValue = data!!)
                    logCallback(null, result)
                }
            }

            systemMethod.convertToBoolean != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToBoolean?.input)
                // Unlike the numeric conversions, a set boolValue also counts as valid input here.
                if (TypedValueChecks.isEmptyValue(input) && (input?.stringValue == null && input?.boolValue == null)) {
                    logCallback(
                        "input should be a boolean value or string or number value",
                        TypedValue().also { result = it })
                    isInputValid = false
                }


                if (isInputValid) {
                    // Strings are checked first and follow Kotlin toBoolean: only "true", in any
                    // letter case, gives true. For numbers only exactly 1 is true, so 2 or 0.5
                    // give false.
                    val data = when {
                        input?.stringValue != null -> {
                            input.stringValue?.toBoolean()
                        }

                        input?.byteValue != null -> {
                            input.byteValue?.toString()?.toBoolean()
                        }

                        input?.intValue != null -> {
                            input.intValue == 1
                        }

                        input?.longValue != null -> {
                            input.longValue == 1L
                        }

                        input?.floatValue != null -> {
                            input.floatValue == 1f
                        }

                        input?.doubleValue != null -> {
                            input.doubleValue == 1.0
                        }

                        // Reached only when no string or numeric field is set, so a boolean input
                        // is passed through unchanged.
                        input?.boolValue != null -> {
                            input.boolValue
                        }

                        else -> {
                            null
                        }
                    }
                    result = TypedValue(boolValue = data!!)
                    logCallback(null, result)
                }
            }

            systemMethod.convertToDouble != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToDouble?.input)
                if (TypedValueChecks.isEmptyValue(input) && !(input?.stringValue != null)) {
                    logCallback(
                        "input should be a number value or string",
                        TypedValue().also { result = it })
                    isInputValid = false
                }


                if (isInputValid) {
                    val data = when {
                        input?.intValue != null -> {
                            input.intValue?.toDouble()
                        }

                        input?.stringValue != null -> {
                            input.stringValue?.toDouble()
                        }

                        input?.longValue != null -> {
                            input.longValue?.toDouble()
                        }

                        input?.floatValue != null -> {
                            input.floatValue?.toDouble()
                        }

                        input?.doubleValue != null -> {
                            input.doubleValue
                        }

                        else -> {
                            null
                        }
                    }
                    result = TypedValue(doubleValue = data!!)
                    logCallback(null, result)
                }
            }

            systemMethod.convertToLong != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToLong?.input)
                if (TypedValueChecks.isEmptyValue(input) && !(input?.stringValue != null)) {
                    logCallback(
                        "input should be a number value or string",
                        TypedValue().also { result = it })
                    isInputValid = false
                }


                if (isInputValid) {
                    // The conversion itself is delegated to TypedValue.toLong. The field priority
                    // lives there, not here.
                    val data = when (input) {
                        null -> {
                            null
                        }

                        else -> {
                            input.toLong()
                        }
                    }
                    result = TypedValue(longValue = data!!)
                    logCallback(null, result)
                }
            }

            systemMethod.parseStringToJsonObject != null -> {
                var isInputValid = true
                val input =
                    paramResolver(systemMethod.parseStringToJsonObject?.input)?.stringValue

                if (input == null) {
                    logCallback("input should be string value", TypedValue().also { result = it })
                    isInputValid = false
                }
                if (isInputValid) {
                    try {
                        // Json.jsonObject also throws when the text parses to a non-object such as
                        // "[1]". That case lands in the catch and yields an empty TypedValue.
                        result = TextHelper.structToTypedValue(Json.parseToJsonElement(input!!).jsonObject)
                        logCallback(null, result)
                    } catch (e: Exception) {
                        result =
                            TypedValue().also { logCallback("unable to parseJsonObject, exception occured", it) }
                    }
                }
            }

            systemMethod.parseStringToJsonArray != null -> {
                var isInputValid = true
                val input =
                    paramResolver(systemMethod.parseStringToJsonArray?.input)?.stringValue

                if (input == null) {
                    logCallback("input should be string value", TypedValue().also { result = it })
                    isInputValid = false
                }
                if (isInputValid) {
                    try {
                        // jsonArray throws for valid JSON that is not an array, such as "{}". That
                        // case is handled by the same catch.
                        val jsonArray = Json.parseToJsonElement(input!!).jsonArray
                        result = TypedValue(
                            listValue = TextHelper.toListValue(jsonArray)
                        )
                        logCallback(null, result)
                    } catch (e: Exception) {
                        result =
                            TypedValue().also { logCallback("unable to parseJsonArray, exception occured", it) }

                    }
                }
            }

            systemMethod.randomNumber != null -> {
                var isInputValid = true
                val min = paramResolver(systemMethod.randomNumber?.min)
                val max = paramResolver(systemMethod.randomNumber?.max)
                // Both bounds must be present and carry an int, long or string value. Anything
                // else fails with an empty result.
                if (min != null && max != null && (min.intValue != null || min.stringValue != null || min.longValue != null) && (max.intValue != null || max.stringValue != null || max.longValue != null)) {
                    // String bounds longer than one character are rejected. Only single-character
                    // strings get through to toLong.
                    if ((min.stringValue?.length ?: 0) > 1 || (max.stringValue?.length
                            ?: 0) > 1
                    ) {
                        isInputValid = false
                        result = TypedValue()
                        logCallback("min and max values should be character", result)
                    }

                } else {
                    isInputValid = false
                    result = TypedValue()
                    logCallback(
                        "min and max values should be either int, long or string value",
                        result
                    )
                }
                if (isInputValid) {
                    // The result type follows min. An int min gives an intValue even when max is a
                    // long, and otherwise a longValue. The range is half-open: min 1 and max 5
                    // draw from 1 to 4.
                    result = when {
                        min?.intValue != null -> {

                            TypedValue(

                                intValue = (min.toLong()!! until max!!.toLong()!!).random().toInt()

                            )
                        }

                        else -> {
                            TypedValue(
                                // max is exclusive
                                longValue = (min!!.toLong()!! until max!!.toLong()!!).random()
                            )
                        }
                    }
                    logCallback(null, result)
                }

            }

            systemMethod.sleep != null -> {
                var isInputValid = true
                val sleepTime = paramResolver(systemMethod.sleep?.milliseconds)
                // The delay comes from TypedValue.toLong, so it accepts whatever that conversion
                // accepts.
                if (TypedValueChecks.isEmptyValue(sleepTime)) {
                    result = TypedValue()
                    logCallback(
                        "One or more input(s) are not number(int, long, float, double) values. ",
                        result
                    )
                    isInputValid = false
                }
                if (isInputValid) {
                    // Blocks the calling thread for the whole delay.
                    Thread.sleep(sleepTime?.toLong()!!)
                    result = TypedValue()
                    logCallback(null, result)
                }
            }

            systemMethod.generateUUID != null -> {
                // This is the only branch that sets a result without calling logCallback.
                result = TypedValue(stringValue = UUID.randomUUID().toString())
            }

            systemMethod.validateEmail != null -> {
                var isParamValid = true
                val emailInput = paramResolver(systemMethod.validateEmail?.email)

                // Only the presence of a string is checked here. An empty string still reaches the
                // pattern and simply fails to match.
                if (emailInput?.stringValue == null) {
                    isParamValid = false
                    result = TypedValue()
                    logCallback("email should be a non-null string value", result)
                }

                if (isParamValid) {
                    val isMatch =
                        Patterns.EMAIL_ADDRESS.matcher(emailInput!!.stringValue!!).matches()
                    result = TypedValue(boolValue = isMatch)
                    logCallback(null, result)
                }
            }

            systemMethod.toThemeColor != null -> {
                with(systemMethod.toThemeColor!!) {
                    val lightColorHexString = paramResolver(lightColorHexString)?.stringValue
                    val darkColorHexString = paramResolver(darkColorHexString)?.stringValue

                    if (lightColorHexString == null || darkColorHexString == null) {
                        result = TypedValue()
                        logCallback(
                            "lightColorHexString and darkColorHexString should be non-null string values",
                            result
                        )
                    } else {
                        // Both colors take the hexStringType set on the method, not one per color.
                        val lightColor = ZPColor(
                            lightColorHexString,
                            hexStringType = this.hexStringType
                        )

                        val darkColor = ZPColor(
                            darkColorHexString,
                            hexStringType = this.hexStringType
                        )
                        result = TypedValue(
                            colorValue = ZPThemeColor(
                                lightColor = lightColor,
                                darkColor = darkColor
                            )
                        )
                        logCallback(null, result)
                    }
                }
            }

            systemMethod.themeColorToHexString != null -> {
                var isParamValid = true
                val colorValue = paramResolver(systemMethod.themeColorToHexString?.color)
                val colorParam = colorValue?.colorValue
                // A default ZPThemeColor() is treated as missing, the same as null.
                if (colorParam == null || colorParam == ZPThemeColor()) {
                    isParamValid = false
                    result = TypedValue()
                    logCallback("color should be a non-null ZPThemeColor type", result)
                }
                if (isParamValid) {
                    with(systemMethod.themeColorToHexString ?: ThemeColorToHexString()) {
                        // Each side is written only when both its output target and the matching
                        // color are present. So a call may write the light value, the dark value,
                        // both or neither.
                        if (lightColorHexString != null && colorParam?.lightColor != null) {
                            // The hex string is built from the first part of getRgba, using that
                            // color's own hexStringType. If getRgba gives null, the output
                            // receives a null string.
                            val color = colorParam.lightColor?.getRgba().let { rgba ->
                                rgba?.let { colorParam.lightColor?.let { zpColor -> toHexString(it.first, zpColor.hexStringType) } }
                            }
                            applier(
                                lightColorHexString!!,
                                TypedValue(stringValue = color),
                                OutputSink(lightColorHexString!!.name, null, null, null)
                            )
                        }
                        if (darkColorHexString != null && colorParam?.darkColor != null) {
                            val color = colorParam.darkColor?.getRgba().let { rgba ->
                                rgba?.let { colorParam.darkColor?.let { zpColor -> toHexString(it.first, zpColor.hexStringType) } }
                            }
                            applier(
                                darkColorHexString!!,
                                TypedValue(stringValue = color),
                                OutputSink(darkColorHexString!!.name, null, null, null)
                            )
                        }
                        // The hex strings are delivered only through the applier. The returned
                        // result is always an empty TypedValue.
                        result = TypedValue()
                        logCallback(null, result)
                    }
                }

            }

            systemMethod.isDarkTheme != null -> {
                // The current theme flag is written to the given output. If the output has no
                // name, the sink gets an empty name.
                applier(
                    systemMethod.isDarkTheme!!,
                    TypedValue(boolValue = isDark),
                    OutputSink(systemMethod.isDarkTheme?.name ?: "", null, null, null)
                )
                result = TypedValue()
                logCallback(null, result)
            }

            systemMethod.printDebugMessage != null -> {
                // Nothing is logged here, and the result stays null.
                val debugMessageInput = paramResolver(systemMethod.printDebugMessage?.debugMessage)
                // The message is resolved and read, but not printed.
                debugMessageInput?.stringValue
            }
        }
        return result
    }
}
