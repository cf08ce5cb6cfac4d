/*
 * Two restartable composable bodies in one class, chosen by classId. Kind 0 shows a
 * TabDescriptor's text only while a MutableState holds empty text, then runs the content lambda.
 * Kind 1 forwards its captured arguments to LayoutComposables.renderLabeled. Field names follow
 * kind 0, so in kind 1 they carry a Modifier, a LayoutSpec, a String and a ComposableLambda, and
 * maxLines is passed as changed flags.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.material3.v4_2
import app.screen.ScreenState
import app.shared.CommonHelpers
import app.ui.binding.TabDescriptor
import com.zoho.desk.platform.proto.ui.item.ZPTextProperty
import androidx.compose.runtime.internal.ComposableLambda
import layouts.LayoutSpec
import runtime.ComposeFlags
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import styling.TextStyleResolver
import androidx.compose.ui.Modifier
import widgets.LayoutComposables

/**
 * Fields are untyped so that both argument sets fit, and each branch casts them back, so classId
 * and field types must agree.
 */
class TextItemContentLambda private constructor(
    val classId: Int,
    val textProperty: Any?,
    val textState: Any?,
    val textStyle: Any?,
    val truncateType: Any?,
    val maxLines: Int,
    val content: Function2<Composer, Int, Any?>,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    constructor(
        textProperty: TabDescriptor,
        textState: MutableState<*>,
        textStyle: ScreenState,
        truncateType: ZPTextProperty.ZPTruncateType,
        maxLines: Int,
        content: Function2<Composer, Int, Any?>,
        changed: Int
    ) : this(0, textProperty, textState, textStyle, truncateType, maxLines, content, changed)

    /**
     * Here content comes before maxLines in the parameter list, but both land in the same fields
     * as with the first constructor.
     */
    constructor(
        textProperty: Any?,
        textState: Modifier,
        textStyle: LayoutSpec,
        truncateType: String,
        content: ComposableLambda,
        maxLines: Int,
        changed: Int
    ) : this(1, textProperty, textState, textStyle, truncateType, maxLines, content, changed)

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (this.classId) {
            0 -> {
                // The 0xb mask checks bits 0, 1 and 3, and a value of 2 means no forced
                // recomposition and an unchanged first slot, so a skipping composer jumps to the
                // group end.
                if ((changedFlags and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val descriptor = this.textProperty as TabDescriptor
                    val text = CommonHelpers.resolveText(descriptor.textValue(), composer)
                    val composerImpl = composer as ComposerImpl
                    // The group is opened unconditionally and closed by end(false) on every path,
                    // including empty text, so start and end always pair up.
                    composerImpl.startReplaceableGroup(-404066283)
                    if (text.length > 0) {
                        // A null state value counts as empty, so the text shows for both null and
                        // "".
                        val value = (this.textState as MutableState<*>).value as CharSequence?
                        // Only shown while the field is empty
                        if (value == null || value.length == 0) {
                            val style = descriptor.properties().style()
                            val resolvedStyle = TextStyleResolver.resolve(
                                this.textStyle as ScreenState,
                                style,
                                composerImpl,
                                72,
                                4
                            )
                            val truncateType = this.truncateType as ZPTextProperty.ZPTruncateType
                            // clip maps to 1, and every other truncate type maps to 2.
                            val overflow = when (truncateType) {
                                ZPTextProperty.ZPTruncateType.clip -> 1
                                else -> 2
                            }
                            v4_2.b(
                                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, false,
                                this.maxLines, 0, null, resolvedStyle, composerImpl, 0, 0, 55294
                            )
                        }
                    }
                    composerImpl.end(false)
                    // Runs after the optional text on every pass that is not skipped, and receives
                    // only bits 1-3 of the captured changed.
                    this.content.invoke(composerImpl, this.changed and 0xe)
                }
            }
            else -> {
                // Here maxLines carries changed bits, and its low bit is set to force
                // recomposition. The captured changed goes as renderLabeled's last argument.
                val flags = updateChangedFlags(this.maxLines or 1)
                val content = this.content as ComposableLambda
                val spec = this.textStyle as LayoutSpec
                LayoutComposables.renderLabeled(
                    this.textProperty,
                    this.textState as Modifier,
                    spec,
                    this.truncateType as String,
                    content,
                    composer,
                    flags,
                    this.changed
                )
            }
        }
    }
}
