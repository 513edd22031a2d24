/*
 * Callback for a raw String response; implementations may throw JSONException.
 */
package com.welnelor.callback;

import org.json.JSONException;

public interface IServerRequest {
    void onReceived(String response) throws JSONException;
}
