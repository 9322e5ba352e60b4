/*
 * Hands out one shared RetrofitInstanceUtils, whose getRetrofit builds a new Retrofit on every
 * call with the Constant.SERVER_URL base, Gson converter, RxJava2 adapter and the OkHttpClient
 * from RXjavaRetrofitUtils; nothing is cached.
 */
package com.sellelia.eldly.manage;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInstanceUtils {
    private static RetrofitInstanceUtils retrofitUtils;
    private RetrofitInstanceUtils() {
    }
    public static RetrofitInstanceUtils getInstance() {
        if (retrofitUtils == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (RetrofitInstanceUtils.class) {
                if (retrofitUtils == null) {
                    retrofitUtils = new RetrofitInstanceUtils();
                }
            }
        }
        return retrofitUtils;
    }
    //Retrofit参数设置
    public Retrofit getRetrofit() {
        Retrofit build = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())   //使用RxJava作为回调适配器
                .client(RXjavaRetrofitUtils.getOkHttpClient()).build();
        return build;
    }
}
