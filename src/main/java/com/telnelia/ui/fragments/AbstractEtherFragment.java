/*
 * Shows a filtered, sorted list of ether orders in a RecyclerView and keeps it live from the
 * transient storage's diff streams. Each diff is filtered by the subclass's filter on a
 * computation thread, then handled on the main thread. It is applied at once, or queued in
 * UIEtherOrdersStorage while the list scrolls or a queued batch is being applied, and the queue is
 * applied when scrolling goes idle. After each update the first visible row and its offset are
 * restored, removals are handled in a later main-loop message, and the tab title and empty view
 * are refreshed. Tapping a row opens one of three order screens chosen by design setting and order
 * data version.
 */
package com.telnelia.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelia.R;
import com.telnelia.eventbus.fragments.main.EFUpdateTitle;
import com.telnelia.eventbus.ui.UIScrollEtherOrderListToTop;
import com.telnelia.model.comparators.ether.EtherOrderComparator;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.Settings;
import com.telnelia.storage.memory.EtherOrdersStorage;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.activities.TakeEtherOrderActivityMixedDesign;
import com.telnelia.ui.activities.TakeEtherOrderActivityNewDesign;
import com.telnelia.ui.activities.TakeEtherOrderActivityOldDesign;
import com.telnelia.ui.adapters.EtherOrderAdapter;
import com.telnelia.ui.model.EtherOrdersDiff;
import com.telnelia.util.BindingUtils;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.impl.MainHomeActivity;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class AbstractEtherFragment extends AbstractStyledFragment {

    private CustomTextView tvEmpty;
    private RecyclerView recyclerView;
    /**
     * Scrolling is switched off through this manager while queued diffs are applied.
     */
    private BlockingLinearLayoutManager layoutManager;
    /**
     * Created in fillViews; applyStyle uses it, so fillViews must have run first.
     */
    public EtherOrderAdapter adapter;

    /**
     * Holds the shown rows, the queue of held-back diffs and the saved scroll position; created in
     * onCreateView.
     */
    private UIEtherOrdersStorage storage;
    /**
     * True from the start of applying queued diffs until the last posted step unlocks scrolling;
     * diffs that arrive meanwhile are queued.
     */
    private boolean isQueueBeingProcessed;

    /**
     * Runs deferred steps on the main thread after the current message, in the order they were
     * posted.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Decides which orders belong to this tab; it is called from the computation thread in
     * convertToUIDiff.
     */
    public abstract IEtherOrdersFilter getFilter();

    public abstract MainHomeActivity.MainTabsEnum getTabEnum();

    public abstract EtherOrderComparator getComparator();

    public abstract String getLogTag();

    @Override
    public int getLayoutId() {
        return R.layout.screen_ether_orders_list;
    }

    @Override
    public void findViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        tvEmpty = (CustomTextView) v.findViewById(R.id.tv_empty);
        addStyleableView(tvEmpty);
    }

    @Override
    public void fillViews() {
        layoutManager = new BlockingLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);

        final boolean isNewDesign = Settings.isNewDesign();
        // The adapter is given storage.getItems(), and the update paths change storage and then
        // call notifyDataSetChanged.
        adapter = new EtherOrderAdapter(getActivity(), storage.getItems(), this::onEtherOrderClick, isNewDesign);
        adapter.setTextSize(BindingUtils.prepareTextSize());
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setInteractionHandlers() {
        // Old listeners are removed first, so repeated calls leave a single listener.
        recyclerView.clearOnScrollListeners();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                AbstractEtherFragment.this.onScrollStateChanged(newState);
            }
        });
    }

    @Override
    public void applyStyle() {
        super.applyStyle();

        adapter.setTextSize(BindingUtils.prepareTextSize());
        adapter.updateStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The storage must exist before fillViews reads storage.getItems().
        storage = new UIEtherOrdersStorage(getComparator());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(final DataSubjects dataSubjects, CompositeSubscription compositeSubscription) {
        // Emptied on each subscribe so rows from an earlier subscription do not remain.
        storage.clear();

        EtherOrdersStorage etherOrdersStorage = NetService.getTransientStorage().getEtherOrdersStorage();

        // Full and incremental diffs take one path: filtering runs on the computation scheduler,
        // and onOrdersDiff runs on the main thread where the views are touched.
        compositeSubscription.add(
                Observable.merge(etherOrdersStorage.getFullDiffObservable(),
                                etherOrdersStorage.getDiffObservable())
                        .subscribeOn(Schedulers.computation())
                        .map(diff -> convertToUIDiff(diff))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(diff -> onOrdersDiff(diff)));
    }

    private void onEtherOrderClick(View v) {
        // Row tags hold order ids as Integer; a null or negative tag is ignored.
        Integer integer = (Integer) v.getTag();

        if (integer != null && integer >= 0) {
            showAcceptMessage(NetService.getTransientStorage().getEtherOrdersStorage().getEtherOrder(integer));
        }
    }

    private void onOrdersDiff(EtherOrdersDiff diff) {
        // A diff is applied at once only when the list is idle and no queued batch is in progress;
        // otherwise it waits in the queue.
        if (isQueueBeingProcessed || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            storage.addToQueue(diff);
        } else {
            sendToUI(diff);
        }
    }

    /**
     * Turns a storage diff into one for this tab: updated orders that pass the filter become
     * additions keyed by id, and those that fail join the removals, so an order that stops
     * matching leaves the list. Example: updates 5 and 7 with only 7 passing, plus removed 3, give
     * additions {7} and removals [3, 5].
     */
    private EtherOrdersDiff convertToUIDiff(EtherOrdersDiff diff) {
        IntArrayList toRemove = new IntArrayList();

        if (diff.getRemovedOrderIDs() != null) {
            toRemove.addAll(diff.getRemovedOrderIDs());
        }

        // With no updated orders, only the original removals pass through, and the full-diff flag
        // is kept.
        if (diff.getUpdatedOrders() == null) {
            return new EtherOrdersDiff(null, diff.getRemovedOrderIDs(), diff.isFullDiff());
        }

        final IEtherOrdersFilter filter = getFilter();
        final Int2ObjectOpenHashMap<EtherOrder> toAdd = new Int2ObjectOpenHashMap<>();
        EtherOrder order;

        for (Object e : diff.getUpdatedOrders().values()) {
            order = (EtherOrder) e;

            if (filter.isOur(order)) {
                toAdd.put(order.id, order);
                continue;
            }

            toRemove.add(order.id);
        }

        return new EtherOrdersDiff(toAdd, toRemove, diff.isFullDiff());
    }

    private void processRemovedItems() {
        // The adapter is refreshed only when storage reports that handling removals changed the
        // rows.
        if (storage.processDeletedItems(getVisibleOrderIDs(), Settings.getHideRemovedOrders())) {
            adapter.notifyDataSetChanged();
        }
    }

    private IntOpenHashSet getVisibleOrderIDs() {
        // When removed orders are hidden, an empty set is returned; otherwise the ids are read
        // from the tags of the rows now attached.
        if (Settings.getHideRemovedOrders()) {
            return new IntOpenHashSet(0);
        } else {
            int count = layoutManager.getChildCount();
            IntOpenHashSet result = new IntOpenHashSet(count);

            for (int i = 0; i < count; i++) {
                result.add((Integer) layoutManager.getChildAt(i).getTag());
            }

            return result;
        }
    }

    private void sendToUI(EtherOrdersDiff diff) {
        // The diff is applied, the list refreshed and the position restored before removals are
        // looked at.
        storage.processDiff(diff);

        adapter.notifyDataSetChanged();
        restoreFirstVisiblePosition();

        // Removal handling waits for a later main-thread message; if it changes rows, the list is
        // refreshed and the position restored again.
        uiHandler.post(() -> {
            if (storage.processDeletedItems(getVisibleOrderIDs(), Settings.getHideRemovedOrders())) {
                adapter.notifyDataSetChanged();
                restoreFirstVisiblePosition();
            }
        });

        // Runs at once, before the posted removal step, using storage's real size at this point.
        commonAfterUpdate(storage.getRealSize());
    }

    private void showDetailEtherOrder(EtherOrder order, FragmentActivity activity) {
        Intent activityIntent;
        boolean newDesign = Settings.isNewDesign();

        // Example: with support version 3 and the new design, a version 2 order opens the mixed
        // screen and a version 3 or higher order opens the new one; with the old design every
        // order opens the old screen.
        if (order.exposedMajorDataVersion < Settings.getSupportOrderVersion() && newDesign) {
            activityIntent = new Intent(activity, TakeEtherOrderActivityMixedDesign.class);
        } else if (order.exposedMajorDataVersion >= Settings.getSupportOrderVersion() && newDesign) {
            activityIntent = new Intent(activity, TakeEtherOrderActivityNewDesign.class);
        } else {
            activityIntent = new Intent(activity, TakeEtherOrderActivityOldDesign.class);
        }

        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Only the order id is passed in the intent, under the key data.
        activityIntent.putExtra("data", order.id);
        activity.startActivity(activityIntent);
    }

    private void showAcceptMessage(EtherOrder order) {
        final FragmentActivity context = getActivity();
        final DataSubjects dataSubjects = NetService.getDataSubjects();

        // While autotake is allowed and an accept pause is active, a toast is shown and no screen
        // opens, even for a null order; otherwise a null order is ignored.
        if (FunctionalPermissionsUtils.isAutotakeAllowed(NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions()) &&
                dataSubjects.getAutoAcceptState().isAcceptPauseActive()) {

            Toast.makeText(context, R.string.autotake_accept_pause, Toast.LENGTH_LONG).show();
        } else if (order == null) {
            return;
        } else {
            showDetailEtherOrder(order, context);
        }
    }

    private void restoreFirstVisiblePosition() {
        // Scrolls to the adapter position and pixel offset that storage computes from the saved
        // top row.
        final Position position = storage.calculateNewPosition();
        layoutManager.scrollToPositionWithOffset(position.getFirstVisiblePosition(), position.getFirstVisibleOrderOffset());
    }

    private void saveFirstVisiblePosition() {
        // Child 0 is the topmost attached view; it and the first visible adapter position are
        // handed to storage, and with no rows the view is null.
        final View topmostView = layoutManager.getChildAt(0);

        storage.saveFirstVisiblePosition(topmostView, layoutManager.findFirstVisibleItemPosition());
    }

    /**
     * Only the idle state acts: it saves the position, then applies all queued diffs in one batch
     * with scrolling locked.
     */
    private void onScrollStateChanged(int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                saveFirstVisiblePosition();

                if (storage.isDiffsQueueEmpty()) {
                    return;
                }

                // User scrolling stays blocked, and new diffs stay queued, until the final posted
                // step below.
                layoutManager.setScrollEnabled(false);

                isQueueBeingProcessed = true;

                storage.processPendingDiffs();
                adapter.notifyDataSetChanged();

                // These posts run in this order after the current message: restore, handle
                // removals, restore again because removals shift rows, then unlock.
                uiHandler.post(this::restoreFirstVisiblePosition);
                uiHandler.post(this::processRemovedItems);
                uiHandler.post(this::restoreFirstVisiblePosition);

                // Runs before the posted steps, so the count is taken right after the batch is
                // applied.
                commonAfterUpdate(storage.getRealSize());

                // The last posted step unlocks scrolling; if diffs arrived meanwhile, it calls
                // this method again with the current scroll state, which applies them only if the
                // list is idle.
                uiHandler.post(() -> {
                    layoutManager.setScrollEnabled(true);

                    isQueueBeingProcessed = false;

                    if (!storage.isDiffsQueueEmpty()) {
                        onScrollStateChanged(recyclerView.getScrollState());
                    }
                });

                break;
            }
        }
    }

    /**
     * A vertical layout manager whose scrolling can be switched off; canScrollVertically returns
     * false while it is disabled.
     */
    public static class BlockingLinearLayoutManager extends LinearLayoutManager {

        private boolean isScrollEnabled = true;

        public BlockingLinearLayoutManager(Context context) {
            super(context, LinearLayoutManager.VERTICAL, false);
        }

        @Override
        public boolean canScrollVertically() {
            return isScrollEnabled && super.canScrollVertically();
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScrollToTop(UIScrollEtherOrderListToTop event) {
        // Only the fragment whose tab matches the event scrolls to the top.
        if (getTabEnum() == event.getCurrentTabEnum()) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The position is saved and event delivery stops while paused; onResume registers again.
        saveFirstVisiblePosition();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The comparator is fetched again on each resume, so storage uses whatever the subclass
        // returns now.
        storage.setComparator(getComparator());
        EventBus.getDefault().register(this);
    }

    /**
     * Posts the tab's order count for the title and shows the empty text instead of the list when
     * the count is zero.
     */
    private void commonAfterUpdate(int currentOrdersCount) {
        EventBus.getDefault().post(new EFUpdateTitle(getTabEnum(), currentOrdersCount));

        if (currentOrdersCount == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
