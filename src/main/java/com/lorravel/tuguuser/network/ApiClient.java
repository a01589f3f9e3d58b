package com.lorravel.tuguuser.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class ApiClient {
    /**
     * Builds a new Retrofit on every call; ApiService.Creator keeps the single service made from
     * it. The system property tufleet.api.url points it at another server, such as the stand-in.
     */
    public static Retrofit newInstance(){
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("tufleet.api.url", "https://backend.example/api-tufleet/"))
                .client(createClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(getRxAdapter())
                .build();
    }

    /**
     * Calls subscribe on the io scheduler by default, so callers need not add subscribeOn.
     */
    private static RxJavaCallAdapterFactory getRxAdapter() {
        return RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
    }

    /**
     * Logging is added first, so it wraps ErrorInterceptor and also logs calls that
     * ErrorInterceptor turns into exceptions.
     */
    private static OkHttpClient createClient(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(getLogInterceptor())
                .addInterceptor(new ErrorInterceptor());

        return builder.build();
    }

    private static HttpLoggingInterceptor getLogInterceptor(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Request bodies carry passwords, so only request/response lines are logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }
}
