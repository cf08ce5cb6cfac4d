package app.action

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.action2.ParamUtils
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.type.TypedValue
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

// This file shows part of the class ActionExecutor. This part holds the
// system method executor, which picks the system method's name and runs it.
// Used here, declared elsewhere in the class:
//   fun setValue(map: Map<String, Any?>, output: ZPOutput?, value: TypedValue?, outputV2: OutputV2?)
//   fun setLocale(locale: String?): String?
class ActionExecutor(
    val actionContext: MethodEngine,
    val actionParams: HashMap<String, Any?>,
    val parentFlowId: Long?,
) {

    fun executeSystemMethod(method: ZPSystemMethod, result: HashMap<String, Any?>, callerFlowId: Long?, executionIndex: Long?): TypedValue? {
        val setValueRef = ::setValue
        // Read once per call and passed only to the utility executor.
        val isDevModel = actionContext.platformContext.platform().shadowProperties.isDevModel.value
        val platformContext = actionContext.platformContext
        // Used only by the file and network branches, but it is fetched for every call.
        val context = platformContext.requireContext()
        val currentAppId = platformContext.platform().app.appId
        val applyLocale = ::setLocale
        // Resolves a parameter of the system method against the current params
        val resolve = { param: Any? -> actionContext.resolve(param, result) }
        val getLocale = { actionContext.getLocale() }
        // Evaluated when each string or date executor is invoked, not when this lambda is built.
        val currentLocale: () -> Locale = { actionContext.currentLocale() }

        // Name of the system method, used when logging its execution
        var cachedMethodName: String? = when {
            method.add != null -> "add"
            method.subtract != null -> "subtract"
            method.multiply != null -> "multiply"
            method.divide != null -> "divide"
            method.modulo != null -> "modulo"
            method.power != null -> "power"
            method.squareRoot != null -> "squareRoot"
            method.logarithm != null -> "logarithm"
            method.absoluteValue != null -> "absoluteValue"
            method.round != null -> "round"
            method.ceiling != null -> "ceiling"
            method.floor != null -> "floor"
            method.max != null -> "max"
            method.min != null -> "min"
            method.sine != null -> "sine"
            method.cosine != null -> "cosine"
            method.logBase10 != null -> "logBase10"
            method.concat != null -> "concat"
            method.trim != null -> "trim"
            method.trimLeft != null -> "trimLeft"
            method.trimRight != null -> "trimRight"
            method.reverseString != null -> "reverseString"
            method.replace != null -> "replace"
            method.substring != null -> "substring"
            method.split != null -> "split"
            method.padStart != null -> "padStart"
            method.padEnd != null -> "padEnd"
            method.contains != null -> "contains"
            method.startsWith != null -> "startsWith"
            method.endsWith != null -> "endsWith"
            method.length != null -> "length"
            method.base64Encode != null -> "base64Encode"
            method.decodeBase64 != null -> "decodeBase64"
            method.isPalindrome != null -> "isPalindrome"
            method.toLowercase != null -> "toLowercase"
            method.toUpperCase != null -> "toUpperCase"
            method.matchesRegEx != null -> "matchesRegEx"
            method.formatString != null -> "formatString"
            method.and != null -> "and"
            method.or != null -> "or"
            method.not != null -> "not"
            method.xor != null -> "xor"
            method.isTrue != null -> "isTrue"
            method.toggleBoolean != null -> "toggleBoolean"
            method.isEqual != null -> "isEqual"
            method.isGreater != null -> "isGreater"
            method.isLess != null -> "isLess"
            method.isGreaterOrEqual != null -> "isGreaterOrEqual"
            method.isLessOrEqual != null -> "isLessOrEqual"
            method.between != null -> "between"
            method.loop != null -> "loop"
            method.addToList != null -> "addToList"
            method.removeFromList != null -> "removeFromList"
            method.removeFromListByIndex != null -> "removeFromListByIndex"
            method.getFromList != null -> "getFromList"
            method.listSize != null -> "listSize"
            method.clearList != null -> "clearList"
            method.reverseList != null -> "reverseList"
            method.shuffleList != null -> "shuffleList"
            method.containsInList != null -> "containsInList"
            method.mergeLists != null -> "mergeLists"
            method.splitList != null -> "splitList"
            method.mapList != null -> "mapList"
            method.sortListAscending != null -> "sortListAscending"
            method.sortListDescending != null -> "sortListDescending"
            method.findInList != null -> "findInList"
            method.filterInList != null -> "filterInList"
            method.subList != null -> "subList"
            method.joinToString != null -> "joinToString"
            method.addToJsonObject != null -> "addToJsonObject"
            method.removeFromJsonObject != null -> "removeFromJsonObject"
            method.getFromJsonObject != null -> "getFromJsonObject"
            method.jsonObjectSize != null -> "jsonObjectSize"
            method.clearJsonObject != null -> "clearJsonObject"
            method.containsKey != null -> "containsKey"
            method.containsValue != null -> "containsValue"
            method.mergeJsonObjects != null -> "mergeJsonObjects"
            method.assignVariables != null -> "assignVariables"
            method.isNotNull != null -> "isNotNull"
            method.convertToString != null -> "convertToString"
            method.convertToInt != null -> "convertToInt"
            method.convertToFloat != null -> "convertToFloat"
            method.convertToBoolean != null -> "convertToBoolean"
            method.randomNumber != null -> "randomNumber"
            method.generateUUID != null -> "generateUUID"
            method.validateEmail != null -> "validateEmail"
            method.flattenList != null -> "flattenList"
            method.getNestedValue != null -> "getNestedValue"
            method.updateNestedValue != null -> "updateNestedValue"
            method.getCurrentTimestamp != null -> "getCurrentTimestamp"
            method.convertDateTimeIsoStringToMilliseconds != null -> "convertDateTimeIsoStringToMilliseconds"
            method.getKeysFromJsonObject != null -> "getKeysFromJsonObject"
            method.parseStringToJsonObject != null -> "parseStringToJsonObject"
            method.parseStringToJsonArray != null -> "parseStringToJsonArray"
            method.getFirstDateOfWeek != null -> "getFirstDateOfWeek"
            method.getLastDateOfWeek != null -> "getLastDateOfWeek"
            method.getFirstDateOfMonth != null -> "getFirstDateOfMonth"
            method.getLastDateOfMonth != null -> "getLastDateOfMonth"
            method.getMimeTypeFromFile != null -> "getMimeTypeFromFile"
            method.getMimeTypeFromExtension != null -> "getMimeTypeFromExtension"
            method.getDayOfWeek != null -> "getDayOfWeek"
            method.getFileSize != null -> "getFileSize"
            method.setLocale != null -> "setLocale"
            method.getLocale != null -> "getLocale"
            else -> ""
        }

        // Execution tracking variables
        val params = ArrayList<Pair<String?, Any?>>()
        // result_ and error_ are captured by reference in the logging lambda. Values written later
        // through the list and utility callbacks show up in every log call made after that write.
        var result_: Any? = null
        // Only the utility executor sets this, through its error callback. Every other branch logs
        // it as null.
        var error_: Any? = null

        // Log execution callback
        val logMethodExecution: (Any?, TypedValue?) -> Unit = { extra, resultValue ->
            ParamUtils.logExecution(
                parentFlowId, callerFlowId, executionIndex, cachedMethodName, params, method,
                error_, result_, extra, resultValue
            )
        }
        // Stays null only if the chosen executor returns null.
        var value: TypedValue? = null

        // Only the first group with a non-null field runs. Each group must list every field its
        // executor handles, or that method falls through to the exception at the end.
        when {
            method.add != null || method.subtract != null || method.multiply != null || method.divide != null
                    || method.modulo != null || method.power != null || method.squareRoot != null || method.logarithm != null
                    || method.absoluteValue != null || method.round != null || method.ceiling != null || method.floor != null || method.max != null
                    || method.min!= null || method.sine != null || method.cosine != null || method.logBase10 != null -> {

                // Math methods only get the resolver and logger. Any result_ or error_ they
                // produce is not fed back into the logging state.
                value = ParamUtils.executeMath(method, { param ->
                    ParamUtils.resolveParam(resolve, params, param)
                }, logMethodExecution)
            }

            // Includes findRegExMatches and interpolateString, which have no entry in the name
            // list above.
            method.concat != null || method.trim != null || method.trimLeft != null || method.trimRight != null
            || method.reverseString != null || method.replace != null || method.substring != null
            || method.split != null || method.padStart != null || method.padEnd != null || method.contains != null
            || method.startsWith != null || method.endsWith != null || method.length != null
            || method.base64Encode != null || method.decodeBase64 != null || method.isPalindrome != null || method.toLowercase != null ||
                    method.toUpperCase != null || method.findRegExMatches != null ||
                    method.matchesRegEx != null || method.formatString != null || method.interpolateString != null -> {
                value = ParamUtils.executeString(
                    method,
                    { param ->
                        ParamUtils.resolveParam(resolve, params, param)
                    },
                    logMethodExecution,
                    currentLocale()
                )
            }

            // Includes isNotEqual, which has no entry in the name list above.
            method.and != null || method.or != null || method.not != null || method.xor != null || method.isTrue != null || method.toggleBoolean != null
                    || method.isEqual != null || method.isNotEqual!= null || method.isGreater != null || method.isLess != null
                    || method.isGreaterOrEqual != null || method.isLessOrEqual != null || method.between != null  -> {
                value = ParamUtils.executeBoolean(method, { param ->
                    ParamUtils.resolveParam(resolve, params, param)
                }, logMethodExecution)
            }

            method.loop != null || method.addToList != null || method.addAllToList != null || method.removeFromList != null || method.removeFromListByIndex != null ||
                    method.getFromList != null || method.listSize != null || method.clearList != null || method.reverseList != null ||
                    method.shuffleList != null || method.containsInList != null || method.mergeLists != null || method.splitList != null ||
                    method.mapList != null || method.sortListAscending != null || method.sortListDescending != null ||
                    method.findInList != null || method.filterInList != null || method.subList != null || method.joinToString != null ||
                    method.isEmpty != null || method.isNotEmpty != null || method.notContainsInList != null ||
                    method.flattenList != null || method.getNestedValue != null || method.updateNestedValue != null || method.getFirstIndex != null || method.getLastIndex != null -> {
                // Besides the resolver, the list executor gets this executor, the result map and
                // callerFlowId. It can also overwrite result_ and cachedMethodName through the two
                // callbacks, so later log calls report what it set.
                value = ParamUtils.executeList(
                    method,
                    this,
                    {
                        // Stores the list method's own result for logging. This is separate from
                        // the TypedValue returned below.
                        returnValue ->
                        result_ = returnValue
                    },
                    {
                        // Lets list methods such as loop log under a name chosen at run time
                        // rather than the one picked above.
                        methodName ->
                        cachedMethodName = methodName
                    },
                    params,
                    result,
                    { param ->
                        ParamUtils.resolveParam(resolve, params, param)
                    },
                    logMethodExecution,
                    callerFlowId
                )
            }

            method.addToJsonObject != null || method.removeFromJsonObject != null || method.getFromJsonObject != null ||
                    method.jsonObjectSize != null || method.clearJsonObject != null || method.containsKey != null ||
                    method.containsValue != null || method.mergeJsonObjects != null || method.getKeysFromJsonObject != null || method.getValuesFromJsonObject != null-> {

                // Includes getValuesFromJsonObject, which has no entry in the name list above.
                value = ParamUtils.executeJson(method, { param ->
                    ParamUtils.resolveParam(resolve, params, param)
                }, logMethodExecution)
            }

            method.assignVariables != null || method.isNotNull != null || method.isNull != null || method.convertToString != null ||
                    method.convertToInt != null || method.convertToFloat != null || method.convertToBoolean != null ||
                    method.convertToDouble != null || method.convertToLong != null || method.parseStringToJsonObject != null || method.parseStringToJsonArray != null
                    || method.randomNumber != null || method.sleep != null || method.generateUUID != null || method.validateEmail != null ||
                    method.toThemeColor != null || method.themeColorToHexString != null || method.printDebugMessage != null || method.isDarkTheme!= null -> {
                // Only this executor gets isDevModel and a way to write outputs into result
                // directly. Those writes happen before the returnValue write at the end.
                value = ParamUtils.executeUtility(
                    method,
                    isDevModel,
                    { param ->
                        ParamUtils.resolveParam(resolve, params, param)
                    },
                    { output ->
                        error_ = output
                    },
                    logMethodExecution,
                    {
                        // Writes go to the same result map that returnValue is written into at the
                        // end, so a clash on the same output is won by that final write.
                        output, outputValue ->
                        setValueRef(
                            result, output, outputValue, null
                        )
                    },
                )
            }

            method.getCurrentTimestamp != null || method.convertDateTimeIsoStringToMilliseconds != null || method.getDate != null || method.getMonth != null ||
                    method.getYear != null || method.addDays != null || method.formatDate != null || method.getFirstDateOfWeek != null ||
                    method.getLastDateOfWeek != null || method.getFirstDateOfMonth != null || method.getLastDateOfMonth != null ||
                    method.getDayOfWeek != null -> {
                // Date methods get the locale current at this call, like the string group. Date
                // formatting can therefore change after setLocale runs.
                value = ParamUtils.executeDate(
                    method,
                    { param ->
                        ParamUtils.resolveParam(resolve, params, param)
                    },
                    logMethodExecution,
                    currentLocale()
                )
            }

            method.readFile != null || method.writeToFile != null || method.checkFileExists != null || method.deleteFile != null ||
                    method.clearFileStorage != null || method.getFileName != null || method.getFilePath != null ||
                    method.getFileData != null || method.readDocumentAsText != null ||
                    method.getMimeTypeFromFile != null || method.getMimeTypeFromExtension != null || method.getFileSize != null -> {
                // File methods get the Android context and the current app id alongside the
                // resolver.
                value = ParamUtils.executeFile(
                    method,
                    context,
                    currentAppId,
                    { param ->
                        ParamUtils.resolveParam(resolve, params, param)
                    },
                    logMethodExecution
                )
            }

            // Connected means the active network has a Wi-Fi, cellular or Ethernet transport.
            // Other transports, or no active network, give false. Reachability is not tested.
            method.isConnectedToNetwork != null -> {
                if (method.isConnectedToNetwork != null) {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    // "== true" turns a missing ConnectivityManager (null) into false.
                    val isConnected = cm?.let {
                        val activeNetwork: Network? = it.activeNetwork
                        // If no network is active, the result is false without reading its
                        // capabilities.
                        if (activeNetwork != null) {
                            val capabilities = it.getNetworkCapabilities(activeNetwork)
                            capabilities != null && (
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                    )
                        } else false
                    } == true
                    value = TypedValue(boolValue = isConnected)
                    // This branch logs here and is logged again after the when, so it produces two
                    // log entries.
                    logMethodExecution(null, value)
                } else {
                    value = null
                }
            }

            method.setLocale != null || method.getLocale != null -> {
                val setLocaleMethod = method.setLocale
                // If both setLocale and getLocale are set, setLocale wins.
                val localeValue = when {
                    setLocaleMethod != null -> {
                        val res = ParamUtils.resolveParam(resolve, params, setLocaleMethod.locale)
                        // The locale string is resolved first. A null string is still passed on to
                        // setLocale.
                        val appliedLocale = applyLocale(res?.stringValue)
                        // A null from setLocale is returned as an empty string rather than null.
                        TypedValue(stringValue = appliedLocale ?: "")
                    }
                    // The getLocale lambda's own TypedValue is returned as is.
                    method.getLocale != null -> getLocale()
                    else -> null
                }
                value = localeValue
            }

            else -> throw IllegalArgumentException("Unsupported system method: $method")
        }
        // Runs for every branch that didn't throw, so the final value is always logged, even when
        // the executor logged already.
        logMethodExecution(null, value)
        // The value is written to result under method.returnValue even when it is null.
        setValue(result, method.returnValue, value, null)
        return value
    }
}
