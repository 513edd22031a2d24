package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.Company;
import com.welnelor.dbadapter.DbHelper;

/**
 * Data access for the company table, which holds the one company this app orders from.
 */
public class CompanyDao {

    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String STREET_ADDRESS = "street_address";
    private static final String EMAIL = "email";
    private static final String CITY = "city";
    private static final String STATE = "state";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String COMPANY_LOGO = "company_logo";
    private static final String VISIT_US_LINK = "visit_us_link";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    public static String CREATE_COMPANY_TABLE = "CREATE TABLE IF NOT EXISTS company" +
            "(" + ID + " INTEGER PRIMARY KEY , " + NAME + " TEXT , " + PHONE_NUMBER + " TEXT , " +
            STREET_ADDRESS + " TEXT , " + EMAIL + " TEXT , " + CITY + " TEXT , " + STATE + " TEXT , " +
            LATITUDE + " TEXT , " + LONGITUDE + " TEXT , " + COMPANY_LOGO + " TEXT , " +
            VISIT_US_LINK + " TEXT , " + CREATED_AT + " TEXT , " + UPDATED_AT + " TEXT)";

    private Context context;
    private DbHelper dbHelper;

    public CompanyDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    public void insertcompany(Company company) {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            ContentValues cv = new ContentValues();
            cv.put(ID, company.getId());
            cv.put(NAME, company.getName());
            cv.put(PHONE_NUMBER, company.getPhoneNumber());
            cv.put(STREET_ADDRESS, company.getStreetAddress());
            cv.put(EMAIL, company.getEmail());
            cv.put(CITY, company.getCity());
            cv.put(STATE, company.getState());
            cv.put(LATITUDE, company.getLatititue());
            cv.put(LONGITUDE, company.getLongitude());
            cv.put(COMPANY_LOGO, company.getLogo_url());
            cv.put(VISIT_US_LINK, company.getVisitUsLink());
            cv.put(CREATED_AT, company.getCreatedAt());
            cv.put(UPDATED_AT, company.getUpdatedAt());
            if (database.insert("company", null, cv) == -1) {
                database.update("company", cv, ID + "=?", new String[]{String.valueOf(company.getId())});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }

    /**
     * Reads the first stored company. It never returns null: before the company details have been
     * fetched, the result is an empty Company.
     */
    public Company getCompanyDetails() {
        Company company = new Company();
        try {
            SQLiteDatabase database = dbHelper.openToRead();
            Cursor cursor = database.rawQuery("SELECT * FROM company LIMIT 1", null);
            if (cursor.moveToFirst()) {
                company.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                company.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                company.setPhoneNumber(cursor.getString(cursor.getColumnIndex(PHONE_NUMBER)));
                company.setStreetAddress(cursor.getString(cursor.getColumnIndex(STREET_ADDRESS)));
                company.setEmail(cursor.getString(cursor.getColumnIndex(EMAIL)));
                company.setCity(cursor.getString(cursor.getColumnIndex(CITY)));
                company.setState(cursor.getString(cursor.getColumnIndex(STATE)));
                company.setLatititue(cursor.getString(cursor.getColumnIndex(LATITUDE)));
                company.setLongitude(cursor.getString(cursor.getColumnIndex(LONGITUDE)));
                company.setLogo_url(cursor.getString(cursor.getColumnIndex(COMPANY_LOGO)));
                company.setVisitUsLink(cursor.getString(cursor.getColumnIndex(VISIT_US_LINK)));
                company.setCreatedAt(cursor.getString(cursor.getColumnIndex(CREATED_AT)));
                company.setUpdatedAt(cursor.getString(cursor.getColumnIndex(UPDATED_AT)));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
        return company;
    }

    public void clearTable() {
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            database.delete("company", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbHelper.close();
    }
}
