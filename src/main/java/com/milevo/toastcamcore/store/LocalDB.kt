/*
 * Declares the Room database, holding only AccessLog at schema version 3, and lazily builds one
 * shared instance in the file toastcore_local_db, from which callers get the DAO.
 */
package com.milevo.toastcamcore.store

import android.content.Context
import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.milevo.toastcamcore.access.store.AccessLog
import com.milevo.toastcamcore.access.store.AccessLogDAO

@Keep
@Database(
    entities = [
        AccessLog::class
    ],
    version = 3
)
abstract class LocalDB : RoomDatabase() {

    internal abstract fun getAccessLogDAO(): AccessLogDAO

    companion object {
        private const val DB_NAME = "toastcore_local_db"

        @Volatile
        private var localDB: LocalDB? = null

        fun getInstance(context: Context): LocalDB {
            // Double-checked locking: the outer check skips the lock once built, and @Volatile
            // lets other threads see the finished instance.
            if (localDB == null) {
                synchronized(LocalDB::class.java) {
                    if (localDB == null) {
                        // A version-1 file is upgraded by chaining 1→2 then 2→3; Room fails on
                        // open if a needed step is absent.
                        localDB = Room.databaseBuilder(context, LocalDB::class.java, DB_NAME)
                            .addMigrations(DbMigrations.getMigration1To2())
                            .addMigrations(DbMigrations.getMigration2To3())
                            .build()
                    }
                }
            }
            return localDB!!
        }
    }
}
