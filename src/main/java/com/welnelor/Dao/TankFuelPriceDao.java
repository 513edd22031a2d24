/*
 * Keeps fuel prices per tank size in the SQLite table tank_fuel_price_table. Each row covers a
 * fuel type in a division and holds a price, a fuel name and a tank_size text of one size or a
 * comma-separated list of sizes. Rows are written by an upsert keyed by id and removed all at
 * once. Lookups filter by fuel type and division, list sizes, or find rows that offer a given tank
 * size. For that, an SQL LIKE narrows the rows, then isCompareValue keeps only those where the
 * size equals the whole value or one list entry. All database access goes through the DbHelper
 * from the constructor.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.TankFuelPrice;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

public class TankFuelPriceDao {

    private static final String ID = "id";
    private static final String PRICE = "price";
    private static final String TANK_SIZE = "tank_size";
    private static final String FUEL_TYPE_ID = "fuel_type_id";
    private static final String FUEL_NAME = "fuel_name";
    private static final String DIVISION_ID = "division_id";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    /**
     * tank_size is free text, so one row can serve several sizes, for example "100,250,500".
     */
    public static String CREATE_TANK_FUEL_PRICE_TABLE = "CREATE TABLE IF NOT EXISTS tank_fuel_price_table"+
            "("+ID+" INTEGER PRIMARY KEY , "+PRICE+" TEXT , "+TANK_SIZE+" TEXT , "+
            FUEL_NAME+" TEXT , "+FUEL_TYPE_ID+" INTEGER , "+DIVISION_ID+" INTEGER , "+CREATED_AT+" TEXT , "+UPDATED_AT+" TEXT)";

    private Context context;
    private DbHelper dbHelper;

    public TankFuelPriceDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    /**
     * Upserts one row: insert first, and when insert returns -1, as for an id already stored,
     * update the row with that id using the same values.
     */
    public void insertTankFuelPrice(TankFuelPrice tankFuelPrice){
        SQLiteDatabase database = dbHelper.openToWrite();

            try {
                ContentValues cv = new ContentValues();
                cv.put(ID,tankFuelPrice.getId());
                cv.put(PRICE,tankFuelPrice.getPrice());
                cv.put(TANK_SIZE,tankFuelPrice.getTankSize());
                cv.put(FUEL_NAME,tankFuelPrice.getName());
                cv.put(DIVISION_ID,tankFuelPrice.getDivisionId());
                cv.put(FUEL_TYPE_ID,tankFuelPrice.getFuelTypeId());
                cv.put(CREATED_AT,tankFuelPrice.getCreatedAt());
                cv.put(UPDATED_AT,tankFuelPrice.getUpdatedAt());

            if (database.insert("tank_fuel_price_table",null,cv)== -1){
                database.update("tank_fuel_price_table",cv,ID +"=?",new String[]{""+tankFuelPrice.getId()});
            }

            }catch (Exception e){
                e.printStackTrace();
            }

        dbHelper.close();
    }

    /**
     * Returns every row for one fuel type in one division, in the order SQLite returns them, or an
     * empty list when there are none.
     */
    public ArrayList<TankFuelPrice> getTankFuelPriceByFuelId(int fuelId,int divisionId){
        ArrayList<TankFuelPrice> tankFuelPrices = new ArrayList<>();
        SQLiteDatabase database = dbHelper.openToWrite();

            try{

                Cursor cursor = database.rawQuery("SELECT * FROM tank_fuel_price_table where "+FUEL_TYPE_ID+"="+fuelId+" AND "+DIVISION_ID+"="+divisionId,null);

                while (cursor.moveToNext()){
                    TankFuelPrice tankFuelPrice = new TankFuelPrice();
                    // getColumnIndexOrThrow throws on a missing column; the catch then lets the
                    // method return whatever rows were read so far.
                    tankFuelPrice.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
                    tankFuelPrice.setPrice(cursor.getString(cursor.getColumnIndexOrThrow(PRICE)));
                    tankFuelPrice.setFuelTypeId(cursor.getInt(cursor.getColumnIndexOrThrow(FUEL_TYPE_ID)));
                    tankFuelPrice.setDivisionId(cursor.getInt(cursor.getColumnIndexOrThrow(DIVISION_ID)));
                    tankFuelPrice.setTankSize(cursor.getString(cursor.getColumnIndexOrThrow(TANK_SIZE)));
                    tankFuelPrice.setName(cursor.getString(cursor.getColumnIndexOrThrow(FUEL_NAME)));
                    tankFuelPrice.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
                    tankFuelPrice.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
                    tankFuelPrices.add(tankFuelPrice);
                }

                if (cursor != null){
                    cursor.close();
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        return tankFuelPrices;
    }

    /**
     * Returns all rows of one division, whatever their fuel type, or an empty list when there are
     * none or the query fails.
     */
    public ArrayList<TankFuelPrice> getFuelTypesByDivisionId(int divisionid){
        ArrayList<TankFuelPrice> tankFuelPrices = new ArrayList<>();

        try {
            SQLiteDatabase database =  dbHelper.openToRead();
            Cursor cursor = database.rawQuery("select * from tank_fuel_price_table where " + DIVISION_ID + " = "+divisionid,null);
            while (cursor.moveToNext()){
                TankFuelPrice tankFuelPrice = new TankFuelPrice();
                tankFuelPrice.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
                tankFuelPrice.setPrice(cursor.getString(cursor.getColumnIndexOrThrow(PRICE)));
                tankFuelPrice.setFuelTypeId(cursor.getInt(cursor.getColumnIndexOrThrow(FUEL_TYPE_ID)));
                tankFuelPrice.setDivisionId(cursor.getInt(cursor.getColumnIndexOrThrow(DIVISION_ID)));
                tankFuelPrice.setTankSize(cursor.getString(cursor.getColumnIndexOrThrow(TANK_SIZE)));
                tankFuelPrice.setName(cursor.getString(cursor.getColumnIndexOrThrow(FUEL_NAME)));
                tankFuelPrice.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
                tankFuelPrice.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
                tankFuelPrices.add(tankFuelPrice);
            }

            if (cursor != null){
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        dbHelper.close();

        return tankFuelPrices;
    }

    /**
     * Returns the raw tank_size text of each matching row. An entry may be a whole list such as
     * "100,250", which the caller must split itself.
     */
    public ArrayList<String> getTankSizeByDivisionIdAndFuelId(int fuelId,int divisionId){
        ArrayList<String> tankFuelPrices = new ArrayList<>();

        try {
            SQLiteDatabase database =  dbHelper.openToRead();
            Cursor cursor = database.rawQuery("SELECT * FROM tank_fuel_price_table where "+FUEL_TYPE_ID+"="+fuelId+" AND "+DIVISION_ID+"="+divisionId,null);
            while (cursor.moveToNext()){

                tankFuelPrices.add(cursor.getString(cursor.getColumnIndexOrThrow(TANK_SIZE)));
            }

            if (cursor != null){
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        dbHelper.close();

        return tankFuelPrices;
    }

    /**
     * Returns the fuel types offered in a division for one tank size, one object per matching row.
     * Only two fields are set, and id holds the fuel_type_id rather than the row id.
     */
    public ArrayList<TankFuelPrice> getfuelTypeByTankSize(String tankSize, int divisionId){
        ArrayList<TankFuelPrice> tankFuelPrices = new ArrayList<>();

        try {
            SQLiteDatabase database =  dbHelper.openToRead();
            // The LIKE with the size wrapped in % is only a substring pre-filter: "100" also
            // matches "1000" and "2100", which isCompareValue then rejects. The size is bound as a
            // parameter, so quotes in it are matched as text.
            Cursor cursor = database.rawQuery("SELECT * FROM tank_fuel_price_table where "+TANK_SIZE+" LIKE '%' || ? || '%' AND "+DIVISION_ID+"="+divisionId,new String[]{tankSize});
            while (cursor.moveToNext()){
                TankFuelPrice tankFuelPrice = new TankFuelPrice();
                if(isCompareValue(tankSize, cursor.getString(cursor.getColumnIndexOrThrow(TANK_SIZE)))){
                    tankFuelPrice.setId(cursor.getInt(cursor.getColumnIndexOrThrow(FUEL_TYPE_ID)));
                    tankFuelPrice.setName(cursor.getString(cursor.getColumnIndexOrThrow(FUEL_NAME)));
                    tankFuelPrices.add(tankFuelPrice);
                }
            }

            if (cursor != null){
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        dbHelper.close();

        return tankFuelPrices;
    }

    /**
     * Tells whether tankSize equals the whole stored value or one comma-separated entry of it,
     * ignoring case. Entries are not trimmed, so in "100, 250" the second entry is " 250" and does
     * not equal "250". For example, "100,250" with "250" gives true, and "1000" with "100" gives
     * false.
     */
    private boolean isCompareValue(String tankSize, String databaseTankNames) {
        if(databaseTankNames.contains(",")){
            String[] databaseNames = databaseTankNames.split(",");
            for(int i=0; i< databaseNames.length; i++){
                if(databaseNames[i].equalsIgnoreCase(tankSize)){
                    return true;
                }
            }
        } else {
            if(databaseTankNames.equalsIgnoreCase(tankSize)){
                return true;
            }
        }

        return false;
    }

    /**
     * Moves the cursor to the next row whose tank_size holds tankSize as isCompareValue decides.
     * Returns false if no such row is left.
     */
    private boolean moveToTankSize(Cursor cursor, String tankSize) {
        // Resumes from the cursor's current position, so a second call continues after the row
        // where the first call stopped.
        while (cursor.moveToNext()) {
            if (isCompareValue(tankSize, cursor.getString(cursor.getColumnIndexOrThrow(TANK_SIZE)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * First looks for rows where tankSize is followed by a comma, as in a list entry. If none of
     * them holds tankSize as an exact entry, it falls back to a plain substring match. Only a row
     * whose value or comma-separated entry equals tankSize is returned, so for "100" a row of
     * "1000" is skipped. The first cursor is used only to decide the fallback. Returns the first
     * matching row, or null.
     */
    public TankFuelPrice getfuelIdByTankSize(String tankSize,String fuelName, int divisionId){
        TankFuelPrice tankFuelPrice = null ;
        SQLiteDatabase database = dbHelper.openToWrite();
        try{
            String[] args = new String[]{tankSize, fuelName};
            // This pattern requires a comma right after the size, so it finds sizes that are not
            // last in a list. For example, "100" finds "100,250" but "250" does not, and a
            // single-size row such as "250" is found only by the fallback.
            String query = "SELECT * FROM tank_fuel_price_table where "+TANK_SIZE+" LIKE '%' || ? || ',%' AND "+ FUEL_NAME+"=? AND "+DIVISION_ID+"="+divisionId;
            Cursor cursor1 = database.rawQuery(query,args);
            if(cursor1!= null && !moveToTankSize(cursor1, tankSize)){
                query = "SELECT * FROM tank_fuel_price_table where "+TANK_SIZE+" LIKE '%' || ? || '%' AND "+ FUEL_NAME+"=? AND "+DIVISION_ID+"="+divisionId;
            }

            // The chosen query runs again on a new cursor, so the search for the returned row
            // starts from that query's first row.
            Cursor cursor = database.rawQuery(query,args);

            // On success the cursor is left on the matching row, whose columns are read below.
            if (moveToTankSize(cursor, tankSize)){
                tankFuelPrice =new TankFuelPrice();
                tankFuelPrice.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
                tankFuelPrice.setPrice(cursor.getString(cursor.getColumnIndexOrThrow(PRICE)));
                tankFuelPrice.setFuelTypeId(cursor.getInt(cursor.getColumnIndexOrThrow(FUEL_TYPE_ID)));
                tankFuelPrice.setDivisionId(cursor.getInt(cursor.getColumnIndexOrThrow(DIVISION_ID)));
                tankFuelPrice.setTankSize(cursor.getString(cursor.getColumnIndexOrThrow(TANK_SIZE)));
                tankFuelPrice.setName(cursor.getString(cursor.getColumnIndexOrThrow(FUEL_NAME)));
                tankFuelPrice.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
                tankFuelPrice.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return tankFuelPrice;

    }


    /**
     * Runs the same search as getfuelIdByTankSize, but filters by fuel_type_id instead of fuel
     * name. Returns the first row whose tank_size holds the size exactly, or null.
     */
    public TankFuelPrice getfuelByTankSize(String tankSize,int fuelType, int divisionId){
        TankFuelPrice tankFuelPrice = null ;
        SQLiteDatabase database = dbHelper.openToWrite();
        try{
            String[] args = new String[]{tankSize};
            // The fuel type is quoted but compared with an INTEGER column, so SQLite converts, for
            // example, '3' to 3 and the match is numeric.
            String query = "SELECT * FROM tank_fuel_price_table where "+TANK_SIZE+" LIKE '%' || ? || ',%' AND "+ FUEL_TYPE_ID+"='"+fuelType+"' AND "+DIVISION_ID+"="+divisionId;
            Cursor cursor1 = database.rawQuery(query,args);
            // When no row from the comma pattern holds the size exactly, the broader substring
            // query is used instead. For example, "500" in "250,500" is found only this way.
            if(cursor1!= null && !moveToTankSize(cursor1, tankSize)){
                query = "SELECT * FROM tank_fuel_price_table where "+TANK_SIZE+" LIKE '%' || ? || '%' AND "+ FUEL_TYPE_ID+"='"+fuelType+"' AND "+DIVISION_ID+"="+divisionId;

            }

            Cursor cursor = database.rawQuery(query,args);
            if (moveToTankSize(cursor, tankSize)){
                tankFuelPrice =new TankFuelPrice();
                tankFuelPrice.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
                tankFuelPrice.setPrice(cursor.getString(cursor.getColumnIndexOrThrow(PRICE)));
                tankFuelPrice.setFuelTypeId(cursor.getInt(cursor.getColumnIndexOrThrow(FUEL_TYPE_ID)));
                tankFuelPrice.setDivisionId(cursor.getInt(cursor.getColumnIndexOrThrow(DIVISION_ID)));
                tankFuelPrice.setTankSize(cursor.getString(cursor.getColumnIndexOrThrow(TANK_SIZE)));
                tankFuelPrice.setName(cursor.getString(cursor.getColumnIndexOrThrow(FUEL_NAME)));
                tankFuelPrice.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow(CREATED_AT)));
                tankFuelPrice.setUpdatedAt(cursor.getString(cursor.getColumnIndexOrThrow(UPDATED_AT)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return tankFuelPrice;

    }


    /**
     * Deletes the rows of every division and fuel type. Failures are printed, and the helper is
     * closed either way.
     */
    public void deleteTankFuelPrice(){
        try {
            SQLiteDatabase database= dbHelper.openToWrite();
            database.delete("tank_fuel_price_table",null,null);

        }catch (Exception e){
            e.printStackTrace();
        }
        dbHelper.close();
    }
}
