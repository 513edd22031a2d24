/*
 * Callback that passes a list of Notification objects back to its implementer.
 */
package com.welnelor.callback;

import com.welnelor.Model.Notification;

import java.util.ArrayList;

public interface GetNotificationBack {
    void onGettingNotifiaction(ArrayList<Notification> notifications);
}
