package com.welnelor.callback;

import com.welnelor.retrofit.models.GetPaymentHistory;

/**
 * Item-click callback that carries the clicked GetPaymentHistory entry.
 */
public interface OnPaymentClickListener {
    void onItemClick(GetPaymentHistory item);
}
