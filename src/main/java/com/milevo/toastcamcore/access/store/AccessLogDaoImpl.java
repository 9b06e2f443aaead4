/*
 * Reads and writes access_log rows for AccessLog objects through a Room database. The constructor
 * builds two reusable statement adapters: one binds all seven fields into an insert, and the other
 * binds only the id into a delete-by-id. add and delete each wrap their whole batch in one
 * transaction, so a failing row leaves the table unchanged. getAll maps every row back into an
 * AccessLog, oldest time first.
 */
package com.milevo.toastcamcore.access.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

final public class AccessLogDaoImpl implements AccessLogDAO {
  private final RoomDatabase database;
  private final EntityInsertionAdapter<AccessLog> insertionAdapter;
  private final EntityDeletionOrUpdateAdapter<AccessLog> deletionAdapter;

  public AccessLogDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<AccessLog>(__db) {
      public String createQuery() {
        // The column order here fixes the placeholder positions bound in bind below. OR ABORT makes a
        // constraint conflict raise an error rather than replace or skip the row.
        return "INSERT OR ABORT INTO `access_log`(`id`,`isEnter`,`time`,`shopId`,`type`,`beaconUUID`,`isSubTrigger`) VALUES (?,?,?,?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, AccessLog value) {
        // A null id binds SQL NULL, and SQLite then assigns the next AUTOINCREMENT key, so new
        // logs can be inserted without an id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, (long)value.getId().intValue());
        }

        // Booleans are stored as 1 or 0; getAll reads any non-zero value back as true.
        stmt.bindLong(2, value.isEnter() ? 1L : 0L);
        stmt.bindLong(3, value.getTime());
        // The table declares shopId, type and beaconUUID NOT NULL, so binding null for any of them
        // makes the insert abort and, inside add, rolls back the whole batch.
        if (value.getShopId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShopId());
        }

        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }

        if (value.getBeaconUUID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBeaconUUID());
        }

        stmt.bindLong(7, value.isSubTrigger() ? 1L : 0L);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AccessLog>(__db) {
      public String createQuery() {
        return "DELETE FROM `access_log` WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, AccessLog value) {
        // With a null id the WHERE clause compares against NULL, which never matches, so such a
        // log deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, (long)value.getId().intValue());
        }
      }
    };
  }

  /**
   * endTransaction commits only if setTransactionSuccessful was reached, so an exception on any
   * row undoes every earlier row of the same call; an empty call inserts nothing.
   */
  public void add(AccessLog... logs) {
    this.database.beginTransaction();

    try {
      this.insertionAdapter.insert(logs);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }

  }

  public void delete(AccessLog... logs) {
    this.database.beginTransaction();

    try {
      // handleMultiple runs the delete-by-id statement once per log, all inside this one
      // transaction.
      this.deletionAdapter.handleMultiple(logs);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }

  }

  /**
   * Returns a new list ordered by time ascending; an empty table gives an empty list.
   */
  public List<AccessLog> getAll() {
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM access_log ORDER BY time ASC", 0);
    Cursor _cursor = this.database.query(_statement);

    List __result;
    try {
      // Column indexes are looked up once by name before the loop, so the SELECT * column order
      // does not matter; a missing column throws.
      int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      int _cursorIndexOfIsEnter = _cursor.getColumnIndexOrThrow("isEnter");
      int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      int _cursorIndexOfShopId = _cursor.getColumnIndexOrThrow("shopId");
      int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      int _cursorIndexOfBeaconUUID = _cursor.getColumnIndexOrThrow("beaconUUID");
      int _cursorIndexOfIsSubTrigger = _cursor.getColumnIndexOrThrow("isSubTrigger");
      List _result = new ArrayList(_cursor.getCount());

      while(_cursor.moveToNext()) {
        boolean _tmpIsEnter;
        if (_cursor.getInt(_cursorIndexOfIsEnter) != 0) {
          _tmpIsEnter = true;
        } else {
          _tmpIsEnter = false;
        }

        long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        String _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        String _tmpType = _cursor.getString(_cursorIndexOfType);
        String _tmpBeaconUUID = _cursor.getString(_cursorIndexOfBeaconUUID);
        boolean _tmpIsSubTrigger;
        if (_cursor.getInt(_cursorIndexOfIsSubTrigger) != 0) {
          _tmpIsSubTrigger = true;
        } else {
          _tmpIsSubTrigger = false;
        }

        // The constructor takes no id, so the id is set on the object afterwards.
        AccessLog _item = new AccessLog(_tmpIsEnter, _tmpTime, _tmpShopId, _tmpType, _tmpBeaconUUID, _tmpIsSubTrigger);
        Integer _tmpId;
        // isNull is checked first because getInt would turn a NULL id into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }

        _item.setId(_tmpId);
        _result.add(_item);
      }

      __result = _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }

    return (List)__result;
  }
}
