/*
 * Screen showing live GPS figures. It subscribes to the GPS location stream from DataSubjects, and
 * for each location delivered on the main thread it refreshes the coordinates, a receive time, the
 * last send time and two satellite statistics. findViews finds every label and registers it for
 * styling, but only the data fields are kept as members for later updates.
 */
package com.telnelia.view.impl;

import android.location.Location;

import com.telnelia.R;
import com.telnelia.gps.GPSUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.tx.senders.GPSSender;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomTextView;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class GPSStatisticsActivity extends AbstractBaseActivity {

    private CustomTextView tvHeader;
    public CustomTextView tvLatitudeData;
    public CustomTextView tvLongitudeData;

    public CustomTextView tvDataSentTime;

    public CustomTextView tvSatelliteCountData;

    public CustomTextView tvSatelliteFixData;


    /**
     * Hours, minutes and seconds in 24-hour form; Joda formatters are immutable, so one shared
     * static instance serves every update.
     */
    public static final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("HH:mm:ss");


    public CustomTextView tvTimeReceivingData;

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_gps_statistics;
    }

    @Override
    public void findViews() {
        super.findViews();
        tvHeader = findViewById(R.id.tv_header);
        addStyleableView(tvHeader);

        CustomTextView tvLatitude = findViewById(R.id.latitude);
        addStyleableView(tvLatitude);

        tvLatitudeData = findViewById(R.id.latitude_data);
        addStyleableView(tvLatitudeData);

        CustomTextView tvLongitude = findViewById(R.id.longitude);
        addStyleableView(tvLongitude);

        tvLongitudeData = findViewById(R.id.longitude_data);
        addStyleableView(tvLongitudeData);


        CustomTextView tvTimeReceiving = findViewById(R.id.time_receiving);
        addStyleableView(tvTimeReceiving);

        tvTimeReceivingData = findViewById(R.id.time_receiving_data);
        addStyleableView(tvTimeReceivingData);

        CustomTextView tvTimeSending = findViewById(R.id.time_sending);
        addStyleableView(tvTimeSending);

        tvDataSentTime = findViewById(R.id.time_sending_data);
        addStyleableView(tvDataSentTime);


        CustomTextView tvSatelliteCount = findViewById(R.id.satelite_count);
        addStyleableView(tvSatelliteCount);

        tvSatelliteCountData = findViewById(R.id.satelite_count_data);
        addStyleableView(tvSatelliteCountData);

        CustomTextView tvSatelliteFix = findViewById(R.id.satelite_fix);
        addStyleableView(tvSatelliteFix);

        tvSatelliteFixData = findViewById(R.id.satelite_fix_data);
        addStyleableView(tvSatelliteFixData);
    }

    @Override
    public void fillViews() {
        super.fillViews();
        tvHeader.setText(R.string.gps_statistics);
    }

    @Override
    public void setInteractionHandlers() {

    }

    @Override
    public void subscribe(DataSubjects subjects, CompositeSubscription compositeDisposable) {
        super.subscribe(subjects, compositeDisposable);
        // Added to the composite passed in, so it shares that composite's lifetime. observeOn
        // moves updates to the main thread, where the view changes must happen.
        compositeDisposable.add(subjects.getGPSLocationObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLocationUpdate));
    }

    private void onLocationUpdate(Location location) {
        tvLatitudeData.setText(String.valueOf(GPSUtils.getLatitude(location)));
        tvLongitudeData.setText(String.valueOf(GPSUtils.getLongitude(location)));


        // A location time of zero shows a dash. Otherwise the label shows the corrected current
        // server time at the moment of the update, not the location's own timestamp.
        if (location.getTime() == 0) {
            tvTimeReceivingData.setText("-");
        } else {
            tvTimeReceivingData.setText(dateTimeFormatter.print((NetService.getPreferencesManager().getServerTime().getCorrectedCurrentTime())));
        }

        long lastGPSCoordinatesSendingTime = GPSSender.getLastGPSCoordinatesSendingTime();
        // Zero means nothing has been sent yet and shows a dash; otherwise the millisecond value
        // is formatted in the default time zone.
        if (lastGPSCoordinatesSendingTime == 0) {
            tvDataSentTime.setText("-");
        } else {
            tvDataSentTime.setText(dateTimeFormatter.print(new DateTime(lastGPSCoordinatesSendingTime)));
        }

        // The fix row below shows NewLocationsCount from the same statistic object.
        tvSatelliteCountData.setText(String.valueOf(NetService.getGpsCommunicator().getStatistic().LastVisibleSatellitesCount));
        tvSatelliteFixData.setText(String.valueOf(NetService.getGpsCommunicator().getStatistic().NewLocationsCount));

    }
}
