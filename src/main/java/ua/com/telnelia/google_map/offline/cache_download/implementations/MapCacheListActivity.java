/*
 * Lists the downloadable map caches and starts downloads from that list. It acts as the view for
 * MapCachePresenter, which it creates, attaches and starts in onCreate; the presenter then calls
 * back through setItems, the dialog methods and the progress methods. Tapping a row first checks
 * connectivity: no network gives a toast, mobile data asks for confirmation, and any other
 * connected network starts the download at once. Progress arrives as local ACTION_DOWNLOADED
 * broadcasts, the action DownloadCacheIntentService sends, through a receiver registered in
 * onCreate and unregistered in onDestroy.
 */
package ua.com.telnelia.google_map.offline.cache_download.implementations;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

import ua.com.telnelia.google_map.MapStrings;
import ua.com.telnelia.google_map.offline.cache_download.adapter.MapCacheAdapter;
import ua.com.telnelia.google_map.offline.cache_download.view.MapCacheView;
import ua.com.telnelia.google_map.offline.cache_download.model.MapCacheItem;
import ua.com.telnelia.google_map.offline.cache_download.presenter.MapCachePresenter;
import ua.com.telnelia.google_map.ui.MessageDialogs;

public class MapCacheListActivity extends ListActivity implements MapCacheView {
    static final String TAG = MapCacheListActivity.class.getSimpleName();
    /**
     * Ids for the managed showDialog cycle. The derived values work out to DIALOG_NETWORK_WARNING
     * = 3 and DIALOG_LOADING = 4, so all four ids stay distinct.
     */
    private static final int DIALOG_DOWNLOAD = 1;
    private static final int DIALOG_CONFIRM = 2;
    private static final int DIALOG_NETWORK_WARNING = DIALOG_CONFIRM + 1;
    private static final int DIALOG_LOADING = DIALOG_DOWNLOAD + 3;
    /**
     * Must equal the action string the download service broadcasts, or the receiver gets no
     * progress.
     */
    private static final String ACTION_DOWNLOADED = "com.telnelia.MbDoanloaded";
    /**
     * Equals 1,048,576. Byte counts are divided by it with integer division, so 3,500,000 bytes
     * counts as 3 MB.
     */
    private static final int BYTES_PER_MB = 1024 * 1024;
    /**
     * Row last tapped; on a non-mobile connection onListItemClick hands it straight to
     * presenter.download.
     */
    int selectedPosition;
    ArrayAdapter adapter;
    MapCachePresenter presenter;
    /**
     * Read by onResume to decide whether the current row gets the interrupted status; it changes
     * only through setDownloading.
     */
    private boolean downloading;
    /**
     * Created by createProgressDialog, so it stays null until DIALOG_DOWNLOAD is first shown.
     */
    private ProgressDialog progressDialog;
    private BroadcastReceiver downloadReceiver;
    /**
     * Created by createSizeProgressDialog, so it stays null until DIALOG_LOADING is first shown.
     */
    private ProgressDialog sizeProgressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        presenter = new MapCachePresenter();
        // attachView comes before start, so the presenter already has its view when it begins
        // work.
        presenter.attachView(this);
        presenter.start();

        final IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DOWNLOADED);

        downloadReceiver = new DownloadReceiver(this);

        // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
    }

    @Override
    public final boolean isDownloading() {
        return downloading;
    }

    @Override
    public final void setDownloading(final boolean downloading) {
        this.downloading = downloading;
    }

    @Override
    public void onListItemClick(final android.widget.ListView listView, final View itemView, final int position,
                                final long id) {
        selectedPosition = position;

        final ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stays null if the lookup throws, which then falls through to the no-connection toast.
        NetworkInfo activeNetworkInfo = null;

        try {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // On mobile data the download waits for the warning dialog's Yes button. Wi-Fi and
            // other connected types start immediately.
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                showDialog(DIALOG_NETWORK_WARNING);
            } else {
                presenter.download(selectedPosition);
            }
        } else {
            Toast.makeText(this, MapStrings.noConnectionMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Dialog onCreateDialog(final int dialog) {
        switch (dialog) {
            case DIALOG_CONFIRM:
                return createConfirmDialog();
            case DIALOG_NETWORK_WARNING:
                return createNetworkDialog();
            case DIALOG_DOWNLOAD:
                return createProgressDialog();
            case DIALOG_LOADING:
                return createSizeProgressDialog();
            default:
                return null;
        }
    }

    @Override
    public void onPrepareDialog(final int dialog, final Dialog dialogInstance) {
        switch (dialog) {
            case DIALOG_DOWNLOAD:
                ((ProgressDialog) dialogInstance).setMax(presenter.getFileSize() / BYTES_PER_MB);
                break;
            default:
                break;
        }
    }

    private Dialog createProgressDialog() {
        // Kept in a field so that updateProgress and the close methods can reach it after
        // showDialog returns.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(MapStrings.downloadProgressTitle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(MapStrings.cancelButton),
                new ProgressCancelListener(this));

        return progressDialog;
    }

    private Dialog createConfirmDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(MapStrings.confirmDownloadMessage);
        builder.setCancelable(false);
        // A null listener makes No simply dismiss the dialog.
        builder.setNegativeButton(MapStrings.noButton, null);
        builder.setPositiveButton(MapStrings.yesButton, new ConfirmDownloadListener(this));

        return builder.create();
    }

    private Dialog createNetworkDialog() {
        // Expects an active network. This holds when the dialog is reached from onListItemClick
        // after it found a connected mobile network.
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final int subType = connectivityManager.getActiveNetworkInfo().getSubtype();

        String networkType;

        // Three common subtypes get fixed labels; any other subtype uses the name the platform
        // reports for it.
        if (subType == TelephonyManager.NETWORK_TYPE_UMTS) {
            networkType = "3G";
        } else if (subType == TelephonyManager.NETWORK_TYPE_EDGE) {
            networkType = "EDGE";
        } else if (subType == TelephonyManager.NETWORK_TYPE_GPRS) {
            networkType = "GPRS";
        } else {
            networkType = connectivityManager.getActiveNetworkInfo().getSubtypeName();
        }

        // The warning resource is a format string that takes the network label as its argument.
        final String alertText =
                String.format(getString(MapStrings.mobileNetworkWarning), networkType);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(alertText + "\n" + getString(MapStrings.mobileNetworkQuestion));
        builder.setCancelable(false);
        builder.setNegativeButton(MapStrings.noButton, null);
        builder.setPositiveButton(MapStrings.yesButton, new MobileDownloadListener(this));

        return builder.create();
    }

    private Dialog createSizeProgressDialog() {
        // No progress style is set, so this dialog keeps the default spinner and shows the text
        // that updateSizeProgress writes.
        sizeProgressDialog = new ProgressDialog(this);
        sizeProgressDialog.setTitle(MapStrings.downloadProgressTitle);
        sizeProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(MapStrings.cancelButton),
                new SizeProgressCancelListener(this));

        return sizeProgressDialog;
    }

    @Override
    public final void showConfirmDialog() {
        showDialog(DIALOG_CONFIRM);
    }

    @Override
    public final void showProgressDialog() {
        showDialog(DIALOG_DOWNLOAD);
    }

    @Override
    public final void updateProgress(final int downloadedBytes) {
        // Needs showProgressDialog to have run first, because progressDialog is created only then.
        // Bytes become whole MB to match the maximum set in onPrepareDialog.
        progressDialog.setProgress(downloadedBytes / BYTES_PER_MB);
    }

    @Override
    public final void closeProgress() {
        // Dismisses only a dialog that exists and is showing; the toast appears in every case.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        Toast.makeText(this, MapStrings.progressClosedMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void closeAllProgress() {
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if ((sizeProgressDialog != null) && sizeProgressDialog.isShowing()) {
            sizeProgressDialog.dismiss();
        }

        Toast.makeText(this, MapStrings.allProgressClosedMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void setItems(final List<MapCacheItem> list) {
        // A new adapter replaces the old one for each list; onResume touches rows only once an
        // adapter exists.
        adapter = new MapCacheAdapter(this, list);
        setListAdapter(adapter);
    }

    @Override
    public final void showSizeProgressDialog() {
        showDialog(DIALOG_LOADING);
    }

    @Override
    public final void updateSizeProgress(final int sizeBytes) {
        // The message is the label, a colon, whole megabytes and the unit; for example, 10,485,760
        // bytes shows 10.
        sizeProgressDialog
                .setMessage(getString(MapStrings.downloadSizeLabel) + ": " + (sizeBytes / BYTES_PER_MB) + " " +
                        getString(MapStrings.megabytesUnit));
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity is checked on each return to the foreground. When it is gone, the user gets
        // a message, and a download in progress has its current row relabelled as interrupted.
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        final boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (!connected) {
            if (this.presenter.getListItems() != null) {
                MessageDialogs.showMessage((Context) this, getString(MapStrings.noConnectionDialogText));
            } else {
                MessageDialogs.showMessage(this, getString(MapStrings.noConnectionDialogText));
            }

            if (adapter != null && isDownloading()) {
                // The row comes from the presenter's static current position, not from
                // selectedPosition; notifyDataSetChanged then redraws the list with the new
                // status.
                this.presenter.getListItems().get(MapCachePresenter.getCurrentPosition())
                        .setStatus(getString(MapStrings.downloadInterruptedText));
                adapter.notifyDataSetChanged();
            }
        }
        super.onResume();
    }

    private boolean isNetworkConnected() {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only for an active, connected network, the same test onResume uses.
        final boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        return connected;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver gets no broadcasts once the
        // activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }
}
