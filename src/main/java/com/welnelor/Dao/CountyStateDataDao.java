package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.CountyStateData;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

/**
 * Data access for county_state_table: the state/county/city rows of the company's service area.
 * The lookups return distinct, non-empty names, unsorted.
 */
public class CountyStateDataDao {
    private static final String ID = "id";
    private static final String STATE = "state";
    private static final String COUNTY = "county";
    private static final String CITY = "city";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    private Context context;
    private DbHelper dbHelper;

    public static String CREATE_COUNTY_STATE_TABLE = "CREATE TABLE IF NOT EXISTS county_state_table(" +
            ID + " INTEGER PRIMARY KEY, " +
            STATE + " TEXT, " +
            COUNTY + " TEXT, " +
            CITY + " TEXT, " +
            CREATED_AT + " TEXT, " +
            UPDATED_AT + " TEXT)";

    public CountyStateDataDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    /**
     * Replaces the whole table with the given rows.
     */
    public void insertCountyStateData(ArrayList<CountyStateData> countyStateDataList) {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            database.delete("county_state_table", null, null);
            for (CountyStateData countyStateData : countyStateDataList) {
                ContentValues values = new ContentValues();
                values.put(ID, countyStateData.getId());
                values.put(STATE, countyStateData.getState());
                values.put(COUNTY, countyStateData.getCounty());
                values.put(CITY, countyStateData.getCity());
                values.put(CREATED_AT, countyStateData.getCreatedAt());
                values.put(UPDATED_AT, countyStateData.getUpdatedAt());
                database.insert("county_state_table", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    public ArrayList<String> getStates() {
        return getNames(STATE, null, null);
    }

    public ArrayList<String> getCountyByState(String state) {
        return getNames(COUNTY, STATE + "=?", new String[]{state});
    }

    public ArrayList<String> getCityByState(String state) {
        return getNames(CITY, STATE + "=?", new String[]{state});
    }

    public ArrayList<String> getCityByCounty(String county) {
        return getNames(CITY, COUNTY + "=?", new String[]{county});
    }

    private ArrayList<String> getNames(String column, String selection, String[] selectionArgs) {
        ArrayList<String> names = new ArrayList<>();
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            String where = column + " IS NOT NULL AND " + column + " != ''" + (selection != null ? " AND " + selection : "");
            Cursor cursor = database.query(true, "county_state_table", new String[]{column}, where, selectionArgs,
                    null, null, null, null);
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return names;
    }
}
