/*
 * Action that calls initProjection on the stored SmallMapFragment for each emission; the emitted
 * value itself is ignored.
 */
package app.ui.handlers;

import com.telnelia.view.SmallMapFragment;

import rx.functions.Action1;

public final class ProjectionInitCallback implements Action1 {
    public final SmallMapFragment mapFragment;

    @Override // rx.functions.Action1
    public final void call(Object o) {
        this.mapFragment.initProjection();
    }

    public ProjectionInitCallback(SmallMapFragment smallMapFragment) {
        this.mapFragment = smallMapFragment;
    }
}
