package com.welnelor.Dao;

/**
 * Schema of device_info_table: the device id and push token registered with the company's
 * device_tokens endpoint. The app keeps these values in the gcm_pref preferences, so no code reads
 * or writes this table yet; DbHelper only creates it.
 */
public class DeviceInfoDao {

    private static final String ID = "id";
    private static final String DEVICE_ID = "device_id";
    private static final String GCM_DEVICE_ID = "gcm_device_id";
    private static final String DEVICE_TYPE = "device_type";

    public static String CREATE_DEVICE_INFO = "CREATE TABLE IF NOT EXISTS device_info_table" +
            "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " + DEVICE_ID + " TEXT , " +
            GCM_DEVICE_ID + " TEXT , " + DEVICE_TYPE + " TEXT)";
}
