package app.chat.session

import app.ui.binding.inputParam
import actions.ActionDispatcher
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.compose.material3.F3_2
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.ui.platform.actionmodecallback.MenuItemOption
import androidx.lifecycle.g0_2
import androidx.profileinstaller.e_2
import androidx.room.z_2
import base.BaseSource
import binding.StateBindings
import bytes.Bytes
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.i_2
import com.zoho.answerbot.chat.util.TokenCallback
import com.zoho.messaging.BusinessMessaging
import com.zoho.bm.chat.database.SessionDaoImpl
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.exceptions.ChatException
import com.zoho.bm.chat.pojo.ZDGCSession
import com.zoho.bm.chat.util.MessageMapper
import com.zoho.bm.chat.util.ResponseParser
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.bm.util.SessionVariableStore
import com.zoho.bm.util.ZDContactInfoUtil
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.platform.proto.businessLogic.ShowSnackBar
import com.zoho.desk.platform.proto.type.File
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.ZPSnackBar
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPCornerRadius
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPDropdown
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import com.zoho.desk.platform.proto.ui.item.ZPLineTabIndicator
import com.zoho.desk.platform.proto.ui.item.ZPOverlapListProperty
import com.zoho.desk.platform.proto.ui.item.ZPPullToRefresh
import com.zoho.desk.platform.proto.ui.item.ZPScrollProperty
import com.zoho.desk.platform.proto.ui.item.ZPTabIndicator
import com.zoho.desk.platform.proto.ui.item.ZPTimePickerProperty
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.platform.data.state.property.list.OverlapSizeInfo
import coroutines.TaskLauncher
import coroutines.TaskScope
import db.CursorIndexes
import defaults.DefaultValues
import events.ActionOrigin
import flows.EventFlow
import flows.FlowFactory
import flows.WritableState
import java.security.GeneralSecurityException
import java.util.Hashtable
import lambdas.FlowEventCollector
import lambdas.MemberReference
import app.util2.ApiResponse
import network.ChatApiClient
import pickers.PickerProperties
import properties.CornerRadiusSource
import properties.DimensionSource
import properties.DimensionState
import properties.DropdownCornerRadius
import properties.IndicatorCornerRadius
import properties.ItemSizeState
import properties.LayoutProperties
import properties.RefreshProperties
import properties.ShapeProperties
import properties.SizeProperties
import properties.SpacingSource
import properties.SpacingState
import properties.StateProperties
import providers.LazyProvider
import refresh.RefreshState
import scopes.ClosableScope
import screen.ScreenSource
import screen.ScreenStateModel
import snackbar.SnackbarController
import sources.DataSource
import state.StateVariableGetter
import app.ui.callbacks.ColorVariable
import statevalues.FlowStateValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import tasks.HandlerTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Shared holder whose fields carry different values depending on [kind]:
 * UI property states, a chat session repository, a snackbar presenter or a key serialization.
 */
class ChatSessionHandler : StateProperties, SizeProperties, LayoutProperties, ShapeProperties, PickerProperties {

    /**
     * Selects which constructor filled the fields, and so what each untyped field holds. Every
     * accessor below casts a field to the type one kind stores there, so calling it on another
     * kind throws ClassCastException.
     */
    @JvmField
    val kind: Int
    @JvmField
    val appId: Any?
    @JvmField
    var secondary: Any? = null
    @JvmField
    var primary: Any? = null
    @JvmField
    var dataStore: Any? = null
    @JvmField
    var flow: Any? = null
    @JvmField
    var cache: Any? = null

    /**
     * The chat session repository (kind 3). primary wraps the session DAO, dataStore takes
     * messages, and flow is the API client.
     */
    constructor(appId: String, secondary: String?, primary: e_2?, dataStore: NewChatDataStoreInterface, apiClient: ChatApiClient?) {
        this.kind = 3
        this.appId = appId
        this.secondary = secondary
        this.primary = primary
        this.dataStore = dataStore
        this.flow = apiClient
    }

    constructor(context: Context?, appId: String, scope: ClosableScope?, source: DataSource?, reference: MemberReference?, screenSource: ScreenSource?) {
        this.kind = 2
        this.secondary = context
        this.appId = appId
        this.primary = screenSource
        this.flow = FlowFactory.events(0, 0, null, 7)
        this.cache = lazy(LazyProvider(this, source, reference, 9))
        // Launched last, after flow and cache have been assigned.
        TaskLauncher.start(scope, null, null, HandlerTask(this, null, 6), 3)
    }

    constructor(property: ZPDropdown.DropdownProperty?, getStateVariable: Function1<Any?, Any?>, coroutineScope: TaskScope) {
        this.kind = 4
        this.appId = getStateVariable
        this.secondary = coroutineScope
        // The background color defaults to a theme color value.
        var param: ZPInputParam? = property?.bgColor
        var value: TypedValue = TypedValue(null, null, null, null, null, null, null, null, null, null,
            ZPThemeColor())
        this.primary = getStateVariable.invoke(ColorVariable(param, value)) as StateValue
        var size: ZPItemSize? = property?.size
        this.dataStore = ItemSizeState(size, getStateVariable, coroutineScope)
        var radius: ZPCornerRadius? = property?.cornerRadius
        this.flow = DropdownCornerRadius(radius, getStateVariable, coroutineScope)
        var param1: ZPInputParam? = property?.dismissOnClick
        // Tapping an item dismisses the dropdown by default.
        var value1: TypedValue = TypedValue(null, null, true)
        this.cache = getStateVariable.invoke(ValueVariable(param1, value1)) as StateValue
    }

    constructor(property: ZPOverlapListProperty?, coroutineScope: TaskScope, getStateVariable: Function1<Any?, Any?>) {
        this.kind = 8
        this.appId = coroutineScope
        this.secondary = getStateVariable
        var scope: ZPScope = ZPScope.Static
        var direction: ZPDirection? = property?.direction
        // Falls back to direction value 0 when there is no property or no direction.
        var directionValue = (if (property != null && direction != null) direction.value else 0)
        var param: ZPInputParam? = inputParam(scope, directionValue)
        var value1: TypedValue = TypedValue()
        this.primary = getStateVariable.invoke(ValueVariable(param, value1)) as StateValue
        var param1: ZPInputParam? = property?.overlapSize
        // Overlap size defaults to a static 0.0f when it is not given.
        var param2: ZPInputParam? = if (param1 != null) param1 else inputParam(scope, 0.0f)
        var value2: TypedValue = TypedValue()
        this.dataStore = getStateVariable.invoke(ValueVariable(param2, value2)) as StateValue
        var param3: ZPInputParam? = property?.overlapPercent
        var param4: ZPInputParam? = if (param3 != null) param3 else inputParam(scope, 0.0f)
        var value3: TypedValue = TypedValue()
        this.flow = getStateVariable.invoke(ValueVariable(param4, value3)) as StateValue
        // Records which overlap input was set. Without overlapSize this reports OVERLAP_PERCENT,
        // even if overlapPercent is also absent.
        this.cache = FlowFactory.stateOf(
            if (property?.overlapSize != null) OverlapSizeInfo.OVERLAP_SIZE else OverlapSizeInfo.OVERLAP_PERCENT
        )
    }

    constructor(property: ZPScrollProperty?, getStateVariable: Function1<Any?, Any?>, coroutineScope: TaskScope) {
        this.kind = 5
        this.appId = getStateVariable
        this.secondary = coroutineScope
        var enabledByDefault: Boolean? = true
        var param: ZPInputParam? = property?.isScrollEnabled
        var value: TypedValue = TypedValue(null, null, enabledByDefault)
        // Scrolling defaults to enabled.
        this.primary = getStateVariable.invoke(ValueVariable(param, value)) as StateValue
        var param1: ZPInputParam? = property?.showScrollBar
        // Both dataStore and flow read showScrollBar. This one defaults to an empty value, the
        // next one to true.
        this.dataStore = getStateVariable.invoke(ValueVariable(param1, TypedValue())) as StateValue
        var param2: ZPInputParam? = property?.showScrollBar
        var value1: TypedValue = TypedValue(null, null, enabledByDefault)
        this.flow = getStateVariable.invoke(ValueVariable(param2, value1)) as StateValue
        var pullToRefresh: ZPPullToRefresh? = property?.pullToRefresh
        // Stays null without pull-to-refresh, so getScrollState returns null in that case.
        this.cache = if (pullToRefresh != null) RefreshState(pullToRefresh, getStateVariable, coroutineScope) else null
    }

    constructor(indicator: ZPTabIndicator?, getStateVariable: Function1<Any?, Any?>, coroutineScope: TaskScope) {
        this.kind = 6
        this.appId = coroutineScope
        var line: ZPLineTabIndicator? = indicator?.line
        var color: ZPInputParam? = line?.color
        // Without a line color, a resource-scoped theme color is used. In that case the typed
        // value passed below is null.
        if (color == null) {
            color = inputParam(ZPScope.Resource, ZPThemeColor(null, null))
        }
        var colorState = StateBindings.bindColor(FlowFactory.stateOf(color), getStateVariable, coroutineScope)
        var typedValue: TypedValue? = line?.color?.value_
        this.secondary = FlowStateValue(colorState, typedValue, null)
        this.primary = DimensionState(line?.height, getStateVariable, coroutineScope)
        this.dataStore = DimensionState(line?.width, getStateVariable, coroutineScope)
        this.flow = SpacingState(line?.margin, getStateVariable, coroutineScope)
        var scope: ZPScope = ZPScope.Static
        var alignment: ZPHorizontalAlignment? = line?.alignment
        // Alignment defaults to centered horizontally.
        if (alignment == null) {
            alignment = ZPHorizontalAlignment.centerHorizontally
        }
        var alignmentValue = alignment.value
        var param: ZPInputParam? = inputParam(scope, alignmentValue)
        var value1: TypedValue = TypedValue()
        var alignmentState = getStateVariable.invoke(ValueVariable(param, value1)) as StateValue
        this.cache = IndicatorCornerRadius(line?.cornerRadius, getStateVariable, coroutineScope)
    }

    constructor(property: ZPTimePickerProperty?, stateVariableGetter: StateVariableGetter?, coroutineScope: TaskScope) {
        this.kind = 7
        this.appId = coroutineScope
        var color: ZPInputParam? = property?.color
        // Same color fallback as the tab indicator: a resource-scoped theme color, with a null
        // typed value below.
        if (color == null) {
            color = inputParam(ZPScope.Resource, ZPThemeColor(null, null))
        }
        var colorFlow = FlowFactory.stateOf(color)
        this.secondary = colorFlow
        var colorState = StateBindings.bindColor(colorFlow, stateVariableGetter, coroutineScope)
        var typedValue: TypedValue? = property?.color?.value_
        this.primary = FlowStateValue(colorState, typedValue, null)
        var scope: ZPScope = ZPScope.Static
        // Compact view defaults to false.
        var compactFlow = FlowFactory.stateOf(inputParam(scope, property?.isCompactView ?: false))
        this.dataStore = compactFlow
        var compactState = StateBindings.bindValue(compactFlow, stateVariableGetter, coroutineScope)
        this.flow = FlowStateValue(compactState, null, null)
        StateBindings.bindValue(FlowFactory.stateOf(inputParam(scope, property?.locale)), stateVariableGetter, coroutineScope)
        var timeZoneState = StateBindings.bindValue(
            FlowFactory.stateOf(inputParam(scope, property?.timeZone)),
            stateVariableGetter,
            coroutineScope
        )
        this.cache = FlowStateValue(timeZoneState, null, null)
    }

    constructor(model: ScreenStateModel, snackbarController: SnackbarController) {
        this.kind = 9
        this.cache = model
        this.appId = snackbarController
        // A snackbar is dismissed on swipe unless the bar's property overrides it.
        var dismissByDefault: Boolean? = true
        var scope: ZPScope = ZPScope.Static
        var dismissOnSwipeFlow = FlowFactory.stateOf(inputParam(scope, dismissByDefault))
        this.secondary = dismissOnSwipeFlow
        var stateVariableGetter = MemberReference(
            1,
            model,
            ScreenStateModel::class.java,
            "getStateVariable",
            "getStateVariable(Lcom/zoho/platform/data/state/StateVariable;)Lcom/zoho/platform/data/state/StateData;",
            0,
            15
        )
        var dismissOnSwipeState = StateBindings.bindValue(dismissOnSwipeFlow, stateVariableGetter, g0_2.j(model))
        var value: TypedValue = TypedValue(null, null, dismissByDefault)
        this.primary = FlowStateValue(dismissOnSwipeState, value, null)
        // Holds the items registered by showSnackBar.
        this.dataStore = LinkedHashMap<Any?, Any?>()
    }

    constructor(source: BaseSource) {
        // Only the source and the initial marker are set. Accessors that read the other fields
        // would fail their casts.
        this.kind = 1
        this.appId = source
        this.secondary = DefaultValues.INITIAL
        this.primary = null
        this.dataStore = null
        this.flow = null
        this.cache = null
    }

    /**
     * The key record (kind 0). The identifier is also stored encoded in secondary. The prefix and
     * id rule is not checked here.
     */
    constructor(appId: String, value: i_2, materialType: KeyMaterialType, prefixType: OutputPrefixType, idRequirement: Int?) {
        this.kind = 0
        this.appId = appId
        this.secondary = KeyIdentifiers.encode(appId)
        this.primary = value
        this.dataStore = materialType
        this.flow = prefixType
        this.cache = idRequirement
    }

    override fun getPrimaryState(): StateValue {
        return this.primary as StateValue
    }

    override fun getSecondaryState(): StateValue {
        // The tab indicator (kind 6) keeps its color in secondary. Every other kind that answers
        // here keeps it in primary.
        return if (this.kind == 6) this.secondary as FlowStateValue else this.primary as FlowStateValue
    }

    override fun getDataStore(): ItemSizeState {
        return this.dataStore as ItemSizeState
    }

    override fun getSuffixState(): StateValue {
        return this.primary as StateValue
    }

    override fun getFocusState(): StateValue {
        return this.flow as FlowStateValue
    }

    override fun getHeaderState(): StateValue {
        return this.cache as StateValue
    }

    /** Returns the cached session, reading it from the database on first use. */
    fun loadSessionEntity(): ZDGCSessionEntity? {
        // A missing row stores null back into cache, so the next call queries the database again.
        // A found entity is reused without another read.
        var entity: ZDGCSessionEntity? = this.cache as ZDGCSessionEntity?
        if (entity == null) {
            val dao = (this.primary as e_2).b as SessionDaoImpl
            var appId = this.appId as String

            // Only the first row for this app id is read, even if more rows exist.
            val sql = "SELECT * FROM sessions WHERE appId=? LIMIT 1"
            val statement = z_2.g(1, sql)
            statement.p(1, appId)
            val db = dao.database as ZDGCDatabase
            // Room rejects this blocking read when it runs inside a suspending transaction.
            db.assertNotSuspendingTransaction()
            val cursor = db.query(statement, null)
            try {
                entity = cursor.use { cursor ->
                    val sessionId = CursorIndexes.requireIndex(cursor, "sessionId")
                    val isInitiated = CursorIndexes.requireIndex(cursor, "isInitiated")
                    val scopeId = CursorIndexes.requireIndex(cursor, "scopeId")
                    val appName = CursorIndexes.requireIndex(cursor, "appId")
                    val wmsId = CursorIndexes.requireIndex(cursor, "wmsId")
                    val type = CursorIndexes.requireIndex(cursor, "type")
                    val statusTxt = CursorIndexes.requireIndex(cursor, "status")

                    if (cursor.moveToFirst()) {
                        val entity = ZDGCSessionEntity()
                        // Any null text column throws here, so a row is never turned into a partly
                        // filled entity.
                        entity.sessionId = (if (cursor.isNull(sessionId)) null else cursor.getString(sessionId))!!
                        // A stored integer other than 0 means initiated.
                        entity.isInitiated = cursor.getInt(isInitiated) != 0
                        entity.scopeId = (if (cursor.isNull(scopeId)) null else cursor.getString(scopeId))!!
                        entity.appId = (if (cursor.isNull(appName)) null else cursor.getString(appName))!!
                        entity.wmsId = (if (cursor.isNull(wmsId)) null else cursor.getString(wmsId))!!
                        entity.type = (if (cursor.isNull(type)) null else cursor.getString(type))!!
                        entity.status = (if (cursor.isNull(statusTxt)) null else cursor.getString(statusTxt))!!
                        entity
                    } else {
                        null
                    }
                }
            } finally {
                // Runs even when the query or the row mapping throws.
                statement.i()
            }
            this.cache = entity
        }
        return entity
    }

    override fun getCornerRadius(): CornerRadiusSource {
        // The dropdown (kind 4) keeps its corner radius in flow. Otherwise this reads cache, which
        // the tab indicator (kind 6) fills.
        return if (this.kind == 4) this.flow as DropdownCornerRadius else this.cache as IndicatorCornerRadius
    }

    override fun getDirection(): StateValue {
        return this.primary as StateValue
    }

    override fun getHeight(): DimensionSource {
        return this.primary as DimensionState
    }

    override fun getWidth(): DimensionSource {
        return this.dataStore as DimensionState
    }

    override fun getPadding(): SpacingSource {
        return this.flow as SpacingState
    }

    suspend fun showSnackBar(bar: ZPSnackBar?, duration: ShowSnackBar.ZPSnackBarDuration, action: ZPAction?) {
        var item: ZPItem? = bar?.item

        var model: ScreenStateModel = this.cache as ScreenStateModel
        if (item != null) {
            // The item is registered in this handler's map before it becomes the current item.
            ScreenStateModel.registerItem(model, this.dataStore as LinkedHashMap<*, *>, item)
        }
        this.flow = item
        var param: ZPInputParam? = bar?.property_?.dismissOnSwipe
        var dismissFlow: WritableState = this.secondary as WritableState
        var scope = g0_2.j(model)

        // Binds the bar's dismissOnSwipe input, if any, to the flow that defaults to true.
        StateBindings.bindInput(dismissFlow, param, scope)
        var controller: SnackbarController = this.appId as SnackbarController

        // Acts on the snackbar already showing, if there is one, before the new one is shown.
        var currentSnackbar = controller.currentSnackbar()

        currentSnackbar?.a()
        // The platform duration name must match a SnackbarDuration constant, or valueOf throws
        // IllegalArgumentException.
        var snackbarDuration: SnackbarDuration = SnackbarDuration.valueOf(duration.name)
        // The action runs only when the snackbar ends as Dismissed and an action was given. A
        // snackbar that ends as ActionPerformed dispatches nothing.
        if (controller.show(F3_2(null, true, snackbarDuration)) == SnackbarResult.Dismissed && action != null) {
            var methodId: String? = action.methodId

            if (methodId != null) {
                var eventReport: ActionDispatcher = model.actionDispatcher.value as ActionDispatcher
                // Dispatched with an empty argument map and tagged as coming from the snackbar.
                eventReport.dispatch(methodId, HashMap<String, Any?>(), ActionOrigin.SNACKBAR)
            }
        }
    }

    suspend fun initiateChat2(): Any? {
        val holder = ZInternalUtil.ZDServiceType.GC
        // Waits for the token hook registered for this app, or continues with no token.
        var obj: HashMap<String, String>? = suspendCoroutine<HashMap<String, String>?> { safeContinuation ->
            var tokenHookMap = ZInternalUtil.tokenHookMap
            var appId = this.appId as String
            // Apps without a registered token hook resume at once with a null token map.
            if (tokenHookMap.containsKey(appId)) {
                // Throws if the app id is present but mapped to null.
                var invoke = ZInternalUtil.tokenHookMap.get(appId)!!
                invoke.invoke(TokenCallback(safeContinuation, 3))
            } else {
                safeContinuation.resume(null)
            }
        }

        // The language comes from the constructor's second argument and may be null.
        var language = "language" to (this.secondary as String?)
        var mapOf = hashMapOf(language)
        var preferences = "preferences" to mapOf

        var appId2 = this.appId as String
        var contactInfo = "contactInfo" to ZDContactInfoUtil.getContactInfo(appId2)

        var sessionVariableValues = SessionVariableStore.valuesByBotId
        // A missing or null entry for this app sends an empty list.
        var message = if (sessionVariableValues.containsKey(appId2)) {
            sessionVariableValues.get(appId2) as ArrayList<*>? ?: ArrayList<Any?>()
        } else {
            ArrayList<Any?>()
        }

        var message2 = hashMapOf(
            preferences,
            contactInfo,
            "sessionVariableValues" to message
        )

        var apiClient = this.flow as ChatApiClient

        var message3 = HashMap<String, Any?>()
        message3.put("appId", apiClient.appId as String?)
        message3.put("integOrgId", apiClient.integOrgId as String?)
        message3.put("integOrgType", apiClient.integOrgType as String?)
        // Always marks the request as a chat initiation.
        message3.put("action", "initiate")
        var networkInterface = apiClient.networkInterface as ZDASAPGCNetworkInterface

        return networkInterface.initiateChat(message3, message2, obj)
    }

    override fun getBackState(): StateValue {
        return this.dataStore as StateValue
    }

    override fun getTrailingState(): StateValue {
        return this.cache as FlowStateValue
    }

    fun toEntityPair(session: ZDGCSession): Pair<ZDGCSessionEntity, ArrayList<Any?>> {
        val entity = ZDGCSessionEntity()
        val id = session.id
        entity.sessionId = id
        val appId = session.appId
        entity.appId = appId
        // Sessions built from a server response are always marked initiated.
        entity.isInitiated = true
        val scopeId = session.scopeId
        entity.scopeId = scopeId
        val user = session.user

        // A missing user or missing field yields an empty string rather than null.
        entity.type = user?.u("type")?.q() ?: ""

        val user2 = session.user
        entity.wmsId = user2?.u("wmsId")?.q() ?: ""
        val list = arrayListOf<Any?>()
        // A session with no data produces an empty message list. Each message is tied to this
        // session id and app id.
        session.data?.forEach { data ->
            list.add(MessageMapper.toMessage(data as Hashtable<*, *>, entity.sessionId, this.appId as String))
        }
        return Pair(entity, list)
    }

    override fun getLeadingState(): StateValue {
        return this.flow as StateValue
    }

    suspend fun saveSession(): Result<ZDGCSessionEntity> {
        val result = try {
            val response = initiateChat2() as ApiResponse
            val parsed = ResponseParser.parse(response)
            if (parsed.isFailure) {
                // A parse failure that carries no exception still fails, with a generic
                // ChatException.
                return Result.failure(
                    parsed.exceptionOrNull() ?: ChatException("SOMETHING_WENT_WRONG", "ERROR", 0)
                )
            }
            // A successful parse that yields no session is treated as the same generic failure.
            val session = parsed.getOrNull() as ZDGCSession? ?: return Result.failure(
                ChatException(
                    "SOMETHING_WENT_WRONG",
                    "ERROR",
                    0
                )
            )
            val (entity, messages) = toEntityPair(session)

            // Set before persisting, so the user id is already updated if a later step throws.
            BusinessMessaging.userId = (entity.wmsId)

            (this.primary as e_2).h(entity)
            @Suppress("UNCHECKED_CAST")
            (this.dataStore as NewChatDataStoreInterface).insertMessages(messages as ArrayList<Any?>)
            // Caching the entity last lets loadSessionEntity return it without a database read. It
            // is only cached once both writes have returned.
            this.cache = entity
            Result.success(entity)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
        return result
    }

    override fun getScrollState(): RefreshProperties? {
        return this.cache as RefreshState?
    }

    override fun getTheme(): WritableState {
        return this.cache as WritableState
    }

    override fun getBackStateEnd(): StateValue {
        return this.dataStore as StateValue
    }

    override fun getPadding2(): StateValue {
        return this.flow as StateValue
    }

    companion object {
        /** Collects the event flow with this handler; never returns normally. */
        @JvmStatic
        suspend fun observeAndWait(handler: ChatSessionHandler): Nothing {
            val events = handler.flow as EventFlow
            events.collectEvents(FlowEventCollector(handler, 7))
        }

        @JvmStatic
        fun addMenuItem(menu: Menu, option: MenuItemOption) {
            val itemId = option.a()
            val order = option.b()
            val id =
                when (option) {
                    MenuItemOption.Copy -> android.R.string.copy
                    MenuItemOption.Paste -> android.R.string.paste
                    MenuItemOption.Cut -> android.R.string.cut
                    MenuItemOption.SelectAll -> android.R.string.selectAll
                }
            menu
                .add(Menu.NONE, itemId, order, id)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        @JvmStatic
        fun updateMenuItem(menu: Menu, option: MenuItemOption, function: Function0<Unit>?) {
            // Adds the item only when a callback exists and the item is absent. Removes it only
            // when there is no callback and the item is present. Otherwise the menu is left as it
            // is.
            if (function != null && menu.findItem(option.a()) == null) {
                addMenuItem(menu, option)
            } else if (function == null && menu.findItem(option.a()) != null) {
                menu.removeItem(option.a())
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun createKey(
            identifier: String,
            value: i_2,
            materialType: KeyMaterialType,
            prefixType: OutputPrefixType,
            idRequirement: Int?
        ): ChatSessionHandler {
            // RAW keys must have no id requirement, and every other prefix type must have one. For
            // example, RAW with 5 throws, and a non-RAW type with null throws.
            if (prefixType == OutputPrefixType.RAW) {
                if (idRequirement != null) {
                    throw GeneralSecurityException(
                        "Keys with output prefix type raw should not have an id requirement."
                    )
                }
            } else {
                if (idRequirement == null) {
                    throw GeneralSecurityException(
                        "Keys with output prefix type different from raw should have an id requirement."
                    )
                }
            }
            // Only this path checks the prefix and id rule. The constructor itself accepts any
            // combination.
            return ChatSessionHandler(identifier, value, materialType, prefixType, idRequirement)
        }
    }
}
