/*
 * Gson-mapped data holder for four values (device id, customer id, payment history and company
 * id), set together by the constructor and changeable later through setters. Each field is bound
 * to a snake_case JSON key and marked for exposure, so it is read and written even when Gson is
 * built to skip fields that lack @Expose.
 */
package com.welnelor.Model.CardConnect;

import com.welnelor.retrofit.models.PaymentHistory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardCreateProfile {

    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("payment_history")
    @Expose
    private PaymentHistory paymentHistory;
    @SerializedName("company_id")
    @Expose
    private String companyId;

    /**
     * All four values may be passed as null; no checks are made.
     */
    public CardCreateProfile(String deviceId, Integer customerId, PaymentHistory paymentHistory, String companyId) {
        this.deviceId = deviceId;
        this.customerId = customerId;
        this.paymentHistory = paymentHistory;
        this.companyId = companyId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public PaymentHistory getPaymentHistory() {
        return paymentHistory;
    }

    public void setPaymentHistory(PaymentHistory paymentHistory) {
        this.paymentHistory = paymentHistory;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

}
