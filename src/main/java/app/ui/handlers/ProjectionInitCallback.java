package app.ui.handlers;

import com.telnelia.view.SmallMapFragment;

import k.v.b_2;

/**
 * Any emission re-initialises the projection, and its value is ignored.
 */
public final class ProjectionInitCallback implements b_2 {
    public final SmallMapFragment mapFragment;

    @Override // k.v.b_2
    public final void call(Object o) {
        // This runs on each emission, so repeated values repeat the work.
        this.mapFragment.initProjection();
    }

    public ProjectionInitCallback(SmallMapFragment smallMapFragment) {
        this.mapFragment = smallMapFragment;
    }
}
