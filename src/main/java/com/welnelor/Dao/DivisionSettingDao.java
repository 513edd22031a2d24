/*
 * Stores and reads per-division settings as name/value rows in a local SQLite table, using the
 * helper from DbHelper.getInstance. Each method opens the database, runs one statement and then
 * calls dbHelper.close() outside the try block, so the close runs even when the statement throws.
 * Failures are only printed and never passed to the caller. The insert and the lookup meet on
 * division_id plus drop_down_name.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.DivisionSettings;
import com.welnelor.dbadapter.DbHelper;

/**
 * Data access for division_setting_table: one name/value row per setting of each division.
 */
public class DivisionSettingDao {

    private static final String ID = "id";
    private static final String DIVISION_ID = "division_id";
    private static final String DROP_DOWN_NAME = "drop_down_name";
    private static final String DROP_DOWN_VALUE = "drop_down_value";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    /**
     * No uniqueness is declared on division_id and drop_down_name, so storing the same setting
     * twice keeps both rows, and the lookup's LIMIT 1 then returns just one of them.
     */
    public static String CREATE_DIVISION_SETTING_TABLE = "CREATE TABLE IF NOT EXISTS division_setting_table" +
            "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " + DIVISION_ID + " INTEGER , " +
            DROP_DOWN_NAME + " TEXT , " + DROP_DOWN_VALUE + " TEXT , " + CREATED_AT + " TEXT , " +
            UPDATED_AT + " TEXT)";

    private Context context;
    private DbHelper dbHelper;

    public DivisionSettingDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    /**
     * Adds a new row on every call and never replaces one, so storing a setting again without
     * clearTable first leaves the old row in place as well.
     */
    public void insertDivisionComSettings(DivisionSettings divisionSettings) {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            ContentValues cv = new ContentValues();
            cv.put(DIVISION_ID, divisionSettings.getDivisonId());
            cv.put(DROP_DOWN_NAME, divisionSettings.getDropDownName());
            cv.put(DROP_DOWN_VALUE, divisionSettings.getGetDropDownValue());
            cv.put(CREATED_AT, divisionSettings.getCreatedAt());
            cv.put(UPDATED_AT, divisionSettings.getUpdatedAt());
            database.insert("division_setting_table", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    /**
     * Returns the named setting of this division, or null when the division has no such setting.
     */
    public DivisionSettings getDivisionCompanySettings(int divisionId, String name) {
        DivisionSettings divisionSettings = null;
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            Cursor cursor = database.rawQuery("SELECT * FROM division_setting_table WHERE " + DIVISION_ID + " = ? AND " +
                    DROP_DOWN_NAME + " = ? LIMIT 1", new String[]{String.valueOf(divisionId), String.valueOf(name)});
            // Only the first row is read. If the query throws, the exception is printed and the
            // initial null is returned, the same as for no match.
            if (cursor.moveToFirst()) {
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(cursor.getInt(cursor.getColumnIndex(DIVISION_ID)));
                divisionSettings.setDropDownName(cursor.getString(cursor.getColumnIndex(DROP_DOWN_NAME)));
                divisionSettings.setGetDropDownValue(cursor.getString(cursor.getColumnIndex(DROP_DOWN_VALUE)));
                divisionSettings.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                divisionSettings.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return divisionSettings;
    }

    /**
     * Deletes every setting of every division at once.
     */
    public void clearTable() {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            database.delete("division_setting_table", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }
}
