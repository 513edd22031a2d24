/*
 * Callback that receives one address String, the same shape as IAddressApiRequest.
 */
package com.welnelor.callback;

public interface ICountyAddressServerRequest {
    void onAddressReceived(String address);
}
