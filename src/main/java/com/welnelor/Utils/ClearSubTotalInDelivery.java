/*
 * Callback with one method that takes a string; implementers decide its effect.
 */
package com.welnelor.Utils;

public interface ClearSubTotalInDelivery {
    void clearSubTotal(String from);
}
