/*
 * Shows the offline map caches the server offers, filtered to the map type kept in stored
 * settings, and labels each city with its download state. Two list requests run on an IO thread,
 * and each result replaces items and the adapter on the main thread. A click checks connectivity,
 * may warn about mobile data, then starts DownloadCacheIntentService or asks whether to stop or
 * overwrite a map. The service reports back through a local broadcast, which relabels the item at
 * the static lastDownloadedCityPosition. A second path streams urlConnection into file with
 * DownloadCacheTask, showing a progress bar or a spinner.
 */
package com.telnelia.google_map.offline.cache_download.implementations;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.cache.download.CacheDownloadClick;
import app.cache.download.CancelDialogClick;
import app.cache.download.CancelDownloadClick;
import app.cache.download.DismissDialogClick;
import app.cache.download.DownloadErrorRunnable;
import app.cache.download.ListItemDialogClick;
import app.cache.download.NonNullListCheck;
import app.cache.download.NonNullListFunction;
import app.cache.download.StartDownloadClick;

import com.telnelia.R;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.google_map.offline.cache_download.adapters.MapDownloadListAdapter;
import com.telnelia.google_map.offline.cache_download.model.CachedMapHelper;
import com.telnelia.google_map.offline.cache_download.model.CachedMapMetadata;
import com.telnelia.google_map.offline.cache_download.service.DownloadCacheIntentService;
import com.telnelia.google_map.utils.MapConstants;
import com.telnelia.network.http.RetrofitFactory;
import com.telnelia.network.rx.models.RMapOfflineCacheList;
import com.telnelia.network.rx.models.elements.RMapOfflineCacheListItem;
import com.telnelia.storage.Settings;
import com.telnelia.util.Utils;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.ViewHelper;
import com.telnelia.view.impl.dialogs.DialogHelper;
import com.google.gson.reflect.TypeToken;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MapCacheListActivity extends ListActivity {

    private static final String LOG_TAG = MapCacheListActivity.class.getSimpleName();
    /**
     * Ids for the managed dialogs that onCreateDialog builds and onPrepareDialog adjusts; each
     * must stay distinct for the switch to pick the right builder.
     */
    private static final int PROGRESS_DIALOG_ID = 1;
    private static final int WARNING_DIALOG_ID = 2;
    private static final int NETWORK_DIALOG_ID = 3;
    private static final int SPINNER_DIALOG_ID = 4;
    // bytes in one megabyte
    private static final int DIMENSION = 1024*1024;
    /**
     * The list the adapter shows, after type filtering; it stays null until a list response
     * arrives, and the receiver and onResume test for that.
     */
    public List<RMapOfflineCacheListItem> items;
    /**
     * Source for DownloadCacheTask and for getContentLength; it must be set before
     * startDownloadCache, which reads its length straight away.
     */
    public HttpURLConnection urlConnection;
    /**
     * Target of the in-activity download; onCancelDownload deletes it after a cancel or failure,
     * so it must point at the file being written.
     */
    public File file;
    public IGsonMemoryCommunicator gsonMemoryCommunicator;
    /**
     * Position of the last clicked row, stored before the mobile-data dialog is shown so the
     * choice can be acted on later.
     */
    public int currentItem;
    public MapDownloadListAdapter adapter;
    /**
     * The receiver registered in onCreate listens for this action only, so the download service's
     * broadcasts must use the same string.
     */
    private static final String DOWNLOADED_ACTION = "com.telnelia.MbDoanloaded";
    /**
     * Static, so it outlives this activity instance; it indexes items both when the receiver
     * relabels a row and when a reloaded list marks the running download.
     */
    public static int lastDownloadedCityPosition;
    /**
     * Both dialogs are created the first time their id is shown, so they stay null until then;
     * every use checks for null or runs only after the dialog exists.
     */
    private ProgressDialog progressDialog;
    private ProgressDialog spinnerDialog;
    private DownloadCacheTask downloadTask;
    private BroadcastReceiver updateFromMapDownloadReceiver;

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate, so that broadcasts stop reaching a destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateFromMapDownloadReceiver);
        super.onDestroy();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        currentItem = position;

        // Stays null if the lookup throws, which the connectivity test below treats as offline.
        NetworkInfo activeNetwork = null;
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            activeNetwork = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(LOG_TAG, "getActiveNetworkInfo e: " + e.getMessage());
            Log.d(LOG_TAG, "getActiveNetworkInfo e: " + e.getLocalizedMessage());
        }

        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (!isConnected) {
            Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show();
            return;
        }
        // A mobile connection first asks the user through the network dialog; any other connected
        // type goes straight to the download steps.
        if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            showDialog(NETWORK_DIALOG_ID);
        } else {
            Log.d(LOG_TAG, "onListItemClick5");
            // Calls the int overload, which checks the network again before startMapDownloading.
            onListItemClick(currentItem);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MTCAApplication application = (MTCAApplication) MTCAApplication.getApplication();
        // Both list requests below read settings through this communicator on their IO thread, so
        // it has to be set before they start.
        gsonMemoryCommunicator = application.getGsonMemoryManagerComponent().getGsonMemoryCommunicator();


        // This request and the one below fetch the same list; whichever result arrives last sets
        // items and the adapter.
        downloadCitiesList();

        getCityList();

        if (downloadTask != null) {
            Log.d(LOG_TAG, "download task status: " + downloadTask.getStatus());
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DOWNLOADED_ACTION);
        // Progress and result updates sent by DownloadCacheIntentService
        updateFromMapDownloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // A network error is handed to DownloadErrorRunnable on the UI thread, and the
                // same extra is read again below to mark the row as failed.
                String networkErrorMessage = intent.getStringExtra("networkError");
                if ("networkError".equals(networkErrorMessage)) {
                    Log.d(LOG_TAG, "networkError: " + networkErrorMessage);
                    runOnUiThread(new DownloadErrorRunnable(MapCacheListActivity.this));
                }

                // Nothing below can apply before the list has loaded.
                if (items == null) {
                    return;
                }

                String clearMapsMessage = intent.getStringExtra("clear_maps");
                // Clearing maps resets every row label to an empty string before the rest of this
                // broadcast is applied.
                if ("true".equals(clearMapsMessage)) {
                    Log.d(LOG_TAG, "clearedMaps: " + clearMapsMessage);
                    for (RMapOfflineCacheListItem item : items) {
                        item.setDownloadState("");
                    }
                }

                // -1 means this broadcast carries no progress, so it is a final result: the row
                // becomes an error when an error or network error extra is present, otherwise
                // completed.
                int mbDownloaded = intent.getIntExtra("mbDoanloaded", -1);
                Log.d(LOG_TAG, "mbDownloaded: " + mbDownloaded);
                if (mbDownloaded == -1) {
                    String errorMessage = intent.getStringExtra("error");
                    Log.d(LOG_TAG, "errorMessage: " + errorMessage);
                    Log.d(LOG_TAG, "networkError: " + networkErrorMessage);
                    if ("error".equals(errorMessage) || "networkError".equals(networkErrorMessage)) {
                        items.get(lastDownloadedCityPosition).setDownloadState(getString(R.string.error));
                    } else {
                        items.get(lastDownloadedCityPosition).setDownloadState(getString(R.string.download_completed));
                    }
                } else {
                    // Progress label, e.g. mbDoanloaded 12 and fileSize 40 give "<downloading> (12
                    // <mb> <from> 40 <mb>)", written to the row at lastDownloadedCityPosition only
                    // when that index is inside the list.
                    int mbTotal = intent.getIntExtra("fileSize", -1);
                    Log.d(LOG_TAG, "fileSize: " + mbTotal);
                    if (items != null && items.size() > lastDownloadedCityPosition) {
                        String downloadString = getString(R.string.downloading);
                        String mb_downloaded_str = getString(R.string.mb);
                        String from_str = getString(R.string.from);
                        String mb_str = getString(R.string.mb);
                        items.get(lastDownloadedCityPosition).setDownloadState(
                                downloadString + " (" + mbDownloaded + " " + mb_downloaded_str + " " + from_str + " " + mbTotal + " " + mb_str + ")");
                    }
                }

                // The labels above are changed in place on the list items; this redraws the rows,
                // and is skipped while no adapter exists.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(updateFromMapDownloadReceiver,
                intentFilter);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Used by showDialog; the activity caches each dialog per id after its first build, so
        // these builders run once and onPrepareDialog handles what changes between shows.
        switch (id) {
            case PROGRESS_DIALOG_ID:
                return createProgressDialog();
            case SPINNER_DIALOG_ID:
                return createSpinnerDialog();
            case WARNING_DIALOG_ID:
                return createWarningDialog();
            case NETWORK_DIALOG_ID:
                return createNetworkDialog();
            default:
                return null;
        }
    }

    /**
     * Cancelling calls downloadTask.cancel(true), which makes the task stop at its next chunk and
     * run onCancelled, which deletes the partial file.
     */
    private Dialog createProgressDialog() {
        progressDialog = new ProgressDialog(this);

        progressDialog.setTitle(R.string.downloading);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                                 (DialogInterface.OnClickListener) (dialog, which) -> {
                                     Toast.makeText(getBaseContext(), "Cancel Download!!!", Toast.LENGTH_SHORT)
                                             .show();
                                     downloadTask.cancel(true);

                                 });
        return progressDialog;
    }

    /**
     * Spinner used when the server gives no content length, so no maximum can be known; its
     * message shows megabytes read so far instead of a bar.
     */
    private Dialog createSpinnerDialog() {
        spinnerDialog = new ProgressDialog(this);

        spinnerDialog.setTitle(R.string.downloading);

        spinnerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                                (DialogInterface.OnClickListener) (dialog, which) -> {
                                    Toast.makeText(getBaseContext(), "Cancel Download!!!", Toast.LENGTH_SHORT)
                                            .show();
                                    downloadTask.cancel(true);
                                }
        );

        return spinnerDialog;
    }

    /**
     * The dialog is built from the active network at first show; the initial GPRS value is
     * replaced in every branch below.
     */
    private Dialog createNetworkDialog() {
        String mobileType = "GPRS";
        NetworkInfo networkInfo = ((ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Subtypes not listed, such as LTE, are named by the system.
        int subType = networkInfo.getSubtype();
        // Only UMTS, GPRS and EDGE get fixed names; e.g. an LTE subtype falls to getSubtypeName.
        if(subType == TelephonyManager.NETWORK_TYPE_UMTS) {
            mobileType = "3G";
        } else if(subType == TelephonyManager.NETWORK_TYPE_GPRS) {
            mobileType = "GPRS";
        } else if(subType == TelephonyManager.NETWORK_TYPE_EDGE) {
            mobileType = "EDGE";
        } else {
            mobileType = networkInfo.getSubtypeName();
        }

        final String connectionType = String.format(getString(R.string.curent_connection), mobileType);
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setMessage(connectionType + "\n" + getString(R.string.wifi_cache));
        builder.setCancelable(false);
        // A null listener only closes the dialog; with setCancelable(false), the buttons are the
        // only way out.
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes,
                                  new ListItemDialogClick(this));
        AlertDialog networkWarningDialog = builder.create();
        return networkWarningDialog;
    }

    /**
     * Asks before overwriting an existing cache; the yes choice is handed to StartDownloadClick.
     */
    private Dialog createWarningDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.rewrite_cache);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes,
                                  new StartDownloadClick(this));
        AlertDialog warningDialog = builder.create();
        return warningDialog;
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case PROGRESS_DIALOG_ID:
                ((ProgressDialog) dialog).setMax(getContentLength() / DIMENSION);
                break;
        }
    }

    public void startMapDownloading(int position) {

        // Stored metadata of cities downloaded before; it decides both which prompt to show and
        // whether an existing cache counts as this city's.
        List<CachedMapMetadata> downloadedCities = gsonMemoryCommunicator.getList("last_downloaded_cities", new TypeToken<List<CachedMapMetadata>>() {
        }.getType(), CachedMapMetadata.class);

        boolean isDownloading = Utils.isServiceRunning(this, DownloadCacheIntentService.class);
        // While the service runs, only one download goes at a time: the same city offers to stop
        // it, any other city gets an OK dialog saying a map is downloading.
        if (isDownloading) {
            if (CachedMapHelper.containsWithCity(downloadedCities, items.get(position).getCity())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                TextView title = new TextView(this);
                ViewHelper.mountTextView(title);
                title.setBackgroundColor(Settings.getBackgroundColor(this));
                title.setPadding(10, 0, 0, 0);
                title.setText(R.string.stop_map_doanloading);
                builder.setView(title);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.yes, CancelDownloadClick.instance);
                builder.setNegativeButton(R.string.no, CancelDialogClick.instance);
                if (!Settings.isThemeDark()) {
                    builder.setInverseBackgroundForced(true);
                }
                builder.show();
            } else {
                DialogHelper.buildDialogWithOkButton(this, getString(R.string.map_is_downloading));
            }

        } else {
            // Cache path chosen by the item's map type; a non-empty file together with a stored
            // entry for the city counts as already downloaded.
            file = MapConstants.getCacheFilePath(this, String.valueOf(items.get(position).getType()), Boolean.TRUE);
            if (file.length() > 0 && CachedMapHelper.containsWithCity(downloadedCities, items.get(position).getCity())) {
                String already_exist_str = getString(R.string.map_already_exist);
                String substitute_str = getString(R.string.do_you_want_to_substitute);
                String city = " (" + items.get(position).getCity() + ")";
                // e.g. city X builds "<already exists> (X). <substitute> (X)?", naming the city in
                // both sentences.
                String ask = already_exist_str + city + ". " + substitute_str + city + "?";

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                TextView title = new TextView(this);
                ViewHelper.mountTextView(title);
                title.setBackgroundColor(Settings.getBackgroundColor(this));
                title.setPadding(10, 0, 0, 0);
                title.setText(ask);
                builder.setView(title);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.yes, new CacheDownloadClick(this, position));
                builder.setNegativeButton(R.string.no, DismissDialogClick.instance);
                if (!Settings.isThemeDark()) {
                    builder.setInverseBackgroundForced(true);
                }
                builder.show();
            } else {
                // Recorded before the service starts, so the broadcasts it sends relabel this row.
                MapCacheListActivity.lastDownloadedCityPosition = position;
                Intent intent = new Intent(this, DownloadCacheIntentService.class);
                intent.putExtra("city", items.get(position).getCity());
                intent.putExtra("url", items.get(position).getUrl().toString());
                intent.putExtra("type", items.get(position).getType());
                startService(intent);
            }
        }
    }

    public int getContentLength() {
        // HttpURLConnection returns -1 when the length is unknown; callers test for a value above
        // 0 to choose the progress bar over the spinner.
        return urlConnection.getContentLength();
    }

    public void startDownloadCache() {
        // The same test runs in onProgressUpdate, so progress always goes to the dialog chosen
        // here.
        if (getContentLength() > 0) {
            showProgressDialog();
        } else {
            showSpinnerDialog();
        }
        downloadTask = new DownloadCacheTask();
        downloadTask.execute(this);
    }

    public void updateProgressDialog(int progress) {
        // Converts the cumulative byte count to whole megabytes to match the maximum set in
        // onPrepareDialog, e.g. 3,670,016 bytes gives 3.
        progressDialog.setProgress((progress / DIMENSION));
    }

    public void updateSpinnerDialog(int progress) {
        // Same truncation as the progress bar: 3,670,016 bytes shows 3 followed by the megabyte
        // string.
        spinnerDialog.setMessage(getString(R.string.download) + ": " + (progress / DIMENSION) + " " + getString(R.string.mb));
    }

    /**
     * Called after a cancel and after a failed transfer; removing the partial file keeps a later
     * length check from treating it as a cache.
     */
    public void onCancelDownload() {
        file.delete();
        showAbortDialog();
    }

    public void downloadComplete() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Both dialogs are checked, since either one may be on screen depending on whether a
        // content length was known.
        if (spinnerDialog != null && spinnerDialog.isShowing()) {
            spinnerDialog.dismiss();
        }

        Toast.makeText(this, R.string.download_complete, Toast.LENGTH_SHORT).show();
    }

    public void showAbortDialog() {
        // Only the progress bar is closed here; after a failure onPostExecute closes the spinner
        // before calling this.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, R.string.downloading_aborted, Toast.LENGTH_SHORT)
                .show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onResume() {
        // Before any list has loaded the activity-finish variant of the dialog is used, otherwise
        // the plain one; a non-null adapter means items was set too, so the row at
        // lastDownloadedCityPosition can be marked as failed.
        if (!isNetworkAvailable()) {
            if (items == null) {
               DialogHelper.buildDialogWithOkButtonActivityFinish(this, getString(R.string.error_message));
            } else {
                DialogHelper.buildDialogWithOkButton(this, getString(R.string.error_message));
            }
            if (adapter != null) {
                items.get(lastDownloadedCityPosition).setDownloadState(getString(R.string.error));
                adapter.notifyDataSetChanged();
            }
        }

        super.onResume();
    }

    /**
     * Lets finally blocks close streams without throwing: a null argument returns at once, and a
     * failing close is only printed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public class DownloadCacheTask extends
            AsyncTask<MapCacheListActivity, Integer, Void> {

        /**
         * Set by a read or write exception and read by onPostExecute to choose the failure path.
         */
        private boolean failed;

        @Override
        public void onCancelled() {
            onCancelDownload();
            super.onCancelled();
        }

        @Override
        public Void doInBackground(MapCacheListActivity... params) {
            FileOutputStream fos = null;
            InputStream stream = null;
            try {
                if (urlConnection == null) {
                    return null;
                }

                // The stream is opened only after the target file, and any failure in either is
                // caught below and marks the task as failed.
                fos = new FileOutputStream(file);
                stream = urlConnection.getInputStream();

                int bufferSize = 1024 * 8;
                byte[] buffer = new byte[bufferSize];
                int len = 0;
                int total = 0;
                // Reads in 8 KB chunks; the cancel check sits before each write, so at most one
                // chunk is written after cancelling.
                while ((len = stream.read(buffer)) > 0) {
                    if (isCancelled()) {
                        fos.close();
                        return null;
                    }
                    fos.write(buffer, 0, len);
                    total += len;
                    // Publishes the running byte total, not the chunk size, so the dialogs can
                    // show megabytes done.
                    publishProgress(total);
                }
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                failed = true;
            } catch (IOException e) {
                e.printStackTrace();
                failed = true;
            } finally {
                // Runs on every exit, including the early returns, and releases the connection
                // after the streams.
                closeQuietly(stream);
                closeQuietly(fos);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            if (getContentLength() > 0) {
                updateProgressDialog(values[0]);
            } else {
                updateSpinnerDialog(values[0]);
            }
        }

        @Override
        public void onPostExecute(Void result) {
            // Failure closes the spinner and removes the partial file; otherwise both dialogs
            // close and a completion toast appears.
            if (failed) {
                if (spinnerDialog != null && spinnerDialog.isShowing()) {
                    spinnerDialog.dismiss();
                }
                onCancelDownload();
            } else {
                downloadComplete();
            }
            super.onPostExecute(result);
        }
    }

    private void downloadCitiesList() {
        // The mapping runs on the IO thread before observeOn, so its filtering and settings reads
        // happen off the main thread; the list is assigned on the main thread.
        RetrofitFactory.getEvosApiInstance().getMapOfflineCacheListObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(listRMapOfflineCacheList -> processMapOfflineCacheItemsUpdate(listRMapOfflineCacheList))
                .filter(NonNullListCheck.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listArrayList -> onMapOfflineCacheItemsUpdate(listArrayList),
                        throwable -> Log.e(LOG_TAG, "map cache list request failed", throwable));
    }

    private void onMapOfflineCacheItemsUpdate(final ArrayList<RMapOfflineCacheListItem> listArrayList) {
        Log.d(LOG_TAG, "onMapOfflineCacheItemsUpdate");
        items = listArrayList;
        setAdapter(listArrayList);
    }

    private ArrayList<RMapOfflineCacheListItem> processMapOfflineCacheItemsUpdate(final RMapOfflineCacheList mapOfflineCacheList) {
        // The stored flag picks which map type is kept; items of any other type are removed from
        // the response list in place.
        boolean isNavi = gsonMemoryCommunicator.getBoolean("TYPE_OF_MAP_SP_KEY", false);

        final int typeFromBoolean = CachedMapHelper.getMapTypeFromBoolean(!isNavi);

        final Iterator<RMapOfflineCacheListItem> itemIterator = mapOfflineCacheList.getItems().iterator();
        while (itemIterator.hasNext()) {
            RMapOfflineCacheListItem item = itemIterator.next();
            if (item.getType() != typeFromBoolean)
            {
                itemIterator.remove();
            }
        }

        // A stored city gets its label only while the service is idle: equal non-zero sizes, e.g.
        // 40 and 40, mean completed, while 40 and 12, or 0 and 0, mean error. A city with no
        // stored entry gets an empty label.
        for (RMapOfflineCacheListItem item : mapOfflineCacheList.getItems()) {
            List<CachedMapMetadata> downloadedCities = gsonMemoryCommunicator.getList(
                    "last_downloaded_cities",
                    new TypeToken<List<CachedMapMetadata>>() {}.getType(),
                    CachedMapMetadata.class);

            if (CachedMapHelper.containsWithCity(downloadedCities, item.getCity())) {
                boolean isWorking = Utils.isServiceRunning(this, DownloadCacheIntentService.class);
                if (!isWorking) {
                    CachedMapMetadata city = CachedMapHelper.getCachedMapByCityIfExist(downloadedCities, item.getCity());
                    int totalSize = city.getTotalSize();
                    if (totalSize == city.getDownloadedSize() && totalSize != 0) {
                        item.setDownloadState(getString(R.string.download_completed));
                    } else {
                        item.setDownloadState(getString(R.string.error));
                    }
                }
            } else {
                item.setDownloadState("");
            }
        }

        // While the service runs, the row at the static position is labelled from stored sizes,
        // e.g. " (12 <mb> <from> 40 <mb>)"; an index past the filtered list or a city with no
        // stored entry leaves labels as set above.
        boolean isWorking = Utils.isServiceRunning(this, DownloadCacheIntentService.class);
        if (isWorking) {
            List<CachedMapMetadata> downloadedCities = gsonMemoryCommunicator.getList(
                    "last_downloaded_cities",
                    new TypeToken<List<CachedMapMetadata>>() {}.getType(),
                    CachedMapMetadata.class);

            if (MapCacheListActivity.lastDownloadedCityPosition >= mapOfflineCacheList.getItems().size()) {
                return mapOfflineCacheList.getItems();
            }
            RMapOfflineCacheListItem rMapOfflineCacheListItem =
                    mapOfflineCacheList.getItems().get(MapCacheListActivity.lastDownloadedCityPosition);

            CachedMapMetadata cachedMapByCityIfExist =
                    CachedMapHelper.getCachedMapByCityIfExist(downloadedCities, rMapOfflineCacheListItem.getCity());
            if (cachedMapByCityIfExist == null) {
                return mapOfflineCacheList.getItems();
            }

            int mbTotal = cachedMapByCityIfExist.getTotalSize();
            String mb_downloaded_str = getString(R.string.mb);
            String from_str = getString(R.string.from);
            String mb_str = getString(R.string.mb);
            rMapOfflineCacheListItem.setDownloadState(
                    " (" + cachedMapByCityIfExist.getDownloadedSize() + " " + mb_downloaded_str + " " + from_str + " " + mbTotal + " " + mb_str + ")");
        }
        return mapOfflineCacheList.getItems();
    }

    public void getCityList() {
        // Same request and subscription shape as downloadCitiesList, but it uses
        // processMapOfflineCacheListUpdate and onMapOfflineCacheListUpdate.
        RetrofitFactory.getEvosApiInstance().getMapOfflineCacheListObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(this::processMapOfflineCacheListUpdate)
                .filter(NonNullListFunction.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMapOfflineCacheListUpdate,
                        throwable -> Log.e(LOG_TAG, "map cache list request failed", throwable));


    }

    public void onListItemClick(int position) {
        // Checked again because this overload is also reached after a dialog choice, when the
        // connection may have changed.
        if (!isNetworkAvailable()) {
           DialogHelper.buildDialogWithOkButton(this, getString(R.string.you_have_problems_with_internet));
        } else {
            startMapDownloading(position);
        }
    }

    public void onMapOfflineCacheListUpdate(ArrayList<RMapOfflineCacheListItem> list) {
        items = list;
        setAdapter(list);
    }

    /**
     * Same filtering and labelling as processMapOfflineCacheItemsUpdate; both must stay in step so
     * that whichever response arrives last labels rows the same way.
     */
    public ArrayList<RMapOfflineCacheListItem> processMapOfflineCacheListUpdate(RMapOfflineCacheList mapOfflineCacheListItems) {
        boolean isNavi = gsonMemoryCommunicator.getBoolean("TYPE_OF_MAP_SP_KEY", false);

        final int typeFromBoolean = CachedMapHelper.getMapTypeFromBoolean(!isNavi);

        final Iterator<RMapOfflineCacheListItem> itemIterator = mapOfflineCacheListItems.getItems().iterator();
        while (itemIterator.hasNext()) {
            RMapOfflineCacheListItem item = itemIterator.next();
            if (item.getType() != typeFromBoolean)
            {
                itemIterator.remove();
            }
        }

        for (RMapOfflineCacheListItem item : mapOfflineCacheListItems.getItems()) {
            List<CachedMapMetadata> downloadedCities = gsonMemoryCommunicator.getList(
                    "last_downloaded_cities",
                    new TypeToken<List<CachedMapMetadata>>() {}.getType(),
                    CachedMapMetadata.class);

            // Labels follow the same rules as in processMapOfflineCacheItemsUpdate: completed only
            // for equal non-zero sizes while the service is idle, empty for a city with no stored
            // entry.
            if (CachedMapHelper.containsWithCity(downloadedCities, item.getCity())) {
                boolean isWorking = Utils.isServiceRunning(this, DownloadCacheIntentService.class);

                if (!isWorking) {
                    CachedMapMetadata city = CachedMapHelper.getCachedMapByCityIfExist(downloadedCities, item.getCity());
                    int totalSize = city.getTotalSize();
                    if (totalSize == city.getDownloadedSize() && totalSize != 0)
                    {
                        item.setDownloadState(getString(R.string.download_completed));
                    } else {
                        item.setDownloadState(getString(R.string.error));
                    }
                }
            } else {
                item.setDownloadState("");
            }
        }

        boolean isWorking = Utils.isServiceRunning(this, DownloadCacheIntentService.class);
        if (isWorking) {
            List<CachedMapMetadata> downloadedCities = gsonMemoryCommunicator.getList(
                    "last_downloaded_cities",
                    new TypeToken<List<CachedMapMetadata>>() {}.getType(),
                    CachedMapMetadata.class);

            // The static position may come from an earlier, differently sized list, so it is
            // bounds-checked before indexing.
            if (MapCacheListActivity.lastDownloadedCityPosition >= mapOfflineCacheListItems.getItems().size()) {
                return mapOfflineCacheListItems.getItems();
            }
            RMapOfflineCacheListItem rMapOfflineCacheListItem =
                    mapOfflineCacheListItems.getItems().get(MapCacheListActivity.lastDownloadedCityPosition);

            CachedMapMetadata cachedMapByCityIfExist =
                    CachedMapHelper.getCachedMapByCityIfExist(downloadedCities, rMapOfflineCacheListItem.getCity());
            if (cachedMapByCityIfExist == null) {
                return mapOfflineCacheListItems.getItems();
            }

            int mbTotal = cachedMapByCityIfExist.getTotalSize();
            String mb_downloaded_str = getString(R.string.mb);
            String from_str = getString(R.string.from);
            String mb_str = getString(R.string.mb);
            rMapOfflineCacheListItem.setDownloadState(
                    " (" + cachedMapByCityIfExist.getDownloadedSize() + " " + mb_downloaded_str + " " + from_str + " " + mbTotal + " " + mb_str + ")");
        }
        return mapOfflineCacheListItems.getItems();
    }

    public void setAdapter(List<RMapOfflineCacheListItem> items) {
        // A new adapter is built on each call; the field is kept so the receiver and onResume can
        // redraw rows after relabelling them.
        adapter = new MapDownloadListAdapter(
                this, items);
        setListAdapter(adapter);
    }

    public void showProgressDialog() {
        // Goes through showDialog so the dialog is built once and onPrepareDialog resets its
        // maximum each time it is shown.
        showDialog(PROGRESS_DIALOG_ID);
    }

    public void showSpinnerDialog() {
        showDialog(SPINNER_DIALOG_ID);
    }
}
