package app.screen2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.action3.TriggerModel.TriggerSource
import app.action3.TriggerModel.TriggeredActionType
import app.platform.session.AppViewModel
import app.ui.binding.SystemPickerRequest
import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerError
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pickers.PickerResultCallback
import screenui.PickerActions
import ui.events.EmptyResult
import ui.events.ZPActionHandler
import kotlin.jvm.internal.Ref

/**
 * A screen's system pickers (their launchers go to SystemPickerResultHandler and
 * AttachmentUriHandler). The engine's show-system-picker requests of this
 * screen's engine launch the file, media or camera picker; the picked files go as "$data" to the
 * request's onSuccess method, a failure runs its onFailure method.
 */
@Composable
internal fun SystemPickerHost(screenViewModel: ScreenViewModel, appViewModel: AppViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pickerProperties = remember { mutableStateOf<Any?>(null) }
    val pickerResult = remember { mutableStateOf<Any?>(null) }
    val activeEvent = remember { mutableStateOf<SystemPickerRequest?>(null) }
    val maxSelection = remember { mutableIntStateOf(DEFAULT_MAX_COUNT) }
    // An action's method runs on the screen's engine with the params and the action's arguments, off the main thread.
    val dispatcher: Function2<Any?, Any?, Any?> = remember(screenViewModel) {
        { action, params ->
            (action as ZPAction?)?.let { a ->
                @Suppress("UNCHECKED_CAST")
                val values = HashMap((params as Map<String, TypedValue?>?).orEmpty())
                val trigger = Ref.ObjectRef<TriggerSource>().apply { element = TriggeredActionType.Unknown }
                scope.launch(Dispatchers.IO) {
                    MethodCallCoroutine(screenViewModel, ZPActionHandler(a.actionKey, EmptyResult, a.methodId, a.arguments), values, trigger).invoke(this)
                }
            }
            Unit
        }
    }
    val resultCallback = remember(dispatcher) { PickerResultCallback { request, _ -> dispatcher((request as SystemPickerRequest?)?.onFailure, HashMap<String, TypedValue?>()) } }
    val multipleFiles = rememberLauncherForActivityResult(remember { ActivityResultContracts.OpenMultipleDocuments() }) {
        AttachmentUriHandler(context, activeEvent, pickerProperties, dispatcher, 0).invoke(it)
    }
    val multipleMediaContract = remember(maxSelection.intValue) { ActivityResultContracts.PickMultipleVisualMedia(maxSelection.intValue) }
    val multipleMedia = rememberLauncherForActivityResult(multipleMediaContract) {
        AttachmentUriHandler(context, activeEvent, pickerProperties, dispatcher, 1).invoke(it)
    }
    val singleFile = rememberLauncherForActivityResult(remember { ActivityResultContracts.OpenDocument() }) {
        AttachmentUriHandler(context, activeEvent, pickerProperties, dispatcher, 2).invoke(it)
    }
    val singleMedia = rememberLauncherForActivityResult(remember { ActivityResultContracts.PickVisualMedia() }) {
        AttachmentUriHandler(context, activeEvent, pickerProperties, dispatcher, 3).invoke(it)
    }
    // A capture fills the file openCamera made (the pending result); a cancelled one runs onFailure.
    val onCapture: (Boolean) -> Unit = { saved -> AttachmentUriHandler(context, activeEvent, pickerProperties, dispatcher, 2).invoke(if (saved) pickerResult.value as Uri? else null) }
    val imageCapture = rememberLauncherForActivityResult(remember { ActivityResultContracts.TakePicture() }, onCapture)
    val videoCapture = rememberLauncherForActivityResult(remember { ActivityResultContracts.CaptureVideo() }, onCapture)
    val handlerRef = remember { Ref.ObjectRef<SystemPickerResultHandler?>() }
    // With the camera permission granted the request is tried again, else it fails.
    val cameraPermission = rememberLauncherForActivityResult(remember { ActivityResultContracts.RequestPermission() }) { granted ->
        val request = activeEvent.value
        if (granted && request != null) {
            scope.launch { handlerRef.element?.emit(request) }
        } else {
            PickerActions.reportError(activeEvent, pickerResult, pickerProperties, resultCallback, false, ZPSystemPickerError.unauthorised)
        }
    }
    val handler = SystemPickerResultHandler(
        context, cameraPermission, pickerProperties, multipleFiles, singleFile, DEFAULT_MAX_COUNT, singleMedia,
        multipleMedia, pickerResult, activeEvent, imageCapture, videoCapture, resultCallback, maxSelection
    ).also { handlerRef.element = it }
    LaunchedEffect(screenViewModel) {
        val engine = screenViewModel.stateManager.value
        appViewModel.systemPickerRequests.filter { it.first === engine }.map { it.second }.collect { handlerRef.element?.emit(it) }
    }
}

// Media picked at most at once when a request's limit is 1 or less and several may be picked.
private const val DEFAULT_MAX_COUNT = 10
