/*
 * Reads and writes the ticketFieldOptions table, giving one TicketOptionPair per field apiName and
 * language code. Inserts replace rows that conflict.
 */
package com.zoho.desk.asap.asap_tickets.localdata

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionPair

@Keep
@Dao
internal abstract class ZDPTicketFieldTranslationDAO {

    /**
     * Returns null when no row matches or an argument is null. With several matches, Room returns
     * the first row.
     */
    @Query("SELECT * FROM ticketFieldOptions WHERE apiName = :apiName AND lang = :code")
    abstract fun getTicketFieldTranslationValue(
        apiName: String?,
        code: String?
    ): TicketOptionPair?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFieldTranslation(fieldsList: List<TicketOptionPair?>)
}
