/*
 * Lets the user walk a multi-level pick list whose values are '::'-joined paths, one level at a
 * time, and returns the chosen full value. initialize splits every value into a per-level tree
 * (optionsTreeMap, with a parallel tree of translated labels) and restores any saved selection. It
 * then calls checkAndChangeValues, which fills allowedValues and pickListTranslatedValues for the
 * level picked by nextIndex and the path in currentSelectedArray. Tapping an item with children
 * extends that path and redraws; tapping a leaf maps the path back to its original value and
 * finishes. While browsing, nextIndex stays equal to the number of chosen segments plus one, and
 * breadcrumb taps cut the path back.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import java.util.LinkedList
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class AddTicketNestedPickListBinder(con: Context) :
    ZDPTicketFieldPickListBaseBinder(con) {
    var con = con
    /**
     * Level index to (parent key to children in insertion order). Level 0 keys are the root
     * options; level i is keyed by the first i segments joined with '::'. Leaf children end with
     * ':'.
     */
    private var optionsTreeMap: LinkedHashMap<Int, LinkedHashMap<String, LinkedList<String>>> =
        LinkedHashMap()
    /**
     * Same shape as optionsTreeMap, but holds translated labels at the same positions, so index n
     * of a translated list labels index n of the raw list.
     */
    private var translatedOptionsTreeMap: LinkedHashMap<Int, LinkedHashMap<String, LinkedList<String>>> =
        LinkedHashMap()
    /**
     * Segments of the value passed in by the caller, used to tick that value when the user reaches
     * its level.
     */
    var selectedValuesArr = ArrayList<String>()
    /**
     * Depth of the list on screen: 1 is the root, and checkAndChangeValues reads level nextIndex -
     * 1 while hasNested looks one level deeper.
     */
    var nextIndex = 0
    /**
     * Original value string to its segments; a picked leaf path is matched against these lists to
     * recover the string that is returned.
     */
    private var valuesListMap: HashMap<String, ArrayList<String>> = HashMap()
    private var translatedValuesListMap: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Crumb taps are routed back to onCrumbItemClick, which trims the path.
     */
    private val breadCrumbListDataBridge =
        BreadCrumbListBinder(context, ::onCrumbItemClick)

    private fun onCrumbItemClick(data: ZPlatformContentPatternData) {
        // The row's uniqueId is its position in the path, so a crumb whose label repeats an earlier
        // one is not taken for that earlier crumb.
        val index = data.uniqueId.toIntOrNull() ?: return
        // Ignores ids beyond the current path, for example a crumb from a path that was already
        // cut back.
        if (index !in currentSelectedArray.indices) {
            return
        }
        // Clicking crumb 1 of [title, A, B] keeps [title, A] and sets nextIndex to 2, so the
        // children of A are listed again.
        removeSubCurrentValuesSublist(index + 1)
        nextIndex = index + 1
        checkAndChangeValues(
            if (index > 0) {
                currentSelectedArray[index]
            } else {
                // Crumb 0 is the screen title; with nextIndex now 1, a null key makes
                // checkAndChangeValues list the root level.
                null
            }
        )
        uiHandler?.setExpanded(true)
        uiHandler?.refresh()
    }

    /**
     * First entry is screenTitle, followed by the chosen raw segments; it feeds both the
     * breadcrumb labels and the path keys used to look up each level.
     */
    val currentSelectedArray = ArrayList<String>()
    private val currentSelecteTranslatedArray = ArrayList<String>()
    private var breadCrumbListView: ZPlatformViewData? = null
    /**
     * True while the path walked so far is a prefix of selectedValuesArr, so isSelected can tick
     * the saved value.
     */
    var hasSelectedValue = true

    /**
     * The key is only checked for null in the non-root branch; the level shown comes from
     * currentSelectedArray and nextIndex.
     */
    fun checkAndChangeValues(key: String? = null) {
        val pickListValues = LinkedHashMap<String, String>()
        val pickListTranslatedValues = LinkedHashMap<String, String>()
        if (nextIndex == 1) {
            var pArr: MutableSet<String>? = null
            if (!(optionsTreeMap.isEmpty())) {
                pArr = optionsTreeMap[0]?.keys
            }
            if (pArr != null) {
                for (k in pArr) {
                    pickListValues[k] = k
                }
            }
            // A root's translated list holds its own raw name until a differing translation is
            // stored, so any entry that differs from the raw name is taken as its label.
            pArr?.forEach { p ->
                val mapP = translatedOptionsTreeMap[0] ?: LinkedHashMap()
                val transP = mapP[p]
                var value = p
                transP?.forEach { tP ->
                    if (tP != p) {
                        value = tP
                    }
                }
                pickListTranslatedValues[p] = value
            }
        } else {
            if (key != null) {
                // Levels past the root are keyed by the parent's whole path, which the callers
                // have already ended with key.
                val path = currentSelectedArray.drop(1).joinToString("::")
                val map = optionsTreeMap[nextIndex - 1]?.get(path)
                val tempMap = translatedOptionsTreeMap[nextIndex - 1] ?: LinkedHashMap()
                val transArr = tempMap[path] ?: ArrayList()
                // Translations are matched by position; a child without a translated entry at its
                // index keeps its raw text.
                map?.forEachIndexed { index, s ->
                    pickListValues[s] = s
                    pickListTranslatedValues[s] =
                        if (transArr.size > index) { transArr[index] } else s
                }
            }
        }
        breadCrumbListDataBridge.breadCrumbLabels = currentSelectedArray
        breadCrumbListDataBridge.breadCrumbValues = currentSelecteTranslatedArray
        breadCrumbListDataBridge.uiHandler?.refresh()
        val breadCrumbListView = breadCrumbListView
        if (breadCrumbListView != null) {
            // Skipped until bindItems has captured the breadcrumb view.
            uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.listHeader,
                breadCrumbListView
            )
        }
        allowedValues = pickListValues
        this.pickListTranslatedValues = pickListTranslatedValues
        // The search bar is turned on only for levels with more than five options.
        needSearch = allowedValues.size > 5
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
    }

    private fun checkAndPopulateOptionsTreeMap(
        mapIndex: Int,
        pStr: String,
        strToAdd: String,
        transStringToAdd: String,
        isLastNode: Boolean
    ) {
        // Leaf values carry a trailing ':' so they stay apart from a parent of the same name
        var trmpPStr = pStr
        // At level 0 parent and child coincide, so a single-segment value's key gets ':' too and
        // that root is shown as a leaf.
        if (mapIndex == 0 && pStr == strToAdd && isLastNode) {
            trmpPStr += ":"
        }
        val tempMap = optionsTreeMap[mapIndex] ?: LinkedHashMap()
        val map = tempMap[trmpPStr] ?: LinkedList()
        var strToAddTemp = strToAdd
        // 'A' with children and leaf 'A:' are kept as separate entries in the same child list.
        if (isLastNode) {
            strToAddTemp += ":"
        }
        val isContains = map.contains(strToAddTemp)
        if (!isContains) {
            map.add(strToAddTemp)
        }
        // When the list already existed, map is that same object and was changed in place; a new
        // list is stored only on first use of this key.
        tempMap[trmpPStr] = tempMap[trmpPStr] ?: map

        optionsTreeMap[mapIndex] = optionsTreeMap[mapIndex] ?: tempMap

        val tempTransMap = translatedOptionsTreeMap[mapIndex] ?: LinkedHashMap()
        val tempTransMapArr = tempTransMap[trmpPStr] ?: LinkedList()
        var strToBeTrans = transStringToAdd
        if (isLastNode) {
            strToBeTrans += ":"
        }
        // A child first added without a translation left its raw text as a placeholder; a later
        // differing translation overwrites that slot, keeping positions aligned with the raw list.
        if (isContains && strToAddTemp != strToBeTrans && !tempTransMapArr.contains(strToBeTrans)) {
            val placeholderIndex = tempTransMapArr.indexOf(strToAddTemp)
            if (placeholderIndex >= 0) {
                tempTransMapArr[placeholderIndex] = strToBeTrans
            } else {
                tempTransMapArr.add(strToBeTrans)
            }
        } else {
            // Identical translations are stored once, so repeated values do not grow the list.
            if (!(tempTransMapArr.contains(strToBeTrans))) {
                tempTransMapArr.add(strToBeTrans)
            }
        }
        tempTransMap[trmpPStr] = tempTransMap[trmpPStr] ?: tempTransMapArr
        translatedOptionsTreeMap[mapIndex] = translatedOptionsTreeMap[mapIndex] ?: tempTransMap
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Read before super.initialize, so the restored-state check is made before the base binder
        // runs.
        val hasSavedInstance = bottomSheetUIHandler.getSavedInstanceState() != null

        super.initialize(
            arguments,
            onSuccess,
            onFail,
            bottomSheetUIHandler,
            navigationHandler
        )

        if (!hasSavedInstance) {
            var value = ""
            var valueTranslated = ArrayList<String>()
            value =
                arguments?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID) ?: ""
            // 'A::B::C' gives [A, B, C]; empty segments from doubled or trailing separators are
            // dropped.
            selectedValuesArr =
                TicketBinderUtil.getInstance(context).removeEmptyStrings(
                    value.split(
                        "::"
                    )
                )
            nextIndex = 1
            arguments?.getSerializable("pickListData")?.let {
                var localizer = TicketFieldLocalizer.instance
                if (localizer == null) {
                    localizer = TicketFieldLocalizer(context)
                    TicketFieldLocalizer.instance = localizer
                }
                val translations = HashMap<String?, String?>()
                // Builds a value-to-label map for this field in the current locale file;
                // valueTranslated is the split label of the preselected value.
                for (record in localizer.database.listFieldTranslationDao()
                    .getTicketFieldTranslationValues(fieldAPIName, localizer.getLocaleFileName())) {
                    translations[record?.value] = record?.label
                }
                valueTranslated =
                    TicketBinderUtil.getInstance(context).removeEmptyStrings(
                        translations[value]?.split("::") ?: emptyList()
                    )
                val pickListData = it as HashMap<String, String>
                pickListData.keys.forEach { keyString ->
                    val valueString = pickListData[keyString]
                    valueString?.let {
                        // The label is looked up by the map's key and falls back to the entry's
                        // value, so untranslated values keep their raw text.
                        val transString = translations[keyString] ?: valueString
                        splitTheValues(valueString, transString)
                    }
                }
            }
            // For a saved 'A::B::C', nextIndex becomes 3 and the path becomes [title, A, B], so
            // level 2 under 'A::B' is shown with C ticked. A single-segment value stays on the
            // root level.
            if (selectedValuesArr.size > 1) {
                clearCurrentSelectedValues()
                nextIndex = selectedValuesArr.size
                currentValuesInitialLoad(screenTitle, selectedValuesArr, valueTranslated)
                checkAndChangeValues(
                    ChatAdapterUtils.getFromEnd(
                        selectedValuesArr,
                        2
                    ) as String?
                )
            } else {
                checkAndChangeValues()
            }
        } else {
            // On restore the path and tree are not rebuilt here; the current level is redrawn from
            // currentSelectedArray, with a non-null key only past the root.
            var key: String? = null
            if (currentSelectedArray.size > 1) {
                key = ChatAdapterUtils.getFromEnd(currentSelectedArray, 1) as String?
            }
            checkAndChangeValues(key)
        }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listHeader)
    }

    override fun isSelected(key: String): Boolean {
        // Ticks only at the saved value's own depth: with saved [A, B, C] and nextIndex 3, item
        // 'C:' is stripped to 'C' and matches selectedValuesArr[2].
        if (hasSelectedValue && nextIndex == selectedValuesArr.size) {
            val value = selectedValuesArr[nextIndex - 1]
            val keyTemp = if (key.endsWith(":")) {
                key.substring(0, key.length - 1)
            } else {
                key
            }
            return value == keyTemp
        } else {
            return false
        }
    }

    private fun checkAndAddValueToCurrentSelectedValues(key: String, keyValue: String) {
        // The title is added before the first segment, so index 0 of both arrays is always the
        // root crumb.
        if (currentSelectedArray.isEmpty()) {
            currentSelectedArray.add(screenTitle)
        }
        currentSelectedArray.add(key)
        if (currentSelecteTranslatedArray.isEmpty()) {
            currentSelecteTranslatedArray.add(screenTitle)
        }
        currentSelecteTranslatedArray.add(keyValue)
    }

    fun clearCurrentSelectedValues() {
        currentSelectedArray.clear()
        currentSelecteTranslatedArray.clear()
    }

    /**
     * Requires valuesArr to be non-empty; the last segment is left out, since it is shown as a
     * ticked item in the list, not as a crumb.
     */
    private fun currentValuesInitialLoad(
        title: String,
        valuesArr: ArrayList<String>,
        translatedValuesArr: ArrayList<String>
    ) {
        currentSelectedArray.add(title)
        currentSelectedArray.addAll(valuesArr.subList(0, valuesArr.size - 1))
        currentSelecteTranslatedArray.add(title)
        valuesArr.subList(0, valuesArr.size - 1).forEachIndexed { index, s ->
            val value = if (translatedValuesArr.size > index) {
                translatedValuesArr[index]
            } else {
                s
            }
            currentSelecteTranslatedArray.add(value)
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val value = data.data as? String
        val context = context
        for (viewData in items) {
            when (viewData.key) {
                "zpNestedIcon" -> {
                    viewData.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    // The arrow is shown only for items whose path is a parent key on the next
                    // level.
                    viewData.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_right), null, null).isHide = !hasNested(value)
                }
                "zpItemLabel" -> {
                    val tranString = value?.let { pickListTranslatedValues[it] }
                    var listItem: String? = null
                    if (tranString != null) {
                        // Leaves carry a trailing ':' from the tree, so it is removed before
                        // display and search highlighting.
                        listItem = if (tranString.takeLast(1) == ":") {
                            tranString.substring(0, (tranString.length - 1))
                        } else {
                            tranString
                        }
                        listItem = listItem.trim()
                    } else {
                        if (value != null) {
                            listItem = value
                            listItem =
                                if (listItem.takeLast(1) == ":") {
                                    listItem.substring(0, (listItem.length - 1))
                                } else listItem
                            listItem = listItem.trim()
                        }
                    }
                    ZDPCommonUtil.getInstance(context).bindSearchResult(viewData, searchString, listItem)
                }
                "zpTickIcon" -> {
                    viewData.setBasicAccessibilityData(deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_Selected))
                    // Made visible with the selected accessibility label here.
                    viewData.setImageData(null, deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_select)).isHide = false
                }
            }
        }
        return items
    }

    /**
     * An item has children only if its path is a parent key on the next level. Leaves carry a
     * trailing ':', so they never match.
     */
    private fun hasNested(key: String?): Boolean {
        val map = optionsTreeMap[nextIndex]
        return map?.containsKey((currentSelectedArray.drop(1) + key).joinToString("::")) ?: false
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when (actionKey) {
            "onItemClick", "selectLookupItem" -> {
                val dataTemp = data as? ZPlatformContentPatternData
                val valueString: String? = dataTemp?.data as? String
                if (valueString != null) {
                    if (hasNested(valueString)) {
                        // Compares the path so far, with this step, against the saved path. It is
                        // recomputed on every step.
                        hasSelectedValue = if (selectedValuesArr.size >= nextIndex) {
                            // With saved [A, B, C] at the root, tapping A compares [A] with [A]
                            // and stays true; tapping D makes it false for every deeper level on
                            // this walk.
                            currentSelectedArray.drop(1) + valueString == selectedValuesArr.subList(0, nextIndex)
                        } else {
                            false
                        }
                        val keyValueString = pickListTranslatedValues[valueString]
                        checkAndAddValueToCurrentSelectedValues(valueString, keyValueString ?: valueString)
                        // Incremented after the segment is appended, so the next lookup uses the
                        // path that now ends with this item.
                        nextIndex += 1
                        uiHandler?.setExpanded(true)
                        checkAndChangeValues(valueString)
                        uiHandler?.refresh()
                    } else {
                        val bundleData = Bundle()
                        // An empty path means no segment or crumb was added yet, so the leaf
                        // itself, without its ':', is the whole value.
                        if (currentSelectedArray.isEmpty()) {
                            bundleData.putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL, if (valueString.takeLast(1) == ":") {
                                        valueString.substring(0, (valueString.length - 1))
                                    } else valueString)
                        } else {
                            currentSelectedArray.add(if (valueString.takeLast(1) == ":") {
                                        valueString.substring(0, (valueString.length - 1))
                                    } else valueString)
                            // Drops the title; for [title, A, B, C] this is [A, B, C], which
                            // matches valuesListMap['A::B::C'] and returns the original string
                            // 'A::B::C'. If no list matches, the bundle carries no value.
                            val checkValuesArr = currentSelectedArray.subList(1, currentSelectedArray.size)
                            for (key in valuesListMap.keys) {
                                if (valuesListMap[key] == checkValuesArr) {
                                    bundleData.putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL, key)
                                }
                            }
                        }
                        navHandler?.setResultAndFinish(reqKey, bundleData)
                    }
                }
            }

            else -> {
                super.doPerform(actionKey, data)
            }
        }
    }

    /**
     * Keeps the first index entries of both arrays; index must not exceed their size.
     */
    fun removeSubCurrentValuesSublist(index: Int) {
        currentSelectedArray.subList(index, currentSelectedArray.size).clear()
        currentSelecteTranslatedArray.subList(index, currentSelecteTranslatedArray.size).clear()
    }

    /**
     * Builds one tree path per value. For "A::B::C" this gives level 0 A->[A], level 1 A->[B],
     * level 2 A::B->[C:]. A missing translated segment falls back to the original segment.
     */
    private fun splitTheValues(value: String, translatedValue: String) {
        val valueArr = TicketBinderUtil.getInstance(context)
            .removeEmptyStrings(value.split("::"))
        val tempValueArr = TicketBinderUtil.getInstance(context)
            .removeEmptyStrings(translatedValue.split("::"))
        // Keyed by the full translated and raw strings; valuesListMap is what doPerform uses to
        // turn a picked path back into its value.
        translatedValuesListMap[translatedValue] = tempValueArr
        valuesListMap[value] = valueArr
        if (valueArr.size >= 1) {
            var prevP = valueArr[0]
            val trans = if (tempValueArr.size > 0) {
                tempValueArr[0]
            } else {
                valueArr[0]
            }
            // The last argument marks a value that is a single segment, which makes its root a
            // leaf.
            checkAndPopulateOptionsTreeMap(0, prevP, prevP, trans, valueArr.size == 1)
            for (index in 1 until valueArr.size) {
                val p = valueArr[index]
                val transValue = if (tempValueArr.size > index) {
                    tempValueArr[index]
                } else {
                    valueArr[index]
                }
                checkAndPopulateOptionsTreeMap(index, prevP, p, transValue, valueArr.size == (index + 1))
                // Parent key for the next level grows as 'A', then 'A::B', matching the joined
                // path that checkAndChangeValues and hasNested build.
                prevP = "$prevP::$p"
            }
        }
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        for (viewData in items) {
            when (viewData.key) {
                "breadCrumbsList" -> {
                    // Kept so checkAndChangeValues can push breadcrumb changes into the list
                    // header later.
                    breadCrumbListView = viewData
                    viewData.setListDataBridge(breadCrumbListDataBridge)
                }
            }
        }
        return items
    }

    /**
     * Left empty because checkAndChangeValues fills pickListTranslatedValues for each level from
     * the translated tree.
     */
    override fun fetchTranslatedValues() {}
}
