/*
 * Room entity mapping rows of the keyvaluepair table, with four string columns that each default
 * to empty.
 */
package com.zoho.bm.chat.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "keyvaluepair")
class GCKeyValueEntity {

    @ColumnInfo(name = "appId")
    var appId: String = ""

    /**
     * The key alone is unique, whatever the appId or scope.
     */
    @PrimaryKey
    @ColumnInfo(name = "key")
    var key: String = ""

    @ColumnInfo(name = "value")
    var value: String = ""

    @ColumnInfo(name = "scope")
    var scope: String = ""

}
