/*
 * Turns ticket data into the values, hide flags, images and accessibility labels of platform view
 * items, and builds the argument Bundle for the reply and comment screens. The two render methods
 * switch on the view item's key. Each key fills in its own item and leaves any other key
 * untouched. Strings, drawables and dates come from DeskCommonUtil, channel rules come from
 * TicketsManager, and department names are read from the tickets database. One instance is shared
 * through getInstance, and Gson turns thread and comment entities into JSON strings for the
 * Bundle.
 */
package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.google.gson.Gson
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketActivityEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * The Context passed in is used for every string, drawable and database lookup. getInstance keeps
 * the first one it receives.
 */
class TicketBinderUtil(private val context: Context) {

    private val deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()

    private val ticketUtil: TicketsManager = TicketsManager.getInstance()

    /**
     * Used only to look up department names in renderTicketMeta.
     */
    private val ticketsDB: DeskTicketsDatabase = DeskTicketsDatabase.getDatabase(context)

    private var gson: Gson = Gson()
    /**
     * Keeps only entries whose data is a TicketFieldWrapper with both isChecked and isVisible
     * false. Null data, other data types, and wrappers with either flag true are skipped. The
     * result is a HashMap, so the order of the LinkedHashMap is not kept.
     */
    fun getCurrentVisibleViewsIntheForm(patternDataMap: LinkedHashMap<String, ZPlatformContentPatternData>): HashMap<String, ZPlatformContentPatternData> {
        val hashMap = HashMap<String, ZPlatformContentPatternData>()
        patternDataMap.keys.forEach {
            val currentPatternData = patternDataMap[it]
            val tProperty = currentPatternData?.data as? TicketFieldWrapper
            if (tProperty != null && !tProperty.isChecked && !tProperty.isVisible) {
                // The !! holds here because tProperty can be non-null only when currentPatternData
                // is non-null.
                hashMap[it] = currentPatternData!!
            }
        }
        return hashMap
    }

    /**
     * Reply actions set convType 0 and comment actions set convType 1. eventType is 1 only for the
     * edit variants. For example, "commentEdit" gives convType 1 and eventType 1. Any other action
     * returns an empty Bundle.
     */
    fun passDataToTicketReply(
        action: String,
        ticketId: String,
        threadData: TicketActivityEntity?,
        commentData: TicketCommentEntity?,
        enableCC: Boolean,
        contactsData: List<ASAPContact>?=null,
        channel: String?
    ): Bundle {
        val bundle = Bundle()
        when (action) {
            "zpReply", "editDraft" -> {
                if (threadData != null) {
                    bundle.putString("conversation", gson.toJson(threadData))
                } else {
                    // With no thread given, a placeholder thread with id "firstThread" is
                    // serialized, so reply Bundles always carry a conversation.
                    bundle.putString("conversation", gson.toJson(TicketThreadEntity().apply {
                        id = "firstThread"
                    }))
                }
                // The contactsData key is left out entirely when the list is null or empty.
                if(contactsData != null && contactsData.isNotEmpty())
                    bundle.putString("contactsData", gson.toJson(contactsData))
                bundle.putString("reqKey", action)
                bundle.putString("ticketId", ticketId)
                bundle.putInt("convType", 0)
                bundle.putInt("eventType", if (action == "editDraft") 1 else 0)
                bundle.putBoolean("isCCEnabled", enableCC)
                bundle.putString("ticketChannel",channel)
            }

            "zpComment", "commentEdit" -> {
                // A new comment without commentData gets no conversation key. Comment Bundles
                // never carry isCCEnabled or ticketChannel.
                if (commentData != null) {
                    bundle.putString("conversation", gson.toJson(commentData))
                }
                bundle.putString("reqKey", action)
                bundle.putString("ticketId", ticketId)
                bundle.putInt("convType", 1)
                bundle.putInt("eventType", if (action == "commentEdit") 1 else 0)
            }
        }
        return bundle
    }

    fun renderTicketField(
        item: ZPlatformViewData,
        ticketProperty: TicketFieldWrapper?
    ) {
        // A null wrapper leaves ticketField null, and each branch below treats that as no tooltip
        // and no PHI.
        val ticketField = ticketProperty?.field
        when (item.key) {
            "zplabel" -> {
                // The localizer is shared, created on first use
                var localizer = TicketFieldLocalizer.instance
                if (localizer == null) {
                    localizer = TicketFieldLocalizer(context)
                    TicketFieldLocalizer.instance = localizer
                }
                // This runs before displayLabel is read, so the item gets the label as it stands
                // after the localizer has handled the field.
                localizer.setFieldDisplayLabel(ticketField)
                item.setData(ticketField?.displayLabel)
            }

            "zpStaticToolTip" -> {
                // The static tooltip shows only for a non-null tooltip of type "placeHolder". Type
                // "icon" goes to zpinfoIcon instead, so a tooltip appears in at most one of the
                // two views.
                item.isHide = ((ticketField?.toolTip == null || ticketField.toolTipType != "placeHolder"))
                item.setData(ticketField?.toolTip)
            }
            "zpePHIlabel" -> {
                // The ePHI label and icon use the same rule: both are hidden unless the field
                // exists and is PHI.
                item.isHide = (!(ticketField != null && ticketField.isPHI))
                item.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Ticket_Label_ephi))
            }

            "zpePHIIcon" -> {
                item.isHide = (!(ticketField != null && ticketField.isPHI))
                item.apply {
                    setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    val ePHIIconData = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_field_ephi)
                    this.setImageData(placeHolderIcon = ePHIIconData)
                }
            }

            "zpinfoIcon" -> {
                item.apply {
                    setBasicAccessibilityData(deskCommonUtil.getString(context,com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_fieldInfo))
                    // This is the counterpart of zpStaticToolTip and shows only for type "icon",
                    // which is the type updateTooltipForCC sets.
                    var toolTipVisible: Boolean = (ticketField?.toolTip != null && ticketField.toolTipType == "icon")
                    isHide = (!toolTipVisible)
                    val toolTip: Any? = ticketField?.toolTip?:ticketField?.toolTip
                    setData(rawData = toolTip)
                    val iconData = deskCommonUtil.getDrawable(context,com.zoho.desk.asap.common.R.drawable.zdp_ic_field_info)
                    setImageData(placeHolderIcon = iconData)
                }
            }
        }
    }

    /**
     * isFullTime only affects zptime and currentStatus only affects zpTicketStatusHolder. Keys not
     * listed fall through to the empty else and the item is left as it is.
     */
    fun renderTicketMeta(ticketResponse: TicketEntity?,item: ZPlatformViewData, isFullTime: Boolean = false, currentStatus: String?=null) {
        when (item.key) {
            "zpsubject" -> {
                item.setData(ticketResponse?.subject)
            }
            "zpticketstatus" -> {
                // The text is always the overdue label. Whether the status is shown is decided by
                // the zpTicketStatusHolder branch.
                item.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Tickets_Label_overdue))
            }
            "zpticketnumber" -> {
                item.setData(("#" + ticketResponse?.ticketNumber))

            }
            "zpdepartmentname" -> {
                // The item is hidden when the lookup finds no department or the name is empty.
                val department: DepartmentEntity? = ticketsDB.departmentDao().getDeptNameInCustPortal(ticketResponse?.departmentId)
                val departmentName = department?.nameInCustomerPortal
                item.setData(departmentName)
                item.isHide = (TextUtils.isEmpty(departmentName))
            }
            "zpticketowner" -> {
                item.setData(ticketResponse?.creatorName)
            }
            "zptime" -> {
                deskCommonUtil.let {
                    // The value from getDisplayTime goes to one of two formatters: the full date
                    // when isFullTime is true, otherwise the elapsed time.
                    val hoursDifference = it.getDisplayTime(context,ticketResponse?.createdTime)
                    item.setData(if(isFullTime) it.getFullDisplayDate(context,hoursDifference) else it.calculateTimeElapsed(context,hoursDifference))
                }
            }
            "zprepliescount" -> {
                // The string count fills the text and the int count picks the singular or plural
                // resource. For example, "3" gives count 3 and selects the plural form.
                val threadCount = ticketResponse?.threadCount ?: ""
                val count = ticketResponse?.threadCount?.toInt() ?: 0
                item.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Ticket_Label_Reply,R.string.DeskPortal_Ticket_Label_Replies,threadCount,count))
                // Only the exact string "0" hides the item. A null count leaves the visibility as
                // it was.
                if(ticketResponse?.threadCount == "0")
                    item.isHide = (true)
            }

            "zprepliescountseparator" -> {
                if(ticketResponse?.threadCount == "0")
                    item.isHide = (true)
            }

            "zpticketnumberseparator" -> {
                val configuration = TicketsManager.getInstance().configuration
                // Hidden only when a configuration exists and disallows ticket channels. A null
                // configuration keeps the separator visible.
                item.isHide = ((configuration != null && !configuration.isTicketChannelAllowed))
            }

            "zpchannelicon" -> {
                item.setBasicAccessibilityData(deskCommonUtil.getString(context,TicketsManager.getChannelAccessibilityLabel(ticketResponse?.channel)))
                item.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,TicketsManager.getChannelIcon(ticketResponse?.channel))).apply {
                    val configuration = TicketsManager.getInstance().configuration
                    // This uses the same channel rule as zpticketnumberseparator, so the icon and
                    // the separator hide together.
                    isHide = ((configuration != null && !configuration.isTicketChannelAllowed))
                }
            }
            "zpUserImage" -> {
                item.apply {
                    setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    val assigneeImage = ticketResponse?.assigneePhotoURL
                    // Hidden when the assignee photo URL is null or empty. Otherwise the default
                    // agent drawable is the placeholder while the URL loads.
                    val setHide = assigneeImage == null || assigneeImage.isEmpty()
                    setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_agent_default), photoURL = assigneeImage).apply {
                        isHide = (setHide)
                    }
                }
            }

            "zpTicketStatusHolder" -> {
                val dueDate = ticketResponse?.dueDate
                // Overdue means the status is not "Closed" (ignoring case; a null status counts as
                // not closed), a due date exists, and the current time is past the parsed due
                // date. For example, a due date 1000 ms in the past gives a positive difference,
                // so the holder shows.
                val isOverDue = !"Closed".equals(currentStatus, ignoreCase = true) && dueDate != null && System.currentTimeMillis() - TicketsManager.parseGmtDate(dueDate).time > 0
                item.isHide = (!isOverDue)
            }

            else -> {}
        }
    }

    /**
     * Maps an API field name to the ticket's value. For lookup fields it returns the display name
     * rather than the id; for example, "assigneeId" returns the assignee's name. An unknown or
     * null name returns null.
     */
    fun getTicketPropValueFromTicketResponse(apiName:String?,details: Ticket?): String? {
        return when(apiName){
            "subject"-> details?.subject
            "departmentId"-> details?.departmentId
            "description"-> details?.description
            "category"-> details?.category
            "channel"-> details?.channel
            "subCategory"-> details?.subCategory
            "priority"-> details?.priority
            "dueDate"-> details?.dueDate
            "status"-> details?.status
            "assigneeId"-> details?.assignee?.name
            "classification"-> details?.classification
            "accountId"-> details?.account?.accountName
            "productId"-> details?.product?.productName
            "layoutId"-> details?.layoutDetails?.layoutName
            "language"-> details?.language
            "phone"-> details?.phone
            "email"-> details?.email
            else -> {null}
        }
    }

    /**
     * Returns a new list in the same order without zero-length strings. Strings made only of
     * whitespace are kept.
     */
    fun removeEmptyStrings(list: List<String>): ArrayList<String> {
        val nonEmptyStrings = ArrayList<String>()

        for (str in list) {
            if (str.length > 0) {
                nonEmptyStrings.add(str)
            }
        }

        return nonEmptyStrings
    }

    /**
     * Setting the type to "icon" makes renderTicketField show this text through zpinfoIcon and
     * hide zpStaticToolTip.
     */
    fun updateTooltipForCC(field: TicketField) {
        field.toolTip = deskCommonUtil.getString(context, R.string.DeskPortal_Tickets_Toast_cc_tooltip)
        field.toolTipType = "icon"
    }
    
    companion object{
        private var instance : TicketBinderUtil? = null
        /**
         * Created lazily on the first call. Later calls return that same instance even when they
         * pass a different Context.
         */
        fun getInstance(c: Context) : TicketBinderUtil{
            return instance ?: TicketBinderUtil(c).also { instance = it }
        }
    }
}
