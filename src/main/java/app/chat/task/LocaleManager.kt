/*
 * Tracks one app's locale tag in a state flow, starting from the first application locale set
 * through AppCompatDelegate, or else the normalized fallback. Tags are kept in underscore form,
 * and a blank tag falls back to that default.
 */
package app.chat.task

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import androidx.appcompat.app.AppCompatDelegate
import app.storage.CacheHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

class LocaleManager(
    fallbackLocale: String?,
    val appId: String,
    private val config: CacheHandler,
) {

    /**
     * Normalized once; setLocale and toLocale use it for blank input, and it may itself be null.
     */
    private val defaultLocale: String? = normalizeLocale(fallbackLocale)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val localeState: MutableStateFlow<String?>

    var localeChanged = false

    init {
        localeState = MutableStateFlow(getSystemLocaleTag() ?: defaultLocale)
    }

    /**
     * Returns the tag actually stored, which is the default when the input is blank.
     */
    fun setLocale(locale: String?): String? {
        val sanitizedLocale = normalizeLocale(locale) ?: defaultLocale
        if (localeState.value != sanitizedLocale) {
            localeState.value = sanitizedLocale
        }

        return sanitizedLocale
    }


    fun toLocale(locale: String?): Locale? {
        val formattedLocale = normalizeLocale(locale) ?: defaultLocale
        val normalized = normalizeLocale(formattedLocale)
        if (normalized == null) {
            return null
        }

        // Splits on underscores: en_US gives Locale("en", "US"); parts past the third are dropped.
        val parts = normalized.split('_')
        return when (parts.size) {
            1 -> Locale(parts[0])
            2 -> Locale(parts[0], parts[1])
            else -> Locale(parts[0], parts[1], parts[2])
        }
    }

    companion object {
        /**
         * A blank or null tag gives null; a language tag such as "en-US" becomes "en_US", the form
         * toLocale splits.
         */
        fun normalizeLocale(locale: String?): String? =
            locale?.trim()?.takeIf { it.isNotEmpty() }?.replace('-', '_')

        /**
         * An empty application locale list yields an empty string, which becomes null.
         */
        fun getSystemLocaleTag(): String? {
            val tagCandidate = AppCompatDelegate.getApplicationLocales()
                .toLanguageTags()
                .split(',')
                .firstOrNull()
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
            return normalizeLocale(tagCandidate)
        }
    }
}
