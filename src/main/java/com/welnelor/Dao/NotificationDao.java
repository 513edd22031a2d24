/*
 * Stores notifications in the SQLite table notification_table and reads them back as Notification
 * objects. The static SQL strings create the table and add five columns to a table that lacks
 * them. Each instance method gets a database from DbHelper, runs one statement and then calls
 * close on the helper. Saves are keyed on id: an insert that clashes with an existing id becomes
 * an update, so saving the same notification twice leaves one row. Reads return all rows newest
 * first or the rows for one order_id, and an is_read value of 0 marks a row as unread for counting
 * and bulk marking.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.Notification;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

public class NotificationDao
{
    private Context context;
    private DbHelper dbHelper;

    /**
     * Keeps the context and takes the helper from DbHelper.getInstance; no database is opened
     * until a method runs.
     */
    public NotificationDao(Context context)
    {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    /**
     * These strings, not the constant names, are the stored column names; for example FORM_ID maps
     * to column form_if and AGREEMENT_BODY to agreement_id.
     */
    private static final String ID = "id";
    private static final String NOTES = "notes";
    private static final String IMAGE_SERVER_URL = "image_server_url";
    private static final String IMAGE_LOCAL_PATH = "image_local_url";
    private static final String IS_READ = "is_read";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";
    private static final String TYPE = "type";
    private static final String ORDER_ID = "order_id";
    private static final String REFERENCE_TYPE = "reference_type";
    private static final String CUST_NAME = "cust_name";
    private static final String CUST_ID = "cust_id";
    private static final String FORM_ID = "form_if";
    private static final String AGREEMENT_BODY = "agreement_id";
    private static final String AGREEMENT_TITLE = "agreement_title";

    /**
     * id is a plain INTEGER PRIMARY KEY, so a second row with the same id is rejected, which is
     * what the insert fallback relies on. is_read is the only other numeric column and is treated
     * as 0 for unread, 1 for read. IF NOT EXISTS makes re-running this statement a no-op once the
     * table exists.
     */
    public static String CREATE_NOTIFICATION_TABLE = "CREATE TABLE IF NOT EXISTS notification_table(" +
            ID + " INTEGER PRIMARY KEY " +
            "," + NOTES + " TEXT " +
            "," + IMAGE_SERVER_URL + " TEXT " +
            "," + IMAGE_LOCAL_PATH + " TEXT " +
            "," + IS_READ + " INTEGER " +
            "," + CREATED_AT + " TEXT " +
            "," + UPDATED_AT + " TEXT " +
            "," + TYPE + " TEXT " +
            "," + CUST_NAME + " TEXT " +
            "," + CUST_ID + " TEXT " +
            "," + FORM_ID + " TEXT " +
            "," + AGREEMENT_BODY + " TEXT " +
            "," + AGREEMENT_TITLE + " TEXT " +
            "," + ORDER_ID + " TEXT " +
            "," + REFERENCE_TYPE + " TEXT" +
            ");";

    /**
     * SQLite rejects an ADD for a column the table already has, so each of these ALTER strings
     * only succeeds on a table missing that column; the CREATE statement above already includes
     * all five.
     */
    public static String ALTER_FOR_CUST_NAME = "ALTER TABLE " + "notification_table" + " ADD " +
            CUST_NAME + " TEXT";

    public static String ALTER_FOR_CUST_ID = "ALTER TABLE " + "notification_table" + " ADD " +
            CUST_ID + " TEXT";

    public static String ALTER_FOR_FORM_ID = "ALTER TABLE " + "notification_table" + " ADD " +
            FORM_ID + " TEXT";

    public static String ALTER_FOR_AGREEMENT_BODY = "ALTER TABLE " + "notification_table" + " ADD " +
            AGREEMENT_BODY + " TEXT";

    public static String ALTER_FOR_AGREEMENT_TITLE = "ALTER TABLE " + "notification_table" + " ADD " +
            AGREEMENT_TITLE + " TEXT";


    /**
     * Writes all fifteen columns from the model. Returns the new row id, which for this INTEGER
     * PRIMARY KEY equals the notification id, or -1 if the insert failed. When the update fallback
     * runs, the returned value stays -1 even if the update changed the row, so callers can't tell
     * a refresh from a failure. Exceptions are printed and also yield -1.
     */
    public long insertNotification(Notification notification)
    {
        long status = -1;
        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ID, notification.getId());
            contentValues.put(NOTES, notification.getNotes());
            contentValues.put(IMAGE_SERVER_URL, notification.getImageServerUrl());
            contentValues.put(IMAGE_LOCAL_PATH, notification.getImageLocalPath());
            contentValues.put(IS_READ, notification.getIsRead());
            contentValues.put(CREATED_AT, notification.getCreatedAt());
            contentValues.put(UPDATED_AT, notification.getUpdatedAt());
            contentValues.put(TYPE, notification.getType());
            contentValues.put(ORDER_ID, notification.getOrderID());
            contentValues.put(REFERENCE_TYPE, notification.getReferencType());
            contentValues.put(CUST_NAME, notification.getCustmerName());
            contentValues.put(CUST_ID, notification.getCustmerId());
            contentValues.put(FORM_ID, notification.getAgrrementFormId());
            contentValues.put(AGREEMENT_BODY, notification.getAgreementFormBody());
            contentValues.put(AGREEMENT_TITLE, notification.getTitle());
            SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
            status = sqLiteDatabase.insert("notification_table", null, contentValues);
            // Insert fails when the id already exists; update that row instead
            if (status == -1)
            {
                // The clause is built from the int id, e.g. id=42; every column of that row,
                // including id with its same value, is overwritten.
                sqLiteDatabase.update("notification_table", contentValues, "id" + "=" + notification.getId(), null);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Placed after the try so the helper is closed on the exception path too.
        dbHelper.close();
        return status;
    }

    /**
     * Counts unread rows by loading every row with is_read equal to 0 and taking the cursor's row
     * count. Rows holding 1, or NULL, are not counted, since NULL = 0 is not true in SQL. Returns
     * 0 if the query throws.
     */
    public int getUnReadNotificationCount()
    {
        SQLiteDatabase sqLiteDatabase = dbHelper.openToRead();
        int count = 0;

        try
        {
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + "notification_table" + " where " + IS_READ + " = 0" + ";", null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        dbHelper.close();
        return count;
    }

    /**
     * Returns every row, newest first. created_at is TEXT, so the sort is a string comparison and
     * matches time order only when all values share one fixed-width format. An empty table gives
     * an empty list; if an exception occurs mid-loop, the rows read so far are still returned.
     */
    public ArrayList<Notification> getAllNOTIFICATION()
    {
        SQLiteDatabase sqLiteDatabase = dbHelper.openToRead();
        ArrayList<Notification> notificationArrayList = new ArrayList<Notification>();
        try
        {
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + "notification_table" + " ORDER BY " + CREATED_AT + " DESC" + ";", null);
            while (cursor.moveToNext())
            {
                Notification notification = new Notification();
                notification.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                notification.setNotes(cursor.getString(cursor.getColumnIndex(NOTES)));
                notification.setImageServerUrl(cursor.getString(cursor.getColumnIndex(IMAGE_SERVER_URL)));
                notification.setImageLocalPath(cursor.getString(cursor.getColumnIndex(IMAGE_LOCAL_PATH)));
                notification.setIsRead(cursor.getInt(cursor.getColumnIndex(IS_READ)));
                notification.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                notification.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
                notification.setType(cursor.getString(cursor.getColumnIndex(TYPE)));
                // order_id is a TEXT column read with getInt; SQLite converts numeric text, so a
                // stored "17" comes back as 17.
                notification.setOrderID(cursor.getInt(cursor.getColumnIndex(ORDER_ID)));
                notification.setReferencType(cursor.getString(cursor.getColumnIndex(REFERENCE_TYPE)));
                notification.setCustmerName(cursor.getString(cursor.getColumnIndex(CUST_NAME)));
                notification.setCustmerId(cursor.getString(cursor.getColumnIndex(CUST_ID)));
                notification.setAgrrementFormId(cursor.getString(cursor.getColumnIndex(FORM_ID)));
                notification.setAgreementFormBody(cursor.getString(cursor.getColumnIndex(AGREEMENT_BODY)));
                notification.setTitle(cursor.getString(cursor.getColumnIndex(AGREEMENT_TITLE)));
                notificationArrayList.add(notification);
            }
            cursor.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        dbHelper.close();
        return notificationArrayList;
    }

    /**
     * Changes only image_local_url, for the row whose id equals the notification's id; the other
     * fields of the passed object are not used.
     */
    public void updateLocalPath(Notification notification, String path)
    {
        try
        {
            SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
            ContentValues contentValues = new ContentValues();
            contentValues.put(IMAGE_LOCAL_PATH, path);
            sqLiteDatabase.update("notification_table", contentValues, "id" + " = " + notification.getId(), null);
            dbHelper.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Marks every row with is_read 0 as read in one statement, with no selection by notification;
     * afterwards getUnReadNotificationCount returns 0.
     */
    public void updateIsRead()
    {
        try
        {
            SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
            ContentValues contentValues = new ContentValues();
            contentValues.put(IS_READ, 1);
            sqLiteDatabase.update("notification_table", contentValues, IS_READ + " = 0", null);
            dbHelper.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Matches on order_id rather than id, so every row sharing that order id gets the same values.
     * Only nine columns are written; id, cust_name, cust_id, form_if, agreement_id and
     * agreement_title keep what they held.
     */
    public void updateNotification(int orderId, Notification notification)
    {
        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put(NOTES, notification.getNotes());
            contentValues.put(IMAGE_SERVER_URL, notification.getImageServerUrl());
            contentValues.put(IMAGE_LOCAL_PATH, notification.getImageLocalPath());
            contentValues.put(IS_READ, notification.getIsRead());
            contentValues.put(CREATED_AT, notification.getCreatedAt());
            contentValues.put(UPDATED_AT, notification.getUpdatedAt());
            contentValues.put(ORDER_ID, notification.getOrderID());
            contentValues.put(TYPE, notification.getType());
            contentValues.put(REFERENCE_TYPE, notification.getReferencType());
            SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
            sqLiteDatabase.update("notification_table", contentValues, ORDER_ID + " = " + orderId, null);
            dbHelper.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Selects by order_id, not by the id column. Each matching row overwrites the same object, so
     * with several matches the last row the cursor returns wins. With no match it returns a new,
     * empty Notification rather than null, so a null check can't detect a miss.
     */
    public Notification getNotificationById(int orderId)
    {
        SQLiteDatabase sqLiteDatabase = dbHelper.openToRead();
        Notification notification = new Notification();
        try
        {
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + "notification_table" + " where " + ORDER_ID + "=" + orderId, null);
            while (cursor.moveToNext())
            {
                notification.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                notification.setNotes(cursor.getString(cursor.getColumnIndex(NOTES)));
                notification.setImageServerUrl(cursor.getString(cursor.getColumnIndex(IMAGE_SERVER_URL)));
                notification.setImageLocalPath(cursor.getString(cursor.getColumnIndex(IMAGE_LOCAL_PATH)));
                notification.setIsRead(cursor.getInt(cursor.getColumnIndex(IS_READ)));
                notification.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                notification.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
                notification.setType(cursor.getString(cursor.getColumnIndex(TYPE)));
                notification.setOrderID(cursor.getInt(cursor.getColumnIndex(ORDER_ID)));
                notification.setReferencType(cursor.getString(cursor.getColumnIndex(REFERENCE_TYPE)));
                notification.setCustmerName(cursor.getString(cursor.getColumnIndex(CUST_NAME)));
                notification.setCustmerId(cursor.getString(cursor.getColumnIndex(CUST_ID)));
                notification.setAgrrementFormId(cursor.getString(cursor.getColumnIndex(FORM_ID)));
                notification.setAgreementFormBody(cursor.getString(cursor.getColumnIndex(AGREEMENT_BODY)));
                notification.setTitle(cursor.getString(cursor.getColumnIndex(AGREEMENT_TITLE)));
            }
            cursor.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        dbHelper.close();
        return notification;
    }

    /**
     * A null where clause matches every row, so all rows are deleted while the table itself stays.
     */
    public void clearTable()
    {
        try
        {
            SQLiteDatabase sqLiteDatabase = dbHelper.openToWrite();
            sqLiteDatabase.delete("notification_table", null, null);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        dbHelper.close();
    }
}
