/*
 * Builds the Retrofit client for MapServiceAPI from a given Context. It sets up Gson, a disk cache
 * under the app's cache directory, and an OkHttp client with a network interceptor and that cache.
 * The base URL comes from a stored setting, and responses are exposed as RxJava observables. Each
 * call builds a new Gson, cache, client and API object.
 */
package com.telnelia.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.telnelia.google_map.google_apis.http.MapServiceAPI;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.http.RetrofitFactory;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MapServiceModule {
    public MapServiceAPI getMapServiceAPI(Context context){
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lets Gson write maps whose keys are objects as arrays of key/value pairs instead of
        // using each key's toString().
        gsonBuilder.enableComplexMapKeySerialization();
        Gson gson = gsonBuilder.create();
        // A "responses" subfolder of the app's cache directory, where OkHttp stores cached HTTP
        // responses.
        File httpCacheDirectory = new File(context.getCacheDir(), "responses");
        // Size cap in bytes: 10 * 1024 * 1024 = 10,485,760, that is 10 MiB; OkHttp evicts older
        // entries once the cache exceeds it.
        Cache responseCache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        OkHttpClient defaultHttpClient = new OkHttpClient();
        // newBuilder() copies the default client's settings and shares its connection pool and
        // dispatcher; only the builder is changed.
        OkHttpClient.Builder builder = defaultHttpClient.newBuilder();
        // attach the Stetho interceptor and the response cache on the builder
        builder.addNetworkInterceptor(new StethoInterceptor());
        builder.cache(responseCache);
        // Builder settings must be made before this line, since the client is created from the
        // builder here.
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MemoryCommunicator.getString(RetrofitFactory.KEY_MAP_SERVICE_URL, "https://mapservice.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
        initializeStetho(context);
        return retrofit.create(MapServiceAPI.class);
    }

    private void initializeStetho(Context context){
    }
}
