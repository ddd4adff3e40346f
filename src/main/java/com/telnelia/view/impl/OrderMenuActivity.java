/*
 * Shows the action menu for one order, whose id comes from the "data" intent extra, and turns each
 * tap into a queued network request, a sub-screen, a confirmation dialog or a phone call.
 * subscribe wires four streams onto the main thread: received preferences, orders, GPS fixes and a
 * repeatedly evaluated GPS-enabled flag. Each handler caches its value in a lastKnown field and
 * calls checkItemsAvailability, which enables or disables the fixed items and appends
 * server-defined dynamic items after them. The standing item at position 5 is relabelled by
 * updateStanding_Item from standingManual, the order's standing flag and whether a standing
 * request is in flight. The click handlers read order, which only onOrdersUpdate assigns.
 */
package com.telnelia.view.impl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.listeners.OrderIdleStateErrorHandler;
import app.ui.listeners.ActionIdFilter;
import app.ui.listeners.GpsProviderEnabledCallable;

import com.telnelia.R;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.model.impl.dao.DynamicMenuItem;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.rx.models.ActionResponse;
import com.telnelia.network.rx.models.IdleState;
import com.telnelia.network.tx.models.TBaseModel;
import com.telnelia.network.tx.models.TCallDriverAndConnectWithPassenger;
import com.telnelia.network.tx.models.TCallPassengerModel;
import com.telnelia.network.tx.models.TCloseOrderModel;
import com.telnelia.network.tx.models.TDynamicMenuItemCallModel;
import com.telnelia.network.tx.models.TDynamicMenuItemWithOrderIdModel;
import com.telnelia.network.tx.models.TEmptyWithOrderIdModel;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Orders;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.fragments.dialogues.AbstractStyledDialogFragment;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;
import com.telnelia.util.EventsUtils;
import com.telnelia.util.PermissionUtils;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;

import org.joda.time.DateTime;

import static com.telnelia.storage.FunctionalPermissionsUtils.isConferenceCallEnabled;
import static com.telnelia.storage.FunctionalPermissionsUtils.isMenuItemEnabledAtAddress;
import static com.telnelia.storage.FunctionalPermissionsUtils.isMenuItemEnabledBeLate;
import static com.telnelia.storage.FunctionalPermissionsUtils.isMenuItemEnabledCanNotFind;
import static com.telnelia.storage.FunctionalPermissionsUtils.isMenuItemEnabledCarIsWaiting;
import static com.telnelia.storage.FunctionalPermissionsUtils.isMenuItemEnabledCloseOrder;
import static com.telnelia.storage.FunctionalPermissionsUtils.isMenuItemEnabledLeaveFromOrder;
import static com.telnelia.storage.FunctionalPermissionsUtils.isMenuItemEnabledRouteProlongation;
import static com.telnelia.storage.FunctionalPermissionsUtils.isMenuItemEnabledSendOutPassenger;
import static com.telnelia.storage.FunctionalPermissionsUtils.isMenuItemEnabledStanding;
import static com.telnelia.storage.FunctionalPermissionsUtils.isMenuItemEnabledWithPassenger;

public class OrderMenuActivity extends AbstractEnableableItemsMenuActivity implements IDialogFragmentContainer {

    public final static int NO_SELECTION = 0;

    /**
     * Row of the standing item in allItemsList and in the adapter; it matches case 5 of the click
     * listener and the index 5 that checkItemsAvailability enables.
     */
    private static final int ITEM_STANDING = 5;
    /**
     * Backing list shared with the adapter, holding the resource strings first and the dynamic
     * item names after them; it is changed in place, so the adapter shows edits after
     * notifyDataSetChanged.
     */
    public final ArrayList<String> allItemsList = new ArrayList<>();
    public String[] baseItems;
    public DynamicMenuItem[] dynamicItems;
    public Order order;
    private static final int REQUEST_PERMISSIONS_PHONE_CALL = 1;
    private ReceivedPreferences lastKnownPreferences;
    private Location lastKnownLocation;
    /**
     * Cached result of the GPS-enabled poll, passed to isCloseEnough; while it is false the
     * distance check always allows the item.
     */
    private Boolean lastKnownGpsEnabledStatus = true;
    /**
     * A fix older than this is treated as stale. For example, a fix taken at time t and checked at
     * t + 10001 ms makes isCloseEnough return true without measuring.
     */
    private static final long MESSAGING_LOCATION_TIME_TRESHOLD = 10 * 1000; // 10 sec
    private static final long MESSAGING_GPS_STATUS_DELAY = 1000; // 1 sec
    /**
     * Stays true until the first orders emission; getController reports a debug event if the
     * listener is built while it is still true.
     */
    private boolean clickBeforeSubscribe = true;
    private boolean standingEnabled;
    /**
     * Set from the functional permissions on each preferences emission. When it is true, standing
     * state arrives through subscribeIdleState, and the standing item is not disabled while a
     * request is in flight.
     */
    private Boolean withIdleServerLogic = false;

    private static final String LOG_TAG = OrderMenuActivity.class.getSimpleName();

    public enum DialogIDs {LEAVE_ORDER}

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSIONS_PHONE_CALL:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callOrDial(getCallClientIntent(Intent.ACTION_CALL));
                } else {
                    Toast.makeText(OrderMenuActivity.this, getString(R.string.toast_no_phone_call_permission),
                            Toast.LENGTH_SHORT).show();
                    MemoryCommunicator.set("didUserDeclineCallPermissions", true);
                    callOrDial(getCallClientIntent(Intent.ACTION_DIAL));
                }

                break;
            default:
                break;
        }
    }

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        return getArrayAdapter(R.array.current_order);
    }

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapter(int rsrcId) {
        baseItems = getResources().getStringArray(rsrcId);
        Collections.addAll(allItemsList, baseItems);
        return new ArrayAdapterWithEnabledItems(this, R.layout.menu_item, allItemsList);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public AdapterView.OnItemClickListener getController() {
        if (clickBeforeSubscribe) {
            EventsUtils.sendDebugEvent("ClickBeforeSubscribe", "True");
        }
        if (order == null) {
            EventsUtils.sendEvent("NullOrder", "OrderMenuClick", String.valueOf(getExtraOrderId()));
        }
        return (parent, view, position, id) -> {
            switch (position) {
                case 0:
                    onClickCallClient();
                    break;
                case 1:
                    onClickConferenceCall();
                    break;
                case 2:
                    // The late-arrival screen receives the order id under the same "data" key that
                    // this activity reads.
                    Intent intent = new Intent(OrderMenuActivity.this, BeLateMenuActivity.class);
                    intent.putExtra("data", order.getId());
                    startActivity(intent);
                    break;
                case 3:
                    SocketWriter.addRequest(new TEmptyWithOrderIdModel(PacketNumbers.AT_ADDRESS, order.getId()));
                    break;
                case 4:
                    SocketWriter.addRequest(new TCallPassengerModel(order.getId(), order.getFirstAddress()));
                    break;
                case 5:
                    onCarIsStandingClick();
                    break;
                case 6:
                    SocketWriter.addRequest(new TEmptyWithOrderIdModel(PacketNumbers.WITH_PASSENGER, order.getId()));
                    break;
                case 7:
                    SocketWriter.addRequest(new TEmptyWithOrderIdModel(PacketNumbers.ROUTE_PROLONGATION, order.getId()));
                    break;
                case 8:
                    SocketWriter.addRequest(new TCloseOrderModel(order.getId(), order.getFirstAddress()));
                    break;
                case 9:
                    // Only opens a confirmation; the LEAVE_ORDER packet is sent from
                    // onDialogResult when the answer is YES.
                    Bundle argsforYesNoDialogFragment = new Bundle();
                    argsforYesNoDialogFragment.putInt(YesNoDialogFragment.KEY_MESSAGE_ID, R.string.current_order_cancel_order_confirm);
                    argsforYesNoDialogFragment.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, DialogIDs.LEAVE_ORDER);
                    YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
                    yesNoDialogFragment.setArguments(argsforYesNoDialogFragment);
                    yesNoDialogFragment.show(getSupportFragmentManager(), LOG_TAG);
                    break;
                case 10:
                    SocketWriter.addRequest(new TEmptyWithOrderIdModel(PacketNumbers.CANNOT_FIND, order.getId()));
                    break;

                default:
                    // Positions past the fixed items address dynamicItems. The chosen item's
                    // callback message becomes the action code of a request carrying the order id.
                    if ((dynamicItems.length > position - baseItems.length - 1)) {
                        TDynamicMenuItemCallModel tDynamicMenuItemCallModel = new TDynamicMenuItemWithOrderIdModel(order.getId());
                        tDynamicMenuItemCallModel.setActionCode(dynamicItems[position - baseItems.length].getCallbackMessage());
                        SocketWriter.addRequest(tDynamicMenuItemCallModel);
                    }
                    break;
            }
        };
    }

    @Override
    public void subscribe(@NonNull DataSubjects dataSubjects, @NonNull CompositeSubscription compositeSubscription) {
        super.subscribe(dataSubjects, compositeSubscription);

        compositeSubscription.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(receivedPreferences -> {
                    onFunctionalPermissionsUpdate(receivedPreferences);
                    // withIdleServerLogic is read after onFunctionalPermissionsUpdate has
                    // refreshed it, so the emission that turns it on subscribes to idle state at
                    // once, and each later emission with the flag on subscribes again.
                    if (withIdleServerLogic) {
                        subscribeIdleState(compositeSubscription);
                    }
                }));

        compositeSubscription.add(dataSubjects.getOrdersObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onOrdersUpdate));

        compositeSubscription.add(dataSubjects.getGPSLocationObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLocationUpdate));

        // Evaluates GpsProviderEnabledCallable, resubscribes as soon as each result arrives, and
        // delivers every result one second late to onGpsStatusUpdate.
        compositeSubscription.add(Observable
                .fromCallable(GpsProviderEnabledCallable.instance)
                .repeat()
                .delay(MESSAGING_GPS_STATUS_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onGpsStatusUpdate));
    }

    private void onGpsStatusUpdate(final Boolean locationServicesEnabled) {
        lastKnownGpsEnabledStatus = locationServicesEnabled;
        checkItemsAvailability(lastKnownPreferences, lastKnownLocation, lastKnownGpsEnabledStatus);
    }


    private void onLocationUpdate(final Location location) {
        lastKnownLocation = location;
        checkItemsAvailability(lastKnownPreferences, lastKnownLocation, lastKnownGpsEnabledStatus);

    }

    @SuppressWarnings("ConstantConditions")
    private int getExtraOrderId() {
        int orderId = getIntent().getExtras() != null
                ? getIntent().getExtras().getInt("data")
                : -1;

        if (0 >= orderId) {
            EventsUtils.sendEvent("ZeroOrderNumber", "OrderMenuActivity", String.valueOf(orderId));
        }

        return orderId;
    }

    /**
     * Runs on each orders emission and looks up this activity's order again. It closes the screen
     * when the order is gone or canceled. Otherwise it relabels the standing item and rechecks
     * item availability.
     */
    private void onOrdersUpdate(final Orders orders) {
        clickBeforeSubscribe = false;
        final int orderId = getExtraOrderId();
        this.order = OrdersUtils.get(orders, orderId);
        if (order == null || order.isCanceled()) {
            if (this.order == null) {
                EventsUtils.sendEvent("NullOrder", "OrderMenuUpdate", "0");
            }

            finish();
        } else {
            updateStanding_Item();

            checkItemsAvailability(lastKnownPreferences, lastKnownLocation, lastKnownGpsEnabledStatus);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void attachDynamicMenuItems(@NonNull final ReceivedPreferences receivedPreferences) {
        dynamicItems = receivedPreferences.getDynamicMenuItems(1);
        try {
            if (dynamicItems == null) {
                allItemsList.clear();
                Collections.addAll(allItemsList, baseItems);
                return;
            }

            if (allItemsList.size() != baseItems.length) {
                allItemsList.clear();
                Collections.addAll(allItemsList, baseItems);
            }

            for (DynamicMenuItem dmi : dynamicItems) {
                allItemsList.add(dmi.getName());
            }
        } finally {
            updateStanding_Item();
        }
    }

    private void onFunctionalPermissionsUpdate(final ReceivedPreferences receivedPreferences) {
        // The availability check runs before withIdleServerLogic is updated, so any standing
        // relabel inside it still uses the previous flag value.
        lastKnownPreferences = receivedPreferences;
        checkItemsAvailability(lastKnownPreferences, lastKnownLocation, lastKnownGpsEnabledStatus);
        withIdleServerLogic = FunctionalPermissionsUtils
                .doesServerIdleLogicFromServer(receivedPreferences.getFunctionalPermissions());
    }

    private void checkItemsAvailability(@Nullable final ReceivedPreferences receivedPreferences,
                                        @Nullable final Location location,
                                        @Nullable final Boolean locationServicesEnabled) {

        // Nothing is enabled or disabled until preferences have arrived at least once; the GPS and
        // order handlers call in here with nulls before that.
        if (receivedPreferences == null) return;


        final FunctionalPermissions fp = receivedPreferences.getFunctionalPermissions();

        adapter.setIsEnabled(0, isPhoneAvailable(order));
        adapter.setIsEnabled(1, isConferenceCallEnabled(fp));
        adapter.setIsEnabled(2, isMenuItemEnabledBeLate(fp));
        // At-address and send-out-passenger also need the car to be near the first route point, as
        // judged by isCloseEnough.
        adapter.setIsEnabled(3, isMenuItemEnabledAtAddress(fp) && isCloseEnough(fp, location, locationServicesEnabled));
        adapter.setIsEnabled(4, isMenuItemEnabledSendOutPassenger(fp) && isCloseEnough(fp, location, locationServicesEnabled));
        // Computed before standingEnabled is overwritten, because it compares the old state with
        // the new one. It is true when the standing item's enabled state changes, or when
        // standingManual no longer equals the car-waiting permission.
        boolean standingToUpdate = standingEnabled
                !=
                (isMenuItemEnabledStanding(fp) || isMenuItemEnabledCarIsWaiting(fp))
                || standingManual != isMenuItemEnabledCarIsWaiting(fp);
        standingEnabled = isMenuItemEnabledStanding(fp) || isMenuItemEnabledCarIsWaiting(fp);
        adapter.setIsEnabled(5, standingEnabled);

        adapter.setIsEnabled(6, isMenuItemEnabledWithPassenger((fp)));
        adapter.setIsEnabled(7, isMenuItemEnabledRouteProlongation((fp)));
        adapter.setIsEnabled(8, isMenuItemEnabledCloseOrder((fp)));
        adapter.setIsEnabled(9, isMenuItemEnabledLeaveFromOrder(fp));

        adapter.setIsEnabled(10, isMenuItemEnabledCanNotFind(fp));
        // Dynamic names are appended before the standing relabel, and notifyDataSetChanged runs
        // once after both.
        attachDynamicMenuItems(receivedPreferences);
        if (standingToUpdate) {
            standingManual = isMenuItemEnabledCarIsWaiting(fp);
            updateStanding_Item();

        }
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("ConstantConditions")
    private boolean isCloseEnough(@NonNull final FunctionalPermissions fp,
                                  @Nullable final Location location,
                                  final boolean locationServicesEnabled) {
        int maxDistanceToSendMessage = fp.getMaxDistanceToSendMessage();
        if (!locationServicesEnabled) {
            return true;
        }

        if (location == null) {
            return true;
        }

        if (location.getTime() + MESSAGING_LOCATION_TIME_TRESHOLD < DateTime.now().getMillis()) {
            return true;
        }

        if (order != null && order.getSavedOrderRoutePoints() != null && !orderStartPointIsWithoutCoordinates(order)) {
            float[] results = {0};
            Location.distanceBetween(
                    location.getLatitude(),
                    location.getLongitude(),
                    Double.parseDouble(order.getSavedOrderRoutePoints()[0].getLatitude()),
                    Double.parseDouble(order.getSavedOrderRoutePoints()[0].getLongitude()),
                    results
            );
            return results[0] < maxDistanceToSendMessage;
        }

        return true;
    }

    /**
     * True only when both coordinates parse to exactly 0.0. Double.compare ranks -0.0 below 0.0,
     * so a stored "-0" does not count as missing.
     */
    private boolean orderStartPointIsWithoutCoordinates(final @NonNull Order order) {
        return Double.compare(Double.parseDouble(order.getSavedOrderRoutePoints()[0].getLatitude()), 0d) == 0

                && Double.compare(Double.parseDouble(order.getSavedOrderRoutePoints()[0].getLongitude()), 0d) == 0;
    }

    /*****************
     * Listeners
     ******************/


    @Override
    public void onDialogResult(final Serializable dialogId, final Serializable result) {
        // Compares dialog ids by reference; this works because enum constants are single
        // instances.
        if (dialogId == DialogIDs.LEAVE_ORDER) {
            if (result == YesNoDialogFragment.YesNoEnum.YES) {
                SocketWriter.addRequest(new TEmptyWithOrderIdModel(PacketNumbers.LEAVE_ORDER, order.getId()));
            }
        } else if (dialogId == PermissionUtils.PermissionDialogIds.CALL_PERMISSION_INFO) {
            if (result == YesNoDialogFragment.YesNoEnum.YES) {
                ActivityCompat.requestPermissions(
                        OrderMenuActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_PERMISSIONS_PHONE_CALL
                );
            } else {
                // Any answer other than YES to the rationale dialog is stored as a decline, so
                // later taps open the dialer instead.
                MemoryCommunicator.set("didUserDeclineCallPermissions", true);
            }
        }
    }

    private void onClickCallClient() {
        // With CALL_PHONE granted, it calls the passenger at once; otherwise
        // requestPhonePermission decides between dialer, rationale and system prompt.
        if (ContextCompat.checkSelfPermission(OrderMenuActivity.this,
                Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            callOrDial(getCallClientIntent(Intent.ACTION_CALL));
        } else {
            // Permission is not granted
            requestPhonePermission();
        }
    }

    private void onClickConferenceCall() {
        // Queues the conference request and shows the info dialog straight away, without waiting
        // for any server response.
        TCallDriverAndConnectWithPassenger callDriverAndConnectWithPassenger = new TCallDriverAndConnectWithPassenger();
        callDriverAndConnectWithPassenger.setOrderID(order.getId());
        SocketWriter.addRequest(callDriverAndConnectWithPassenger);


        Bundle argsforInfoDialogFragment = new Bundle();
        argsforInfoDialogFragment.putInt(InfoDialogFragment.KEY_MESSAGE_ID, R.string.request_sent_to_the_conference_call);
        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
        infoDialogFragment.setArguments(argsforInfoDialogFragment);
        infoDialogFragment.show(getSupportFragmentManager(), LOG_TAG);
    }

    private void requestPhonePermission() {
        // A stored decline goes straight to the dialer. Otherwise the rationale dialog is shown
        // when Android asks for one, and the system prompt is shown in every other case. Its
        // result returns through onRequestPermissionsResult.
        if (MemoryCommunicator.getBoolean("didUserDeclineCallPermissions")) {
            callOrDial(getCallClientIntent(Intent.ACTION_DIAL));
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CALL_PHONE)) {
            PermissionUtils.showNeedPermissionDialog(getSupportFragmentManager(),
                    R.string.call_permission_needed,
                    LOG_TAG,
                    PermissionUtils.PermissionDialogIds.CALL_PERMISSION_INFO);
        } else {
            ActivityCompat.requestPermissions(
                    OrderMenuActivity.this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    REQUEST_PERMISSIONS_PHONE_CALL
            );
        }
    }

    private Intent getCallClientIntent(final String actionType) {
        // Builds a tel: URI from the order's phone number. The caller chooses between ACTION_CALL,
        // which needs CALL_PHONE, and ACTION_DIAL, which only fills in the dialer.
        final Uri callClientUri = Uri.fromParts("tel", order.getTelephone(), null);
        final Intent callTaxi = new Intent(actionType, callClientUri);
        callTaxi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return callTaxi;
    }


    private void callOrDial(@NonNull final Intent callOrDial) {
        // The intent is started only when PermissionUtils.canDial approves it; otherwise the tap
        // has no effect.
        if (PermissionUtils.canDial(callOrDial, this)) {
            startActivity(callOrDial);
        }
    }

    private boolean isPhoneAvailable(@Nullable final Order order) {
        return order != null && !TextUtils.isEmpty(order.getTelephone());
    }

    /**
     * When false, the standing item sends a single STANDING packet; when true, it toggles the
     * car-waiting state with start and end packets. checkItemsAvailability copies it from the
     * car-waiting permission.
     */
    private boolean standingManual;

    private void onCarIsStandingClick() {
        if (!standingManual) {
            SocketWriter.addRequest(new TEmptyWithOrderIdModel(PacketNumbers.STANDING, order.getId()));
        } else {
            // Sends END if the car is standing now and START otherwise, so each tap asks for the
            // opposite of the current state.
            int direction = order.isCarStandingNow() ? PacketNumbers.CAR_WAITING_END : PacketNumbers.CAR_WAITING_START;
            TBaseModel request = new TEmptyWithOrderIdModel(direction, order.getId());
            if (!withIdleServerLogic) {
                // Without server idle logic, the outcome comes from the action response: a
                // one-shot listener for the generated action id is registered before the request
                // is queued. It clears the in-flight flag, flips the standing flag only on
                // SUCCESS, stores the order and relabels the item.
                int actionId = request.generateActionId();
                DataSubjects subjects = NetService.getDataSubjects();

                subjects.getActionIdResponseObservable()
                        .filter(new ActionIdFilter(actionId))
                        .take(1)
                        .subscribe(actionResponse -> {
                            order.setCarStandingPacketProcess(false);
                            if (ActionResponse.StateEnum.SUCCESS == actionResponse.getState()) {
                                order.setCarStandingNow(!order.isCarStandingNow());
                            }
                            OrdersUtils.add(order);
                            updateStanding_Item();
                        });

            }
            SocketWriter.addRequest(request);
            // Marked in flight after queueing, so the updateStanding_Item call below disables the
            // item until the response clears the flag.
            order.setCarStandingPacketProcess(true);

        }
        updateStanding_Item();
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing until an order is known. It picks the label from standingManual and the order's
     * current standing flag, and does not notify the adapter; the callers do that.
     */
    private void updateStanding_Item() {

        if (order == null) return;

        String value;
        if (!standingManual) {
            value = getString(R.string.current_order_stand_idle);

        } else {
            value = order.isCarStandingNow() ? getString(R.string.current_order_standing_end)
                    : getString(R.string.current_order_standing_start);
        }

        allItemsList.set(ITEM_STANDING, value);
        if (!withIdleServerLogic) {
            // Without server idle logic, the item stays disabled while a standing packet is being
            // processed; with it, only the permission-based state applies.
            adapter.setIsEnabled(ITEM_STANDING, standingEnabled && !order.isCarStandingPacketProcess());
        } else {
            adapter.setIsEnabled(ITEM_STANDING, standingEnabled);
        }
    }

    private void subscribeIdleState(CompositeSubscription compositeSubscription) {
        // Listens for server idle-state events about this order only. The standing flag follows
        // isIdleActive and the order is stored back through OrdersUtils before the row is
        // refreshed. Errors go to OrderIdleStateErrorHandler.
        DataSubjects subjects = NetService.getDataSubjects();
        compositeSubscription.add(subjects.getIdleStateSubject()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter((idleState) ->
                        isIdleStateRelatedToCurrentOrder(idleState)
                )
                .subscribe(idleState -> {
                    if (idleState.isIdleActive()) {
                        order.setCarStandingNow(true);
                    } else {
                        order.setCarStandingNow(false);
                    }
                    OrdersUtils.add(order);
                    updateStanding_Item();
                    adapter.notifyDataSetChanged();

                }, OrderIdleStateErrorHandler.instance));
    }

    private boolean isIdleStateRelatedToCurrentOrder(final IdleState idleState) {
        // Events are matched by order number against the current order's id; all of them are
        // dropped while no order is loaded.
        return order != null
                && idleState.getOrderNo() == order.getId();
    }

    @Override
    public int getTitleStringID() {
        return R.string.title_order_menu;
    }

}
