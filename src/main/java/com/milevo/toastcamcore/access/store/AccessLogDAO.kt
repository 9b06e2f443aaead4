/*
 * Room DAO for access_log that inserts or deletes any number of rows per call and reads every row
 * at once.
 */
package com.milevo.toastcamcore.access.store

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Keep
@Dao
interface AccessLogDAO {
    @Insert
    fun add(vararg items: AccessLog)

    /**
     * Room matches deleted rows by primary key, so items need the id they were read back with.
     */
    @Delete
    fun delete(vararg items: AccessLog)

    @Query("SELECT * FROM access_log")
    fun getAll(): List<AccessLog>
}
