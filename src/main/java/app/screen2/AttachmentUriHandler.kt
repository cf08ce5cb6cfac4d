/*
 * Turns picker results into file values for the active screen request and sends that request's
 * action through a dispatcher. The mode is fixed at construction and decides whether the argument
 * is read as a URI list or as a single URI. Every branch follows the same steps. It reads the
 * request from screenState, builds File values whose value_ is the URI string's UTF-8 bytes and
 * whose name comes from getFileName, writes them under "$data" into the map held by
 * actionParamsState, and then dispatches. The map is changed in place, so the dispatcher receives
 * the same object the state holds.
 */
package app.screen2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.map.getFileName
import app.ui.binding.SystemPickerRequest
import com.zoho.desk.platform.proto.type.File
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import okio.ByteString.Companion.encodeUtf8

/**
 * Handles picked attachment URIs. Modes 0 and 1 take a list of URIs; mode 2 and any other mode
 * take one nullable URI. The picked files go into the request's params as "$data" and the
 * request's onSuccess action (or, for mode 2 without a URI, its onFailure) is dispatched.
 */
class AttachmentUriHandler(
    private val context: Context,
    private val screenState: MutableState<SystemPickerRequest?>,
    private val actionParamsState: MutableState<Any?>,
    private val dispatcher: Function2<Any?, Any?, Any?>,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(rawUris: Any?) {
        when (mode) {
            1 -> {
                // Only the List type is checked at runtime here; the element type is erased, so
                // elements are treated as Uri only when they are used.
                val uris = rawUris as List<Uri>
                // Nothing is dispatched while no request is active.
                val selectedScreen = screenState.value ?: return
                
                // Each URI maps to one entry in the same order. A name that cannot be resolved
                // becomes "", so an empty list still dispatches, with an empty "$data" array.
                val fileValues = uris.map { uri ->
                    val name: String = getFileName(context, uri) ?: ""
                    val fileValue = File(
                        value_ = uri.toString().encodeUtf8(),
                        fileName = name
                    )
                    TypedValue(fileValue = fileValue)
                }
                
                // actionParamsState must already hold a MutableMap; a null or any other value
                // makes this cast throw before anything is dispatched.
                @Suppress("UNCHECKED_CAST")
                val paramsMap = actionParamsState.value as MutableMap<String, TypedValue>

                // The "\$" escape makes the key the literal "$data". Writing it replaces any entry
                // left from an earlier pick, so only the latest selection is sent.
                paramsMap["\$data"] = TypedValue(
                    jsonArray = ListValue(values = fileValues)
                )

                // The dispatcher gets the request's onSuccess action and the whole params map,
                // which now holds "$data".
                dispatcher.invoke(selectedScreen.onSuccess, actionParamsState.value)
            }
            // Mode 0 runs the same steps as mode 1.
            0 -> {
                val uris = rawUris as List<Uri>
                val selectedScreen = screenState.value ?: return
                
                val fileValues = uris.map { uri ->
                    val name: String = getFileName(context, uri) ?: ""
                    val fileValue = File(
                        value_ = uri.toString().encodeUtf8(),
                        fileName = name
                    )
                    TypedValue(fileValue = fileValue)
                }
                
                @Suppress("UNCHECKED_CAST")
                val paramsMap = actionParamsState.value as MutableMap<String, TypedValue>

                paramsMap["\$data"] = TypedValue(
                    jsonArray = ListValue(values = fileValues)
                )

                dispatcher.invoke(selectedScreen.onSuccess, actionParamsState.value)
            }
            2 -> {
                // This branch checks the request only to return early. onSuccess and onFailure are
                // read from screenState again at dispatch time.
                val singleUri = rawUris as Uri?
                screenState.value ?: return
                
                // A null URI sends the params unchanged to the request's onFailure instead of its
                // onSuccess.
                if (singleUri != null) {
                    val fileName = getFileName(context, singleUri) ?: ""
                    
                    @Suppress("UNCHECKED_CAST")
                    val paramsMap = actionParamsState.value as MutableMap<String, TypedValue>

                    // The single file is wrapped in a one-element array, so "$data" has the same
                    // shape as in the list modes.
                    paramsMap["\$data"] = TypedValue(
                        jsonArray = ListValue(
                            values = listOf(
                                TypedValue(fileValue = File(singleUri.toString().encodeUtf8(), fileName))
                            )
                        )
                    )

                    dispatcher.invoke(screenState.value?.onSuccess, actionParamsState.value)
                } else {
                    // The params are not touched on this path, so any "$data" written by an
                    // earlier pick stays in the map.
                    dispatcher.invoke(screenState.value?.onFailure, actionParamsState.value)
                }
            }
            else -> {
                val singleUri = rawUris as Uri?
                val selectedScreen = screenState.value ?: return
                
                // Here a null URI still dispatches to onSuccess, with "$data" set to an empty list.
                val fileValues = singleUri?.let { uri ->
                    val name = getFileName(context, uri) ?: ""
                    listOf(File(uri.toString().encodeUtf8(), name))
                }?.map { file ->
                    TypedValue(fileValue = file)
                }
                
                @Suppress("UNCHECKED_CAST")
                val paramsMap = actionParamsState.value as MutableMap<String, TypedValue>

                // For example, a null URI leaves fileValues null and "$data" becomes an empty
                // array, while one URI gives a one-element array.
                paramsMap["\$data"] = TypedValue(
                    jsonArray = ListValue(values = fileValues ?: emptyList())
                )

                dispatcher.invoke(selectedScreen.onSuccess, actionParamsState.value)
            }
        }
    }
}
