package com.welnelor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A loyalty coupon being redeemed: the points spent and their dollar value, the cashier's code,
 * and the date (yyyy-MM-dd) and time (hh:mm a) of the redemption. Sent inside CustomerCoupon.
 */
public class CustomerCouponRequest {
    /**
     * companyId is an int while customerId is a string, so one goes into the JSON as a number and
     * the other as a string.
     */
    @SerializedName("company_id")
    @Expose
    private int companyId;

    @SerializedName("customer_id")
    @Expose
    private String customerId;

    @SerializedName("cashier_code")
    @Expose
    private String cashierCode;

    /**
     * points and value go out as JSON strings, exactly as the caller formatted them.
     */
    @SerializedName("points")
    @Expose
    private String points;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    /**
     * Values are kept as given; nothing here checks the date and time formats or rejects nulls.
     */
    public CustomerCouponRequest(int companyId, String customerId, String cashierCode, String points, String value,
                                 String date, String time) {
        this.companyId = companyId;
        this.customerId = customerId;
        this.cashierCode = cashierCode;
        this.points = points;
        this.value = value;
        this.date = date;
        this.time = time;
    }
}
