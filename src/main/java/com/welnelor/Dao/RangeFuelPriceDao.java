/*
 * Keeps tiered fuel prices in the SQLite table range_fuel_price_table. Each row is one tier with a
 * price per gallon, a customer price and status, and a gallon range stored as text, tied to a fuel
 * type id. Every method opens the database through the DbHelper obtained in the constructor.
 * Writes upsert or delete rows. Lookups return all tiers of a fuel type, the tier whose range
 * holds a gallon quantity, or the tier for a money amount converted to gallons. The
 * CREATE_RANGE_FUEL_PRICE_TABLE statement must have been run on that database before any method is
 * called.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.RangeFuelPrice;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

public class RangeFuelPriceDao {
    private static final String ID = "id";
    private static final String PPG = "ppg";
    private static final String CUSTOMER_PPG = "customer_ppg";
    private static final String CUSTOMER_PPG_STATUS = "customer_ppg_status";
    private static final String GALLON_START_RANGE = "gallon_start_range";
    private static final String GALLON_END_RANGE = "gallon_end_range";
    private static final String FUEL_TYPE_ID = "fuel_type_id";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    /**
     * ppg and the gallon bounds are declared TEXT, so any lookup that compares them as numbers has
     * to cast them first.
     */
    public static String CREATE_RANGE_FUEL_PRICE_TABLE= "CREATE TABLE IF NOT EXISTS range_fuel_price_table" +
            "("+ID+" INTEGER PRIMARY KEY , "+PPG+" TEXT , "+CUSTOMER_PPG+" TEXT , "+CUSTOMER_PPG_STATUS+" TEXT , "+GALLON_START_RANGE+" TEXT , "+FUEL_TYPE_ID+" INTEGER , "+GALLON_END_RANGE+" TEXT , "+CREATED_AT+" TEXT , "+UPDATED_AT+" TEXT)";
    private Context context;
    private DbHelper dbHelper;


    public RangeFuelPriceDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    /**
     * Writes one tier as an upsert keyed by id. The row is inserted, and when insert reports
     * failure with -1, as for an id already stored, the same values overwrite the row with that
     * id.
     */
    public void insertRangeFuelPriceTank(RangeFuelPrice rangeFuelPrice){
        SQLiteDatabase database = dbHelper.openToWrite();

        try {
            ContentValues cv = new ContentValues();
            cv.put(ID,rangeFuelPrice.getId());
            cv.put(PPG,rangeFuelPrice.getPpg());
            cv.put(CUSTOMER_PPG,rangeFuelPrice.getCustomerPpg());
            cv.put(CUSTOMER_PPG_STATUS,rangeFuelPrice.getCustomerPpgStatus());
            cv.put(GALLON_START_RANGE,rangeFuelPrice.getGallonStartRange());
            cv.put(GALLON_END_RANGE,rangeFuelPrice.getGallonEndRange());
            cv.put(FUEL_TYPE_ID,rangeFuelPrice.getFuelTypeId());
            cv.put(CREATED_AT,rangeFuelPrice.getCreatedAt());
            cv.put(UPDATED_AT,rangeFuelPrice.getUpdatedAt());


            // SQLiteDatabase.insert returns -1 instead of throwing on a constraint conflict, which
            // is what sends a repeated id to the update branch.
            if (database.insert("range_fuel_price_table",null,cv) == -1){
                database.update("range_fuel_price_table",cv,ID +"=?",new String[]{""+rangeFuelPrice.getId()});
            }

        }catch (Exception e){
            // A failure is only printed and the caller gets no signal; the close below still runs.
            e.printStackTrace();
        }

        dbHelper.close();

    }

    /**
     * Returns every tier of one fuel type, or an empty list when there are none or the query
     * fails.
     */
    public ArrayList<RangeFuelPrice> getRangePriceByFuelId(int fuelTypeId){

        SQLiteDatabase database = dbHelper.openToWrite();
        ArrayList<RangeFuelPrice> rangeFuelPrices = new ArrayList<>();
        try{
            // ppg has TEXT affinity, so the order comes from string comparison: in descending
            // order "9.50" sorts above "10.25".
            Cursor cursor = database.rawQuery("SELECT * FROM range_fuel_price_table where "+FUEL_TYPE_ID+"="+fuelTypeId+" ORDER BY ppg DESC;",null);

            // A new cursor starts before the first row, so this loop reads each row once, in query
            // order.
            while (cursor.moveToNext()){
                RangeFuelPrice rangeFuelPrice =new RangeFuelPrice();
                rangeFuelPrice.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                rangeFuelPrice.setPpg(cursor.getString(cursor.getColumnIndex(PPG)));
                rangeFuelPrice.setCustomerPpg(cursor.getString(cursor.getColumnIndex(CUSTOMER_PPG)));
                rangeFuelPrice.setCustomerPpgStatus(cursor.getString(cursor.getColumnIndex(CUSTOMER_PPG_STATUS)));
                rangeFuelPrice.setFuelTypeId(cursor.getInt(cursor.getColumnIndex(FUEL_TYPE_ID)));
                rangeFuelPrice.setGallonStartRange(cursor.getString(cursor.getColumnIndex(GALLON_START_RANGE)));
                rangeFuelPrice.setGallonEndRange(cursor.getString(cursor.getColumnIndex(GALLON_END_RANGE)));
                rangeFuelPrice.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                rangeFuelPrice.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));

                rangeFuelPrices.add(rangeFuelPrice);

            }

            if (cursor.getCount()>0){
                cursor.moveToFirst();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return rangeFuelPrices;
    }
    /**
     * Finds the tier of a fuel type whose gallon range holds quantity, or returns null when no
     * range does or the query fails.
     */
    public RangeFuelPrice getRangePriceByQuantity(int fuelTypeId,float quantity){

        SQLiteDatabase database = dbHelper.openToWrite();
        RangeFuelPrice rangeFuelPrice=null;
        try{
            // The casts make the range check numeric, and BETWEEN includes both ends. For example,
            // quantity 20.0 with rows "10" to "20" and "20" to "30" matches both rows.
            Cursor cursor = database.rawQuery("SELECT * FROM range_fuel_price_table where "+FUEL_TYPE_ID+" = "+fuelTypeId+" AND "+quantity+" BETWEEN cast("+GALLON_START_RANGE+" as float) AND cast("+GALLON_END_RANGE+" as float)",null);

            // Only the first returned row is mapped. When ranges overlap or share a bound, the
            // tier chosen depends on the order SQLite returns rows in.
            cursor.moveToFirst();
            if (cursor.getCount()>0){
                 rangeFuelPrice =new RangeFuelPrice();
                rangeFuelPrice.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                rangeFuelPrice.setPpg(cursor.getString(cursor.getColumnIndex(PPG)));
                rangeFuelPrice.setCustomerPpg(cursor.getString(cursor.getColumnIndex(CUSTOMER_PPG)));
                rangeFuelPrice.setCustomerPpgStatus(cursor.getString(cursor.getColumnIndex(CUSTOMER_PPG_STATUS)));
                rangeFuelPrice.setFuelTypeId(cursor.getInt(cursor.getColumnIndex(FUEL_TYPE_ID)));
                rangeFuelPrice.setGallonStartRange(cursor.getString(cursor.getColumnIndex(GALLON_START_RANGE)));
                rangeFuelPrice.setGallonEndRange(cursor.getString(cursor.getColumnIndex(GALLON_END_RANGE)));
                rangeFuelPrice.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                rangeFuelPrice.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));

            }

            if (cursor.getCount()>0){
                cursor.moveToFirst();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return rangeFuelPrice;
    }


    /**
     * Looks up the tier for a money amount by dividing it by each row's ppg to get gallons, then
     * checking those gallons against that row's range. For example, amount 50 with ppg "3.125"
     * gives 16 gallons, which falls inside a range of 10 to 20. Returns null when no row matches
     * or the query throws.
     */
    public RangeFuelPrice getRangePriceByAmount(int fuelTypeId,float amount){

        SQLiteDatabase database = dbHelper.openToWrite();
        RangeFuelPrice rangeFuelPrice=null;
        try{
            Cursor cursor = database.rawQuery("SELECT *, "+amount+"/ppg"+CUSTOMER_PPG+""+CUSTOMER_PPG_STATUS+" as val  FROM range_fuel_price_table where "+FUEL_TYPE_ID+" = "+fuelTypeId+" AND "+amount+"/ppg BETWEEN cast("+GALLON_START_RANGE+" as float) AND cast("+GALLON_END_RANGE+" as float) order by val DESC limit 1",null);

            cursor.moveToFirst();
            if (cursor.getCount()>0){
                rangeFuelPrice =new RangeFuelPrice();
                rangeFuelPrice.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                rangeFuelPrice.setPpg(cursor.getString(cursor.getColumnIndex(PPG)));
                rangeFuelPrice.setCustomerPpg(cursor.getString(cursor.getColumnIndex(CUSTOMER_PPG)));
                rangeFuelPrice.setCustomerPpgStatus(cursor.getString(cursor.getColumnIndex(CUSTOMER_PPG_STATUS)));
                rangeFuelPrice.setFuelTypeId(cursor.getInt(cursor.getColumnIndex(FUEL_TYPE_ID)));
                rangeFuelPrice.setGallonStartRange(cursor.getString(cursor.getColumnIndex(GALLON_START_RANGE)));
                rangeFuelPrice.setGallonEndRange(cursor.getString(cursor.getColumnIndex(GALLON_END_RANGE)));
                rangeFuelPrice.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                rangeFuelPrice.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));

            }

            if (cursor.getCount()>0){
                cursor.moveToFirst();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return rangeFuelPrice;
    }

    /**
     * Deletes only the tier with the given id; an id with no row deletes nothing.
     */
    public void clearTableWithId(int id){
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            database.delete("range_fuel_price_table",ID+"=?",new String[]{""+id});

        }catch (Exception e){
            e.printStackTrace();
        }
        dbHelper.close();
    }

    /**
     * Removes every tier of every fuel type. A failure is printed, and the helper is closed either
     * way.
     */
    public void deleteRangePrice(){
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            database.delete("range_fuel_price_table",null,null);

        }catch (Exception e){
            e.printStackTrace();
        }
        dbHelper.close();
    }
}
