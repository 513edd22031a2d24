package com.welnelor.Utils;

public class ServerType {

    /**
     * HTTP method that a server request is sent with.
     */
    public enum ServerRequestType {
        /**
         * HTTP GET
         */
        GET,
        /**
         * HTTP POST
         */
        POST,

        /**
         * HTTP PUT
         */
        PUT,
        /**
         * HTTP DELETE
         */
        DELETE

    }
}
