/*
 * Holds a progress view's value and its stroke style as state built at construction, and bindItem
 * pushes later item data into that state. The progress value lives in a flow wrapped by a
 * StateValue. The stroke style is one object, chosen once from whichever progress kind the initial
 * view carries; linear wins when both kinds are set.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPProgressView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ProgressViewState(
    override val key: String,
    progressView: ZPProgressView,
    override val parent: ItemSize,
    override val style: ViewStyleSource,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    override val accessibility: AccessibilityState,
) : ProgressItem(
    key = key,
    progressView = progressView,
    parent = parent,
    style = style,
    getStateVariable = getStateVariable,
    coroutineScope = coroutineScope,
    accessibility = null
) {
    private val progressState: MutableStateFlow<ZPInputParam>

    override val progressValue: ParamValue
    private val progressData : StrokeStyle

    init {
        // An absent progress starts as a Static param holding 0f.
        this.progressState = MutableStateFlow(progressView.progress ?: inputParam(ZPScope.Static, 0f))
        this.progressValue = StateValue(
            ComposeBridgeUtils.createParamStateFlow(progressState, getStateVariable, coroutineScope),
            progressView.progress?.value_,
            null
        )
        val linearProgress = progressView.linearProgress
        this.progressData = when {
            linearProgress != null -> {
                LinearProgressItem(linearProgress, getStateVariable, coroutineScope)
            }
            else -> {
                // A view with neither a linear nor a circular progress throws
                // IllegalStateException from the constructor.
                val circularProgress = progressView.circularProgress ?: error("No valid progress view found")
                CircularProgressState(circularProgress, getStateVariable, coroutineScope)
            }
        }
    }

    override fun bindItem(item: ZPItem) {
        // Items without a progress view leave every piece of state untouched.
        val progressView = item.progressView?: return
        val updatedProgressValue = progressView.progress
        ComposeBridgeUtils.launchParamUpdate(progressState, updatedProgressValue, coroutineScope)
        // The casts require the bound item to use the same progress kind that init chose. Linear
        // is checked first, and an item with neither kind only updates the progress value.
        when {
            item.progressView?.linearProgress != null -> {
                (progressData as LinearProgressItem).update(progressView.linearProgress)
            }
            item.progressView?.circularProgress != null -> {
                (progressData as CircularProgressState).updateProperty(progressView.circularProgress)
            }
        }
    }

    /**
     * Returns the object created in init, so bindItem updates reach anyone already holding it.
     */
    override val progressView: StrokeStyle
        get() = progressData
}
