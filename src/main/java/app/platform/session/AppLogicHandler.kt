package app.platform.session

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.toArgb
import app.action.ActionExecutor
import app.action.DbReadStep
import app.action.MethodEngine
import app.action.SubscriptionCallback
import app.chat.task.PlatformKeys
import app.logic.LogicHandler
import app.screen2.ScreenViewModel
import app.screen2.ShowToastAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.network3.RestApiClient
import app.proto.ThemeModeDarkLambda
import app.proto.UiStateMethod
import app.ui.binding.PreviewRequest
import app.ui.binding.SystemPickerRequest
import app.ui2.colorFor
import app.viewaction.Binding
import com.zoho.desk.platform.proto.api.ZPRestAPIResult
import com.zoho.desk.platform.proto.businessLogic.DismissSnackBar
import com.zoho.desk.platform.proto.businessLogic.SetOrientation
import com.zoho.desk.platform.proto.businessLogic.ShowSnackBar
import com.zoho.desk.platform.proto.businessLogic.ShowToast
import com.zoho.desk.platform.proto.businessLogic.ZPSnackBarPosition
import com.zoho.desk.platform.proto.database.ReadTransaction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.asap.platform.AsapPlatformMethodExecutor
import com.zoho.platform.businesslogic.handler.data.ZPOsAction
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import kotlin.jvm.internal.Ref

/**
 * The engine's LogicHandler for an app's view model (AppViewModel): navigation goes into the view model's navigation states,
 * which AppContent follows. The engine is put into engineRef after construction.
 */
internal class AppLogicHandler(
    val screenModel: AppViewModel,
    private val engineRef: Ref.ObjectRef<MethodEngine?>,
    private val toasts: ScreenViewModel? = null
) : LogicHandler {

    // A result goes to the subscriber registered under its key (subscribe), which runs its method with it.
    override fun setResult(requestKey: String, map: Map<String, Any?>?) {
        screenModel.subscriptions[requestKey]?.invoke(map.orEmpty())
    }

    // The app's activity takes the orientation the action asks for.
    override fun setOrientation(orientation: SetOrientation.ScreenOrientation) {
        val activity = screenModel.sessionHolder?.activity ?: return
        // through the switch map: PORTRAIT..UNSPECIFIED are its cases 1..6
        val requested = when (app.screen2.OrientationSwitch.`$SwitchMap$com$zoho$desk$platform$proto$businessLogic$SetOrientation$ScreenOrientation`[orientation.ordinal]) {
            1 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            2 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            3 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            4 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            5 -> ActivityInfo.SCREEN_ORIENTATION_LOCKED
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        activity.runOnUiThread { activity.requestedOrientation = requested }
    }

    override fun setSnackBarPosition(position: ZPSnackBarPosition) {
    }

    override suspend fun executeRead(transaction: ReadTransaction?, map: Map<String, Any?>?, collector: DbReadStep?): Any? {
        return null
    }

    // A screen's toast goes on its view model's eventChannel (ShowToastAction), which ToastHost shows.
    override fun showToast(message: String?, duration: ShowToast.ZPToastDuration) {
        toasts?.let { model -> model.viewModelScope.launch { ShowToastAction(model, message.orEmpty(), duration)() } }
    }

    override suspend fun invokeCustomMethod(methodName: String?, executor: ActionExecutor?, map: Map<String, Any?>?): Any? {
        // Yields null: no custom method handler is configured for the app.
        return null
    }

    // AppContent takes the request and goes back one screen.
    override fun navigateBack(navigationId: String) {
        screenModel.navigateBackState.value = navigationId
    }

    override suspend fun invokeNativeMethod(
        frameworkName: String?, methodId: String?, executor: ActionExecutor?, map: Map<String, Any?>?
    ): TypedValue {
        // A blank key gives an empty TypedValue without touching the screen model.
        if (frameworkName.isNullOrBlank()) return TypedValue()
        // The app's platform manager (set by MainActivity) runs the method on the app's activity.
        val appManager = screenModel.sessionHolder ?: throw IllegalStateException("No app for $frameworkName")
        val platformManager = appManager.methodExecutor as? AsapPlatformMethodExecutor
            ?: throw IllegalStateException("No native method handler for $frameworkName")
        @Suppress("UNCHECKED_CAST")
        platformManager.invoke(appManager.requireContext() as Activity, methodId.orEmpty(), (map ?: emptyMap()) as Map<String, TypedValue?>)
        return TypedValue()
    }

    override fun subscribe(key: String, listener: SubscriptionCallback?) {
        if (listener != null) screenModel.subscriptions[key] = listener else screenModel.subscriptions.remove(key)
    }

    override fun dispatch(action: ZPOsAction) {
        screenModel.dispatchOsAction(action, engineRef)
    }

    override fun updateInput(key: String?, param: ZPInputParam?, secondParam: ZPInputParam?) {
    }

    override fun navigate(navigationId: String, startDestination: String?, map: Map<String, Any?>?) {
        screenModel.navigationIdState.value = navigationId
        // A blank start destination is stored as null, not as an empty string.
        screenModel.startDestinationState.value = if (startDestination.isNullOrBlank()) null else startDestination
        screenModel.navigationArgsState.value = map
    }

    override fun dispatchCall(isSync: Boolean, name: String?, map: Map<String, Any?>?, arguments: List<Any?>) {
    }

    override suspend fun callApi(
        name: String,
        methodType: String,
        paths: ArrayList<String>,
        queries: Map<String, Any?>,
        headers: Map<String, String>,
        body: TypedValue?,
        bodyType: ZPRequestBodyType?,
        responseType: ZPRestAPIResponseType,
        formData: Map<String, TypedValue?>,
        fileLambda: Function<*>?,
        streamFun: Function<*>?
    ): ZPRestAPIResult {
        return RestApiClient.send(name, methodType, paths, queries, headers, body, bodyType, responseType, formData)
    }

    override suspend fun executeCud(query: String?, params: List<Map<String, Any?>>?) {
    }

    override suspend fun showSnackBar(
        message: ZPInputParam?,
        duration: ShowSnackBar.ZPSnackBarDuration?,
        position: ZPSnackBarPosition?,
        action: ZPAction?
    ) {
    }

    override fun setFlag(message: String?, success: Boolean) {
    }

    override fun triggerAction(actionKey: String, key: String, data: Map<String, Any?>?) {
        // The toggle-drawer action's open request goes to the drawer screen.
        if (actionKey == "openDrawer") screenModel.drawerOpenState.value = true
    }

    override fun closeDrawer(key: String) {
        screenModel.drawerOpenState.value = false
    }

    override fun handleBottomSheet(action: Any, bottomSheetKey: ZPInputParam?) {
        // The key as the screen's engine resolves it; the screen holding that sheet takes the request.
        val key = bottomSheetKey?.let { engineRef.element?.resolveParamValue(it, emptyMap())?.stringValue }.orEmpty()
        screenModel.bottomSheetState.value = key to action
    }

    override fun toggleAlertDialog(dialogKey: String?, show: Boolean) {
        screenModel.alertDialogState.value = dialogKey to show
    }

    // Theme, mode and font go into the app's config under the keys the view model observes (AppViewModel.loadApp);
    // the engine's own reads (getTheme, getThemeMode, resource colours) follow the app's theme resources.
    override suspend fun setTheme(theme: ZPlatformTheme) {
        screenModel.sessionHolder?.config?.putObject(PlatformKeys.buildThemeKey(screenModel.appId), theme)
        screenModel.sessionHolder?.componentState()?.themeResources?.let { resources ->
            resources.themeId.value = theme.themeName
            resources.colors.value = resources.themes[theme.themeName]?.color.orEmpty() + theme.argument.color
        }
    }

    override suspend fun setThemeMode(themeMode: ZPThemeMode) {
        // Stored by name, as the view model reads it back.
        screenModel.sessionHolder?.config?.putObject(PlatformKeys.buildThemeModeKey(screenModel.appId), themeMode.name)
        screenModel.sessionHolder?.componentState()?.themeResources?.themeMode?.value = themeMode
    }

    override suspend fun setFont(font: ZPlatformFont) {
        screenModel.sessionHolder?.config?.putObject(PlatformKeys.buildFontKey(screenModel.appId), font)
        screenModel.sessionHolder?.componentState()?.fontResources?.fontId?.value = font.fontGroup
    }

    override fun renderUIState(show: Boolean, uiState: String, methods: Map<String, UiStateMethod>, arguments: List<ZPArgument>) {
    }

    override fun performViewAction(binding: Binding) {
        screenModel.viewActions.tryEmit(binding)
    }

    val viewActions get() = screenModel.viewActions

    // A screen's snack bar goes on its view model's eventChannel, as its toasts do; SnackBarHost shows and dismisses it.
    override suspend fun showSnackBar(snackBar: ShowSnackBar) {
        toasts?.eventChannel?.emit(snackBar)
    }

    override fun dismissSnackBar(position: ZPSnackBarPosition) {
        toasts?.let { model -> model.viewModelScope.launch { model.eventChannel.emit(DismissSnackBar(position)) } }
    }

    override fun showSystemPicker(request: SystemPickerRequest) {
        screenModel.systemPickerRequests.tryEmit(engineRef.element to request)
    }

    override fun showPreview(request: PreviewRequest) {
    }

    // A custom tab on the app's activity, its toolbar in the navigation bar colour (for the app's theme mode)
    // when one is given; custom tabs tint their own controls to the toolbar, so controlsTintColor has no setting.
    override fun launchInAppBrowser(url: String, navigationBarBGColor: ZPInputParam?, controlsTintColor: ZPInputParam?) {
        val activity = screenModel.sessionHolder?.activity ?: return
        val builder = CustomTabsIntent.Builder()
        val isSystemDark = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val isDark = runBlocking { ThemeModeDarkLambda()(screenModel.themeModeState.value, isSystemDark) }
        navigationBarBGColor?.let { engineRef.element?.resolveParamValue(it, emptyMap())?.colorValue.colorFor(isDark) }
            ?.let { builder.setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(it.toArgb()).build()) }
        activity.runOnUiThread { builder.build().launchUrl(activity, Uri.parse(url)) }
    }

    override fun clearImageCache() {
    }
}
