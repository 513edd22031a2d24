package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.Division;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

/**
 * Data access for division_table. delivery_locations holds the zip codes a division delivers to,
 * comma-joined with a trailing comma.
 */
public class DivisionDao {

    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String STREET_ADDRESS = "street_address";
    private static final String CITY = "city";
    private static final String STATE = "state";
    private static final String DELIVERY_LOCATIONS = "delivery_locations";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    public static String CREATE_DIVISION_TABLE = "CREATE TABLE IF NOT EXISTS division_table" +
            "(" + ID + " INTEGER PRIMARY KEY , " + NAME + " TEXT , " + PHONE_NUMBER + " TEXT , " +
            STREET_ADDRESS + " TEXT , " + CITY + " TEXT , " + STATE + " TEXT , " +
            DELIVERY_LOCATIONS + " TEXT , " + CREATED_AT + " TEXT , " + UPDATED_AT + " TEXT)";

    private Context context;
    private DbHelper dbHelper;

    public DivisionDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    public void insertDivision(Division division) {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            ContentValues cv = new ContentValues();
            cv.put(ID, division.getId());
            cv.put(NAME, division.getName());
            cv.put(PHONE_NUMBER, division.getPhoneNumber());
            cv.put(STREET_ADDRESS, division.getStreetAddress());
            cv.put(CITY, division.getCity());
            cv.put(STATE, division.getState());
            cv.put(DELIVERY_LOCATIONS, division.getDeliveryLocations());
            cv.put(CREATED_AT, division.getCreatedAt());
            cv.put(UPDATED_AT, division.getUpdatedAt());
            if (database.insert("division_table", null, cv) == -1) {
                database.update("division_table", cv, ID + "=?", new String[]{String.valueOf(division.getId())});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    /**
     * All stored divisions; an empty list when there are none.
     */
    public ArrayList<Division> getDivisionDetails() {
        ArrayList<Division> divisions = new ArrayList<>();
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            Cursor cursor = database.rawQuery("SELECT * FROM division_table", null);
            while (cursor.moveToNext()) {
                divisions.add(readDivision(cursor));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return divisions;
    }

    /**
     * Returns null when no division has this id.
     */
    public Division getDivisionDetailsByDivisionId(int divisionId) {
        return getDivision("SELECT * FROM division_table WHERE " + ID + " = ?", String.valueOf(divisionId));
    }

    /**
     * The division that delivers to this zip code, matched as a whole entry of its delivery
     * locations; null when no division delivers there.
     */
    public Division getDivisionDetailsByZipCode(String zipCode) {
        return getDivision("SELECT * FROM division_table WHERE ',' || " + DELIVERY_LOCATIONS + " LIKE '%,' || ? || ',%'",
                String.valueOf(zipCode));
    }

    public void clearTable() {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            database.delete("division_table", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    private Division getDivision(String query, String arg) {
        Division division = null;
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            Cursor cursor = database.rawQuery(query, new String[]{arg});
            if (cursor.moveToFirst()) {
                division = readDivision(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return division;
    }

    private Division readDivision(Cursor cursor) {
        Division division = new Division();
        division.setId(cursor.getInt(cursor.getColumnIndex(ID)));
        division.setName(cursor.getString(cursor.getColumnIndex(NAME)));
        division.setPhoneNumber(cursor.getString(cursor.getColumnIndex(PHONE_NUMBER)));
        division.setStreetAddress(cursor.getString(cursor.getColumnIndex(STREET_ADDRESS)));
        division.setCity(cursor.getString(cursor.getColumnIndex(CITY)));
        division.setState(cursor.getString(cursor.getColumnIndex(STATE)));
        division.setDeliveryLocations(cursor.getString(cursor.getColumnIndex(DELIVERY_LOCATIONS)));
        division.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
        division.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
        return division;
    }
}
