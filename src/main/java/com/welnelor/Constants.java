package com.welnelor;

/**
 * App-wide values. COMPANY_ID is the company this build orders from; it goes into every company
 * path and request body and must stay numeric, because several callers parse it as an int.
 */
public class Constants {

    /**
     * Kept as a String because it goes into paths and JSON as text; callers needing a number parse
     * it.
     */
    public static final String COMPANY_ID = "1";

    /**
     * Opened by "Visit us" when the stored company has no website_url of its own.
     */
    public static final String VISIT_US = "https://app.example/";
}
