/*
 * Reads and writes the ticketFieldOptionRecords table, where option values of a ticket field are
 * kept per apiName and language code. It can fetch all records of a field for one language, or the
 * single record matching a given value.
 */
package com.zoho.desk.asap.asap_tickets.localdata

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionRecord

@Keep
@Dao
internal abstract class ZDPTPicketListFieldTranslationDAO {

    /**
     * Returns an empty list when nothing matches, including when apiName or code is null, since
     * SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM ticketFieldOptionRecords WHERE apiName = :apiName AND lang = :code")
    abstract fun getTicketFieldTranslationValues(
        apiName: String?,
        code: String?
    ): List<TicketOptionRecord?>

    /**
     * Returns null when no row matches. If several rows match, Room returns the first one.
     */
    @Query("SELECT * FROM ticketFieldOptionRecords WHERE apiName = :apiName AND value = :currentValue AND lang = :code")
    abstract fun getTicketFieldTranslationValue(
        apiName: String?,
        currentValue: String?,
        code: String?
    ): TicketOptionRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFieldTranslation(fieldsList: List<TicketOptionRecord?>)
}
