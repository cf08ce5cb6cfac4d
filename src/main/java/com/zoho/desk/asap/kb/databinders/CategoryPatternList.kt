package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Categories as list rows keyed by category id (row id when the server id is missing). Root and
 * sub-category lists draw their rows with the same category pattern.
 */
internal fun List<KBCategoryEntitiy>.asPatternList(isSubCategory: Boolean): ArrayList<ZPlatformContentPatternData> {
    val list = ArrayList<ZPlatformContentPatternData>()
    forEach { category ->
        list.add(ZPlatformContentPatternData(category.id ?: category.rowId.toString(), category,
            "zpCategoryPattern"))
    }
    return list
}
