/*
 * Declares Retrofit endpoints for place autocomplete and place details: each @Query argument
 * becomes a URL query parameter, and the JSON reply is mapped onto the model classes. The two
 * details methods call the same path with the same parameters and differ only in return type, an
 * RxJava Observable or a Retrofit Call.
 */
package com.telnelia.google_map.google_apis.http;

import com.telnelia.google_map.google_apis.http.model.autocomplete.AutoComplete;
import com.telnelia.google_map.google_apis.http.model.details.PlaceDetails;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IRouteApi {
    /**
     * The relative path is resolved against the Retrofit base URL, a null String argument drops
     * that parameter, and booleans are sent as true or false.
     */
    @GET("place/autocomplete/json")
    Observable<AutoComplete> getPlaceAutocompleteObservable(@Query("input") String input,
                                                     @Query("types") String types,
                                                     @Query("sensor") boolean sensor,
                                                     @Query("location") String location,
                                                     @Query("radius") int radius,
                                                     @Query("key") String key);

    @GET("place/details/json")
    Observable<PlaceDetails> getPlaceDetailsObservable(@Query("reference") String reference,
                                                @Query("sensor") boolean sensor,
                                                @Query("language") String language,
                                                @Query("key") String key);

    @GET("place/details/json")
    Call<PlaceDetails> getPlaceDetails(@Query("reference") String reference,
                                       @Query("sensor") boolean sensor,
                                       @Query("language") String language,
                                       @Query("key") String key);
}
