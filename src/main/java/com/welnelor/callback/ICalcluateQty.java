/*
 * Callback that hands a ProductDetails list to the implementer for a subtotal.
 */
package com.welnelor.callback;

import com.welnelor.Model.ProductDetails;

import java.util.ArrayList;

public interface ICalcluateQty {
    void setSubtotal(ArrayList<ProductDetails> arrayList);
}
