/*
 * Callback that receives one String, named Url, for a cylinder response.
 */
package com.welnelor.callback;

public interface IcylinderResponseReceived {
    void onCylinderResReceived(String Url);
}
