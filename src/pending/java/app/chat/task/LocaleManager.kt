package app.chat.task

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import androidx.appcompat.app.AppCompatDelegate
import app.storage.CacheHandler
import com.squareup.wire.o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

class LocaleManager(
    fallbackLocale: String?,
    val appId: String,
    private val config: CacheHandler,
) {

    private val defaultLocale: String? = o_2.i(fallbackLocale)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val localeState: MutableStateFlow<String?>

    var localeChanged = false

    init {
        // The first application locale set in AppCompat wins; without one, the fallback is used.
        localeState = MutableStateFlow(getSystemLocaleTag() ?: defaultLocale)
    }

    /**
     * Returns the value now held, which is the fallback when the input yields null.
     */
    fun setLocale(locale: String?): String? {
        val sanitizedLocale = o_2.i(locale) ?: defaultLocale
        if (localeState.value != sanitizedLocale) {
            localeState.value = sanitizedLocale
        }

        return sanitizedLocale
    }


    fun toLocale(locale: String?): Locale? {
        val formattedLocale = o_2.i(locale) ?: defaultLocale
        val normalized = o_2.i(formattedLocale)
        if (normalized == null) {
            return null
        }

        // For example "en_US" gives Locale("en", "US"); parts past the third are dropped.
        val parts = normalized.split('_')
        return when (parts.size) {
            1 -> Locale(parts[0])
            2 -> Locale(parts[0], parts[1])
            else -> Locale(parts[0], parts[1], parts[2])
        }
    }

    companion object {
        /**
         * toLanguageTags() gives an empty string when no locale is set, which becomes null here.
         */
        fun getSystemLocaleTag(): String? {
            val tagCandidate = AppCompatDelegate.getApplicationLocales()
                .toLanguageTags()
                .split(',')
                .firstOrNull()
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
            return o_2.i(tagCandidate)
        }
    }
}
