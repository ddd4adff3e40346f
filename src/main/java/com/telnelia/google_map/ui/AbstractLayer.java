/*
 * Base for map layers that share one owning MapLayers list, an optional toggle button and a map
 * interface. The map, activity, cache and pressed marker are read through the owner on each call,
 * so every layer sees the owner's current values, while subclasses supply resume, click, clean and
 * activation behaviour.
 */
package com.telnelia.google_map.ui;

import android.app.Activity;
import android.widget.ToggleButton;

import app.map.ui.LayerCheckedListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import com.telnelia.google_map.storage.MapCache;

public abstract class AbstractLayer {

    public float zIndex;

    public final ToggleButton tglButton;

    public final MapLayers ownerMapLayers;

    public final IMapInterface iMapInterface;

    /**
     * Only stores the references: the layer is not added to the owner's list here, so it gets no
     * dispatched calls until the caller adds it.
     */
    public AbstractLayer(MapLayers owner, ToggleButton toggleButton, IMapInterface mapInterface) {
        ownerMapLayers = owner;
        tglButton = toggleButton;
        iMapInterface = mapInterface;
    }

    public abstract void onResume();

    public abstract boolean onMarkerClick(Marker marker);

    public abstract void onPolygonClick(Polygon polygon);

    public abstract void clean();

    public abstract void setActive(Boolean checked);

    public GoogleMap getMap() {
        return ownerMapLayers.gMap;
    }

    public Activity getMapActivity() {
        return ownerMapLayers.mapActivity;
    }

    public MapCache getMapCache() {
        return ownerMapLayers.getMapCache();
    }

    public IMapInterface getMapInterface() {
        return iMapInterface;
    }

    public Marker getMarkerPressed() {
        return ownerMapLayers.markerPressed;
    }

    /**
     * Layers built with a null toggle button get no checked-change listener.
     */
    public void setInteractionHandlers() {
        if (tglButton != null) {
            tglButton.setOnCheckedChangeListener(new LayerCheckedListener(this));
        }
    }

    public void setZIndex(int index) {
        zIndex = index;
    }

}
