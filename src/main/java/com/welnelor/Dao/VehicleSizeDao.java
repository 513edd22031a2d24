/*
 * Caches vehicle size rows (name, tank size, timestamps) in the SQLite table vehicle_size_table
 * through the shared DbHelper. insertVehicleData empties the table through clearTable and then
 * inserts the given list, so the table mirrors the last list written. The readers return all rows,
 * the first row with a given name, or the row with the greatest updated_at, and deleteVehicleInfo
 * removes one row by id. Exceptions are printed and swallowed, so failures surface as an empty
 * list, null, a blank object or -1.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.VehicleSize;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

public class VehicleSizeDao {

	private static final String ID = "id";
	private static final String NAME = "name";
	private static final String TANK_SIZE = "tank_size";
	private static final String CREATED_AT = "created_at";
	private static final String UPDATED_AT = "updated_at";

	private Context context;
	private DbHelper dbHelper;

	/**
	 * id is INTEGER PRIMARY KEY without AUTOINCREMENT, which makes it the rowid; an insert without
	 * an id takes the next rowid, and ids freed by deletion can be reused.
	 */
	public static String CREATE_VEHICLE_SIZE_TABLE = "CREATE TABLE IF NOT EXISTS vehicle_size_table(" + ID + " INTEGER PRIMARY KEY" + " , " + NAME + " TEXT" + " , " + TANK_SIZE + " TEXT" + " , " + CREATED_AT + " TEXT" + " , " + UPDATED_AT + " TEXT)";

	public VehicleSizeDao(Context context) {
		this.context = context;
		dbHelper = DbHelper.getInstance(context);
	}

	/**
	 * clearTable runs first, so rows missing from vehicleSizeList are gone afterwards, and an
	 * empty list leaves the table empty.
	 */
	public void insertVehicleData(ArrayList<VehicleSize> vehicleSizeList) {
		SQLiteDatabase db = dbHelper.openToWrite();
		clearTable();
		try {
			for (int i = 0; i < vehicleSizeList.size(); i++) {
				ContentValues contentValues = new ContentValues();
				VehicleSize vehicleData = vehicleSizeList.get(i);
				// The model's id is not put, so SQLite picks each new row's id, and ids read back
				// later need not equal those in vehicleSizeList.
				contentValues.put(NAME, vehicleData.getName());
				contentValues.put(TANK_SIZE, vehicleData.getTankSize());
				contentValues.put(CREATED_AT, vehicleData.getCreatedAt());
				contentValues.put(UPDATED_AT, vehicleData.getUpdatedAt());
				long iNot = db.insert("vehicle_size_table", null, contentValues);
				// Insert failed: update the existing row instead
				if (iNot == -1) {
					// Matches on the model's id, so this only changes a row whose stored id equals
					// it.
					db.update("vehicle_size_table", contentValues, "id=?", new String[]{vehicleData.getId() + ""});
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dbHelper.close();
	}

	public ArrayList<VehicleSize> getVehicleSize() {
		SQLiteDatabase db = dbHelper.openToWrite();
		ArrayList<VehicleSize> vehicleSizeList = new ArrayList<>();
		try {
			Cursor cursor = db.rawQuery("SELECT * FROM vehicle_size_table", null);
			while (cursor.moveToNext()) {
				VehicleSize vehicleSize = new VehicleSize();
				vehicleSize.setId(cursor.getInt(cursor.getColumnIndex(ID)));
				vehicleSize.setName(cursor.getString(cursor.getColumnIndex(NAME)));
				vehicleSize.setTankSize(cursor.getString(cursor.getColumnIndex(TANK_SIZE)));
				vehicleSize.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
				vehicleSize.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
				vehicleSizeList.add(vehicleSize);
			}
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vehicleSizeList;
	}


	/**
	 * Returns null when no row has this name, and the first row SQLite yields when several do. A
	 * null name becomes the text "null" through String.valueOf, so it matches only a row named
	 * "null".
	 */
	public VehicleSize getVehicleByName(String name) {
		SQLiteDatabase db = dbHelper.openToRead();
		VehicleSize vehicleSize = null;
		try {
			Cursor cursor = db.rawQuery("SELECT * FROM vehicle_size_table WHERE name = ?; ", new String[]{String.valueOf(name)});
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				vehicleSize = new VehicleSize();
				vehicleSize.setId(cursor.getInt(cursor.getColumnIndex(ID)));
				vehicleSize.setName(cursor.getString(cursor.getColumnIndex(NAME)));
				vehicleSize.setTankSize(cursor.getString(cursor.getColumnIndex(TANK_SIZE)));
				vehicleSize.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
				vehicleSize.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vehicleSize;
	}

	public void clearTable() {
		try {
			SQLiteDatabase db = dbHelper.openToWrite();
			// The where clause "1" is true for every row, so all rows are deleted; the row count
			// that delete returns is discarded.
			db.delete("vehicle_size_table", "1", null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		dbHelper.close();
	}
	/**
	 * Never returns null: on an empty table or an error the result is a VehicleSize whose fields
	 * keep their defaults. updated_at is TEXT, so the latest row is the one with the greatest
	 * string.
	 */
	public VehicleSize getMaxDateVehicleSizeItem() {
		VehicleSize vehicleSize = new VehicleSize();

		try {
			SQLiteDatabase db = dbHelper.openToRead();
			Cursor cursor = db.rawQuery("SELECT * from vehicle_size_table ORDER BY " + UPDATED_AT + " desc LIMIT 1;", null);
			if (cursor.moveToFirst()) {
				vehicleSize.setId(cursor.getInt(cursor.getColumnIndex(ID)));
				vehicleSize.setName(cursor.getString(cursor.getColumnIndex(NAME)));
				vehicleSize.setTankSize(cursor.getString(cursor.getColumnIndex(TANK_SIZE)));
				vehicleSize.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
				vehicleSize.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dbHelper.close();
		return  vehicleSize;
	}

	/**
	 * Returns the number of rows deleted: 1 when vehicleId exists, 0 when it does not, and -1 only
	 * when an exception is thrown before delete returns.
	 */
	public long deleteVehicleInfo(int vehicleId) {
		long id = -1;
		try {
			SQLiteDatabase db = dbHelper.openToWrite();
			id = db.delete("vehicle_size_table", "id=?", new String[]{vehicleId + ""});
		} catch (Exception e) {
			e.printStackTrace();
		}
		dbHelper.close();
		return id;
	}
}
