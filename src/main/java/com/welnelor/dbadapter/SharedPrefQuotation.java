/*
 * Keeps the fields of a quotation request form in a private preferences file named "userPref", one
 * key per field, each with a getter and setter. Text getters return "" and flags false when unset,
 * and the fuel type returns 0. Setters write with commit and block until the data is stored, but
 * clearing uses apply. setTankGauge is the only setter that returns whether its write succeeded.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefQuotation {

    /**
     * Shares key texts such as "tank_size", "fuel_type" and "is_previous_form" with the delivery
     * preferences, but lives in its own file, so the two sets of values stay apart.
     */
    private final String USERPREF = "userPref";
    private final String NAME = "name";
    private final String EMAIL = "email";
    private final String ACCOUNT_NUMBER = "account_number";
    private final String PHONE = "phone";
    private final String ADDRESS = "address";
    private final String CITY = "city";
    private final String STATE = "state";
    private final String ZIP = "zip";
    private final String TANK_SIZE = "tank_size";
    private final String TANK_GAUGE_READING = "tank_gauge_reading";
    private final String FUEL_TYPE = "fuel_type";
    private final String IS_PREVIOUS_FORM = "is_previous_form";
    /**
     * A flag stored under its own key, separate from the "tank_gauge_reading" text.
     */
    private final String TANK_GAUGE = "tank_gauge";


    private SharedPreferences mSharedPref;

    private Context context;


    public SharedPrefQuotation(Context context) {

        this.context = context;
        mSharedPref = context.getSharedPreferences(USERPREF,
                Context.MODE_PRIVATE);

    }

    public String getNAME() {
        return mSharedPref.getString(NAME, "");
    }

    public void setName(String name) {
        mSharedPref.edit().putString(NAME, name).commit();
    }

    public void setEmail(String email) {
        mSharedPref.edit().putString(EMAIL, email).commit();
    }

    public String getEMAIL() {
        return mSharedPref.getString(EMAIL, "");
    }

    public void setPhone(String phone) {
        mSharedPref.edit().putString(PHONE, phone).commit();
    }

    public String getPHONE() {
        return mSharedPref.getString(PHONE, "");
    }

    public void setAddress(String address) {
        mSharedPref.edit().putString(ADDRESS, address).commit();
    }

    public String getADDRESS() {
        return mSharedPref.getString(ADDRESS, "");
    }

    public void setCity(String city) {
        mSharedPref.edit().putString(CITY, city).commit();
    }

    public String getCITY() {
        return mSharedPref.getString(CITY, "");
    }

    public String getZip() {
        return mSharedPref.getString(ZIP, "");
    }

    public void setState(String state) {
        mSharedPref.edit().putString(STATE, state).commit();
    }

    public void setZip(String zip) {
        mSharedPref.edit().putString(ZIP, zip).commit();
    }

    public String getSTATE() {
        return mSharedPref.getString(STATE, "");
    }

    public void setAccountNumber(String accNumber) {
        mSharedPref.edit().putString(ACCOUNT_NUMBER, accNumber).commit();
    }

    public String getAccountNumber() {
        return mSharedPref.getString(ACCOUNT_NUMBER, "");
    }

    public void setTankSize(String tank_size) {
        mSharedPref.edit().putString(TANK_SIZE, tank_size).commit();
    }

    public String getTankSize() {
        return mSharedPref.getString(TANK_SIZE, "");
    }

    public void setTankGaugeReading(String tank_guage_reading) {
        mSharedPref.edit().putString(TANK_GAUGE_READING, tank_guage_reading).commit();
    }

    public String getTankGaugeReading() {
        return mSharedPref.getString(TANK_GAUGE_READING, "");
    }

    public void setFUEL_TYPE(int fuel_type) {
        mSharedPref.edit().putInt(FUEL_TYPE, fuel_type).commit();
    }

    /**
     * 0 means no fuel type was saved; the value is stored as an int, so a string under the same
     * key would make this read throw.
     */
    public int getFUEL_TYPE() {
        return mSharedPref.getInt(FUEL_TYPE, 0);
    }

    public void setPreviousForm(boolean isPreviousForm) {
        mSharedPref.edit().putBoolean(IS_PREVIOUS_FORM, isPreviousForm).commit();
    }

    public boolean getIsPreviousForm() {
        return mSharedPref.getBoolean(IS_PREVIOUS_FORM, false);
    }

    public void clearSharePrefQuotes() {
        // apply clears the in-memory values at once and writes to disk in the background, so reads
        // right after this already return defaults even before the file is updated.
        mSharedPref.edit().clear().apply();
    }

    public boolean setTankGauge(boolean tankGauge) {
        // Returns commit's result: true once the flag is stored, false if the write failed.
        return mSharedPref.edit().putBoolean(TANK_GAUGE, tankGauge).commit();
    }

    public boolean getTankGauge() {
        return mSharedPref.getBoolean(TANK_GAUGE, false);
    }


}
