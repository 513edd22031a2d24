/*
 * Callback that takes a message String; implementations may throw ParseException.
 */
package com.welnelor.callback;

import java.text.ParseException;

public interface ISuccessDialog {
    void onSuccessCallback(String message) throws ParseException;
}
