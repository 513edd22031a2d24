/*
 * Opens and versions the app's single SQLite file. On first run it creates every table, and on
 * upgrade it steps an older schema forward one version at a time. onCreate builds most tables from
 * CREATE constants held by the DAO classes, with the customer table defined inline. onUpgrade
 * hands the stored version to dbUpdate, whose switch enters at the matching case and falls through
 * so each later step runs in order; an unlisted old version or any thrown exception drops every
 * table and rebuilds it. Callers share one helper through getInstance and one cached connection
 * through openToWrite or openToRead, and close() is a no-op so that connection stays open.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.Dao.CountyStateDataDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DeliveryZipDao;
import com.welnelor.Dao.DeviceInfoDao;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Dao.FeedbackDao;
import com.welnelor.Dao.FuelTankDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.NotesDao;
import com.welnelor.Dao.NotificationDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Dao.PropaneCylinderDao;
import com.welnelor.Dao.PropotionalPriceDao;
import com.welnelor.Dao.QuotationDao;
import com.welnelor.Dao.RangeFuelPriceDao;
import com.welnelor.Dao.SubCompanyDao;
import com.welnelor.Dao.TankFuelPriceDao;
import com.welnelor.Dao.TankInfoDao;
import com.welnelor.Dao.VehicleSizeDao;
import com.welnelor.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version, so each raise
     * needs a new case in dbUpdate. Otherwise the previous newest version falls to default and
     * loses all tables: at 33, for example, an install at 32 would find no case 32.
     */
    public static final int DATBASE_VERSION = 32;
    /**
     * Not final, but the constructor passes it to SQLiteOpenHelper once, so reassigning it only
     * affects helpers built afterwards.
     */
    public static String DATABASE_NAME = "orderPropane.db";

    public static final String KEY_ID = "Id";

    //table name
    public static final String COMPANY_TABLE = "company";
    public static final String ORDER_TABLE = "order_delivery";
    public static final String FEEDBACK_TABLE = "feedback";
    public static final String NOTIFICATION_TABLE = "notification_table";
    /**
     * Only this table name is used by the inline CREATE in onCreate; the other tables take their
     * schema from the DAO constants.
     */
    public static final String CUSTOMER_TABLE = "customer_table";
    public static final String SUB_COMPANY_TABLE = "sub_company";
    public static final String FUEL_TYPE_TABLE = "fuel_type";
    public static final String NOTES = "notes";
    public static final String DELIVERY_ZIP = "delivery_zip";
    public static final String TANK_TABLE = "tank_table";
    public static final String ADDRESS_TABLE = "address_table";
    public static final String FUEL_TANK_TABLE = "fuel_tank_table";
    public static final String QUOTATION_TABLE = "quotation";
    public static final String TANK_FUEL_PRICE_TABLE = "tank_fuel_price_table";
    public static final String RANGE_FUEL_PRICE_TABLE = "range_fuel_price_table";
    public static final String PROPOTIONAL_PRICE_TABLE = "propotional_price_table";
    public static final String PROPANE_CYLINDER_TABLE = "propane_Cylinder_table";
    public static final String TANK_CYLINDER_TABLE = "tank_Cylinder_table";
    public static final String COUNTY_STATE_TABLE = "county_state_table";
    public static final String VEHICLE_SIZE_TABLE = "vehicle_size_table";
    public static final String DIVISION_TABLE = "division_table";
    public static final String DIVISION_SETTING_TABLE = "division_setting_table";
    public static final String COMPANY_SETTINGS_TABLE = "company_settings";
    public static final String DEVICE_INFO_TABLE = "device_info_table";


    /**
     * Cached connection handed out by openToWrite and openToRead. isColumnExists reads it
     * directly, so it stays null until one of those has run.
     */
    private SQLiteDatabase dataBase;
    /**
     * Kept only so a rebuild can sign the user out.
     */
    private Context context;
    public static DbHelper instance;

    /**
     * Builds the helper on the first call and returns that same object afterwards, so a context
     * passed on any later call is ignored.
     */
    public static DbHelper getInstance(Context context) {

        if (instance == null) {
            instance = new DbHelper(context);
        }
        return instance;
    }


    /**
     * Returns the largest value of the given column. The value is read back by the result-column
     * name SQLite gives the expression, such as "max(Id)". Both names are pasted into the SQL, so
     * they must be plain identifiers. If the query or read throws, the error is printed and -1 is
     * returned. It works on the database passed in, not on the cached field.
     */
    public static int getMaxId(SQLiteDatabase database, String Id, String tableName) {
        int temp = -1;
        try {
            String query = "select max(" + Id + ") from " + tableName;
            Cursor cursor = database.rawQuery(query, null);
            // An aggregate query always yields exactly one row, even for an empty table.
            cursor.moveToFirst();
            temp = cursor.getInt(cursor.getColumnIndex("max(" + Id + ")"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Only records name and version; SQLiteOpenHelper opens the file and runs onCreate or
     * onUpgrade on the first getWritableDatabase or getReadableDatabase call.
     */
    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATBASE_VERSION);
        this.context = context;
    }

    /**
     * Runs only when the file has no schema yet, so a fresh install never passes through the
     * dbUpdateFor steps. Any column those steps add to older installs must also appear in these
     * create statements, or the two paths end with different schemas.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CompanyDao.CREATE_COMPANY_TABLE);
        db.execSQL(CompanySettingDao.CREATE_COMPANY_SETTING_TABLE);
        db.execSQL(DeviceInfoDao.CREATE_DEVICE_INFO);
        db.execSQL(QuotationDao.CREATE_QUOTATION_TABLE);
        db.execSQL(OrderDeliveryDao.CREATE_ORDER_TABLE);
        db.execSQL(FeedbackDao.CREATE_FEEDBACK_TABLE);
        db.execSQL(NotificationDao.CREATE_NOTIFICATION_TABLE);

        //for customer table
        String CREATE_CUSTOMER_TABLE = "CREATE TABLE IF NOT EXISTS " + CUSTOMER_TABLE + "( id integer primary key autoincrement" +
                ", customer_name TEXT" +
                ",email TEXT" +
                ",phone_number INTEGER" +
                ",street TEXT" +
                ",city TEXT" +
                ",state TEXT" +
                ",zip TEXT" +
                ",billing_street TEXT" +
                ",billing_city TEXT" +
                ",billing_state TEXT" +
                ",billing_zip TEXT" +
                ",location TEXT" +
                ",discount TEXT" +
                ",acconut TEXT" +
                ",handler_id TEXT" +
                ",company_id TEXT" +
                ",created_at TEXT" +
                ",updated_at TEXT" +
                ",login_through TEXT" +//added for sub company functionality
                ",price_differential TEXT" +//added for sub company functionality
                ",company_name TEXT" +
                ",payment_type TEXT" +
                ",division_id TEXT" +
                ",user_type TEXT" +
                ",sub_acconut TEXT" +
                ")";

        // execute script
        db.execSQL(CREATE_CUSTOMER_TABLE);

        db.execSQL(SubCompanyDao.CREATE_SUB_COMPANY_TABLE);
        db.execSQL(FuelTypeDao.CREATE_FUEL_TYPE_TABLE);
        db.execSQL(NotesDao.CREATE_NOTES_TABLE);
        db.execSQL(DeliveryZipDao.CREATE_DELIVERY_ZIP_TABLE);
        db.execSQL(TankInfoDao.CREATE_TANK_INFO_TABLE);
        db.execSQL(AddressDao.CREATE_ADDRESS_TABLE);
        db.execSQL(FuelTankDao.CREATE_FUEL_TANK_TABLE);
        db.execSQL(PropotionalPriceDao.CREATE_PROPOTIONAL_PRICE_TABLE);
        db.execSQL(RangeFuelPriceDao.CREATE_RANGE_FUEL_PRICE_TABLE);
        db.execSQL(PropaneCylinderDao.CREATE_PROPANE_CYLINDER_TABLE);

        db.execSQL(CountyStateDataDao.CREATE_COUNTY_STATE_TABLE);
        db.execSQL(VehicleSizeDao.CREATE_VEHICLE_SIZE_TABLE);
        db.execSQL(DivisionDao.CREATE_DIVISION_TABLE);
        db.execSQL(DivisionSettingDao.CREATE_DIVISION_SETTING_TABLE);
        db.execSQL(TankFuelPriceDao.CREATE_TANK_FUEL_PRICE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper still stamps the new version after a failed step, so the schema is
        // rebuilt from scratch rather than left incomplete.
        try {
            Log.i("DatabVersion OLD->>!!", "" + oldVersion);
            Log.i("DatabVersion new->>!!", "" + newVersion);
            Log.d(DbHelper.class.getName(), "oldVersion:" + oldVersion + ",newVersion:" + newVersion);
            //let us only check for database upgrades.
            dbUpdate(db, oldVersion);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(DbHelper.class.getName(), e.toString());//TODO can let user know about this problem.
            Log.i("New error", "old error method called");
            // Rebuilds on the same db handle the upgrade was given, because calling
            // getWritableDatabase from inside onUpgrade makes SQLiteOpenHelper throw for a
            // recursive open.
            deleteAndRecreateDb(db);
        }

    }

    /**
     * Example: an install at 27 enters at case 27, runs dbUpdateFor28 through dbUpdateFor32 in
     * that order, then breaks. One at 16 runs dbUpdateFor22 six times before reaching
     * dbUpdateFor23. A version with no case, such as 15, goes to default and is rebuilt empty.
     */
    private void dbUpdate(SQLiteDatabase db, int oldVersion) {
        // The stored version is only raised after onUpgrade returns, so both numbers logged here
        // are normally the old version.
        Log.d(DbHelper.class.getName(), ":dbUpdate:" + db.getVersion() + "::" + oldVersion);

        /* oldVersion should be case selector; each case falls through to the later upgrades.*/
        switch (oldVersion) {
            case 16:
                dbUpdateFor22(db);
            case 17:
                dbUpdateFor22(db);
            case 18:
                dbUpdateFor22(db);
            case 19:
                dbUpdateFor22(db);
            case 20:
                dbUpdateFor22(db);
            case 21:
                dbUpdateFor22(db);
            case 22:
                dbUpdateFor23(db);
            // Version 23 falls through to 24, so dbUpdateFor25 runs only once.
            case 23:
            case 24:
                dbUpdateFor25(db);
            case 25:
                dbUpdateFor26(db);
            case 26:
                dbUpdateFor27(db);
            case 27:
                dbUpdateFor28(db);
            case 28:
                dbUpdateFor29(db);
            case 29:
                dbUpdateFor30(db);
            case 30:
                dbUpdateFor31(db);
            case 31:
                dbUpdateFor32(db);
                // This is the only break in the chain. A new step goes above it, and the case for
                // the previous newest version must fall through to that step.
                break;
            default:
                // Reached for any stored version below 16 or with no case of its own.
                deleteAndRecreateDb(db);
                break;

        }
    }

    /**
     * Reached only from cases 16 to 21, and once per case passed, so possibly several times in one
     * upgrade.
     */
    private void dbUpdateFor22(SQLiteDatabase db) {
        //from here onwards you can alter database.
        db.execSQL(TankFuelPriceDao.CREATE_TANK_FUEL_PRICE_TABLE);
    }

    /**
     * Runs for every start version from 16 through 22.
     */
    private void dbUpdateFor23(SQLiteDatabase db) {
        //from here onwards you can alter database.
        db.execSQL(OrderDeliveryDao.ALTER_FOR_TAX_BEFORE_DISCOUNT);
    }

    /**
     * Runs for every start version from 16 through 24.
     */
    private void dbUpdateFor25(SQLiteDatabase db) {
        //from here onwards you can alter database.
        db.execSQL(OrderDeliveryDao.ALTER_FOR_ALL_TAXES);
    }

    /**
     * If any of these statements throws, the rest are skipped and onUpgrade's catch rebuilds the
     * whole schema.
     */
    private void dbUpdateFor26(SQLiteDatabase db) {
        //from here onwards you can alter database.
        db.execSQL(NotificationDao.ALTER_FOR_CUST_NAME);
        db.execSQL(NotificationDao.ALTER_FOR_CUST_ID);
        db.execSQL(NotificationDao.ALTER_FOR_FORM_ID);
        db.execSQL(NotificationDao.ALTER_FOR_AGREEMENT_BODY);
        db.execSQL(NotificationDao.ALTER_FOR_AGREEMENT_TITLE);
    }

    /**
     * Adds order-delivery columns first, then customer columns. A failure part way leaves the
     * later statements unrun until the catch in onUpgrade rebuilds everything.
     */
    private void dbUpdateFor27(SQLiteDatabase db) {
        //from here onwards you can alter database.

        db.execSQL(OrderDeliveryDao.ALTER_FOR_LEFT_FUEL_ASSISTANCE);
        db.execSQL(OrderDeliveryDao.ALTER_FOR_SPEND_FUEL_ASSISTANCE);


        //---------------------------------------------
        db.execSQL(CustomerDao.ALTER_FOR_BILLING_STREET);
        db.execSQL(CustomerDao.ALTER_FOR_BILLING_CITY);
        db.execSQL(CustomerDao.ALTER_FOR_BILLING_STATE);
        db.execSQL(CustomerDao.ALTER_FOR_BILLING_ZIP);
    }

    private void dbUpdateFor28(SQLiteDatabase db) {
        //from here onwards you can alter database.
        db.execSQL(OrderDeliveryDao.ALTER_FOR_REMAINING_ASSISTANCE_BALANCE);
        db.execSQL(OrderDeliveryDao.ALTER_FOR_FINAL_ORDER_AMOUNT);
    }

    private void dbUpdateFor29(SQLiteDatabase db) {
        //from here onwards you can alter database.
        db.execSQL(OrderDeliveryDao.ALTER_FOR_REMAINING_PAYMENT_TYPE);
        db.execSQL(OrderDeliveryDao.ALTER_FOR_ADD_ASSISTANCE_VALUE);
    }

    /**
     * Its customer column has an inline counterpart in onCreate's customer table, so fresh
     * installs get it without this step.
     */
    private void dbUpdateFor30(SQLiteDatabase db) {
        //added for the company login.
        db.execSQL(CustomerDao.ALTER_FOR_LOGIN_THROUGH);
    }

    private void dbUpdateFor31(SQLiteDatabase db) {
        //added for the inside outside tank location. ========
        db.execSQL(OrderDeliveryDao.ALTER_FOR_INSIDE_OUTSIDE_TANK_LOCATION);
        db.execSQL(OrderDeliveryDao.ALTER_FOR_NEW_CUSTOMER);
    }

    /**
     * Newest step, matching DATBASE_VERSION 32; it is the only step an install at 31 runs.
     */
    private void dbUpdateFor32(SQLiteDatabase db) {
        //added for the credit card fee option added. ========
        db.execSQL(OrderDeliveryDao.ALTER_FOR_CREDIT_CARD_FEE);
    }

    /**
     * All tables are dropped on the db handle passed in, and onCreate then rebuilds them on that
     * same handle. The user is signed out last, as signOut can throw once it reaches its
     * FragmentActivity cast.
     */
    private void deleteAndRecreateDb(SQLiteDatabase db) {
        try {
            // Tables are found through sqlite_master rather than the name constants, so tables
            // left by older schemas are dropped too.
            dropAllTables(db);
            onCreate(db);
            Utils.signOut(context);
        } catch (Exception e) {
            e.printStackTrace();//TODO we will handle this error.
        }
    }

    /**
     * All names are collected, and the cursor closed, before any DROP runs, so sqlite_master is
     * not changed while it is being read. SQLite's own sqlite_ tables cannot be dropped, and
     * android_metadata holds the locale Android keeps for the file, so both are skipped.
     */
    private void dropAllTables(SQLiteDatabase db) {
        List<String> tables = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
                + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null);
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String table : tables) {
            // Double quotes let names with spaces or mixed case through as identifiers.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
        }
    }

    /**
     * Returns the cached handle while it is open, otherwise opens one, which also triggers
     * onCreate or onUpgrade on first use. If opening throws, the error is printed and the field's
     * earlier value, possibly null, is returned.
     */
    public synchronized SQLiteDatabase openToWrite() throws SQLException {
        try {
            if (dataBase == null || !dataBase.isOpen()) {
                dataBase = this.getWritableDatabase();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataBase;
    }

    /**
     * Shares the same field as openToWrite, so after a write open this returns that writable
     * handle. getReadableDatabase is only called when nothing is open.
     */
    public synchronized SQLiteDatabase openToRead() throws SQLException {
        try {
            if (dataBase == null || !dataBase.isOpen()) {
                dataBase = this.getReadableDatabase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataBase;
    }

    /**
     * Because the superclass close is never reached, the handle cached in dataBase stays usable
     * for every later openToWrite or openToRead call.
     */
    @Override
    public void close() {
        // the shared connection is kept open
    }

    public boolean isColumnExists(String tableName, String columnName) {
        Cursor cursor = dataBase.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (columnName.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("name")))) {
                        return true;
                    }
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }
}
