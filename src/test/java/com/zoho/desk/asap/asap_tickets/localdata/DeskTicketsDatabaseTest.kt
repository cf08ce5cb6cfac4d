/*
 * Runs the tickets cache's DAOs and the database's own sync helpers on an in-memory Room database.
 * JUnit builds a new class instance, and so a new empty database, for each test. One test checks
 * that a ticket sync replaces only rows matching its status, filter type and department. Another
 * checks that a conversation sync splits a mixed activity list into thread and comment tables, and
 * that a thread update merges into the stored row. The last checks department replacement and that
 * pick-list translations are keyed by field, value and locale.
 */
package com.zoho.desk.asap.asap_tickets.localdata

import androidx.room.Room
import com.google.gson.Gson
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_tickets.entities.TicketActivityEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionRecord
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tickets cache (ASAPTickets database) in memory: SQLCipher's native library has no Robolectric backing. */
@RunWith(RobolectricTestRunner::class)
class DeskTicketsDatabaseTest {
    /**
     * Main-thread queries are allowed because every DAO call here runs directly on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DeskTicketsDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Every ticket built here has filter type Mytickets, so only status and department tell the
     * rows apart in the sync test.
     */
    private fun ticket(id: String, status: String, dept: String) = TicketEntity().apply {
        setId(id); setSubject("Ticket $id"); setFilterStatus(status); setFilterType("Mytickets"); setDepartmentId(dept)
    }

    @Test
    fun syncReplacesOnlyTheTicketsOfItsFilterAndDepartment() {
        val tickets = db.ticketsDao()
        // The closed sync that follows leaves both open rows in place because its status differs;
        // only the later department-5 sync removes anything.
        tickets.ticketsSync(listOf(ticket("1", "open", "5"), ticket("2", "open", "6")), "open", "Mytickets", "101", null)
        tickets.ticketsSync(listOf(ticket("3", "closed", "5")), "closed", "Mytickets", "101", null)
        // department 5 only: ticket 2 of department 6 stays, ticket 1 is replaced by 4
        tickets.ticketsSync(listOf(ticket("4", "open", "5")), "open", "Mytickets", "5", null)

        // Queried with 101 and 201, both departments' open rows come back as 2 then 4; with
        // department 5 only ticket 4 matches; with a null department the closed row 3 alone
        // matches its status.
        assertEquals(listOf("2", "4"), tickets.checkConditionAndGetTickets("open", "Mytickets", "101", "201").map { it.id })
        assertEquals(listOf("4"), tickets.checkConditionAndGetTickets("open", "Mytickets", "5", null).map { it.id })
        assertEquals(listOf("3"), tickets.checkConditionAndGetTickets("closed", "Mytickets", null, null).map { it.id })
        // getTicket takes a number although ids were stored as strings; the assert shows 4 finds
        // the row with id "4".
        assertEquals("Ticket 4", tickets.getTicket(4).subject)
    }

    @Test
    fun conversationSyncSplitsThreadsFromCommentsAndThreadUpdatesKeepTheStoredRow() {
        // Neither builder sets a ticket id, so the ticket id checked later must come from
        // saveThreadsAndComments.
        fun thread(id: String) = TicketThreadEntity().apply { setId(id); setSummary("summary $id"); setType("thread") }
        fun comment(id: String) = TicketCommentEntity().apply { setId(id); setContent("comment $id") }
        // Mode 0 stores t1 and c1 under ticket 9; both tables are filled from this one mixed list.
        db.saveThreadsAndComments(0, "9", arrayListOf<TicketActivityEntity>(thread("t1"), comment("c1")))
        // mode 1 replaces what the ticket had
        db.saveThreadsAndComments(1, "9", arrayListOf<TicketActivityEntity>(thread("t2"), comment("c2")))

        // After the mode 1 call only t2 and c2 remain for ticket 9, so the replace cleared both
        // tables, not only the threads.
        assertEquals(listOf("t2"), db.ticketThreadDao().getTicketThreads("9").map { it.id })
        assertEquals(listOf("c2"), db.ticketCommentDao().getTicketComments("9").map { it.id })

        // The update is an API TicketThread parsed from JSON with no ticketId or type; the asserts
        // show those two survive from the stored row while summary takes the new value.
        db.updateTicketThread(Gson().fromJson("{\"id\":\"t2\",\"summary\":\"edited\",\"content\":\"<p>hi</p>\"}", TicketThread::class.java))
        val stored = db.ticketThreadDao().getTicketThread("t2")!!
        assertEquals("edited", stored.summary)
        assertEquals("9", stored.ticketId)
        assertEquals("thread", stored.type)
        // a thread that was never stored is not written
        db.updateTicketThread(Gson().fromJson("{\"id\":\"t3\",\"summary\":\"new\"}", TicketThread::class.java))
        assertNull(db.ticketThreadDao().getTicketThread("t3"))
    }

    @Test
    fun departmentSyncReplacesTheListAndPickListTranslationsArePerFieldValueAndLocale() {
        // Each department gets a portal name built from its name, so Sales becomes "Sales portal".
        fun dept(id: String, name: String) = DepartmentEntity().apply { this.id = id; this.name = name; nameInCustomerPortal = "$name portal" }
        db.departmentDao().departmentsSync(listOf(dept("5", "Sales"), dept("6", "Support")))
        // The second sync lists only department 6, so department 5's row is removed rather than
        // kept.
        db.departmentDao().departmentsSync(listOf(dept("6", "Support")))
        assertNull(db.departmentDao().getDeptNameInCustPortal("5"))
        assertEquals("Support portal", db.departmentDao().getDeptNameInCustPortal("6")!!.nameInCustomerPortal)

        // The locale travels in the record's extra field, and every option here belongs to the
        // priority field.
        fun option(value: String, label: String, locale: String) = TicketOptionRecord().apply { name = "priority"; this.value = value; this.label = label; extra = locale }
        val translations = db.listFieldTranslationDao()
        translations.insertFieldTranslation(listOf(option("High", "Hoch", "de"), option("High", "Haute", "fr"), option("Low", "Niedrig", "de")))
        // the same field, value and locale again replaces the row
        translations.insertFieldTranslation(listOf(option("High", "Dringend", "de")))
        // The de row for High now reads Dringend while the fr row is untouched; de still has two
        // rows, High and Low, so the replace added no row.
        assertEquals("Dringend", translations.getTicketFieldTranslationValue("priority", "High", "de")!!.label)
        assertEquals("Haute", translations.getTicketFieldTranslationValue("priority", "High", "fr")!!.label)
        assertEquals(2, translations.getTicketFieldTranslationValues("priority", "de").size)
    }
}
