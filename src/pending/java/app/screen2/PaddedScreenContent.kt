/*
 * Composable body that takes padding values, re-provides the content padding local, and hosts the
 * screen's navigation inside it. The first segment of the listener route names the start
 * destination. The given padding plus the IME insets shape the host's modifier. Every other field
 * is passed on unchanged to RunWithOverrideAffinityLambda, which acts as the host's builder.
 */
package app.screen2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import android.os.Bundle
import app.map.resolvePadding
import app.map.ComposeHelpersKt
import com.zoho.desk.platform.proto.app.ZPApp
import kotlin.jvm.internal.FunctionReferenceImpl

class PaddedScreenContent(
    val attrs: ScreenViewModel,
    val listener: String,
    val payload: LinkedHashMap<String, Any>,
    val internalListener: ZPApp,
    val eventBus: ComposeBinding,
    val root: Bundle,
    val nodes: SuspendEmitLambda,
    val listeners: SuspendEmitLambda,
    val listSelectors: List<String>,
    val alternateId: FunctionReferenceImpl,
    val mergeSystemProps: FunctionReferenceImpl,
    val noteId: () -> Unit,
    val parsingRules: () -> Unit,
    val dispatchSlice: Int,
) {
    @Composable
    operator fun invoke(
        it: PaddingValues,
    ) {
        // Descendants read LocalContentPadding as the value resolvePadding derives from the outer
        // one, so nested content sees the adjusted padding rather than the raw value from above.
        CompositionLocalProvider(
            ZPScreenLocals.LocalContentPadding provides resolvePadding(ZPScreenLocals.LocalContentPadding.current)
        ) {
            // The start destination is the first segment of the route.
            val item = listener.split(
                "/"
            ).first()
            // The padding is applied before the IME insets, so an open keyboard adds inset space
            // inside the given padding. With listener "home/details" the start destination is
            // "home", and a route with no "/" is used whole.
            ComposeHelpersKt.screenNavHost(
                attrs,
                item,
                Modifier.padding(it)
                    .windowInsetsPadding(WindowInsets.ime),
                builder = RunWithOverrideAffinityLambda(
                    dispatchSlice,
                    attrs,
                    eventBus,
                    root,
                    internalListener,
                    listener,
                    payload,
                    listSelectors,
                    noteId,
                    parsingRules,
                    alternateId,
                    mergeSystemProps,
                    nodes,
                    listeners
                )
            )
        }
    }
}
