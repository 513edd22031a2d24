/*
 * Keeps the customer's addresses in SQLite. Each public method opens the shared DbHelper, does its
 * work and closes the helper after the try, even when an exception was caught. Exceptions are
 * printed and swallowed, so callers get an empty list, null or 0 instead of an error. Reads build
 * each Address from its row, its cylinder JSON column and the fuel tanks FuelTankDao returns.
 * Writes and deletes also change fuel_tank_table through FuelTankDao, keyed by the same address
 * id.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.Address;
import com.welnelor.Model.TankCylinder;
import com.welnelor.dbadapter.DbHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Data access for address_table: the customer's delivery addresses, keyed by the server id. The
 * fuel tanks of an address live in fuel_tank_table (FuelTankDao); its cylinder tanks are kept with
 * the address row as a JSON array.
 */
public class AddressDao {
    private static final String ID = "id";
    private static final String CUSTOMER_ID = "customer_id";
    private static final String SUB_ACCOUNT_NUMBER = "sub_account_number";
    private static final String STREET = "street";
    private static final String CITY = "city";
    private static final String STATE = "state";
    private static final String ZIP_CODE = "zip_code";
    private static final String COUNTY = "county";
    private static final String ADDRESS_TYPE = "address_type";
    private static final String SERVICE_ADDRESS = "service_address";
    private static final String DIVISION_ID = "division_id";
    private static final String CYLINDER_TANKS = "cylinder_tanks";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    // keys of one cylinder tank in the cylinder_tanks JSON array
    private static final String PROPANE_CYLINDER_ID = "propane_cylinder_id";
    private static final String QUANTITY = "quantity";
    private static final String TANK_SIZE = "tank_size";
    private static final String FUEL_TYPE_PRICE = "fuel_type_price";

    private Context context;
    private DbHelper dbHelper;
    /**
     * Handles the fuel tanks of each address in fuel_tank_table, keyed by the address id.
     */
    private FuelTankDao fuelTankDao;

    /**
     * Because id is the INTEGER PRIMARY KEY, it is the rowid, so inserting a second row with the
     * same server id fails. service_address holds a boolean as 0 or 1, and cylinder_tanks holds a
     * JSON array as text.
     */
    public static String CREATE_ADDRESS_TABLE = "CREATE TABLE IF NOT EXISTS address_table(" +
            ID + " INTEGER PRIMARY KEY, " +
            CUSTOMER_ID + " INTEGER, " +
            SUB_ACCOUNT_NUMBER + " TEXT, " +
            STREET + " TEXT, " +
            CITY + " TEXT, " +
            STATE + " TEXT, " +
            ZIP_CODE + " TEXT, " +
            COUNTY + " TEXT, " +
            ADDRESS_TYPE + " TEXT, " +
            SERVICE_ADDRESS + " INTEGER, " +
            DIVISION_ID + " INTEGER, " +
            CYLINDER_TANKS + " TEXT, " +
            CREATED_AT + " TEXT, " +
            UPDATED_AT + " TEXT)";

    public AddressDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
        fuelTankDao = new FuelTankDao(context);
    }

    /**
     * Insert-or-update keyed on the address id, stored under customerId. The address's fuel tanks
     * replace the ones stored for it; a null tank list (an edited address parsed without tanks)
     * leaves the stored tanks as they are.
     */
    public void insertAddress(Address address, int customerId) {
        try {
            ContentValues values = new ContentValues();
            values.put(ID, address.getId());
            values.put(CUSTOMER_ID, customerId);
            values.put(SUB_ACCOUNT_NUMBER, address.getSubAccountNo());
            values.put(STREET, address.getStreet());
            values.put(CITY, address.getCity());
            values.put(STATE, address.getState());
            values.put(ZIP_CODE, address.getZip());
            values.put(COUNTY, address.getCounty());
            values.put(ADDRESS_TYPE, address.getAddressType());
            values.put(SERVICE_ADDRESS, address.isServiceAddress() ? 1 : 0);
            values.put(DIVISION_ID, address.getDivisionId());
            values.put(CYLINDER_TANKS, getCylinderTanksJson(address.getTankCylinderArrayList()));
            values.put(CREATED_AT, address.getCreatedAt());
            values.put(UPDATED_AT, address.getUpdatedAt());
            SQLiteDatabase database = dbHelper.openToWrite();
            // insert returns -1 when the id already exists, among other failures, and the row is
            // then updated in place. Syncing address 42 a second time, for example, fails the
            // insert and overwrites row 42.
            if (database.insert("address_table", null, values) == -1) {
                database.update("address_table", values, ID + "=?", new String[]{String.valueOf(address.getId())});
            }
            // An empty tank list still clears the stored tanks and inserts none; only a null list
            // skips both steps.
            if (address.getFuelTypesArrayList() != null) {
                fuelTankDao.clearTableWithAddressId(address.getId());
                fuelTankDao.insertFuelTanks(address.getFuelTypesArrayList(), address.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closed after the try, so the helper is released even when a step above threw.
        dbHelper.close();
    }

    /**
     * Returns every stored address with its fuel tanks and cylinder tanks, or an empty list.
     */
    public ArrayList<Address> getAddress() {
        ArrayList<Address> addresses = new ArrayList<>();
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            // Rows come back in ascending id order.
            Cursor cursor = database.query("address_table", null, null, null, null, null, ID + " ASC");
            while (cursor.moveToNext()) {
                addresses.add(getAddress(cursor));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return addresses;
    }

    /**
     * Returns the address with its tanks, or null when no address has this id.
     */
    public Address getAddressFromId(int addressId) {
        Address address = null;
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            Cursor cursor = database.query("address_table", null, ID + "=?", new String[]{String.valueOf(addressId)},
                    null, null, null);
            // The id is the primary key, so at most one row can match.
            if (cursor.moveToFirst()) {
                address = getAddress(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return address;
    }

    /**
     * Deletes the address and its fuel tanks; returns the number of addresses deleted (0 or 1).
     */
    public int deleteAddressInfo(int addressId) {
        int count = 0;
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            // The fuel tanks for the id are cleared even when no address row matched and count is
            // 0.
            count = database.delete("address_table", ID + "=?", new String[]{String.valueOf(addressId)});
            fuelTankDao.clearTableWithAddressId(addressId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return count;
    }

    /**
     * Deletes every address and every fuel tank.
     */
    public void clearTable() {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            database.delete("address_table", null, null);
            // Every fuel tank is cleared, not only those linked to a stored address.
            fuelTankDao.clearTable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    /**
     * getColumnIndexOrThrow throws when a column is missing; the public caller catches it and
     * returns what it has built so far.
     */
    private Address getAddress(Cursor cursor) throws Exception {
        Address address = new Address();
        address.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
        address.setCustomerId(cursor.getInt(cursor.getColumnIndexOrThrow(CUSTOMER_ID)));
        address.setSubAccountNo(cursor.getString(cursor.getColumnIndexOrThrow(SUB_ACCOUNT_NUMBER)));
        address.setStreet(cursor.getString(cursor.getColumnIndexOrThrow(STREET)));
        address.setCity(cursor.getString(cursor.getColumnIndexOrThrow(CITY)));
        address.setState(cursor.getString(cursor.getColumnIndexOrThrow(STATE)));
        address.setZip(cursor.getString(cursor.getColumnIndexOrThrow(ZIP_CODE)));
        address.setCounty(cursor.getString(cursor.getColumnIndexOrThrow(COUNTY)));
        address.setAddressType(cursor.getString(cursor.getColumnIndexOrThrow(ADDRESS_TYPE)));
        // Only a stored 1 reads back as true; 0 or any other value reads as false.
        address.setServiceAddress(cursor.getInt(cursor.getColumnIndexOrThrow(SERVICE_ADDRESS)) == 1);
        address.setDivisionId(cursor.getInt(cursor.getColumnIndexOrThrow(DIVISION_ID)));
        address.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
        address.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
        // The address id is not stored in the JSON, so it is taken from the row and set on each
        // cylinder tank.
        address.setTankCylinderArrayList(getCylinderTanks(cursor.getString(cursor.getColumnIndexOrThrow(CYLINDER_TANKS)), address.getId()));
        address.setFuelTypesArrayList(fuelTankDao.getFuelTanks(address.getId()));
        return address;
    }

    /**
     * A null list is stored as NULL; a null value inside a cylinder tank is left out of its object.
     */
    private String getCylinderTanksJson(ArrayList<TankCylinder> tankCylinders) throws Exception {
        // A null list becomes a NULL column, while an empty list becomes the text "[]".
        if (tankCylinders == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (TankCylinder tankCylinder : tankCylinders) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ID, tankCylinder.getId());
            jsonObject.put(PROPANE_CYLINDER_ID, tankCylinder.getPropaneCylinderId());
            jsonObject.put(QUANTITY, tankCylinder.getQuantity());
            jsonObject.put(TANK_SIZE, tankCylinder.getTankSize());
            jsonObject.put(FUEL_TYPE_PRICE, tankCylinder.getFuelTypePrice());
            jsonObject.put(CREATED_AT, tankCylinder.getCreatedAt());
            jsonObject.put(UPDATED_AT, tankCylinder.getUpdatedAt());
            jsonArray.put(jsonObject);
        }
        return jsonArray.toString();
    }

    /**
     * Always returns a list, empty when nothing was stored.
     */
    private ArrayList<TankCylinder> getCylinderTanks(String json, int addressId) throws Exception {
        ArrayList<TankCylinder> tankCylinders = new ArrayList<>();
        // A NULL column reads back as an empty list, so an address saved with a null cylinder list
        // does not return as null.
        if (json == null) {
            return tankCylinders;
        }
        JSONArray jsonArray = new JSONArray(json);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            TankCylinder tankCylinder = new TankCylinder();
            // optInt gives 0 when the key is missing.
            tankCylinder.setId(jsonObject.optInt(ID));
            tankCylinder.setPropaneCylinderId(jsonObject.optInt(PROPANE_CYLINDER_ID));
            tankCylinder.setAddressId(addressId);
            // isNull is true both for a missing key and for JSON null, so a value left out when
            // saving comes back as null rather than the text "null".
            tankCylinder.setQuantity(jsonObject.isNull(QUANTITY) ? null : jsonObject.getString(QUANTITY));
            tankCylinder.setTankSize(jsonObject.isNull(TANK_SIZE) ? null : jsonObject.getString(TANK_SIZE));
            tankCylinder.setFuelTypePrice(jsonObject.isNull(FUEL_TYPE_PRICE) ? null : jsonObject.getString(FUEL_TYPE_PRICE));
            tankCylinder.setCreatedAt(jsonObject.isNull(CREATED_AT) ? null : jsonObject.getString(CREATED_AT));
            tankCylinder.setUpdatedAt(jsonObject.isNull(UPDATED_AT) ? null : jsonObject.getString(UPDATED_AT));
            tankCylinders.add(tankCylinder);
        }
        return tankCylinders;
    }
}
