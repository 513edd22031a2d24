/*
 * Callback with no arguments; the implementer decides what happens when it fires.
 */
package com.welnelor.callback;

public interface GetCoupon {
    void onGettingCoupon();
}
