/*
 * Configures a deep-link builder block by copying a NavigationPath's URI pattern onto it.
 */
package app.screen2

import androidx.navigation.NavDeepLinkDslBuilder
import com.zoho.desk.platform.proto.navigation.NavigationPath

class DeepLinkInitializer(private val path: NavigationPath, private val variant: Int) : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLinkBuilder: NavDeepLinkDslBuilder) {
        // Every branch assigns the same pattern, so the result does not depend on variant.
        when (this.variant) {
            0 -> {
                navDeepLinkBuilder.uriPattern = path.deepLinkUriPattern
            }
            1 -> {
                navDeepLinkBuilder.uriPattern = path.deepLinkUriPattern
            }
            else -> {
                navDeepLinkBuilder.uriPattern = path.deepLinkUriPattern
            }
        }
    }
}
