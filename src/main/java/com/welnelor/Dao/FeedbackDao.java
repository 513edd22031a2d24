package com.welnelor.Dao;

/**
 * Schema of the feedback table, shaped like the Feedbacks payload the app sends. Feedback goes
 * straight to the server, so no code reads or writes this table yet; DbHelper only creates it.
 */
public class FeedbackDao {

    private static final String ID = "id";
    private static final String CUSTOMER_ID = "customer_id";
    private static final String CUSTOMER_EMAIL = "customer_email";
    private static final String MESSAGE = "message";
    private static final String RATING = "rating";

    /**
     * rating is REAL, so a fractional rating such as 4.5 keeps its fraction; the other columns
     * match the Feedbacks payload fields.
     */
    public static String CREATE_FEEDBACK_TABLE = "CREATE TABLE IF NOT EXISTS feedback" +
            "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " + CUSTOMER_ID + " INTEGER , " +
            CUSTOMER_EMAIL + " TEXT , " + MESSAGE + " TEXT , " + RATING + " REAL)";
}
