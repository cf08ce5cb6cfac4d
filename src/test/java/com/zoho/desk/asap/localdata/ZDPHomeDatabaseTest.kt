/*
 * Builds an in-memory ZDPHomeDatabase for each test and closes it afterwards. The test parses two
 * widgets from JSON with Gson, stores them through the home DAO, reads them back field by field,
 * then deletes them all.
 */
package com.zoho.desk.asap.localdata

import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.entities.ZDPWidgetEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home widgets cache in memory: SQLCipher's native library has no Robolectric backing. */
@RunWith(RobolectricTestRunner::class)
class ZDPHomeDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZDPHomeDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun widgetsFromTheServerAreStoredReadBackAndCleared() {
        // The second widget has no name and no showName, and both orders arrive as JSON strings.
        val widgets: List<ZDPWidgetEntity> = Gson().fromJson("""[{"id":"7","name":"Popular","type":"MOST_LIKED_ARTICLES","showName":true,"order":"1"},
            {"id":"8","type":"CUSTOM_WIDGETS","content":"<p>Hi</p>","order":"2"}]""", object : TypeToken<List<ZDPWidgetEntity>>() {}.type)
        db.getHomeDao().insertWidgets(widgets)
        val stored = db.getHomeDao().getAllWidgets()
        // The JSON "id" is read back as widgetId, in insertion order.
        assertEquals(listOf("7", "8"), stored.map { it.widgetId })
        // A showName missing from the JSON stays null; it is not turned into false.
        assertEquals(listOf(true, null), stored.map { it.showName })
        // The string orders "1" and "2" come back as the numbers 1 and 2.
        assertEquals(listOf(1, 2), stored.map { it.order })
        assertEquals("<p>Hi</p>", stored[1].content)

        db.getHomeDao().deleteAllWidgets()
        // Nothing remains after deleteAllWidgets, so a later read returns an empty list.
        assertEquals(0, db.getHomeDao().getAllWidgets().size)
    }
}
