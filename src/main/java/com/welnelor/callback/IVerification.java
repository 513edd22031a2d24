/*
 * Callback that passes a JSONObject response to its implementer.
 */
package com.welnelor.callback;

import org.json.JSONObject;

public interface IVerification {
    void onVerified(JSONObject response);
}
