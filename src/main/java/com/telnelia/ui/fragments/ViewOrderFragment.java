/*
 * Displays one order from the live orders list inside a container view, rebuilding the screen in
 * one of three layouts chosen from the design setting and the order's structure version. While
 * resumed it listens on the main thread to the orders stream, a map navigation choice stream and
 * the received preferences stream. Each orders update picks the order named by the activity intent
 * extra or the saved current order, falls back to the first order, and shows an empty state when
 * there is none. Click listeners built with this fragment call back its public handlers, which
 * step through the sorted list by a 1-based position, open the map, route, menu and quanetro
 * screens, and reach the passenger by phone after working through the call permission.
 */
package com.telnelia.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import app.ui.fragments.handlers.NextOrderClickListener;
import app.ui.fragments.handlers.OrderActionsClickListener;
import app.ui.fragments.handlers.OrderHeaderClickListener;
import app.ui.fragments.handlers.OrderMapClickListener;
import app.ui.fragments.handlers.PassengerCallClickListener;
import app.ui.fragments.handlers.PrevOrderClickListener;
import app.ui.fragments.handlers.QuanetroClickListener;

import com.telnelia.R;
import com.telnelia.databinding.ScreenViewOrderMixedDesignBinding;
import com.telnelia.databinding.ScreenViewOrderNewDesignBinding;
import com.telnelia.databinding.ScreenViewOrderOldDesignBinding;
import com.telnelia.databinding.TakeOrderContainerBinding;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.interfaces.IListDialogFragmentContainer;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Orders;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.IStyleable;
import com.telnelia.ui.comparators.MyOrdersListChildComparator;
import com.telnelia.ui.fragments.dialogues.AbstractStyledDialogFragment;
import com.telnelia.ui.fragments.dialogues.MapNavigationDialogFragment;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;
import com.telnelia.ui.presenters.OrderPresenter;
import com.telnelia.util.BindingUtils;
import com.telnelia.util.EventsUtils;
import com.telnelia.util.ExternalNavigators;
import com.telnelia.util.ExternalNavigatorsSource;
import com.telnelia.util.PermissionUtils;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.OrderMenuActivity;
import com.telnelia.view.impl.OrderRoutePointsActivity;
import com.telnelia.view.optionsmenu.Navigator;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the style, observer and dialog-result contracts; results for the navigator picker and
 * the call permission info dialog arrive through the two callbacks at the end of the class.
 */
public class ViewOrderFragment extends Fragment implements IStyleable, IObserverContainer,
        IListDialogFragmentContainer, IDialogFragmentContainer {

    public final static String POINT = "POINT";

    /**
     * Dialog id under which the navigator picker is shown; onListDialogFragmentResult compares
     * incoming ids with == against this same constant, so a result must carry this very object to
     * open a navigator.
     */
    public final static String RESULT_MAP_NAVIGATION = "com.telnelia.ui.activities.ViewMyOrderActivity.RESULT_MAP_NAVIGATION";

    private static final String LOG_TAG = ViewOrderFragment.class.getSimpleName();
    /**
     * Intent extra key for the order id: onOrdersUpdate reads it from the hosting activity's
     * intent, prev and next clicks overwrite it there, and the map and route screens receive the
     * id under it.
     */
    public static final String KEY_ORDER_ID = "OrderFragment.KeyMyOrderID";

    /**
     * The order shown and the list it came from; both are replaced on every orders update and read
     * by the click handlers.
     */
    public Order order;
    public Orders orders;

    /**
     * 1-based position of the shown order in the sorted list, used in the header; -1 tells the
     * view builders to compute it again with getOrderPosition, which is why onOrdersUpdate resets
     * it.
     */
    public int orderPosition = -1;

    /**
     * Set from the functional permissions in the received preferences and handed to whichever
     * order layout is inflated next.
     */
    public boolean quanetroIsAllowed = false;

    /**
     * Fetched in onCreate from the application's component; onClickMap reads the stored default
     * navigator through it.
     */
    public IGsonMemoryCommunicator gsonMemoryCommunicator;

    /**
     * Outer layout whose flContainer holds at most one order layout at a time; the three bindings
     * below are replaced each time their layout is inflated, and only the latest inflated one is
     * attached.
     */
    public TakeOrderContainerBinding mainBinding;
    private ScreenViewOrderNewDesignBinding newBinding;
    private ScreenViewOrderOldDesignBinding oldBinding;
    private ScreenViewOrderMixedDesignBinding mixBinding;
    /**
     * Views registered through addStyleableView, restyled together by applyStyle on every resume.
     */
    private final HashSet<IStyleable> styleableViews = new HashSet<>();
    /**
     * Holds the stream subscriptions made in onResume; onPause clears them so a paused fragment
     * gets no updates, and clear, unlike unsubscribe, leaves the composite usable for the next
     * resume.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    private final ExternalNavigators externalNavigators = new ExternalNavigators();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up once per fragment instance, before any view exists.
        gsonMemoryCommunicator = ((MTCAApplication) MTCAApplication.getApplication()).getGsonMemoryManagerComponent().getGsonMemoryCommunicator();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with attach set to false because the fragment manager adds the returned root to
        // the container itself.
        mainBinding = DataBindingUtil.inflate(inflater,
                R.layout.take_order_container,
                container,
                false);

        return mainBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so every view registered since the last resume is styled before
        // updates arrive.
        applyStyle();

        // Subscriptions are made anew on each resume because onPause clears them.
        subscribe(NetService.getDataSubjects(), compositeSubscription);
    }

    @Override
    public void onPause() {
        super.onPause();

        compositeSubscription.clear();
    }

    public void addStyleableView(IStyleable view) {
        styleableViews.add(view);
    }

    @Override
    public void applyStyle() {
        // Null entries are skipped since addStyleableView accepts any reference and a HashSet can
        // hold one null.
        for(IStyleable view : styleableViews) {
            if(view != null) {
                view.applyStyle();
            }
        }
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription compositeSubscription) {

        // All three streams are observed on the main thread because each handler changes views or
        // state that the views read.
        compositeSubscription.add(dataSubjects.getOrdersObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orders -> onOrdersUpdate(orders))
        );

        // A checked navigator option from this stream takes the same path as a result from the
        // picker dialog.
        compositeSubscription.add(dataSubjects.getCheckedMapNavigationSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkedOption ->
                        onMapNavigationSelected(checkedOption)));

        compositeSubscription.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(receivedPreferences -> onReceivedPreferencesUpdate(receivedPreferences))
        );
    }

    private void onMapNavigationSelected(int checkedOption) {
        onListDialogFragmentResult(RESULT_MAP_NAVIGATION, checkedOption);
    }

    private void onOrdersUpdate(Orders orders) {

        this.orders = orders;

        // -1 stands for no known id; only a positive id is looked up below, so 0 and -1 both lead
        // to the first order.
        int currentOrderId = -1;

        // The intent extra wins over the saved current order, so an order chosen with prev or
        // next, which writes this extra, survives the next list update.
        if(requireActivity().getIntent().hasExtra(KEY_ORDER_ID)) {
            currentOrderId = requireActivity().getIntent().getExtras().getInt(KEY_ORDER_ID);
        } else if(OrdersUtils.getCurrentOrder() != null) {
            currentOrderId = OrdersUtils.getCurrentOrder().getOrderId();
        }

        if(currentOrderId > 0) {
            order = OrdersUtils.get(orders, currentOrderId);

            // An id that no longer appears in the new list falls back to the first order.
            if(order == null) {
                order = OrdersUtils.getFirst();
            }
        } else {
            order = OrdersUtils.getFirst();
        }

        // With no order at all, the empty layout for the current design is shown; there is no
        // mixed empty variant.
        if(order == null) {
            setEmpty();
        } else {
            // Reset so the position is searched again in the new list, where the order may have
            // moved.
            orderPosition = -1;
            setOrder(order);
        }
    }

    private void onReceivedPreferencesUpdate(ReceivedPreferences preferences) {
        // The flag is bound into the layout only when a binding is inflated, so the view is
        // rebuilt to show or hide the quanetro. checkOrderVersion reads order fields and needs a
        // non-null order.
        quanetroIsAllowed = FunctionalPermissionsUtils.isAllowedToUseQuanetro(preferences.getFunctionalPermissions());

        if(order != null)
            checkOrderVersion();
    }

    private void setEmpty() {
        // Only the design setting is checked here, since there is no order whose version could
        // select the mixed layout.
        if(Settings.isNewDesign()) {
            setEmptyNewDesign();
        } else {
            setEmptyOldDesign();
        }
    }

    private void setEmptyNewDesign() {

        // The layout is inflated without item data because updateBindingNewDesign returns early
        // while order is null; header, status and empty label are then set by hand.
        updateBindingNewDesign();

        newBinding.tvHeader.setText(R.string.title_order);
        newBinding.llOrderStatusLayout.tvOrderStatus.setVisibility(View.GONE);
        newBinding.llOrderStatusLayout.ivOrderStatus.setVisibility(View.GONE);
        newBinding.llOrderStatusLayout.tvOrderTitle.setText("");
        newBinding.tvEmpty.setVisibility(View.VISIBLE);
    }

    private void setEmptyOldDesign() {

        updateBindingOldDesign();

        oldBinding.tvHeader.setText(R.string.title_order);
        oldBinding.llOrderStatusLayout.tvOrderStatus.setVisibility(View.GONE);
        oldBinding.llOrderStatusLayout.ivOrderStatus.setVisibility(View.GONE);
        oldBinding.llOrderStatusLayout.tvOrderTitle.setText("");
        oldBinding.tvEmpty.setVisibility(View.VISIBLE);
    }

    private void checkOrderVersion() {

        // Example: if the supported version is 3 and the new design is on, an order of version 2
        // gets the mixed layout and versions 3 or 4 the new layout; with the new design off every
        // order gets the old layout.
        boolean isNewDesignSetting = Settings.isNewDesign();
        int orderVersionFromServer = order.getStructureVersion();

        if (order.getStructureVersion() < Settings.getSupportOrderVersion() && isNewDesignSetting) {
            // заказ старой версии в новом дизайне показывается видом "Смесь"
            setOrderMixedView();
        } else if (orderVersionFromServer >= Settings.getSupportOrderVersion() && isNewDesignSetting) {
            setOrderNewDesignView();
        } else {
            setOrderOldDesignView();
        }
    }

    // реализация вида "Смесь"
    private void setOrderMixedView() {

        // Inflating replaces the previous layout along with its listeners, so handlers are
        // attached again to the fresh views before the header is filled.
        updateBindingMixedDesign();

        ImageView ivPrevOrder = mixBinding.ivPrevOrder;
        ImageView ivNextOrder = mixBinding.ivNextOrder;
        LinearLayout btnQuanetro = mixBinding.llQuanetro.btnQuanetro;
        LinearLayout btnMap = mixBinding.llMapActionButtons.btnMap;
        LinearLayout btnMenu = mixBinding.llMapActionButtons.btnOrderActions;
        CustomTextView tvHeader = mixBinding.tvHeader;

        LinearLayout btnCallPassenger = mixBinding.llCallPassenger.btnCallPassenger;

        setInteractionHandlers(ivPrevOrder, ivNextOrder, btnQuanetro, btnMap, btnMenu, tvHeader, btnCallPassenger);
        setOrderViewMixedDesign();

        // Computed only when unset; after prev or next the adjusted position kept in the field is
        // used as is.
        if (orderPosition == -1) {
            orderPosition = getOrderPosition();
        }

        // Example: position 2 of 5 orders formats "2" and 5 into the title_order_from string; at
        // position 5 the title_order_last text replaces the number.
        String orderPositionStr = getCurrentOrderString(orderPosition, orders.getItems().size());
        mixBinding.tvHeader.setText(String.format(getResources().getString(R.string.title_order_from),
                orderPositionStr, orders.getItems().size()));
    }

    // реализация самого нового вида
    private void setOrderNewDesignView() {

        updateBindingNewDesign();

        ImageView ivPrevOrder = newBinding.ivPrevOrder;
        ImageView ivNextOrder = newBinding.ivNextOrder;
        LinearLayout btnQuanetro = newBinding.llQuanetro.btnQuanetro;
        LinearLayout btnMap = newBinding.llMapActionButtons.btnMap;
        LinearLayout btnMenu = newBinding.llMapActionButtons.btnOrderActions;
        CustomTextView tvHeader = newBinding.tvHeader;

        LinearLayout btnCallPassenger = newBinding.llCallPassenger.btnCallPassenger;

        setInteractionHandlers(ivPrevOrder, ivNextOrder, btnQuanetro, btnMap, btnMenu, tvHeader, btnCallPassenger);
        setOrderViewNewDesign();

        if (orderPosition == -1) {
            orderPosition = getOrderPosition();
        }

        String orderPositionStr = getCurrentOrderString(orderPosition, orders.getItems().size());
        newBinding.tvHeader.setText(String.format(getResources().getString(R.string.title_order_from),
                orderPositionStr, orders.getItems().size()));
    }

    // старый интерфейс "Оригинальный"
    private void setOrderOldDesignView() {

        updateBindingOldDesign();

        // The old layout's call passenger button is not wired here, so null is passed and that
        // listener is skipped.
        setInteractionHandlers(
                oldBinding.ivPrevOrder,
                oldBinding.ivNextOrder,
                oldBinding.btnQuanetro, oldBinding.btnMap,
                oldBinding.btnOrderActions, oldBinding.tvHeader,
                null
        );
        setOrderViewOldDesign();

        if (orderPosition == -1) {
            orderPosition = getOrderPosition();
        }

        String orderPositionStr = getCurrentOrderString(orderPosition, orders.getItems().size());
        oldBinding.tvHeader.setText(String.format(getResources().getString(R.string.title_order_from), orderPositionStr, orders.getItems().size()));
    }

    /**
     * Each listener receives this fragment, giving the layout's buttons their route to the public
     * handlers below; the call button is optional.
     */
    private void setInteractionHandlers(ImageView ivPrevOrder,
                                        ImageView ivNextOrder,
                                        View btnQuanetro,
                                        View btnMap,
                                        View btnOrderActions,
                                        CustomTextView tvHeader,
                                        View btnCallPassenger) {

        ivPrevOrder.setOnClickListener(new PrevOrderClickListener(this));
        ivNextOrder.setOnClickListener(new NextOrderClickListener(this));
        btnQuanetro.setOnClickListener(new QuanetroClickListener(this));
        btnMap.setOnClickListener(new OrderMapClickListener(this));
        btnOrderActions.setOnClickListener(new OrderActionsClickListener(this));
        tvHeader.setOnClickListener(new OrderHeaderClickListener(this));

        if (btnCallPassenger != null) {
            btnCallPassenger.setOnClickListener(new PassengerCallClickListener(this));
        }
    }

    //обновление view
    private void updateBindingOldDesign() {
        // removeAllViews drops the previous layout so the container never holds two; inflate with
        // attach set to true then adds the new one and keeps its binding.
        mainBinding.flContainer.removeAllViews();

        oldBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.screen_view_order_old_design, mainBinding.flContainer, true);

        // While order is null only the bare layout is shown, which the empty state relies on; no
        // item is bound.
        if (order == null) {
            return;
        }

        oldBinding.setItem(order);
        oldBinding.setTextSize(BindingUtils.prepareTextSize());
        oldBinding.setQuanetroAllowed(quanetroIsAllowed);

        // Applies the bound values right away, before callers set texts and visibility by hand.
        oldBinding.executePendingBindings();
    }
    //обновление view - самый новый дизайн
    private void updateBindingNewDesign() {
        mainBinding.flContainer.removeAllViews();

        // Same replace-then-inflate step as the old design, for the new layout.
        newBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.screen_view_order_new_design, mainBinding.flContainer, true);

        if (order == null) {
            return;
        }

        newBinding.setItem(order);
        newBinding.setTextSize(BindingUtils.prepareTextSize());
        newBinding.setQuanetroAllowed(quanetroIsAllowed);

        newBinding.executePendingBindings();
    }
    //обновление view - новый дизайн "Смесь"
    private void updateBindingMixedDesign() {
        mainBinding.flContainer.removeAllViews();

        // Same replace-then-inflate step, for the mixed layout.
        mixBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.screen_view_order_mixed_design, mainBinding.flContainer, true);

        if (order == null) {
            return;
        }

        mixBinding.setItem(order);
        mixBinding.setTextSize(BindingUtils.prepareTextSize());
        mixBinding.setQuanetroAllowed(quanetroIsAllowed);

        mixBinding.executePendingBindings();
    }

    private void openInNavigator(ExternalNavigatorsSource.NaviType naviType) {
        Intent intent;
        // MAP opens the in-app map in direction mode; any other navigator type goes to the route
        // points screen with the type passed along. Both carry the id from getOrderId, which is 0
        // when none could be found.
        if (naviType == ExternalNavigatorsSource.NaviType.MAP) {
            intent = new Intent(getActivity(), MapActivity.class);
            intent.putExtra(KEY_ORDER_ID, getOrderId(order));
            intent.putExtra("TAXI_MAP_MODE_INTENT_KEY", MapUtil.Mode.DIRECTION);
        } else {
            intent = new Intent(getActivity(), OrderRoutePointsActivity.class);
            intent.putExtra(KEY_ORDER_ID, getOrderId(order));
            intent.putExtra("ExternalNavigators.EXTRA_NAVI_TYPE", naviType);
        }
        startActivity(intent);
    }

    //заполнение полей полученными от сервера данными
    private void setOrderViewOldDesign() {

        //оригинальный дизайн экрана заказа
        oldBinding.tvOrderDescription.setText(OrderPresenter.getDescription(getActivity(), order));
        // The description is built by the presenter, and the empty label hidden because an order
        // is now shown.
        oldBinding.tvEmpty.setVisibility(View.GONE);
    }
    private void setOrderViewNewDesign() {
        //самый новый дизайн экрана заказа
        newBinding.rlPriceAndTime.tvAddCost.setVisibility(View.GONE);
        newBinding.tvEmpty.setVisibility(View.GONE);
    }
    // реализация вида "Смесь"
    private void setOrderViewMixedDesign() {

        mixBinding.rlPriceAndTime.tvAddCost.setVisibility(View.GONE);
        mixBinding.tvEmpty.setVisibility(View.GONE);
    }

    /**
     * Returns the title_order_last text whenever the position reaches or passes the list size,
     * else the number itself; e.g. 3 of 3 gives the last text and 1 of 3 gives "1".
     */
    @NonNull
    private String getCurrentOrderString(int orderPosition, int size) {

        String orderPositionStr;

        if (orderPosition >= size) {
            orderPositionStr = getResources().getString(R.string.title_order_last);
        } else {
            orderPositionStr = String.valueOf(orderPosition);
        }
        return orderPositionStr;
    }

    /**
     * Falls back from getId to the number field when the id is 0, sending an analytics event each
     * time; if the result is still 0, or the order is null, it also sends the order as JSON, which
     * Gson writes as "null" for a null order, and returns 0.
     */
    private int getOrderId(Order order) {
        int orderId = 0;
        if (order != null) {
            orderId = order.getId();
            if (orderId == 0) {
                orderId = order.number;
                EventsUtils.sendEvent("ZeroOrderNumber", "ViewOrderId", String.valueOf(orderId));
            }
        }
        if (orderId == 0) {
            Gson gson = new Gson();
            EventsUtils.sendEvent("ZeroOrderNumber", "ViewOrderNumber", gson.toJson(order));
        }
        return orderId;
    }

    /**
     * The id is saved as the current order before the view is rebuilt, so a later orders update
     * without the intent extra finds this order again.
     */
    private void setOrder(Order orderNext) {
        order = orderNext;

        int orderId = getOrderId(order);

        OrdersUtils.saveCurrentOrder(orderId);

        checkOrderVersion();
    }

    /**
     * getOrderPosition sorts the list and returns the 1-based position p, so the previous order
     * sits at 0-based index p - 2; e.g. p = 3 picks index 1, the second order. Nothing happens at
     * p = 1 or when the order is not found and p is -1.
     */
    public void onPrevOrderClick() {
        int currentNumberOrder = getOrderPosition();
        if (currentNumberOrder > 1 ) {
            Collections.sort(orders.getItems(), new MyOrdersListChildComparator());

            Order orderPrev = orders.getItems().get(currentNumberOrder - 2);
            order = orderPrev;

            // Writing the id into the activity intent makes onOrdersUpdate keep this order on the
            // next list update instead of falling back.
            requireActivity().getIntent().putExtra(KEY_ORDER_ID, getOrderId(order));
            // The stored position moves with the choice, so the header shows it without a new
            // search when setOrder rebuilds the view.
            orderPosition--;
            setOrder(orderPrev);
        }
    }

    /**
     * With 1-based position p, 0-based index p is the next order; e.g. p = 2 of 3 picks index 2,
     * the third order. On the last order p equals the size and the click does nothing, and -1
     * fails the first test.
     */
    public void onNextOrderClick() {
        int currentNumberOrder = getOrderPosition();
        if (currentNumberOrder >= 0 && currentNumberOrder < orders.getItems().size()) {
            Collections.sort(orders.getItems(), new MyOrdersListChildComparator());

            Order orderNext = orders.getItems().get(currentNumberOrder);
            order = orderNext;

            requireActivity().getIntent().putExtra(KEY_ORDER_ID, getOrderId(order));
            orderPosition++;
            setOrder(orderNext);
        }
    }

    /**
     * With CALL_PHONE granted the passenger is called directly; otherwise requestPhonePermission
     * chooses between asking and the dialer. On every path an activity starts only when
     * PermissionUtils.canDial accepts the intent.
     */
    public void callPassenger() {
        if(ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent dialIntent =getCallClientIntent();
            if(PermissionUtils.canDial(dialIntent, requireActivity())) {
                startActivity(dialIntent);
            }
        } else {
            requestPhonePermission();
        }
    }

    public void onClickMap() {

        if(order == null) {
            return;
        }

        // A route needs route text or saved route points; without either a short toast says it is
        // unavailable.
        if (!TextUtils.isEmpty(order.getRoute()) || order.getSavedOrderRoutePoints() != null) {

            // Stored default navigator index, 0 when none is saved.
            int defaultNavi = gsonMemoryCommunicator.getInt("DefaultNavigator", 0);

            // The stored index is used only when it lies from 1 to 9, since values()[9].ordinal()
            // is 9, and that navigator exists on the device; 0 or any other value opens the picker
            // dialog, whose choice comes back through onListDialogFragmentResult.
            if (defaultNavi > 0
                    && defaultNavi <= ExternalNavigatorsSource.NaviType.values()[9].ordinal()
                    && externalNavigators.isExists(getActivity(), ExternalNavigatorsSource.NaviType.values()[defaultNavi])) {
                openInNavigator(ExternalNavigatorsSource.NaviType.values()[defaultNavi]);
            } else {
                MapNavigationDialogFragment mapNavigationDialogFragment = new MapNavigationDialogFragment();
                Bundle bundle = mapNavigationDialogFragment.getDefaultArguments(getActivity(), ExternalNavigatorsSource.NaviType.MAP, false);

                // Tags the dialog so the result callback recognises this picker.
                bundle.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID,
                        RESULT_MAP_NAVIGATION);
                mapNavigationDialogFragment.setArguments(bundle);
                mapNavigationDialogFragment.show(getFragmentManager(), "map");
            }

        } else {
            Toast.makeText(getActivity(), getString(R.string.route_unavailable),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void onClickQuanetro() {

        if(order == null) {
            return;
        }

        // Publishes the order on the new quanetro subject and then opens the quanetro screen; an
        // exception from either step is only logged, and the user stays here.
        try {
            NetService.getDataSubjects().getNewQuanetroOrderSubject().onNext(order);
            Navigator.toQuanetro(requireActivity());
        } catch (Exception e) {
            Log.e(LOG_TAG, e + "When starting QuanetroActivity");
        }
    }

    public void onClickHeader() {

        // Opens the orders list whatever order is shown.
        Navigator.toOrders(requireContext());
    }

    public void onClickOrderActions() {

        if(order == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), OrderMenuActivity.class);
        // The menu screen gets the id under the "data" key, not KEY_ORDER_ID.
        intent.putExtra("data", getOrderId(order));
        startActivity(intent);
    }

    private Intent getDialClientIntent() {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no permission,
        // which is why it is the fallback whenever CALL_PHONE is refused.
        Uri call = Uri.fromParts("tel", order.getTelephone(), null);
        Intent intent = new Intent(Intent.ACTION_DIAL, call);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private Intent getCallClientIntent() {
        // ACTION_CALL places the call at once and needs CALL_PHONE; it is built only once the
        // permission is known to be granted.
        Uri call = Uri.fromParts("tel", order.getTelephone(), null);
        Intent intent = new Intent(Intent.ACTION_CALL, call);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void requestPhonePermission() {

        // Once the user has declined, a flag in MemoryCommunicator sends every later call straight
        // to the dialer without asking again.
        if(MemoryCommunicator.getBoolean("didUserDeclineCallPermissions")) {
            Intent dialIntent = getDialClientIntent();
            if (PermissionUtils.canDial(dialIntent, requireActivity())) {
                startActivity(dialIntent);
            }

        } else {
            // When the system advises a rationale, the info dialog is shown and its answer arrives
            // in onDialogResult; otherwise the system request is launched directly.
            if(ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CALL_PHONE)) {
                PermissionUtils.showNeedPermissionDialog(getChildFragmentManager(),
                        R.string.call_permission_needed,
                        LOG_TAG,
                        PermissionUtils.PermissionDialogIds.CALL_PERMISSION_INFO);
            } else {
                mPermissionResult.launch(Manifest.permission.CALL_PHONE, null);
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created. A refusal is remembered so later calls go straight to the dialer;
     * either way the passenger is reached by a call or dial intent.
     */
    private ActivityResultLauncher<String> mPermissionResult = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {

                if(isGranted) {
                    Intent intent = getCallClientIntent();
                    if (PermissionUtils.canDial(intent, requireActivity())) {
                        startActivity(intent);
                    }
                } else {
                    MemoryCommunicator.set("didUserDeclineCallPermissions",
                            true);

                    Intent intent = getDialClientIntent();
                    if (PermissionUtils.canDial(intent, requireActivity())) {
                        startActivity(intent);
                    }
                }
            });

    /**
     * Sorts the orders in place with the comparator, so the indexes prev and next use match this
     * position, then matches ids through getOrderId. Returns the 1-based position, e.g. a match at
     * index 0 gives 1, or -1 when no id matches.
     */
    private int getOrderPosition() {
        int orderPosition = -1;

        Collections.sort(orders.getItems(), new MyOrdersListChildComparator());

        int orderId = getOrderId(order);

        for (int i = 0; i < orders.getItems().size(); i++) {
            int orderId2 = getOrderId(orders.getItems().get(i));
            if (orderId == orderId2) {
                orderPosition = i + 1;
                break;
            }
        }
        return orderPosition;
    }

    @Override
    public void onListDialogFragmentResult(Serializable dialogId, int checkedItem) {
        // The checked item is taken as a NaviType ordinal; this is also reached from
        // onMapNavigationSelected when the navigation subject emits.
        if (dialogId == RESULT_MAP_NAVIGATION) {
            openInNavigator(ExternalNavigatorsSource.NaviType.values()[checkedItem]);
        }
    }

    @Override
    public void onDialogResult(Serializable dialogId, Serializable result) {

        // Only the call permission info dialog is handled: YES launches the system permission
        // request, and any other answer records the refusal and opens the dialer.
        if(dialogId == PermissionUtils.PermissionDialogIds.CALL_PERMISSION_INFO) {
            if (result == YesNoDialogFragment.YesNoEnum.YES) {
                mPermissionResult.launch(Manifest.permission.CALL_PHONE, null);
            } else {
                MemoryCommunicator.set("didUserDeclineCallPermissions",
                        true);
                Intent intent = getDialClientIntent();
                if (PermissionUtils.canDial(intent, requireActivity())) {
                    startActivity(intent);
                }
            }
        }
    }
}
