/*
 * Shows the queue place in a sector as styled text. Each queue-info emission is handled on the
 * main thread. The text view is hidden when the places are undefined; otherwise it is shown with
 * the current text size and a spanned string built by SectorQueueStatusBarPresenter.
 */
package com.telnelia.ui.statusbar;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.telnelia.storage.QueueInfo;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.presenters.SectorQueueStatusBarPresenter;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public class SectorQueueIndicator extends AbstractStatusBarIndicator<TextView> {
    public SectorQueueIndicator(int viewId) {
        super(viewId);
    }

    public void onQueueInfoUpdate(QueueInfo queueInfo) {
        if (view == null) {
            view = container.findViewById(viewId);
        }
        if (queueInfo.isQueuePlacesUndefined()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // The text size is read from Settings on every visible update, so a changed size takes
            // effect at the next emission.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Settings.getTextSize());
            view.setText(SectorQueueStatusBarPresenter.toSpannedString(queueInfo));
        }
    }

    @Override
    public void subscribe(DataSubjects data, CompositeSubscription subscription) {
        subscription.add(data.getQueueInfoObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQueueInfoUpdate));
    }
}
