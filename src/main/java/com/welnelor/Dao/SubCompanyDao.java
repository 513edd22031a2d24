/*
 * Caches sub-company records in the SQLite table sub_company, each a Company with a parent company
 * id, contact and address fields, coordinates and a logo. insertSubcompany adds a list of them,
 * getSubCompanyDetails reads back one stored row, and clearTable empties the table. All three go
 * through the DbHelper obtained in the constructor. Coordinates are kept as text.
 */
package com.welnelor.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelor.Model.Company;
import com.welnelor.dbadapter.DbHelper;

import java.util.ArrayList;

public class SubCompanyDao {

    private static final String ID= "id";
    private static final String PARENT_COMPANY_ID= "p_company_id";
    private static final String NAME= "name";
    private static final String PHONE_NUMBER= "phone_number";
    private static final String STREET_ADDRESS = "street_address";
    private static final String CITY= "city";
    private static final String STATE= "state";
    private static final String LATITUDE= "latitude";
    private static final String LONGITUDE= "longitude";
    private static final String COMPANY_LOGO = "company_logo";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    /**
     * id is the primary key, so a second row with the same id cannot be inserted into sub_company.
     */
    public static String CREATE_SUB_COMPANY_TABLE = "CREATE TABLE IF NOT EXISTS sub_company"+
            "(" + ID + " INTEGER PRIMARY KEY , " + PARENT_COMPANY_ID + " INTEGER , " + NAME +
            " TEXT , " + PHONE_NUMBER + " TEXT , " + STREET_ADDRESS + " TEXT , " +
            CITY + " TEXT , " + STATE + " TEXT , "+LATITUDE+" TEXT, "+LONGITUDE+" TEXT, "+
            COMPANY_LOGO+" TEXT , "+CREATED_AT+" TEXT , "+UPDATED_AT+
            " TEXT)";

    private Context context;
    private DbHelper dbHelper;
    public SubCompanyDao(Context context) {
        this.context = context;
        dbHelper = DbHelper.getInstance(context);
    }

    /**
     * Inserts each company in list order. A plain insert does not replace, so a company whose id
     * is already stored makes insert return -1 and is skipped. Stored data is therefore refreshed
     * only after clearTable.
     */
    public void insertSubcompany(ArrayList<Company> subCompanys){
        SQLiteDatabase database = dbHelper.openToWrite();
        for (int i =0;i<subCompanys.size();i++){
            // The try sits inside the loop, so an exception from one company is printed and the
            // remaining companies are still inserted.
            try {
                ContentValues cv = new ContentValues();
                Company company = subCompanys.get(i);
                cv.put(ID,company.getId());
                cv.put(PARENT_COMPANY_ID,company.getParentCompanyId());
                cv.put(NAME,company.getName());
                cv.put(PHONE_NUMBER,company.getPhoneNumber());
                cv.put(STREET_ADDRESS,company.getStreetAddress());
                cv.put(CITY,company.getCity());
                cv.put(STATE,company.getState());
                cv.put(LATITUDE,company.getLatititue());
                cv.put(LONGITUDE,company.getLongitude());
                cv.put(COMPANY_LOGO,company.getLogo_url());
                cv.put(CREATED_AT,company.getCreatedAt());
                cv.put(UPDATED_AT,company.getUpdatedAt());
                database.insert("sub_company",null,cv);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns one row of sub_company as a Company. With an empty table or a failed query, it
     * returns a new, unfilled Company rather than null.
     */
    public Company getSubCompanyDetails(){
        SQLiteDatabase database= dbHelper.openToWrite();
        Company company = new Company();
        try {

            Cursor cursor = database.rawQuery("SELECT * FROM sub_company",null);

            // The query has no ORDER BY, so which row comes first is not fixed; this matters only
            // when more than one sub-company is stored.
            if (cursor.getCount()>0){
                cursor.moveToFirst();
                company = new Company();
                company.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                company.setParentCompanyId(cursor.getInt(cursor.getColumnIndex(PARENT_COMPANY_ID)));
                company.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                company.setPhoneNumber(cursor.getString(cursor.getColumnIndex(PHONE_NUMBER)));
                company.setStreetAddress(cursor.getString(cursor.getColumnIndex(STREET_ADDRESS)));
                company.setCity(cursor.getString(cursor.getColumnIndex(CITY)));
                company.setState(cursor.getString(cursor.getColumnIndex(STATE)));
                company.setLatititue(cursor.getString(cursor.getColumnIndex(LATITUDE)));
                company.setLongitude(cursor.getString(cursor.getColumnIndex(LONGITUDE)));
                company.setLogo_url(cursor.getString(cursor.getColumnIndex(COMPANY_LOGO)));

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return company;
    }

    /**
     * Deletes all sub-company rows. Failures are printed, and the helper is closed either way.
     */
    public void clearTable(){
        try {
            SQLiteDatabase database = dbHelper.openToWrite();
            database.delete("sub_company",null,null);

        }catch (Exception e){
            e.printStackTrace();
        }
        dbHelper.close();
    }
}
