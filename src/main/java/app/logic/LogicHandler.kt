/*
 * Declares the calls that business logic makes into its host: results, orientation and navigation,
 * database reads and writes, REST calls, custom and native method calls, subscriptions and
 * dispatch, and UI effects such as toasts, snack bars, dialogs, drawers, bottom sheets, pickers,
 * previews, theming and view actions. Members marked suspend can only be called from a coroutine
 * or another suspend function. Many parameters are nullable, so an implementation has to accept
 * them being absent.
 */
package app.logic

import app.action.ActionExecutor
import app.action.DbReadStep
import app.action.SubscriptionCallback
import app.proto.UiStateMethod
import app.ui.binding.PreviewRequest
import app.ui.binding.SystemPickerRequest
import app.viewaction.Binding
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import com.zoho.desk.platform.proto.api.ZPRestAPIResult
import com.zoho.desk.platform.proto.businessLogic.SetOrientation
import com.zoho.desk.platform.proto.businessLogic.ShowSnackBar
import com.zoho.desk.platform.proto.businessLogic.ShowToast
import com.zoho.desk.platform.proto.businessLogic.ZPSnackBarPosition
import com.zoho.desk.platform.proto.database.ReadTransaction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.platform.businesslogic.handler.data.ZPOsAction

interface LogicHandler {
    fun setResult(requestKey: String, map: Map<String, Any?>?)

    fun setOrientation(orientation: SetOrientation.ScreenOrientation)

    fun setSnackBarPosition(position: ZPSnackBarPosition)

    /**
     * The transaction and the collector may both be null, and the result is an untyped Any?.
     */
    suspend fun executeRead(transaction: ReadTransaction?, map: Map<String, Any?>?, collector: DbReadStep?): Any?

    fun showToast(message: String?, duration: ShowToast.ZPToastDuration)

    /**
     * Unlike invokeNativeMethod, this one may return null or a value of any type.
     */
    suspend fun invokeCustomMethod(methodName: String?, executor: ActionExecutor?, map: Map<String, Any?>?): Any?

    fun navigateBack(navigationId: String)

    /**
     * The return type is non-null, so every implementation has to produce a TypedValue.
     */
    suspend fun invokeNativeMethod(
        frameworkName: String?, methodId: String?, executor: ActionExecutor?, map: Map<String, Any?>?
    ): TypedValue

    fun subscribe(key: String, listener: SubscriptionCallback?)

    fun dispatch(action: ZPOsAction)

    /**
     * The key and both params are nullable, so an implementation must accept any of them being
     * absent.
     */
    fun updateInput(key: String?, param: ZPInputParam?, secondParam: ZPInputParam?)

    fun navigate(navigationId: String, startDestination: String?, map: Map<String, Any?>?)

    /**
     * arguments itself is non-null and may be empty, but its elements may be null.
     */
    fun dispatchCall(isSync: Boolean, name: String?, map: Map<String, Any?>?, arguments: List<Any?>)

    /**
     * fileLambda and streamFun are untyped Function<*> values, so their arity and parameter types
     * are not checked at this boundary. body, bodyType and the two lambdas are the only nullable
     * parameters, and the values in formData may be null.
     */
    suspend fun callApi(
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
    ): ZPRestAPIResult

    /**
     * Both the query and the list of parameter maps may be null.
     */
    suspend fun executeCud(query: String?, params: List<Map<String, Any?>>?)

    /**
     * This showSnackBar overload takes the message, duration, position and action separately, and
     * each of them may be null.
     */
    suspend fun showSnackBar(
        message: ZPInputParam?,
        duration: ShowSnackBar.ZPSnackBarDuration?,
        position: ZPSnackBarPosition?,
        action: ZPAction?
    )

    fun setFlag(message: String?, success: Boolean)

    // The UI side of the actions (ZPUIAction), as ActionExecutor calls it.
    fun triggerAction(actionKey: String, key: String, data: Map<String, Any?>?)

    fun closeDrawer(key: String)

    /** action is an app.proto.OpenBottomSheet, or TypeSingletons.SECOND (toggle) / FIRST (close). */
    fun handleBottomSheet(action: Any, bottomSheetKey: ZPInputParam?)

    fun toggleAlertDialog(dialogKey: String?, show: Boolean)

    suspend fun setTheme(theme: ZPlatformTheme)

    suspend fun setThemeMode(themeMode: ZPThemeMode)

    suspend fun setFont(font: ZPlatformFont)

    fun renderUIState(show: Boolean, uiState: String, methods: Map<String, UiStateMethod>, arguments: List<ZPArgument>)

    fun performViewAction(binding: Binding)

    /**
     * This overload takes the whole ShowSnackBar message instead of its separate parts.
     */
    suspend fun showSnackBar(snackBar: ShowSnackBar)

    fun dismissSnackBar(position: ZPSnackBarPosition)

    fun showSystemPicker(request: SystemPickerRequest)

    fun showPreview(request: PreviewRequest)

    fun launchInAppBrowser(url: String, navigationBarBGColor: ZPInputParam?, controlsTintColor: ZPInputParam?)

    fun clearImageCache()
}
