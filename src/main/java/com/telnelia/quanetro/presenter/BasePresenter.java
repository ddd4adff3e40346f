/*
 * Base for presenters that hold their view weakly. takeView detaches any earlier view through
 * dropView, which runs onDestroy, resets the loaded flag and, if asked, clear. Because loaded is
 * then false, onLoad and subscribe run again for the new view. Subclasses override the hooks,
 * while the final methods fix the order in which they run.
 */
package com.telnelia.quanetro.presenter;

import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.logs.Logr;
import com.telnelia.quanetro.view.BaseView;

import java.lang.ref.WeakReference;
import java.util.Objects;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V extends BaseView> {

    private boolean loaded;
    private WeakReference<V> view = null;

    public void clear() {
        Logr.d("clear");
    }

    public final void dropView(V droppedView, boolean finish) {
        Logr.d("dropView");
        Objects.requireNonNull(droppedView, "dropped view must not be null");
        onDestroy();
        loaded = false;
        view = null;
        Logr.d("Finishing by user -> " + finish);
        if (finish) {
            clear();
        }
    }

    public final V getView() {
        // Throws before the first takeView and after dropView; while a view is attached it can
        // still return null if that view has been garbage collected.
        Objects.requireNonNull(view, "getView called when view is null. Ensure takeView(View view) is called first.");
        return view.get();
    }

    public void onDestroy() {
        Logr.d("onDestroy presenter");
    }

    public void onLoad() {
        Logr.d("onLoad");
    }

    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptionHolder) {
        Logr.d("subscribe");
    }

    public final void takeView(V newView, DataSubjects dataSubjects, CompositeSubscription subscriptionHolder) {
        Logr.d("takeView");
        Objects.requireNonNull(newView, "new view must not be null");
        if (view != null) {
            V oldView = view.get();
            // If the old view was collected, the new one is passed only to satisfy the non-null
            // check; clear runs whenever the previous view had loaded.
            dropView(oldView != null ? oldView : newView, loaded);
        }
        view = new WeakReference<>(newView);
        if (!loaded) {
            loaded = true;
            onLoad();
            subscribe(dataSubjects, subscriptionHolder);
        }
    }

}
