/*
 * Lazily builds one Retrofit client on the first getInstance call and keeps the RetrofitService
 * proxy it creates, so every later caller shares that proxy; unlike RetrofitInstanceUtils,
 * Retrofit is not rebuilt per call.
 */
package com.sellelia.eldly.manage;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpChannel {

    private static HttpChannel httpChannel;

    private RetrofitService retrofitService;

    public static HttpChannel getInstance(){
        if (httpChannel == null){
            httpChannel = new HttpChannel();
        }
        return httpChannel;
    }

    /**
     * Gson turns responses into JsonObject and Map bodies into JSON, and the RxJava2 adapter lets
     * service methods return Observable.
     */
    private HttpChannel(){
        //Retrofit参数设置
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())   //使用RxJava作为回调适配器
                .client(RXjavaRetrofitUtils.getOkHttpClient())
                .build();
        retrofitService = retrofit.create(RetrofitService.class);
    }

    public RetrofitService getRetrofitService(){
        return retrofitService;
    }
}
