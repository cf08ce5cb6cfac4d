/*
 * Builds an AppViewModel from CreationExtras using the values captured at construction.
 */
package app.platform.session

import android.content.Context
import android.content.res.AssetManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactoryLambda(
    val preferredName: String?,
    val defaultName: String?,
    val assetPath: String,
    val displayLabel: String?,
    val assetManager: AssetManager,
    val startMethodId: String?,
    val startParams: HashMap<String, Any?>,
    val context: Context
) : Function1<CreationExtras, ViewModel> {
    override fun invoke(factory: CreationExtras): ViewModel {
        // Falls back from preferredName to defaultName, and to an empty string at construction if
        // both are null.
        val name = preferredName ?: defaultName
        val dataAsset = assetPath
        val label = displayLabel
        // Uses the same fallback as the name but stays nullable when passed to PlatformSession.
        val key = preferredName ?: defaultName
        // Each invoke creates a new AppViewModel and a new PlatformSession bound to the captured
        // context.
        return AppViewModel(name ?: "", dataAsset, label, assetManager, startMethodId, startParams, PlatformSession(context, key))
    }

}
