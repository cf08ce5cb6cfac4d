/*
 * Lets a global method run with no screen behind it: calls that need a UI finish without effect,
 * while database, native and API calls reach real services. Each call reads app.databaseManager,
 * app.methodExecutor or app.requireContext() at the moment it runs, so it sees whatever the
 * AppManager holds then. The handler keeps no state of its own beyond its two constructor values.
 * A UI step such as a toast, snack bar, dialog or theme change simply returns, so the rest of the
 * method keeps running.
 */
package actions

import android.app.Activity
import app.action.ActionExecutor
import app.action.DbReadStep
import app.action.MethodEngine
import app.action.SubscriptionCallback
import app.chat.task.AppManager
import app.logic.LogicHandler
import app.network3.RestApiClient
import app.platform.sync.writeBatchStatements
import app.proto.UiStateMethod
import app.ui.binding.PreviewRequest
import app.ui.binding.SystemPickerRequest
import app.viewaction.Binding
import com.zoho.desk.asap.platform.AsapPlatformMethodExecutor
import com.zoho.desk.platform.proto.api.ZPRestAPIResult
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
import com.zoho.platform.businesslogic.handler.data.ZPOsAction
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The engine's LogicHandler for a method run outside any screen ([invokeMethod]), held by the
 * app's instance. UI actions do nothing, navigation
 * fails, native methods go to the app's platform manager, API calls to the REST client, database reads and
 * writes to the app's DatabaseHelper.
 */
internal class BackgroundLogicHandler(
    private val app: AppManager,
    private val engineRef: Ref.ObjectRef<MethodEngine?>
) : LogicHandler {

    /**
     * No screen waits on a request key here, so results passed back are dropped.
     */
    override fun setResult(requestKey: String, map: Map<String, Any?>?) {
    }

    override fun setOrientation(orientation: SetOrientation.ScreenOrientation) {
    }

    override fun setSnackBarPosition(position: ZPSnackBarPosition) {
    }

    /**
     * The params are copied into a new HashMap (an empty one when map is null) before the read; a
     * null transaction returns null just as a missing handler does.
     */
    override suspend fun executeRead(transaction: ReadTransaction?, map: Map<String, Any?>?, collector: DbReadStep?): Any? {
        // With no database handler, reads return null.
        val handler = app.databaseManager
        if (handler != null && transaction != null) {
            return handler.runReadTransaction(transaction, HashMap(map ?: emptyMap()), collector)
        }
        return null
    }

    override fun showToast(message: String?, duration: ShowToast.ZPToastDuration) {
    }

    // Returns null when no custom method handler is configured.
    override suspend fun invokeCustomMethod(methodName: String?, executor: ActionExecutor?, map: Map<String, Any?>?): Any? {
        return null
    }

    /**
     * Back navigation is ignored, unlike navigate, which throws.
     */
    override fun navigateBack(navigationId: String) {
    }

    override suspend fun invokeNativeMethod(
        frameworkName: String?, methodId: String?, executor: ActionExecutor?, map: Map<String, Any?>?
    ): TypedValue {
        // as? turns a missing or differently typed executor into null, which reaches the throw, so
        // only an AsapPlatformMethodExecutor is ever invoked.
        val platformManager = app.methodExecutor as? AsapPlatformMethodExecutor
            ?: throw IllegalStateException("No native method handler for $frameworkName")
        // The context is hard-cast to Activity, so a context of another type throws
        // ClassCastException; a null methodId becomes an empty id, a null map an empty map, and
        // the map's values are taken as TypedValue? without any runtime check.
        @Suppress("UNCHECKED_CAST")
        platformManager.invoke(app.requireContext() as Activity, methodId.orEmpty(), (map ?: emptyMap()) as Map<String, TypedValue?>)
        // The caller always gets a new, empty TypedValue, whatever invoke does.
        return TypedValue()
    }

    /**
     * Listeners are not kept, so a subscribe action's callback is never invoked under this
     * handler.
     */
    override fun subscribe(key: String, listener: SubscriptionCallback?) {
    }

    override fun dispatch(action: ZPOsAction) {
    }

    override fun updateInput(key: String?, param: ZPInputParam?, secondParam: ZPInputParam?) {
    }

    override fun navigate(navigationId: String, startDestination: String?, map: Map<String, Any?>?) {
        // Navigation always fails in this handler.
        throw UnsupportedOperationException("Navigation is not supported in this context. Use the navigation handler from the app SDK.")
    }

    /**
     * Calls are dropped whether isSync is true or false.
     */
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
        // Only nine of the eleven parameters are forwarded; fileLambda and streamFun are not
        // passed to RestApiClient.send.
        return RestApiClient.send(
            name, methodType, paths, queries, headers, body, bodyType, responseType, formData
        )
    }

    override suspend fun executeCud(query: String?, params: List<Map<String, Any?>>?) {
        // With no handler the write is skipped; otherwise it runs on the background dispatcher.
        val handler = app.databaseManager
        if (handler != null && query != null) {
            withContext(Dispatchers.IO) {
                // Each parameter map is copied into its own HashMap in a new list, so two maps
                // give a two-entry batch; null params give an empty batch, which still reaches
                // writeBatchStatements with the query.
                writeBatchStatements(handler, ArrayList(params.orEmpty().map { HashMap(it) }), query)
            }
        }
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

    /**
     * Triggered actions have no target here and are ignored.
     */
    override fun triggerAction(actionKey: String, key: String, data: Map<String, Any?>?) {
    }

    override fun closeDrawer(key: String) {
    }

    override fun handleBottomSheet(action: Any, bottomSheetKey: ZPInputParam?) {
    }

    override fun toggleAlertDialog(dialogKey: String?, show: Boolean) {
    }

    /**
     * Theme changes are ignored; setThemeMode and setFont likewise do nothing.
     */
    override suspend fun setTheme(theme: ZPlatformTheme) {
    }

    override suspend fun setThemeMode(themeMode: ZPThemeMode) {
    }

    override suspend fun setFont(font: ZPlatformFont) {
    }

    override fun renderUIState(show: Boolean, uiState: String, methods: Map<String, UiStateMethod>, arguments: List<ZPArgument>) {
    }

    override fun performViewAction(binding: Binding) {
    }

    override suspend fun showSnackBar(snackBar: ShowSnackBar) {
    }

    override fun dismissSnackBar(position: ZPSnackBarPosition) {
    }

    override fun showSystemPicker(request: SystemPickerRequest) {
    }

    override fun showPreview(request: PreviewRequest) {
    }

    override fun launchInAppBrowser(url: String, navigationBarBGColor: ZPInputParam?, controlsTintColor: ZPInputParam?) {
    }

    override fun clearImageCache() {
    }
}
