package app.action2

import android.content.Context
import app.binding.ParamBinding
import app.callbacks.toDoubleValue
import app.callbacks.toFloatValue
import app.callbacks.toIntValue
import app.callbacks.toLongValue
import app.keys.toArgb
import app.path.splitJsonPath
import com.google.common.reflect.a_2
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import java.io.File
import java.text.SimpleDateFormat

// Path-based reads and writes on typed values, arithmetic on them, and helpers for
// formatting, date detection and template filling.
object ParamUtils {
    /**
     * Returns a new value and leaves rootStruct and rootList as passed in. The path's first
     * segment names the root and is dropped, so "root.a.b" writes at a.b.
     */
    fun setAtPath(
        rootStruct: Struct?,
        rootList: ListValue?,
        path: String,
        value: TypedValue,
        params: HashMap<String, TypedValue>
    ): TypedValue {
        val currentStruct = rootStruct
        // The first path segment is skipped
        val segments = splitJsonPath(path).drop(1)

        // 1. Guard clause for empty path
        if (segments.isEmpty()) {
            // An empty remaining path changes nothing. The root is returned as given, and the
            // struct wins when both roots are present.
            return if (currentStruct != null) TypedValue(jsonObject = currentStruct) else TypedValue(jsonArray = rootList)
        }

        // 2. Determine which branch to update
        val currentStructFields = currentStruct?.fields
        val currentListValues = rootList?.values

        // A non-null struct takes priority over the list. With neither root present, the result is
        // an empty jsonArray value.
        return when {
            currentStructFields != null -> {
                val newFields = setNestedValue(currentStructFields, segments, value, params)
                TypedValue(jsonObject = Struct(fields = newFields))
            }
            currentListValues != null -> {
                val newList = setListPath(currentListValues, segments, value, params)
                TypedValue(jsonArray = ListValue(values = newList))
            }
            else -> TypedValue(jsonArray = null)
        }
    }

    // Type index: 0 float, 1 long, 2 int, 9 double
    fun divide(a: TypedValue, b: TypedValue): TypedValue = when (toIndex(typeCode(a))) {

        // Result type follows the wider operand. Long/long and int/int truncate, so int 7 / int 2
        // gives 3, while int 7 / float 2 gives 3.5. An integer zero divisor throws
        // ArithmeticException, while a float or double zero divisor gives Infinity or NaN.
        0 -> when (toIndex(typeCode(b))) {
            0 -> TypedValue(floatValue = a.toFloatValue()  / b.floatValue!!)
            1 -> TypedValue(floatValue = a.toFloatValue()  / b.toLongValue())
            2 -> TypedValue(floatValue = a.toFloatValue()  / b.toIntValue())
            9 -> TypedValue(doubleValue = a.toFloatValue() / b.doubleValue!!)
            else -> TypedValue()
        }

        1 -> when (toIndex(typeCode(b))) {
            0 -> TypedValue(floatValue = a.toLongValue()  / b.floatValue!!)
            1 -> TypedValue(longValue  = a.toLongValue()  / b.longValue!!)
            2 -> TypedValue(longValue  = a.toLongValue()  / b.toIntValue())
            9 -> TypedValue(doubleValue = a.toLongValue() / b.doubleValue!!)
            else -> TypedValue()
        }

        2 -> when (toIndex(typeCode(b))) {
            0 -> TypedValue(floatValue  = a.toIntValue()  / b.floatValue!!)
            1 -> TypedValue(longValue   = a.toIntValue()  / b.longValue!!)
            2 -> TypedValue(intValue    = a.toIntValue()  / b.intValue!!)
            9 -> TypedValue(doubleValue = a.toIntValue() / b.doubleValue!!)
            else -> TypedValue()
        }

        9 -> when (toIndex(typeCode(b))) {
            0 -> TypedValue(doubleValue = a.toDoubleValue() / b.toFloatValue())
            1 -> TypedValue(doubleValue = a.toDoubleValue() / b.toLongValue())
            2 -> TypedValue(doubleValue = a.toDoubleValue() / b.toIntValue())
            9 -> TypedValue(doubleValue = a.toDoubleValue() / b.doubleValue!!)
            else -> TypedValue()
        }

        else -> TypedValue()
    }


    // E.g. syntax: ".{var}", "details", "address.street", etc.
    fun resolvePath(
        root: TypedValue?,
        path: String,
        params: HashMap<String, TypedValue>
    ): TypedValue? {
        // Regex matches: {raw segment} OR a run of characters without dots
        val regex = """(?:\{([^}]+)\}|([^.]+))""".toRegex()

        val segments = ArrayList<String>()
        for (match in regex.findAll(path)) {
            // If braces matched (index 1), use it raw.
            val rawSegment = match.groups[1]?.value
            val word = match.groups[2]?.value
            if (rawSegment != null) {
                segments.add(rawSegment)
                continue
            }
            // If a word matched (index 2), split it into names and [index] parts
            if (word != null) {
                // Only digit indexes keep their brackets. "items[2]" becomes "items" and "[2]",
                // while "[i]" and "[]" lose their brackets or vanish. To reach a "[i]" or "[]"
                // segment, wrap it in braces.
                segments.addAll(Regex("([^\\[\\]]+)|(\\[\\d+])").findAll(word).map { it.value }.toList())
            }
        }

        // The first path segment is skipped
        val remaining = segments.drop(1)
        // "data.items[2].name" yields data, items, [2], name. With data dropped, the lookup walks
        // items, [2], name.
        if (remaining.isEmpty()) return root
        return getAtPath(root, remaining, params)
    }

    fun getAtPath(value: TypedValue?, segments: List<String>, params: HashMap<String, TypedValue>): TypedValue? {
        var current: TypedValue? = value

        for ((index, segment) in segments.withIndex()) {
            if (current == null) return null

            when {
                // "[]" applies the rest of the path to every element and drops elements that
                // resolve to null. As the last segment it returns the list itself.
                segment == "[]" -> {
                    val list = current.jsonArray?.values ?: return null
                    val remaining = segments.subList(index + 1, segments.size)
                    if (remaining.isEmpty()) return current

                    val results = list.mapNotNull { item ->
                        getAtPath(item, remaining, params)
                    }
                    return TypedValue(jsonArray = ListValue(values = results))
                }

                segment.startsWith("[") -> {
                    val rawTokenName = segment.drop(1).dropLast(1)
                    // A literal number wins. Otherwise the name inside the brackets is looked up
                    // in params as an int, and an unresolvable index ends the walk with null.
                    val index = rawTokenName.toIntOrNull()
                        ?: params[rawTokenName]?.intValue
                        ?: return null

                    val list = current.jsonArray?.values
                    // An out-of-range index or a non-list value yields null, which the next
                    // iteration returns.
                    current = list?.getOrNull(index)
                }

                else -> {
                    val struct = current.jsonObject?.fields ?: return null
                    current = struct[segment]
                }
            }
        }
        return current
    }

    fun invokeWithParam(
        function: (ZPInputParam?,ParamBinding?) -> TypedValue?,
        paramBindings:ArrayList<ParamBinding>,
        tag: ZPInputParam?
    ): TypedValue? {
        return if (tag == null) {
            function(null,null)
        } else {
            val binding = ParamBinding.StringType(tag.name, null, null, null)
            // The binding is appended before the call, so the function already sees it in
            // paramBindings. A null tag adds no binding.
            paramBindings.add(binding)
            function(tag,binding)
        }
    }

    fun resolveFile(
        context: Context,
        url: String,
        filePath: String
    ): File {

        require(filePath.isNotBlank()) {
            "filePath should not be null or blank"
        }

        val rootDir = context.filesDir?.absolutePath
            ?: error("Context is null — cannot resolve filesDir")

        val sanitizedPath = filePath.trim()

        // ---- Case 1: filePath is absolute and inside filesDir ----
        val providedFile = File(sanitizedPath)
        // An absolute path already inside filesDir is returned as is, and no parent directories
        // are created for it.
        if (providedFile.isAbsolute && isInsideDir(File(rootDir), providedFile)) {
            return providedFile
        }

        // ---- Case 2: resolve the path under filesDir ----
        val finalRelativePath = a_2.s(sanitizedPath, url)

        val targetFile = File(
            context.filesDir,
            finalRelativePath
        )

        // The check runs on canonical paths, so ".." segments and symlinks in the resolved result
        // cannot leave filesDir. A failure throws IllegalArgumentException.
        require(isInsideDir(File(rootDir), targetFile)) {
            "filePath must resolve inside filesDir"
        }

        // Create parent directories
        targetFile.parentFile?.mkdirs()

        return targetFile
    }

    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = file.canonicalPath
        // The separator suffix keeps a sibling such as "/data/files2" from counting as inside
        // "/data/files".
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }

    fun toDouble2(value: TypedValue?): Double? {
        // A null value and type code 0 both mean no number and return null.
        val type = if (value != null) typeCode(value) else 0
        // 0 means no type
        if (type == 0) return null
        return when (toIndex(type)) {
            9 -> value!!.doubleValue!!
            2 -> toInt(value!!).toDouble()
            0 -> toFloat(value!!).toDouble()
            1 -> toLong2(value!!).toDouble()
            else -> {
                null
            }
        }
    }

    fun toHexString(
        value: Long,
        type: ZPColor.HexStringType
    ): String {
        val argb = toArgb(value)

        // For argb 0x80FF0000, RGB gives "#FF0000", RGBA moves alpha last as "#FF000080", and ARGB
        // gives "#80FF0000".
        return when (type) {
            ZPColor.HexStringType.RGB -> {
                "#%06X".format(argb and 0x00FFFFFF)
            }
            ZPColor.HexStringType.RGBA -> {
                val rgb = argb and 0x00FFFFFF
                val a = (argb shr 24) and 0xFF
                "#%02X%02X%02X%02X".format(
                    (rgb shr 16) and 0xFF,
                    (rgb shr 8) and 0xFF,
                    rgb and 0xFF,
                    a
                )
            }
            ZPColor.HexStringType.ARGB -> {
                "#%08X".format(argb)
            }
        }
    }

    fun detectDateFormat(dateString: String): String? {
        val formatsToTry = listOf(
            // ISO / UTC
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss",

            // Date only
            "yyyy-MM-dd",
            "dd-MM-yyyy",
            "MM-dd-yyyy",

            // Slash
            "yyyy/MM/dd",
            "dd/MM/yyyy",
            "MM/dd/yyyy",

            // Dot
            "yyyy.MM.dd",
            "dd.MM.yyyy",

            // Long text
            "dd MMM yyyy",
            "dd MMMM yyyy",

            // Date + time
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd HH:mm:ss",
            "dd-MM-yyyy HH:mm:ss",
            "MM/dd/yyyy hh:mm a"
        )

        // The first pattern that parses wins, so list order decides ambiguous input. "05-06-2024"
        // is reported as dd-MM-yyyy because that pattern precedes MM-dd-yyyy. Strict parsing
        // rejects out-of-range fields such as month 13. Month names follow the default locale.
        for (format in formatsToTry) {
            try {
                val sdf = SimpleDateFormat(format)
                sdf.isLenient = false
                sdf.parse(dateString)
                return format
            } catch (_: Exception) {
            }
        }
        return null
    }

    fun fillTemplate(template: String, values: LinkedHashMap<String, String>): String {
        println("template: $template values: $values")
        val sb = StringBuilder()
        var cursor = 0

        while (cursor < template.length) {
            val ch = template[cursor]

            // Detect exactly: $ {
            if (ch == '$' &&
                cursor + 1 < template.length &&
                template[cursor + 1] == '{'
            ) {

                // Move past "${"
                cursor += 2

                // The key runs to the first '}', so placeholders cannot nest.
                val closeIndex = template.indexOf('}', cursor)

                if (closeIndex == -1) {
                    // Malformed placeholder, keep the '$' and continue right after it
                    sb.append(ch)
                    // Stepping back one lands on the '{' after the appended '$'. The next pass
                    // copies it as plain text, so "${abc" comes out unchanged.
                    cursor -= 1
                    continue
                }

                val key = template.substring(cursor, closeIndex)
                // An unknown key is replaced by an empty string rather than left as a placeholder.
                val value = values[key] ?: ""
                sb.append(value)

                cursor = closeIndex + 1   // move past '}'
            } else {
                sb.append(ch)
                cursor++
            }
        }

        return sb.toString()
    }

    fun setListPath(
        source: List<TypedValue>,
        keys: List<String>,
        value: TypedValue,
        params: HashMap<String, TypedValue>
    ): ArrayList<TypedValue> {
        // Works on a copy, and an unresolvable index returns that copy unchanged.
        val newList = ArrayList(source)

        // 1. Guard and get rawKey (handles empty keys list)
        val rawKey = keys.firstOrNull() ?: return newList

        val isBracketedIndex = rawKey.startsWith("[") && rawKey.endsWith("]")

        // 2. Resolve index (handles [2], [0], [index])
        val index: Int = if (isBracketedIndex) {
            rawKey.removePrefix("[")
            val inner = rawKey.substringAfter("[").substringBeforeLast("]")
            val literal = inner.toIntOrNull()
            if (literal != null) {
                 literal
            } else {
                params[inner]?.intValue ?: return newList // Lookup by inner key
            }
        } else {
            val key = if (isBracketed(rawKey)) rawKey.substring(1, rawKey.length - 1) else rawKey
            key.toIntOrNull() ?: params[key]?.intValue ?: return newList
        }

        // 3. Ensure list capacity; only appending at index == size is allowed
        if (index >= newList.size) {
            // Writing at index == size appends an empty object placeholder, which is then
            // overwritten or filled. For a list of 2 items, keys "[2]" and "name" append at 2 and
            // set name there. Any larger index throws.
            if (index == newList.size) {
                newList.add(TypedValue(jsonObject = Struct(fields = emptyMap())))
            } else {
                // Fail if the index is past the end of the list
                throw IndexOutOfBoundsException("Index $index out of bounds for length ${newList.size}")
            }
        }

        // 4. Terminal case
        if (keys.size == 1) {
            newList[index] = value
            return newList
        }

        // 5. Recursive case
        val remainingKeys = keys.drop(1)

        val currentItem = newList[index]

        // Determine if we should treat current item as object or array based on NEXT key
        // We look at the next key's FORMAT to decide the CONTAINER type (Object vs List)
        val nextKey = remainingKeys.firstOrNull() ?: ""
        // The next key's form picks the container. A bracketed key builds or updates a list. An
        // item that is already a list stays a list even for a plain key, and a missing next key
        // counts as plain.
        val useObject = !isBracketed(nextKey) && !nextKey.startsWith("[")
                && currentItem.jsonArray == null

        val newItem = if (useObject) {
            // Treat as Object
            val existingMap = currentItem.jsonObject?.fields ?: emptyMap()

            val newMap = setNestedValue(existingMap, remainingKeys, value, params)

            TypedValue(jsonObject = Struct(fields = newMap))
        } else {
            // Treat as List (Bracket operator)
            val existingList = currentItem.jsonArray?.values ?: emptyList()

            val nestedList = setListPath(existingList, remainingKeys, value, params)
            TypedValue(jsonArray = ListValue(values = nestedList))
        }

        newList[index] = newItem
        return newList
    }

}
