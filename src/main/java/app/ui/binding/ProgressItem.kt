/*
 * Builds a progress item from a progress view. The progress amount is resolved with 0.0 as its
 * fallback, and a stroke style is chosen for the bar. Its size is the parent's, and bindItem does
 * nothing, so the values are fixed at construction.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.flow2.ItemListener
import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPProgressView
import kotlinx.coroutines.CoroutineScope

open class ProgressItem(
  override val key: String,
  progressView: ZPProgressView,
  open val parent: ItemSize,
  override val style: ViewStyleSource,
  getStateVariable: (CardItem) -> ParamValue,
  private val coroutineScope: CoroutineScope,
  override val accessibility: AccessibilityState?
) : ItemListener, ItemHolder {
  private val view = progressView
  private val resolver = getStateVariable

  open val progressValue: ParamValue = resolver(
    ValueVariable(view.progress, TypedValue(floatValue = 0.0f))
  )
  /**
   * Linear progress wins when both kinds are set; with neither, construction fails with
   * IllegalStateException.
   */
  open val progressView: StrokeStyle = view.linearProgress?.let {
    LinearProgressItem(it, resolver, coroutineScope)
  } ?: view.circularProgress?.let {
    CircularProgressState(it, resolver, coroutineScope)
  } ?: throw IllegalStateException("No valid progress view found")

  override val size: ItemSize get() = parent

  override fun bindItem(item: ZPItem) {
  }
}
