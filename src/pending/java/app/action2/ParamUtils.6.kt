package app.action2

import app.action.ActionExecutor
import app.text.StringUtils
import app.util.nullIfEmpty
import app.variable.ExpressionResult
import app.variable.ParamBinding
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import java.util.ArrayList
import java.util.HashMap

/**
 * Holder for list and nested-value system methods; all behaviour lives in the companion object, so
 * callers never create an instance.
 */
abstract class ParamUtils {

    companion object {

        // Runs the list-related system method set on [method] and reports the outcome through logCallback.
        fun executeSystemMethod(
            method: ZPSystemMethod,
            businessFlowExecutor: ActionExecutor,
            refSetter: TtsRefSetter,
            nameSetter: TtsRefSetter,
            bindings: ArrayList<ParamBinding>,
            params: HashMap<String, TypedValue>,
            resolver: TtsParamResolver,
            logCallback: SystemMethodLogCallback,
            flowId: Long?
        ): TypedValue? {
            // Branch order matters. If a method had more than one field set, only the earliest
            // listed here would run.
            return when {
                method.loop != null -> {
                    val loop = method.loop
                    val list = resolver(loop?.list)
                    val function = method.loop?.function
                    val variables = method.loop?.variables
                    // A null function is rejected before the list is checked. A blank function is
                    // rejected only once the list is known to be an array.
                    if (function == null) {
                        logCallback("function should not be empty", TypedValue())
                        return TypedValue()
                    } else if (list?.jsonArray != null) {
                        if (StringUtils.isBlank(function)) {
                            logCallback("Method action execution incomplete.", TypedValue())
                            return TypedValue()
                        }
                        // Each pass writes the index and item into the shared params map, so the
                        // last values stay there after the loop. Results of executeFunction are
                        // discarded.
                        list.jsonArray?.values!!.forEachIndexed { index, element ->
                            params[variables?.indexName?.nullIfEmpty() ?: "\$index"] = TypedValue(intValue = index)
                            params[variables?.itemName?.nullIfEmpty() ?: "\$listItem"] = element
                            businessFlowExecutor.executeFunction(function, params, flowId)
                        }
                        logCallback(null, TypedValue())
                        TypedValue()
                    } else {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        TypedValue()
                    }
                }

                method.addToList != null -> {
                    val list = resolver(method.addToList?.list)
                    val value = resolver(method.addToList?.value_)
                    val index = resolver(method.addToList?.index)

                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    }
                    if (value == null) {
                        logCallback("value should not be null", TypedValue())
                        return TypedValue()
                    }
                    if (index != null && index.intValue == null) {
                        logCallback("index should be int type", TypedValue())
                        return TypedValue()
                    }
                    // The new list is built from a copy, so the resolved input list is left as it
                    // was.
                    val mutableList = list.jsonArray?.values?.toMutableList() ?: mutableListOf()
                    if (index != null) {
                        // The index must lie in 0..size, or add throws. For [a, b], index 2 gives
                        // [a, b, v] and index 3 throws. With no index the value is appended.
                        mutableList.add(index.intValue!!, value)
                    } else {
                        mutableList.add(value)
                    }
                    val result = TypedValue(jsonArray = ListValue(mutableList))
                    logCallback(null, result)
                    result
                }

                method.addAllToList != null -> {
                    val list = resolver(method.addAllToList?.list)
                    val value = resolver(method.addAllToList?.value_)
                    val index = resolver(method.addAllToList?.index)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (value == null || value.jsonArray == null) {
                        logCallback("value should not be null or should be jsonArray type", TypedValue())
                        return TypedValue()
                    } else if (index != null && index.intValue == null) {
                        logCallback("index should be int type", TypedValue())
                        return TypedValue()
                    } else {
                        val valuesToAdd = value.jsonArray?.values?.toMutableList() ?: mutableListOf()
                        val mutableList = list.jsonArray?.values?.toMutableList() ?: mutableListOf()
                        if (index != null) {
                            // All values are inserted in their own order at the index, which must
                            // lie in 0..size. For [a, d], index 1 and [b, c], the result is [a, b,
                            // c, d].
                            mutableList.addAll(index.intValue!!, valuesToAdd)
                        } else {
                            mutableList.addAll(valuesToAdd)
                        }
                        val result = TypedValue(jsonArray = ListValue(mutableList))
                        logCallback(null, result)
                        return result
                    }
                }

                method.removeFromList != null -> {
                    val list = resolver(method.removeFromList?.list)
                    val value = resolver(method.removeFromList?.value_)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (value == null) {
                        logCallback("value should not be null", TypedValue())
                        return TypedValue()
                    } else {
                        val mutableList = list.jsonArray?.values!!.toMutableList()
                        // Only the first element equal to value is removed. If none matches, the
                        // copy comes back unchanged.
                        mutableList.remove(value)
                        val result = TypedValue(jsonArray = ListValue(mutableList))
                        logCallback(null, result)
                        return result
                    }
                }

                method.removeFromListByIndex != null -> {
                    val list = resolver(method.removeFromListByIndex?.list)
                    val index = resolver(method.removeFromListByIndex?.index)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (index == null || index.intValue == null) {
                        logCallback("index should be int type", TypedValue())
                        return TypedValue()
                    } else {
                        val mutableList = list.jsonArray?.values?.toMutableList() ?: mutableListOf()
                        // removeAt throws when the index is outside 0 until size.
                        mutableList.removeAt(index.intValue!!)
                        val result = TypedValue(jsonArray = ListValue(mutableList))
                        logCallback(null, result)
                        return result
                    }
                }

                method.getFromList != null -> {
                    val list = resolver(method.getFromList?.inputList)
                    val index = resolver(method.getFromList?.index)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (index == null || index.intValue == null) {
                        logCallback("index should be int type", TypedValue())
                        return TypedValue()
                    } else {
                        // The element itself is returned, not wrapped in a new list. An index
                        // outside 0 until size throws.
                        val result = list.jsonArray?.values?.get(index.intValue!!)
                        logCallback(null, result)
                        return result
                    }
                }

                method.listSize != null -> {
                    val list = resolver(method.listSize?.list)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else {
                        val size = list.jsonArray?.values!!.size
                        val result = TypedValue(intValue = size)
                        logCallback(null, result)
                        return result
                    }
                }

                method.clearList != null -> {
                    val list = resolver(method.clearList?.list)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else {
                        // The input is not touched; a new empty list is returned.
                        val result = TypedValue(jsonArray = ListValue(mutableListOf()))
                        logCallback(null, result)
                        return result
                    }
                }

                method.reverseList != null -> {
                    val list = resolver(method.reverseList?.list)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else {
                        val mutableList = list.jsonArray?.values!!.toMutableList()
                        mutableList.reverse()
                        val result = TypedValue(jsonArray = ListValue(mutableList))
                        logCallback(null, result)
                        return result
                    }
                }

                method.shuffleList != null -> {
                    val list = resolver(method.shuffleList?.list)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else {
                        val shuffledList = list.jsonArray?.values?.toMutableList() ?: mutableListOf()
                        // The order comes from the default random source, so repeated runs give
                        // different results.
                        shuffledList.shuffle()
                        val result = TypedValue(jsonArray = ListValue(shuffledList))
                        logCallback(null, result)
                        return result
                    }
                }

                method.containsInList != null -> {
                    val value = resolver(method.containsInList?.value_)
                    val list = resolver(method.containsInList?.list)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (value == null) {
                        logCallback("value should not be null", TypedValue())
                        return TypedValue()
                    } else {
                        val contains = list.jsonArray?.values!!.contains(value)
                        val result = TypedValue(boolValue = contains)
                        logCallback(null, result)
                        return result
                    }
                }

                method.mergeLists != null -> {
                    val list1 = resolver(method.mergeLists?.list1)
                    val list2 = resolver(method.mergeLists?.list2)
                    if (list1?.jsonArray == null || list2?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else {
                        val firstValues = list1.jsonArray?.values!!
                        val secondValues = list2.jsonArray?.values!!
                        // The elements of list2 come first, then those of list1. For list1 = [1,
                        // 2] and list2 = [3], the result is [3, 1, 2].
                        val mergedList = secondValues + firstValues
                        val result = TypedValue(jsonArray = ListValue(mergedList))
                        logCallback(null, result)
                        return result
                    }
                }

                method.splitList != null -> {
                    val list = resolver(method.splitList?.list)
                    val chunkSize = resolver(method.splitList?.chunkSize)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (chunkSize == null || chunkSize.intValue == null) {
                        logCallback("chunkSize should be a integer", TypedValue())
                        return TypedValue()
                    } else {
                        // chunked needs a positive size, or it throws. The last chunk may be
                        // shorter: five items with size 2 give [[a, b], [c, d], [e]].
                        val chunkedList = list.jsonArray?.values!!.chunked(chunkSize.intValue!!).map {
                            TypedValue(jsonArray = ListValue(it))
                        }
                        val result = TypedValue(jsonArray = ListValue(chunkedList))
                        logCallback(null, result)
                        return result
                    }
                }

                method.mapList != null -> {
                    // The name and the static binding are set before any validation, so they are
                    // recorded even when the branch then fails. A null function is bound under the
                    // name "".
                    nameSetter("mapList")
                    val list = resolver(method.mapList?.list)
                    val function = method.mapList?.function
                    bindings.add(
                        ParamBinding(
                            function ?: "",
                            TypedValue(stringValue = function),
                            null,
                            ZPScope.Static
                        )
                    )
                    val variables = method.mapList?.variables
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (function == null || StringUtils.isBlank(function)) {
                        logCallback("function should not be empty", TypedValue())
                        return TypedValue()
                    } else {
                        val resultList = mutableListOf<TypedValue>()
                        list.jsonArray?.values!!.forEachIndexed { index, element ->
                            params[variables?.indexName?.nullIfEmpty() ?: "\$index"] = TypedValue(intValue = index)
                            params[variables?.itemName?.nullIfEmpty() ?: "\$listItem"] = element
                            // A null result from the function becomes an empty TypedValue, so the
                            // output always has one entry per input element.
                            val subResult = businessFlowExecutor.executeFunction(function, params, flowId) ?: TypedValue()
                            resultList.add(subResult)
                        }
                        val result = TypedValue(jsonArray = ListValue(resultList))
                        logCallback(null, result)
                        return result
                    }
                }

                method.sortListAscending != null -> {
                    val list = resolver(method.sortListAscending?.list)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else {
                        // An empty list is returned as the same value it was given. The first()
                        // calls below would throw on an empty list.
                        if (list.jsonArray?.values?.isEmpty() == true)
                            return list

                        val valueList = list.jsonArray?.values!!
                        val list =
                            if (method.sortListAscending?.selector != null) {
                                // The selector is applied once to the first element only to pick
                                // the key type. The comparator then calls it again during sorting.
                                val selector = TtsSortKeyMapper(businessFlowExecutor, method, params, flowId, 0)
                                val keyValue = selector(valueList.first())
                                // The comparator mode is chosen from the first element's key
                                // alone, tried in the order bool, int, float, string, double,
                                // long, byte. If no key field is set, the list keeps its order.
                                when {
                                    keyValue?.boolValue != null -> valueList.sortedWith(SortKeyComparator(
                                        selector,
                                        0
                                    ))

                                    keyValue?.intValue != null -> valueList.sortedWith(SortKeyComparator(
                                        selector,
                                        1
                                    ))

                                    keyValue?.floatValue != null -> valueList.sortedWith(
                                        SortKeyComparator(selector, 2))

                                    keyValue?.stringValue != null -> valueList.sortedWith(
                                        SortKeyComparator(selector, 3))

                                    keyValue?.doubleValue != null -> valueList.sortedWith(
                                        SortKeyComparator(selector, 4))

                                    keyValue?.longValue != null -> valueList.sortedWith(
                                        SortKeyComparator(selector, 5))

                                    keyValue?.byteValue != null -> valueList.sortedWith(
                                        SortKeyComparator(selector, 6))

                                    else -> valueList
                                }
                            } else {
                                // Without a selector, the first element's own populated field
                                // picks the comparator, tried in the same order. If no field
                                // matches, the order is unchanged.
                                when {
                                    valueList.first().boolValue != null -> valueList.sortedWith(Prim(8))
                                    valueList.first().intValue != null -> valueList.sortedWith(Prim(9))
                                    valueList.first().floatValue != null -> valueList.sortedWith(Prim(3))
                                    valueList.first().stringValue != null -> valueList.sortedWith(Prim(4))
                                    valueList.first().doubleValue != null -> valueList.sortedWith(Prim(5))
                                    valueList.first().longValue != null -> valueList.sortedWith(Prim(6))
                                    valueList.first().byteValue != null -> valueList.sortedWith(Prim(7))
                                    else -> valueList
                                }
                            }
                        val result = TypedValue(jsonArray = ListValue(list))
                        logCallback(null, result)
                        return result
                    }
                }

                method.sortListDescending != null -> {
                    val list = resolver(method.sortListDescending?.list)
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else {
                        if (list.jsonArray?.values?.isEmpty() == true)
                            return list
                        // If the array has no values, this branch logs and returns null rather
                        // than an empty TypedValue.
                        val valueList = list.jsonArray?.values ?: run {
                            logCallback("Method action execution incomplete.", null)
                            return null
                        }
                        // This mirrors the ascending branch with descending comparators. The key
                        // type again comes from the first element only.
                        val list = if (method.sortListDescending?.selector != null) {
                            val selector = TtsSortKeyMapper(businessFlowExecutor, method, params, flowId, 1)
                            val keyValue = selector(valueList.first())
                            when {
                                keyValue?.boolValue != null -> valueList.sortedWith(DescendingKeyComparator(
                                    selector,
                                    0
                                ))

                                keyValue?.intValue != null -> valueList.sortedWith(DescendingKeyComparator(
                                    selector,
                                    1
                                ))

                                keyValue?.floatValue != null -> valueList.sortedWith(
                                    DescendingKeyComparator(selector, 2))

                                keyValue?.stringValue != null -> valueList.sortedWith(
                                    DescendingKeyComparator(selector, 3))

                                keyValue?.doubleValue != null -> valueList.sortedWith(
                                    DescendingKeyComparator(selector, 4))

                                keyValue?.longValue != null -> valueList.sortedWith(
                                    DescendingKeyComparator(selector, 5))

                                keyValue?.byteValue != null -> valueList.sortedWith(
                                    DescendingKeyComparator(selector, 6))

                                else -> valueList
                            }
                        } else {
                            when {
                                valueList.first().boolValue != null -> valueList.sortedWith(Prim(1))
                                valueList.first().intValue != null -> valueList.sortedWith(Prim(2))
                                valueList.first().floatValue != null -> valueList.sortedWith(Prim(10))
                                valueList.first().stringValue != null -> valueList.sortedWith(Prim(11))
                                valueList.first().doubleValue != null -> valueList.sortedWith(Prim(12))
                                valueList.first().longValue != null -> valueList.sortedWith(Prim(13))
                                valueList.first().byteValue != null -> valueList.sortedWith(Prim(0))
                                else -> valueList
                            }
                        }
                        val result = TypedValue(jsonArray = ListValue(list))
                        logCallback(null, result)
                        return result
                    }
                }

                method.findInList != null -> {
                    val list = resolver(method.findInList?.list)
                    val condition = method.findInList?.condition
                    val variables = method.findInList?.variables

                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (condition == null) {
                        logCallback("condition should not be null", TypedValue())
                        return TypedValue()
                    } else {
                        val values = list.jsonArray?.values!!
                        // One ExpressionResult is handed to refSetter before evaluation and shared
                        // by every condition check on this list.
                        val expressionResult = ExpressionResult(mutableListOf(), mutableListOf(), mutableListOf())
                        refSetter(expressionResult)

                        // Evaluation stops at the first match. If nothing matches, null is both
                        // logged and returned. Only the item is bound here; an empty itemName is
                        // used as the key as it stands.
                        val foundElement = values.firstOrNull { element ->
                            params[variables?.itemName ?: "\$listItem"] = element
                            businessFlowExecutor.evaluateCondition(condition, params, expressionResult, flowId)
                        }
                        logCallback(null, foundElement)
                        return foundElement
                    }
                }

                method.filterInList != null -> {
                    val list = resolver(method.filterInList?.list)?.jsonArray
                    val condition = method.filterInList?.condition
                    val variables = method.filterInList?.variables
                    if (list == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (condition == null) {
                        logCallback("condition should not be null", TypedValue())
                        return TypedValue()
                    } else {
                        val expressionResult = ExpressionResult(mutableListOf(), mutableListOf(), mutableListOf())
                        refSetter(expressionResult)
                        // Both index and item are bound for each element. Kept elements stay in
                        // their original order.
                        val filteredList = list.values.filterIndexed { index, element ->
                            params[variables?.indexName?.nullIfEmpty() ?: "\$index"] = TypedValue(intValue = index)
                            params[variables?.itemName?.nullIfEmpty() ?: "\$listItem"] = element
                            businessFlowExecutor.evaluateCondition(condition, params, expressionResult, flowId)
                        }
                        val result = TypedValue(jsonArray = ListValue(filteredList))
                        logCallback(null, result)
                        return result
                    }
                }

                method.getFirstIndex != null -> {
                    val list = resolver(method.getFirstIndex?.list)
                    val condition = method.getFirstIndex?.condition
                    val variables = method.getFirstIndex?.variables
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (condition == null) {
                        logCallback("condition should not be null", TypedValue())
                        return TypedValue()
                    } else {
                        val arrayList = mutableListOf<TypedValue>()
                        arrayList.addAll(list.jsonArray?.values!!)
                        val expressionResult = ExpressionResult(mutableListOf(), mutableListOf(), mutableListOf())
                        refSetter(expressionResult)
                        // Checking stops at the first match. Here an empty itemName is not
                        // replaced by "$listItem".
                        val index = arrayList.indexOfFirst { element ->
                            params[variables?.itemName ?: "\$listItem"] = element
                            businessFlowExecutor.evaluateCondition(condition, params, expressionResult, flowId)
                        }
                        // No match is reported as an error message with an empty TypedValue, not
                        // as -1.
                        if (index != -1) {
                            val result = TypedValue(intValue = index)
                            logCallback(null, result)
                            return result
                        } else {
                            logCallback("No matching element found", TypedValue())
                            return TypedValue()
                        }
                    }
                }

                method.getLastIndex != null -> {
                    val list = resolver(method.getLastIndex?.list)
                    val condition = method.getLastIndex?.condition
                    val variables = method.getLastIndex?.variables
                    if (list?.jsonArray == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (condition == null) {
                        logCallback("condition should not be null", TypedValue())
                        return TypedValue()
                    } else {
                        val arrayList = mutableListOf<TypedValue>()
                        arrayList.addAll(list.jsonArray?.values!!)
                        val expressionResult = ExpressionResult(mutableListOf(), mutableListOf(), mutableListOf())
                        refSetter(expressionResult)
                        var index: Int = -1
                        // The scan starts at the end. Right after previous(), nextIndex() equals
                        // that element's index. With three elements matching only at the last one,
                        // the result is 2.
                        arrayList.listIterator(arrayList.size).run {
                            while (hasPrevious()) {
                                val element = previous()
                                params[variables?.itemName ?: "\$listItem"] = element
                                if (businessFlowExecutor.evaluateCondition(condition, params, expressionResult, flowId)) {
                                    index = nextIndex()
                                    break
                                }
                            }
                        }
                        // Unlike getFirstIndex, no match returns intValue -1 with a null message.
                        val result = TypedValue(intValue = index)
                        logCallback(null, result)
                        return result
                    }
                }

                method.subList != null -> {
                    val list = resolver(method.subList?.list)?.jsonArray
                    val start = resolver(method.subList?.from)?.intValue
                    val end = resolver(method.subList?.to)?.intValue
                    if (list == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else {
                        if (start == null || end == null) {
                            logCallback("startIndex and endIndex should be int type", TypedValue())
                            return TypedValue()
                        } else {
                            // The start is inclusive and the end exclusive. For [a, b, c, d] with
                            // 1 and 3 the result is [b, c]. Bounds outside 0..size, or a start
                            // past the end, throw. subList gives a view backed by the input
                            // values, not a copy.
                            val slice = list.values.subList(start, end)
                            val result = TypedValue(jsonArray = ListValue(slice))
                            logCallback(null, result)
                            return result
                        }
                    }
                }

                method.joinToString != null -> {
                    val list = resolver(method.joinToString?.list)?.jsonArray
                    val separator = resolver(method.joinToString?.separator)?.stringValue
                    if (list == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (separator == null) {
                        logCallback("separator should be string value", TypedValue())
                        return TypedValue()
                    } else {
                        // Elements without a string value are joined as "". ["a", 5, "b"] with ","
                        // gives "a,,b".
                        val joinedString = list.values.joinToString(separator) { it.stringValue ?: "" }
                        val result = TypedValue(stringValue = joinedString)
                        logCallback(null, result)
                        return result
                    }
                }

                method.isEmpty != null -> {
                    val input = resolver(method.isEmpty?.input)
                    // Only array, string or object inputs are accepted. When several are set, the
                    // array is checked first, then the string, then the object.
                    if (input == null || (input.jsonArray == null && input.stringValue == null && input.jsonObject == null)) {
                        logCallback("input should be one of string, jsonArray or jsonObject", TypedValue())
                        return TypedValue()
                    } else {
                        val jsonArrayValue = input.jsonArray
                        val strValue = input.stringValue
                        val jsonObjectValue = input.jsonObject
                        when {
                            jsonArrayValue != null -> {
                                val result = TypedValue(boolValue = jsonArrayValue.values.isEmpty())
                                logCallback(null, result)
                                return result
                            }

                            strValue != null -> {
                                val result = TypedValue(boolValue = strValue.isEmpty())
                                logCallback(null, result)
                                return result
                            }

                            jsonObjectValue != null -> {
                                // An object counts as empty when it has no fields.
                                val result = TypedValue(boolValue = jsonObjectValue.fields.isEmpty())
                                logCallback(null, result)
                                return result
                            }

                            else -> {
                                val errorValue = TypedValue()
                                logCallback("Method action execution incomplete.", errorValue)
                                return errorValue
                            }
                        }
                    }
                }

                method.isNotEmpty != null -> {
                    val input = resolver(method.isNotEmpty?.input)
                    if (input == null || (input.jsonArray == null && input.stringValue == null && input.jsonObject == null)) {
                        logCallback("input should be one of string, jsonArray or jsonObject", TypedValue())
                        return TypedValue()
                    } else {
                        val jsonArrayValue = input.jsonArray
                        val strValue = input.stringValue
                        val jsonObjectValue = input.jsonObject
                        when {
                            jsonArrayValue != null -> {
                                val result = TypedValue(boolValue = jsonArrayValue.values.isNotEmpty())
                                logCallback(null, result)
                                return result
                            }

                            strValue != null -> {
                                val result = TypedValue(boolValue = strValue.isNotEmpty())
                                logCallback(null, result)
                                return result
                            }

                            jsonObjectValue != null -> {
                                val result = TypedValue(boolValue = jsonObjectValue.fields.isNotEmpty())
                                logCallback(null, result)
                                return result
                            }

                            else -> {
                                val errorValue = TypedValue()
                                logCallback("Method action execution incomplete.", errorValue)
                                return errorValue
                            }
                        }
                    }
                }

                method.notContainsInList != null -> {
                    val value = resolver(method.notContainsInList?.value_)
                    val list = resolver(method.notContainsInList?.list)?.jsonArray
                    if (list == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else if (value == null) {
                        logCallback("value should not be null", TypedValue())
                        return TypedValue()
                    } else {
                        // This uses the same equality as containsInList, negated.
                        val result = TypedValue(boolValue = !list.values.contains(value))
                        logCallback(null, result)
                        return result
                    }
                }

                method.flattenList != null -> {
                    val list = resolver(method.flattenList?.list)?.jsonArray
                    if (list == null) {
                        logCallback("list should be jsonArray type and can't be null", TypedValue())
                        return TypedValue()
                    } else {
                        // Only one level is flattened, and elements that are not arrays are
                        // dropped. [[1, 2], 3, [4]] gives [1, 2, 4].
                        val flattenedList = list.values.flatMap { element ->
                            element.jsonArray?.values ?: emptyList()
                        }
                        val result = TypedValue(jsonArray = ListValue(flattenedList))
                        logCallback(null, result)
                        return result
                    }
                }

                method.getNestedValue != null -> {
                    val jsonObject = resolver(method.getNestedValue?.jsonObject)
                    val path = resolver(method.getNestedValue?.path)?.stringValue
                    if (jsonObject == null || jsonObject.jsonObject == null) {
                        logCallback("input jsonObject should be jsonObject type", TypedValue())
                        return TypedValue()
                    } else {
                        if (path == null) {
                            logCallback("path should be a string value", TypedValue())
                            return TypedValue()
                        } else {
                            // The whole TypedValue and params are passed on, so the path is
                            // resolved against the wrapped object.
                            val result = resolvePath(jsonObject, path, params)
                            logCallback(null, result)
                            return result
                        }
                    }
                }

                method.updateNestedValue != null -> {
                    val jsonObject = resolver(method.updateNestedValue?.jsonObject)?.jsonObject
                    val jsonArray = resolver(method.updateNestedValue?.jsonArray)?.jsonArray
                    // Missing updates are treated as an empty list, and the input is then returned
                    // unchanged.
                    val updates = method.updateNestedValue?.updates ?: listOf()

                    if (jsonObject == null && jsonArray == null) {
                        logCallback("input should be jsonObject or jsonArray type", TypedValue())
                        return TypedValue()
                    } else {
                        if (updates.isEmpty()) {
                            // When both inputs resolve, the object is used and the array is
                            // ignored.
                            val result = if (jsonObject != null) TypedValue(jsonObject = jsonObject) else TypedValue(jsonArray = jsonArray)
                            logCallback(null, result)
                            return result
                        } else {
                            // Each update is applied to the result of the previous one, in list
                            // order.
                            var newTypedObj: TypedValue? = if (jsonObject != null) TypedValue(jsonObject = jsonObject) else TypedValue(jsonArray = jsonArray)
                            updates.forEach { pair ->
                                val pathKey = resolver(pair.path)?.stringValue
                                // A value that does not resolve is written as an empty TypedValue.
                                val newValue = resolver(pair.value_) ?: TypedValue()
                                if (pathKey == null) {
                                    logCallback("path should be a string value", TypedValue())
                                    // This return exits executeSystemMethod itself, not just the
                                    // forEach lambda. One null path discards every update already
                                    // applied.
                                    return TypedValue()
                                } else {
                                    newTypedObj = setAtPath(
                                        struct = newTypedObj?.jsonObject,
                                        listValue = newTypedObj?.jsonArray,
                                        path = pathKey,
                                        value = newValue,
                                        params = params
                                    )
                                }
                            }
                            // The result is whatever the last setAtPath call returned, which may
                            // be null.
                            logCallback(null, newTypedObj)
                            return newTypedObj
                        }
                    }
                }

                else -> null
            }
        }
    }
}
