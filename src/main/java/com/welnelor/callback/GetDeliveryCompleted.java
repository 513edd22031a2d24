/*
 * Callback given a Context, an int tag and an IServerRequest to continue with.
 */
package com.welnelor.callback;

import android.content.Context;

public interface GetDeliveryCompleted {
    void onGetDeliveryCompleted(Context context, int tag, IServerRequest request);
}
