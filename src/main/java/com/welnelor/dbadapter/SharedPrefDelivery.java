/*
 * Keeps the fields of a delivery order form in a private preferences file named
 * "userPref_delivery", one key per field, each with its own getter and setter. Every setter writes
 * with commit, so the value is stored before it returns, and the boolean result is dropped.
 * Getters fall back to "" for text, 0 for the fuel type and false for flags, except the
 * same-as-billing check, which defaults to true. Passing null to a text setter removes the key, so
 * its getter then returns "". clearSharePrefDelivery empties the whole file.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefDelivery {


    /**
     * This file name differs from the "userPref" file used for quotations, so keys such as
     * "tank_size" or "fuel_type" that both classes use do not overwrite each other.
     */
    private final String USERPREF_DELIVERY = "userPref_delivery";
    private final String USER_NAME = "user_name";
    private final String USER_EMAIL = "user_email";
    private final String USER_COMPANY_NAME = "user_company_name";
    private final String USER_PHONE = "user_phone";
    private final String TANK_SIZE = "tank_size";
    private final String TANK_GAUGE_READING = "tank_gauge_reading";
    private final String FUEL_TYPE = "fuel_type";
    private final String BILLING_ADDRESS = "billing_address";
    private final String BILLING_CITY = "billing_city";
    private final String BILLING_STATE = "billing_state";
    private final String BILLING_ZIP = "billing_zip";

    private final String DELIVERY_ADDRESS = "delivery_address";
    private final String DELIVERY_CITY = "delivery_city";
    private final String DELIVERY_STATE = "delivery_state";
    private final String DELIVERY_ZIP = "delivery_zip";
    private final String DELIVERY_ADDRESS_SELECTED = "delivery_address_selected";
    private final String RADIO_BTN_TYPE = "radio_btn_type";
    private final String GALLON_VAL = "gallon_val";
    private final String DELIVERY_ACCOUNT_NUMBER = "delivery_account_number";
    private final String PAYMENT_TYPE = "payment_type";
    /**
     * The stored key text differs from the constant's name, so values saved under
     * "current_assistance_balance" are read back only through this constant.
     */
    private final String CURRENT_FUEL_ASSISTANCE_VALUE = "current_assistance_balance";
    /**
     * Saved under "fa_program"; changing this text would leave values already stored unreachable.
     */
    private final String CURRENT_FUEL_ASSISTANCE_COMPANY = "fa_program";

    private final String IS_PREVIOUS_FORM = "is_previous_form";
    private final String IS_PREVIOUS_FORM_FOR_ADDRESS = "is_previous_form_for_address";
    private final String IS_SAME_AS_BILLING_ADDRESS_CHECK = "is_same_as_billing_address";
    private final String IS_SHOW_ALERT = "is_show_alert";

    private final String IS_FUEL_CYLINDER = "is_fuel_cylinder";
    private final String FUEL_CYLINDER_BOTH = "fuel_cylinder_both";
    private final String DIALOG_VALUE = "dialog_value";
    private final String CUSTOMER_OWNED = "customer_owned";
    private final String CYLINDER_INFO = "cylinder_info";


    /**
     * Opened once in the constructor and shared by all accessors; within a process, objects opened
     * on the same file name share one preferences instance, so a write through one is seen by
     * reads through another.
     */
    private SharedPreferences mSharedPref;

    private Context context;


    public SharedPrefDelivery(Context context) {

        this.context = context;
        mSharedPref = context.getSharedPreferences(USERPREF_DELIVERY,
                Context.MODE_PRIVATE);

    }

    /**
     * Reads what setDialogValue stores; the two names are spelled differently but use the same
     * key.
     */
    public String getDiaogValue() {
        return mSharedPref.getString(DIALOG_VALUE, "");
    }

    public void setDialogValue(String quantity) {
        mSharedPref.edit().putString(DIALOG_VALUE, quantity).commit();
    }


    /**
     * Defaults to true, so a form never filled in treats the delivery address as the same as
     * billing.
     */
    public boolean getIS_SAME_AS_BILLING_ADDRESS_CHECK() {
        return mSharedPref.getBoolean(IS_SAME_AS_BILLING_ADDRESS_CHECK, true);
    }

    public void setIS_SAME_AS_BILLING_ADDRESS_CHECK(boolean process) {
        mSharedPref.edit().putBoolean(IS_SAME_AS_BILLING_ADDRESS_CHECK, process).commit();
    }

    public void setUser_NAME(String user_name) {
        mSharedPref.edit().putString(USER_NAME, user_name).commit();
    }

    public void setUSER_EMAIL(String user_email) {
        mSharedPref.edit().putString(USER_EMAIL, user_email).commit();
    }

    public void setUSER_PHONE(String user_phone) {
        mSharedPref.edit().putString(USER_PHONE, user_phone).commit();
    }

    public void setUSER_COMPANY_NAME(String user_company_name) {
        mSharedPref.edit().putString(USER_COMPANY_NAME, user_company_name).commit();
    }

    public void setPAYMENT_TYPE(String payment_type) {
        mSharedPref.edit().putString(PAYMENT_TYPE, payment_type).commit();
    }

    public String getPAYMENT_TYPE() {
        return mSharedPref.getString(PAYMENT_TYPE, "");
    }

    public String getUSER_PHONE() {
        return mSharedPref.getString(USER_PHONE, "");
    }

    public String getUser_NAME() {
        return mSharedPref.getString(USER_NAME, "");
    }

    public String getUSER_EMAIL() {
        return mSharedPref.getString(USER_EMAIL, "");
    }

    public String getUSER_COMPANY_NAME() {
        return mSharedPref.getString(USER_COMPANY_NAME, "");
    }

    public void setTANK_SIZE(String tank_size) {
        mSharedPref.edit().putString(TANK_SIZE, tank_size).commit();
    }

    public String getTANK_SIZE() {
        return mSharedPref.getString(TANK_SIZE, "");
    }

    public void setTANK_GAUGE_READING(String tank_guage_reading) {
        mSharedPref.edit().putString(TANK_GAUGE_READING, tank_guage_reading).commit();
    }

    public String getTANK_GAUGE_READING() {
        return mSharedPref.getString(TANK_GAUGE_READING, "");
    }

    public void setFUEL_TYPE(int fuel_type) {
        mSharedPref.edit().putInt(FUEL_TYPE, fuel_type).commit();
    }

    /**
     * Stored as an int, and 0 means no fuel type has been saved; a string written under
     * "fuel_type" in this file would make this read throw a ClassCastException.
     */
    public int getFUEL_TYPE() {
        return mSharedPref.getInt(FUEL_TYPE, 0);
    }

    public void setBILLING_ADDRESS(String address) {
        mSharedPref.edit().putString(BILLING_ADDRESS, address).commit();
    }

    public String getBILLING_ADDRESS() {
        return mSharedPref.getString(BILLING_ADDRESS, "");
    }

    public void setBILLING_CITY(String city) {
        mSharedPref.edit().putString(BILLING_CITY, city).commit();
    }

    public String getBILLING_CITY() {
        return mSharedPref.getString(BILLING_CITY, "");
    }

    public void setBILLING_STATE(String state) {
        mSharedPref.edit().putString(BILLING_STATE, state).commit();
    }

    public String getBILLING_STATE() {
        return mSharedPref.getString(BILLING_STATE, "");
    }

    public void setBILLING_ZIP(String zip) {
        mSharedPref.edit().putString(BILLING_ZIP, zip).commit();
    }

    public String getBILLING_ZIP() {
        return mSharedPref.getString(BILLING_ZIP, "");
    }

    public void setDELIVERY_ADDRESS(String address) {
        mSharedPref.edit().putString(DELIVERY_ADDRESS, address).commit();
    }

    public String getDELIVERY_ADDRESS() {
        return mSharedPref.getString(DELIVERY_ADDRESS, "");
    }

    /**
     * Stores only the chosen address id as text; the street, city, state and zip fields are set
     * through their own setters and are not derived from it.
     */
    public void setDELIVERY_ADDRESS_SELECTED(String addressId) {
        mSharedPref.edit().putString(DELIVERY_ADDRESS_SELECTED, addressId).commit();
    }

    public String getDELIVERY_ADDRESS_SELECTED() {
        return mSharedPref.getString(DELIVERY_ADDRESS_SELECTED, "");
    }

    /**
     * Returns the value written by setRADIO_BTN_TYPE, or "" when none is set.
     */
    public String getRADIO_BTN_TYPE() {
        return mSharedPref.getString(RADIO_BTN_TYPE, "");
    }

    public void setRADIO_BTN_TYPE(String radioBtnType) {
        mSharedPref.edit().putString(RADIO_BTN_TYPE, radioBtnType).commit();
    }

    /**
     * Like getRADIO_BTN_TYPE, this returns the saved amount, or "" when none is set.
     */
    public String getGALLON_VAL() {
        return mSharedPref.getString(GALLON_VAL, "");
    }

    public void setGALLON_VAL(String gallonvalue) {
        mSharedPref.edit().putString(GALLON_VAL, gallonvalue).commit();
    }

    public void setDELIVERY_ACCOUNT_NUMBER(String acc_num) {
        mSharedPref.edit().putString(DELIVERY_ACCOUNT_NUMBER, acc_num).commit();
    }

    public String getDELIVERY_ACCOUNT_NUMBER() {
        return mSharedPref.getString(DELIVERY_ACCOUNT_NUMBER, "");
    }

    public void setDELIVERY_CITY(String city) {
        mSharedPref.edit().putString(DELIVERY_CITY, city).commit();
    }

    public String getDELIVERY_CITY() {
        return mSharedPref.getString(DELIVERY_CITY, "");
    }

    public void setDELIVERY_STATE(String state) {
        mSharedPref.edit().putString(DELIVERY_STATE, state).commit();
    }

    public String getDELIVERY_STATE() {
        return mSharedPref.getString(DELIVERY_STATE, "");
    }

    public void setDELIVERY_ZIP(String zip) {
        mSharedPref.edit().putString(DELIVERY_ZIP, zip).commit();
    }

    public String getDELIVERY_ZIP() {
        return mSharedPref.getString(DELIVERY_ZIP, "");
    }

    /**
     * This flag and the address form flag below are set on their own, and both default to false.
     */
    public void setPreviousForm(boolean isPreviousForm) {
        mSharedPref.edit().putBoolean(IS_PREVIOUS_FORM, isPreviousForm).commit();
    }

    public boolean getIsPreviousForm() {
        return mSharedPref.getBoolean(IS_PREVIOUS_FORM, false);
    }

    public void setPreviousFormForAddress(boolean isPreviousFormAddress) {
        mSharedPref.edit().putBoolean(IS_PREVIOUS_FORM_FOR_ADDRESS, isPreviousFormAddress).commit();
    }

    public boolean getIsPreviousFormForAddress() {
        return mSharedPref.getBoolean(IS_PREVIOUS_FORM_FOR_ADDRESS, false);
    }

    public void clearSharePrefDelivery() {
        // Removes every key in this file, including the "no_fuel_assistance" flag that has no
        // constant, and returns once the write has finished.
        mSharedPref.edit().clear().commit();
    }

    public void set_SHOW_ALERT(boolean isShowAlert) {
        mSharedPref.edit().putBoolean(IS_SHOW_ALERT, isShowAlert).commit();
    }

    /**
     * Defaults to false, so no alert is reported until set_SHOW_ALERT(true) has been called.
     */
    public boolean get_SHOW_ALERT() {
        return mSharedPref.getBoolean(IS_SHOW_ALERT, false);
    }

    public void setIsFuelCylinder(boolean isFuelCylinder) {
        mSharedPref.edit().putBoolean(IS_FUEL_CYLINDER, isFuelCylinder).commit();
    }

    public boolean getIsFuelCylinder() {
        return mSharedPref.getBoolean(IS_FUEL_CYLINDER, false);
    }

    /**
     * Text saved under "fuel_cylinder_both"; returns "" until it is set or after a clear.
     */
    public String getFuelCylinderBoth() {
        return mSharedPref.getString(FUEL_CYLINDER_BOTH, "");
    }

    public void setFuelCylinderBoth(String type) {
        mSharedPref.edit().putString(FUEL_CYLINDER_BOTH, type).commit();
    }

    /**
     * Ownership is kept as free text, not as a flag; "" means it was never set.
     */
    public String getCustOwned() {
        return mSharedPref.getString(CUSTOMER_OWNED, "");
    }

    public void setCustOwned(String owned) {
        mSharedPref.edit().putString(CUSTOMER_OWNED, owned).commit();
    }

    /**
     * Flag saved under "cylinder_info"; false when never set or after a clear.
     */
    public boolean getCyinderInfo() {
        return mSharedPref.getBoolean(CYLINDER_INFO, false);
    }

    public void setCyinderInfo(boolean info) {
        mSharedPref.edit().putBoolean(CYLINDER_INFO, info).commit();
    }


    public String getCURRENT_FUEL_ASSISTANCE_VALUE() {
        return mSharedPref.getString(CURRENT_FUEL_ASSISTANCE_VALUE, "");
    }

    public void setCURRENT_FUEL_ASSISTANCE_VALUE(String value) {
        mSharedPref.edit().putString(CURRENT_FUEL_ASSISTANCE_VALUE, value).commit();
    }

    public void setCURRENT_FUEL_ASSISTANCE_COMPANY(String value) {
        mSharedPref.edit().putString(CURRENT_FUEL_ASSISTANCE_COMPANY, value).commit();
    }

    public String getCURRENT_FUEL_ASSISTANCE_COMPANY() {
        return mSharedPref.getString(CURRENT_FUEL_ASSISTANCE_COMPANY, "");
    }

    public void setDONT_HAVE_FUEL_ASSISTANCE_COMPANY(boolean value) {
        // The key is written inline rather than through a constant, so the getter below must use
        // the same text.
        mSharedPref.edit().putBoolean("no_fuel_assistance", value).commit();
    }

    public boolean getDONT_HAVE_FUEL_ASSISTANCE_COMPANY() {
        return mSharedPref.getBoolean("no_fuel_assistance", false);
    }

}
