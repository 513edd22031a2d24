/* Stand-in for PRDownloader's Error (see PRDownloader.java): what made the download fail. */
package com.downloader;

public class Error {
    private final Exception cause;

    public Error(Exception cause) {
        this.cause = cause;
    }

    public Exception getCause() {
        return cause;
    }
}
