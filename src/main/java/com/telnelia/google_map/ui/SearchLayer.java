/*
 * Shows a single search-result marker and toggles its info window on click. showLocation with
 * place details takes the last entry, converts its coordinate with the map interface's projection,
 * replaces any earlier marker and moves the camera there without animation.
 */
package com.telnelia.google_map.ui;

import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import com.telnelia.google_map.google_apis.http.model.Location;
import com.telnelia.google_map.google_apis.http.model.details.PlaceDetails;
import com.telnelia.google_map.google_apis.http.model.details.Result;
import com.telnelia.google_map.offline.tiles.LocationDataFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class SearchLayer extends AbstractLayer {

    public Marker markerLocation = null;

    public SearchLayer(MapLayers owner, ToggleButton toggleButton, IMapInterface mapInterface) {
        super(owner, toggleButton, mapInterface);
    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Search marker
        if(marker.equals(markerLocation)){
            // Relies on MapLayers updating markerPressed only after the layers run: if this marker
            // was pressed before, this click hides its info window, otherwise it shows it.
            if(markerLocation.equals(getMarkerPressed())){
                markerLocation.hideInfoWindow();
            }
            else{
                markerLocation.showInfoWindow();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPolygonClick(Polygon polygon) {

    }

    @Override
    public void clean() {
        if (markerLocation != null) {
            markerLocation.remove();
            markerLocation = null;
        }
    }

    @Override
    public void setActive(Boolean checked) {

    }

    public void showLocation(ArrayList<PlaceDetails> placeDetailsArray) {
        LatLng latLng = null;
        // An empty list leaves the map and any existing marker untouched; otherwise only the last
        // entry is used.
        if (placeDetailsArray.size() > 0) {

            Result resultDetails = placeDetailsArray.get(placeDetailsArray.size() - 1).getResult();
            Location loc = resultDetails.getGeometry().getLocation();
            LatLng coordinate = new LatLng(loc.getLatitude(), loc.getLongitude());
            // The coordinate is converted to the current drawing projection before it is used for
            // both the marker and the camera.
            latLng = LocationDataFactory.createAccordingProjection(coordinate, getMapInterface().getProjection());
            showLocation(resultDetails.getName(), latLng);
        }
        if (latLng != null) {
            // Move camera to location.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
            getMap().moveCamera(cameraUpdate);
        }
    }

    /**
     * Display a specific search result on the map.
     *
     * @param addr   A brief description of the location, to be
     *               set as the marker's title.
     * @param latLng The coordinates of the search result.
     */
    public void showLocation(String addr, LatLng latLng) {

        // Removes the previous marker first, so at most one search marker exists.
        clean();

        MarkerOptions options = new MarkerOptions();
        options.position(latLng);

        markerLocation = getMap().addMarker(options);
        // The info window stays closed until the marker is clicked, and the title is set only
        // after the marker is added.
        markerLocation.hideInfoWindow();

        markerLocation.setTitle(addr);
    }
}
