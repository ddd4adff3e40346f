package com.telnelia.network.http;

import com.telnelia.google_map.google_apis.http.IRouteApi;
import com.telnelia.memory.impl.MemoryCommunicator;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds the HTTP APIs. Each base URL is a setting (ending with a slash), so it can be pointed at
 * another server without a rebuild.
 */
public class RetrofitFactory {

    /** Setting holding the base URL of the dispatcher's web server (versions, map list, addresses). */
    public static final String KEY_HTTP_SERVER_URL = "HttpServerUrl";

    /** Setting holding the base URL of the places service. */
    public static final String KEY_ROUTE_API_URL = "RouteApiUrl";

    /** Setting holding the base URL of the route service (MapServiceAPI). */
    public static final String KEY_MAP_SERVICE_URL = "MapServiceUrl";

    private static final String DEFAULT_HTTP_SERVER_URL = "http://server.example/";

    private static final String DEFAULT_ROUTE_API_URL = "https://maps.googleapis.com/maps/api/";

    /**
     * Plain-text answers come as String, the map list as Simple XML.
     */
    public static IEvosApi getEvosApiInstance() {
        return new Retrofit.Builder()
                .baseUrl(MemoryCommunicator.getString(KEY_HTTP_SERVER_URL, DEFAULT_HTTP_SERVER_URL))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IEvosApi.class);
    }

    public static IRouteApi getRouteApiInstance() {
        return new Retrofit.Builder()
                .baseUrl(MemoryCommunicator.getString(KEY_ROUTE_API_URL, DEFAULT_ROUTE_API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IRouteApi.class);
    }
}
