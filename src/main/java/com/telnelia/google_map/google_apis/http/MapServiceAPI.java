/*
 * Each Single issues one request, and every element of params becomes its own Point parameter
 * after the fixed GetRoutePoints=true.
 */
package com.telnelia.google_map.google_apis.http;

import com.telnelia.google_map.google_apis.http.model.mapservice.directions.response.DirectionsResponse;

import rx.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MapServiceAPI {
    @GET("/api/routes?GetRoutePoints=true")
    Single<DirectionsResponse> getDirections(@Query("Point") String[] params);
}
