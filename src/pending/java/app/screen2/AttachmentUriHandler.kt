package app.screen2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.http.ArgsDispatchLambda
import app.map.getFileName
import com.zoho.desk.platform.proto.type.File
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import k2.ByteStringFactory

/**
 * Handles picked attachment URIs. Modes 0 and 1 take a list of URIs; mode 2 and any other mode
 * take one nullable URI.
 */
class AttachmentUriHandler(
    private val context: Context,
    private val screenState: MutableState<ScreenRef?>,
    private val actionParamsState: MutableState<Map<String, TypedValue>?>,
    private val dispatcher: ArgsDispatchLambda,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(rawUris: Any?) {
        when (mode) {
            1 -> {
                // The cast throws if the picker result is not a list.
                val uris = rawUris as List<Uri>
                // Nothing is dispatched while no screen is selected.
                val selectedScreen = screenState.value ?: return
                
                val fileValues = uris.map { uri ->
                    val name: String = getFileName(context, uri) ?: ""
                    val fileValue = File(
                        reference = ByteStringFactory.fromUtf8(uri.toString()),
                        fileName = name
                    )
                    TypedValue(file = fileValue)
                }
                
                // The params map is changed in place, so it must be non-null and mutable. The same
                // object is then passed to the dispatcher.
                @Suppress("UNCHECKED_CAST")
                val paramsMap = actionParamsState.value as MutableMap<String, TypedValue>

                // Any earlier "$data" entry is replaced. Two picked URIs give a list of two file
                // values.
                paramsMap["\$data"] = TypedValue(
                    listValue = ListValue(values = fileValues)
                )

                dispatcher.invoke(selectedScreen.screenId, actionParamsState.value)
            }
            0 -> {
                val uris = rawUris as List<Uri>
                val selectedScreen = screenState.value ?: return
                
                val fileValues = uris.map { uri ->
                    val name: String = getFileName(context, uri) ?: ""
                    val fileValue = File(
                        reference = ByteStringFactory.fromUtf8(uri.toString()),
                        fileName = name
                    )
                    TypedValue(file = fileValue)
                }
                
                @Suppress("UNCHECKED_CAST")
                val paramsMap = actionParamsState.value as MutableMap<String, TypedValue>

                paramsMap["\$data"] = TypedValue(
                    listValue = ListValue(values = fileValues)
                )

                dispatcher.invoke(selectedScreen.screenId, actionParamsState.value)
            }
            2 -> {
                val singleUri = rawUris as Uri?
                screenState.value ?: return
                
                // A null URI sends the params unchanged to the screen's fallback instead of its
                // screenId.
                if (singleUri != null) {
                    val fileName = getFileName(context, singleUri) ?: ""
                    
                    @Suppress("UNCHECKED_CAST")
                    val paramsMap = actionParamsState.value as MutableMap<String, TypedValue>

                    paramsMap["\$data"] = TypedValue(
                        listValue = ListValue(
                            values = listOf(
                                TypedValue(file = File(ByteStringFactory.fromUtf8(singleUri.toString()), fileName))
                            )
                        )
                    )

                    dispatcher.invoke(screenState.value?.screenId, actionParamsState.value)
                } else {
                    dispatcher.invoke(screenState.value?.fallback, actionParamsState.value)
                }
            }
            else -> {
                val singleUri = rawUris as Uri?
                val selectedScreen = screenState.value ?: return
                
                // Here a null URI still dispatches to screenId, with "$data" set to an empty list.
                val fileValues = singleUri?.let { uri ->
                    val name = getFileName(context, uri) ?: ""
                    listOf(File(ByteStringFactory.fromUtf8(uri.toString()), name))
                }?.map { file ->
                    TypedValue(file = file)
                }
                
                @Suppress("UNCHECKED_CAST")
                val paramsMap = actionParamsState.value as MutableMap<String, TypedValue>

                paramsMap["\$data"] = TypedValue(
                    listValue = ListValue(values = fileValues ?: emptyList())
                )

                dispatcher.invoke(selectedScreen.screenId, actionParamsState.value)
            }
        }
    }
}
