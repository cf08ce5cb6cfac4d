/*
 * Fills AddEditTopicBinder's category state from a fetched category list and then leaves the
 * dispatcher group, so work waiting on that group runs only after this callback. The binder's
 * category map is rebuilt from the list. The current category id is kept if it is still in the
 * list and otherwise falls back to the first entry. The category name is then read from the map by
 * that id.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

/**
 * Success callback of AddEditTopicBinder's category list fetch: fills the category pick list and
 * picks the current category, then leaves the group.
 */
internal class TopicCategoryListLoader(
    val argument: AddEditTopicBinder,
    val target: ASAPDispatcherGroup
) : (ArrayList<CommunityCategoryEntity>) -> Unit {

    override fun invoke(param: ArrayList<CommunityCategoryEntity>) {
                val categoryList = param as ArrayList<CommunityCategoryEntity>?
                categoryList?.let {
                    val binderObj = argument
                    binderObj.currentCateList = binderObj.toHashMap(
                        categoryList
                    )
                    // Example: a current id of 5 with the list [3, 7] falls back to 3. An empty
                    // list leaves both the id and the name null.
                    if (binderObj.currentCategId != null) {
                        val matchingData =
                            categoryList.firstOrNull { it.id == binderObj.currentCategId }
                        val selectedData = matchingData as CommunityCategoryEntity?
                        selectedData?.let { data ->
                            binderObj.currentCategId = data.id
                        } ?: run {
                            binderObj.currentCategId =
                                categoryList.firstOrNull()?.id
                        }
                    } else {
                        binderObj.currentCategId = categoryList.firstOrNull()?.id
                    }
                    binderObj.currentCategName =
                        binderObj.currentCategId?.let { binderObj.currentCateList[it] } as String?
                }
                (target).leave()
    }
}
