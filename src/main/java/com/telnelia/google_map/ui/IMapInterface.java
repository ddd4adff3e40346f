/*
 * Callbacks a layer uses to warn of too many markers and get the projection.
 */
package com.telnelia.google_map.ui;

import com.telnelia.google_map.utils.MapUtil;

public interface IMapInterface {

    void showMsgTooMuchMarkers();

    MapUtil.DrawingProjection getProjection();
}
