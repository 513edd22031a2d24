package com.welnelor.retrofit.models;

/**
 * The payment_history part of a CardCreateProfile request. Nothing in the app builds one with
 * values, so no keys are mapped yet.
 */
public class PaymentHistory {

}
