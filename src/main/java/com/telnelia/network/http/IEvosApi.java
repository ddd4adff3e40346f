/*
 * Retrofit declarations for the app's HTTP endpoints: a version check, the offline map list and an
 * IP settings lookup by id. The last two come both as a Call and as an RxJava Observable.
 */
package com.telnelia.network.http;

import com.telnelia.network.rx.models.RMapOfflineCacheList;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IEvosApi {

    @GET("MTCA/version.php")
    Call<String> checkNewVersionAvailability(@Query("version") String currentVersion);

    /**
     * This and the next method request the same XML resource and differ only in how the result is
     * delivered.
     */
    @GET("MTCA/maps_3.xml")
    Call<RMapOfflineCacheList> getMapOfflineCacheList();

    @GET("MTCA/maps_3.xml")
    Observable<RMapOfflineCacheList> getMapOfflineCacheListObservable();

    @GET("mdns.php")
    Observable<String> getIPSettingsFromServerObservable(@Query("id")String id);

    @GET("mdns.php")
    Call<String> getIPSettingsFromServer(@Query("id")String id);

}
