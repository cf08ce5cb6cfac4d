/*
 * Packs several unrelated roles into one class: each constructor sets kind to its own code and
 * stores its inputs in the untyped slots appId, secondary, primary, dataStore, flow and cache. The
 * interface getters cast a slot back to the type the matching constructor put there. Constructors
 * for dropdown, overlap-list and scroll properties turn ZPInputParam values into StateValue
 * objects through the supplied getStateVariable function, each with a TypedValue default. The kind
 * 9 constructor pairs a ScreenStateModel with a SnackbarController for showSnackBar, and createKey
 * builds the kind 0 instance that holds key serialization fields.
 */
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
import base.BaseSource
import binding.StateBindings
import bytes.Bytes
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.i_2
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
import com.zoho.platform.data.state.property.list.OverlapSizeInfo
import coroutines.TaskLauncher
import coroutines.TaskScope
import defaults.DefaultValues
import events.ActionOrigin
import flows.EventFlow
import flows.FlowFactory
import flows.WritableState
import java.security.GeneralSecurityException
import lambdas.FlowEventCollector
import lambdas.MemberReference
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

/**
 * Shared holder whose fields carry different values depending on [kind]:
 * UI property states, a snackbar presenter or a key serialization.
 */
class ChatSessionHandler : StateProperties, SizeProperties, LayoutProperties, ShapeProperties, PickerProperties {

    /**
     * Set once by each constructor to 0, 1, 2, 4, 5, 8 or 9. Only getSecondaryState and
     * getCornerRadius read it to pick a slot; every other getter assumes the caller holds the
     * instance built for that role.
     */
    @JvmField
    val kind: Int
    /**
     * Read-only slot holding the identifier string for kinds 0 and 2, the state-variable function
     * for kinds 4 and 5, the task scope for kind 8, the SnackbarController for kind 9 and the
     * BaseSource for kind 1.
     */
    @JvmField
    val appId: Any?
    @JvmField
    var secondary: Any? = null
    /**
     * Returned by getPrimaryState, getSuffixState, getDirection and getHeight. Each getter casts
     * it, so a getter called on an instance that stored a different type, or null, throws.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Holds ItemSizeState for dropdowns, a StateValue for overlap and scroll properties, the
     * registered-item map for kind 9 and the key material type for kind 0.
     */
    @JvmField
    var dataStore: Any? = null
    /**
     * Mutable. showSnackBar overwrites it with the latest snackbar item, and observeAndWait
     * expects the EventFlow created by the kind 2 constructor.
     */
    @JvmField
    var flow: Any? = null
    /**
     * Holds the lazy value (kind 2), the dismiss-on-click state (4), the overlap size mode (8),
     * the optional RefreshState (5), the ScreenStateModel (9) or the id requirement (0).
     */
    @JvmField
    var cache: Any? = null

    /**
     * Kind 2 stores the context, app id and screen source, and creates the event flow that
     * observeAndWait collects. It builds the cached value lazily through a provider. The handler
     * task starts in the given scope last, after every field has been assigned.
     */
    constructor(context: Context?, appId: String, scope: ClosableScope?, source: DataSource?, reference: MemberReference?, screenSource: ScreenSource?) {
        this.kind = 2
        this.secondary = context
        this.appId = appId
        this.primary = screenSource
        this.flow = FlowFactory.events(0, 0, null, 7)
        this.cache = lazy(LazyProvider(this, source, reference, 9))
        TaskLauncher.start(scope, null, null, HandlerTask(this, null, 6), 3)
    }

    /**
     * Background color defaults to an empty ZPThemeColor, and dismiss-on-click defaults to true
     * when the property leaves it unset. Size and corner radius get their own state wrappers that
     * share the same getter and scope. A null property yields all defaults.
     */
    constructor(property: ZPDropdown.DropdownProperty?, getStateVariable: Function1<Any?, Any?>, coroutineScope: TaskScope) {
        this.kind = 4
        this.appId = getStateVariable
        this.secondary = coroutineScope
        var param: ZPInputParam? = property?.bgColor
        var value: TypedValue = TypedValue(null, null, null, null, null, null, null, null, null, null,
            ZPThemeColor())
        this.primary = getStateVariable.invoke(ColorVariable(param, value)) as StateValue
        var size: ZPItemSize? = property?.size
        this.dataStore = ItemSizeState(size, getStateVariable, coroutineScope)
        var radius: ZPCornerRadius? = property?.cornerRadius
        this.flow = DropdownCornerRadius(radius, getStateVariable, coroutineScope)
        var param1: ZPInputParam? = property?.dismissOnClick
        var value1: TypedValue = TypedValue(null, null, true)
        this.cache = getStateVariable.invoke(ValueVariable(param1, value1)) as StateValue
    }

    /**
     * Direction is wrapped as a static input param and falls back to 0 when the property or its
     * direction is null. Size and percent each default to a static 0.0f.
     */
    constructor(property: ZPOverlapListProperty?, coroutineScope: TaskScope, getStateVariable: Function1<Any?, Any?>) {
        this.kind = 8
        this.appId = coroutineScope
        this.secondary = getStateVariable
        var scope: ZPScope = ZPScope.Static
        var direction: ZPDirection? = property?.direction
        var directionValue = (if (property != null && direction != null) direction.value else 0)
        var param: ZPInputParam? = inputParam(scope, directionValue)
        var value1: TypedValue = TypedValue()
        this.primary = getStateVariable.invoke(ValueVariable(param, value1)) as StateValue
        var param1: ZPInputParam? = property?.overlapSize
        var param2: ZPInputParam? = if (param1 != null) param1 else inputParam(scope, 0.0f)
        var value2: TypedValue = TypedValue()
        this.dataStore = getStateVariable.invoke(ValueVariable(param2, value2)) as StateValue
        var param3: ZPInputParam? = property?.overlapPercent
        var param4: ZPInputParam? = if (param3 != null) param3 else inputParam(scope, 0.0f)
        var value3: TypedValue = TypedValue()
        this.flow = getStateVariable.invoke(ValueVariable(param4, value3)) as StateValue
        // OVERLAP_SIZE wins whenever overlapSize is present, even if overlapPercent is also set;
        // only a null overlapSize selects OVERLAP_PERCENT.
        this.cache = FlowFactory.stateOf(
            if (property?.overlapSize != null) OverlapSizeInfo.OVERLAP_SIZE else OverlapSizeInfo.OVERLAP_PERCENT
        )
    }

    /**
     * Scrolling defaults to enabled when isScrollEnabled is unset.
     */
    constructor(property: ZPScrollProperty?, getStateVariable: Function1<Any?, Any?>, coroutineScope: TaskScope) {
        this.kind = 5
        this.appId = getStateVariable
        this.secondary = coroutineScope
        var enabledByDefault: Boolean? = true
        var param: ZPInputParam? = property?.isScrollEnabled
        var value: TypedValue = TypedValue(null, null, enabledByDefault)
        this.primary = getStateVariable.invoke(ValueVariable(param, value)) as StateValue
        var param1: ZPInputParam? = property?.showScrollBar
        this.dataStore = getStateVariable.invoke(ValueVariable(param1, TypedValue())) as StateValue
        var param2: ZPInputParam? = property?.showScrollBar
        var value1: TypedValue = TypedValue(null, null, enabledByDefault)
        this.flow = getStateVariable.invoke(ValueVariable(param2, value1)) as StateValue
        var pullToRefresh: ZPPullToRefresh? = property?.pullToRefresh
        // RefreshState is built only when pullToRefresh is present, so getScrollState returns null
        // otherwise.
        this.cache = if (pullToRefresh != null) RefreshState(pullToRefresh, getStateVariable, coroutineScope) else null
    }

    /**
     * Dismiss-on-swipe starts as a static true inside a writable flow. The flow is kept in
     * secondary so showSnackBar can rebind it later, and primary exposes it as a FlowStateValue
     * with true as the fallback value.
     */
    constructor(model: ScreenStateModel, snackbarController: SnackbarController) {
        this.kind = 9
        this.cache = model
        this.appId = snackbarController
        var dismissByDefault: Boolean? = true
        var scope: ZPScope = ZPScope.Static
        var dismissOnSwipeFlow = FlowFactory.stateOf(inputParam(scope, dismissByDefault))
        this.secondary = dismissOnSwipeFlow
        // Callable reference to the model's getStateVariable, which bindValue uses to turn the
        // flow's input param into state data.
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
        // Registry passed to registerItem for each snackbar item shown.
        this.dataStore = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Kind 1 keeps only the source and an initial default marker. The other slots stay null, so
     * any getter that casts one of them to a non-null type throws.
     */
    constructor(source: BaseSource) {
        this.kind = 1
        this.appId = source
        this.secondary = DefaultValues.INITIAL
        this.primary = null
        this.dataStore = null
        this.flow = null
        this.cache = null
    }

    /**
     * Stores the identifier, its KeyIdentifiers encoding, the key value, material type, prefix
     * type and optional id requirement without any checks. createKey validates the prefix and id
     * pairing before calling this constructor.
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
        // For any kind other than 6 this returns primary, which holds a FlowStateValue for kind 9.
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

    override fun getCornerRadius(): CornerRadiusSource {
        // Dropdowns (kind 4) keep their DropdownCornerRadius in flow; any other kind must hold an
        // IndicatorCornerRadius in cache.
        return if (this.kind == 4) this.flow as DropdownCornerRadius else this.cache as IndicatorCornerRadius
    }

    override fun getDirection(): StateValue {
        return this.primary as StateValue
    }

    /**
     * Height, width and padding come from primary, dataStore and flow, which must hold
     * DimensionState, DimensionState and SpacingState respectively.
     */
    override fun getHeight(): DimensionSource {
        return this.primary as DimensionState
    }

    override fun getWidth(): DimensionSource {
        return this.dataStore as DimensionState
    }

    override fun getPadding(): SpacingSource {
        return this.flow as SpacingState
    }

    /**
     * Works only on the kind 9 instance. It registers the bar's item, rebinds dismiss-on-swipe to
     * the bar's property and calls a() on the snackbar currently shown, if there is one. It then
     * suspends in controller.show until the new bar ends. A Dismissed result together with an
     * action that has a methodId dispatches that method; any other result dispatches nothing.
     */
    suspend fun showSnackBar(bar: ZPSnackBar?, duration: ShowSnackBar.ZPSnackBarDuration, action: ZPAction?) {
        var item: ZPItem? = bar?.item

        var model: ScreenStateModel = this.cache as ScreenStateModel
        if (item != null) {
            ScreenStateModel.registerItem(model, this.dataStore as LinkedHashMap<*, *>, item)
        }
        // Assigned even when item is null, which replaces the previous bar's item with null.
        this.flow = item
        var param: ZPInputParam? = bar?.property_?.dismissOnSwipe
        var dismissFlow: WritableState = this.secondary as WritableState
        var scope = g0_2.j(model)

        // Bound before show so the new bar uses its own dismissOnSwipe param rather than the
        // previous bar's.
        StateBindings.bindInput(dismissFlow, param, scope)
        var controller: SnackbarController = this.appId as SnackbarController

        var currentSnackbar = controller.currentSnackbar()

        currentSnackbar?.a()
        // Converts by enum name, so each ZPSnackBarDuration constant needs a SnackbarDuration of
        // the same name, or valueOf throws IllegalArgumentException.
        var snackbarDuration: SnackbarDuration = SnackbarDuration.valueOf(duration.name)
        if (controller.show(F3_2(null, true, snackbarDuration)) == SnackbarResult.Dismissed && action != null) {
            var methodId: String? = action.methodId

            if (methodId != null) {
                var eventReport: ActionDispatcher = model.actionDispatcher.value as ActionDispatcher
                // The method is dispatched with an empty argument map and SNACKBAR as its origin.
                eventReport.dispatch(methodId, HashMap<String, Any?>(), ActionOrigin.SNACKBAR)
            }
        }
    }

    override fun getBackState(): StateValue {
        return this.dataStore as StateValue
    }

    override fun getTrailingState(): StateValue {
        return this.cache as FlowStateValue
    }

    override fun getLeadingState(): StateValue {
        return this.flow as StateValue
    }

    /**
     * Nullable: scroll properties without pullToRefresh leave cache null.
     */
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
            // The cast means only a kind 2 instance, whose constructor created the event flow, can
            // be observed.
            val events = handler.flow as EventFlow
            events.collectEvents(FlowEventCollector(handler, 7))
        }

        /**
         * Adds the option as an item with option.a() as its id and option.b() as its order. Its
         * title is the matching platform string, and it shows as an action when room allows.
         */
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

        /**
         * Adds the item when function is non-null and the item is missing, and removes it when
         * function is null and the item is present. In the other two cases the menu is left
         * unchanged, so repeated calls never add a second item.
         */
        @JvmStatic
        fun updateMenuItem(menu: Menu, option: MenuItemOption, function: Function0<Unit>?) {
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
            // RAW must have no id requirement, and every other prefix type must have one. For
            // example, RAW with 5 throws, a non-RAW type with null throws, and RAW with null
            // passes.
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
            // Reached only after validation, producing the kind 0 instance.
            return ChatSessionHandler(identifier, value, materialType, prefixType, idRequirement)
        }
    }
}
