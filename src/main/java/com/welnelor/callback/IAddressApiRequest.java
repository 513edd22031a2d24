/*
 * Callback that receives one address as a plain String.
 */
package com.welnelor.callback;

public interface IAddressApiRequest {
    void onAddressReceived(String address);
}
