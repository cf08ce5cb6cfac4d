package app.action2

import android.content.Context
import android.net.Uri
import app.action3.ActionLogger
import app.action3.ActionLogger.insertSorted
import app.action3.AssignmentV2
import app.action3.StandardBuilderLog
import app.action3.SystemActionDetails
import app.action3.toAssignment
import app.action3.toExpression
import app.action3.toOutput
import app.actionmodel.ExpressionResult
import app.actionmodel.OutputSink
import app.actionmodel.ParamBinding
import app.bytes.UnknownFields
import app.values.typedValueAsString
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.systemMethod.ZPDateInput
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.Pair
import kotlin.jvm.internal.Ref

// Parameter-handling helpers: mapping arguments, writing values into nested maps and lists,
// parsing date inputs, copying files and registering system method results.
object ParamUtils {
    fun List<ZPArgument>.mapArguments(resolver: TtsParamResolver): HashMap<String, TypedValue?> {
        val map = HashMap<String, TypedValue?>()
        for (argument in this) {
            // A repeated argument name keeps the value of the last argument, and a null from the
            // resolver is still stored under its name.
            map[argument.argumentName] = resolver(argument.param_)
        }
        return map
    }

    fun Map<String, TypedValue>.setNestedValue3(
        keys: List<String>,
        value: TypedValue,
        params: HashMap<String, TypedValue>
    ): LinkedHashMap<String, TypedValue> {
        // Works on a copy, so the receiver map is never modified; callers must use the returned
        // map.
        val result = LinkedHashMap(this)
        // An empty key path returns the unchanged copy.
        val key = keys.firstOrNull() ?: return result

        if (keys.size == 1) {

            if (key.isBracketed2()) {
                return result
            } else if (key.startsWith("[") && key.endsWith("]")) {
                val baseName = key.substringBefore("[")
                val indexOrKey = key.substringAfter("[").substringBefore("]")
                // The index is either a literal number or the name of a parameter whose int value
                // is used; if neither resolves, nothing is written.
                val index = indexOrKey.toIntOrNull() ?: params[indexOrKey]?.intValue
                val list = result[baseName]?.jsonArray?.values?.toMutableList() ?: mutableListOf()
                if (index != null) {
                    // An index past the end appends instead of padding; e.g. with a list of size
                    // 2, index 5 writes the value at position 2.
                    if (list.size > index) list[index] = value else list.add(value)
                    result[baseName] = TypedValue(jsonArray = ListValue(list))
                }
                return result
            } else {
                result[key] = value
                return result
            }
        }

        if (key.isBracketed2()) {
            return result
        }

        val currentKey = if (key.startsWith("[") && key.endsWith("]")) key.substringBefore("[") else key
        val defaultObject = emptyMap<String, TypedValue>()
        val nextKey = keys.getOrNull(1) ?: ""
        // A missing entry gets a container shaped for the next key, so the recursive call below
        // receives a list or a map as it expects.
        val currentValue = (result[currentKey]
            ?: if (nextKey.isBracketed2()) {
                // Predict: If the next key is a list, create a TypedValue with an empty JsonArray.
                TypedValue(jsonArray = ListValue(emptyList()))
            } else {
                // Otherwise, create a TypedValue with an empty JsonObject (a map).
                TypedValue(jsonObject = Struct(defaultObject))
            })

        if (key.startsWith("[") && key.endsWith("]")) {
            val indexOrKey = key.substringAfter("[").substringBefore("]")
            // Unlike the single-key case above, an unresolved index here leaves the map unchanged
            // and an index past the end throws.
            val index = indexOrKey.toIntOrNull() ?: params[indexOrKey]?.intValue ?: return result // Stop if key is invalid

            val newList = currentValue.jsonArray?.values?.toMutableList() ?: mutableListOf()
            val currentItem = if (newList.size > index) {
                newList[index]
            } else {
                // Predict: If an item needs to be created at this index, it will be a map.
                TypedValue(jsonObject = Struct(defaultObject))
            }
            // A list is kept if the existing item is already a list, even when the next key looks
            // like a map key.
            val newItemValue = if (nextKey.isBracketed2() || nextKey.startsWith("[") || currentItem.jsonArray != null) {
                val newItemList = (currentItem.jsonArray?.values ?: emptyList()).setListPath(keys.drop(1), value, params)
                TypedValue(jsonArray = ListValue(newItemList))
            } else {
                val newItemMap = (currentItem.jsonObject?.fields ?: defaultObject).setNestedValue3(keys.drop(1), value, params)
                TypedValue(jsonObject = Struct(newItemMap))
            }

            // Only overwrite or append at exactly the end; e.g. size 3 accepts index 0 to 3, and
            // index 4 throws.
            if (index < newList.size) {
                newList[index] = newItemValue
            } else if (index == newList.size) {
                newList.add(newItemValue)
            } else {
                throw IndexOutOfBoundsException("Index $index out of bounds for length ${newList.size}")
            }
            result[currentKey] = TypedValue(jsonArray = ListValue(newList))

        } else {
            if (nextKey.isBracketed2() || nextKey.startsWith("[") || currentValue.jsonArray != null) {
                val newList = (currentValue.jsonArray?.values ?: emptyList()).setListPath(keys.drop(1), value, params)
                result[currentKey] = TypedValue(jsonArray = ListValue(newList))
            } else {
                val newMap = (currentValue.jsonObject?.fields ?: defaultObject).setNestedValue3(keys.drop(1), value, params)
                result[currentKey] = TypedValue(jsonObject = Struct(newMap))
            }
        }
        return result
    }

    fun parseDateInput(input: ZPDateInput?, resolver: TtsParamResolver, locale: Locale): Pair<Calendar, Locale>? {
        val calendar = Calendar.getInstance()

        // With no input, the result is the current time in the caller's locale.
        if (input == null) {
            return calendar to locale
        }

        // ---- Resolve timezone ----
        val timeZoneId = resolver(input.timezone)?.stringValue
        // The zone is set before the time, so the millis or parsed instant is read in this zone.
        if (timeZoneId != null) {
            calendar.timeZone = TimeZone.getTimeZone(timeZoneId)
        }

        val millis = resolver(input.millis)
        val formattedDate = input.formattedDate

        val resolvedLocale = locale

        return when {
            // ---- Case 1: millis present ----
            millis?.longValue != null -> {
                calendar.timeInMillis = millis.longValue!!
                calendar to locale
            }

            // ---- Case 2: formatted date ----
            formattedDate != null -> {
                val rawDate = resolver(formattedDate.dateTime)?.stringValue
                    ?: return null

                val formatParam = resolver(formattedDate.format)?.stringValue

                val pattern = formatParam
                    ?: detectDateFormat(rawDate)
                    ?: return null

                // ---- Locale from formatted date ----
                val locale = resolver(formattedDate.locale)?.stringValue?.let {
                    // "en_US" or "en-US" gives Locale("en", "US"); parts beyond the third are
                    // ignored.
                    val parts = it.split("_", "-")
                    when (parts.size) {
                        1 -> Locale(parts[0])
                        2 -> Locale(parts[0], parts[1])
                        else -> Locale(parts[0], parts[1], parts[2])
                    }
                } ?: resolvedLocale

                return try {
                    val formatter = java.text.SimpleDateFormat(
                        pattern,
                        locale
                    )

                    // timezone applies here also
                    resolver(input.timezone)?.stringValue?.let {
                        // The formatter needs the zone too, since parsing uses its own zone rather
                        // than the calendar's.
                        formatter.timeZone = TimeZone.getTimeZone(it)
                    }

                    val date = formatter.parse(rawDate) ?: return null
                    calendar.time = date
                    calendar to locale
                } catch (e: Exception) {
                    null
                }
            }

            // ---- Case 3: neither millis nor formatted date ----
            else -> {
                // Neither value present: current time in the calendar's zone.
                calendar to locale
            }
        }
    }

    @Throws(IOException::class)
    fun copyFileContent(
        context: Context,
        sourcePath: com.zoho.desk.platform.proto.type.File,
        destinationFile: File
    ) {
        // A non-empty value is read as a URI through the content resolver; otherwise the file name
        // and path are used.
        if (sourcePath.value_.takeIf { it != UnknownFields.EMPTY } != null){
            val uri = Uri.parse(sourcePath.value_.toUriString())
            // Read the content behind the URI
            val sourceStream = context.contentResolver.openInputStream(uri)
                ?: throw IllegalArgumentException("Unable to open URI: $uri")
            // The destination is truncated and overwritten, and both streams are closed by use.
            FileOutputStream(destinationFile).use { output ->
                sourceStream.use { input ->
                    input.copyTo(output)
                }
            }
        }else{
            val resolvedPath = com.google.common.reflect.a_2.s(sourcePath.fileName, sourcePath.filePath)
            val sourceFile = File(resolvedPath)
            if (!sourceFile.exists()) {
                // A missing source is reported as IllegalArgumentException, not IOException.
                throw IllegalArgumentException("Source file not found: $resolvedPath")
            }
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(destinationFile).use { output ->
                    input.copyTo(output)
                }
            }
        }
    }

    fun registerSystemMethod(
        flowId: Long?, actionId: Long?, parentId: Long?, actionType: Ref.ObjectRef<String>,
        argValueToRef : ArrayList<ParamBinding>, systemMethod: ZPSystemMethod, assignment: Ref.ObjectRef<List<Pair<ParamBinding, OutputSink>>?>,
        expression : Ref.ObjectRef<ExpressionResult?>, errorMessage: String,
        valueRef: TypedValue
    ){
        // Without both a flow id and an action id nothing is logged.
        if (flowId != null && actionId != null) {
            val resultAssignment = OutputSink("resultAssignment", valueRef, systemMethod.returnValue?.name, systemMethod.returnValue?.scope)
            val assignments = assignment.element
            val expressionDetails = expression.element

            // Unnamed arguments are keyed by a running counter of static values.
            var staticIndex = 0
            val dataInput = argValueToRef
                .associate { bindings ->
                    (bindings.name ?: com.zoho.desk.conversation.chat.adapter.a_2.v(++staticIndex, "STATIC")) to bindings.value?.let {
                        typedValueAsString(it) }
                }.toMutableMap().apply {
                    // The result is stored under the return name or "OUTPUT", overwriting any
                    // argument with the same key.
                    put(
                        resultAssignment.name ?: "OUTPUT",
                        resultAssignment.value?.let { typedValueAsString(it) }
                    )
                }
            val accessId = ActionLogger.actionIds[actionId]
            // Only the first log entry with this access id gets its data replaced.
            ActionLogger.logEntries.find {it is StandardBuilderLog && it.accessId == accessId}?.apply{
                this as StandardBuilderLog
                data = dataInput.toMap()
            }

            val expressionLog = expressionDetails?.toExpression()
            val methodActionDetails = SystemActionDetails(
                actionType.element,
                argValueToRef.map { it.toOutput() },
                resultAssignment.toAssignment(),
                assignments?.map { (p, o) -> AssignmentV2(p.toOutput(), o.toAssignment()) },
                errorMessage,
                arrayListOf(),
                expressionLog
            )
            val subMethodActionList = ActionLogger.listenersByFlow
            val actionsById = ActionLogger.actionsByFlow[flowId]
            actionsById?.get(actionId)?.let { returnAction ->
                val subActions = subMethodActionList[actionId]
                if (subActions != null) {
                    if (actionType.element == "filterInList" || actionType.element == "findInList") {
                        // For these list methods, collected sub-actions become the expression
                        // operands; if there is no expression, they are dropped.
                        expressionLog?.operands = subActions
                    } else {
                        methodActionDetails.subMethodActionLogs = subActions
                    }
                    // Removed once attached so the same sub-actions are not attached to a later
                    // action.
                    subMethodActionList.remove(actionId)
                }
                returnAction.methodActionDetails = methodActionDetails
                if (parentId != null) {
                    subMethodActionList[parentId]?.let {
                        // Skips the insert when an action with this log id is already in the
                        // parent's list, keeping it free of duplicates and ordered by log id.
                        if (it.firstOrNull { mA -> mA.logId == actionId } == null)
                            it.insertSorted(returnAction) { log -> log.logId }
                    } ?: run {
                        subMethodActionList[parentId] = mutableListOf(returnAction)
                    }
                } else {
                    ActionLogger.methodLogs[flowId]?.apply {
                        methodActionLogs?.insertSorted(returnAction) { log -> log.logId }
                    }
                    // Only top-level actions are removed here; a nested action stays in the flow's
                    // map.
                    actionsById.remove(actionId)
                }
            }
        }
    }
}
