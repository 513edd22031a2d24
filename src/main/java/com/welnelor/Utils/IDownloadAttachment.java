/*
 * Callback that hands over a FuelTank together with a base64 string.
 */
package com.welnelor.Utils;

import com.welnelor.Model.FuelTank;

public interface IDownloadAttachment {
    void onDownloadAttachment(FuelTank data, String base64);
}
