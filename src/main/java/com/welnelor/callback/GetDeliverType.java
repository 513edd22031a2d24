/*
 * Callback that receives a Context and a delivery-notes String.
 */
package com.welnelor.callback;

import android.content.Context;

public interface GetDeliverType {
    void tankTypeCheck(Context context, String deliveryNotes);
}
