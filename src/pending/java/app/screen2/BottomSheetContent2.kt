/*
 * Composable body of a bottom sheet. It skips when the changed bits and composer allow; otherwise
 * it draws a scrim and then a clickable sheet container. The container's content is a
 * BottomSheetContent lambda built from the captured fields. Two callbacks are cached in the
 * composition and reused: one for the scrim click and one for the container click. Each is rebuilt
 * only when its keys report a change or its slot holds Composer.Empty.
 */
package app.screen2

import androidx.compose.runtime.State
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

import app.screen.compose.GridComposables
import com.zoho.platform.base.manager.ui.BottomSheetType
import com.zoho.platform.screen.obf.SheetValue
import kotlin.jvm.internal.Lambda

class BottomSheetContent2(
    val containerColor: Long,
    val expanded: Boolean,
    val onDismiss: ScrollDelta,
    val flags: Int,
    val scaffoldState: SheetState,
    val padding: F.k0_2,
    val shape: E.o_2,
    val modifier: i0.r_2,
    val drawerState: M.f_2,
    val viewModel: d6.k,
    val scrimColor: Long,
    val sheetType: BottomSheetType,
    val elevation: Float,
    val bodyContent: e0.b_2
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.N()
        } else {
            val fill = androidx.compose.foundation.layout.c_2.c
            val base = D0.q_2.n
            val scrimModifier = i0.a_2.b(fill, base, F.c0_2(3, 7))
            val composerImpl = composer as ComposerImpl
            // Boxed to Any so the Boolean can be passed as a key check beside onDismiss.
            val expandedKey: Any = expanded
            // Remembered callbacks are recreated only when their keys change.
            val keysChanged = composerImpl.f(expandedKey) or composerImpl.f(onDismiss)
            var remember = composerImpl.J()
            val empty = Composer.Empty
            // Composer.Empty marks a slot with nothing stored yet, so the first composition always
            // builds the callback.
            if (keysChanged || remember === empty) {
                remember = ConditionalInvokeLambda(expanded, onDismiss, 1)
                composerImpl.d0(remember)
            }
            val onScrimClick = remember as Function0<Unit>
            // The scrim is visible for every sheet value except SheetValue.Hidden, read from the
            // scaffold's anchored state.
            val visible = (scaffoldState.anchoredState.xVelocity as W.I_2<*>).value as SheetValue != SheetValue.Hidden
            // Moves bits 16 to 18 of flags into bits 4 to 6; e.g. flags 0x10000 shr 12 is 0x10,
            // and 0x10 and 0x70 stays 0x10.
            val scrimFlags = (flags shr 12) and 0x70
            GridComposables.BottomSheetScrim(
                scrimModifier,
                containerColor,
                onScrimClick,
                visible,
                composerImpl,
                scrimFlags
            )
            val sheetModifier = androidx.compose.foundation.layout.b_2.j(i0.a_2.b(fill, base, F.c0_2(3, 8)), padding)

            val dismissChanged = composerImpl.f(onDismiss)
            var remember2 = composerImpl.J()
            // Only onDismiss is checked here, so a change to expanded alone keeps the cached click
            // callback.
            if (dismissChanged || remember2 === empty) {
                remember2 = InvokeDismissLambda(onDismiss, 0)
                composerImpl.d0(remember2)
            }
            val onClick = remember2 as Function0<Unit>
            val clickableModifier = androidx.compose.foundation.e_2.a(sheetModifier, shape, null, expanded, null, onClick, 24)
            F.d_2.a(
                clickableModifier,
                null,
                false,
                e0.c_2.b(
                    -1467670782,
                    composerImpl,
                    BottomSheetContent(
                        modifier,
                        scaffoldState,
                        flags,
                        drawerState,
                        viewModel,
                        scrimColor,
                        sheetType,
                        shape,
                        expanded,
                        onDismiss,
                        elevation,
                        bodyContent
                    )
                ),
                composerImpl,
                3072,
                6
            )
        }
    }
}
