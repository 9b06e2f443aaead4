/*
 * Keeps a single SQLite database of camera and shop data: fixed list tables for cameras, shops and
 * enter records, plus per-camera tables ending in _CVR, _EVE and _TIM and per-shop tables ending
 * in _PEV, whose names are built from sanitized ids. getInstance creates the one helper and stores
 * the writable handle in a static field that every query and drop method reads, so it must be
 * called before any of them. Query methods return raw Cursors that the caller must close, or null
 * when a table is missing or the helper is disabled. saveTimeRange merges fetched time spans into
 * _TIM tables, and onUpgrade wipes per-camera tables and the camera list before rebuilding the
 * schema.
 */
package com.milevo.toastcambiz.data2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;

public class CamDataHelper extends SQLiteOpenHelper {

    /**
     * Schema version passed to SQLiteOpenHelper; raising it makes the next open run onUpgrade,
     * which drops every per-camera table and the camera list.
     */
    static int dbVersion = 36;

    /**
     * Gate checked by most drop and query methods; when false they return early or return null
     * instead of touching the database.
     */
    private boolean enabled = true;

    /**
     * Shared writable handle used by all instance methods; set in getInstance and also in
     * onUpgrade.
     */
    private static SQLiteDatabase database;
    private static CamDataHelper instance;

    /**
     * Opening the writable database here runs onCreate or onUpgrade as needed, then switches the
     * connection to write-ahead logging.
     */
    private CamDataHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
        SQLiteDatabase sdb = getWritableDatabase();
        if (sdb != null) {
            sdb.enableWriteAheadLogging();
        }
    }

    /**
     * Synchronized lazy singleton: the first call creates the helper on cam_data.db and caches its
     * writable handle; later calls ignore the context and return the same object.
     */
    public static synchronized CamDataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CamDataHelper(context, "cam_data.db", null, dbVersion);
            database = instance.getWritableDatabase();
        }
        return instance;
    }

    private String getCamTableName() {
        return "my_cam_list";
    }

    private String getShopTableName() {
        return "my_shop_list";
    }

    private String getSuffix() {
        String suffix = "";
        return suffix;
    }

    /**
     * Wraps a name in double quotes and doubles any embedded quote, so my"cam becomes "my""cam",
     * letting ids with unusual characters serve as table names.
     */
    private String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Maps a camera id to its table prefix by replacing - with _ and @ with __, e.g. cam-01@a
     * becomes cam_01__a; on a null id the exception is swallowed and null is returned.
     */
    private String sanitizeName(String camName) {
        try {
            camName = camName.replaceAll("-", "_").replaceAll("@", "__");
        } catch (Exception e) {
        }

        return camName;
    }


    /**
     * Builds a shop table prefix, e.g. a-b becomes shop_a_b; a null id skips both steps and
     * returns null.
     */
    private String toShopName(String shopId) {
        try {
            shopId = shopId.replaceAll("-", "_");
            shopId = "shop_" + shopId;
        } catch (Exception e) {
        }

        return shopId;
    }

    private void dropCameraTables(String camName) {
        if (!enabled) {
            return;
        }

        dropTables(camName);
    }

    /**
     * Empties the shop's _PEV table rather than dropping it; a missing table only prints the
     * exception.
     */
    private void deleteShopEvents(String shopId) {

        if (!enabled) {
            return;
        }

        try {
            database.delete(quoteIdentifier(toShopName(shopId) + "_PEV"), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void execute(String query) {
        database.execSQL(query);
    }

    /**
     * Drops the three per-camera tables; camName is used as given, so callers pass it already
     * sanitized. IF EXISTS lets repeat calls and cameras without tables succeed.
     */
    public void dropTables(String camName) {

        if (!enabled) {
            return;
        }

        database.execSQL("DROP TABLE IF EXISTS " + quoteIdentifier(camName + getSuffix() + "_CVR"));
        database.execSQL("DROP TABLE IF EXISTS " + quoteIdentifier(camName + getSuffix() + "_EVE"));
        database.execSQL("DROP TABLE IF EXISTS " + quoteIdentifier(camName + getSuffix() + "_TIM"));
    }

    /**
     * Reads each cid from the camera list, drops that camera's tables, then drops the list itself;
     * unlike dropAllShops it does not recreate the list table.
     */
    public void dropAllCameras() {

        try {
            String deleteQuery = "SELECT * FROM " + getCamTableName() + " ";
            Cursor c = database.rawQuery(deleteQuery, null);

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String camName = c.getString(c.getColumnIndex("cid"));
                        dropCameraTables(sanitizeName(camName));
                    } while (c.moveToNext());
                }
            }

            c.close();

            database.execSQL("DROP TABLE IF EXISTS " + getCamTableName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dropAllShops() {

        try {
            String deleteQuery = "SELECT * FROM " + getShopTableName() + " ";
            Cursor c = database.rawQuery(deleteQuery, null);

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String shopId = c.getString(c.getColumnIndex("shop_id"));
                        deleteShopEvents(shopId);
                    } while (c.moveToNext());
                }
            }

            c.close();

            database.execSQL("DROP TABLE IF EXISTS " + getShopTableName());

            // onCreate rebuilds the shop list; its camera-list CREATE fails while that table still
            // exists, but that failure is caught in its own block so the shop table is still
            // created.
            onCreate(database);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns coverage rows overlapping [fromTime, toTime]: a row matches when it ends at or after
     * fromTime and starts at or before toTime.
     */
    public Cursor queryCoverage(String camName, long fromTime, long toTime) {
        if (!enabled) {
            return null;
        }

        return database.rawQuery("SELECT * FROM " + quoteIdentifier(sanitizeName(camName) + getSuffix() + "_CVR") + " WHERE end_t >= " + fromTime + " and start_t <= " + toTime + " order by start_t asc", null);
    }

    /**
     * Merges a fetched span into the camera's _TIM table at the given scale; nothing is written
     * when that table does not exist yet.
     */
    public void saveTimeRange(String camName, long startTime, long endTime, int scale) {

        if (!enabled) {
            return;
        }

        camName = sanitizeName(camName);
        final String tableName = camName + getSuffix();
        ContentValues list = new ContentValues();
        Cursor c = null;

        try {
            Cursor tableCheck = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name = ?", new String[]{tableName + "_TIM"});
            if (tableCheck.getCount() > 0) {
                final String timTable = quoteIdentifier(tableName + "_TIM");

                // Finds rows at this scale that contain startTime, contain endTime, or lie
                // strictly inside the new span.
                c = database.rawQuery("SELECT * FROM " + timTable + " WHERE scale='" + scale + "' and ((start_t<='" + startTime + "' and end_t>='" + startTime + "')  or  (start_t<='" + endTime + "' and end_t>='" + endTime + "') or (start_t>'" + startTime + "' and end_t<'" + endTime + "') )", null);
                if (c != null && c.getCount() > 0) {
                    // Each update widens one kind of overlap. With a new span 150-300, a stored
                    // 160-250 becomes 150-300 by the first update, a stored 100-200 becomes
                    // 100-300 by the second, and a stored 250-400 becomes 150-400 by the third; a
                    // stored 50-400 already covers the span and is left alone.
                    execute("update " + timTable + " set start_t='" + startTime + "', end_t='" + endTime + "' where scale=" + scale + " and start_t>" + startTime + " and end_t<" + endTime);
                    execute("update " + timTable + " set end_t='" + endTime + "' where scale=" + scale + " and start_t<=" + startTime + " and end_t>=" + startTime + " and end_t<" + endTime);
                    execute("update " + timTable + " set start_t='" + startTime + "' where scale=" + scale + " and start_t<=" + endTime + " and end_t>=" + endTime + " and start_t>" + startTime);
                } else {
                    // No overlap: store a new row with the fetch time in get_t and zeroed up_t and
                    // re_count.
                    list.put("name", camName);
                    list.put("start_t", startTime);
                    list.put("end_t", endTime);
                    list.put("get_t", new Date().getTime());
                    list.put("scale", scale);
                    list.put("up_t", 0);
                    list.put("re_count", 0);

                    database.insert(timTable, null, list);
                }
            }
            tableCheck.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            list.clear();
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * True when any _TIM row spans time, whatever its scale; a missing table raises inside
     * rawQuery and yields false.
     */
    public boolean hasTimeAt(String camName, int scale, long time) {
        try {
            Cursor cu = database.rawQuery("SELECT * FROM " + quoteIdentifier(getTimTableName(sanitizeName(camName))) + " WHERE end_t >= " + time + " and start_t <= " + time + " ", null);
            try {
                return (cu.getCount() > 0);
            } finally {
                cu.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns rows at this scale whose start or end falls within [startTime, endTime], or null if
     * the _TIM table is absent. A row enclosing the whole window has neither endpoint inside and
     * is not returned; queryTimRange finds that case.
     */
    public Cursor queryTimOverlap(String camName, int scale, long startTime, long endTime) {
        Cursor cu = null;
        try {
            // getTimTableName sanitizes again; a second pass gives the same name because the first
            // leaves no - or @.
            Cursor c = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name = ?", new String[]{getTimTableName(sanitizeName(camName))});
            if (c.getCount() > 0) {
                cu = database.rawQuery("SELECT * FROM " + quoteIdentifier(getTimTableName(sanitizeName(camName))) + " WHERE scale=" + scale + " and ((start_t >=" + startTime + " and start_t <= " + endTime + ") or (end_t >=" + startTime + " and end_t <= " + endTime + "))", null);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cu;
    }

    /**
     * Returns rows at this scale that fully cover [startTime, endTime], e.g. a stored 100-300
     * matches window 150-200 but not window 150-400; null if the table is missing or the helper is
     * disabled.
     */
    public Cursor queryTimRange(String camName, int scale, long startTime, long endTime) {
        if (!enabled) {
            return null;
        }

        Cursor cu = null;
        try {
            Cursor c = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name = ?", new String[]{getTimTableName(sanitizeName(camName))});
            if (c.getCount() > 0) {
                cu = database.rawQuery("SELECT * FROM " + quoteIdentifier(getTimTableName(sanitizeName(camName))) + " WHERE scale=" + scale + " and start_t <=" + startTime + " and end_t >= " + endTime, null);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cu;
    }

    public String getTimTableName(String camName) {
        return sanitizeName(camName) + getSuffix() + "_TIM";
    }

    /**
     * Rows at this scale overlapping the window, oldest first; there is no existence check, so a
     * missing _EVE table makes rawQuery throw to the caller.
     */
    public Cursor queryEveRange(String camName, int scale, long startTime, long endTime) {
        if (!enabled) {
            return null;
        }

        return database.rawQuery("SELECT * FROM " + quoteIdentifier(sanitizeName(camName) + getSuffix() + "_EVE") + " WHERE scale = " + scale + " and end_t >= " + startTime + " and start_t <= " + endTime + " order by start_t asc", null);
    }

    /**
     * Same endpoint-in-window rule as queryTimOverlap, applied to the shop's _PEV table, with null
     * when that table is absent.
     */
    public Cursor queryPevOverlap(String shopId, int scale, long startTime, long endTime) {
        Cursor cu = null;
        try {
            Cursor c = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name = ?", new String[]{toShopName(shopId) + getSuffix() + "_PEV"});
            if (c.getCount() > 0) {
                cu = database.rawQuery("SELECT * FROM " + quoteIdentifier(toShopName(shopId) + getSuffix() + "_PEV") + " WHERE scale=" + scale + " and ((start_t >=" + startTime + " and start_t <= " + endTime + ") or (end_t >=" + startTime + " and end_t <= " + endTime + "))", null);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cu;
    }

    public Cursor queryPevRange(String shopId, int scale, long startTime, long endTime) {
        if (!enabled) {
            return null;
        }

        // Overlap test: ends at or after startTime and starts at or before endTime, ordered oldest
        // first; with no existence check, a missing table throws.
        String query = "SELECT * FROM " + quoteIdentifier(toShopName(shopId) + getSuffix() + "_PEV") + " WHERE scale = " + scale + " and end_t >= " + startTime + " and start_t <= " + endTime + " order by start_t asc";
        return database.rawQuery(query, null);
    }

    /**
     * Returns at most one row: the latest event at this scale starting strictly before
     * currentTime, or null when the shop has no _PEV table.
     */
    public Cursor queryPreviousEvent(String camId, String shopId, long currentTime, int scale) {
        Cursor cu = null;

        try {
            Cursor c = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name = ?", new String[]{toShopName(shopId) + "_PEV"});
            if (c.getCount() > 0) {
                cu = database.rawQuery("SELECT start_t, end_t, event_tps, group_id FROM " + quoteIdentifier(toShopName(shopId) + "_PEV") + " WHERE scale=" + scale + " and start_t < " + currentTime + " ORDER BY  start_t desc LIMIT 1", null);
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cu;
    }

    /**
     * Mirror of queryPreviousEvent: the earliest event at this scale starting strictly after
     * currentTime.
     */
    public Cursor queryNextPev(String camId, String shopId, long currentTime, int scale) {

        Cursor cu = null;

        try {
            Cursor c = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name = ?", new String[]{toShopName(shopId) + "_PEV"});
            if (c.getCount() > 0) {
                cu = database.rawQuery("SELECT start_t, end_t, event_tps, group_id FROM " + quoteIdentifier(toShopName(shopId) + "_PEV") + " WHERE scale=" + scale + " and start_t > " + currentTime + " ORDER BY  start_t asc LIMIT 1", null);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cu;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The camera list uses plain CREATE TABLE, so it throws if the table exists; its own
            // try block keeps that from stopping the other two tables.
            final String cameraListTableSQL = "CREATE TABLE " + getCamTableName() + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "cid TEXT, " +
                    "model TEXT, " +
                    "cam_type TEXT, " +
                    "cam_name TEXT, " +
                    "product TEXT, " +
                    "serviceType TEXT, " +
                    "serviceEndDate NUMERIC, " +
                    "time1 NUMERIC, " +
                    "time2 NUMERIC, " +
                    "time3 NUMERIC, " +
                    "time4 NUMERIC, " +
                    "regDate NUMERIC);";

            db.execSQL(cameraListTableSQL);

            // Index on cid, the column read to derive per-camera table names.
            final String cameraListIndex = "CREATE INDEX idx_" + getCamTableName() + " ON " + getCamTableName() + " ( cid );";

            db.execSQL(cameraListIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            final String myEnterListTableSQL = "CREATE TABLE IF NOT EXISTS my_enter_list(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "camera_id TEXT, " +
                    "ble_uuid TEXT, " +
                    "ble_maj TEXT, " +
                    "ble_min TEXT, " +
                    "ble_inout TEXT, " +
                    "api_send TEXT, " +
                    "enter_time TEXT);";

            db.execSQL(myEnterListTableSQL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            final String myShopListTableSQL = "CREATE TABLE IF NOT EXISTS " + getShopTableName() + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "shop_id TEXT, " +
                    "shop_name TEXT);";

            db.execSQL(myShopListTableSQL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs inside getWritableDatabase during construction, before getInstance stores the handle,
     * so the static field is pointed at db first because dropTables reads that field.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        database = db;
        Cursor c = null;
        try {
            String deleteQuery = "SELECT * FROM " + getCamTableName() + " ";
            c = db.rawQuery(deleteQuery, null);

            // Each listed camera's _CVR, _EVE and _TIM tables are dropped; failures here are
            // printed so the list drop and rebuild below still run.
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String camName = c.getString(c.getColumnIndex("cid"));
                        dropTables(sanitizeName(camName));
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Only the camera list is dropped; the shop and enter lists survive because onCreate
        // creates them with IF NOT EXISTS.
        String dropCameraListTableSQL = "DROP TABLE IF EXISTS " + getCamTableName();
        db.execSQL(dropCameraListTableSQL);

        onCreate(db);
    }
}
