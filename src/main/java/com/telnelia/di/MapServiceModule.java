package com.telnelia.di;

import android.content.Context;

import c.c.f.Gson;
import c.c.f.GsonBuilder;

import com.telnelia.google_map.google_apis.http.MapServiceAPI;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import h.Cache;
import h.OkHttpClient;

import java.io.File;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for MapServiceAPI, with Gson conversion, RxJava call adapters, Stetho
 * and an on-disk response cache.
 */
public final class MapServiceModule {
    public MapServiceAPI getMapServiceAPI(Context context){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.k = true;
        Gson gson = gsonBuilder.create();
        // Responses are cached in a "responses" folder inside the app cache directory.
        File httpCacheDirectory = new File(context.getCacheDir(), "responses");
        // Cache limit is 10 * 1024 * 1024 = 10,485,760 bytes, so 10 MiB.
        Cache responseCache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        OkHttpClient defaultHttpClient = new OkHttpClient(new OkHttpClient.Builder());
        OkHttpClient.Builder builder = new OkHttpClient.Builder(defaultHttpClient);
        // attach the Stetho interceptor and the response cache directly on the builder's fields
        builder.f.add(new StethoInterceptor());
        builder.j = responseCache;
        builder.k = null;
        // Builder fields must be set before this line, since the client is created from the
        // builder here.
        OkHttpClient client = new OkHttpClient(builder);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://mapservice.example")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
        initializeStetho(context);
        // Each call builds a new HTTP client, cache and Retrofit instance.
        return retrofit.create(MapServiceAPI.class);
    }

    private void initializeStetho(Context context){
    }
}
