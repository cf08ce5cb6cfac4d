/*
 * A callable that merges list data across sections for a fixed receiver variable. Unlike the
 * controller's own merge, it takes list data that is already resolved and non-null header and
 * footer values. It delegates each per-section lookup to ListViewController.resolveParamValue.
 */
package app.cardlist


import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue

internal class SectionMergeFunction(private val receiver: ValueVariable) {

    // Resolves the receiver once per section, with the section's index, header and footer in scope.
    suspend operator fun invoke(
        sectionHeaders: TypedValue,
        sectionFooters: TypedValue,
        listData: TypedValue
    ): TypedValue {
        val headerArray = sectionHeaders.jsonArray?.values
        val footerArray = sectionFooters.jsonArray?.values
        // Headers decide the count when their array exists, even if it is empty. Footers count
        // only when there is no header array.
        val sectionCount = headerArray?.size ?: footerArray?.size ?: 0

        return if (sectionCount == 0) {
            // When there are no sections, the list data is returned unchanged rather than wrapped
            // in an array.
            listData
        } else {
            val mergedItems = mutableListOf<TypedValue>()
            for (sectionIndex in 0 until sectionCount) {
                // Each section gets a fresh map, so one section's header or footer never carries
                // over to the next.
                val extras = linkedMapOf<String, TypedValue>("\$sectionIndex" to TypedValue(null, sectionIndex))
                sectionHeaders.jsonArray?.values?.getOrNull(sectionIndex)?.let { extras["\$sectionHeaderData"] = it }
                sectionFooters.jsonArray?.values?.getOrNull(sectionIndex)?.let { extras["\$sectionFooterData"] = it }

                // When the receiver is not method-scoped or its root name is absent, the section
                // falls back to the whole list data.
                mergedItems += ListViewController.resolveParamValue(receiver, extras) ?: listData
            }

            TypedValue(jsonArray = ListValue(values = mergedItems))
        }
    }
}
