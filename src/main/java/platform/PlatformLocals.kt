package platform

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition locals of the renderer: the system-bar insets a screen
 * pads its bars by; none unless the app's root provides them.
 */
object PlatformLocals {
    val localInsets = staticCompositionLocalOf { PaddingValues() }
}
