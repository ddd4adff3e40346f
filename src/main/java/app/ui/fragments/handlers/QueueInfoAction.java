/*
 * Rx callback that redraws the home fragment's list whenever queue information arrives; the
 * emitted QueueInfo is cast but never read.
 */
package app.ui.fragments.handlers;

import com.telnelia.storage.QueueInfo;
import com.telnelia.ui.fragments.HomeFragment;

import rx.functions.Action1;

public final class QueueInfoAction implements Action1 {
    public final HomeFragment fragment;

    public QueueInfoAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void call(Object o) {
        // A value of another type throws ClassCastException here, while null passes the cast.
        QueueInfo queueInfo = (QueueInfo) o;
        this.fragment.adapter.notifyDataSetChanged();
    }
}
