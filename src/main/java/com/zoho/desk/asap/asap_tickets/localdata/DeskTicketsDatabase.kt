/*
 * Declares the encrypted Room database for tickets, threads, comments, departments and field
 * option translations, opened through SQLCipher's SupportOpenHelperFactory. getDatabase keeps one
 * shared instance, built under a lock with double-checked null tests. saveThreadsAndComments
 * splits a mixed list of activity trails into threads and comments, then either syncs them per
 * ticket or just inserts them. updateTicketThread merges a thread fetched from the API into the
 * row already stored for it.
 */
package com.zoho.desk.asap.asap_tickets.localdata

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.google.gson.Gson
import com.zoho.answerbot.chat.database.SchemaMigration
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketActivityEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionPair
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionRecord
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import java.nio.charset.StandardCharsets
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

@Database(
    entities = [TicketEntity::class, TicketThreadEntity::class,
        TicketCommentEntity::class, DepartmentEntity::class, TicketOptionPair::class,
        TicketOptionRecord::class],
    version = 3, exportSchema = false
)
abstract class DeskTicketsDatabase : RoomDatabase() {

    abstract fun ticketsDao(): TicketDAOImpl
    abstract fun ticketThreadDao(): TicketThreadDAOImpl
    abstract fun ticketCommentDao(): TicketCommentDAOImpl
    abstract fun departmentDao(): DepartmentDAOImpl
    abstract fun fieldTranslationDao(): TicketFieldTranslationDAOImpl
    abstract fun listFieldTranslationDao(): TicketListFieldTranslationDAOImpl

    /**
     * Used only by updateTicketThread, to convert an API TicketThread into a TicketThreadEntity by
     * a JSON round trip.
     */
    private val gson = Gson()

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        var instance: DeskTicketsDatabase? = null
        // Both migrations are registered on the builder, so a database at version 1 is upgraded
        // step by step to version 3.
        val MIGRATION_1_2 = SchemaMigration(1, 2, 9)
        val MIGRATION_2_3 = SchemaMigration(2, 3, 10)

        @JvmStatic
        fun getDatabase(context: Context): DeskTicketsDatabase {
            // The database is created lazily on first call and then reused from instance.
            if (instance == null) synchronized(this) {
                // A second check inside the lock stops two threads that both saw null from
                // building two databases.
                if (instance != null) return instance!!
                // The SQLCipher native library has to be loaded before the builder opens the
                // database through SupportOpenHelperFactory.
                System.loadLibrary("sqlcipher")
                // The application context is used so the cached instance does not hold on to an
                // Activity.
                instance = Room.databaseBuilder(context.applicationContext, DeskTicketsDatabase::class.java, "ASAPTickets_Encrypted.db")
                    .allowMainThreadQueries().addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .openHelperFactory(SupportOpenHelperFactory("YOUR_DB_PASSPHRASE".toByteArray(StandardCharsets.UTF_8))).build()
            }
            return instance!!
        }
    }

    fun saveThreadsAndComments(
        syncMode: Int,
        ticketId: String?,
        mixTrails: ArrayList<TicketActivityEntity>
    ) {
        val threads = ArrayList<TicketThreadEntity>()
        val comments = ArrayList<TicketCommentEntity>()

        // Every trail is stamped with ticketId before it is sorted. For example, [thread A,
        // comment B, thread C] becomes threads [A, C] and comments [B].
        for (i in mixTrails.indices) {
            val trail = mixTrails[i]
            trail.setTicketId(ticketId)
            if (trail is TicketThreadEntity) {
                threads.add(trail)
            } else {
                // Anything that is not a TicketThreadEntity must be a TicketCommentEntity; any
                // other subtype throws ClassCastException here.
                comments.add(trail as TicketCommentEntity)
            }
        }

        // Sync mode 1 hands both lists to the per-ticket sync methods along with ticketId. Any
        // other mode only inserts the rows.
        if (syncMode == 1) {
            ticketThreadDao().ticketThreadsSync(ticketId, threads)
            ticketCommentDao().ticketCommentsSync(ticketId, comments)
        } else {
            ticketThreadDao().insertTicketThreads(threads)
            ticketCommentDao().insertTicketComments(comments)
        }
    }

    fun updateTicketThread(threadObj: TicketThread) {
        // The JSON round trip works only for fields whose serialized names line up between
        // TicketThread and TicketThreadEntity.
        val threadEntity = gson.fromJson(
            gson.toJson(threadObj),
            TicketThreadEntity::class.java
        )
        // A thread that is not stored yet is ignored; nothing is inserted.
        val ticketThread = ticketThreadDao().getTicketThread(threadEntity.getId()) ?: return
        // The stored rowId, ticketId and type are copied over, so the update goes to the existing
        // row and keeps its local ticket link and type, whatever the converted copy carried.
        threadEntity.setRowId(ticketThread.getRowId())
        threadEntity.setTicketId(ticketThread.getTicketId())
        threadEntity.setType(ticketThread.getType())
        ticketThreadDao().updateTicketThread(threadEntity)
    }
}
