/*
 * Caches propane cylinder records, holding tank size, quantity, price, color code, image URL and
 * timestamps, in the SQLite table propane_Cylinder_table. Inserts carry the record's own id and
 * turn into an update of that id when the insert is rejected. Reads return all rows sorted by
 * tank_size, or one row by id. Single rows can have their quantity changed, and the table can be
 * emptied. Every column except id is text.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.PropaneCylinder;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

public class PropaneCylinderDao
{
    private Context context;
    private DbHelper dbHelper;

    public PropaneCylinderDao(Context context)
    {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }
    private static final String ID = "id";
    private static final String TANK_SIZE = "tank_size";
    private static final String QUANTITY = "quantity";
    private static final String COLOR_CODE = "color_code";
    private static final String PRICE = "price";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";
    private static final String CYLINDER_IMAGE_URL = "cylinder_image_url";

    /**
     * id is AUTOINCREMENT, but the insert supplies an explicit id, so SQLite stores the given
     * value; a repeated id breaks the primary key and sends the insert to its update fallback.
     */
    public static String CREATE_PROPANE_CYLINDER_TABLE = "CREATE TABLE IF NOT EXISTS "
            + "propane_Cylinder_table" + "(" +
            ID + " INTEGER PRIMARY KEY AUTOINCREMENT " +
            "," + TANK_SIZE + " TEXT " +
            "," + QUANTITY + " TEXT " +
            "," + COLOR_CODE + " TEXT " +
            "," + PRICE + " TEXT " +
            "," + CREATED_AT + " TEXT " +
            "," + CYLINDER_IMAGE_URL + " TEXT " +
            "," + UPDATED_AT + " TEXT" + ");";

    /**
     * Returns the new row id, or -1 both on failure and when the fallback update ran. The update
     * binds the id as its string form, e.g. "7", which SQLite converts for comparison with the
     * integer key.
     */
    public long insertPropaneCylinder(PropaneCylinder propaneCylinder)
    {
        long status = -1;
        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ID, propaneCylinder.getId());
            contentValues.put(TANK_SIZE, propaneCylinder.getTankSize());
            contentValues.put(QUANTITY, propaneCylinder.getQuantity());
            contentValues.put(PRICE, propaneCylinder.getPrice());
            contentValues.put(COLOR_CODE, propaneCylinder.getColorCode());
            contentValues.put(CYLINDER_IMAGE_URL, propaneCylinder.getAvatarUrl());
            contentValues.put(CREATED_AT, propaneCylinder.getCreatedAt());
            contentValues.put(UPDATED_AT, propaneCylinder.getUpdatedAt());
            SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
            status = sqLiteDatabase.insert("propane_Cylinder_table", null, contentValues);
            // Insert fails when the id already exists; update that row instead
            if (status == -1)
            {
                sqLiteDatabase.update("propane_Cylinder_table", contentValues, ID + "=?", new String[]{propaneCylinder.getId() + ""});
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        dbHelper.close();
        return status;
    }

    /**
     * Sorted by tank_size as text, so "100" comes before "20" because '1' sorts before '2';
     * numeric order holds only when all sizes have the same digit count. Returns an empty list for
     * an empty table or when the query throws before any row is read.
     */
    public ArrayList<PropaneCylinder> getPropaneCylinder()
    {
        SQLiteDatabase sqLiteDatabase = dbHelper.openToRead();
        ArrayList<PropaneCylinder> propaneCylindersList = new ArrayList<PropaneCylinder>();

        try
        {
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + "propane_Cylinder_table" + " ORDER BY " + TANK_SIZE +
                    " ASC" + ";", null);
            while (cursor.moveToNext())
            {
                PropaneCylinder propaneCylinder = new PropaneCylinder();
                propaneCylinder.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                propaneCylinder.setTankSize(cursor.getString(cursor.getColumnIndex(TANK_SIZE)));
                propaneCylinder.setQuantity(cursor.getString(cursor.getColumnIndex(QUANTITY)));
                propaneCylinder.setPrice(cursor.getString(cursor.getColumnIndex(PRICE)));
                propaneCylinder.setColorCode(cursor.getString(cursor.getColumnIndex(COLOR_CODE)));
                propaneCylinder.setAvatarUrl(cursor.getString(cursor.getColumnIndex(CYLINDER_IMAGE_URL)));
                propaneCylinder.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                propaneCylinder.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
                propaneCylindersList.add(propaneCylinder);
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        dbHelper.close();
        return propaneCylindersList;
    }

    /**
     * Maps the row whose id matches; since id is the primary key, at most one row can match.
     * Returns null when none match or the query throws, so callers must handle null.
     */
    public PropaneCylinder getCylinderByPropaneId(int cylinderPropaneId)
    {
        SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
        PropaneCylinder propaneCylinder = null;
        try
        {
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + "propane_Cylinder_table" + " where " + ID + "=" + cylinderPropaneId, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0)
            {
                propaneCylinder = new PropaneCylinder();
                propaneCylinder.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                propaneCylinder.setTankSize(cursor.getString(cursor.getColumnIndex(TANK_SIZE)));
                propaneCylinder.setQuantity(cursor.getString(cursor.getColumnIndex(QUANTITY)));
                propaneCylinder.setPrice(cursor.getString(cursor.getColumnIndex(PRICE)));
                propaneCylinder.setColorCode(cursor.getString(cursor.getColumnIndex(COLOR_CODE)));
                propaneCylinder.setAvatarUrl(cursor.getString(cursor.getColumnIndex(CYLINDER_IMAGE_URL)));
                propaneCylinder.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                propaneCylinder.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
            }
            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return propaneCylinder;
    }


    /**
     * Changes only the quantity column, stored as the given text, for the row whose id equals the
     * cylinder's id; other fields of the passed object are not used.
     */
    public void updateQuantity(PropaneCylinder propaneCylinder, String quantity)
    {
        try
        {
            SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
            ContentValues contentValues = new ContentValues();
            contentValues.put(QUANTITY, quantity);
            sqLiteDatabase.update("propane_Cylinder_table", contentValues, ID + " = " + propaneCylinder.getId(), null);
            dbHelper.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void clearTable()
    {
        try
        {
            SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
            // The clause "1" is true for every row, so all rows are removed, the same result as a
            // null clause.
            sqLiteDatabase.delete("propane_Cylinder_table", "1", null);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        dbHelper.close();
    }

}
