package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.Notes;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

/**
 * Data access for the notes table: the chat notes of orders and quotes, one row per server note
 * id. Every public method opens the shared DbHelper connection and closes it again before
 * returning, even after an exception.
 */
public class NotesDao {
	private static final String ID = "id";
	private static final String QUOTATION_ID = "quotation_id";
	private static final String EMPLOYEE_ID = "employee_id";
	private static final String CUSTOMER_ID = "customer_id";
	private static final String MESSAGE = "message";
	private static final String CREATED_AT = "created_at";
	private static final String UPDATED_AT = "updated_at";

	private Context context;
	private DbHelper dbHelper;
	/**
	 * This field is shared by every call on this instance and holds the connection opened last.
	 */
	private SQLiteDatabase database;

	/**
	 * notes schema; id is the server's note id, and quotation_id the id of the order or quote the
	 * note belongs to.
	 */
	public static String CREATE_NOTES_TABLE = "CREATE TABLE IF NOT EXISTS " + DbHelper.NOTES + "(" + ID + " INTEGER PRIMARY KEY, " +
			QUOTATION_ID + " INTEGER, " + EMPLOYEE_ID + " INTEGER, " + CUSTOMER_ID + " INTEGER, " + MESSAGE + " TEXT, " +
			CREATED_AT + " TEXT, " + UPDATED_AT + " TEXT)";

	public NotesDao(Context context) {
		this.context = context;
		dbHelper = DbHelper.getInstance(context);
	}

	/**
	 * Stores one note; a note whose id is already stored replaces that row, so parsing the same
	 * notes again does not duplicate them.
	 */
	public void insertNotes(Notes notes) {
		try {
			database = dbHelper.openToWrite();
			ContentValues values = new ContentValues();
			values.put(ID, notes.getId());
			values.put(QUOTATION_ID, notes.getQuotationId());
			values.put(EMPLOYEE_ID, notes.getEmployeeId());
			values.put(CUSTOMER_ID, notes.getCustId());
			values.put(MESSAGE, notes.getMessage());
			values.put(CREATED_AT, notes.getCreatedAt());
			values.put(UPDATED_AT, notes.getUpdatedAt());
			// CONFLICT_REPLACE deletes the old row and inserts the new one. Every column comes
			// from the new note, and none keeps its old value.
			database.insertWithOnConflict(DbHelper.NOTES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dbHelper.close();
	}

	/**
	 * Returns the notes of one order or quote (by its server id), oldest first; an empty list when
	 * there are none or the query fails.
	 */
	public ArrayList<Notes> getNotesFromId(long id) {
		ArrayList<Notes> notesList = new ArrayList<>();
		try {
			database = dbHelper.openToRead();
			// quotation_id has INTEGER affinity, so the bound text "42" is compared as the integer
			// 42 and still matches.
			Cursor cursor = database.query(DbHelper.NOTES, null, QUOTATION_ID + "=?", new String[]{String.valueOf(id)},
					null, null, CREATED_AT + " ASC");
			while (cursor.moveToNext()) {
				Notes notes = new Notes();
				// getColumnIndex returns -1 for a missing column, and getInt then throws. The
				// catch returns the notes read so far.
				notes.setId(cursor.getInt(cursor.getColumnIndex(ID)));
				notes.setQuotationId(cursor.getInt(cursor.getColumnIndex(QUOTATION_ID)));
				notes.setEmployeeId(cursor.getInt(cursor.getColumnIndex(EMPLOYEE_ID)));
				notes.setCustId(cursor.getInt(cursor.getColumnIndex(CUSTOMER_ID)));
				notes.setMessage(cursor.getString(cursor.getColumnIndex(MESSAGE)));
				notes.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
				notes.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
				notesList.add(notes);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		dbHelper.close();
		return notesList;
	}
}
