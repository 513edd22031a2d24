package com.welnelor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a submitted loyalty receipt; message carries the server's text, e.g. the duplicate
 * receipt notice.
 */
public class ReceiptResponse {
    /**
     * Gson fills this from the "message" key; it stays null when the response has no such key.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
