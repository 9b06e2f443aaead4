/*
 * Builds and opens the SQLite database behind LocalDB, which holds the single access_log table.
 * createOpenHelper hands Room a delegate that creates, drops and checks that table and runs
 * registered callbacks on create and open, tagged with schema version 3 and two identity hashes.
 * clearAllTables empties the table and compacts the file, and the DAO getter lazily builds one
 * shared AccessLogDaoImpl over this database.
 */
package com.milevo.toastcamcore.store;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.milevo.toastcamcore.access.store.AccessLogDAO;
import com.milevo.toastcamcore.access.store.AccessLogDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

final public class LocalDB_Impl extends LocalDB {
  private volatile AccessLogDAO accessLogDAO;

  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 3 is the schema version; the first hash string is the same value createAllTables
    // stores in room_master_table, which Room compares on open to detect a schema mismatch.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id may be NULL on insert and SQLite then assigns the next key; every other column must
        // be non-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `access_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isEnter` INTEGER NOT NULL, `time` INTEGER NOT NULL, `shopId` TEXT NOT NULL, `type` TEXT NOT NULL, `beaconUUID` TEXT NOT NULL, `isSubTrigger` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"903b784986f1c9c3e9ee824fa80f7a24\")");
      }

      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `access_log`");
      }

      protected void onCreate(SupportSQLiteDatabase _db) {
        if (LocalDB_Impl.this.mCallbacks != null) {
          int _size = LocalDB_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)LocalDB_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }

      }

      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialized and before user
        // callbacks run, so both see the opened database.
        LocalDB_Impl.this.mDatabase = _db;
        LocalDB_Impl.this.internalInitInvalidationTracker(_db);
        if (LocalDB_Impl.this.mCallbacks != null) {
          int _size = LocalDB_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)LocalDB_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }

      }

      // Checks that the existing access_log table matches the expected schema.
      protected void validateMigration(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> _columnsAccessLog = new HashMap(7);
        // Arguments are name, type, notNull and primary-key position: id is the only nullable
        // column and the sole key column at position 1, while 0 marks columns outside the key.
        _columnsAccessLog.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAccessLog.put("isEnter", new TableInfo.Column("isEnter", "INTEGER", true, 0));
        _columnsAccessLog.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsAccessLog.put("shopId", new TableInfo.Column("shopId", "TEXT", true, 0));
        _columnsAccessLog.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsAccessLog.put("beaconUUID", new TableInfo.Column("beaconUUID", "TEXT", true, 0));
        _columnsAccessLog.put("isSubTrigger", new TableInfo.Column("isSubTrigger", "INTEGER", true, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysAccessLog = new HashSet(0);
        HashSet<TableInfo.Index> _indicesAccessLog = new HashSet(0);
        TableInfo _infoAccessLog = new TableInfo("access_log", _columnsAccessLog, _foreignKeysAccessLog, _indicesAccessLog);
        TableInfo _existingAccessLog = TableInfo.read(_db, "access_log");
        // Any difference in columns, types, nullability, keys, foreign keys or indexes fails
        // opening, with both layouts in the message.
        if (!_infoAccessLog.equals(_existingAccessLog)) {
          throw new IllegalStateException("Migration didn't properly handle access_log(com.milevo.toastcamcore.access.store.AccessLog).\n Expected:\n" + _infoAccessLog + "\n Found:\n" + _existingAccessLog);
        }
      }
    }, "903b784986f1c9c3e9ee824fa80f7a24", "b0ba13e3b4f3e659e1ec3f2add02cdc4");
    SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The open helper comes from whatever SQLite factory the configuration supplies, with the Room
    // delegate as its callback.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  protected InvalidationTracker createInvalidationTracker() {
    // Only access_log is tracked, so observers are notified of changes to that table alone.
    return new InvalidationTracker(this, "access_log");
  }

  public void clearAllTables() {
    // Must run off the main thread; the assertion throws otherwise.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `access_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file;
      // its cursor is closed at once as the rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the shrink is skipped while a caller's
      // enclosing transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }

    }

  }

  /**
   * Double-checked locking: the volatile field lets the fast path skip the lock once set, and the
   * second check under the lock stops two threads from each building a DAO, so all callers share
   * one instance.
   */
  public AccessLogDAO getAccessLogDAO$toastcam_core_aos_realRelease() {
    if (this.accessLogDAO != null) {
      return this.accessLogDAO;
    } else {
      synchronized(this) {
        if (this.accessLogDAO == null) {
          this.accessLogDAO = new AccessLogDaoImpl(this);
        }

        return this.accessLogDAO;
      }
    }
  }
}
