/*
 * Builds a Gson-converting Retrofit client with 60-second connect, read and write timeouts on each
 * call. It returns an ApiInterface implementation bound to the fixed base URL.
 */
package com.welnelor.retrofit.network;

import com.welnelor.retrofit.ApiInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitNetwork {
    private static final String BASE_URL = "https://app.orderhub.example/";

    private static Retrofit retrofit;

    public static ApiInterface getRetrofitInstance() {
        // Configured but never attached to the client
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // The static field is overwritten on every call, so each caller gets its own OkHttp client
        // and connection pool.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        // create returns a dynamic proxy that builds each request from the ApiInterface
        // annotations.
        return retrofit.create(ApiInterface.class);
    }
}
