/*
 * Runs one of many small suspend tasks, chosen by an integer kind, for swipe snapping, preference
 * saves, snackbars, chat input, message collection and delayed navigation. invoke first picks a
 * target, either the invocation value or the receiver given at construction, while the argument
 * always comes from construction. Each branch then casts the target and the argument to the types
 * its kind expects, so a caller must pair each kind with matching objects or the cast throws. Kind
 * 17 builds a Room flow and collects it with a new kind 16 instance, and together they emit an
 * InputType into a LiveDataScope.
 */
package app.ui.components

import android.content.ContentUris
import android.provider.MediaStore
import android.support.v4.media.session.a_2
import androidx.lifecycle.LiveDataScope
import androidx.profileinstaller.e_2
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import binding.ScreenRenderer
import binding.ScreenStateHolder
import binding.UiStateCollector
import collectors.MessageCollector
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.zoho.answerbot.AnswerBotChatFragment
import com.zoho.answerbot.AnswerBotViewModel
import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import com.zoho.messaging.ChatViewModel
import com.zoho.bm.chat.InputType
import com.zoho.bm.chat.database.SessionDao
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionFetcher
import com.zoho.bm.chat.database.ZDGCSessionEntity as BMSessionEntity
import com.zoho.bm.chat.pojo.ZDConfig
import com.zoho.bm.usecases.ChatSessionController
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder
import com.zoho.desk.asap.asap_tickets.databinders.KbRelatedArticlesBinder
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.conversation.carousel.CarouselViewModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.map.ZDMapActivity
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.businessLogic.ShowSnackBar
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.gc.GCChatViewModel
import com.zoho.gc.GCFlowViewModel
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.MessageFactory
import com.zoho.gc.gc_base.ZDUtil as GCBaseUtil
import com.zoho.gc.gc_base.ZohoNetworkProvider
import com.zoho.gc.network.ZDGCNewNetworkInterface
import com.zoho.gc.usecases.ChatActionHandler
import com.zoho.gc.usecases.ChatConfigLoader
import com.zoho.gc.usecases.ChatUsecaseService
import com.zoho.gc.usecases.LastMessageCollector
import com.zoho.gc.usecases.SessionUpdateLambda
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import controller.PlatformController
import app.chat.task.PlatformKeys
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionSource
import store.PlatformPreferenceStore
import store.ResourceCollector
import app.platform.model.SwipeState
import sync.ConversationSyncer
import sync.MessageSyncUseCase
import task.ScopedTask
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Coroutine body shared by several chat, ticket and platform screens; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ChatTaskLambda(
    private val receiver: Any?,
    private val argument: Any?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    /**
     * Leaves the receiver null, so it only suits kinds that take their target from the invocation
     * value; kind 17 uses it to build the kind 16 collector.
     */
    constructor(argument: Any?, kind: Int) : this(null, argument, kind)

    /**
     * Fixes the kind at 7 and swaps the order: the state holder becomes the receiver and the
     * renderer becomes the argument.
     */
    constructor(renderer: ScreenRenderer, stateHolder: ScreenStateHolder) : this(stateHolder, renderer, 7)

    override suspend fun invoke(value: Any?) {
        // These kinds work on the value they are invoked with instead of a stored receiver
        val target = when (kind) {
            1, 2, 16, 17, 18 -> value
            else -> receiver
        }
        // Kinds without a branch of their own, such as 21, 24, 25, 26, any kind above 28 and
        // negative kinds, fall through to the final else branch, which emits the argument into the
        // receiver as a MutableStateFlow of ZPInputParam.
        when (kind) {
            0 -> {
                // Snap each swipe to fully open or closed depending on how far it was dragged
                val startSwipe = target as SwipeState
                val startOffset = startSwipe.offset
                // With a maxOffset of 200, an offset of 120 passes the halfway mark of 100 and
                // animates to 200, while an offset of 80 animates back to 0.
                if (startOffset.value > startSwipe.maxOffset.value / 2) {
                    startOffset.animateTo(startSwipe.maxOffset.value)
                } else {
                    startOffset.animateTo(0f)
                }
                val endSwipe = argument as SwipeState
                val endOffset = endSwipe.offset
                // The end swipe works on negative offsets: with a maxOffset of 200, an offset of
                // -150 is below -100 and snaps to -200, while -50 returns to 0.
                if (endOffset.value < -endSwipe.maxOffset.value / 2) {
                    endOffset.animateTo(-endSwipe.maxOffset.value)
                } else {
                    endOffset.animateTo(0f)
                }
            }
            // The stored task runs with the invocation value as its CoroutineScope.
            1 -> (argument as ScopedTask).invoke(target as CoroutineScope)
            2 -> (argument as ConversationSyncer).syncConversation()
            3 -> {
                val controller = target as PlatformController
                val store = controller.storageProvider.preferenceStore()
                val key = PlatformKeys.themeModeKey(controller.appId)
                // The key depends on appId, so each app keeps its own theme mode, and the enum is
                // stored by its name.
                val themeMode = (argument as ZPThemeMode).name
                (store as PlatformPreferenceStore).saveThemeMode(key, themeMode)
            }
            4 -> {
                val showSnackBar = target as ShowSnackBar
                val uiKey = showSnackBar.uiKey
                // A snackbar request without a uiKey is dropped and nothing is shown.
                if (uiKey != null) {
                    (argument as PlatformController).uiHandler.showSnackBar(
                        uiKey,
                        showSnackBar.duration,
                        showSnackBar.position,
                        showSnackBar.onDismiss
                    )
                }
            }
            5 -> {
                val controller = target as PlatformController
                val store = controller.storageProvider.preferenceStore()
                // The font is stored under a key specific to this app's appId.
                val key = PlatformKeys.fontKey(controller.appId)
                (store as PlatformPreferenceStore).saveFont(key, argument as ZPlatformFont)
            }
            6 -> {
                val controller = target as PlatformController
                val store = controller.storageProvider.preferenceStore()
                // The theme is stored under a key specific to this app's appId, separate from the
                // font and theme-mode keys.
                val key = PlatformKeys.themeKey(controller.appId)
                (store as PlatformPreferenceStore).saveTheme(key, argument as ZPlatformTheme)
            }
            7 -> {
                val stateHolder = target as ScreenStateHolder
                val renderer = argument as ScreenRenderer
                // collectLatest cancels handling of an older state as soon as a newer one arrives,
                // and this call suspends until uiState completes.
                stateHolder.uiState.collectLatest(UiStateCollector(renderer, stateHolder, null))
            }
            8 -> {
                // The target is a map entry; if its value is null, nothing is emitted and the
                // state flow keeps its current value.
                val typedValue = (target as Map.Entry<*, *>).value as TypedValue?
                if (typedValue != null) {
                    (argument as MutableStateFlow<TypedValue>).emit(typedValue)
                }
            }
            9 -> {
                val viewModel: AnswerBotViewModel? = (target as AnswerBotChatFragment).viewModel
                // If the fragment has no view model yet, the input string is ignored.
                if (viewModel != null) {
                    viewModel.chatUseCase.processInput(argument as String)
                }
            }
            10 -> (target as AnswerBotViewModel).chatUseCase.handleAction(argument as ZDChatAction)
            11 -> (target as AnswerBotViewModel).chatUseCase.sendMessage(argument as String)
            12 -> {
                val action = target as ZDChatAction
                val chatViewModel = argument as ChatViewModel
                // ReInit restarts the chat use case directly instead of going through the generic
                // action handler.
                if (action is ZDChatAction.ReInit) {
                    chatViewModel.chatUseCase.reInit()
                } else {
                    chatViewModel.chatUseCase.handleAction(action)
                }
            }
            13 -> (target as ChatViewModel).chatUseCase.sendMessage(argument as String)
            14 -> {
                // Collects the last message for the session id under the use case's appId, and the
                // collector receives the use case so it can act on each message.
                val syncUseCase = target as MessageSyncUseCase
                (syncUseCase.dataStore as NewChatDataStoreInterface)
                    .getLastMessage((argument as BMSessionEntity).sessionId, syncUseCase.appId as String)
                    .collectLatest(MessageCollector(syncUseCase, null, 12))
            }
            15 -> {
                // Same last-message collection as kind 14, but driven by a ChatSessionController,
                // which is passed to the collector.
                val sessionController = target as ChatSessionController
                (sessionController.dataStore as NewChatDataStoreInterface)
                    .getLastMessage((argument as BMSessionEntity).sessionId, sessionController.appId as String)
                    .collectLatest(MessageCollector(sessionController, null, 13))
            }
            16 -> {
                val session = target as BMSessionEntity?
                // A blocked session can only be restarted by tapping
                val inputType = if (session?.status == "BLOCKED") InputType.TAP_TO_CHAT else InputType.ENTER_INPUT
                (argument as LiveDataScope<InputType>).emit(inputType)
            }
            17 -> {
                val scope = target as LiveDataScope<InputType>
                val source = argument as SessionSource
                val localStore = source.localStore as e_2
                val appId = source.appId as String
                val sessionDao = localStore.b as SessionDao
                // The query has one bind slot for appId, and LIMIT 1 means each run returns at
                // most one session row.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE appId=? LIMIT 1", 1)
                query.bindString(1, appId)
                // Room's createFlow runs the fetcher again each time the sessions table is
                // invalidated, so the emitted input type follows later status changes; false is
                // the inTransaction flag.
                val sessionFlow = CoroutinesRoom.createFlow(
                    sessionDao.database as ZDGCDatabase,
                    false,
                    arrayOf("sessions"),
                    ZDGCSessionFetcher(sessionDao, query, 0)
                )
                // Each session the flow emits reaches a kind 16 instance whose argument is this
                // LiveDataScope, so that instance's invoke gets the session as its target.
                sessionFlow.collectLatest(ChatTaskLambda(scope, 16))
            }
            18 -> {
                val scope = target as LiveDataScope<InputType>
                // If a default bot is present, the chat starts with a tap; otherwise the user can
                // type right away.
                if ((argument as ZDConfig).isDefaultBotPresent) {
                    scope.emit(InputType.TAP_TO_CHAT)
                } else {
                    scope.emit(InputType.ENTER_INPUT)
                }
            }
            19 -> {
                // Waits one second before opening the details of the ticket that was just saved.
                delay(1000L)
                (target as AddEditTicketBinder).navigateToTicketDetails(argument as Ticket)
            }
            20 -> {
                // Waits half a second before searching, and the search is skipped if uiHandler is
                // null.
                delay(500L)
                (target as KbRelatedArticlesBinder).uiHandler?.search(argument as String)
            }
            22 -> {
                val carousel = target as CarouselViewModel
                // Collects the message with the given id from the carousel's data store, and the
                // collector receives the carousel view model.
                carousel.chatDataStore.getMessage(argument as String)
                    .collectLatest(MessageCollector(carousel, null, 18))
            }
            23 -> {
                delay(500L)
                val activity = target as ZDMapActivity
                // A location already chosen in the view model takes priority; the LatLng argument
                // is only used when nothing has been selected.
                val location = if (activity.viewModel.selectedLocation == null) {
                    argument as LatLng
                } else {
                    activity.viewModel.selectedLocation!!
                }
                activity.moveToLocation(location)
            }
            27 -> {
                val chatInterface = (target as ChatConfigLoader).chatInterface
                // The list goes through an unchecked generic cast to fit updateResource, and then
                // the resources are collected.
                chatInterface.updateResource(uncheckedCast(argument as ArrayList<*>))
                chatInterface.getResources().collectLatest(ResourceCollector(2, null, 1))
            }
            // Kind 28 uses a helper that follows the same last-message pattern as kinds 14 and 15.
            28 -> collectGcLastMessage(target)
            else -> (target as MutableStateFlow<ZPInputParam>).emit(argument as ZPInputParam)
        }
    }

    /**
     * Reads the session id from the argument and the appId from the service, then collects that
     * session's last message with the service passed to the collector.
     */
    private suspend fun collectGcLastMessage(target: Any?) {
        val sessionService = target as ChatUsecaseService
        (sessionService.dataStore as NewChatDataStoreInterface)
            .getLastMessage((argument as ZDGCSessionEntity).sessionId, sessionService.appId as String)
            .collectLatest(MessageCollector(sessionService, null, 26))
    }

    /**
     * Because of type erasure, this cast does not check the element type at runtime, so a list
     * with the wrong contents only fails where one of its elements is used as the expected type.
     */
    private fun <T> uncheckedCast(value: Any?): T = value as T
}
