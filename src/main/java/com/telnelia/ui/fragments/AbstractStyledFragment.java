/*
 * Base fragment that builds its view through a fixed sequence of hooks and ties styling and data
 * subscriptions to resume and pause. onCreateView inflates the subclass layout with the theme
 * chosen in settings, then calls findViews, prepareData, fillViews and setInteractionHandlers in
 * that order. onResume restyles every registered view and subscribes to the shared data subjects,
 * and onPause drops those subscriptions.
 */
package com.telnelia.ui.fragments;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.Settings;
import com.telnelia.ui.IStyleable;

import java.util.HashSet;

import rx.subscriptions.CompositeSubscription;

public abstract class AbstractStyledFragment extends Fragment implements IStyleable, IObserverContainer {

    public LayoutInflater styledInflater;

    /**
     * Holds the views that are restyled on each resume; registering the same view twice keeps a
     * single entry.
     */
    private final HashSet<IStyleable> styleableViews = new HashSet<>();
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    public void addStyleableView(IStyleable styleableView) {
        styleableViews.add(styleableView);
    }

    @Override
    public void applyStyle() {
        for (IStyleable s : styleableViews) {
            // findViewById returns null for an id that is absent from the layout, and such a null
            // can be registered here, so it is skipped.
            if (s != null) {
                s.applyStyle();
            }
        }
    }

    public void fillViews() {
    }

    public abstract void findViews(View view);

    public abstract int getLayoutId();

    public void prepareData() {
    }

    public abstract void setInteractionHandlers();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the views with the theme selected in the settings
        styledInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), Settings.getTheme()));
        // styledInflater is assigned before any hook runs, so subclasses can inflate extra views,
        // such as list footers, with the same theme.
        View root = styledInflater.inflate(getLayoutId(), container, false);
        findViews(root);
        prepareData();
        fillViews();
        setInteractionHandlers();
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear() unsubscribes everything but leaves the composite usable. unsubscribe() would
        // make every later add from onResume be cancelled at once.
        compositeSubscription.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyStyle();
        // Streams are rebuilt on every resume, so a subclass must add each stream to the given
        // composite for it to be dropped on the next pause.
        subscribe(NetService.getDataSubjects(), compositeSubscription);
    }
}
