/*
 * Pairs a result contract with its callback, and the star projections leave their types unmatched.
 */
package activity

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

class LaunchRegistration(
    @JvmField val contract: ActivityResultContract<*, *>,
    @JvmField val callback: ActivityResultCallback<*>
)
