/*
 * Decides whether the device runs Android S or Tiramisu or later. Preview builds of a coming
 * release also count, judged by their codename. SDK_INT alone settles final releases; on the level
 * just below, a codename other than "REL" that sorts at or above the required name also counts.
 */
package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object VersionChecks {
    /**
     * The four extension lookups run once, on first access to the object. Their results are
     * discarded, and the field is always 0.
     */
    @JvmField
    val initialized: Int = run {
        val sdk = Build.VERSION.SDK_INT

        if (sdk >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        if (sdk >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        if (sdk >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        if (sdk >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)

        0
    }

    /**
     * Uses a case-insensitive lexicographic string comparison: codename "TIRAMISU" against
     * "Tiramisu" is equal and gives true, while "S" against "TIRAMISU" gives false because "S"
     * sorts before "T". A codename of "REL" marks a final build and never counts.
     */
    fun isPreReleaseAtLeast(required: String, codename: String): Boolean {
        if ("REL" == codename) return false
        return codename.uppercase(Locale.ROOT) >= required.uppercase(Locale.ROOT)
    }

    fun isAndroidSOrLater(): Boolean {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.S) return true

        if (sdk >= Build.VERSION_CODES.R) {
            val codename = Build.VERSION.CODENAME
            return isPreReleaseAtLeast("S", codename)
        }

        return false
    }

    fun isAndroidTiramisuOrLater(): Boolean {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.TIRAMISU) return true

        if (sdk >= Build.VERSION_CODES.S_V2) {
            val codename = Build.VERSION.CODENAME
            return isPreReleaseAtLeast("Tiramisu", codename)
        }

        return false
    }
}
