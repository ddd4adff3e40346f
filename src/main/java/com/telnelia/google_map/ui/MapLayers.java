/*
 * Ordered list of map layers that passes the activity's resume, click, clean and setup calls to
 * each layer in list order. It also holds the map, the activity and the marker pressed last, which
 * layers read through their owner.
 */
package com.telnelia.google_map.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import com.telnelia.google_map.storage.MapCache;
import com.telnelia.view.MTCAApplication;

import java.util.ArrayList;

public class MapLayers extends ArrayList<AbstractLayer>{

    private static final String LOG_TAG = MapLayers.class.getSimpleName();

    public final Activity mapActivity;

    public final GoogleMap gMap;

    public Marker markerPressed = null;

    public MapLayers(GoogleMap map, Activity activity) {
        mapActivity = activity;

        gMap = map;
    }

    public  void onResume(){
        Log.d(LOG_TAG,"resume");
        for(AbstractLayer layer:this){
            layer.onResume();
        }
    }

    public  boolean onMarkerClick(Marker m){
        Boolean start_navi;
        //selected only one marker
        start_navi = Boolean.FALSE;
        // The first layer that claims the marker stops the search; the result tells whether any
        // layer claimed it.
        for (AbstractLayer layer:this) {
            if (layer.onMarkerClick(m)){
                start_navi = Boolean.TRUE;
                break;
            }
        }
        // Updated only after the layers ran, so they still see the previous value; clicking marker
        // A twice sets A, then null.
        markerPressed = m.equals(markerPressed) ? null : m;
        return start_navi;
    }

    public void onPolygonClick(Polygon polygon){
        for (AbstractLayer layer:this) {
            layer.onPolygonClick(polygon);
        }
    }

    public  void clean() {
        Log.d(LOG_TAG,"clean");
        markerPressed = null;
        //iterate all layers and invoke clean() method (specifically for each concrete layer)
        for(AbstractLayer layer:this){
            if (layer != null) {
                layer.clean();
            }
        }
    }

    public MapCache getMapCache() {
        // The activity's application must be an MTCAApplication, or the cast throws.
        MTCAApplication app = (MTCAApplication)mapActivity.getApplication();
        return app.getMapCache();
    }

    public void setInteractionHandlers() {
        for (AbstractLayer layer:this) {
            layer.setInteractionHandlers();
        }
    }
}
