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
  private val key: String,
  view: ZPProgressView,
  private val parent: ItemSize,
  private val style: ViewStyleSource,
  resolver: (CardItem) -> ParamValue,
  private val coroutineScope: CoroutineScope,
  private val accessibility: AccessibilityState
) : ItemListener, ItemHolder {

  /**
   * Progress falls back to 0.0f when the view binds no progress value.
   */
  private val progressValue: ParamValue = resolver(
    ValueVariable(view.progress, TypedValue(floatValue = 0.0f))
  )
  /**
   * A linear view takes precedence over a circular one; if neither is set, construction throws
   * IllegalStateException.
   */
  private val progressView: StrokeStyle = view.linearProgress?.let {
    LinearProgressView(it, resolver)
  } ?: view.circularProgress?.let {
    AndroidxCoroutineHolder(it, resolver)
  } ?: throw IllegalStateException("No valid progress view found")

  override fun getParent(): ItemSize = parent
  override fun getKey(): String = key
  override fun getStyle(): ViewStyleSource = style
  override fun getAccessibility(): AccessibilityState = accessibility

  open fun getProgressValue(): ParamValue = progressValue
  open fun getProgressView(): StrokeStyle = progressView

  override fun bindItem(item: ZPItem) {
  }
}
