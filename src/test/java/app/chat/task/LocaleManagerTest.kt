/*
 * Checks LocaleManager's state. It starts at the fallback passed in ("en-US", stored as "en_US"),
 * and setLocale stores and returns the locale with its hyphen turned into an underscore. A blank
 * value restores the fallback, and toLocale splits a tag into language and country, giving the
 * fallback's Locale for null. The preferences file lives in a TemporaryFolder, so each run starts
 * with an empty store.
 */
package app.chat.task

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.storage.KeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun localeFallsBackToTheAppDefaultAndSplitsIntoALocale() {
        // DataStore needs a scope for its I/O; SupervisorJob keeps one failed job from cancelling
        // the rest.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = KeyValueStore(PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "locale.preferences_pb") })
        // no application locale is set under Robolectric, so the app's fallback is the start value
        val manager = LocaleManager("en-US", "asap_demo_app", store)
        assertEquals("en_US", manager.localeState.value)

        assertEquals("fr_CA", manager.setLocale("fr-CA"))
        assertEquals("fr_CA", manager.localeState.value)
        // a blank locale puts the fallback back
        assertEquals("en_US", manager.setLocale("  "))
        assertEquals("en_US", manager.localeState.value)

        assertEquals(Locale("de", "AT"), manager.toLocale("de-AT"))
        assertEquals(Locale("en", "US"), manager.toLocale(null))
    }
}
