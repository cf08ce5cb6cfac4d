/*
 * Draws one navigation destination. It turns the stored path into a screen, builds one argument
 * bundle and passes it, with two navigation listeners and the stored callbacks, to a shared screen
 * renderer. All inputs are fixed when the object is built and are read only while invoke composes.
 */
package app.screen2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import app.screen.compose.ComposeUtils
import ui.navigation.BundleProvider
import androidx.navigation.NavHostController

/**
 * Composable content of a single navigation entry.
 * Resolves the target screen from [path], merges the bundle of
 * [bundleProvider] with [arguments] and delegates to
 * [ComposeUtils.screenContent].
 */
class NavHostContent2(
    val path: NavigationPath,
    val bundleProvider: BundleProvider,
    val arguments: Bundle?,
    val app: ZPApp,
    val items: List<Any?>,
    val onBack: () -> Unit,
    val onExit: () -> Unit,
    val leftAction: SuspendEmitLambda,
    val rightAction: SuspendEmitLambda,
    val navigator: NavHostController,
    val onNavigate: (Any?) -> Any?,
    val onRetry: (Any?) -> Any?,
) {
    @Composable
    operator fun invoke() {
        val screen = path.toScreen
        val provider = bundleProvider.get()
        if (provider != null) {
            // The navigation arguments are copied into the provider's bundle in place, so
            // same-named keys take the argument's value; a null arguments falls back to an empty
            // Bundle, which adds nothing.
            provider.putAll(arguments ?: Bundle())
        }
        // With no provider bundle, the raw arguments pass through unchanged, and may be null.
        val finalBundle = provider ?: arguments

        // Both listeners are built anew on each composition and share the same navigator.
        val listener = NavigateOnParentFunction(navigator, items, onNavigate, 4)

        val cleanupListener = NavBackPressHandler(navigator, onRetry, 4)

        ComposeUtils.screenContent(
            app = app,
            screen = screen,
            items = items,
            bundle = finalBundle,
            listener = listener,
            onBack = onBack,
            onExit = onExit,
            bundleProvider = bundleProvider,
            leftAction = leftAction,
            rightAction = rightAction,
            cleanupListener = cleanupListener
        )
    }
}
