/*
 * Stores delivery orders in a local SQLite table named order_delivery and rebuilds OrderDelivery
 * model objects from its rows. The same column-name constants are used in several places: the
 * CREATE TABLE string, the ALTER strings, the ContentValues that insertOrderDelivery writes, and
 * the cursor lookups in each reader. Renaming a column therefore means changing all of these
 * together. Address lists, taxes, other fees and scheduled deliveries are saved as Gson JSON text
 * and parsed back through TypeToken types. Rows have two keys: a local autoincrement _id and a
 * unique server_id, and insertOrderDelivery uses server_id to turn a repeated insert into an
 * update.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welnelor.Model.Address;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.ScheduledDeliveries;
import com.welnelor.Utils.Utils;
import com.welnelor.dbadapter.DbHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Caches no rows between calls. Each method opens the database through the helper, runs one
 * statement or query, and catches and prints any exception instead of throwing it. Results reflect
 * the table at the moment of the call. Failures show up to callers only as a -1, a null, an empty
 * list, a blank object or a zero, depending on the method.
 */
public class OrderDeliveryDao {

    /**
     * The string values are the real SQLite column names, and some differ from the model accessors
     * they pair with. TANK_LOCATION carries getTankFillLocation, while TANK_LOCATION_NEW carries
     * getTankLocation. CROSS_ROAD, SIDE_ROAD, COLOR_STRUCTURE and FILL_LOCATION_ROAD carry the
     * cross, side, color and fill-location notes. Keep each pairing identical on the write side
     * and the read side.
     */
    private static final String COMMERCIAL_ORDER = "commercial_order";
    private static final String FILL_TANK = "fill_tank";
    private static final String TANK_PIPE_INFO = "tank_pipe_info";
    private static final String TANK_LOCATION = "tank_location";
    private static final String TANK_TYPE = "tank_type";
    private static final String PRICE_DIFFERENTIAL = "price_differential";
    /**
     * all_taxes and other_fee are written as Gson JSON of whatever objects the model returns.
     * Every reader asks Gson to turn them back into a JSONObject, so the text saved here must
     * parse in that form or the read throws.
     */
    private static final String ALL_TAXES = "all_taxes";
    private static final String OTHER_FEE = "other_fee";
    private static final String GALLON_FEE = "gallon_fee";
    private static final String BUSINESS_HOURS_FEE_NAME = "business_hours_fee_name";
    private static final String BUSINESS_HOURS_FEE_VALUE = "business_hours_fee_value";
    /**
     * Holds a JSON array made by Gson from the model's scheduled deliveries list. Readers parse it
     * back as ArrayList<ScheduledDeliveries>. An empty list round-trips as the text [] and comes
     * back as an empty list.
     */
    private static final String SCHEDULED_DELIVERIES = "scheduled_deliveries";
    private static final String ORDER_INVOICE = "order_invoice";
    private static final String DELIVERY_DATE_LABEL = "delivery_date_label";
    /**
     * Pairs with getOrderInvoiceEnabled and setOrderInvoiceEnabled on the model, despite the
     * delivery wording in the column name.
     */
    private static final String ORDER_DELIVERY_ENABLED = "order_delivery_enabled";
    private static final String TANK_LOCATION_NEW = "tank_location_new";
    private static final String CHECK_NOTE = "check_note";
    private static final String COLOR_STRUCTURE = "color_structure";
    private static final String CROSS_ROAD = "cross_road";
    private static final String SIDE_ROAD = "side_road";
    /**
     * _id is the local autoincrement primary key. updateServerId and
     * getRecentCylinderOrderDelivery select rows by it, while insertOrderDelivery's fallback and
     * getOrdersByServerId select by server_id instead.
     */
    private static String ID = "_id";
    /**
     * Declared INTEGER UNIQUE NOT NULL in the schema, so the table holds at most one row per
     * server order. A second insert with the same value is rejected, which is what triggers the
     * update path in insertOrderDelivery.
     */
    private static String SERVER_ID = "server_id";
    private static String CUSTOMER_ID = "customer_id";
    private static String USER_NAME = "user_name";
    private static String USER_EMAIL_ADDRESS = "user_email";
    private static String USER_COMPANY_NAME = "user_company_name";
    private static String USER_PHONE = "user_phone";
    private static String USER_ACCOUNT_NUMBER = "user_account_number";
    private static String DELIVERY_STREET_ADDRESS = "delivery_street_address";
    private static String DELIVERY_CITY = "delivery_city";
    private static String DELIVERY_STATE = "delivery_state";
    private static String DELIVERY_ZIP = "delivery_zip";
    private static String BILLING_STREET_ADDRESS = "billing_street_address";
    /**
     * The delivery status is kept in a column literally named status_1. The model's getStatus and
     * setStatus are the accessors that pair with it.
     */
    private static String DELIVERY_STATUS = "status_1";
    private static String BILLING_CITY = "billing_city";
    private static String BILLING_STATE = "billing_state";
    private static String BILLING_ZIP = "billing_zip";
    private static String ORDER_NOTE = "order_note";
    private static String TANK_SIZE = "tank_size";
    private static String TANK_GAUGE_READING = "tank_gauge_reading";
    private static String FUEL_TYPE = "fuel_type";
    /**
     * Integer sync flag, written straight from getIsSync and read with getInt. getAsyncCount
     * counts rows where it equals 0. A row whose flag is NULL is not counted, because NULL = 0 is
     * not true in SQL.
     */
    private static String IS_SYNC = "is_sync";
    private static String PAYMENT_TYPE = "payment_type";
    private static String ORDER_ID = "order_id";
    /**
     * Mixed-case column name. The exact spelling here is what both the insert and the
     * getColumnIndexOrThrow lookups use, so keep the case as it is.
     */
    private static String RETREF = "retRef";
    private static String PAYMENT_STATUS = "payment_status";
    private static String MESSAGE = "message";
    /**
     * Amounts, discounts and percentages are stored as TEXT and pass through as strings; no method
     * here does arithmetic on them. Any SQL ordering or comparison on these columns would be
     * textual, so "100" sorts before "20".
     */
    private static String AMOUNT = "amount";
    private static String PERCENTAGE_AMOUNT = "percentage_amount";
    private static String DISCOUNT = "discount";
    private static String SPECIAL_DISCOUNT = "special_discount";
    private static String COUPON_ID = "coupon_id";
    private static String TAX_BEFORE_DISCOUNT = "tax_before_discount";
    /**
     * Timestamps are TEXT, so ORDER BY on them compares characters, not times. Chronological order
     * only holds if every value uses the same fixed-width layout. For example, "10:00" sorts
     * before "9:00" because '1' is less than '9'.
     */
    private static String CREATED_AT = "created_at";
    private static String UPDATED_AT = "updated_at";
    /**
     * Holds the address list as a Gson JSON array, parsed back as ArrayList<Address>.
     */
    private static String ADDRESS = "address";
    private static String COUPON_CODE = "coupon_code";

    /**
     * Some of the columns declared from here down have matching ALTER strings further below, which
     * let an existing table gain them. All of them also appear in CREATE_ORDER_TABLE.
     */
    private static final String INVOICE_TITLE = "invoice_title";
    private static final String REFERENCE_TYPE = "reference_type";
    private static final String DELIVERY_DAY = "delivery_day";
    private static final String OUT_OF_FUEL = "out_of_fuel";
    /**
     * Same text as the division_id literal written directly into CREATE_ORDER_TABLE. The two must
     * stay equal for inserts and reads to find the column.
     */
    private static final String DIVISION_ID = "division_id";
    /**
     * The constant name says credit card fee, but the column itself is credit_card_fee_total.
     * ALTER_FOR_CREDIT_CARD_FEE repeats that literal name.
     */
    private static final String CREDIT_CARD_FEE = "credit_card_fee_total";
    private static final String INSIDE_OUTSIDE_TANK_LOCATION = "inside_outside_tank_location";
    private static final String NEW_CUSTOMER = "new_customer";
    /**
     * Note the lowercase l in the constant name. Every reference in this class uses that exact
     * spelling.
     */
    private static final String FUEl_ADDITIVE = "fuel_additive";
    /**
     * The assistance balance group (left, spend, remaining), final order amount, remaining payment
     * type and add assistance value are all TEXT. Each is copied directly between a model string
     * accessor and its column.
     */
    private static final String LEFT_ASSISTANCE_BALANCE = "left_assistance_balance";
    private static final String SPEND_ASSISTANCE_BALANCE = "spend_assistance_balance";
    private static final String REMAINING_ASSISTANCE_BALANCE = "remaining_assistance_balance";
    private static final String FINAL_ORDER_AMOUNT = "final_order_amount";
    private static final String REMAINING_PAYMENT_TYPE = "remaining_payment_type";
    private static final String ADD_ASSISTANCE_VALUE = "add_assistance_value";
    private static final String FILL_LOCATION_ROAD = "fill_location_road";
    /**
     * Built by concatenation, so every fragment must bring its own separating comma. Dropping one
     * " ," would join two column definitions and make the statement fail. IF NOT EXISTS makes this
     * a no-op when the table already exists. A column added only to this string therefore never
     * reaches a table created earlier; the ALTER strings below cover that case.
     */
    public static final  String CREATE_ORDER_TABLE = "CREATE TABLE IF NOT EXISTS order_delivery("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " + SERVER_ID + " INTEGER UNIQUE NOT NULL, "
            + CUSTOMER_ID + " INTEGER, division_id TEXT ,"
            + USER_NAME + " TEXT ,"+USER_EMAIL_ADDRESS + " TEXT ,"
            + USER_COMPANY_NAME + " TEXT ,"
            + USER_PHONE + " TEXT ,"+USER_ACCOUNT_NUMBER + " TEXT ,"
            + DELIVERY_STREET_ADDRESS + " TEXT ,"
            + DELIVERY_CITY + " TEXT ,"
            + DELIVERY_STATE + " TEXT ,"
            + DELIVERY_ZIP + " TEXT ,"
            + BILLING_STREET_ADDRESS + " TEXT ,"
            + DELIVERY_STATUS + " TEXT ,"
            + BILLING_CITY + " TEXT ,"
            + BILLING_STATE + " TEXT ,"
            + BILLING_ZIP + " TEXT ,"
            + ORDER_NOTE + " TEXT ,"
            + TANK_SIZE + " TEXT ,"
            + TANK_GAUGE_READING + " TEXT ,"
            + FUEL_TYPE + " TEXT ,"
            + IS_SYNC + " INTEGER ,"
            + PAYMENT_TYPE + " TEXT ,"
            + ORDER_ID + " TEXT ,"
            + RETREF + " TEXT ,"
            + PAYMENT_STATUS + " TEXT ,"
            + MESSAGE + " TEXT ,"
            + ADDRESS + " TEXT ,"
            + AMOUNT + " TEXT ,"
            + PERCENTAGE_AMOUNT + " TEXT ,"
            + DISCOUNT + " TEXT ,"
            + SPECIAL_DISCOUNT + " TEXT" +
            " ,"+INVOICE_TITLE + " TEXT" +
            "  ," + REFERENCE_TYPE + " TEXT" +
            " ," + COUPON_CODE + " TEXT" +
            " ," + COUPON_ID + " INTEGER " +
            " ,"+DELIVERY_DAY + " TEXT" +
            " ," + COMMERCIAL_ORDER + " TEXT" +
            " ," + FILL_TANK + " TEXT" +
            " ," + TANK_PIPE_INFO + " TEXT" +
            " ," + TANK_LOCATION + " TEXT" +
            " ," + TANK_TYPE + " TEXT" +
            " ," + ALL_TAXES + " TEXT" +
            " ," + OTHER_FEE + " TEXT" +
            " ," + GALLON_FEE + " TEXT" +
            " ," + PRICE_DIFFERENTIAL + " TEXT" +
            " ," + TAX_BEFORE_DISCOUNT + " TEXT" +
            " ," + CREATED_AT + " TEXT" +
            " ," + UPDATED_AT + " TEXT" +
            " ,"+ORDER_INVOICE + " TEXT" +
            " ,"+DELIVERY_DATE_LABEL + " TEXT" +
            " ,"+ORDER_DELIVERY_ENABLED + " TEXT" +
            " ,"+TANK_LOCATION_NEW + " TEXT" +
            " ,"+CHECK_NOTE + " TEXT" +
            " ,"+BUSINESS_HOURS_FEE_NAME + " TEXT" +
            " ,"+BUSINESS_HOURS_FEE_VALUE + " TEXT" +
            " ,"+CROSS_ROAD + " TEXT" +
            " ,"+SIDE_ROAD + " TEXT" +
            " ,"+OUT_OF_FUEL + " TEXT" +
            " ,"+CREDIT_CARD_FEE + " TEXT" +
            " ,"+INSIDE_OUTSIDE_TANK_LOCATION + " TEXT" +
            " ,"+NEW_CUSTOMER + " TEXT" +
            " ,"+FUEl_ADDITIVE + " TEXT" +
            " ,"+LEFT_ASSISTANCE_BALANCE + " TEXT" +
            " ,"+SPEND_ASSISTANCE_BALANCE + " TEXT" +
            " ,"+REMAINING_ASSISTANCE_BALANCE + " TEXT" +
            " ,"+REMAINING_PAYMENT_TYPE + " TEXT" +
            " ,"+FINAL_ORDER_AMOUNT + " TEXT" +
            " ,"+ADD_ASSISTANCE_VALUE + " TEXT" +
            " ,"+COLOR_STRUCTURE + " TEXT" +
            " ,"+FILL_LOCATION_ROAD + " TEXT" +
            " ,"+SCHEDULED_DELIVERIES + " TEXT"+
            ");";

    /**
     * Each ALTER string adds one TEXT column using SQLite's ADD form. SQLite rejects the statement
     * with a duplicate column error if the table already has that column. A table created from the
     * current CREATE_ORDER_TABLE already contains all of these columns. Only the first string
     * reuses a constant; the rest repeat the column names as literals, which must match the
     * constants above.
     */
    public static String ALTER_FOR_TAX_BEFORE_DISCOUNT = "ALTER TABLE order_delivery ADD " + TAX_BEFORE_DISCOUNT + " TEXT";
    public static String ALTER_FOR_ALL_TAXES = "ALTER TABLE order_delivery ADD all_taxes TEXT";
    public static String ALTER_FOR_LEFT_FUEL_ASSISTANCE = "ALTER TABLE order_delivery ADD left_assistance_balance TEXT";
    public static String ALTER_FOR_SPEND_FUEL_ASSISTANCE = "ALTER TABLE order_delivery ADD spend_assistance_balance TEXT";
    public static String ALTER_FOR_REMAINING_ASSISTANCE_BALANCE = "ALTER TABLE order_delivery ADD remaining_assistance_balance TEXT";
    public static String ALTER_FOR_FINAL_ORDER_AMOUNT = "ALTER TABLE order_delivery ADD final_order_amount TEXT";
    public static String ALTER_FOR_REMAINING_PAYMENT_TYPE = "ALTER TABLE order_delivery ADD remaining_payment_type TEXT";
    public static String ALTER_FOR_ADD_ASSISTANCE_VALUE = "ALTER TABLE order_delivery ADD add_assistance_value TEXT";
    public static String ALTER_FOR_INSIDE_OUTSIDE_TANK_LOCATION = "ALTER TABLE order_delivery ADD inside_outside_tank_location TEXT";
    public static String ALTER_FOR_NEW_CUSTOMER = "ALTER TABLE order_delivery ADD new_customer TEXT";
    public static String ALTER_FOR_CREDIT_CARD_FEE = "ALTER TABLE order_delivery ADD credit_card_fee_total TEXT";
    /**
     * Taken from DbHelper.getInstance in the constructor. Every method opens the database through
     * this helper, and most call close on it before returning.
     */
    private DbHelper dbHelper;
    private Context context;



    /**
     * Keeps the context and looks up the helper once, so later calls share the same helper object.
     */
    public OrderDeliveryDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    /**
     * Writes one order and returns a number whose meaning depends on the path taken. A fresh
     * insert returns the new local _id. If SQLite rejects the insert, it updates the row with the
     * same server_id and returns that server id instead. Example: a row with _id 3 and server_id
     * 42 already exists, and the same order is inserted again. The insert yields -1, the row is
     * rewritten, and 42 is returned. An exception thrown before the insert finishes leaves -1.
     */
    public long insertOrderDelivery(OrderDelivery orderDelivery) {
        long id = -1;
        try {
            // Collects one entry per column. Key names must match the column constants, and each
            // getter must pair with the setter that the read methods call for the same column.
            ContentValues contentValues = new ContentValues();
            contentValues.put(SERVER_ID, orderDelivery.getServerId());
            contentValues.put(CUSTOMER_ID, orderDelivery.getCustomerId());
            contentValues.put(USER_NAME, orderDelivery.getUserName());
            contentValues.put(USER_EMAIL_ADDRESS, orderDelivery.getUserEmail());
            contentValues.put(USER_COMPANY_NAME, orderDelivery.getUserCompanyName());
            contentValues.put(USER_PHONE, orderDelivery.getPhone());
            contentValues.put(USER_ACCOUNT_NUMBER, orderDelivery.getUserAccountNumber());
            contentValues.put(DELIVERY_STREET_ADDRESS, orderDelivery.getDeliveryStreetAddress());
            contentValues.put(DELIVERY_CITY, orderDelivery.getDeliveryCity());
            contentValues.put(DELIVERY_STATE, orderDelivery.getDeliveryState());
            contentValues.put(DELIVERY_ZIP, orderDelivery.getDeliveryZip());
            contentValues.put(BILLING_STREET_ADDRESS, orderDelivery.getBillingStreetAddress());
            contentValues.put(BILLING_CITY, orderDelivery.getBillingCity());
            contentValues.put(BILLING_STATE, orderDelivery.getBillingState());
            contentValues.put(BILLING_ZIP, orderDelivery.getBillingZip());
            contentValues.put(ORDER_NOTE, orderDelivery.getOrderNote());
            contentValues.put(IS_SYNC, orderDelivery.getIsSync());
            contentValues.put(CREATED_AT, orderDelivery.getCreatedAt());
            contentValues.put(UPDATED_AT, orderDelivery.getUpdatedAt());
            contentValues.put(PAYMENT_TYPE, orderDelivery.getPaymentType());
            contentValues.put(DELIVERY_STATUS, orderDelivery.getStatus());
            contentValues.put(ORDER_ID, orderDelivery.getOrderId());
            contentValues.put(RETREF, orderDelivery.getRetRef());
            contentValues.put(PAYMENT_STATUS, orderDelivery.getPaymentStatus());
            // Gson turns the address list into JSON text. A null list becomes the text null, which
            // the readers parse back to null. An empty list becomes [].
            contentValues.put(ADDRESS, new Gson().toJson(orderDelivery.getAddressArrayList()));
            contentValues.put(MESSAGE, orderDelivery.getMessage());
            contentValues.put(COUPON_ID, orderDelivery.getCouponId());
            contentValues.put(DISCOUNT, orderDelivery.getDiscount());
            contentValues.put(SPECIAL_DISCOUNT, orderDelivery.getSpecialDiscount());
            contentValues.put(COUPON_CODE, orderDelivery.getCouponCode());
            contentValues.put(AMOUNT, orderDelivery.getAmount());
            contentValues.put(PERCENTAGE_AMOUNT, orderDelivery.getPercentageValue());
            contentValues.put(REFERENCE_TYPE, orderDelivery.getReferenceType());
            contentValues.put(INVOICE_TITLE, orderDelivery.getInvoice_title());
            contentValues.put(DELIVERY_DAY, orderDelivery.getDeliveryDay());
            contentValues.put(COMMERCIAL_ORDER, orderDelivery.getCommercialOrder());
            contentValues.put(FILL_TANK, orderDelivery.getFillTank());
            contentValues.put(TANK_PIPE_INFO, orderDelivery.getTankPipeInfo());
            contentValues.put(TANK_LOCATION, orderDelivery.getTankFillLocation());
            contentValues.put(TANK_TYPE, orderDelivery.getTankType());
            contentValues.put(PRICE_DIFFERENTIAL, orderDelivery.getPriceDifferential());
            contentValues.put(TAX_BEFORE_DISCOUNT, orderDelivery.getIsTaxBeforeDiscount());
            // Taxes and other fees are serialised with Gson from whatever objects the model holds.
            // The readers expect to get a JSONObject back from this text.
            contentValues.put(ALL_TAXES, new Gson().toJson(orderDelivery.getAllTaxes()));
            contentValues.put(OTHER_FEE, new Gson().toJson(orderDelivery.getOtherFee()));
            contentValues.put(GALLON_FEE, orderDelivery.getGallonFee());
            // Scheduled deliveries are stored as a JSON array so the whole list fits in one TEXT
            // column.
            contentValues.put(SCHEDULED_DELIVERIES, new Gson().toJson(orderDelivery.getScheduledDeliveries()));
            contentValues.put(ORDER_INVOICE, orderDelivery.getOrderInvoice());
            contentValues.put(DELIVERY_DATE_LABEL, orderDelivery.getDeliveryDateLabel());
            // Writes the invoice-enabled value into the order_delivery_enabled column; the read
            // methods use setOrderInvoiceEnabled for it.
            contentValues.put(ORDER_DELIVERY_ENABLED, orderDelivery.getOrderInvoiceEnabled());
            contentValues.put(TANK_LOCATION_NEW, orderDelivery.getTankLocation());
            contentValues.put(CHECK_NOTE, orderDelivery.getCheckNote());
            contentValues.put(BUSINESS_HOURS_FEE_NAME, orderDelivery.getBusinessHoursFeeName());
            contentValues.put(BUSINESS_HOURS_FEE_VALUE, orderDelivery.getBusinessHoursFeeValue());
            contentValues.put(CROSS_ROAD, orderDelivery.getCrossNote());
            contentValues.put(SIDE_ROAD, orderDelivery.getSideNote());
            contentValues.put(COLOR_STRUCTURE, orderDelivery.getColorNote());
            contentValues.put(FILL_LOCATION_ROAD, orderDelivery.getFillLocationNote());
            // Written through DIVISION_ID, which names the same column as the division_id literal
            // in the schema.
            contentValues.put(DIVISION_ID, orderDelivery.getDivisionId());
            contentValues.put(OUT_OF_FUEL, orderDelivery.getOutOfFuel());
            contentValues.put(FUEl_ADDITIVE, orderDelivery.getFuelAdditive());
            contentValues.put(LEFT_ASSISTANCE_BALANCE, orderDelivery.getLeftAssistanceBalance());
            contentValues.put(SPEND_ASSISTANCE_BALANCE, orderDelivery.getSpendAssistanceBalance());
            contentValues.put(REMAINING_ASSISTANCE_BALANCE, orderDelivery.getRemainingAssistanceBalance());
            contentValues.put(FINAL_ORDER_AMOUNT, orderDelivery.getFinalOrderTotal());
            contentValues.put(REMAINING_PAYMENT_TYPE, orderDelivery.getRemainingPaymentType());
            contentValues.put(ADD_ASSISTANCE_VALUE, orderDelivery.getAddAssistanceValue());
            contentValues.put(INSIDE_OUTSIDE_TANK_LOCATION, orderDelivery.getInsideOutsideLocation());
            contentValues.put(NEW_CUSTOMER, orderDelivery.getNewCustomer());
            contentValues.put(CREDIT_CARD_FEE, orderDelivery.getCreditCardFee());
            // The database is opened only after every value is collected. If a getter or Gson call
            // throws, nothing is written and the method returns -1.
            SQLiteDatabase db = dbHelper.openToWrite();
            // SQLiteDatabase.insert returns the new row id, or -1 when SQLite rejects the row. A
            // server_id already present in the table is one such rejection, because that column is
            // UNIQUE.
            id = db.insert("order_delivery", null, contentValues);
            // Logs every column value under this tag, which is useful for checking what was
            // written.
            Log.i("orderDeliveryDatacv",String.valueOf(contentValues));
            // Insert fails on a duplicate server id; update the existing row instead
            if(id == -1){
                // The server id is passed as a string argument. SQLite applies the column's
                // INTEGER affinity to the comparison, so "42" still matches a stored 42. Every
                // column in contentValues is overwritten, including server_id with the same value.
                db.update("order_delivery",contentValues,SERVER_ID + "=?", new String[]{orderDelivery.getServerId()+""});
                // From here on the return value is the server id, not a local _id. This holds
                // whether or not the update matched a row, so callers cannot tell the two cases
                // apart from the number alone.
                id = orderDelivery.getServerId();
            }
            Utils.print("id-->"+id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so the helper is closed on both the success and the failure paths.
        dbHelper.close();
        return id;
    }

    /**
     * Returns every order as a new list, newest created_at first. The list is empty when the table
     * has no rows. If reading any row throws, the loop stops, and the rows already added are
     * returned.
     */
    public ArrayList<OrderDelivery> getAllOrders() {
        SQLiteDatabase db = dbHelper.openToRead();
        ArrayList<OrderDelivery> orderDeliveryList = new ArrayList<>();
        try {
            // Rows with a NULL created_at come last, because SQLite treats NULL as the smallest
            // value and DESC reverses that order.
            Cursor cursor = db.rawQuery("SELECT * FROM order_delivery ORDER BY " + CREATED_AT + " DESC;", null);
            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last one.
            while (cursor.moveToNext()) {
                OrderDelivery orderDelivery = new OrderDelivery();
                // Integer columns are read with getInt. A NULL in one of them, for example a
                // missing coupon_id, comes back as 0 from a SQLite cursor rather than as null.
                orderDelivery.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
                orderDelivery.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(SERVER_ID)));
                orderDelivery.setCustomerId(cursor.getInt(cursor.getColumnIndexOrThrow(CUSTOMER_ID)));
                orderDelivery.setUserName(cursor.getString(cursor.getColumnIndexOrThrow(USER_NAME)));
                orderDelivery.setUserEmail(cursor.getString(cursor.getColumnIndexOrThrow(USER_EMAIL_ADDRESS)));
                orderDelivery.setUserCompanyName(cursor.getString(cursor.getColumnIndexOrThrow(USER_COMPANY_NAME)));
                orderDelivery.setPhone(cursor.getString(cursor.getColumnIndexOrThrow(USER_PHONE)));
                orderDelivery.setUserAccountNumber(cursor.getString(cursor.getColumnIndexOrThrow(USER_ACCOUNT_NUMBER)));
                orderDelivery.setDeliveryStreetAddress(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STREET_ADDRESS)));
                orderDelivery.setDeliveryCity(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_CITY)));
                orderDelivery.setDeliveryState(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STATE)));
                orderDelivery.setDeliveryZip(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_ZIP)));
                orderDelivery.setBillingStreetAddress(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_STREET_ADDRESS)));
                orderDelivery.setBillingCity(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_CITY)));
                orderDelivery.setBillingState(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_STATE)));
                orderDelivery.setBillingZip(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_ZIP)));
                orderDelivery.setOrderNote(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_NOTE)));
                orderDelivery.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
                orderDelivery.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
                orderDelivery.setIsSync(cursor.getInt(cursor.getColumnIndexOrThrow(IS_SYNC)));
                orderDelivery.setPaymentType(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_TYPE)));
                orderDelivery.setStatus(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STATUS)));
                orderDelivery.setOrderId(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_ID)));
                orderDelivery.setRetRef(cursor.getString(cursor.getColumnIndexOrThrow(RETREF)));
                orderDelivery.setPaymentStatus(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_STATUS)));
                orderDelivery.setCouponId(cursor.getInt(cursor.getColumnIndexOrThrow(COUPON_ID)));
                // TypeToken needs an anonymous subclass because erasure would otherwise lose the
                // ArrayList<Address> element type that Gson uses to build Address objects.
                Type addressType = new TypeToken<ArrayList<Address>>() {
                }.getType();
                // Gson returns null for null input. A NULL address column therefore gives a null
                // list, not an empty one.
                orderDelivery.setAddressArrayList(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(ADDRESS)), addressType));
                orderDelivery.setMessage(cursor.getString(cursor.getColumnIndexOrThrow(MESSAGE)));
                orderDelivery.setDiscount(cursor.getString(cursor.getColumnIndexOrThrow(DISCOUNT)));
                orderDelivery.setSpecialDiscount(cursor.getString(cursor.getColumnIndexOrThrow(SPECIAL_DISCOUNT)));
                orderDelivery.setCouponCode(cursor.getString(cursor.getColumnIndexOrThrow(COUPON_CODE)));
                orderDelivery.setAmount(cursor.getString(cursor.getColumnIndexOrThrow(AMOUNT)));
                orderDelivery.setPercentageValue(cursor.getString(cursor.getColumnIndexOrThrow(PERCENTAGE_AMOUNT)));
                orderDelivery.setReferenceType(cursor.getString(cursor.getColumnIndexOrThrow(REFERENCE_TYPE)));
                orderDelivery.setInvoice_title(cursor.getString(cursor.getColumnIndexOrThrow(INVOICE_TITLE)));
                orderDelivery.setDeliveryDay(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_DAY)));
                orderDelivery.setCommercialOrder(cursor.getString(cursor.getColumnIndexOrThrow(COMMERCIAL_ORDER)));
                orderDelivery.setFillTank(cursor.getString(cursor.getColumnIndexOrThrow(FILL_TANK)));
                orderDelivery.setTankPipeInfo(cursor.getString(cursor.getColumnIndexOrThrow(TANK_PIPE_INFO)));
                orderDelivery.setTankFillLocation(cursor.getString(cursor.getColumnIndexOrThrow(TANK_LOCATION)));
                orderDelivery.setTankType(cursor.getString(cursor.getColumnIndexOrThrow(TANK_TYPE)));
                // These two columns appear in the schema and in the insert, and this method copies
                // them into the model.
                orderDelivery.setInsideOutsideLocation(cursor.getString(cursor.getColumnIndexOrThrow(INSIDE_OUTSIDE_TANK_LOCATION)));
                orderDelivery.setNewCustomer(cursor.getString(cursor.getColumnIndexOrThrow(NEW_CUSTOMER)));
                // Gson is asked for a JSONObject built from the stored taxes text. Text that does
                // not fit that type throws, which ends this loop through the catch below.
                Type allTaxesTaxesType = new TypeToken<JSONObject>() {}.getType();
                orderDelivery.setAllTaxes(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(ALL_TAXES)), allTaxesTaxesType));
                Type otherFeeTaxesType = new TypeToken<JSONObject>() {}.getType();
                orderDelivery.setOtherFee(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(OTHER_FEE)), otherFeeTaxesType));
                orderDelivery.setPriceDifferential(cursor.getString(cursor.getColumnIndexOrThrow(PRICE_DIFFERENTIAL)));
                orderDelivery.setIsTaxBeforeDiscount(cursor.getString(cursor.getColumnIndexOrThrow(TAX_BEFORE_DISCOUNT)));
                orderDelivery.setGallonFee(cursor.getString(cursor.getColumnIndexOrThrow(GALLON_FEE)));
                Type scheduledDeliveriesType = new TypeToken<ArrayList<ScheduledDeliveries>>() {
                }.getType();
                // A NULL column or the stored text null both leave scheduled deliveries as null.
                orderDelivery.setScheduledDeliveries(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(SCHEDULED_DELIVERIES)), scheduledDeliveriesType));
                orderDelivery.setOrderInvoice(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_INVOICE)));
                orderDelivery.setDeliveryDateLabel(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_DATE_LABEL)));
                orderDelivery.setOrderInvoiceEnabled(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_DELIVERY_ENABLED)));
                orderDelivery.setCheckNote(cursor.getString(cursor.getColumnIndexOrThrow(CHECK_NOTE)));
                orderDelivery.setTankLocation(cursor.getString(cursor.getColumnIndexOrThrow(TANK_LOCATION_NEW)));
                orderDelivery.setBusinessHoursFeeName(cursor.getString(cursor.getColumnIndexOrThrow(BUSINESS_HOURS_FEE_NAME)));
                orderDelivery.setBusinessHoursFeeValue(cursor.getString(cursor.getColumnIndexOrThrow(BUSINESS_HOURS_FEE_VALUE)));
                orderDelivery.setCrossNote(cursor.getString(cursor.getColumnIndexOrThrow(CROSS_ROAD)));
                orderDelivery.setSideNote(cursor.getString(cursor.getColumnIndexOrThrow(SIDE_ROAD)));
                orderDelivery.setColorNote(cursor.getString(cursor.getColumnIndexOrThrow(COLOR_STRUCTURE)));
                orderDelivery.setFillLocationNote(cursor.getString(cursor.getColumnIndexOrThrow(FILL_LOCATION_ROAD)));
                orderDelivery.setDivisionId(cursor.getString(cursor.getColumnIndexOrThrow(DIVISION_ID)));
                orderDelivery.setOutOfFuel(cursor.getString(cursor.getColumnIndexOrThrow(OUT_OF_FUEL)));
                orderDelivery.setFuelAdditive(cursor.getString(cursor.getColumnIndexOrThrow(FUEl_ADDITIVE)));
                orderDelivery.setLeftAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(LEFT_ASSISTANCE_BALANCE)));
                orderDelivery.setSpendAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(SPEND_ASSISTANCE_BALANCE)));
                orderDelivery.setRemainingAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(REMAINING_ASSISTANCE_BALANCE)));
                orderDelivery.setRemainingPaymentType(cursor.getString(cursor.getColumnIndexOrThrow(REMAINING_PAYMENT_TYPE)));
                orderDelivery.setFinalOrderTotal(cursor.getString(cursor.getColumnIndexOrThrow(FINAL_ORDER_AMOUNT)));
                orderDelivery.setAddAssistanceValue(cursor.getString(cursor.getColumnIndexOrThrow(ADD_ASSISTANCE_VALUE)));
                orderDelivery.setCreditCardFee(cursor.getString(cursor.getColumnIndexOrThrow(CREDIT_CARD_FEE)));
                // The order is added only after all of its fields are set. An exception partway
                // through a row drops that row entirely.
                orderDeliveryList.add(orderDelivery);
            }
            // Reached only when the loop finishes without an exception.
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the try/catch, so it also runs when the query or a row mapping fails.
        dbHelper.close();
        return orderDeliveryList;
    }

    /**
     * Returns how many rows still have is_sync equal to 0. The result is 0 for an empty table or
     * on any failure. The inner catch handles query failures so the helper still closes; the outer
     * catch handles a failure to open or close.
     */
    public int getAsyncCount() {
        int count = 0;
        try {
            SQLiteDatabase db = dbHelper.openToRead();
            try {
                // SELECT * fetches full rows only so getCount can report how many match. Only the
                // row count is used.
                Cursor cursor = db.rawQuery("SELECT * FROM order_delivery where " + IS_SYNC + " = 0;", null);
                count = cursor.getCount();
                cursor.close();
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
     * Returns the row with the greatest updated_at under text ordering, or null when the table is
     * empty or reading fails. Unlike getMaxDateOrderItem, callers get null here, not a blank
     * object, so they must null-check.
     */
    public OrderDelivery getRecentOrderDelivery(){
        OrderDelivery orderDelivery = null;
        try {
            SQLiteDatabase db = dbHelper.openToRead();
            // The query has no LIMIT, so every row is sorted, but only the first one is read. NULL
            // updated_at values sort last under DESC.
            Cursor cursor = db.rawQuery("SELECT * from order_delivery order by " + UPDATED_AT + " desc;", null);
            // Moving to the first row before reading is required. A getCount of zero means there
            // is no row to map, and orderDelivery stays null.
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                orderDelivery = new OrderDelivery();
                orderDelivery.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
                orderDelivery.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(SERVER_ID)));
                orderDelivery.setCustomerId(cursor.getInt(cursor.getColumnIndexOrThrow(CUSTOMER_ID)));
                orderDelivery.setUserName(cursor.getString(cursor.getColumnIndexOrThrow(USER_NAME)));
                orderDelivery.setUserEmail(cursor.getString(cursor.getColumnIndexOrThrow(USER_EMAIL_ADDRESS)));
                orderDelivery.setUserCompanyName(cursor.getString(cursor.getColumnIndexOrThrow(USER_COMPANY_NAME)));
                orderDelivery.setPhone(cursor.getString(cursor.getColumnIndexOrThrow(USER_PHONE)));
                orderDelivery.setUserAccountNumber(cursor.getString(cursor.getColumnIndexOrThrow(USER_ACCOUNT_NUMBER)));
                orderDelivery.setDeliveryStreetAddress(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STREET_ADDRESS)));
                orderDelivery.setDeliveryCity(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_CITY)));
                orderDelivery.setDeliveryState(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STATE)));
                orderDelivery.setDeliveryZip(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_ZIP)));
                orderDelivery.setBillingStreetAddress(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_STREET_ADDRESS)));
                orderDelivery.setBillingCity(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_CITY)));
                orderDelivery.setBillingState(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_STATE)));
                orderDelivery.setBillingZip(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_ZIP)));
                orderDelivery.setOrderNote(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_NOTE)));
                orderDelivery.setCrossNote(cursor.getString(cursor.getColumnIndexOrThrow(CROSS_ROAD)));
                orderDelivery.setSideNote(cursor.getString(cursor.getColumnIndexOrThrow(SIDE_ROAD)));
                orderDelivery.setColorNote(cursor.getString(cursor.getColumnIndexOrThrow(COLOR_STRUCTURE)));
                orderDelivery.setFillLocationNote(cursor.getString(cursor.getColumnIndexOrThrow(FILL_LOCATION_ROAD)));
                orderDelivery.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
                orderDelivery.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
                orderDelivery.setIsSync(cursor.getInt(cursor.getColumnIndexOrThrow(IS_SYNC)));
                orderDelivery.setPaymentType(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_TYPE)));
                orderDelivery.setStatus(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STATUS)));
                orderDelivery.setOrderId(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_ID)));
                orderDelivery.setRetRef(cursor.getString(cursor.getColumnIndexOrThrow(RETREF)));
                orderDelivery.setPaymentStatus(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_STATUS)));
                // coupon_id is read with getInt, so a NULL coupon comes back as 0.
                orderDelivery.setCouponId(cursor.getInt(cursor.getColumnIndexOrThrow(COUPON_ID)));
                Type addressType = new TypeToken<ArrayList<Address>>() {}.getType();
                orderDelivery.setAddressArrayList(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(ADDRESS)), addressType));
                orderDelivery.setMessage(cursor.getString(cursor.getColumnIndexOrThrow(MESSAGE)));
                orderDelivery.setDiscount(cursor.getString(cursor.getColumnIndexOrThrow(DISCOUNT)));
                orderDelivery.setSpecialDiscount(cursor.getString(cursor.getColumnIndexOrThrow(SPECIAL_DISCOUNT)));
                orderDelivery.setCouponCode(cursor.getString(cursor.getColumnIndexOrThrow(COUPON_CODE)));
                orderDelivery.setAmount(cursor.getString(cursor.getColumnIndexOrThrow(AMOUNT)));
                orderDelivery.setPercentageValue(cursor.getString(cursor.getColumnIndexOrThrow(PERCENTAGE_AMOUNT)));
                orderDelivery.setReferenceType(cursor.getString(cursor.getColumnIndexOrThrow(REFERENCE_TYPE)));
                orderDelivery.setInvoice_title(cursor.getString(cursor.getColumnIndexOrThrow(INVOICE_TITLE)));
                orderDelivery.setDeliveryDay(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_DAY)));
                orderDelivery.setCommercialOrder(cursor.getString(cursor.getColumnIndexOrThrow(COMMERCIAL_ORDER)));
                orderDelivery.setFillTank(cursor.getString(cursor.getColumnIndexOrThrow(FILL_TANK)));
                orderDelivery.setTankPipeInfo(cursor.getString(cursor.getColumnIndexOrThrow(TANK_PIPE_INFO)));
                orderDelivery.setTankFillLocation(cursor.getString(cursor.getColumnIndexOrThrow(TANK_LOCATION)));
                orderDelivery.setTankType(cursor.getString(cursor.getColumnIndexOrThrow(TANK_TYPE)));
                // This reader parses scheduled deliveries before taxes and fees, while
                // getAllOrders does the reverse. The order does not affect the result, since each
                // setter takes its own column.
                Type scheduledDeliveriesType = new TypeToken<ArrayList<ScheduledDeliveries>>() {
                }.getType();
                orderDelivery.setScheduledDeliveries(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(SCHEDULED_DELIVERIES)), scheduledDeliveriesType));
                Type allTaxesTaxesType = new TypeToken<JSONObject>() {}.getType();
                orderDelivery.setAllTaxes(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(ALL_TAXES)), allTaxesTaxesType));
                Type otherFeeTaxesType = new TypeToken<JSONObject>() {}.getType();
                orderDelivery.setOtherFee(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(OTHER_FEE)), otherFeeTaxesType));
                orderDelivery.setPriceDifferential(cursor.getString(cursor.getColumnIndexOrThrow(PRICE_DIFFERENTIAL)));
                orderDelivery.setIsTaxBeforeDiscount(cursor.getString(cursor.getColumnIndexOrThrow(TAX_BEFORE_DISCOUNT)));
                orderDelivery.setGallonFee(cursor.getString(cursor.getColumnIndexOrThrow(GALLON_FEE)));
                orderDelivery.setOrderInvoice(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_INVOICE)));
                orderDelivery.setDeliveryDateLabel(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_DATE_LABEL)));
                orderDelivery.setOrderInvoiceEnabled(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_DELIVERY_ENABLED)));
                orderDelivery.setCheckNote(cursor.getString(cursor.getColumnIndexOrThrow(CHECK_NOTE)));
                orderDelivery.setTankLocation(cursor.getString(cursor.getColumnIndexOrThrow(TANK_LOCATION_NEW)));
                orderDelivery.setBusinessHoursFeeName(cursor.getString(cursor.getColumnIndexOrThrow(BUSINESS_HOURS_FEE_NAME)));
                orderDelivery.setBusinessHoursFeeValue(cursor.getString(cursor.getColumnIndexOrThrow(BUSINESS_HOURS_FEE_VALUE)));
                orderDelivery.setDivisionId(cursor.getString(cursor.getColumnIndexOrThrow(DIVISION_ID)));
                orderDelivery.setOutOfFuel(cursor.getString(cursor.getColumnIndexOrThrow(OUT_OF_FUEL)));
                orderDelivery.setFuelAdditive(cursor.getString(cursor.getColumnIndexOrThrow(FUEl_ADDITIVE)));
                orderDelivery.setLeftAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(LEFT_ASSISTANCE_BALANCE)));
                orderDelivery.setSpendAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(SPEND_ASSISTANCE_BALANCE)));
                orderDelivery.setRemainingAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(REMAINING_ASSISTANCE_BALANCE)));
                orderDelivery.setRemainingPaymentType(cursor.getString(cursor.getColumnIndexOrThrow(REMAINING_PAYMENT_TYPE)));
                orderDelivery.setFinalOrderTotal(cursor.getString(cursor.getColumnIndexOrThrow(FINAL_ORDER_AMOUNT)));
                orderDelivery.setAddAssistanceValue(cursor.getString(cursor.getColumnIndexOrThrow(ADD_ASSISTANCE_VALUE)));
                orderDelivery.setCreditCardFee(cursor.getString(cursor.getColumnIndexOrThrow(CREDIT_CARD_FEE)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Holds null unless the first row was mapped completely. An exception midway also gives
        // null, not a partial object.
        return orderDelivery;
    }

    /**
     * Returns the row whose _id equals the value DbHelper.getMaxId gives for the _id column of
     * order_delivery, or null if no row matches or reading fails. Its mapping matches
     * getRecentOrderDelivery field for field; only the row selection differs.
     */
    public OrderDelivery getRecentCylinderOrderDelivery(){
        OrderDelivery orderDelivery = null;
        try {
            SQLiteDatabase db = dbHelper.openToRead();
            // The helper is given the open database, the key column and the table name, and the
            // returned int is used directly as the _id to select.
            int id = DbHelper.getMaxId(db, ID, "order_delivery");
            // The id is an int joined into the SQL text. Because _id is the primary key, at most
            // one row can match.
            Cursor cursor = db.rawQuery("SELECT * from order_delivery where " + ID + " = " + id + ";", null);
            cursor.moveToFirst();
            // A count of zero, for example when no row has that id, leaves the result null.
            if (cursor.getCount() > 0) {
                orderDelivery = new OrderDelivery();
                orderDelivery.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
                orderDelivery.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(SERVER_ID)));
                orderDelivery.setCustomerId(cursor.getInt(cursor.getColumnIndexOrThrow(CUSTOMER_ID)));
                orderDelivery.setUserName(cursor.getString(cursor.getColumnIndexOrThrow(USER_NAME)));
                orderDelivery.setUserEmail(cursor.getString(cursor.getColumnIndexOrThrow(USER_EMAIL_ADDRESS)));
                orderDelivery.setUserCompanyName(cursor.getString(cursor.getColumnIndexOrThrow(USER_COMPANY_NAME)));
                orderDelivery.setPhone(cursor.getString(cursor.getColumnIndexOrThrow(USER_PHONE)));
                orderDelivery.setUserAccountNumber(cursor.getString(cursor.getColumnIndexOrThrow(USER_ACCOUNT_NUMBER)));
                orderDelivery.setDeliveryStreetAddress(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STREET_ADDRESS)));
                orderDelivery.setDeliveryCity(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_CITY)));
                orderDelivery.setDeliveryState(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STATE)));
                orderDelivery.setDeliveryZip(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_ZIP)));
                orderDelivery.setBillingStreetAddress(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_STREET_ADDRESS)));
                orderDelivery.setBillingCity(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_CITY)));
                orderDelivery.setBillingState(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_STATE)));
                orderDelivery.setBillingZip(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_ZIP)));
                orderDelivery.setOrderNote(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_NOTE)));
                orderDelivery.setCrossNote(cursor.getString(cursor.getColumnIndexOrThrow(CROSS_ROAD)));
                orderDelivery.setSideNote(cursor.getString(cursor.getColumnIndexOrThrow(SIDE_ROAD)));
                orderDelivery.setColorNote(cursor.getString(cursor.getColumnIndexOrThrow(COLOR_STRUCTURE)));
                orderDelivery.setFillLocationNote(cursor.getString(cursor.getColumnIndexOrThrow(FILL_LOCATION_ROAD)));
                orderDelivery.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
                orderDelivery.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
                orderDelivery.setIsSync(cursor.getInt(cursor.getColumnIndexOrThrow(IS_SYNC)));
                orderDelivery.setPaymentType(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_TYPE)));
                orderDelivery.setStatus(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STATUS)));
                orderDelivery.setOrderId(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_ID)));
                orderDelivery.setRetRef(cursor.getString(cursor.getColumnIndexOrThrow(RETREF)));
                orderDelivery.setPaymentStatus(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_STATUS)));
                orderDelivery.setCouponId(cursor.getInt(cursor.getColumnIndexOrThrow(COUPON_ID)));
                Type addressType = new TypeToken<ArrayList<Address>>() {}.getType();
                orderDelivery.setAddressArrayList(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(ADDRESS)), addressType));
                orderDelivery.setMessage(cursor.getString(cursor.getColumnIndexOrThrow(MESSAGE)));
                orderDelivery.setDiscount(cursor.getString(cursor.getColumnIndexOrThrow(DISCOUNT)));
                orderDelivery.setSpecialDiscount(cursor.getString(cursor.getColumnIndexOrThrow(SPECIAL_DISCOUNT)));
                orderDelivery.setCouponCode(cursor.getString(cursor.getColumnIndexOrThrow(COUPON_CODE)));
                orderDelivery.setAmount(cursor.getString(cursor.getColumnIndexOrThrow(AMOUNT)));
                orderDelivery.setPercentageValue(cursor.getString(cursor.getColumnIndexOrThrow(PERCENTAGE_AMOUNT)));
                orderDelivery.setReferenceType(cursor.getString(cursor.getColumnIndexOrThrow(REFERENCE_TYPE)));
                orderDelivery.setInvoice_title(cursor.getString(cursor.getColumnIndexOrThrow(INVOICE_TITLE)));
                orderDelivery.setDeliveryDay(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_DAY)));
                orderDelivery.setCommercialOrder(cursor.getString(cursor.getColumnIndexOrThrow(COMMERCIAL_ORDER)));
                orderDelivery.setFillTank(cursor.getString(cursor.getColumnIndexOrThrow(FILL_TANK)));
                orderDelivery.setTankPipeInfo(cursor.getString(cursor.getColumnIndexOrThrow(TANK_PIPE_INFO)));
                orderDelivery.setTankFillLocation(cursor.getString(cursor.getColumnIndexOrThrow(TANK_LOCATION)));
                orderDelivery.setTankType(cursor.getString(cursor.getColumnIndexOrThrow(TANK_TYPE)));
                Type scheduledDeliveriesType = new TypeToken<ArrayList<ScheduledDeliveries>>() {
                }.getType();
                // The scheduled deliveries JSON is parsed the same way as in the other readers, so
                // a NULL column gives a null list.
                orderDelivery.setScheduledDeliveries(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(SCHEDULED_DELIVERIES)), scheduledDeliveriesType));
                Type allTaxesTaxesType = new TypeToken<JSONObject>() {}.getType();
                orderDelivery.setAllTaxes(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(ALL_TAXES)), allTaxesTaxesType));
                Type otherFeeTaxesType = new TypeToken<JSONObject>() {}.getType();
                orderDelivery.setOtherFee(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(OTHER_FEE)), otherFeeTaxesType));
                orderDelivery.setPriceDifferential(cursor.getString(cursor.getColumnIndexOrThrow(PRICE_DIFFERENTIAL)));
                orderDelivery.setIsTaxBeforeDiscount(cursor.getString(cursor.getColumnIndexOrThrow(TAX_BEFORE_DISCOUNT)));
                orderDelivery.setGallonFee(cursor.getString(cursor.getColumnIndexOrThrow(GALLON_FEE)));
                orderDelivery.setOrderInvoice(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_INVOICE)));
                orderDelivery.setDeliveryDateLabel(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_DATE_LABEL)));
                orderDelivery.setOrderInvoiceEnabled(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_DELIVERY_ENABLED)));
                orderDelivery.setCheckNote(cursor.getString(cursor.getColumnIndexOrThrow(CHECK_NOTE)));
                orderDelivery.setTankLocation(cursor.getString(cursor.getColumnIndexOrThrow(TANK_LOCATION_NEW)));
                orderDelivery.setBusinessHoursFeeName(cursor.getString(cursor.getColumnIndexOrThrow(BUSINESS_HOURS_FEE_NAME)));
                orderDelivery.setBusinessHoursFeeValue(cursor.getString(cursor.getColumnIndexOrThrow(BUSINESS_HOURS_FEE_VALUE)));
                orderDelivery.setDivisionId(cursor.getString(cursor.getColumnIndexOrThrow(DIVISION_ID)));
                orderDelivery.setOutOfFuel(cursor.getString(cursor.getColumnIndexOrThrow(OUT_OF_FUEL)));
                orderDelivery.setFuelAdditive(cursor.getString(cursor.getColumnIndexOrThrow(FUEl_ADDITIVE)));
                orderDelivery.setLeftAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(LEFT_ASSISTANCE_BALANCE)));
                orderDelivery.setSpendAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(SPEND_ASSISTANCE_BALANCE)));
                orderDelivery.setRemainingAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(REMAINING_ASSISTANCE_BALANCE)));
                orderDelivery.setRemainingPaymentType(cursor.getString(cursor.getColumnIndexOrThrow(REMAINING_PAYMENT_TYPE)));
                orderDelivery.setFinalOrderTotal(cursor.getString(cursor.getColumnIndexOrThrow(FINAL_ORDER_AMOUNT)));
                orderDelivery.setAddAssistanceValue(cursor.getString(cursor.getColumnIndexOrThrow(ADD_ASSISTANCE_VALUE)));
                orderDelivery.setCreditCardFee(cursor.getString(cursor.getColumnIndexOrThrow(CREDIT_CARD_FEE)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null for an empty result or any caught exception.
        return orderDelivery;
    }

    /**
     * Picks the single row with the greatest updated_at. When the table is empty or the query
     * fails, it returns a blank OrderDelivery instead of null. Callers therefore have to check a
     * field such as the id to detect "no order", rather than testing for null.
     */
    public OrderDelivery getMaxDateOrderItem() {
        // This blank object is what gets returned when there is no row or an exception happens
        // before the replacement below.
        OrderDelivery orderDelivery = new OrderDelivery();
        try {
            SQLiteDatabase db = dbHelper.openToRead();
            // LIMIT 1 lets SQLite return just the top row of the updated_at ordering, instead of a
            // cursor over the whole table.
            Cursor cursor = db.rawQuery("SELECT * from order_delivery ORDER BY " + UPDATED_AT + " desc LIMIT 1;", null);
            // moveToFirst returns false on an empty result, which skips the mapping and keeps the
            // blank object.
            if (cursor.moveToFirst()) {
                // A fresh instance replaces the blank one, so a successful read never inherits
                // values from the initial object.
                orderDelivery = new OrderDelivery();
                orderDelivery.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
                orderDelivery.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(SERVER_ID)));
                orderDelivery.setCustomerId(cursor.getInt(cursor.getColumnIndexOrThrow(CUSTOMER_ID)));
                orderDelivery.setUserName(cursor.getString(cursor.getColumnIndexOrThrow(USER_NAME)));
                orderDelivery.setUserEmail(cursor.getString(cursor.getColumnIndexOrThrow(USER_EMAIL_ADDRESS)));
                orderDelivery.setUserCompanyName(cursor.getString(cursor.getColumnIndexOrThrow(USER_COMPANY_NAME)));
                orderDelivery.setPhone(cursor.getString(cursor.getColumnIndexOrThrow(USER_PHONE)));
                orderDelivery.setUserAccountNumber(cursor.getString(cursor.getColumnIndexOrThrow(USER_ACCOUNT_NUMBER)));
                orderDelivery.setDeliveryStreetAddress(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STREET_ADDRESS)));
                orderDelivery.setDeliveryCity(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_CITY)));
                orderDelivery.setDeliveryState(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STATE)));
                orderDelivery.setDeliveryZip(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_ZIP)));
                orderDelivery.setBillingStreetAddress(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_STREET_ADDRESS)));
                orderDelivery.setBillingCity(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_CITY)));
                orderDelivery.setBillingState(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_STATE)));
                orderDelivery.setBillingZip(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_ZIP)));
                orderDelivery.setOrderNote(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_NOTE)));
                orderDelivery.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
                orderDelivery.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
                orderDelivery.setIsSync(cursor.getInt(cursor.getColumnIndexOrThrow(IS_SYNC)));
                orderDelivery.setPaymentType(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_TYPE)));
                orderDelivery.setStatus(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STATUS)));
                orderDelivery.setOrderId(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_ID)));
                orderDelivery.setRetRef(cursor.getString(cursor.getColumnIndexOrThrow(RETREF)));
                orderDelivery.setPaymentStatus(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_STATUS)));
                orderDelivery.setMessage(cursor.getString(cursor.getColumnIndexOrThrow(MESSAGE)));
                orderDelivery.setCouponId(cursor.getInt(cursor.getColumnIndexOrThrow(COUPON_ID)));
                orderDelivery.setDiscount(cursor.getString(cursor.getColumnIndexOrThrow(DISCOUNT)));
                orderDelivery.setSpecialDiscount(cursor.getString(cursor.getColumnIndexOrThrow(SPECIAL_DISCOUNT)));
                orderDelivery.setCouponCode(cursor.getString(cursor.getColumnIndexOrThrow(COUPON_CODE)));
                orderDelivery.setAmount(cursor.getString(cursor.getColumnIndexOrThrow(AMOUNT)));
                orderDelivery.setPercentageValue(cursor.getString(cursor.getColumnIndexOrThrow(PERCENTAGE_AMOUNT)));
                orderDelivery.setReferenceType(cursor.getString(cursor.getColumnIndexOrThrow(REFERENCE_TYPE)));
                orderDelivery.setInvoice_title(cursor.getString(cursor.getColumnIndexOrThrow(INVOICE_TITLE)));
                orderDelivery.setDeliveryDay(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_DAY)));
                orderDelivery.setCommercialOrder(cursor.getString(cursor.getColumnIndexOrThrow(COMMERCIAL_ORDER)));
                orderDelivery.setFillTank(cursor.getString(cursor.getColumnIndexOrThrow(FILL_TANK)));
                orderDelivery.setTankPipeInfo(cursor.getString(cursor.getColumnIndexOrThrow(TANK_PIPE_INFO)));
                orderDelivery.setTankFillLocation(cursor.getString(cursor.getColumnIndexOrThrow(TANK_LOCATION)));
                orderDelivery.setTankType(cursor.getString(cursor.getColumnIndexOrThrow(TANK_TYPE)));
                Type scheduledDeliveriesType = new TypeToken<ArrayList<ScheduledDeliveries>>() {
                }.getType();
                // Scheduled deliveries are parsed from JSON here as in the other readers; a NULL
                // column yields null.
                orderDelivery.setScheduledDeliveries(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(SCHEDULED_DELIVERIES)), scheduledDeliveriesType));
                Type allTaxesTaxesType = new TypeToken<JSONObject>() {}.getType();
                orderDelivery.setAllTaxes(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(ALL_TAXES)), allTaxesTaxesType));
                Type otherFeeTaxesType = new TypeToken<JSONObject>() {}.getType();
                orderDelivery.setOtherFee(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(OTHER_FEE)), otherFeeTaxesType));
                orderDelivery.setPriceDifferential(cursor.getString(cursor.getColumnIndexOrThrow(PRICE_DIFFERENTIAL)));
                orderDelivery.setIsTaxBeforeDiscount(cursor.getString(cursor.getColumnIndexOrThrow(TAX_BEFORE_DISCOUNT)));
                orderDelivery.setGallonFee(cursor.getString(cursor.getColumnIndexOrThrow(GALLON_FEE)));
                orderDelivery.setOrderInvoice(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_INVOICE)));
                orderDelivery.setDeliveryDateLabel(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_DATE_LABEL)));
                orderDelivery.setOrderInvoiceEnabled(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_DELIVERY_ENABLED)));
                orderDelivery.setCheckNote(cursor.getString(cursor.getColumnIndexOrThrow(CHECK_NOTE)));
                orderDelivery.setTankLocation(cursor.getString(cursor.getColumnIndexOrThrow(TANK_LOCATION_NEW)));
                orderDelivery.setBusinessHoursFeeName(cursor.getString(cursor.getColumnIndexOrThrow(BUSINESS_HOURS_FEE_NAME)));
                orderDelivery.setBusinessHoursFeeValue(cursor.getString(cursor.getColumnIndexOrThrow(BUSINESS_HOURS_FEE_VALUE)));
                orderDelivery.setCrossNote(cursor.getString(cursor.getColumnIndexOrThrow(CROSS_ROAD)));
                orderDelivery.setSideNote(cursor.getString(cursor.getColumnIndexOrThrow(SIDE_ROAD)));
                orderDelivery.setColorNote(cursor.getString(cursor.getColumnIndexOrThrow(COLOR_STRUCTURE)));
                orderDelivery.setFillLocationNote(cursor.getString(cursor.getColumnIndexOrThrow(FILL_LOCATION_ROAD)));
                orderDelivery.setDivisionId(cursor.getString(cursor.getColumnIndexOrThrow(DIVISION_ID)));
                orderDelivery.setOutOfFuel(cursor.getString(cursor.getColumnIndexOrThrow(OUT_OF_FUEL)));
                orderDelivery.setFuelAdditive(cursor.getString(cursor.getColumnIndexOrThrow(FUEl_ADDITIVE)));
                orderDelivery.setLeftAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(LEFT_ASSISTANCE_BALANCE)));
                orderDelivery.setSpendAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(SPEND_ASSISTANCE_BALANCE)));
                orderDelivery.setRemainingAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(REMAINING_ASSISTANCE_BALANCE)));
                orderDelivery.setRemainingPaymentType(cursor.getString(cursor.getColumnIndexOrThrow(REMAINING_PAYMENT_TYPE)));
                orderDelivery.setFinalOrderTotal(cursor.getString(cursor.getColumnIndexOrThrow(FINAL_ORDER_AMOUNT)));
                orderDelivery.setAddAssistanceValue(cursor.getString(cursor.getColumnIndexOrThrow(ADD_ASSISTANCE_VALUE)));
                orderDelivery.setCreditCardFee(cursor.getString(cursor.getColumnIndexOrThrow(CREDIT_CARD_FEE)));
            }
            // Closes the cursor after mapping. The null check skips close when rawQuery returned
            // no cursor object.
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so the helper is closed even when the query or mapping threw.
        dbHelper.close();
        return orderDelivery;
    }

    /**
     * Changes only server_id, is_sync, created_at and updated_at on the row whose local _id equals
     * id; every other column is left alone. Example: id 7 and a model with server id 42 and sync
     * flag 1 turn row 7 into server_id 42, is_sync 1. A server id already held by another row
     * breaks the UNIQUE rule, so the update throws and is caught, and the row stays as it was.
     */
    public void updateServerId(int id, OrderDelivery orderDelivery) {
        try {
            ContentValues contentValues = new ContentValues();
            // The new server id must not be null, since the column is NOT NULL as well as UNIQUE.
            contentValues.put(SERVER_ID, orderDelivery.getServerId());
            contentValues.put(IS_SYNC, orderDelivery.getIsSync());
            contentValues.put(CREATED_AT, orderDelivery.getCreatedAt());
            contentValues.put(UPDATED_AT, orderDelivery.getUpdatedAt());

            SQLiteDatabase db = dbHelper.openToWrite();
            // The where clause is built from the int id. When no row has that id, nothing changes
            // and no error is raised.
            db.update("order_delivery", contentValues, ID + " = " + id, null);
            // Sits inside the try, so close is reached only when opening and updating both
            // succeed.
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every order row. Because _id is AUTOINCREMENT, later inserts continue above the
     * highest id ever used: after deleting rows up to _id 10, the next insert gets 11.
     */
    public void deleteOrders() {
        try {
            SQLiteDatabase db = dbHelper.openToWrite();
            // A null where clause tells SQLiteDatabase.delete to delete all rows of the table.
            db.delete("order_delivery", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so the helper closes whether or not the delete succeeded.
        dbHelper.close();
    }

    /**
     * Looks up one order by its server id, and returns null if none matches or reading fails.
     * Since server_id is UNIQUE, at most one row can exist, so only the first row is read.
     */
    public OrderDelivery getOrdersByServerId(int serverId) {
        // The database is opened outside the try, so a failure to open is not caught here and
        // reaches the caller.
        SQLiteDatabase db = dbHelper.openToRead();
        OrderDelivery orderDelivery = null;
        try {
            // The server id is joined into the SQL text as a number, and the comparison runs
            // against the INTEGER server_id column.
            Cursor cursor = db.rawQuery("SELECT * FROM order_delivery where " + SERVER_ID + " = " + serverId + ";", null);
            cursor.moveToFirst();
            // A count of zero, for example when the order was never stored or deleteOrders has run
            // since, leaves the result null.
            if (cursor.getCount() > 0) {
                orderDelivery = new OrderDelivery();
                orderDelivery.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
                orderDelivery.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(SERVER_ID)));
                orderDelivery.setCustomerId(cursor.getInt(cursor.getColumnIndexOrThrow(CUSTOMER_ID)));
                orderDelivery.setUserName(cursor.getString(cursor.getColumnIndexOrThrow(USER_NAME)));
                orderDelivery.setUserEmail(cursor.getString(cursor.getColumnIndexOrThrow(USER_EMAIL_ADDRESS)));
                orderDelivery.setUserCompanyName(cursor.getString(cursor.getColumnIndexOrThrow(USER_COMPANY_NAME)));
                orderDelivery.setPhone(cursor.getString(cursor.getColumnIndexOrThrow(USER_PHONE)));
                orderDelivery.setUserAccountNumber(cursor.getString(cursor.getColumnIndexOrThrow(USER_ACCOUNT_NUMBER)));
                orderDelivery.setDeliveryStreetAddress(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STREET_ADDRESS)));
                orderDelivery.setDeliveryCity(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_CITY)));
                orderDelivery.setDeliveryState(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STATE)));
                orderDelivery.setDeliveryZip(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_ZIP)));
                orderDelivery.setBillingStreetAddress(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_STREET_ADDRESS)));
                orderDelivery.setBillingCity(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_CITY)));
                orderDelivery.setBillingState(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_STATE)));
                orderDelivery.setBillingZip(cursor.getString(cursor.getColumnIndexOrThrow(BILLING_ZIP)));
                orderDelivery.setOrderNote(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_NOTE)));
                orderDelivery.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
                orderDelivery.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
                orderDelivery.setIsSync(cursor.getInt(cursor.getColumnIndexOrThrow(IS_SYNC)));
                orderDelivery.setPaymentType(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_TYPE)));
                orderDelivery.setStatus(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_STATUS)));
                orderDelivery.setOrderId(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_ID)));
                orderDelivery.setRetRef(cursor.getString(cursor.getColumnIndexOrThrow(RETREF)));
                orderDelivery.setPaymentStatus(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_STATUS)));
                orderDelivery.setCouponId(cursor.getInt(cursor.getColumnIndexOrThrow(COUPON_ID)));
                Type addressType = new TypeToken<ArrayList<Address>>() {}.getType();
                orderDelivery.setAddressArrayList(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(ADDRESS)), addressType));
                orderDelivery.setMessage(cursor.getString(cursor.getColumnIndexOrThrow(MESSAGE)));
                orderDelivery.setDiscount(cursor.getString(cursor.getColumnIndexOrThrow(DISCOUNT)));
                orderDelivery.setSpecialDiscount(cursor.getString(cursor.getColumnIndexOrThrow(SPECIAL_DISCOUNT)));
                orderDelivery.setCouponCode(cursor.getString(cursor.getColumnIndexOrThrow(COUPON_CODE)));
                orderDelivery.setAmount(cursor.getString(cursor.getColumnIndexOrThrow(AMOUNT)));
                orderDelivery.setPercentageValue(cursor.getString(cursor.getColumnIndexOrThrow(PERCENTAGE_AMOUNT)));
                orderDelivery.setReferenceType(cursor.getString(cursor.getColumnIndexOrThrow(REFERENCE_TYPE)));
                orderDelivery.setInvoice_title(cursor.getString(cursor.getColumnIndexOrThrow(INVOICE_TITLE)));
                orderDelivery.setDeliveryDay(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_DAY)));
                orderDelivery.setCommercialOrder(cursor.getString(cursor.getColumnIndexOrThrow(COMMERCIAL_ORDER)));
                orderDelivery.setFillTank(cursor.getString(cursor.getColumnIndexOrThrow(FILL_TANK)));
                orderDelivery.setTankPipeInfo(cursor.getString(cursor.getColumnIndexOrThrow(TANK_PIPE_INFO)));
                orderDelivery.setTankFillLocation(cursor.getString(cursor.getColumnIndexOrThrow(TANK_LOCATION)));
                orderDelivery.setTankType(cursor.getString(cursor.getColumnIndexOrThrow(TANK_TYPE)));
                Type scheduledDeliveriesType = new TypeToken<ArrayList<ScheduledDeliveries>>() {}.getType();
                // Same JSON parsing as the other readers. A NULL scheduled deliveries column
                // leaves the list null.
                orderDelivery.setScheduledDeliveries(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(SCHEDULED_DELIVERIES)), scheduledDeliveriesType));
                Type allTaxesTaxesType = new TypeToken<JSONObject>() {}.getType();
                orderDelivery.setAllTaxes(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(ALL_TAXES)), allTaxesTaxesType));
                Type otherFeeTaxesType = new TypeToken<JSONObject>() {}.getType();
                orderDelivery.setOtherFee(new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(OTHER_FEE)), otherFeeTaxesType));
                orderDelivery.setPriceDifferential(cursor.getString(cursor.getColumnIndexOrThrow(PRICE_DIFFERENTIAL)));
                orderDelivery.setIsTaxBeforeDiscount(cursor.getString(cursor.getColumnIndexOrThrow(TAX_BEFORE_DISCOUNT)));
                orderDelivery.setGallonFee(cursor.getString(cursor.getColumnIndexOrThrow(GALLON_FEE)));
                orderDelivery.setOrderInvoice(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_INVOICE)));
                orderDelivery.setDeliveryDateLabel(cursor.getString(cursor.getColumnIndexOrThrow(DELIVERY_DATE_LABEL)));
                orderDelivery.setOrderInvoiceEnabled(cursor.getString(cursor.getColumnIndexOrThrow(ORDER_DELIVERY_ENABLED)));
                orderDelivery.setCheckNote(cursor.getString(cursor.getColumnIndexOrThrow(CHECK_NOTE)));
                orderDelivery.setTankLocation(cursor.getString(cursor.getColumnIndexOrThrow(TANK_LOCATION_NEW)));
                orderDelivery.setBusinessHoursFeeName(cursor.getString(cursor.getColumnIndexOrThrow(BUSINESS_HOURS_FEE_NAME)));
                orderDelivery.setBusinessHoursFeeValue(cursor.getString(cursor.getColumnIndexOrThrow(BUSINESS_HOURS_FEE_VALUE)));
                orderDelivery.setCrossNote(cursor.getString(cursor.getColumnIndexOrThrow(CROSS_ROAD)));
                orderDelivery.setSideNote(cursor.getString(cursor.getColumnIndexOrThrow(SIDE_ROAD)));
                orderDelivery.setColorNote(cursor.getString(cursor.getColumnIndexOrThrow(COLOR_STRUCTURE)));
                orderDelivery.setFillLocationNote(cursor.getString(cursor.getColumnIndexOrThrow(FILL_LOCATION_ROAD)));
                orderDelivery.setDivisionId(cursor.getString(cursor.getColumnIndexOrThrow(DIVISION_ID)));
                orderDelivery.setOutOfFuel(cursor.getString(cursor.getColumnIndexOrThrow(OUT_OF_FUEL)));
                orderDelivery.setFuelAdditive(cursor.getString(cursor.getColumnIndexOrThrow(FUEl_ADDITIVE)));
                orderDelivery.setLeftAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(LEFT_ASSISTANCE_BALANCE)));
                orderDelivery.setSpendAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(SPEND_ASSISTANCE_BALANCE)));
                orderDelivery.setRemainingAssistanceBalance(cursor.getString(cursor.getColumnIndexOrThrow(REMAINING_ASSISTANCE_BALANCE)));
                orderDelivery.setRemainingPaymentType(cursor.getString(cursor.getColumnIndexOrThrow(REMAINING_PAYMENT_TYPE)));
                orderDelivery.setFinalOrderTotal(cursor.getString(cursor.getColumnIndexOrThrow(FINAL_ORDER_AMOUNT)));
                orderDelivery.setAddAssistanceValue(cursor.getString(cursor.getColumnIndexOrThrow(ADD_ASSISTANCE_VALUE)));
                orderDelivery.setCreditCardFee(cursor.getString(cursor.getColumnIndexOrThrow(CREDIT_CARD_FEE)));
            }
            // Closed only on the normal path, after the optional single row has been mapped.
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so the helper is closed even when the query or the mapping fails.
        dbHelper.close();
        return orderDelivery;
    }

}
