/*
 * Callback with no arguments for a notification update; it carries no data.
 */
package com.welnelor.callback;

public interface INotifiactionUpdate {
    void onNotifiactionUpdate();
}
