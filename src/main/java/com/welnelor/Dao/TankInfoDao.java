/*
 * Stores and reads per-customer tank rows in the SQLite table tank_table through the shared
 * DbHelper instance. insertTankInfo replaces one customer's rows, getAllTankInfo returns that
 * customer's most recently updated tanks, and getTankFromAddressId returns the tanks at one
 * address. Each method opens the database itself and calls dbHelper.close() before returning.
 * Exceptions are printed and swallowed, so callers get an empty or partial list instead of an
 * error.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.TankInfo;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

public class TankInfoDao {
	private static final String ID = "_id";
	private static final String CUSTOMER_ID = "customer_id";
	private static final String TANK_SIZE = "tank_size";
	private static final String ADDRESS_ID = "address_id";
	private static final String FUEL_TYPE_ID = "fuel_type_id";
	private static final String TANK_CREATED_AT = "tank_created_at";
	private static final String TANK_UPDATED_AT = "tank_updated_at";

	private Context context;
	private DbHelper dbHelper;
	private SQLiteDatabase database;

	/**
	 * Table definition for tank_table. _id is AUTOINCREMENT, so SQLite never reuses the id of a
	 * deleted row, and ids keep growing after each replace done by insertTankInfo.
	 */
	public static String CREATE_TANK_INFO_TABLE = "CREATE TABLE IF NOT EXISTS tank_table(" + ID + " INTEGER" + " " +
			"PRIMARY KEY AUTOINCREMENT, " + CUSTOMER_ID + " INTEGER" + "  , " + TANK_SIZE + " TEXT" + " , " + ADDRESS_ID + " INTEGER" + " , " + FUEL_TYPE_ID + " INTEGER" + " , " + TANK_CREATED_AT + " TEXT" + " , " + TANK_UPDATED_AT + " TEXT)";

	public TankInfoDao(Context context) {
		this.context = context;
		dbHelper = DbHelper.getInstance(context);
	}

	/**
	 * Only the first element's customer id is used for the delete, so every element is expected to
	 * share it; mixing customers leaves the other customers' old rows beside the new ones. An
	 * empty list deletes and inserts nothing.
	 */
	public void insertTankInfo(ArrayList<TankInfo> tankInfos) {
		try {
			database = dbHelper.openToWrite();
			// Replace all tanks of this customer with the given list
			if (tankInfos.size() > 0)
				database.delete("tank_table", "customer_id=?", new String[]{tankInfos.get(0).getCustomerId() + ""});
			// The TankInfo id is never written, so SQLite assigns a fresh _id to each row and ids
			// read back differ from those held before the replace.
			for (TankInfo tankInfo : tankInfos) {
				ContentValues values = new ContentValues();
				values.put(CUSTOMER_ID, tankInfo.getCustomerId());
				values.put(TANK_SIZE, tankInfo.getTankSize());
				values.put(ADDRESS_ID, tankInfo.getAddressId());
				values.put(FUEL_TYPE_ID, tankInfo.getFuelTypeId());
				values.put(TANK_CREATED_AT, tankInfo.getCreatedAt());
				values.put(TANK_UPDATED_AT, tankInfo.getUpdatedAt());
				// insert returns the new row id, or -1 when the row fails; a failed row is only
				// printed, and the loop goes on to the next tank.
				long result = database.insert("tank_table", null, values);
				System.out.println("INSRT ID ===>>" + result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dbHelper.close();
	}

	/**
	 * Returns at most countOfTanks rows for customerId, newest tank_updated_at first. For example,
	 * with three stored tanks and countOfTanks 2, the two latest come back. SQLite reads a
	 * negative LIMIT as no limit and LIMIT 0 as no rows.
	 */
	public ArrayList<TankInfo> getAllTankInfo(int customerId, int countOfTanks) {
		ArrayList<TankInfo> tankInfoList = new ArrayList<>();
		try {
			database = dbHelper.openToRead();
			// tank_updated_at is TEXT, so the sort compares strings; it follows time order only
			// when every stored timestamp uses a format whose string order matches time order.
			String query = "select * from tank_table where customer_id = " + customerId + " ORDER BY tank_updated_at desc" +
					" LIMIT " + countOfTanks + ";";
			Cursor cursor = database.rawQuery(query, null);

			while (cursor.moveToNext()) {
				TankInfo tankInfo = new TankInfo();
				tankInfo.setId(cursor.getInt(cursor.getColumnIndex(ID)));
				tankInfo.setCustomerId(cursor.getInt(cursor.getColumnIndex(CUSTOMER_ID)));
				tankInfo.setTankSize(cursor.getString(cursor.getColumnIndex(TANK_SIZE)));
				tankInfo.setAddressId(cursor.getInt(cursor.getColumnIndex(ADDRESS_ID)));
				tankInfo.setFuelTypeId(cursor.getInt(cursor.getColumnIndex(FUEL_TYPE_ID)));
				tankInfo.setCreatedAt(cursor.getString(cursor.getColumnIndex(TANK_CREATED_AT)));
				tankInfo.setUpdatedAt(cursor.getString(cursor.getColumnIndex(TANK_UPDATED_AT)));
				tankInfoList.add(tankInfo);
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dbHelper.close();
		return tankInfoList;
	}

	/**
	 * Reads the tank_table rows that belong to the given address.
	 */
	public ArrayList<TankInfo> getTankFromAddressId(int addressId) {
		// Filters only on address_id, so tanks of every customer at that address are returned, in
		// no fixed order since the query has no ORDER BY.
		SQLiteDatabase db = dbHelper.openToWrite();
		ArrayList<TankInfo> tankInfoList = new ArrayList<>();
		// db is obtained before the try, so an exception from openToWrite reaches the caller
		// instead of being printed.
		try {
			Cursor cursor = db.rawQuery("SELECT * FROM tank_table where address_id=" + addressId, null);
			while (cursor.moveToNext()) {
				TankInfo tankInfo = new TankInfo();
				tankInfo.setId(cursor.getInt(cursor.getColumnIndex(ID)));
				tankInfo.setCustomerId(cursor.getInt(cursor.getColumnIndex(CUSTOMER_ID)));
				tankInfo.setTankSize(cursor.getString(cursor.getColumnIndex(TANK_SIZE)));
				tankInfo.setAddressId(cursor.getInt(cursor.getColumnIndex(ADDRESS_ID)));
				tankInfo.setFuelTypeId(cursor.getInt(cursor.getColumnIndex(FUEL_TYPE_ID)));
				tankInfo.setCreatedAt(cursor.getString(cursor.getColumnIndex(TANK_CREATED_AT)));
				tankInfo.setUpdatedAt(cursor.getString(cursor.getColumnIndex(TANK_UPDATED_AT)));
				tankInfoList.add(tankInfo);
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dbHelper.close();
		return tankInfoList;
	}
}
