/*
 * Builds a Retrofit instance that converts JSON with Gson, sends requests to a fixed base URL, and
 * runs them on an OkHttp client with 60-second read and connect timeouts.
 */
package com.welnelor.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    private static Retrofit retrofit = null;
    private static String baseUrl = "https://app.orderhub.example/";

    public static Retrofit buildHTTPClient(){
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).build();
        // The static field is reassigned on every call, so each call makes a new client and
        // Retrofit rather than reusing an earlier one.
        return retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(client)
                .build();
    }

}
