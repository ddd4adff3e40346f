/*
 * Shows a running quanetro's speed, distance, time and cost, plus order, tariff and tariffs tabs
 * in a ViewPager, with buttons to order, start, pause/resume and finish. The activity is the view
 * for QuanetroPresenter: subscribe attaches it with takeView, and onPause detaches it with
 * dropView. The presenter drives the screen through the IQuanetroView callbacks, several of which
 * use runOnUiThread so they can be called from any thread. Dialog answers return through
 * onDialogResult and are routed by DialogIds.
 */
package com.telnelia.quanetro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import app.quanetro.ui.ShowInfoDialogRunnable;
import app.quanetro.ui.QuanetroPagerRunnable;
import app.quanetro.ui.ToChequeRunnable;
import app.quanetro.ui.ToChooseOrderClickListener;

import com.telnelia.R;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.model.QuanetroData;
import com.telnelia.quanetro.model.implementations.QuanetroRecords;
import com.telnelia.quanetro.service.QuanetroCounterService;
import com.telnelia.quanetro.view.FormatUtil;
import com.telnelia.quanetro.view.activity.presenters.QuanetroPresenter;
import com.telnelia.quanetro.view.adapter.MainFragmentPagerAdapter;
import com.telnelia.quanetro.view.fragment.FragmentContainer;
import com.telnelia.quanetro.view.fragment.TariffFragment;
import com.telnelia.quanetro.view.fragment.TariffsInfoFragment;
import com.telnelia.quanetro.view.fragment.ViewOrderQuanetroFragment;
import com.telnelia.quanetro.widget.MoneyCounterView;
import com.telnelia.quanetro.widget.PagerTitleIndicatorStripView;
import com.telnelia.ui.WaitDialogFragment;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.optionsmenu.Navigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import rx.subscriptions.CompositeSubscription;

public class QuanetroActivity extends AbstractBaseActivity implements QuanetroPresenter.IQuanetroView, IDialogFragmentContainer {
    /**
     * Fragment-manager tags for the retry prompt, plain info dialogs and the final failure dialog.
     */
    public static final String RETRY_FINISH_TAG = "retry_finish";
    public static final String INFO_TAG = "info_tag";
    public static final String FAIL_TO_FINISH_TAG = "fail_to_finish_tag";
    private QuanetroPresenter presenter;
    public Button btnOrder;
    public ToggleButton btnResumePause;
    public Button btnFinish;
    public Button btnStart;
    public TextView tvSpeed;
    public TextView tvDistance;
    public TextView tvTime;
    public MoneyCounterView moneyCounter;
    public PagerTitleIndicatorStripView pagerTitleStrip;
    public ViewPager pager;
    /**
     * Progress dialog that closeProgress dismisses; initWaitDialog may reuse a restored instance,
     * and showProgressMsg replaces it on each call.
     */
    private WaitDialogFragment waitDialog;
    /**
     * Dark-theme setting captured in onCreate and compared with the current setting on each
     * onResume.
     */
    private boolean theme;
    /**
     * Retry prompts shown since the last reset; cleared by cleanUI and by the fourth
     * showRetryFinishDialog call.
     */
    private int retryCounter;

    @Override
    public void findViews() {
        super.findViews();
        pagerTitleStrip = (PagerTitleIndicatorStripView) findViewById(R.id.pager_title_strip);
        pager = (ViewPager) findViewById(R.id.pager);

        moneyCounter = (MoneyCounterView) findViewById(R.id.money_counter);
        tvSpeed = (TextView) findViewById(R.id.tv_speed);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        tvTime = (TextView) findViewById(R.id.tv_tm_time);
        btnResumePause = (ToggleButton) findViewById(R.id.thl_btn_resume_pause);
        btnOrder = (Button) findViewById(R.id.btn_order);
        btnFinish = (Button) findViewById(R.id.btn_finish);
        btnStart = (Button) findViewById(R.id.btn_start);
    }

    @Override
    public void fillViews() {
        super.fillViews();
        fillTabs();
        initWaitDialog();
    }

    private void initWaitDialog() {
        // Looking up by tag first picks up a dialog the fragment manager restored after
        // recreation, so closeProgress dismisses that one rather than a fresh instance that was
        // never shown.
        waitDialog = (WaitDialogFragment) getSupportFragmentManager().findFragmentByTag(WaitDialogFragment.TAG);
        if (waitDialog == null) {
            waitDialog = WaitDialogFragment.newInstance(getBaseContext());
        }
    }

    @Override
    public void setInteractionHandlers() {
        // Every toggle change goes to presenter.checkedStartPause with the new checked state.
        btnResumePause.setOnCheckedChangeListener(getResumePauseCheckedListener());
        View btn = findViewById(R.id.btn_order);
        btn.setOnClickListener(new ToChooseOrderClickListener(this));

        btn = findViewById(R.id.btn_start);
        // presenter is read when the button is clicked, not when the listener is set, so it must
        // be assigned by then.
        btn.setOnClickListener(v -> presenter.start());

        btn = findViewById(R.id.btn_finish);
        btn.setOnClickListener(v -> {
            presenter.finish();
        });
    }

    /**
     * Click targets named by QuanetroActivity_ViewBinding; they do what setInteractionHandlers
     * binds to the same buttons.
     */
    public void order() {
        Navigator.toChooseOrder(this);
    }

    public void start() {
        presenter.start();
    }

    public void clickFinish() {
        presenter.finish();
    }

    /**
     * Builds a new listener on every call; setPauseBtnState uses this to reattach one after a
     * silent change.
     */
    private CompoundButton.OnCheckedChangeListener getResumePauseCheckedListener() {
        return (show, isChecked) -> presenter.checkedStartPause(isChecked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.quanetro_activity;
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    private void checkTheme() {
        if (this.theme != Settings.isThemeDark()) {
            // A theme changed while the activity was in the background is applied by restarting
            // the activity.
            Navigator.restartActivity(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter comes from getInstance, and the application's quanetro presenter component
        // injects its dependencies into that instance.
        presenter = QuanetroPresenter.getInstance();
        ((MTCAApplication) MTCAApplication.getApplication()).getQuanetroPresenterComponent().inject(presenter);
        theme = Settings.isThemeDark();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkTheme();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isFinishing tells the presenter whether the activity is closing for good or only
        // pausing.
        presenter.dropView(this, isFinishing());
    }

    @Override
    public void renderRecords(QuanetroRecords quanetroRecords) {
        // Views may only be changed on the UI thread, so all four values are set there in one
        // posted block.
        runOnUiThread(() -> {
            setSpeed(quanetroRecords.getSpeed());
            setCost(quanetroRecords.getCost());
            setDistance(quanetroRecords.getDistance());
            setTime(quanetroRecords.getTime());
        });
    }


    private void setDistance(float distance) {
        // The value is divided by 1000 and printed with one decimal, so 2360 shows as 2.4;
        // Locale.US keeps the decimal separator a dot on every device.
        tvDistance.setText(String.format(Locale.US, "%.1f", distance / 1000));
    }

    private void setCost(float cost) {
        // The currency is read again from the received preferences on every update, before the
        // value is set.
        moneyCounter.setCurrency(NetService.getPreferencesManager().getReceivedPreferences().getCurrency());
        moneyCounter.setValue(cost);
    }


    private void setTime(long time) {
        tvTime.setText(FormatUtil.formatTime(time));
    }


    private void setSpeed(float speed) {
        // Rounded to a whole number, so 47.6 shows as 48.
        tvSpeed.setText(String.format(Locale.US, "%.0f", speed));
    }

    @Override
    public void updateButtonsForActiveQuanetro() {
        btnOrder.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        btnResumePause.setVisibility(View.VISIBLE);
        btnFinish.setVisibility(View.VISIBLE);
        // Once the quanetro runs, the tariff tab is brought forward.
        toTariff();
    }

    @Override
    public void toOrder() {
        // cleanUI calls this too, so resetting the screen also moves the pager through
        // QuanetroPagerRunnable.
        runOnUiThread(new QuanetroPagerRunnable(this));
    }

    @Override
    public void startQuanetroService(QuanetroData quanetroData) {
        Intent intent = new Intent(this, QuanetroCounterService.class);
        startService(intent);
    }

    @Override
    public void cleanUI() {
        // Resetting the count gives the next finish attempt three fresh retry prompts.
        retryCounter = 0;
        toOrder();
        // Builds a new adapter, replacing the pages of the previous quanetro.
        fillTabs();
        btnFinish.setVisibility(View.GONE);
        btnOrder.setVisibility(View.VISIBLE);
        btnResumePause.setVisibility(View.GONE);
        // Reset the toggle without notifying the presenter, since the quanetro is already stopped
        // here.
        setPauseBtnState(true);
        btnStart.setVisibility(View.VISIBLE);
        setTime(0);
        setDistance(0);
        // setCost also refreshes the currency shown by the counter.
        setCost(0);
        setSpeed(0);
    }

    @Override
    public void showQuanetroFailCallWithMessage(String message) {
        // The dispatcher-failure text comes first, followed by ". " and the message passed in.
        showMessage(getString(R.string.start_quanetro_fail_call_to_dispatcher) + ". " + message);
    }

    private void toTariff() {
        // The page index is the enum ordinal, which matches the position fillTabs gives the tariff
        // tab.
        pager.setCurrentItem(Fragments.TARIFF.ordinal());
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription viewSubscriptions) {
        super.subscribe(dataSubjects, viewSubscriptions);
        // Hands the data subjects and the view's subscription collection to the presenter, which
        // registers this activity as its view.
        presenter.takeView(this, dataSubjects, viewSubscriptions);
    }

    @Override
    public void showRetryFinishDialog() {
        // retryCounter starts at 0 and rises only here, so calls at 0, 1 and 2 show three retry
        // prompts and the fourth shows the failure dialog instead and resets the count.
        if (retryCounter > 2) {
            retryCounter = 0;
            showFailToFinishDialog();
        } else {
            retryCounter++;
            // RETRY_FINISH is passed as the dialog id so onDialogResult can route the yes/no
            // answer back here.
            YesNoDialogFragment yesNoDialog = YesNoDialogFragment.newInstance(R.string.cant_finish_order, DialogIds.RETRY_FINISH);
            yesNoDialog.show(getSupportFragmentManager(), RETRY_FINISH_TAG);
        }
    }

    public void showFailToFinishDialog() {
        InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(R.string.finish_order_without_success, DialogIds.INFO_FAIL_TO_FINISH);
        infoDialogFragment.show(getSupportFragmentManager(), FAIL_TO_FINISH_TAG);
    }

    @Override
    public void onDialogResult(Serializable serializable, Serializable answer) {
        // Both casts run before the switch, so every dialog answering here must pass a DialogIds
        // id and a YesNoEnum or null answer.
        YesNoDialogFragment.YesNoEnum result = (YesNoDialogFragment.YesNoEnum) answer;
        DialogIds id = (DialogIds) serializable;
        switch (id) {
            case RETRY_FINISH:
                switch (result) {
                    case YES:
                        // YES asks the presenter to close the quanetro again.
                        presenter.closeQuanetro();
                        break;
                    case NO:
                        // NO gives up: the presenter releases its resources and the screen is
                        // reset to its idle state.
                        presenter.cleanResources();
                        cleanUI();
                        break;
                }
                break;

            case INFO_FAIL_TO_FINISH:
                // After the failure notice, only the presenter's resources are released here.
                presenter.cleanResources();
                break;
            case INFO_GPS:
                // Closing the GPS-disabled notice opens the system GPS settings; DialogIds.INFO
                // has no case, so plain messages do nothing when closed.
                Navigator.toGpsSettings(this);
                break;
        }
    }

    @Override
    public void moveToCheque() {
        runOnUiThread(new ToChequeRunnable(this));
    }

    @Override
    public void setResumePauseState(boolean isChecked) {
        // The toggle is flipped to the opposite of isChecked only when it already equals
        // isChecked, without notifying the presenter; for example isChecked true with the toggle
        // checked leaves it unchecked, while a toggle that differs is left as it is.
        if (btnResumePause.isChecked() == isChecked) {
            setPauseBtnState(!isChecked);
        }
    }

    @Override
    public void showGPSDisabledMessage() {
        showMsgDialog(getString(R.string.gps_disabled_by_user), DialogIds.INFO_GPS);
    }

    @Override
    public void showAlreadyProcessingMessage() {
        showMessage(R.string.toast_order_already_processing_quanetro);
    }

    @Override
    public void showSelectOrderMessage() {
        showMessage(getString(R.string.select_order));
    }

    @Override
    public void showWaitProgressMessage() {
        showProgressMsg(R.string.wait);
    }

    @Override
    public void showSentSuccessfullyMessage() {
        showMessage(R.string.order_sent_succ);
    }

    @Override
    public void showOrderCompleteProgressMessage() {
        showProgressMsg(R.string.order_completing);
    }

    @Override
    public void closeProgress() {
        // Dismisses whichever dialog waitDialog last points to.
        waitDialog.dismissIfVisible();
    }

    private void showProgressMsg(int msg) {
        // Each call creates a new dialog and overwrites waitDialog, so after two calls only the
        // second is reachable by closeProgress.
        waitDialog = WaitDialogFragment.newInstance(getString(msg), false);
        waitDialog.show(getSupportFragmentManager());
    }

    private void setPauseBtnState(boolean isOn) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is detached during setChecked so this programmatic change never
                // reaches presenter.checkedStartPause, then reattached.
                btnResumePause.setOnCheckedChangeListener(null);
                btnResumePause.setChecked(isOn);
                btnResumePause.setOnCheckedChangeListener(getResumePauseCheckedListener());
            }
        });
    }

    private void fillTabs() {
        // Entries are added at their Fragments ordinals; ArrayList.add(index) needs index no
        // larger than the current size, so they must be added in ordinal order ORDER, TARIFF,
        // TARIFFS.
        final ArrayList<FragmentContainer> fragsList = new ArrayList<>(4);
        fragsList.add(Fragments.ORDER.ordinal(), new FragmentContainer(getString(R.string.order), ViewOrderQuanetroFragment.class));
        fragsList.add(Fragments.TARIFF.ordinal(), new FragmentContainer(getString(R.string.tariff), TariffFragment.class));
        fragsList.add(Fragments.TARIFFS.ordinal(), new FragmentContainer(getString(R.string.tariffs), TariffsInfoFragment.class));
        pager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragsList));
        // The title strip is bound again to the pager's new adapter on every fill.
        pagerTitleStrip.setUpAndListenFor(pager);
    }

    private void showMessage(int res) {
        // Shows an InfoDialogFragment under INFO_TAG with the INFO id, posted to the UI thread.
        runOnUiThread(() -> showMsgDialog(res, DialogIds.INFO));
    }

    private void showMsgDialog(int res, Serializable serializable) {
        InfoDialogFragment.newInstance(res, serializable).show(getSupportFragmentManager(), INFO_TAG);
    }

    private void showMessage(String text) {
        runOnUiThread(() -> showMsgDialog(text, DialogIds.INFO));
    }

    private void showMsgDialog(String text, Serializable serializable) {
        // String messages go through ShowInfoDialogRunnable, posted to the UI thread again even
        // when already on it.
        runOnUiThread(new ShowInfoDialogRunnable(this, text, serializable));
    }

    /**
     * Constant order is tab order: fillTabs and toTariff both use the ordinals as page positions.
     */
    public enum Fragments {
        ORDER, TARIFF, TARIFFS,
    }

    /**
     * Ids given to each dialog and returned with its answer so onDialogResult knows which dialog
     * replied.
     */
    public enum DialogIds {
        RETRY_FINISH, INFO_FAIL_TO_FINISH, INFO, INFO_GPS
    }


}
