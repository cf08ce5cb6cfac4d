/*
 * Writes values through KeyValueStore into a Preferences DataStore file in a temporary folder,
 * then reads them back through its observe flows. The tests check that typed values and objects
 * round-trip, and that remove and clearAll leave keys reading as null. Each test makes its own
 * file and IO scope and cancels that scope at the end.
 */
package app.storage

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun persistentValuesAreWrittenReadBackAndRemovedThroughDataStore() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // The DataStore runs in the test's scope and writes its file inside the rule's folder,
        // which is deleted after the test.
        val store = KeyValueStore(PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "engine.preferences_pb") })
        val cart = TypedValue(jsonObject = Struct(mapOf("count" to TypedValue(intValue = 3))))

        store.putTypedValue("cart", cart)
        // Putting null after a value leaves the stored value as it was: the next read still
        // returns the cart.
        store.putTypedValue("cart", null)
        assertEquals(cart, store.observe("cart").first())

        store.putObject("profile", mapOf("name" to "Ann"))
        // observeAs with Map::class reads the object back equal to the map that was put.
        assertEquals(mapOf("name" to "Ann"), store.observeAs(Map::class.java, "profile").first())

        store.remove("cart")
        assertNull(store.observe("cart").first())
        // Cancelling the scope stops the DataStore's work before the folder is removed.
        scope.cancel()
    }

    @Test
    fun clearAllEmptiesEveryKeyOfTheStore() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = KeyValueStore(PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "clear.preferences_pb") })
        store.putTypedValue("token", TypedValue(stringValue = "abc"))
        store.putObject("profile", mapOf("name" to "Ann"))

        // Both kinds of entry, one written with putTypedValue and one with putObject, read as null
        // afterwards.
        store.clearAll()

        assertNull(store.observe("token").first())
        assertNull(store.observeAs(Map::class.java, "profile").first())
        scope.cancel()
    }
}
