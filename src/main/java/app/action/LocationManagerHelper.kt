package app.action

import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * The system services an OS action reads, from the app's context.
 */
class ZPSystem(val context: Context)

/**
 * Location lookup for the getCurrentLocation OS action.
 */
object LocationManagerHelper {
    /**
     * The most recent last-known fix among the enabled providers; null when there is none or the
     * location permission is not granted.
     */
    suspend fun getCurrentLocation(system: ZPSystem): Location? {
        val manager = system.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }
}
