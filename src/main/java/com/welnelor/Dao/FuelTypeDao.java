/*
 * Caches the company's fuel types in a local SQLite table keyed by the server id, and serves
 * lookups by id, division, name and latest update. Every query goes through getFuelTypesList,
 * which builds FuelTypes objects from a cursor. getFuelType narrows that to one row by passing a
 * limit of 1 and taking the first result. Exceptions are printed rather than thrown, so a failed
 * read looks like an empty list or null.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.FuelTypes;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

/**
 * Data access for fuel_type: the company's fuel types, keyed by the server id. The single-row
 * lookups return null when nothing matches.
 */
public class FuelTypeDao {
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String ITEM_CODE = "item_code";
    private static final String PRICE = "price";
    private static final String COMPANY_ID = "company_id";
    private static final String CUSTOMER_VERIFIED = "customer_verified";
    private static final String DIVISION_ID = "division_id";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    private Context context;
    private DbHelper dbHelper;

    /**
     * id is a plain INTEGER PRIMARY KEY with no autoincrement, so the server id given to
     * insertFuelType becomes the row id, and a second insert of the same id is rejected.
     */
    public static String CREATE_FUEL_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS fuel_type(" +
            ID + " INTEGER PRIMARY KEY, " +
            NAME + " TEXT, " +
            ITEM_CODE + " TEXT, " +
            PRICE + " TEXT, " +
            COMPANY_ID + " TEXT, " +
            CUSTOMER_VERIFIED + " TEXT, " +
            DIVISION_ID + " INTEGER, " +
            CREATED_AT + " TEXT, " +
            UPDATED_AT + " TEXT)";

    public FuelTypeDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    /**
     * Insert-or-update keyed on id.
     */
    public void insertFuelType(FuelTypes fuelTypes) {
        try {
            ContentValues values = new ContentValues();
            values.put(ID, fuelTypes.getId());
            values.put(NAME, fuelTypes.getName());
            values.put(ITEM_CODE, fuelTypes.getItemCode());
            values.put(PRICE, fuelTypes.getPrice());
            values.put(COMPANY_ID, fuelTypes.getCompanyId());
            values.put(CUSTOMER_VERIFIED, fuelTypes.getCustomerVerified());
            values.put(DIVISION_ID, fuelTypes.getDivisionId());
            values.put(CREATED_AT, fuelTypes.getCreatedAt());
            values.put(UPDATED_AT, fuelTypes.getUpdatedAt());
            SQLiteDatabase database = dbHelper.openToWrite();
            // insert returns -1 on failure, such as when the id already exists, and the update
            // then overwrites that row. Storing fuel type 7 twice therefore leaves one row holding
            // the newer values.
            if (database.insert("fuel_type", null, values) == -1) {
                database.update("fuel_type", values, ID + "=?", new String[]{String.valueOf(fuelTypes.getId())});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    public ArrayList<FuelTypes> getFuelTypes() {
        // Returns all rows with no order given, so they come in whatever order SQLite returns.
        return getFuelTypesList(null, null, null, null);
    }

    public FuelTypes getFuelTypes(int id) {
        return getFuelType(ID + "=?", new String[]{String.valueOf(id)}, null);
    }

    public ArrayList<FuelTypes> getFuelTypesByDivisionId(int divisionId) {
        return getFuelTypesList(DIVISION_ID + "=?", new String[]{String.valueOf(divisionId)}, null, null);
    }

    /**
     * Looks a fuel type up by its name, as the fuel spinners show it.
     */
    public FuelTypes getFuelTypeId(String name) {
        // With several rows of the same name and no ordering, SQLite decides which one comes back.
        // getFuelTypeIdByDivisionId narrows the match to one division.
        return getFuelType(NAME + "=?", new String[]{name}, null);
    }

    /**
     * Looks a fuel type up by its name within one division.
     */
    public FuelTypes getFuelTypeIdByDivisionId(String name, int divisionId) {
        return getFuelType(NAME + "=? AND " + DIVISION_ID + "=?", new String[]{name, String.valueOf(divisionId)}, null);
    }

    /**
     * The most recently updated fuel type; updated_at is compared as text, so all rows must use
     * the server's one timestamp format.
     */
    public FuelTypes getMaxDateTimeFuelTypes() {
        // SQLite sorts NULL below any text, so under DESC the rows lacking updated_at come last,
        // and one is returned only if no row has a date.
        return getFuelType(null, null, UPDATED_AT + " DESC");
    }

    public void clearTable() {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            database.delete("fuel_type", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    private FuelTypes getFuelType(String selection, String[] selectionArgs, String orderBy) {
        // The limit is passed as the text "1", and an empty result list becomes null here.
        ArrayList<FuelTypes> fuelTypes = getFuelTypesList(selection, selectionArgs, orderBy, "1");
        return fuelTypes.size() > 0 ? fuelTypes.get(0) : null;
    }

    private ArrayList<FuelTypes> getFuelTypesList(String selection, String[] selectionArgs, String orderBy, String limit) {
        ArrayList<FuelTypes> fuelTypesList = new ArrayList<>();
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            // A null selection, args, order or limit leaves out that clause, so the no-argument
            // call reads every row.
            Cursor cursor = database.query("fuel_type", null, selection, selectionArgs, null, null, orderBy, limit);
            while (cursor.moveToNext()) {
                FuelTypes fuelTypes = new FuelTypes();
                fuelTypes.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
                fuelTypes.setName(cursor.getString(cursor.getColumnIndexOrThrow(NAME)));
                fuelTypes.setItemCode(cursor.getString(cursor.getColumnIndexOrThrow(ITEM_CODE)));
                fuelTypes.setPrice(cursor.getString(cursor.getColumnIndexOrThrow(PRICE)));
                fuelTypes.setCompanyId(cursor.getString(cursor.getColumnIndexOrThrow(COMPANY_ID)));
                fuelTypes.setCustomerVerified(cursor.getString(cursor.getColumnIndexOrThrow(CUSTOMER_VERIFIED)));
                fuelTypes.setDivisionId(cursor.getInt(cursor.getColumnIndexOrThrow(DIVISION_ID)));
                fuelTypes.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
                fuelTypes.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
                fuelTypesList.add(fuelTypes);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try whether or not it threw, so every lookup ends with dbHelper.close(),
        // and the list is returned even when empty.
        dbHelper.close();
        return fuelTypesList;
    }
}
