package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.CompanySettings;
import com.welnelor.dbadapter.DbHelper;

/**
 * Data access for company_settings: one name/value row per company setting.
 */
public class CompanySettingDao {

    private static final String ID = "id";
    private static final String DROP_DOWN_NAME = "drop_down_name";
    private static final String DROP_DOWN_VALUE = "drop_down_value";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    public static String CREATE_COMPANY_SETTING_TABLE = "CREATE TABLE IF NOT EXISTS company_settings" +
            "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " + DROP_DOWN_NAME + " TEXT , " +
            DROP_DOWN_VALUE + " TEXT , " + CREATED_AT + " TEXT , " + UPDATED_AT + " TEXT)";

    private Context context;
    private DbHelper dbHelper;

    public CompanySettingDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    public void insertComSettings(CompanySettings companySettings) {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            ContentValues cv = new ContentValues();
            cv.put(DROP_DOWN_NAME, companySettings.getDropDownName());
            cv.put(DROP_DOWN_VALUE, companySettings.getGetDropDownValue());
            cv.put(CREATED_AT, companySettings.getCreatedAt());
            cv.put(UPDATED_AT, companySettings.getUpdatedAt());
            database.insert("company_settings", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    /**
     * Returns the setting with this name, or null when the company has no such setting.
     */
    public CompanySettings getCompanySettings(String name) {
        CompanySettings companySettings = null;
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            Cursor cursor = database.rawQuery("SELECT * FROM company_settings WHERE " + DROP_DOWN_NAME + " = ? LIMIT 1",
                    new String[]{String.valueOf(name)});
            if (cursor.moveToFirst()) {
                companySettings = new CompanySettings();
                companySettings.setDropDownName(cursor.getString(cursor.getColumnIndex(DROP_DOWN_NAME)));
                companySettings.setGetDropDownValue(cursor.getString(cursor.getColumnIndex(DROP_DOWN_VALUE)));
                companySettings.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                companySettings.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return companySettings;
    }

    public void clearTable() {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            database.delete("company_settings", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }
}
