/*
 * Draws sectors from the network sector storage as clickable outlined polygons on the Google map,
 * and lets the user select one sector at a time. setActive either loads the layer or clears it.
 * load rebuilds the polygons list from a SectorsDataProto, projecting each point first. A click on
 * a polygon or on its label marker goes through deSelectAll, which deselects every other sector
 * before the hit one is toggled. Selecting a sector thickens its stroke and adds a blue name label
 * at the centre of its bounds; deselecting restores the stroke and removes the label. The polygons
 * list is the shared state that clean, load and both click handlers walk.
 */
package com.telnelia.google_map.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.TextView;
import android.widget.ToggleButton;


import com.telnelia.google_map.offline.tiles.LocationDataFactory;
import com.telnelia.network.impl.NetService;
import com.telnelia.proto.protogen.Sectors;
import com.telnelia.util.EventReporter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class SectorsLayer extends AbstractLayer {
    public final static float POLYGON_STROKE_WIDTH = 2.5f;
    public final static float POLYGON_SELSTROKE_WIDTH = 5.f;
    public final static int POLYGON_STROKE_COLOR = Color.rgb(180,127,51);
    public final static int POLYGON_SELTEXT_COLOR = Color.rgb(0,0,255);

    public EventReporter eventReporter;

    /**
     * One drawn sector: its name, its map polygon, its bounds, which place the label, and its
     * selection state.
     */
    public class SectorPolygon {
        public String name;
        public Polygon polygon;
        public Boolean selected = false;
        /**
         * Set only while the sector is selected; setSelected adds it on selection and nulls it on
         * deselection.
         */
        public Marker markerText = null;
        public LatLngBounds llBounds;

        /**
         * Does nothing when the state is unchanged. This keeps deselection from running twice,
         * which would call remove() on a null markerText.
         */
        public void setSelected(Boolean si) {
            if (si != selected) {
                selected = si;
                if (selected) {
                    polygon.setStrokeWidth(POLYGON_SELSTROKE_WIDTH);
                    LatLng sw = llBounds.southwest;
                    LatLng ne = llBounds.northeast;
                    double neLon = ne.longitude;
                    if (!(sw.longitude <= ne.longitude)) {
                        // when min > max, the bounds cross the 180 longitude
                        neLon += 360.0f;
                    }
                    // Midpoint of the bounds. For a sector from 170 to -170 longitude, neLon
                    // becomes 190 and the midpoint is 180. LatLng wraps values past 180 back into
                    // range.
                    LatLng mid = new LatLng((sw.latitude + ne.latitude) / 2.f, (sw.longitude + neLon) / 2.f);
                    // The label uses font size 11. Its image is anchored bottom-centre, so the
                    // text sits just above the midpoint.
                    MarkerOptions opt = getMarkerImageText(getMapActivity(), POLYGON_SELTEXT_COLOR, mid, name, 11);
                    markerText = getMap().addMarker(opt);
                } else {
                    polygon.setStrokeWidth(POLYGON_STROKE_WIDTH);
                    markerText.remove();
                    markerText = null;
                }
            }
        }
    }

    /**
     * Sectors currently on the map. This layer adds and removes their polygons and labels, and it
     * is emptied only by clean.
     */
    private List<SectorPolygon> polygons = new ArrayList<>();

    public SectorsLayer(MapLayers parentMG, ToggleButton tglButton, IMapInterface mapInterface) {
        super(parentMG, tglButton, mapInterface);
    }

    @Override
    public void setActive(Boolean active) {
        if (active) {
            // Only switching the layer on is reported; switching it off is not.
            EventReporter.reportMapAction("sectors", Boolean.toString(active));
        }
        if (active) {
            // Reloads the sectors currently held in storage, so every activation redraws from the
            // latest data.
            load(NetService.getDataSubjects().getSectorsStorage().getSectorsData());
        } else {
            clean();
        }
    }

    @Override
    public void onResume() {
        if (tglButton != null) {
            // Re-syncs the layer with the toggle after a resume; with no toggle button, the map is
            // left as it was.
            setActive(tglButton.isChecked());
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every other sector is deselected first. A clicked label always belongs to the selected
        // sector, so the toggle below deselects it too, leaving nothing selected.
        SectorPolygon pg = deSelectAll(marker);
        if (pg != null) {
            pg.setSelected(!pg.selected);
            // true reports the click as handled by this layer; false means the marker is not a
            // sector label.
            return true;
        }
        return false;
    }

    @Override
    public void onPolygonClick(Polygon who) {
        // If the polygon is not one of this layer's sectors, every sector is still deselected and
        // nothing is toggled.
        SectorPolygon pg = deSelectAll(who);
        if (pg != null) {
            pg.setSelected(!pg.selected);
        }
    }

    /**
     * Returns the entry whose polygon equals except, or null if none does. All other entries are
     * deselected on the way.
     */
    private SectorPolygon deSelectAll(Polygon except) {
        SectorPolygon sel = null;
        for (SectorPolygon pl : polygons) {
            if (except.equals(pl.polygon)) {
                sel = pl;
            } else {
                pl.setSelected(false);
            }
        }
        return sel;
    }

    private SectorPolygon deSelectAll(Marker except) {
        SectorPolygon sel = null;
        for (SectorPolygon pl : polygons) {
            if (except.equals(pl.markerText)) {
                sel = pl;
            } else {
                pl.setSelected(false);
            }
        }
        return sel;
    }

    @Override
    public void clean() {
        for (SectorPolygon pl : polygons) {
            // Each polygon and any label are removed from the map before the list is cleared, so
            // nothing is left drawn without a reference.
            pl.polygon.remove();
            if (pl.markerText != null) {
                pl.markerText.remove();
            }
        }
        polygons.clear();
    }

    public void load(final Sectors.SectorsDataProto data) {
        // Clearing first keeps a reload from drawing a second copy of every sector.
        clean();
        for (Sectors.Sector sect : data.getSectorsList()) {
            // Sectors with no path points are skipped, so no empty polygon or unbuildable bounds
            // is created.
            if (sect.getPathPointsList().size() > 0) {
                PolygonOptions rectOptions = new PolygonOptions();
                rectOptions.strokeWidth(POLYGON_STROKE_WIDTH);
                rectOptions.strokeColor(POLYGON_STROKE_COLOR);
                rectOptions.geodesic(false);
                rectOptions.zIndex(zIndex);
                rectOptions.clickable(true);
                // Latitude bounds are a plain min/max. Longitude bounds must handle sectors
                // crossing 180.
                LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                for (Sectors.PathPoint pt : sect.getPathPointsList()) {
                    LatLng ll = new LatLng(pt.getLat(), pt.getLon());
                    // Points are converted to the map's current projection before they are drawn,
                    // so the polygon and its bounds use the same coordinates as the map.
                    ll = LocationDataFactory.createAccordingProjection(ll, getMapInterface().getProjection());
                    rectOptions.add(ll);
                    boundsBuilder.include(ll);
                }
                SectorPolygon sectorPolygon = new SectorPolygon();
                sectorPolygon.name = sect.getName();
                // The bounds are kept only to place the selection label later.
                sectorPolygon.llBounds = boundsBuilder.build();
                GoogleMap map = getMap();
                sectorPolygon.polygon = map.addPolygon(rectOptions);
                polygons.add(sectorPolygon);
            }
        }
    }

    private MarkerOptions getMarkerImageText(Context ctx, int color, LatLng here, String txt, int fontSize) {
        // The TextView is never shown. It only supplies a Paint set to the requested text size.
        TextView tv = new TextView(ctx);
        tv.setText(txt);
        tv.setTextSize(fontSize);
        Paint p2 =tv.getPaint();
        Rect bounds = new Rect();
        p2.getTextBounds(txt, 0, tv.length(), bounds);
        p2.setTextAlign(Paint.Align.CENTER);
        // The bitmap is 1 px larger than the text on every side. For example, bounds.top of -12
        // and bounds.bottom of 3 give a 17 px tall bitmap, with the baseline drawn at y = 13.
        Bitmap b = Bitmap.createBitmap(bounds.width()+2, bounds.height()+2, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        p2.setColor(color);
        // With CENTER alignment, x is the text's centre. The baseline sits so the text top is 1 px
        // below the top edge, leaving room for descenders.
        c.drawText(txt, c.getWidth()/2, 1 - bounds.top, p2);
        MarkerOptions mo = new MarkerOptions();
        mo.position(here);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(b);
        mo.icon(icon);
        mo.anchor(.5f, 1.f);
        return mo;
    }
}
