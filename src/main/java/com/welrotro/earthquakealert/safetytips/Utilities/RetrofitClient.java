/*
 * Builds Retrofit instances on AppConfig.BASE_URL that parse JSON with Gson. All of them share one
 * static OkHttpClient with 150-second connect, read and write timeouts.
 */
package com.welrotro.earthquakealert.safetytips.Utilities;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(150, TimeUnit.SECONDS)
            .readTimeout(150, TimeUnit.SECONDS)
            .writeTimeout(150, TimeUnit.SECONDS)
            .build();

    /**
     * Each call builds a new Retrofit instance, but all of them reuse the same static client and
     * its connection pool.
     */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
