/*
 * Top-level helpers that move values from view models, binders and chat use cases into live data,
 * data stores, databases and coroutines. Each helper works only on the objects passed to it, and
 * none of them keeps state of its own. Chat lists are read with index 0 as the latest message and
 * index 1 as the one before it. Two helpers put a session entity inside a database transaction, so
 * the entity is stored completely or not at all. Other helpers open a WebSocket from a scanned QR
 * code, decode and apply an app description, set locales, and record failed sends.
 */
package app.render

import C.E0_2
import C.Q0_2
import C.y_2
import D0.Z_2
import D1.b_2
import M8.G_2
import M8.K_2
import M8.X_2
import R8.p_2
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.O_2
import androidx.lifecycle.g0_2
import app.action.MethodEngine
import app.chat.send.MessageSender
import app.chat.task.AppRegistry
import app.chat.task.LocaleManager
import app.chat.task.MultiTaskSuspendLambda
import app.core.Dispatcher
import app.platform.session.AppViewModel
import app.platform.session.ExecuteMethodCallback
import app.platform.session.NsdDiscoveryViewModel
import app.proto.ChatMessageManager
import app.proto.ComponentState
import app.ui.components.ChatTaskLambda
import com.zoho.answerbot.LambdaObserver
import com.zoho.answerbot.chat.database.EntityInsertAdapter
import com.zoho.answerbot.chat.database.PortalResponseHandler
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.answerbot.chat.database.ZDGCSessionEntity
import com.zoho.answerbot.usecases.AnswerBotChatUseCase
import com.zoho.answerbot.usecases.ChatSessionManager
import com.zoho.answerbot.usecases.ResetSessionLambda
import com.zoho.bm.chat.database.SessionDao
import com.zoho.bm.chat.pojo.ZDConfig
import com.zoho.bm.usecases.ChatInputLambda
import com.zoho.bm.usecases.ChatSessionController
import com.zoho.bm.usecases.ChatUseCase
import com.zoho.bm.usecases.ConfigPollLambda
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder
import com.zoho.desk.asap.asap_tickets.databinders.ContactSearchBinder
import com.zoho.desk.asap.common.R
import com.zoho.desk.conversation.carousel.CarouselUpdateCoroutine
import com.zoho.desk.conversation.carousel.CarouselViewModel
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.chat.view.ChatViewModel
import com.zoho.desk.conversation.map.MapViewModel
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.gc.chat.database.MultiCallbackHandler
import com.zoho.gc.usecases.ChatUsecaseService
import com.zoho.gc.usecases.ConversationUseCase
import u9.m_2
import app.keys.c_2

internal fun syncScrollState(state: y_2, anchors: E0_2) {
    // Without a valid offset the current target is kept; otherwise the closest anchor wins
    val o2: Any? = if (!state.i.f().isNaN()) {
        (anchors as Q0_2).a(state.i.f()) ?: state.h.value
    } else {
        state.h.value
    }

    // The stored anchors and target are only touched when the anchor set has changed. An unchanged
    // set leaves both as they are, even if a new target was computed above.
    if (state.b() != anchors) {
        state.l.setValue(anchors)
        if (!state.h(o2))
            state.k.setValue(o2)
    }
}

internal fun handleQrCode(qrCodeUrl: String?, viewModel: NsdDiscoveryViewModel) {
    // A null URL is ignored without any error message, so only a scanned but malformed code
    // reaches the error path.
    if (qrCodeUrl != null) {
        // Validate URL starts with ws:// or wss://
        if (!qrCodeUrl.startsWith("ws://") && !qrCodeUrl.startsWith("wss://")) {
            viewModel.errorMessage.setValue("Invalid QR Code")
        } else {
            val requestBuilder = e9.G_2()
            requestBuilder.h(qrCodeUrl)
            val request = requestBuilder.b()
            val listener = Dispatcher(viewModel, 13)
            // The new socket replaces whatever reference the view model held before.
            viewModel.webSocket = viewModel.client.c(request, listener)
        }
    }
}

internal fun loadAppFromSession(discoveryViewModel: NsdDiscoveryViewModel, appViewModel: AppViewModel) {
    // With no app data present, nothing is decoded and the app view model is left unchanged.
    val value = discoveryViewModel.appData.value as m_2?
    value?.let {
        // ADAPTER.decode throws if the bytes are not a valid ZPApp message, so a bad payload stops
        // before any state is set.
        val app = ZPApp.ADAPTER.decode(it)

        val proxy = appViewModel.appManager
        // The app manager is optional. The live data and applyApp below still run when it is
        // absent.
        if (proxy != null) {
            proxy.setApp(app)
        }

        appViewModel.app.setValue(app)
        appViewModel.applyApp(app)
    }
}

internal fun registerNotification(appViewModel: AppViewModel, engine: MethodEngine) {
    // An app with no registry entry, or an entry without a notification, leaves notifications
    // untouched.
    val manager = AppRegistry.get(appViewModel.appId)
    val notification = manager?.notification

    notification?.let {
        // The callback is attached before re-registration so that checkAndReRegisterNotification
        // already has an engine to call.
        it.setExecuteMethod(ExecuteMethodCallback(engine, 0))
        it.checkAndReRegisterNotification()
    }
}

internal fun setLocaleFromTag(localeManager: LocaleManager, tag: String) {
    localeManager.setLanguageTag(tag)
}

internal fun removeLabel(preferences: b_2, name: String) {
    // The removed entry is keyed by a value derived from name, not by name itself.
    val key = c_2.i0(name)
    preferences.a()
    preferences.a.remove(key)
}

internal fun applyContextLocale(context: Context, state: ComponentState) {
    // From API 24 the configuration exposes a locale list. Older versions only expose a single
    // locale.
    if (Build.VERSION.SDK_INT >= 24) {
        (state.localeManager as LocaleManager).setLanguageTag(
            Z_2.l(context.resources.configuration.locales).toLanguageTag()
        )
    } else {
        (state.localeManager as LocaleManager).setLanguageTag(
            context.resources.configuration.locale.toLanguageTag()
        )
    }
}

internal fun insertPairMessages(manager: ChatSessionManager, pair: Pair<*, *>) {
    // Only the second element of the pair is stored. A second element that is not a List throws
    // ClassCastException.
    manager.messageStore.insertMessages(pair.second as List<*>)
}

internal fun insertSessionEntity(manager: ChatSessionManager, entity: ZDGCSessionEntity) {
    val handler = manager.sessionRepository.b as PortalResponseHandler
    (handler.database as ZDGCDatabase).assertNotSuspendingTransaction()
    val database = handler.database as ZDGCDatabase
    database.beginTransaction()
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    try {
        (handler.insertAdapter as EntityInsertAdapter).insert(entity)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}

internal fun updateResources(sessionDao: SessionDao, resources: ArrayList<*>) {
    (sessionDao.localDataStore as ZDChatLocalDataStore).updateResource(resources)
}

internal fun launchResetSession(scope: G_2, useCase: AnswerBotChatUseCase) {
    K_2.e(scope, null, ResetSessionLambda(useCase, null, 0), 3)
}

internal fun observeConfig(controller: ChatSessionController, config: ZDConfig) {
    val configLiveData = g0_2.l(X_2.c, ChatTaskLambda(config, null, 18))
    configLiveData.e(controller.lifecycleOwner, LambdaObserver(2, ChatInputLambda(controller, 1)))
}

internal fun setFirstMessage(messages: List<Message>, manager: ChatMessageManager) {
    // An empty list clears the last message to null.
    manager.lastMessage = messages.firstOrNull()
}

internal fun updateAuxiliaryState(messages: List<Message>, useCase: ChatUseCase) {
    // With one message, previous is null. With an empty list, both are null and the code falls
    // through to the final else, which shows the agent chat.
    useCase.previousMessage = if (messages.size > 1) messages[1] else null
    useCase.latestMessage = messages.firstOrNull()

    val chatJson = useCase.latestMessage?.chat?.typeObject?.let { ZDUtil.safeParseJson(it) }
    // The latest message itself announces a transfer to an agent
    val isTransfer = chatJson != null &&
        "AGENT" == chatJson.optString("subType") && "TRANSFER" == chatJson.optString("type")
    val messageJson = useCase.previousMessage?.chat?.typeObject?.let { ZDUtil.safeParseJson(it) }

    // Each branch sets the two flags to opposite values, so exactly one view is visible
    // afterwards. Branches are tried in order and the first match wins.
    if (isTransfer) {
        (useCase.agentChatVisible as O_2).k(true)
        (useCase.botChatVisible as O_2).k(false)
    } else if (useCase.latestMessage?.actor?.type == "END_USER" && useCase.latestMessage?.actor?.service ==
        "IM_TALK" && messageJson != null && messageJson.has("subType") &&
        "AGENT" == messageJson.optString("subType") && "TRANSFER" == messageJson.optString("type")) {
        (useCase.agentChatVisible as O_2).k(true)
        (useCase.botChatVisible as O_2).k(false)
    } else if (useCase.latestMessage?.actor?.type == "BOT" && useCase.latestMessage?.actor?.service ==
        "DESK_ZIA_BOT") {
        (useCase.agentChatVisible as O_2).k(false)
        (useCase.botChatVisible as O_2).k(true)
    } else if (useCase.previousMessage?.actor?.type == "BOT") {
        if (useCase.previousMessage?.actor?.service == "DESK_ZIA_BOT") {
            (useCase.agentChatVisible as O_2).k(false)
            (useCase.botChatVisible as O_2).k(true)
        } else {
            (useCase.agentChatVisible as O_2).k(true)
            (useCase.botChatVisible as O_2).k(false)
        }
    } else {
        (useCase.agentChatVisible as O_2).k(true)
        (useCase.botChatVisible as O_2).k(false)
    }
}

internal fun launchConfigFlow(scope: G_2, controller: ChatSessionController) {
    K_2.e(scope, null, ConfigPollLambda(controller, null, 3), 3)
}

internal fun updateStatusOf(manager: ChatMessageManager, message: Message) {
    (manager.dataStore as NewChatDataStoreInterface).updateStatus(message)
}

internal fun updateCaptchaImage(binder: AddEditTicketBinder, bitmap: Bitmap): Unit? {
    // A null return tells the caller that no UI handler existed and nothing was updated. Unit
    // means the image was pushed.
    val handler = binder.uiHandler ?: return null
    val viewData = binder.captchaImageView
    viewData.setImageData(bitmap = bitmap)
    handler.updateListItemUI("captchaText", viewData)
    return Unit
}

internal fun showSearching(binder: ContactSearchBinder, callback: (List<ZPlatformContentPatternData>) -> Unit) {
    // The flag makes the placeholder row appear only once while it remains true, so repeated
    // searches do not stack "searching" rows.
    if (!binder.searchingShown) {
        val searching = binder.deskCommonUtil
            .getString(binder.context, R.string.DeskPortal_Label_searching)
        val pattern = binder.searchingPatternKey

        val result = arrayListOf(ZPlatformContentPatternData(pattern, searching, "SearchingHolder"))
        callback(result)
        binder.searchingShown = true
    }
}

internal fun loadCarouselChats(chats: List<*>, viewModel: CarouselViewModel) {
    K_2.n(g0_2.j(viewModel), p_2.a, null, CarouselUpdateCoroutine(viewModel, chats, null, 0), 2)
}

internal fun loadChatList(chats: List<*>, viewModel: ChatViewModel) {
    K_2.n(g0_2.j(viewModel), p_2.a, null, MultiTaskSuspendLambda(chats, null, 4), 2)
}

internal fun pushMapMessage(viewModel: MapViewModel, message: Message) {
    viewModel.selectedMessage.k(message)
}

internal fun showMapMessage(viewModel: MapViewModel, id: String) {
    // An unknown id launches nothing and leaves the selected message unchanged.
    val message = viewModel.chatDataStore.findMessage(id)
    if (message != null) {
        // Hands the found message to pushMapMessage from a coroutine of the view model
        K_2.n(g0_2.j(viewModel), p_2.a, null, { _: Any?, _: Any? -> pushMapMessage(viewModel, message) }, 2)
    }
}

internal fun updateMapLayout(viewModel: MapViewModel, layouts: List<*>) {
    viewModel.chatDataStore.updateChatLayout(layouts)
}

internal fun insertGcPairMessages(service: ChatUsecaseService, pair: Pair<*, *>) {
    service.messageStore.insertMessages(pair.second as List<*>)
}

internal fun insertGcSessionEntity(
    service: ChatUsecaseService,
    entity: com.zoho.gc.chat.database.ZDGCSessionEntity
) {
    // This is the same transaction pattern as insertSessionEntity, applied to the session
    // repository of the other use case service.
    val handler = service.sessionRepository.b as MultiCallbackHandler
    (handler.database as ZDGCDatabase).assertNotSuspendingTransaction()
    val database = handler.database as ZDGCDatabase
    database.beginTransaction()
    // A failed insert leaves the transaction unmarked, so endTransaction discards it.
    try {
        (handler.insertAdapter as EntityInsertAdapter).insert(entity)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}

internal fun setFirstGcMessage(messages: List<Message>, useCase: ConversationUseCase) {
    // An empty list sets the last message to null.
    useCase.lastMessage = messages.firstOrNull()
}

internal fun reportSendError(sender: MessageSender, message: Message) {
    val dataStore = sender.dataStore as NewChatDataStoreInterface
    // The message object is changed in place. Its status becomes ERROR and its text is replaced by
    // the localized label, so the original text is lost before the row is stored.
    message.chat.setStatus("ERROR")
    val chat = message.chat
    val label = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SOMETHING_WENT_WRONG)
    chat.setMessage(label)

    // The message is inserted only after both changes, so the stored row already carries the error
    // status and label.
    dataStore.insertMessage(message)
}

internal fun applyTypedValue(value: TypedValue, state: ComponentState) {
    state.applyValue(value)
}
