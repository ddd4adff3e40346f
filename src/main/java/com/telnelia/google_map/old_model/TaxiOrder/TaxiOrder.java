/*
 * Turns a stored order into a numbered list of map route points. Saved route points are used when
 * the order has any. Otherwise the order's route string is parsed as XML and its /Route/Point
 * nodes are read instead. Each point gets its address as both id and name, coordinates parsed from
 * strings, and an icon chosen by its position. The order is flagged if any point ended up with a
 * zero coordinate.
 */
package com.telnelia.google_map.old_model.TaxiOrder;

import com.ximpleware.VTDGen;

import com.telnelia.R;
import com.telnelia.google_map.old_model.model.RoutePoint;
import com.telnelia.google_map.org.andnav.osm.util.GeoPoint;
import com.telnelia.network.rx.xml.parsers.OrderInfoXMLParser;
import com.telnelia.storage.model.Order;
import com.ximpleware.ParseException;

import java.util.ArrayList;
import java.util.List;

public class TaxiOrder {

    private final ArrayList<RoutePoint> routePointList;
    private final int number;
    private boolean containsNotExistingCoordinates;

    public TaxiOrder(Order order) {
        routePointList = new ArrayList<>();
        number = order.getId();

        Order.SavedOrderRoutePoint[] routes = order.getSavedOrderRoutePoints();
        if (routes == null || routes.length == 0) {
            byte[] bytes = order.getRoute().getBytes();
            VTDGen parser = new VTDGen();
            parser.setDoc(bytes);
            try {
                parser.parse(false);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            routes = OrderInfoXMLParser.getRoutePoints(parser.getNav(), "/Route/Point");
        }

        final int routesLength = routes.length;
        for (int i = 0; i < routesLength; i++) {
            Order.SavedOrderRoutePoint routePoint = routes[i];
            String address = routePoint.getAddress();
            GeoPoint point = GeoPoint.from2DoubleString(routePoint.getLatitude(), routePoint.getLongitude());
            RoutePoint rp = new RoutePoint(address, address, point, getIcon(i));
            routePointList.add(rp);
            // from2DoubleString yields 0 for empty or unparseable text, so such points raise the
            // flag; a real latitude or longitude of exactly 0 raises it too.
            if (point.getLatitudeE6() == 0 || point.getLongitudeE6() == 0) {
                containsNotExistingCoordinates = true;
            }
        }
    }

    public boolean doesContainNotExistingCoordinates() {
        return containsNotExistingCoordinates;
    }

    public int getNumber() {
        return number;
    }

    public List<RoutePoint> getRoutePoints() {
        return routePointList;
    }

    /**
     * Indices 2 to 5 get their numbered icons; 0, 1 and anything above 5 fall back to the first
     * icon.
     */
    private static int getIcon(int index) {
        switch (index) {
            case 2:
                return R.drawable.map_adress_2;
            case 3:
                return R.drawable.map_adress_3;
            case 4:
                return R.drawable.map_adress_4;
            case 5:
                return R.drawable.map_adress_5;
            default:
                return R.drawable.map_adress_1;
        }
    }

}
