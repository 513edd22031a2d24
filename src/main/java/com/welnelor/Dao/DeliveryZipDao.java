package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.DeliveryZip;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

/**
 * Data access for delivery_zip: the zip codes the company delivers to, each stored once.
 */
public class DeliveryZipDao {
    private static final String ZIP_CODE = "zip_code";

    private Context context;
    private DbHelper dbHelper;

    public static String CREATE_DELIVERY_ZIP_TABLE = "CREATE TABLE IF NOT EXISTS delivery_zip(" +
            ZIP_CODE + " TEXT PRIMARY KEY)";

    public DeliveryZipDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    /**
     * A zip that is already stored is ignored, so repeated settings syncs add no duplicates.
     */
    public void insertZipCode(DeliveryZip deliveryZip) {
        try {
            ContentValues values = new ContentValues();
            values.put(ZIP_CODE, deliveryZip.getZipCode());
            SQLiteDatabase database = dbHelper.openToWrite();
            database.insertWithOnConflict("delivery_zip", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    public ArrayList<DeliveryZip> getDeliveryZip() {
        ArrayList<DeliveryZip> deliveryZips = new ArrayList<>();
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            Cursor cursor = database.query("delivery_zip", null, null, null, null, null, ZIP_CODE + " ASC");
            while (cursor.moveToNext()) {
                DeliveryZip deliveryZip = new DeliveryZip();
                deliveryZip.setZipCode(cursor.getString(cursor.getColumnIndexOrThrow(ZIP_CODE)));
                deliveryZips.add(deliveryZip);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return deliveryZips;
    }

    /**
     * Never returns null: when the zip is not stored, the result's zip code is empty.
     */
    public DeliveryZip getDeliveryZipParticular(String zipCode) {
        DeliveryZip deliveryZip = new DeliveryZip();
        deliveryZip.setZipCode("");
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            Cursor cursor = database.query("delivery_zip", null, ZIP_CODE + "=?", new String[]{zipCode}, null, null, null);
            if (cursor.moveToFirst()) {
                deliveryZip.setZipCode(cursor.getString(cursor.getColumnIndexOrThrow(ZIP_CODE)));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return deliveryZip;
    }
}
