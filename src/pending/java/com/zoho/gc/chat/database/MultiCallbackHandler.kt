/*
 * Packs many unrelated callback roles into one class: each constructor sets a numeric tag and
 * fills four untyped slots (primary, secondary, tertiary, quaternary), and each interface method
 * casts those slots back to the types its matching constructor stored. The action-mode callbacks
 * (tag 13) wrap the support action mode and its menus, then hand them to a framework
 * ActionMode.Callback, caching wrappers in two slots. The tab getters read the states built by the
 * tag 12 constructor. modify uses the tag 2 lock and flows. onThreadDetailsCallback and
 * onException serve the tag 6 ticket-thread load. A method called on an instance built by a
 * different constructor fails with a ClassCastException at its first cast.
 */
package com.zoho.gc.chat.database

import android.content.Context
import android.graphics.Typeface
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.collection.SimpleArrayMap
import androidx.core.internal.view.SupportMenu
import androidx.core.internal.view.SupportMenuItem
import androidx.core.util.Preconditions
import androidx.emoji2.text.EmojiMetadata
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.paging.HintHandler
import androidx.paging.ViewportHint
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.zoho.answerbot.chat.database.EntityAdapter
import com.zoho.answerbot.chat.exceptions.ChatException
import com.zoho.answerbot.chat.util.MessageParser
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.answerbot.chat.util.answerBotResponseParser
import com.zoho.answerbot.network.AnswerBotNetworkInterface
import com.zoho.bm.wms.IconState
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.localdata.UploadProgressListener
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPAttachmentsList
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.StatementAdapter
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.platform.proto.screen.ZPBottomBarProperty
import com.zoho.desk.platform.proto.ui.item.ZPNativeTabViewProperty
import com.zoho.gc.chat.exceptions.ChatRequestException
import com.zoho.gc.chat.pojo.ZDGCAttachment
import com.zoho.gc.chat.util.gcResponseParser
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.network.ZDGCNewNetworkInterface
import app.proto.ComponentState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import multipart.MultipartUtil
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import platform.StyleState
import platform.TabIndicatorProvider
import platform.TabStyleProvider
import requestbody.ProgressRequestBody
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.zoho.gc.chat.exceptions.ChatException as GCChatException

class MultiCallbackHandler :
    ZDPortalCallback.ThreadDetailsCallback,
    ZDPortalCallback.ValidationRulesCallback, ZDPortalCallback.AttachmentsCallback, TabStyleProvider,
    TabIndicatorProvider, androidx.appcompat.view.ActionMode.Callback {

    // selects the behaviour of the shared callbacks below
    @JvmField
    val tag: Int

    /**
     * Holds the context for tag 13, the success callback for tag 6, the indicator or badge color
     * for tags 11 and 12, the per-entry char buffer for tag 1 and a second hint flow for tag 2.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the wrapped ActionMode.Callback for tag 13, the repository for tag 6, the metadata
     * list for tag 1 and the first hint flow for tag 2.
     */
    @JvmField
    var primary: Any? = null

    /**
     * For tag 13 this is the list of action-mode wrappers, for tag 6 the thread id, and for tag 2
     * the last non-null access hint passed to modify.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Read by onException as the failure callback; for tag 13 it is the menu wrapper cache, for
     * tag 2 the lock and for tag 1 the typeface.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Sets tag 14 and leaves all four slots null.
     */
    constructor() {
        tag = 14
    }

    /**
     * Slot layout for tag 6 matches what onThreadDetailsCallback and onException cast: repository,
     * success callback, thread id string, then the one-argument failure callback.
     */
    constructor(
        repository: TicketsRepository,
        threadId: String,
        onSuccess: Function1<TicketThreadEntity, Unit>,
        onFailure: Function1<Any?, Unit>
    ) {
        tag = 6
        this.primary = repository
        this.secondary = onSuccess
        this.tertiary = threadId
        this.quaternary = onFailure
    }

    /**
     * The adapters receive the database together with fixed numeric arguments; the slots are not
     * read by any method in this class.
     */
    constructor(database: ZDGCDatabase_Impl) {
        tag = 0
        this.primary = database
        this.secondary = EntityAdapter(database, 22)
        AtomicBoolean(false)
        AtomicBoolean(false)
        this.tertiary = StatementAdapter(database, 10)
        this.quaternary = StatementAdapter(database, 11)
    }

    /**
     * The callback lands in quaternary, so onException calls it with the exception for tags 4 and
     * 6 and with no argument for any other tag; it must match that arity.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, callback: Function<*>, tag: Int) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = callback
    }

    /**
     * A null style passes null properties to each state. getStateVariable must return a ParamValue
     * for the ColorVariable, or the cast throws.
     */
    constructor(
        style: ZPBottomBarProperty.ZPBottomBarItemStyle?,
        getStateVariable: Function1<Any?, Any?>,
        scope: CoroutineScope
    ) {
        this.tag = 11
        this.primary = ComponentState(style?.getTextProperty(), getStateVariable, scope)
        this.secondary = getStateVariable.invoke(ColorVariable(style?.getBadgeColor())) as ParamValue
        this.tertiary = IconState(style?.getIconProperty(), getStateVariable)
        this.quaternary = ComponentState(
            style?.getBadgeTextProperty(), getStateVariable, scope
        )
    }

    /**
     * These slots back getIndicatorColor, getDefaultStyleState and getSelectedStyleState for tag
     * 12.
     */
    constructor(
        property: ZPNativeTabViewProperty?,
        getStateVariable: Function1<Any?, Any?>,
        coroutineScope: CoroutineScope
    ) {
        this.tag = 12
        this.primary = coroutineScope
        this.secondary =
            (getStateVariable.invoke(ColorVariable(property?.getSelectedIndicatorColor())) as ParamValue)
        this.tertiary = (ComponentState(property?.getDefaultStyle(), getStateVariable, coroutineScope))
        this.quaternary = (ComponentState(property?.getSelectedStyle(), getStateVariable, coroutineScope))
    }

    /**
     * Both slots are assigned before the loop because EmojiMetadata receives this while it is
     * still being built. Each entry gets two chars at i * 2; for three entries the buffer has six
     * chars, and a Basic Multilingual Plane id fills only the first char of its pair.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        tag = 1
        this.quaternary = typeface
        this.primary = metadataList
        this.tertiary = MetadataRepo.Node(1024)
        this.secondary = CharArray(metadataList.listLength() * 2)
        val length = metadataList.listLength()
        for (i in 0 until length) {
            val metadata = EmojiMetadata(this, i)
            Character.toChars(metadata.id, secondary as CharArray, i * 2)
            // An entry with zero codepoints throws IllegalArgumentException before it is inserted
            // into the trie from index 0 to its last codepoint.
            Preconditions.checkArgument(metadata.codepointsLength > 0, "invalid metadata codepoint length")
            (tertiary as MetadataRepo.Node).put(metadata, 0, metadata.codepointsLength - 1)
        }
    }

    /**
     * tertiary stays null until modify is called with a non-null hint.
     */
    constructor(handler: HintHandler) {
        tag = 2
        this.primary = handler.HintFlow()
        this.secondary = handler.HintFlow()
        this.quaternary = ReentrantLock()
    }

    /**
     * The list and map start empty and fill lazily as action-mode callbacks arrive.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        tag = 13
        this.secondary = context
        this.primary = callback
        this.tertiary = ArrayList<SupportActionModeWrapper?>()
        this.quaternary = SimpleArrayMap<Menu, Menu>()
    }

    /**
     * A wrapped menu is made once per framework menu and then reused from the map on later calls;
     * the menu must be a SupportMenu or the cast throws.
     */
    override fun onPrepareActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val wrapper = getActionModeWrapper(mode)
        val menus = quaternary as SimpleArrayMap<Menu, Menu>
        var wrappedMenu = menus.get(menu)
        if (null == wrappedMenu) {
            wrappedMenu = MenuWrapperICS(secondary as Context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return (primary as ActionMode.Callback).onPrepareActionMode(wrapper, wrappedMenu)
    }

    /**
     * Unlike menus, each clicked item gets a new wrapper that is never cached.
     */
    override fun onActionItemClicked(mode: androidx.appcompat.view.ActionMode, item: MenuItem): Boolean {
        val wrapper = getActionModeWrapper(mode)
        val wrappedItem = MenuItemWrapperICS(secondary as Context, item as SupportMenuItem)
        return (primary as ActionMode.Callback).onActionItemClicked(wrapper, wrappedItem)
    }

    /**
     * Shares the menu cache with onPrepareActionMode, so create and prepare hand the callback the
     * same wrapped menu.
     */
    override fun onCreateActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val wrapper = getActionModeWrapper(mode)
        val menus = quaternary as SimpleArrayMap<Menu, Menu>
        var wrappedMenu = menus.get(menu)
        if (null == wrappedMenu) {
            wrappedMenu = MenuWrapperICS(secondary as Context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return (primary as ActionMode.Callback).onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * The wrapper is looked up, or created, for the callback but is not removed from the tertiary
     * list afterwards.
     */
    override fun onDestroyActionMode(mode: androidx.appcompat.view.ActionMode) {
        val wrapper = getActionModeWrapper(mode)
        (primary as ActionMode.Callback).onDestroyActionMode(wrapper)
    }

    /**
     * Return the tag 12 states built from the property's selected and default styles.
     */
    override fun getSelectedStyleState(): StyleState {
        return quaternary as ComponentState
    }

    override fun getDefaultStyleState(): StyleState {
        return tertiary as ComponentState
    }

    override fun getIndicatorColor(): ParamValue {
        return secondary as ParamValue
    }

    override fun updateProperty(property: ZPNativeTabViewProperty?) {}

    /**
     * Matches by identity with ===, so an equal but distinct mode gets its own wrapper. The first
     * call for a mode appends a wrapper, and every later call for it returns that same one.
     */
    fun getActionModeWrapper(mode: androidx.appcompat.view.ActionMode): SupportActionModeWrapper {
        val wrappers = tertiary as ArrayList<SupportActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.mWrappedObject === mode) {
                return wrapper
            }
        }
        val wrapper = SupportActionModeWrapper(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * The hint is recorded and the block run under the same lock, so no other modify call sees a
     * hint without its block. A null hint keeps the previous tertiary value, and the block
     * receives the two hint flows.
     */
    fun modify(accessHint: ViewportHint.Access?, block: Function2<Any?, Any?, Unit>) {
        val lock = quaternary as ReentrantLock
        lock.withLock {
            if (accessHint != null) {
                tertiary = accessHint
            }
            block(primary, secondary)
        }
    }

    /**
     * Tags 4 and 6 pass the exception to the quaternary slot. Any
     * other tag calls the quaternary slot with no argument.
     */
    override fun onException(exception: ZDPortalException?) {
        when (this.tag) {
            4, 6 -> {
                (quaternary as Function1<Any?, Unit>).invoke(exception)
                return
            }

            else -> {
                (quaternary as Function0<Unit>).invoke()
                return
            }
        }
    }

    /**
     * The thread is saved before it is read back by the stored thread id, so the callback gets the
     * DAO's entity after the save.
     */
    override fun onThreadDetailsCallback(ticketThread: TicketThread) {
        val repository = primary as TicketsRepository
        repository.threadHelper.saveThread(ticketThread)
        val callback = secondary as Function1<TicketThreadEntity, Unit>
        val threadEntity = repository.threadHelper.getThreadDAO().getTicketThread(tertiary as String)
        callback.invoke(threadEntity)
    }

}
