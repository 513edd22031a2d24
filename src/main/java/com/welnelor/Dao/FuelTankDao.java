/*
 * Keeps the fuel tanks of each delivery address in a local SQLite table, using the helper from
 * DbHelper.getInstance. insertFuelTanks and getFuelTanks are package-private and pair up on
 * address_id: rows written under one address id come back from that id in insertion order. The
 * delete methods remove one tank by its server id, every tank of an address, or the whole table.
 * Every method does its work inside a try whose exceptions are only printed, then calls
 * dbHelper.close() whether or not the work threw.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.FuelTank;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

/**
 * Data access for fuel_tank_table: the fuel tanks of each delivery address. AddressDao writes and
 * reads an address's tanks through this class.
 */
public class FuelTankDao {
    /**
     * Local autoincrement key. Only the ordering in getFuelTanks uses it, and it is never copied
     * into a FuelTank.
     */
    private static final String ID = "_id";
    private static final String TANK_ID = "tank_id";
    private static final String ADDRESS_ID = "address_id";
    private static final String FUEL_TYPE_ID = "fuel_type_id";
    private static final String TANK_SIZE = "tank_size";
    private static final String TANK_OWNED_BY = "tank_owned_by";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String TANK_IMAGE = "tank_image";
    private static final String FUEL_TYPE_NAME = "fuel_type_name";
    private static final String FUEL_TYPE_PRICE = "fuel_type_price";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    private Context context;
    private DbHelper dbHelper;

    /**
     * tank_id is the server's tank id, kept as text like FuelTank.getId; _id keeps the tanks of an
     * address in the order they were stored.
     */
    public static String CREATE_FUEL_TANK_TABLE = "CREATE TABLE IF NOT EXISTS fuel_tank_table(" +
            ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TANK_ID + " TEXT, " +
            ADDRESS_ID + " INTEGER, " +
            FUEL_TYPE_ID + " INTEGER, " +
            TANK_SIZE + " TEXT, " +
            TANK_OWNED_BY + " TEXT, " +
            LATITUDE + " REAL, " +
            LONGITUDE + " REAL, " +
            TANK_IMAGE + " TEXT, " +
            FUEL_TYPE_NAME + " TEXT, " +
            FUEL_TYPE_PRICE + " TEXT, " +
            CREATED_AT + " TEXT, " +
            UPDATED_AT + " TEXT)";

    public FuelTankDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    /**
     * Stores the tanks under the given address id.
     */
    void insertFuelTanks(ArrayList<FuelTank> fuelTanks, int addressId) {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            // Each tank is its own insert with no transaction, so an exception part-way leaves the
            // tanks before it stored. Inserting the same list again adds duplicate rows, because
            // nothing but _id is unique.
            for (FuelTank fuelTank : fuelTanks) {
                ContentValues values = new ContentValues();
                values.put(TANK_ID, fuelTank.getId());
                // The address id comes from the argument, not from the FuelTank, so every tank in
                // the list lands under that one address.
                values.put(ADDRESS_ID, addressId);
                values.put(FUEL_TYPE_ID, fuelTank.getFuelTypeId());
                values.put(TANK_SIZE, fuelTank.getTankSize());
                values.put(TANK_OWNED_BY, fuelTank.getTankOwnedBy());
                values.put(LATITUDE, fuelTank.getLatitude());
                values.put(LONGITUDE, fuelTank.getLongitude());
                values.put(TANK_IMAGE, fuelTank.getTankLocationImage());
                values.put(FUEL_TYPE_NAME, fuelTank.getFuelTypeName());
                values.put(FUEL_TYPE_PRICE, fuelTank.getFuelTypePrice());
                values.put(CREATED_AT, fuelTank.getCreatedAt());
                values.put(UPDATED_AT, fuelTank.getUpdatedAt());
                database.insert("fuel_tank_table", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    /**
     * Returns the address's tanks in the order they were stored, or an empty list.
     */
    ArrayList<FuelTank> getFuelTanks(int addressId) {
        // The list is created before the try, so a failed open or query returns it empty rather
        // than null.
        ArrayList<FuelTank> fuelTanks = new ArrayList<>();
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            Cursor cursor = database.query("fuel_tank_table", null, ADDRESS_ID + "=?", new String[]{String.valueOf(addressId)},
                    null, null, ID + " ASC");
            while (cursor.moveToNext()) {
                FuelTank fuelTank = new FuelTank();
                // getColumnIndexOrThrow throws for a missing column. The catch prints it, and the
                // tanks read before the failure are still returned.
                fuelTank.setId(cursor.getString(cursor.getColumnIndexOrThrow(TANK_ID)));
                fuelTank.setAddressId(cursor.getInt(cursor.getColumnIndexOrThrow(ADDRESS_ID)));
                fuelTank.setFuelTypeId(cursor.getInt(cursor.getColumnIndexOrThrow(FUEL_TYPE_ID)));
                fuelTank.setTankSize(cursor.getString(cursor.getColumnIndexOrThrow(TANK_SIZE)));
                fuelTank.setTankOwnedBy(cursor.getString(cursor.getColumnIndexOrThrow(TANK_OWNED_BY)));
                fuelTank.setLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow(LATITUDE)));
                fuelTank.setLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow(LONGITUDE)));
                fuelTank.setTankLocationImage(cursor.getString(cursor.getColumnIndexOrThrow(TANK_IMAGE)));
                fuelTank.setFuelTypeName(cursor.getString(cursor.getColumnIndexOrThrow(FUEL_TYPE_NAME)));
                fuelTank.setFuelTypePrice(cursor.getString(cursor.getColumnIndexOrThrow(FUEL_TYPE_PRICE)));
                fuelTank.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
                fuelTank.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
                fuelTanks.add(fuelTank);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return fuelTanks;
    }

    /**
     * Removes one tank, given its server id.
     */
    public void clearTableWithAddressFuelId(int tankId) {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            // The int id is bound as decimal text to match the TEXT tank_id column. For example,
            // 42 matches a row stored as "42", and every row with that tank id is removed.
            database.delete("fuel_tank_table", TANK_ID + "=?", new String[]{String.valueOf(tankId)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    /**
     * Removes every tank of the address.
     */
    public void clearTableWithAddressId(int addressId) {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            // Running this before insertFuelTanks with the same address id replaces that address's
            // tanks instead of adding to them.
            database.delete("fuel_tank_table", ADDRESS_ID + "=?", new String[]{String.valueOf(addressId)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    /**
     * Empties the table for every address.
     */
    public void clearTable() {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            database.delete("fuel_tank_table", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }
}
