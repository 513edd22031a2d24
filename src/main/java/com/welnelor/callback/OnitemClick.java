package com.welnelor.callback;

import com.welnelor.Model.RangeFuelPrice;

import java.util.ArrayList;

/**
 * Click callback that carries a flag, a RangeFuelPrice list, a cylinder size String and a
 * position.
 */
public interface OnitemClick {
    void onClick(Boolean isClicked, ArrayList<RangeFuelPrice> rangeFuelPrices, String cylinderSize, int position);
}
