/*
 * Keeps proportional price settings by fuel type in the SQLite table propotional_price_table: a
 * steady price, minimum and maximum prices, and minimum and maximum surcharges, each as text.
 * Records are written with their own id, and an insert rejected for that id becomes an update of
 * the row. Reads return one record by fuel_type_id. Rows can be deleted singly by id or all at
 * once.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.PropotionalPrice;
import com.welnelor.dbadapter.DbHelper;

public class PropotionalPriceDao
{
    private Context context;
    private DbHelper dbHelper;

    public PropotionalPriceDao(Context context)
    {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    private static final String ID = "id";
    private static final String COMPANY_ID = "company_id";
    private static final String STEADY_PRICE = "steady_price";
    private static final String MIN_PRICE = "min_price";
    private static final String MAX_PRICE = "max_price";
    private static final String MIN_SURCHARGE = "min_surchage";
    private static final String MAX_SURCHARGE = "max_surchage";
    private static final String FUEL_TYPE_ID = "fuel_type_id";
    private static final String CREATED_AT= "created_at";
    private static final String UPDATED_AT= "updated_at";

    /**
     * id is a plain INTEGER PRIMARY KEY, so the supplied id becomes the row key and a duplicate
     * insert is rejected, which the insert method checks for.
     */
    public static String CREATE_PROPOTIONAL_PRICE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + "propotional_price_table" + "(" +
            ID + " INTEGER PRIMARY KEY " +
            ", " + COMPANY_ID + " INTEGER " +
            ", " + STEADY_PRICE + " TEXT " +
            ", " + MIN_PRICE + " TEXT " +
            ", " + MIN_SURCHARGE + " TEXT " +
            ", " + MAX_SURCHARGE + " TEXT " +
            ", " + FUEL_TYPE_ID + " INTEGER " +
            ", " + MAX_PRICE + " TEXT " +
            ", " + CREATED_AT + " TEXT " +
            ", " + UPDATED_AT + " TEXT)";

    /**
     * Returns nothing, so a caller can't learn whether the insert ran, the fallback update ran, or
     * both failed. The database is opened before the try, so an exception from openToWrite reaches
     * the caller instead of being printed.
     */
    public void insertPropotionalPriceTank(PropotionalPrice propotionalPrice)
    {
        long status = -1;
        SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ID, propotionalPrice.getId());
            contentValues.put(STEADY_PRICE, propotionalPrice.getSteadyPrice());
            contentValues.put(MAX_PRICE, propotionalPrice.getMaxPrice());
            contentValues.put(MIN_PRICE, propotionalPrice.getMinPrice());
            contentValues.put(FUEL_TYPE_ID, propotionalPrice.getFuelTypeId());
            contentValues.put(CREATED_AT, propotionalPrice.getCreatedAt());
            contentValues.put(UPDATED_AT, propotionalPrice.getUpdatedAt());
            contentValues.put(MIN_SURCHARGE, propotionalPrice.getMinimumSurcharge());
            contentValues.put(MAX_SURCHARGE, propotionalPrice.getMaximumSurcharge());
            status = sqLiteDatabase.insert("propotional_price_table", null, contentValues);
            // Insert fails when the id already exists; update that row instead
            if (status == -1)
            {
                sqLiteDatabase.update("propotional_price_table", contentValues, ID + "=?", new String[]{propotionalPrice.getId() + ""});
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    /**
     * Maps the first row whose fuel_type_id equals the argument. The schema does not make
     * fuel_type_id unique, so with several matches SQLite picks which row comes first. Returns
     * null when none match or on an exception, and the finally block closes the cursor on every
     * path.
     */
    public PropotionalPrice getPriceByFuelId(int FuelId)
    {
        SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
        PropotionalPrice propotionalPrice = null;
        Cursor cursor = null;
        try
        {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + "propotional_price_table" + " where " + FUEL_TYPE_ID + "=" + FuelId, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0)
            {

                propotionalPrice = new PropotionalPrice();
                propotionalPrice.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                propotionalPrice.setSteadyPrice(cursor.getString(cursor.getColumnIndex(STEADY_PRICE)));
                propotionalPrice.setFuelTypeId(cursor.getInt(cursor.getColumnIndex(FUEL_TYPE_ID)));
                propotionalPrice.setMaxPrice(cursor.getString(cursor.getColumnIndex(MAX_PRICE)));
                propotionalPrice.setMinPrice(cursor.getString(cursor.getColumnIndex(MIN_PRICE)));
                propotionalPrice.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                propotionalPrice.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
                propotionalPrice.setMinimumSurcharge(cursor.getString(cursor.getColumnIndex(MIN_SURCHARGE)));
                propotionalPrice.setMaximumSurcharge(cursor.getString(cursor.getColumnIndex(MAX_SURCHARGE)));
            }
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return propotionalPrice;
    }


    /**
     * Deletes only the row with this id, passed as a bound string; an id with no row deletes
     * nothing and raises no error.
     */
    public void clearTableWithId(int id)
    {
        try
        {
            SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
            sqLiteDatabase.delete("propotional_price_table", ID + "=?", new String[]{id + ""});
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    /**
     * A null where clause matches every row, so all price rows are removed.
     */
    public void deletePropotionalPrice()
    {
        try
        {
            SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
            sqLiteDatabase.delete("propotional_price_table", null, null);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        dbHelper.close();
    }

}
