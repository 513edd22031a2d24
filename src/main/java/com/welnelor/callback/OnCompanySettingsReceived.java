/*
 * Callback that delivers company settings as a single String.
 */
package com.welnelor.callback;

public interface OnCompanySettingsReceived {
    void settingsReceived(String settings);
}
