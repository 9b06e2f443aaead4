package com.milevo.toastcamcore.access.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.b;
import androidx.room.c;
import androidx.room.h_2;

import f.o.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Persists AccessLog rows in access_log; each write call runs inside its own transaction.
 */
final public class AccessLogDaoImpl implements AccessLogDAO {
  private final RoomDatabase database;
  private final c insertionAdapter;
  private final b deletionAdapter;

  public AccessLogDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new c<AccessLog>(__db) {
      public String d() {
        // The column order here fixes the placeholder positions bound in g below. OR ABORT makes a
        // constraint conflict raise an error rather than replace or skip the row.
        return "INSERT OR ABORT INTO `access_log`(`id`,`isEnter`,`time`,`shopId`,`type`,`beaconUUID`,`isSubTrigger`) VALUES (?,?,?,?,?,?,?)";
      }

      public void g(f_2 stmt, AccessLog value) {
        if (value.getId() == null) {
          stmt.x0(1);
        } else {
          stmt.V(1, (long)value.getId().intValue());
        }

        // Booleans are stored as 1 or 0, and getAll reads any nonzero value back as true.
        stmt.V(2, value.isEnter() ? 1L : 0L);
        stmt.V(3, value.getTime());
        if (value.getShopId() == null) {
          stmt.x0(4);
        } else {
          stmt.y(4, value.getShopId());
        }

        if (value.getType() == null) {
          stmt.x0(5);
        } else {
          stmt.y(5, value.getType());
        }

        if (value.getBeaconUUID() == null) {
          stmt.x0(6);
        } else {
          stmt.y(6, value.getBeaconUUID());
        }

        stmt.V(7, value.isSubTrigger() ? 1L : 0L);
      }
    };
    this.deletionAdapter = new b<AccessLog>(__db) {
      public String d() {
        // Rows match on id alone, and other fields are ignored. A log whose id matches no row
        // deletes nothing.
        return "DELETE FROM `access_log` WHERE `id` = ?";
      }

      public void g(f_2 stmt, AccessLog value) {
        if (value.getId() == null) {
          stmt.x0(1);
        } else {
          stmt.V(1, (long)value.getId().intValue());
        }
      }
    };
  }

  /**
   * If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
   * whole batch.
   */
  public void add(AccessLog... logs) {
    this.database.beginTransaction();

    try {
      this.insertionAdapter.h(logs);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }

  }

  public void delete(AccessLog... logs) {
    this.database.beginTransaction();

    try {
      this.deletionAdapter.h(logs);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }

  }

  public List<AccessLog> getAll() {
    // Returns the oldest entries first. An empty table gives an empty list.
    h_2 _statement = h_2.c("SELECT * FROM access_log ORDER BY time ASC", 0);
    Cursor _cursor = this.database.query(_statement);

    List __result;
    try {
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

        AccessLog _item = new AccessLog(_tmpIsEnter, _tmpTime, _tmpShopId, _tmpType, _tmpBeaconUUID, _tmpIsSubTrigger);
        Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }

        // The id is set after construction, and a NULL id column stays null rather than 0.
        _item.setId(_tmpId);
        _result.add(_item);
      }

      __result = _result;
    } finally {
      // Runs even when a column lookup throws, so the cursor and statement are always released.
      _cursor.close();
      _statement.g();
    }

    return (List)__result;
  }
}
