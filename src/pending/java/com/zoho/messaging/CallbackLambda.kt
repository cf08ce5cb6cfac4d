/*
 * Packs many unrelated one-argument callbacks into a single Function1 class: each instance holds a
 * branch number, a target object and an extra argument, and invoke casts the incoming parameter
 * and both fields to the types its branch expects. The branches handle list loading and failures
 * for community, ticket, knowledge-base and home binders, attachment download results, chat
 * scrolling once paging ends, resolving a state-backed value flow, and slider label formatting.
 * The branch number chosen at construction must match the kinds of target and argument passed in,
 * because a mismatch surfaces as a ClassCastException only when the callback runs.
 */
package com.zoho.messaging

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.keys.ComposeBridgeUtils
import com.google.android.gms.internal.location.b_2
import com.zoho.bm.chat.InputType
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.desk.asap.api.ZDPortalContactsAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPBadges
import com.zoho.desk.asap.api.response.ASAPScoreBoards
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.asap_community.databinders.AddEditTopicBinder
import com.zoho.desk.asap.asap_community.databinders.BadgeListBinder
import com.zoho.desk.asap.asap_community.databinders.CommunityCategoryBinder
import com.zoho.desk.asap.asap_community.databinders.CommunityUsersBinder
import com.zoho.desk.asap.asap_community.databinders.ScoreBoardListBinder
import com.zoho.desk.asap.asap_community.databinders.TopicCommentsListBinder
import com.zoho.desk.asap.asap_community.databinders.TopicDetailsBinder
import com.zoho.desk.asap.asap_community.databinders.TopicDraftsListBinder
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder
import com.zoho.desk.asap.asap_tickets.databinders.CcContactsListBinder
import com.zoho.desk.asap.asap_tickets.databinders.ContactItemUpdater
import com.zoho.desk.asap.asap_tickets.databinders.TicketFilterBinder
import com.zoho.desk.asap.asap_tickets.databinders.TicketsListBinder
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.AttachmentPreviewHolder
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.AttachmentDownloadStatus
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.asap.databinders.ASAPHomeWithHeaderBinder
import com.zoho.desk.asap.kb.databinders.ArticleCommentsBinder
import com.zoho.desk.asap.kb.databinders.ArticleDetailsBinder
import com.zoho.desk.asap.kb.databinders.ArticlesListBinder
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.view.ChatFragment
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.gc.GcChatFragment
import com.zoho.gc.chat.util.ChatUtils
import com.zoho.gc.gc_base.Logger
import app.ui.binding.CustomViewItem
import app.ui.binding.SliderLabelState
import app.chat.handlers.LabelContext
import paging.ItemAdapter
import paging.PagingLoadStates
import state.MutableState
import state.ValueFlow
import strings.StringUtils
import app.text.compose.TextHelper
import app.ui.callbacks.ColorVariable
import java.util.Hashtable
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 so an instance can go wherever a one-parameter Kotlin function is
 * expected; branchId, target and argument are fixed at construction and exposed as plain Java
 * fields.
 */
class CallbackLambda(@JvmField val branchId: Int, @JvmField val target: Any?, @JvmField val argument: Any?) :
    Lambda<Any?>(1),
    Function1<Any?, Any?> {

    // Same as the primary constructor, with target and argument passed in reverse order.
    constructor(branchId: Int, argument: Any?, target: Any?, swapped: Boolean) : this(branchId, target, argument)

    /**
     * The suppression covers the unchecked casts of target or argument to Function1<Any, Any> and
     * of list items in several branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        // Any branchId without its own case here reaches the else branch at the end, which formats
        // a slider label.
        return when (branchId) {
            // Branch 0 (a file input opens the picker, request 56) stands in com.zoho.gc.chat.AttachmentPickerLambda.
            // Branch 1 (the attachment icon on the agent-chat flag) stands in com.zoho.messaging.ChatActionCallback 1.
            5 -> {
                // Failure path of a follow request. The follow UI is set to the negation of the
                // entity's isFollowing, so an entity reporting true makes the UI show
                // not-following.
                val exception = param as ZDPortalException
                val followStatus = !(argument as CommunityCategoryEntity).isFollowing()
                val binderObj = target as CommunityCategoryBinder
                binderObj.updateFollowUi(followStatus)
                // The message comes from the exception and the binder's server error header
                // resource, and a toast appears only when a message was produced and a uiHandler
                // exists.
                val errorMsg = binderObj.zdpCommonUtil.checkAndGetErrorMsg(
                    exception,
                    binderObj.getServerErrorHeaderRes()
                )
                if (errorMsg != null) {
                    binderObj.uiHandler?.showToast(errorMsg)
                }
                Unit
            }

            10 -> {

                // The argument entity is changed in place: its locked flag becomes true if either
                // entity is locked. For example, argument unlocked and param locked gives true,
                // while both unlocked gives false. The updated argument is then passed to the
                // target callback.
                val list = param as CommunityCategoryEntity
                val enabled = list.isLocked()
                val returnedList = (argument as CommunityCategoryEntity).apply {
                    isLocked = enabled || isLocked()
                }
                val callback = target as Function1<Any, Any>
                callback.invoke(returnedList)
                Unit
            }

            12 -> {
                // Whatever value arrives, this branch creates a contact whose params map has the
                // single entry "email" set to the argument string, and the response goes to a
                // ContactItemUpdater bound to the binder and wrapped by b_2.
                val exception = param as ZDPortalException?
                val binderObj = target as CcContactsListBinder
                val onContactCreated = ContactItemUpdater(binderObj, 1)
                val email = argument as String
                val params = HashMap<String, Any>()
                params["email"] = email
                ZDPortalContactsAPI.createContact(b_2(onContactCreated, 12), params, null)
                Unit
            }

            13 -> {
                // Stores the chosen captcha option; when a field wrapper with an api name is
                // supplied, that field's error is updated with an empty message and true.
                val option = param as String
                val binderObj = target as AddEditTicketBinder
                binderObj.selectedImageCaptchaOption = option
                (argument as TicketFieldWrapper?)?.let {
                    it.field?.apiName?.let { fieldName ->
                        binderObj.enableDisableError(
                            fieldName, "", true
                        )
                    }
                }
                Unit
            }

            14 -> {
                // Passes the failure and the caller's callback to the binder's
                // checkDataAndInvokeOnFail.
                val exception = param as ZDPortalException
                (target as TicketsListBinder).checkDataAndInvokeOnFail(
                    argument as Function1<Any, Any>,
                    exception
                )
                Unit
            }

            15 -> {
                // Departments are appended before leave is called, so the group is released only
                // after the list holds them.
                val deptList = param as ArrayList<*>
                (target as TicketFilterBinder).deptList.addAll(deptList)
                (argument as ASAPDispatcherGroup).leave()
                Unit
            }

            17 -> {
                // A failed or ended download, with or without an exception, resets that
                // attachment's status to DOWNLOAD_NOT_STARTED, keyed by its id.
                val exception = param as ZDPortalException?
                val binderObj = target as ZDPortalAttachmentsBridge
                binderObj.updateDownloadProgress(
                    AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED,
                    (argument as ZDPortalAttachmentData).getAttachment().getId()
                )
                Unit
            }

            18 -> {
                // The result is keyed by attachment id and carries the status "downloadFailed"
                // plus the exception converted by the binder's gson.i.
                val exception = param as ZDPortalException?
                val binderObj = target as AttachmentPreviewHolder
                val argData = argument as ZDPortalAttachmentData
                binderObj.navHandler?.setResult(
                    argData.getAttachment().getId(),
                    Bundle().apply {
                        putString("attachmentStatus", "downloadFailed")
                        putString("errorData", binderObj.gson.i(exception))
                    },

                    )
                Unit
            }

            19 -> {
                // A null list, null data or empty data yields null and leaves the binder's list
                // and the callback untouched; otherwise the current list is replaced with one
                // pattern item per article, keyed by the article id.
                val articleList = param as KBArticlesList?
                articleList?.run {
                    articleList.getData()?.run {
                        if (articleList.getData()?.isEmpty() == false) {
                            val binderObj = target as RelatedArticlesBaseBinder
                            binderObj.getCurrentListData().clear()
                            for (article in this) {
                                binderObj.getCurrentListData().add(
                                    ZPlatformContentPatternData(
                                        article.getId(),
                                        article
                                    )
                                )
                            }
                            // Only the final item receives the last-article pattern key; with
                            // three articles, just the third is marked.
                            if (binderObj.getLastArticlePattern() != null) {
                                (binderObj.getCurrentListData()
                                    .last() as ZPlatformContentPatternData).apply {
                                    this.patternKey = binderObj.getLastArticlePattern()
                                }
                            }
                            // The callback receives the binder's own list object, and onLoaded
                            // runs after it.
                            val processedList = binderObj.getCurrentListData()
                            val callback = argument as Function1<Any, Any>
                            callback.invoke(processedList)
                            binderObj.onLoaded.invoke()
                            Unit
                        } else {
                            null
                        }
                    }
                }
            }

            20 -> {
                // Old list data is cleared before the failure is reported through invokeOnFail.
                val exception = param as ZDPortalException
                (target as ASAPHomeWithHeaderBinder).also { binder ->
                    binder.getOldListData().clear()
                    binder.invokeOnFail(argument as Function1<Any, Any>, exception)
                }
                Unit
            }

            22 -> {
                // The Boolean is only cast; the first view data keyed "zpMultiChannelView" is
                // unhidden and pushed as a container segment update, and the branch yields null
                // when no such item exists or there is no uiHandler.
                param as Boolean
                (target as ArrayList<*>).find {
                    (it as ZPlatformViewData).getKey() == "zpMultiChannelView"
                }?.let { data ->
                    (data as ZPlatformViewData).isHide = false
                    (argument as ArticleDetailsBinder).uiHandler?.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.container, data
                    )
                }
            }

            23 -> {
                // handleListError runs first, and a locale change then raises the
                // category-not-available event before the branch chooses how to report the
                // failure.
                val exception = param as ZDPortalException?
                val binderObj = target as ArticlesListBinder
                val callback = argument as Function1<Any, Any>
                binderObj.handleListError(callback, exception)

                if (binderObj.isLocaleChanged) {
                    binderObj.triggerAnEvent(
                        ZDPEvents.EventName.KB_CATEGORY_NOT_AVAILABLE,
                        ZDPEvents.EventScreen.ARTICLES_LIST,
                        null,
                        null
                    )
                }

                // With items already shown and error code 101, the failure is reported with the
                // extra true flag. With items shown and getFromIdx other than 1, loading more is
                // disabled and the items stay. Otherwise the list is cleared and the failure
                // reported; for example, items present, code 500 and fromIdx 21 take the middle
                // path.
                if (binderObj.getCurrentListData().isNotEmpty() && exception != null && exception.errorCode == 101) {
                    binderObj.invokeOnFail(callback, exception, true)
                } else if (binderObj.getCurrentListData()
                        .isNotEmpty() && binderObj.getFromIdx() != 1
                ) {
                    // Without a uiHandler this path returns null rather than Unit.
                    val handler = binderObj.uiHandler ?: return null
                    handler.enableLoadMore(false)
                } else {
                    binderObj.getCurrentListData().clear()
                    binderObj.invokeOnFail(callback, exception)
                }
                Unit
            }

            26 -> {
                val loadStates = param as PagingLoadStates
                // Acts only when the refresh source is an ItemAdapter and appending has reached
                // the end of pagination; it then calls f0 with the last adapter index if scrolling
                // is enabled or the newest message with a direction is incoming with status
                // "SUBMITTED".
                if (loadStates.source.refresh is ItemAdapter && loadStates.append.endOfPaginationReached) {
                    val fragment = target as ChatFragment
                    val items = ChatFragment.`access$getMAdapter`(fragment).snapshot().items
                    // Last loaded message that has a direction set
                    val lastModel = items.lastOrNull {
                        (it as NewChatModel).message.chat.direction.length > 0
                    } as NewChatModel?
                    if (lastModel != null && (fragment.scrollEnabled ||
                                lastModel.message.chat.direction == "in" && lastModel.message.chat.status == "SUBMITTED")
                    ) {
                        (argument as RecyclerView).f0(ChatFragment.`access$getMAdapter`(fragment).itemCount - 1)
                    }
                    // scrollEnabled is cleared whether or not the scroll happened, so a later
                    // end-of-pagination event scrolls only for a new incoming submitted message
                    // unless the flag is set again.
                    fragment.scrollEnabled = false
                }
                Unit
            }
            28 ->{
                // A key missing from propertyMap yields null. A present value must be a
                // MutableState holding a ZPInputParam, which is resolved through getStateVariable
                // inside a ColorVariable with an empty TypedValue and then turned into a value
                // state using the item's scope, the argument flow and onClick.
                val key = param as String
                val customViewItem = target as CustomViewItem
                val flow = (customViewItem.propertyMap as Map<*, *>)[key]?.let { variable ->

                    val inputParam = (variable as MutableState).value as ZPInputParam
                    val resolved = customViewItem.getStateVariable.resolve(ColorVariable(inputParam, TypedValue()))
                    ComposeBridgeUtils.resolveValueState(
                        resolved,
                        customViewItem.coroutineScope,
                        argument as ValueFlow, customViewItem.onClick
                    )
                }

                flow
            }

            else -> {
                // Any Number is accepted and converted, so an Int 3 becomes 3.0f. A missing label
                // or value-format method id gives null; otherwise the argument is invoked with the
                // method id and a TypedValue carrying the progress in its fourth slot, and the
                // result is turned into text.
                val progress = (param as Number).toFloat()
                (target as SliderLabelState).label?.run {
                    getValueFormatMethodId()?.let { methodId ->
                        (argument as LabelContext).invoke(methodId, TypedValue(null, null, null, progress)) as TypedValue?
                    }
                }?.let { TextHelper.typedValueAsString(it) }
            }
        }
    }

}
