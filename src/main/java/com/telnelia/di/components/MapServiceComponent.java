/*
 * Takes an existing map activity or fragment and injects its map API.
 */
package com.telnelia.di.components;

import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.view.SmallMapFragment;

public interface MapServiceComponent {
	void init(MapActivity mapActivity) ;
	void init(SmallMapFragment smallMapFragment);
}
