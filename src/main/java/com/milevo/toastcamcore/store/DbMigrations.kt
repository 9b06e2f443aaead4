/*
 * Holds the Room migrations for the access_log table, each adding one column; LocalDB registers
 * both so older databases step 1→2→3.
 */
package com.milevo.toastcamcore.store

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object DbMigrations {

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a non-null default when adding a NOT NULL column, so existing rows get
            // 0.
            database.execSQL("ALTER TABLE access_log ADD COLUMN isSubTrigger INTEGER DEFAULT 0 NOT NULL")
        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE access_log ADD COLUMN beaconUUID TEXT DEFAULT '' NOT NULL")
        }
    }

    fun getMigration1To2() = MIGRATION_1_2

    fun getMigration2To3() = MIGRATION_2_3
}
