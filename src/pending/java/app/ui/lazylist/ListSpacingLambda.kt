/*
 * Composable body that wraps modifier with a remembered SemanticsSetupLambda for the startIndex
 * and endIndex range. It then passes the wrapped modifier, endIndex and a ListSpacingContent of
 * the same mode to F.U_2.b for mode 0, or to F.U_2.a otherwise. Spacing values come from the
 * descriptor of itemStyle. callbacks and contentState are not read here and only travel on to
 * ListSpacingContent.
 */
package app.ui.lazylist

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

import app.cardlist.ListScreenContent
import app.screen.ZPViewGenerationData
import app.shared.CommonHelpers

class ListSpacingLambda(
    private val modifier: i0.r_2,
    private val startIndex: Int,
    private val endIndex: Int,
    private val itemStyle: ListScreenContent,
    private val horizontalArrangement: i0.h_2,
    private val verticalAlignment: i0.g_2,
    private val callbacks: ZPViewGenerationData,
    private val contentState: MutableIntState,
    private val mode: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // The early return through N() needs (changed and 0xb) to equal 2 and A() to be true;
        // changed 3 masks to 3 and keeps rendering.
        if ((changed and 0xb) == 2 && composerImpl.A()) {
            composerImpl.N()
            return
        }
        // The semantics block is remembered until one of the indices changes.
        val indicesChanged = composerImpl.f(startIndex) or composerImpl.f(endIndex)
        var semantics = composerImpl.J()
        // Builds a new block when either index changed or J() returned the Composer.Empty sentinel.
        // Otherwise the stored instance is reused.
        if (indicesChanged || semantics === Composer.Empty) {
            semantics = SemanticsSetupLambda(startIndex, endIndex, if (mode == 0) 3 else 4)
            composerImpl.d0(semantics)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsModifier = J0.n_2.a(modifier, false, semantics as (J0.l_2) -> Unit)

        when (mode) {
            0 -> {
                // Mode 0 pairs line spacing with horizontalArrangement and false, and item spacing
                // with verticalAlignment and true.
                val lineSpacing = CommonHelpers.rememberResolvedFloat(
                    itemStyle.getDescriptor().getLineSpacing(), 0.0f, composerImpl, 0, 1
                )
                val arrangement = F.g_2(lineSpacing, false, F.j_2(horizontalArrangement, 0))
                val itemSpacing = CommonHelpers.rememberResolvedFloat(
                    itemStyle.getDescriptor().getItemSpacing(), 0.0f, composerImpl, 0, 1
                )
                val spacing = F.g_2(itemSpacing, true, C.v0_2(verticalAlignment, 3))
                // Both branches pass endIndex, 0, null and 1572864 alike; they differ only in the
                // callee, the constant given to e0.c_2.b and the ListSpacingContent mode.
                F.U_2.b(
                    semanticsModifier,
                    spacing,
                    arrangement,
                    endIndex,
                    0,
                    null,
                    e0.c_2.b(
                        1715666201,
                        composerImpl,
                        ListSpacingContent(
                            itemStyle = itemStyle,
                            callbacks = callbacks,
                            contentState = contentState,
                            mode = 0
                        )
                    ),
                    composerImpl,
                    1572864
                )
            }

            else -> {
                // Here the pairing is reversed: item spacing goes with horizontalArrangement and
                // false, and line spacing with verticalAlignment and true.
                val itemSpacing = CommonHelpers.rememberResolvedFloat(
                    itemStyle.getDescriptor().getItemSpacing(), 0.0f, composerImpl, 0, 1
                )
                val itemSpacing_ = F.g_2(itemSpacing, false, F.j_2(horizontalArrangement, 0))
                val lineSpacing = CommonHelpers.rememberResolvedFloat(
                    itemStyle.getDescriptor().getLineSpacing(), 0.0f, composerImpl, 0, 1
                )
                val lineSpacing_ = F.g_2(lineSpacing, true, C.v0_2(verticalAlignment, 3))
                F.U_2.a(
                    semanticsModifier,
                    itemSpacing_,
                    lineSpacing_,
                    endIndex,
                    0,
                    null,
                    e0.c_2.b(
                        201492452,
                        composerImpl,
                        ListSpacingContent(
                            itemStyle = itemStyle,
                            callbacks = callbacks,
                            contentState = contentState,
                            mode = 1
                        )
                    ),
                    composerImpl,
                    1572864
                )
            }
        }
    }
}
