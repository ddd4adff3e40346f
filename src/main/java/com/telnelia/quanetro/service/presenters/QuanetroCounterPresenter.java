/*
 * Keeps the fare totals for one order and turns incoming actions into counter changes. onCreate
 * subscribes to the action, tariff-switch and active-order streams; a START action recovers saved
 * counters, writes a start marker, sets the tariff and schedules the one-second timer task. The
 * task then adds elapsed time to currentCounter and republishes records, while location callbacks
 * add distance and pick the time or the default tariff by speed. setTariff is the one place where
 * the active tariff changes, and it also saves the counters and republishes the tariff list.
 * FINISH cancels the timer, stops location, writes a finish marker and clears the counters one
 * second later.
 */
package com.telnelia.quanetro.service.presenters;

import app.quanetro.checks.BooleanCastFunc;
import app.quanetro.checks.QuanetroActionPresentFunc;

import com.telnelia.network.tx.models.inner.TQuanetroStopModelParameters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.logs.Logr;
import com.telnelia.quanetro.model.QuanetroData;
import com.telnelia.quanetro.model.implementations.Cheque;
import com.telnelia.quanetro.model.implementations.FinishData;
import com.telnelia.quanetro.model.implementations.QuanetroAction;
import com.telnelia.quanetro.model.implementations.QuanetroRecords;
import com.telnelia.quanetro.model.implementations.QuanetroTariffs;
import com.telnelia.quanetro.model.tariffs.Tariff;
import com.telnelia.quanetro.model.tariffs.TariffCounter;
import com.telnelia.quanetro.model.tariffs.TariffCounterManager;
import com.telnelia.quanetro.model.tariffs.TariffDistance;
import com.telnelia.quanetro.model.tariffs.TariffManager;
import com.telnelia.quanetro.model.tariffs.TariffPause;
import com.telnelia.quanetro.model.tariffs.TariffTime;
import com.telnelia.quanetro.service.QuanetroCounterService;
import com.telnelia.quanetro.service.accessors.DatabaseGpsPointProcessor;
import com.telnelia.quanetro.service.accessors.LocationProcessor;
import com.telnelia.util.interfaces.ITimeSource;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Drives the quanetro: a 1 s timer accumulates time into the current tariff counter, location
 * callbacks add distance and switch tariffs by speed, and every tariff change writes a marker GPS
 * point.
 */
public class QuanetroCounterPresenter implements LocationProcessor.LocationUpdateReceiver {
    /**
     * Timer period in milliseconds; the task is scheduled with zero delay, so its first tick runs
     * at once.
     */
    private static final int TIMER_PERIOD = 1000;
    /**
     * If onTimeChanged has not run for this many milliseconds, GPS counts as lost: with a last fix
     * at 50000 ms elapsed, the tick at 60000 ms treats GPS as unavailable.
     */
    private static final int GPS_TIMEOUT = 10000;
    /**
     * Counters are saved on a tick once more than 15000 ms have passed since the last save;
     * lastSaveConditionTime starts at 0, so the first save happens on the first tick after 15000
     * ms of elapsed realtime.
     */
    private static final int SAVE_PERIOD = 15000;
    /**
     * Speeds are in m/s, as the ×3.6 km/h conversion shows; below 1 m/s the time tariff is chosen,
     * so 0.8 selects it and 1.0 selects the default tariff.
     */
    private final static double MIN_SPEED = 1;
    private static final int GPS_COUNT_TRY = 10;

    @Inject
    public TariffCounterManager counterManager;
    @Inject
    public LocationProcessor locationProcessor;
    @Inject
    public DatabaseGpsPointProcessor gpsPointProcessor;
    @Inject
    public TariffManager tariffManager;
    @Inject
    public Timer generalTimer;
    @Inject
    public ITimeSource timeSource;


    /**
     * Timer.schedule throws IllegalStateException if this task was already scheduled or the timer
     * was cancelled, so startCounterTask can succeed only once per presenter.
     */
    private final TimerTask generalTimerTask = new QuanetroTimerTask();
    private CompositeSubscription compositeSubscription;

    /**
     * Read from tariffManager once in initCounter; every marker point is tagged with it, and
     * getOrderId returns it to the location processor.
     */
    private int currentOrderId;

    /**
     * Elapsed realtime of the last tick; 0 means the counter has not been initialized, which is
     * what initCounter checks.
     */
    private long lastTime;
    /**
     * Set by onTimeChanged; it stays 0 until the first fix, and that blocks the 20000 ms credit in
     * the timer task.
     */
    private long lastGPSAvailableTime;
    private long lastSaveConditionTime;

    public float speed;

    /**
     * Seeded from counterManager in initCounter; time and distance then grow here, while the cost
     * is recomputed from counterManager on every tick.
     */
    private long totalTime;
    private float totalDistance;
    private float totalCostAmount;

    private final QuanetroCounterView view;
    private DataSubjects dataSubjects;

    /**
     * Each timer tick sets this to true and finish sets it to false; start and onDestroy branch on
     * it.
     */
    private boolean _isRunning;

    /**
     * Counter of the active tariff, replaced in setTariff; ticks and distance callbacks add to it.
     */
    private TariffCounter currentCounter;

    // marker type of the GPS points: 0 time, 1 distance, 2 pause, 3 start, 4 finish
    private int tariffDb = 1;

    private final static float MS_TO_KMH_RATIO = 3.6f;
    /**
     * Registered with tariffManager in initCounter; when tariffs are updated, it re-applies the
     * active tariff so that its counter and marker are refreshed.
     */
    private final QuanetroCounterService.UpdateTariffsListener updateTariffsListener = new QuanetroCounterService.UpdateTariffsListener() {
        @Override
        public void onUpdate() {
            setTariff(tariffManager.getActiveTariff());
        }
    };

    public QuanetroCounterPresenter(QuanetroCounterView view) {
        this.view = view;
    }

    /**
     * For example, a speed of 0.5 leads to switchToHourly and a speed of 3 leads to
     * switchToDefault.
     */
    private void autoSwitchTariff( final float speed) {
        if (speed < MIN_SPEED) {
            switchToHourly();
        } else {
            switchToDefault();
        }
    }

    /**
     * The timer and location updates are stopped before the finish marker (type 4) is written, so
     * the marker uses the last location that was received.
     */
    private void finish() {
        if (generalTimer != null) {
            generalTimer.cancel();
        }
        if (locationProcessor != null) {
            locationProcessor.stop();
        }

        tariffDb = 4;
        insertTariffMarkerPoint();
        setIsRunning(false);
        view.stopSelf();
    }

    private TariffCounter getCurrentCounter() {
        return currentCounter;
    }

    private boolean getIsRunning() {
        return _isRunning;
    }

    /**
     * Guarded by lastTime, so a second START does not recover again; recover must come before the
     * totals are read from counterManager.
     */
    private void initCounter(final QuanetroData quanetroData) {
        if (lastTime == 0) {
            Logr.d("Init QuanetroServiceCounter");
            lastTime = timeSource.elapsedRealtime();
            tariffManager.setUpdateTariffListener(updateTariffsListener);
            counterManager.recover();

            totalDistance = counterManager.getTotalDistance();
            totalTime = counterManager.getTotalTime();
            totalCostAmount = counterManager.getTotalPay(true);
            counterManager.setConditionManager(quanetroData.getConditionManager());

            currentOrderId = tariffManager.getOrderNumber();
        }
    }

    /**
     * The marker type is the current tariffDb, so callers set tariffDb before calling this.
     */
    private void insertTariffMarkerPoint() {
        gpsPointProcessor.createGpsPoint(locationProcessor.getLocation(), currentOrderId, tariffDb, null);
    }

    private void onQuanetroAction(final QuanetroAction quanetroAction) {
        switch (quanetroAction.getAction()) {
            case START:
                start(quanetroAction.getData());
                break;
            // Builds a Cheque from counterManager's details, condition cost, minimum and rounded
            // total, pairs it with the finish parameters for the action's order number, and emits
            // it; counter state is left unchanged.
            case CHEQUE:
                TQuanetroStopModelParameters finishOrder = counterManager.getFinishOrder(quanetroAction.getOrderNumber());
                Subject<FinishData, FinishData> finishDataSubject = dataSubjects.getQuanetroFinishDataSubject();
                FinishData finishData = new FinishData(
                        new Cheque(counterManager.getCountersDetails(), counterManager.getConditionDetails(), counterManager.getConditionManager().getTotalConditionCost(),
                        counterManager.getMinimum().getDistance(), counterManager.getMinimum().getTime(), counterManager.getMinimum().getCost(),
                        counterManager.getTotalTime(), counterManager.getTotalDistanceInKm(), counterManager.getRoundedTotalPay()), finishOrder
                );
                finishDataSubject.onNext(finishData);
                break;

            case PAUSE:
                setTariff(tariffManager.getPauseTariff());
                break;
            case RESUME:
                setTariff(tariffManager.getDefaultTariff());
                break;
            case FINISH:
                finish();
                // The counters are cleared one second after finish, on the Android main thread.
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long ignored) {
                        counterManager.clear();
                    }
                });
                break;
        }
    }

    private void publishTariffs() {
        Subject<QuanetroTariffs, QuanetroTariffs> quanetroTariffsSubject = dataSubjects.getQuanetroTariffsSubject();
        // The last flag is true only while the active tariff is a TariffPause.
        QuanetroTariffs tariffs = new QuanetroTariffs(
                tariffManager.getTariffList(),
                tariffManager.getActiveTariff().getName(),
                tariffManager.getMinimum(),
                tariffManager.getActiveTariff() instanceof TariffPause
        );
        quanetroTariffsSubject.onNext(tariffs);
    }

    private void setIsRunning(boolean isRunning) {
        // Crashlytics gets a log line and key only when the value actually changes, not on every
        // tick.
        if (_isRunning != isRunning) {
            FirebaseCrashlytics.getInstance().log("QuanetroIsRunning: " + isRunning);
            FirebaseCrashlytics.getInstance().setCustomKey("QuanetroIsRunning", Boolean.toString(isRunning));
        }

        _isRunning = isRunning;
    }

    private void start(final QuanetroData quanetroData) {
        // When already running, START only republishes records and tariffs. Otherwise the receiver
        // is set before location starts, and the start marker (type 3) is written before setTariff
        // writes the tariff's own marker.
        if (!getIsRunning()) {
            locationProcessor.setReceiver(this);
            initCounter(quanetroData);

            tariffDb = 3;
            insertTariffMarkerPoint();
            startCounterTask();
            locationProcessor.start();
        }
        publishRecords();
        publishTariffs();

    }

    private void startCounterTask() {
        String currentTariffName = counterManager.getCurrentTariffName();
        // Restores the tariff saved by counterManager; a null or empty name falls back to the
        // active tariff.
        if (currentTariffName == null || currentTariffName.isEmpty()) {
            setTariff(tariffManager.getActiveTariff());
        } else {
            FirebaseCrashlytics.getInstance().log("TCP setTariff: " + currentTariffName);
            setTariff(tariffManager.getTariff(counterManager.getCurrentTariffName()));
        }

        generalTimer.schedule(generalTimerTask, 0, TIMER_PERIOD);
    }

    private void subscribe(DataSubjects subjects, CompositeSubscription compositeSubscription, Observable<Boolean> hasActiveOrdersObservable) {
        // Actions pass only if QuanetroActionPresentFunc accepts them.
        compositeSubscription.add(
                subjects.getQuanetroActionSubject()
                        .filter(QuanetroActionPresentFunc.instance)
                        .subscribe(quanetroAction -> onQuanetroAction(quanetroAction))
        );

        compositeSubscription.add(
                subjects.getQuanetroSwitchActiveTariffObservable()
                        .subscribe(tariffType -> switchActiveTariff(tariffType))
        );

        compositeSubscription.add(
                subjects.getQuanetroSwitchDefaultTariffObservable()
                        .subscribe(tariffType -> switchDefaultTarif(tariffType))
        );
        // When the active-orders stream emits a value that passes BooleanCastFunc, the view leaves
        // the foreground and stops itself one second later.
        compositeSubscription.add(
                hasActiveOrdersObservable
                        .filter(BooleanCastFunc.instance)
                        .delay(1, TimeUnit.SECONDS)
                        .subscribe(hasActiveOrders -> {
                            view.stopForeground(true);
                            view.stopSelf();
                        })
        );
    }

    /**
     * A type with no matching tariff is ignored.
     */
    private void switchActiveTariff(Tariff.Type tariffType) {
        Tariff tar = tariffManager.getTariff(tariffType);
        if (tar != null) {
            setTariff(tar);
        }
    }

    /**
     * Only the default tariff changes; the active tariff and its counter stay as they are.
     */
    private void switchDefaultTarif(Tariff.Type tariffType) {
        Tariff tar = tariffManager.getTariff(tariffType);
        if (tar != null) {
            tariffManager.setDefaultTariff(tar);
        }
    }

    /**
     * Leaves the tariff unchanged when there is no counter, during a pause, or when the current
     * tariff already matches the default: a TariffDistance of the same type and class, or a
     * TariffTime of the same class. Otherwise it sets the default tariff.
     */
    private void switchToDefault() {
        if (currentCounter == null || currentCounter.getTariff() == null) {
            return;
        }
        final Tariff tariff = currentCounter.getTariff();
        if (tariff instanceof TariffPause) {
            return;
        }
        if (tariff instanceof TariffDistance && tariff.getType() == tariffManager.getDefaultTariff().getType() && tariff.getClass().equals(tariffManager.getDefaultTariff().getClass()))
            return;
        if (tariff instanceof TariffTime && tariff.getClass().equals(tariffManager.getDefaultTariff().getClass()))
            return;
        setTariff(tariffManager.getDefaultTariff());
    }

    /**
     * Returns true only if it switched; it returns false with no counter, during a pause, or when
     * a time tariff is already active. After switching, the location processor is cleared.
     */
    private boolean switchToHourly() {
        if (currentCounter == null || currentCounter.getTariff() == null
                || currentCounter.getTariff() instanceof TariffPause
                || currentCounter.getTariff() instanceof TariffTime) {
            return false;
        }
        setTariff(tariffManager.getTimeTariff());
        locationProcessor.clear();

        return true;
    }

    @Override
    public int getOrderId() {
        return currentOrderId;
    }

    @Override
    public int getTariffType() {
        return tariffDb;
    }

    /**
     * Must run before any action arrives, because the publish methods use dataSubjects.
     */
    public void onCreate(DataSubjects dataSubjects, Observable<Boolean> hasActiveOrdersObservable) {
        this.dataSubjects = dataSubjects;
        compositeSubscription = new CompositeSubscription();
        subscribe(dataSubjects, compositeSubscription, hasActiveOrdersObservable);
    }

    /**
     * finish runs only if a tick has marked the counter as running; the subscriptions are always
     * released.
     */
    public void onDestroy() {
        if (getIsRunning()) {
            view.stopForeground(true);
            finish();
        }

        compositeSubscription.unsubscribe();
    }

    @Override
    public void onDistanceChanged(final float distance) {
        // Distance goes both to the active tariff's counter and to the running total.
        currentCounter.addDistance(distance);
        totalDistance += distance;
    }

    @Override
    public void onSpeedChanged(final float speed) {
        this.speed = speed;
        autoSwitchTariff(speed);
    }

    @Override
    public void onTimeChanged(final long time) {
        // The given time is not used; only the arrival moment is recorded, for the GPS timeout.
        lastGPSAvailableTime = timeSource.elapsedRealtime();
    }

    /**
     * Synchronized because both the timer thread and start call it; speed is converted from m/s to
     * km/h, so 10 becomes 36.
     */
    @Override
    public synchronized void publishRecords() {
        dataSubjects.getQuanetroRecordsSubject().onNext(
                new QuanetroRecords(
                        totalCostAmount,
                        totalDistance,
                        speed * MS_TO_KMH_RATIO,
                        totalTime
                )
        );
    }

    /**
     * Null is logged and ignored. A tariff that is none of the three known kinds keeps the
     * previous tariffDb. The marker is written before the active tariff changes, then the counters
     * are saved and the tariffs republished.
     */
    public void setTariff(final Tariff tar) {
        if (tar == null) {
            FirebaseCrashlytics.getInstance().log("TCP(tariff == null)");
            return;
        }
        if (tar instanceof TariffTime) {
            tariffDb = 0;
        } else if (tar instanceof TariffDistance) {
            tariffDb = 1;
        } else if (tar instanceof TariffPause) {
            tariffDb = 2;
        }

        insertTariffMarkerPoint();
        tariffManager.setActiveTariff(tar);
        // Set before the pair goes out: the tariff switch may answer it with another tariff at
        // once, whose counter must stay the current one.
        currentCounter = counterManager.getCounter(tar);
        if (tariffManager.getActiveTariff() != null && tariffManager.getDefaultTariff() != null) {
            // Emits a two-element list: the active tariff first, then the default.
            dataSubjects.getQuanetroActiveTariffsObserver().onNext(new ArrayList<Tariff>() {{
                add(tariffManager.getActiveTariff());
                add(tariffManager.getDefaultTariff());
            }});
        }
        counterManager.save();

        publishTariffs();
    }

    /**
     * Runs on the Timer's own thread, not the main thread.
     */
    public class QuanetroTimerTask extends TimerTask {
        private QuanetroTimerTask() {}

        @Override
        public void run() {
            executeTimerChangedTask();
        }

        private void executeTimerChangedTask() {
            setIsRunning(true);
            // When GPS is lost, speed drops to 0 and the time tariff is forced; if that switch
            // happens and a fix was seen before, the new counter is also credited 20000 ms.
            if (isGPSNotAvailable()) {
                speed = 0;
                final boolean hasSwitched = switchToHourly();
                if (hasSwitched && lastGPSAvailableTime != 0) {
                    getCurrentCounter().addTime(20000L);
                }
            }
            if (isTimeToSaveCondition()) {
                counterManager.save();
                lastSaveConditionTime = timeSource.elapsedRealtime();
            }
            // dt is the elapsed time since the last tick: lastTime 5000 and newTime 6000 give dt
            // 1000, which is added to totalTime and to the current counter before the pay is
            // recomputed.
            final long newTime = timeSource.elapsedRealtime();
            final long dt = newTime - lastTime;
            lastTime = timeSource.elapsedRealtime();
            totalTime += dt;
            getCurrentCounter().addTime(dt);
            totalCostAmount = counterManager.getTotalPay(false);
            publishRecords();
        }

        private boolean isGPSNotAvailable() {
            return lastGPSAvailableTime + GPS_TIMEOUT <= timeSource.elapsedRealtime();
        }

        private boolean isTimeToSaveCondition() {
            return lastSaveConditionTime + SAVE_PERIOD < timeSource.elapsedRealtime();
        }
    }

    /**
     * Implemented by the hosting service, which the presenter stops on finish or when the
     * active-orders stream fires.
     */
    public interface QuanetroCounterView {
        void stopForeground(boolean removeNotification);

        void stopSelf();
    }

}
