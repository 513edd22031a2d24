/*
 * Stores Quotation records in a local SQLite table named quotation and reads them back, with the
 * table's CREATE statement exposed as a public constant. Each method borrows the DbHelper obtained
 * in the constructor, opens it for reading or writing, runs one statement, and most of them close
 * it again before returning. Writes come in through insertGetQuotation, which falls back to an
 * update when the server id is already stored, and through narrow updates of the sync flag, the
 * server id or the quote fields. Reads copy each cursor row field by field onto a new Quotation.
 * Rows whose is_sync column is 0 are the ones picked up by getAsyncQuotes and getAsyncCount.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.Quotation;
import com.welnelor.Utils.Utils;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

public class QuotationDao {

    /**
     * Column names of the quotation table. The CREATE statement, the ContentValues keys and every
     * cursor lookup use these same constants, so a rename changes all of them together. An already
     * created table on a device keeps its old column names, though, and lookups by the new name
     * would then fail.
     */
    private static String ID = "_id";
    private static String SERVER_ID = "server_id";
    private static String CUSTOMER_ID = "customer_id";
    private static String NAME = "_name";
    private static String IS_CUSTOMER = "is_customer";
    private static String ACCOUNT_NUMBER = "account_number";
    private static String PHONE = "_phone";
    private static String ADDRESS = "street_address";
    private static String EMAIL_ADDRESS = "_email";
    private static String CITY = "_city";
    private static String STATE = "_state";
    private static String ZIP = "_zip";
    private static String CURRENT_FUEL = "current_fuel";
    private static String TANK_SIZE = "tank_size";
    private static String USER_NOTES = "user_notes";
    private static String SCHEDULED_NEXT = "schedule_next";
    private static String FUEL_TYPE = "fuel_type";
    private static String STATUS = "status";
    private static String TANK_GAUGE_READING = "tank_gauge_reading";
    private static String QUOTE = "quote";
    private static final String FUEL_TANK_PRICE = "fuel_tank_price";
    private static final String FUEL_TANK_NAME = "fuel_tank_name";
    private static final String INVOICE_TITLE = "invoice_title";
    /**
     * Sync flag column. Rows holding 0 are returned by getAsyncQuotes and counted by
     * getAsyncCount. updateProgress writes whatever value it is given, and updateQuotation writes
     * 2.
     */
    private static String IS_SYNC = "is_sync";
    private static String CREATED_AT = "created_at";
    private static String UPDATED_AT = "updated_at";
    /**
     * Declared TEXT and carried as a string through getReadingValue and setReadingValue, even
     * though the name reads like a flag.
     */
    private static final String IS_READING = "is_reading";

    /**
     * SERVER_ID is NOT NULL UNIQUE, so a second insert with the same server id fails, and that
     * failure triggers the update fallback in insertGetQuotation. Because of IF NOT EXISTS, adding
     * a column to this string does not add it to a table that already exists. The timestamps are
     * TEXT, so ORDER BY on them compares strings, not times.
     */
    public static final String CREATE_QUOTATION_TABLE =
            "CREATE TABLE IF NOT EXISTS quotation(" +
                    ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," +
                    SERVER_ID + " INTEGER NOT NULL UNIQUE ," +
                    CUSTOMER_ID + " INTEGER  ," +
                    NAME + " TEXT ," +
                    IS_CUSTOMER + " INTEGER ," +
                    ACCOUNT_NUMBER + " TEXT ," +
                    PHONE + " TEXT ," +
                    ADDRESS + " TEXT ," +
                    EMAIL_ADDRESS + " TEXT ," +
                    CITY + " TEXT ," +
                    STATE + " TEXT ," +
                    ZIP + " TEXT ," +
                    CURRENT_FUEL + " TEXT ," +
                    TANK_SIZE + " TEXT ," +
                    USER_NOTES + " TEXT ," +
                    SCHEDULED_NEXT + " TEXT ," +
                    FUEL_TYPE + " TEXT ," +
                    STATUS + " TEXT ," +
                    TANK_GAUGE_READING + " TEXT ," +
                    QUOTE + " TEXT ," +
                    FUEL_TANK_PRICE + " TEXT , " +
                    FUEL_TANK_NAME + " TEXT , " +
                    INVOICE_TITLE + " TEXT , " +
                    IS_SYNC + " INTEGER ," +
                    IS_READING+ " TEXT , " +
                    CREATED_AT + " TEXT ," +
                    UPDATED_AT + " TEXT" + ");";
    /**
     * Kept only to obtain the helper below.
     */
    private Context context;
    /**
     * Shared by every method. Each call opens a database through it and most calls close it at the
     * end.
     */
    private DbHelper dbHelper;

    /**
     * The helper is fetched once per DAO instance, so every later call goes through the same
     * DbHelper object.
     */
    public QuotationDao(Context c) {
        context = c;
        dbHelper = DbHelper.getInstance(context);
    }

    /**
     * Returns the local _id of the row that now holds this quotation's server id. On a plain
     * insert that is the new row id. After the update fallback it is the existing row's id. It is
     * -1 if nothing matches or an exception is thrown.
     */
    public long insertGetQuotation(Quotation quotation) {
        // Stays -1 if the write fails before any id is known, so callers can test for -1.
        long id = -1;
        try {
            ContentValues values = new ContentValues();
            values.put(SERVER_ID, quotation.getServerId());
            values.put(CUSTOMER_ID, quotation.getCustomerId());
            values.put(NAME, quotation.getName());
            values.put(IS_CUSTOMER, quotation.getIs_customer());
            values.put(ACCOUNT_NUMBER, quotation.getAccountNumber());
            values.put(PHONE, quotation.getPhone());
            values.put(ADDRESS, quotation.getAddress());
            values.put(EMAIL_ADDRESS, quotation.getEmailAddress());
            values.put(CITY, quotation.getCity());
            values.put(STATE, quotation.getState());
            values.put(ZIP, quotation.getZip());
            values.put(CURRENT_FUEL, quotation.getCurrentFuel());
            values.put(TANK_SIZE, quotation.getTankSize());
            values.put(USER_NOTES, quotation.getUserNotes());
            values.put(FUEL_TYPE, quotation.getFuelType());
            values.put(IS_SYNC, quotation.getIsSync());
            values.put(CREATED_AT, quotation.getCreatedAt());
            values.put(UPDATED_AT, quotation.getUpdatedAt());
            values.put(STATUS, quotation.getStatus());
            values.put(TANK_GAUGE_READING, quotation.getTankGaugeReading());
            values.put(QUOTE, quotation.getQuote());
            values.put(FUEL_TANK_PRICE, quotation.getFuelPrice());
            values.put(FUEL_TANK_NAME, quotation.getFuelName());
            values.put(INVOICE_TITLE, quotation.getInvoice_title());
            values.put(IS_READING, quotation.getReadingValue());
            // Every column except _id is written. _id is left to AUTOINCREMENT.
            SQLiteDatabase database = dbHelper.openToWrite();
            // SQLiteDatabase.insert reports failure, including a UNIQUE clash on server_id, by
            // returning -1 instead of throwing. That is why the result is tested here rather than
            // relying on the catch block.
            id = database.insert("quotation", null, values);
            // Any failed insert reaches this branch, not only a duplicate server id. The update
            // below is keyed on server_id, so when no row has that value it changes nothing.
            if (id == -1) {
                // Row with this server id already exists, so update it instead
                database.update("quotation", values, SERVER_ID + "=?", new String[]{quotation.getServerId() + ""});
                // After the fallback the method returns the local _id of the row with that server
                // id, so callers get the same kind of id as from a first insert.
                Cursor cursor = database.query("quotation", new String[]{ID}, SERVER_ID + "=?",
                        new String[]{quotation.getServerId() + ""}, null, null, null);
                // Example: the insert of server id 57 fails because row _id 12 already holds 57.
                // The update rewrites row 12, and 12 is returned. With no matching row,
                // moveToFirst is false and -1 is returned.
                id = cursor.moveToFirst() ? cursor.getLong(0) : -1;
                cursor.close();
            }
        } catch (Exception e) {
            // Exceptions are only printed. The method still returns whatever id was reached, which
            // is -1 if the failure came before the insert finished.
            e.printStackTrace();
        }
        // Placed after the try/catch so the helper is closed on both the success path and the
        // exception path.
        dbHelper.close();
        return id;
    }

    /**
     * Returns every row, newest created_at first, each copied into its own Quotation. An empty
     * table gives an empty list, never null. If the read fails partway, the list holds only the
     * rows copied before the failure.
     */
    public ArrayList<Quotation> getAllQuotation() {
        SQLiteDatabase database = dbHelper.openToRead();
        ArrayList<Quotation> quotations = new ArrayList<>();
        try {

            // created_at is TEXT, so DESC sorts by string comparison. This matches time order only
            // if the stored strings are fixed-width and put the year first.
            String selectQuery = "SELECT * FROM quotation ORDER BY " + CREATED_AT + " DESC;";
            Cursor cursor = database.rawQuery(selectQuery, null);
            // moveToNext starts before the first row, so the loop body runs once per result row
            // and not at all for an empty table.
            while (cursor.moveToNext()) {
                Quotation quotation = new Quotation();
                // Columns are looked up by name rather than by position, so the column order in
                // the CREATE statement does not affect this mapping.
                quotation.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                quotation.setServerId(cursor.getInt(cursor.getColumnIndex(SERVER_ID)));
                quotation.setCustomerId(cursor.getInt(cursor.getColumnIndex(CUSTOMER_ID)));
                quotation.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                quotation.setIs_customer(cursor.getInt(cursor.getColumnIndex(IS_CUSTOMER)));
                quotation.setAccountNumber(cursor.getString(cursor.getColumnIndex(ACCOUNT_NUMBER)));
                quotation.setPhone(cursor.getString(cursor.getColumnIndex(PHONE)));
                quotation.setAddress(cursor.getString(cursor.getColumnIndex(ADDRESS)));
                quotation.setEmailAddress(cursor.getString(cursor.getColumnIndex(EMAIL_ADDRESS)));
                quotation.setCity(cursor.getString(cursor.getColumnIndex(CITY)));
                quotation.setState(cursor.getString(cursor.getColumnIndex(STATE)));
                quotation.setZip(cursor.getString(cursor.getColumnIndex(ZIP)));
                quotation.setCurrentFuel(cursor.getString(cursor.getColumnIndex(CURRENT_FUEL)));
                quotation.setTankSize(cursor.getString(cursor.getColumnIndex(TANK_SIZE)));
                quotation.setUserNotes(cursor.getString(cursor.getColumnIndex(USER_NOTES)));
                quotation.setFuelType(cursor.getString(cursor.getColumnIndex(FUEL_TYPE)));
                quotation.setIsSync(cursor.getInt(cursor.getColumnIndex(IS_SYNC)));
                quotation.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                quotation.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
                quotation.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                quotation.setTankGaugeReading(cursor.getString(cursor.getColumnIndex(TANK_GAUGE_READING)));
                quotation.setQuote(cursor.getString(cursor.getColumnIndex(QUOTE)));
                quotation.setReadingValue(cursor.getString(cursor.getColumnIndex(IS_READING)));
                quotation.setFuelPrice(cursor.getString(cursor.getColumnIndex(FUEL_TANK_PRICE)));
                quotation.setFuelName(cursor.getString(cursor.getColumnIndex(FUEL_TANK_NAME)));
                quotation.setInvoice_title(cursor.getString(cursor.getColumnIndex(INVOICE_TITLE)));
                quotations.add(quotation);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so the helper is closed even when the query throws.
        dbHelper.close();
        return quotations;
    }

    /**
     * Returns the rows whose is_sync is exactly 0, in no requested order, mapped the same way as
     * getAllQuotation. Rows holding any other value, such as the 2 written by updateQuotation, are
     * left out.
     */
    public ArrayList<Quotation> getAsyncQuotes() {
        SQLiteDatabase database = dbHelper.openToRead();
        ArrayList<Quotation> quotations = new ArrayList<>();
        try {
            // Uses the same condition as getAsyncCount, so the size of this list and that count
            // agree when both are read against the same table contents.
            String selectQuery = "SELECT * FROM quotation where " + IS_SYNC + " = 0;";
            Cursor cursor = database.rawQuery(selectQuery, null);
            while (cursor.moveToNext()) {
                Quotation quotation = new Quotation();
                quotation.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                quotation.setServerId(cursor.getInt(cursor.getColumnIndex(SERVER_ID)));
                quotation.setCustomerId(cursor.getInt(cursor.getColumnIndex(CUSTOMER_ID)));
                quotation.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                quotation.setIs_customer(cursor.getInt(cursor.getColumnIndex(IS_CUSTOMER)));
                quotation.setAccountNumber(cursor.getString(cursor.getColumnIndex(ACCOUNT_NUMBER)));
                quotation.setPhone(cursor.getString(cursor.getColumnIndex(PHONE)));
                quotation.setAddress(cursor.getString(cursor.getColumnIndex(ADDRESS)));
                quotation.setEmailAddress(cursor.getString(cursor.getColumnIndex(EMAIL_ADDRESS)));
                quotation.setCity(cursor.getString(cursor.getColumnIndex(CITY)));
                quotation.setState(cursor.getString(cursor.getColumnIndex(STATE)));
                quotation.setZip(cursor.getString(cursor.getColumnIndex(ZIP)));
                quotation.setCurrentFuel(cursor.getString(cursor.getColumnIndex(CURRENT_FUEL)));
                quotation.setTankSize(cursor.getString(cursor.getColumnIndex(TANK_SIZE)));
                quotation.setUserNotes(cursor.getString(cursor.getColumnIndex(USER_NOTES)));
                quotation.setFuelType(cursor.getString(cursor.getColumnIndex(FUEL_TYPE)));
                quotation.setIsSync(cursor.getInt(cursor.getColumnIndex(IS_SYNC)));
                quotation.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                quotation.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
                quotation.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                quotation.setTankGaugeReading(cursor.getString(cursor.getColumnIndex(TANK_GAUGE_READING)));
                quotation.setQuote(cursor.getString(cursor.getColumnIndex(QUOTE)));
                quotation.setFuelPrice(cursor.getString(cursor.getColumnIndex(FUEL_TANK_PRICE)));
                quotation.setFuelName(cursor.getString(cursor.getColumnIndex(FUEL_TANK_NAME)));
                quotation.setInvoice_title(cursor.getString(cursor.getColumnIndex(INVOICE_TITLE)));
                quotation.setReadingValue(cursor.getString(cursor.getColumnIndex(IS_READING)));

                quotations.add(quotation);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return quotations;
    }

    /**
     * Returns the single row with the greatest updated_at string, or null when the table is empty
     * or the read fails.
     */
    public Quotation getMaxQuotation() {
        SQLiteDatabase database = dbHelper.openToRead();
        Quotation quotation = null;
        try {

            // LIMIT 1 keeps only the first row after sorting. When rows tie on updated_at, which
            // of them comes first is not fixed by this query.
            String selectQuery = "SELECT * FROM quotation ORDER BY " + UPDATED_AT + " DESC LIMIt 1";
            Cursor cursor = database.rawQuery(selectQuery, null);
            // getCount is checked before moveToFirst, so an empty table leaves quotation null
            // instead of building an object from a cursor with no row.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                quotation = new Quotation();
                quotation.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                quotation.setServerId(cursor.getInt(cursor.getColumnIndex(SERVER_ID)));
                quotation.setCustomerId(cursor.getInt(cursor.getColumnIndex(CUSTOMER_ID)));
                quotation.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                quotation.setIs_customer(cursor.getInt(cursor.getColumnIndex(IS_CUSTOMER)));
                quotation.setAccountNumber(cursor.getString(cursor.getColumnIndex(ACCOUNT_NUMBER)));
                quotation.setPhone(cursor.getString(cursor.getColumnIndex(PHONE)));
                quotation.setAddress(cursor.getString(cursor.getColumnIndex(ADDRESS)));
                quotation.setEmailAddress(cursor.getString(cursor.getColumnIndex(EMAIL_ADDRESS)));
                quotation.setCity(cursor.getString(cursor.getColumnIndex(CITY)));
                quotation.setState(cursor.getString(cursor.getColumnIndex(STATE)));
                quotation.setZip(cursor.getString(cursor.getColumnIndex(ZIP)));
                quotation.setCurrentFuel(cursor.getString(cursor.getColumnIndex(CURRENT_FUEL)));
                quotation.setTankSize(cursor.getString(cursor.getColumnIndex(TANK_SIZE)));
                quotation.setUserNotes(cursor.getString(cursor.getColumnIndex(USER_NOTES)));
                quotation.setFuelType(cursor.getString(cursor.getColumnIndex(FUEL_TYPE)));
                quotation.setIsSync(cursor.getInt(cursor.getColumnIndex(IS_SYNC)));
                quotation.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                quotation.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
                quotation.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                quotation.setFuelPrice(cursor.getString(cursor.getColumnIndex(FUEL_TANK_PRICE)));
                quotation.setFuelName(cursor.getString(cursor.getColumnIndex(FUEL_TANK_NAME)));
                quotation.setInvoice_title(cursor.getString(cursor.getColumnIndex(INVOICE_TITLE)));
                quotation.setTankGaugeReading(cursor.getString(cursor.getColumnIndex(TANK_GAUGE_READING)));
                quotation.setQuote(cursor.getString(cursor.getColumnIndex(QUOTE)));
                quotation.setReadingValue(cursor.getString(cursor.getColumnIndex(IS_READING)));
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return quotation;
    }

    /**
     * Runs the same updated_at DESC LIMIT 1 query as getMaxQuotation and copies the same fields.
     * It returns null when there is no row or an exception is thrown.
     */
    public Quotation getMaxDateQuoteItem() {
        Quotation quoteModel = null;
        try {
            // The ordering is again a string comparison on the TEXT column updated_at.
            String quoteurl = "SELECT * from quotation ORDER BY " + UPDATED_AT + " desc LIMIT 1;";
            SQLiteDatabase databases = dbHelper.openToRead();
            Cursor cursor = databases.rawQuery(quoteurl, null);

            // moveToFirst returns false on an empty result, and that leaves quoteModel null.
            if (cursor.moveToFirst()) {
                quoteModel = new Quotation();
                quoteModel = new Quotation();
                quoteModel.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                quoteModel.setServerId(cursor.getInt(cursor.getColumnIndex(SERVER_ID)));
                quoteModel.setCustomerId(cursor.getInt(cursor.getColumnIndex(CUSTOMER_ID)));
                quoteModel.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                quoteModel.setIs_customer(cursor.getInt(cursor.getColumnIndex(IS_CUSTOMER)));
                quoteModel.setAccountNumber(cursor.getString(cursor.getColumnIndex(ACCOUNT_NUMBER)));
                quoteModel.setPhone(cursor.getString(cursor.getColumnIndex(PHONE)));
                quoteModel.setAddress(cursor.getString(cursor.getColumnIndex(ADDRESS)));
                quoteModel.setEmailAddress(cursor.getString(cursor.getColumnIndex(EMAIL_ADDRESS)));
                quoteModel.setCity(cursor.getString(cursor.getColumnIndex(CITY)));
                quoteModel.setState(cursor.getString(cursor.getColumnIndex(STATE)));
                quoteModel.setZip(cursor.getString(cursor.getColumnIndex(ZIP)));
                quoteModel.setCurrentFuel(cursor.getString(cursor.getColumnIndex(CURRENT_FUEL)));
                quoteModel.setTankSize(cursor.getString(cursor.getColumnIndex(TANK_SIZE)));
                quoteModel.setUserNotes(cursor.getString(cursor.getColumnIndex(USER_NOTES)));
                quoteModel.setFuelType(cursor.getString(cursor.getColumnIndex(FUEL_TYPE)));
                quoteModel.setIsSync(cursor.getInt(cursor.getColumnIndex(IS_SYNC)));
                quoteModel.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                quoteModel.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
                quoteModel.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                quoteModel.setTankGaugeReading(cursor.getString(cursor.getColumnIndex(TANK_GAUGE_READING)));
                quoteModel.setQuote(cursor.getString(cursor.getColumnIndex(QUOTE)));
                quoteModel.setFuelPrice(cursor.getString(cursor.getColumnIndex(FUEL_TANK_PRICE)));
                quoteModel.setFuelName(cursor.getString(cursor.getColumnIndex(FUEL_TANK_NAME)));
                quoteModel.setInvoice_title(cursor.getString(cursor.getColumnIndex(INVOICE_TITLE)));
                quoteModel.setReadingValue(cursor.getString(cursor.getColumnIndex(IS_READING)));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the catch, so the helper is closed on both the normal path and the
        // exception path.
        dbHelper.close();
        return quoteModel;
    }

    /**
     * Counts the rows with is_sync = 0 by running the same query as getAsyncQuotes and reading the
     * cursor's row count. It returns 0 for an empty table or on any exception.
     */
    public int getAsyncCount() {
        int count = 0;
        try {

            SQLiteDatabase database = dbHelper.openToRead();
            // The inner try means a failed query still reaches dbHelper.close below. The outer try
            // covers a failure in openToRead itself, and in that case close is not reached.
            try {
                String selectedAsyncCategory = "SELECT * FROM quotation where " + IS_SYNC + " = 0;";
                Cursor c = database.rawQuery(selectedAsyncCategory, null);

                // getCount gives the number of matching rows. The selected columns are never read.
                count = c.getCount();
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Looks up one row by its local _id, not by server id. It returns null when no row matches or
     * the read fails.
     */
    public Quotation getQuotationById(int id) {
        SQLiteDatabase database = dbHelper.openToRead();
        Quotation quotation = null;
        try {
            // The where clause compares _id, so pass the value returned by insertGetQuotation
            // here, not a server id.
            String sql = "SELECT * FROM quotation where " + ID + " = " + id + ";";
            Cursor c = database.rawQuery(sql, null);
            // An _id matches at most one row because it is the primary key, so only the first row
            // is read.
            if (c.getCount() > 0) {
                c.moveToFirst();
                quotation = new Quotation();
                quotation.setId(c.getInt(c.getColumnIndex(ID)));
                quotation.setServerId(c.getInt(c.getColumnIndex(SERVER_ID)));
                quotation.setCustomerId(c.getInt(c.getColumnIndex(CUSTOMER_ID)));
                quotation.setName(c.getString(c.getColumnIndex(NAME)));
                quotation.setIs_customer(c.getInt(c.getColumnIndex(IS_CUSTOMER)));
                quotation.setAccountNumber(c.getString(c.getColumnIndex(ACCOUNT_NUMBER)));
                quotation.setPhone(c.getString(c.getColumnIndex(PHONE)));
                quotation.setAddress(c.getString(c.getColumnIndex(ADDRESS)));
                quotation.setEmailAddress(c.getString(c.getColumnIndex(EMAIL_ADDRESS)));
                quotation.setCity(c.getString(c.getColumnIndex(CITY)));
                quotation.setState(c.getString(c.getColumnIndex(STATE)));
                quotation.setZip(c.getString(c.getColumnIndex(ZIP)));
                quotation.setCurrentFuel(c.getString(c.getColumnIndex(CURRENT_FUEL)));
                quotation.setTankSize(c.getString(c.getColumnIndex(TANK_SIZE)));
                quotation.setUserNotes(c.getString(c.getColumnIndex(USER_NOTES)));
                quotation.setFuelType(c.getString(c.getColumnIndex(FUEL_TYPE)));
                quotation.setIsSync(c.getInt(c.getColumnIndex(IS_SYNC)));
                quotation.setCreatedAt(c.getString(c.getColumnIndex(CREATED_AT)));
                quotation.setUpdatedAt(c.getString(c.getColumnIndex(UPDATED_AT)));
                quotation.setStatus(c.getString(c.getColumnIndex(STATUS)));
                quotation.setTankGaugeReading(c.getString(c.getColumnIndex(TANK_GAUGE_READING)));
                quotation.setQuote(c.getString(c.getColumnIndex(QUOTE)));
                quotation.setFuelPrice(c.getString(c.getColumnIndex(FUEL_TANK_PRICE)));
                quotation.setFuelName(c.getString(c.getColumnIndex(FUEL_TANK_NAME)));
                quotation.setInvoice_title(c.getString(c.getColumnIndex(INVOICE_TITLE)));
                quotation.setReadingValue(c.getString(c.getColumnIndex(IS_READING)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return quotation;
    }

    /**
     * @param id
     * @param updateFlag is the new sync status of the quotation
     */
    public void updateProgress(int id, int updateFlag) {
        // Writes only is_sync on the row with this _id. If no row has that _id, the update affects
        // zero rows and raises no error. Passing 0 makes the row appear again in getAsyncQuotes
        // and getAsyncCount.
        try {
            ContentValues values = new ContentValues();
            values.put(IS_SYNC, updateFlag);
            SQLiteDatabase database = dbHelper.openToWrite();

            // The _id condition is built into the where string, so no selection arguments are
            // passed.
            database.update("quotation", values, ID + " = " + id, null);
            Utils.print("Quotation id-->" + id + "-->>" + updateFlag);
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param id
     * @param serverId is the server id to store for the quotation
     */
    public void updateServerId(int id, int serverId) {
        // Rewrites server_id on the row with this local _id, for example after the server assigns
        // an id to a row created on the device. No other column changes.
        try {
            ContentValues values = new ContentValues();
            values.put(SERVER_ID, serverId);
            SQLiteDatabase database = dbHelper.openToWrite();

            // Because server_id is UNIQUE, a value already held by another row makes update throw
            // a constraint exception. The catch swallows it, and the row keeps its old server id.
            database.update("quotation", values, ID + " = " + id, null);
            Utils.print("Quotation id-->" + id + "-->>" + serverId);
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param quoteId is the local id of the quote to update
     * @param quotation is for Quotation details
     */
    public void updateQuotation(int quoteId, Quotation quotation) {
        // Rewrites server id, quote and both timestamps on the row with this local _id, leaving
        // the customer and tank columns as they are.
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            ContentValues values = new ContentValues();
            // A server id already held by a different row makes the update throw on the UNIQUE
            // constraint, and the catch below then leaves the row unchanged.
            values.put(SERVER_ID, quotation.getServerId());
            values.put(QUOTE, quotation.getQuote());
            values.put(CREATED_AT, quotation.getCreatedAt());
            values.put(UPDATED_AT, quotation.getUpdatedAt());
            // Any value other than 0 removes the row from the is_sync = 0 queries. 2 is what this
            // method always stores.
            values.put(IS_SYNC, 2);

            database.update("quotation", values, ID + " = " + quoteId, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete all quote data
     */
    public void deleteQuotation() {
        // Removes every row but keeps the table and its schema, so later inserts work without
        // running the CREATE statement again.
        try {
            // A null where clause matches all rows. With AUTOINCREMENT, SQLite keeps its sequence
            // counter, so new _id values continue from the highest id used before and do not
            // restart at 1.
            dbHelper.openToWrite().delete("quotation", null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so the helper is closed whether or not the delete succeeded.
        dbHelper.close();
    }

}
