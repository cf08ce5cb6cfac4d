/*
 * Forwards a captured set of screen arguments to one of two composable screen builders, chosen by
 * pageId. Pages 0 and 1 share the same screenContent call, and every other page goes to the
 * bottom-bar screen. On every branch the three Int fields become the trailing change-flag
 * arguments, and the Composer comes from the caller.
 */
package app.screen2

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import bottombar.BottomBarContent
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPScreen
import app.screen.compose.ComposeUtils
import ui.navigation.BundleProvider

/**
 * Holds every argument in advance so that invoke needs only the Composer and flags. invoke is not
 * declared operator, so callers must call it by name.
 */
class ScreenContentLambda4(
    private val pageId: Int,
    private val adapterState: ZPApp,
    private val adapterContent: String,
    private val migrationState: List<Any?>,
    private val openState: Bundle,
    private val sourceState: (Any?) -> Unit,
    private val adapterSource: () -> Unit,
    private val adapterSource2: () -> Unit,
    private val adapterSource3: Any?,
    private val executorChannel: (Any?, Any?) -> Unit,
    private val updaterChannel: (Any?, Any?) -> Unit,
    private val snapshotup: (Any?) -> Unit,
    private val updaterKey: Int,
    private val pageTitle: Int,
    private val pageAction: Int,
) {
    fun invoke(composerImpl: Composer, zpapp: Int) {
        // Pages 1 and 0 make the same screenContent call, where adapterSource3 must be a
        // BundleProvider. Any other value renders the bottom-bar screen, which takes its arguments
        // in a different order. adapterSource3 must then be a ZPScreen, or the cast throws.
        return when (pageId) {
            // updaterKey is ORed with 1 before updateChangedFlags, so 4 becomes 5. pageTitle goes
            // through updateChangedFlags with no OR, and pageAction is passed as it is.
            1 -> ComposeUtils.screenContent(
                adapterState,
                adapterContent,
                migrationState,
                openState,
                sourceState,
                adapterSource,
                adapterSource2,
                adapterSource3 as BundleProvider,
                executorChannel,
                updaterChannel,
                snapshotup,
                composerImpl,
                updateChangedFlags(updaterKey or 1),
                updateChangedFlags(pageTitle),
                pageAction
            )
            // Same as the page 1 call, so changing only one of these two branches makes pages 0
            // and 1 render differently.
            0 -> ComposeUtils.screenContent(
                adapterState,
                adapterContent,
                migrationState,
                openState,
                sourceState,
                adapterSource,
                adapterSource2,
                adapterSource3 as BundleProvider,
                executorChannel,
                updaterChannel,
                snapshotup,
                composerImpl,
                updateChangedFlags(updaterKey or 1),
                updateChangedFlags(pageTitle),
                pageAction
            )
            else -> BottomBarContent.BottomBarScreenContent(
                adapterState,
                migrationState,
                adapterContent,
                adapterSource3 as ZPScreen,
                adapterSource,
                adapterSource2,
                sourceState,
                openState,
                executorChannel,
                updaterChannel,
                snapshotup,
                composerImpl,
                updateChangedFlags(updaterKey or 1),
                updateChangedFlags(pageTitle),
                pageAction
            )
        }
    }
}
