/*
 * Shows the user's current rating and its history list. Each time the screen resumes it queues a
 * rating request and shows the progress bar. Two observables subscribed in subscribe deliver the
 * replies on the main thread: the current value updates the header text, and the history refills
 * the list, or shows a toast on failure, and hides the progress bar. The items list is shared by
 * the adapter and the click handler, which builds a detail dialog from the tapped row.
 */
package com.telnelia.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telnelia.R;
import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.rx.models.RatingHistoryListElement;
import com.telnelia.network.rx.xml.parsers.RatingHistoryXMLParser;
import com.telnelia.network.tx.models.TEmptyModel;
import com.telnelia.storage.RatingHistory;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.adapter.RatingHistoryAdapter;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RatingActivity extends AbstractBaseActivity {
    private static final String LOG_TAG = RatingActivity.class.getSimpleName();
    private CustomTextView tvRating;
    public ProgressBar     progressBar;
    public ListView        listView;
    /**
     * The single list the adapter wraps and the click handler indexes; it is refilled in place,
     * never replaced, so both keep seeing the same data.
     */
    public ArrayList<RatingHistoryListElement> items = new ArrayList<>(0);

    public RatingHistoryAdapter ratingHistoryAdapter;

    /**
     * Shows the progress bar until a history reply reaches onRatingHistoryUpdate; a current-rating
     * reply alone leaves it visible.
     */
    private void updateRating() {
        // request code 75 asks for the current rating and its history
        SocketWriter.addRequest(new TEmptyModel(PacketNumbers.RATING_HISTORY_REQUEST));
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public void findViews() {
        super.findViews();
        tvRating = (CustomTextView) findViewById(R.id.tv_rating);
        addStyleableView(tvRating);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        listView = (ListView) findViewById(R.id.listview);
    }

    /**
     * Null or empty input shows a dash, so "" gives the rating label followed by " -".
     */
    public void onRatingCurrentInfoUpdate(String newRating) {
        String t;
        if (TextUtils.isEmpty(newRating)) {
            t = "-";
        } else {
            t = newRating;
        }
        tvRating.setText(getString(R.string.rating) + " " + t);
    }

    /**
     * Only SUCCESS touches the list. NO_HISTORY, CONNECTION_FAILURE and SERVICE_NOT_CONFIGURED
     * each map to a toast text. Any other status leaves stringId at 0 and shows nothing, but the
     * progress bar is still hidden for every status.
     */
    public void onRatingHistoryUpdate(RatingHistory ratingHistory) {
        RatingHistoryXMLParser.RatingHistoryStatusEnum status = ratingHistory.getStatus();
        int stringId = 0;
        if (status == RatingHistoryXMLParser.RatingHistoryStatusEnum.SUCCESS) {
            // Clearing and refilling the existing list keeps the adapter's reference valid, so
            // notifyDataSetChanged is enough to redraw.
            items.clear();
            items.addAll(ratingHistory.getItems());
            // The adapter is built on the first successful reply; later replies only notify it.
            if (ratingHistoryAdapter == null) {
                ratingHistoryAdapter = new RatingHistoryAdapter(this, items);
                listView.setAdapter(ratingHistoryAdapter);
            } else {
                ratingHistoryAdapter.notifyDataSetChanged();
            }
        } else {
            if (status == RatingHistoryXMLParser.RatingHistoryStatusEnum.NO_HISTORY) {
                stringId = R.string.noRating;
            } else if (status == RatingHistoryXMLParser.RatingHistoryStatusEnum.CONNECTION_FAILURE) {
                stringId = R.string.connectionFailure;
            } else if (status == RatingHistoryXMLParser.RatingHistoryStatusEnum.SERVICE_NOT_CONFIGURED) {
                stringId = R.string.serviceNotConfigured;
            }
            if (stringId != 0) {
                // The application context is used, not the activity, so the toast does not hold on
                // to this screen.
                Toast.makeText(MTCAApplication.getApplication(), stringId, Toast.LENGTH_LONG).show();
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests on every resume, so returning to the screen always reloads the rating.
        updateRating();
    }

    @Override
    public void setInteractionHandlers() {
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            // The position maps straight into items because the adapter was built over that same
            // list.
            RatingHistoryListElement item = items.get(position);

            String rating = getString(R.string.rating_info_dialog_rating);
            String ratingValue = item.getValue();

            String startDate = getString(R.string.rating_info_dialog_date);

            // Prints two-digit day, month and year, then 24-hour hours and minutes.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("dd.MM.yy HH:mm");
            String startDateValue = formatter.print(item.getTime());

            String delta = getString(R.string.rating_info_dialog_delta);
            int deltaValue = item.getDelta();

            String comment = getString(R.string.rating_info_dialog_comment);
            String commentValue = item.getReason();

            String address = getString(R.string.rating_info_dialog_address);
            String addressValue = item.getAddress();

            // Five lines, each a label, a space and a value. A null value prints as the text
            // "null" through string concatenation.
            String message =    rating + " "
                               + ratingValue + "\n"
                               + startDate + " " + startDateValue + "\n"
                               + delta + " " + deltaValue + "\n"
                               + comment + " " + commentValue + "\n"
                               + address + " " + addressValue;

            Bundle bundle = new Bundle();

            bundle.putString(InfoDialogFragment.KEY_MESSAGE, message);

            InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
            infoDialogFragment.setArguments(bundle);
            // LOG_TAG doubles as the fragment tag.
            infoDialogFragment.show(getSupportFragmentManager(), LOG_TAG);
        });
    }

    @Override
    public void subscribe(DataSubjects subjects, CompositeSubscription compositeSubscription) {
        super.subscribe(subjects, compositeSubscription);
        // Both subscriptions join the composite passed in, so clearing it ends both. They observe
        // on the main thread because the handlers change views.
        compositeSubscription.add(subjects.getRatingCurrentInfoObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRatingCurrentInfoUpdate));

        compositeSubscription.add(subjects.getRatingHistoryObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRatingHistoryUpdate));
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_ratings_list;
    }
}
