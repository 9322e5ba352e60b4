package com.sellelia.eldly.manage;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient that every Retrofit instance of the app shares.
 */
public class RXjavaRetrofitUtils {
    private static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return OK_HTTP_CLIENT;
    }
}
