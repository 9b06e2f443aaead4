package com.milevo.toastcamcore.store;

import androidx.room.RoomDatabase;
import androidx.room.d;
import androidx.room.g_2;

import com.milevo.toastcamcore.access.store.AccessLogDAO;
import com.milevo.toastcamcore.access.store.AccessLogDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

final public class LocalDB_Impl extends LocalDB {
  private volatile AccessLogDAO accessLogDAO;

  protected f.o.a.c createOpenHelper(androidx.room.a config) {
    g_2 _openCallback = new g_2(config, new g_2.a(3) {
      public void a(f.o.a.b _db) {
        // shopId, type and beaconUUID are NOT NULL, so inserting an AccessLog with null in any of
        // them fails despite the null checks in the DAO.
        _db.x("CREATE TABLE IF NOT EXISTS `access_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isEnter` INTEGER NOT NULL, `time` INTEGER NOT NULL, `shopId` TEXT NOT NULL, `type` TEXT NOT NULL, `beaconUUID` TEXT NOT NULL, `isSubTrigger` INTEGER NOT NULL)");
        _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first hash passed with this callback below.
        _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"903b784986f1c9c3e9ee824fa80f7a24\")");
      }

      public void b(f.o.a.b _db) {
        // Drops only access_log and leaves room_master_table in place.
        _db.x("DROP TABLE IF EXISTS `access_log`");
      }

      protected void c(f.o.a.b _db) {
        if (LocalDB_Impl.this.mCallbacks != null) {
          int _size = LocalDB_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.b)LocalDB_Impl.this.mCallbacks.get(_i)).a(_db);
          }
        }

      }

      public void d(f.o.a.b _db) {
        // Stored before the invalidation tracker is set up and before the callbacks run, so both
        // see this connection.
        LocalDB_Impl.this.mDatabase = _db;
        LocalDB_Impl.this.internalInitInvalidationTracker(_db);
        if (LocalDB_Impl.this.mCallbacks != null) {
          int _size = LocalDB_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.b)LocalDB_Impl.this.mCallbacks.get(_i)).b(_db);
          }
        }

      }

      // Checks that the existing access_log table matches the expected schema.
      protected void e(f.o.a.b _db) {
        HashMap<String, androidx.room.k.a.a_2> _columnsAccessLog = new HashMap(7);
        // These entries must agree with the CREATE TABLE statement above, or the comparison below
        // fails.
        _columnsAccessLog.put("id", new androidx.room.k.a.a_2("id", "INTEGER", false, 1));
        _columnsAccessLog.put("isEnter", new androidx.room.k.a.a_2("isEnter", "INTEGER", true, 0));
        _columnsAccessLog.put("time", new androidx.room.k.a.a_2("time", "INTEGER", true, 0));
        _columnsAccessLog.put("shopId", new androidx.room.k.a.a_2("shopId", "TEXT", true, 0));
        _columnsAccessLog.put("type", new androidx.room.k.a.a_2("type", "TEXT", true, 0));
        _columnsAccessLog.put("beaconUUID", new androidx.room.k.a.a_2("beaconUUID", "TEXT", true, 0));
        _columnsAccessLog.put("isSubTrigger", new androidx.room.k.a.a_2("isSubTrigger", "INTEGER", true, 0));
        HashSet<androidx.room.k.a.b> _foreignKeysAccessLog = new HashSet(0);
        HashSet<androidx.room.k.a.d> _indicesAccessLog = new HashSet(0);
        androidx.room.k.a _infoAccessLog = new androidx.room.k.a("access_log", _columnsAccessLog, _foreignKeysAccessLog, _indicesAccessLog);
        androidx.room.k.a _existingAccessLog = androidx.room.k.a.a(_db, "access_log");
        if (!_infoAccessLog.equals(_existingAccessLog)) {
          throw new IllegalStateException("Migration didn't properly handle access_log(com.milevo.toastcamcore.access.store.AccessLog).\n Expected:\n" + _infoAccessLog + "\n Found:\n" + _existingAccessLog);
        }
      }
    }, "903b784986f1c9c3e9ee824fa80f7a24", "b0ba13e3b4f3e659e1ec3f2add02cdc4");
    f.o.a.c.b.a _sqliteConfigBuilder = f.o.a.c.b.a(config.b);
    _sqliteConfigBuilder.c(config.c);
    _sqliteConfigBuilder.b(_openCallback);
    f.o.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    return config.a.a(_sqliteConfig);
  }

  protected d createInvalidationTracker() {
    // Only access_log is observed. Any new table must be listed here to trigger invalidation.
    return new d(this, "access_log");
  }

  public void clearAllTables() {
    super.assertNotMainThread();
    f.o.a.b _db = super.getOpenHelper().b();

    try {
      super.beginTransaction();
      _db.x("DELETE FROM `access_log`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction must end first because SQLite cannot VACUUM inside one. The cleanup runs
      // even if the delete failed.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main database file.
      _db.e0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.B0()) {
        _db.x("VACUUM");
      }

    }

  }

  public AccessLogDAO getAccessLogDAO$toastcam_core_aos_realRelease() {
    // The field is volatile, so other threads see a fully built DAO. The synchronized re-check
    // creates at most one instance.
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
