/*
 * Downloads one offline map file per intent on the IntentService worker thread, keeping a list of
 * map metadata under the "last_downloaded_cities" key up to date. onHandleIntent reads the url,
 * city and type extras and opens a GET that must answer 200. It then replaces stored entries of
 * that type with one for this city and hands off to startDownloadCache. That method streams the
 * body into the cache file, and every 5 MB publishProgress updates the notification, the stored
 * downloaded size and a local broadcast. A static cancel flag and the network state are checked
 * before each chunk is written, and failed, stopped and finished downloads each end with a
 * broadcast whose mbDoanloaded is -1.
 */
package com.telnelia.google_map.offline.cache_download.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnelia.R;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.google_map.offline.cache_download.implementations.MapCacheListActivity;
import com.telnelia.google_map.offline.cache_download.model.CachedMapHelper;
import com.telnelia.google_map.offline.cache_download.model.CachedMapMetadata;
import com.telnelia.google_map.utils.MapConstants;
import com.telnelia.view.MTCAApplication;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class DownloadCacheIntentService extends IntentService {
    private static  final String LOG_TAG = DownloadCacheIntentService.class.getSimpleName();

    private static final String CHANNEL_ID = "MapCacheController";
    private static final String CHANNEL_NAME = "MapCacheController";
    /**
     * Static and volatile so that a setCanceled call from another thread is seen by the read loop
     * on the worker thread. onHandleIntent clears it at the start of each job, so a cancel made
     * before a job starts has no effect on that job.
     */
    private static volatile boolean isCanceled = false;
    private static final String DOWNLOADED_ACTION = "com.telnelia.MbDoanloaded";
    /**
     * One fixed ID, so every notify call in this service replaces the same notification rather
     * than adding a new one.
     */
    private static final int NOTIFICATION_ID = 1345;
    /**
     * Bytes per megabyte (1024 × 1024); sizes become whole MB by integer division, e.g. 52,428,800
     * bytes gives 50.
     */
    private static final int DIMENSION = 1048576;

    /**
     * Created in startDownloadCache before the read loop and reused by publishProgress, which
     * needs it to be set first.
     */
    public NotificationCompat.Builder builder;
    private HttpURLConnection urlConnection;
    /**
     * Holds the MB count of the last progress report, not a percentage; it is reset to 0 for each
     * job.
     */
    private int currentPercentage = 0;
    private String city;
    private NotificationManager notificationManager;
    private IGsonMemoryCommunicator gsonMemoryCommunicator;
    private File file = null;
    /**
     * Error broadcast built at the start of each job and sent by both catch blocks; it carries no
     * fileSize extra.
     */
    private Intent intentForException;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Called only on API 26 and above, where NotificationChannel exists; notifications posted on
     * this CHANNEL_ID then use these light and vibration settings.
     */
    private static void setApiONotificationChannel(Context context) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        mChannel.setDescription("");
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);
        mChannel.enableVibration(true);
        mChannel.setVibrationPattern(new long[]{400});
        mNotificationManager.createNotificationChannel(mChannel);
    }

    public DownloadCacheIntentService() {
        super(DownloadCacheIntentService.class.getSimpleName());
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void publishProgress(int mbitesDownloaded, int amountOfMbitesInFile) {
        // Each read adds at most 8 KB, so this MB count rises by at most one per call and the
        // equality below meets every 5 MB mark. For example, with 0 reported, a total of 5,242,880
        // bytes gives 5, which equals 0 + 5 and triggers a report.
        int downloadedInMbite = mbitesDownloaded / DIMENSION;
        // Progress is reported in 5 MB steps
        if (currentPercentage + 5 == downloadedInMbite) {
            builder.setProgress(amountOfMbitesInFile, downloadedInMbite, false);
            notificationManager.notify(NOTIFICATION_ID, builder.build());
            // Each report also rewrites the stored downloaded size, so the saved metadata trails
            // the real progress by less than 5 MB.
            saveStoredMbQuantity(downloadedInMbite);
            currentPercentage = downloadedInMbite;

            Intent intent = new Intent();
            intent.setAction(DOWNLOADED_ACTION);
            intent.putExtra("mbDoanloaded", downloadedInMbite);
            intent.putExtra("fileSize", amountOfMbitesInFile);
            localBroadcastManager.sendBroadcast(intent);
            Log.d("DownloadCacheIntent", "mbDoanloaded " + downloadedInMbite);
            Log.d("DownloadCacheIntent", "amountOfMbitesInFile " + amountOfMbitesInFile);

        }
    }

    private void saveMapLoadedSuccessfully(boolean isSuccessfully){
        // Passing false does nothing, so on failure the stored entry keeps whatever earlier steps
        // saved.
        if(!isSuccessfully){return;}
        List<CachedMapMetadata> cachedMaps = gsonMemoryCommunicator
                .getList("last_downloaded_cities",
                        new TypeToken<List<CachedMapMetadata>>(){}.getType(),
                        CachedMapMetadata.class);
        // The list is reloaded rather than taken from onHandleIntent, so the change is made on the
        // latest saved copy.
        CachedMapMetadata cachedMapMetadata = CachedMapHelper.getCachedMapByCityIfExist(cachedMaps, this.city);

        cachedMapMetadata.setCompleted(true);

        CachedMapHelper.updateCachedMap(cachedMaps, cachedMapMetadata);
        gsonMemoryCommunicator.setList("last_downloaded_cities", cachedMaps);
        Toast.makeText(getBaseContext(), R.string.map_map_is_downloaded_successfully_toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the value it was given; a running loop reacts only before writing its next chunk.
     */
    public static boolean setCanceled(boolean canceled) {
        isCanceled = canceled;
        return canceled;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application object must be an MTCAApplication; this communicator is the store for
        // every metadata read and write here.
        gsonMemoryCommunicator = ((MTCAApplication) getApplication())
                .getGsonMemoryManagerComponent()
                .getGsonMemoryCommunicator();
    }

    @Override
    public void onHandleIntent(Intent workIntent) {
        intentForException = new Intent();
        intentForException.setAction(DOWNLOADED_ACTION);
        intentForException.putExtra("mbDoanloaded", -1);
        intentForException.putExtra("error", "error");
        // Intents are handled one at a time on one worker thread, so these per-job fields are
        // reset here before any use.
        this.setCanceled(false);
        currentPercentage = 0;
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        try {
            // A missing extras bundle or url makes this throw, which the catch below reports as an
            // error broadcast; localBroadcastManager is set before the try, so the catch can send
            // it.
            URL filePath = new URL(workIntent.getExtras().getString("url"));
            city = workIntent.getStringExtra("city");
            int mapType = workIntent.getExtras().getInt("type");
            file = MapConstants.getCacheFilePath(this, String.valueOf(mapType), true);
            // This first connection only decides whether the URL is HTTP. The field gets a second
            // connection from openConnection, and only that one is configured, connected and read.
            URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(filePath.openConnection());
            if (urlConnection instanceof HttpURLConnection) {
                this.urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(filePath.openConnection());
                this.urlConnection.setAllowUserInteraction(false);
                // Redirects are not followed, so a 3xx reply fails like any other non-200 reply,
                // with nothing stored.
                this.urlConnection.setInstanceFollowRedirects(false);
                this.urlConnection.setRequestMethod("GET");
                this.urlConnection.connect();
                if (this.urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + this.urlConnection.getResponseCode());
                }
            } else {
                throw new IOException("Not an HTTP connection");
            }

            List<CachedMapMetadata> cachedMaps = gsonMemoryCommunicator
                    .getList("last_downloaded_cities",
                            new TypeToken<List<CachedMapMetadata>>(){}.getType(),
                            CachedMapMetadata.class);

            // Drops all stored entries of this map type, whatever their city, so after the update
            // below the list holds exactly one entry of this type.
            CachedMapHelper.removeItemsWithType(cachedMaps, mapType);

            // With entries of this type gone, a match here can only be an entry of another type
            // for the same city. That entry is retyped and reused with its other stored fields.
            CachedMapMetadata cachedMapMetadata = CachedMapHelper.getCachedMapByCityIfExist(cachedMaps, this.city);
            cachedMapMetadata.setCity(this.city);
            cachedMapMetadata.setMapType(mapType);



            cachedMapMetadata.setUrl(filePath.toString());
            // getContentLength gives -1 when the length is unknown, and -1 / 1048576 truncates to
            // 0, so the total is 0 MB; 1,572,864 bytes gives 1.
            int amountOfMbitesInFile = this.urlConnection.getContentLength() / DIMENSION;
            cachedMapMetadata.setTotalSize(amountOfMbitesInFile);
            CachedMapHelper.updateCachedMap(cachedMaps, cachedMapMetadata);

            // Saved before any byte is read, so readers of the list see the entry and its total
            // size while the download runs.
            gsonMemoryCommunicator.setList("last_downloaded_cities", cachedMaps);

            startDownloadCache(amountOfMbitesInFile);
        } catch (Exception e) {
            // Failures before startDownloadCache send the error broadcast, without a notification.
            Log.e(LOG_TAG, e + "\nException when trying to download cache for map");
            localBroadcastManager.sendBroadcast(intentForException);
        }
    }

    public void saveStoredMbQuantity(int mbitesDownloaded) {

        List<CachedMapMetadata> cachedMaps = gsonMemoryCommunicator
                .getList("last_downloaded_cities",
                        new TypeToken<List<CachedMapMetadata>>(){}.getType(),
                        CachedMapMetadata.class);
        CachedMapMetadata cachedMapMetadata = CachedMapHelper.getCachedMapByCityIfExist(cachedMaps, this.city);

        cachedMapMetadata.setDownloadedSize(mbitesDownloaded);

        CachedMapHelper.updateCachedMap(cachedMaps, cachedMapMetadata);
        gsonMemoryCommunicator.setList("last_downloaded_cities", cachedMaps);
    }

    public void startDownloadCache(int amountOfMbitesInFile) {

        // This is created outside the try, so an exception here reaches onHandleIntent's catch
        // instead of the one below.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 425, new Intent(this, MapCacheListActivity.class), 0);
        FileOutputStream output = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setApiONotificationChannel(this.getBaseContext());
            }
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            builder.setContentTitle(getResources().getText(R.string.map) + " " + this.city);
            builder.setContentText(getResources().getText(R.string.download_is_going));
            builder.setSmallIcon(R.drawable.ic_launch);
            builder.setContentIntent(contentIntent);
            builder.setProgress(amountOfMbitesInFile, 0, false);
            notificationManager.notify(NOTIFICATION_ID, builder.build());

            Intent intent = new Intent();
            intent.setAction(DOWNLOADED_ACTION);
            intent.putExtra("mbDoanloaded", 0);
            intent.putExtra("clear_maps", "true");
            intent.putExtra("fileSize", amountOfMbitesInFile);
            localBroadcastManager.sendBroadcast(intent);

            if (urlConnection == null) {
                return;
            }

            // FileOutputStream creates the file or truncates an existing one, so a new job for the
            // same path overwrites any earlier file.
            output = new FileOutputStream(file);
            InputStream input = urlConnection.getInputStream();
            byte[] buffer = new byte[1024 * 8];
            int count;
            int total = 0;
            while ((count = input.read(buffer)) > 0) {
                // Checked after a chunk is read but before it is written, so a stopped download
                // leaves the file holding only the chunks written earlier.
                if (isCanceled || !isNetworkAvailable()) {
                    output.close();
                    // The network is queried again only to choose which extra the failure
                    // broadcast carries: "error" or "networkError".
                    if (isNetworkAvailable()) {
                        builder.setContentText(getResources().getText(R.string.error));
                        builder.setProgress(0, 0, false);
                        notificationManager.notify(NOTIFICATION_ID, builder.build());
                        intent = new Intent();
                        intent.setAction(DOWNLOADED_ACTION);
                        intent.putExtra("error", "error");
                        intent.putExtra("mbDoanloaded", -1);
                        intent.putExtra("fileSize", amountOfMbitesInFile);
                        localBroadcastManager.sendBroadcast(intent);
                    } else {
                        builder.setContentText(getResources().getText(R.string.error));
                        builder.setProgress(0, 0, false);
                        notificationManager.notify(NOTIFICATION_ID, builder.build());
                        intent = new Intent();
                        intent.setAction(DOWNLOADED_ACTION);
                        intent.putExtra("mbDoanloaded", -1);
                        intent.putExtra("networkError", "networkError");
                        intent.putExtra("fileSize", amountOfMbitesInFile);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                    saveMapLoadedSuccessfully(false);
                    // stopSelf is followed by return, so the finally block still closes the stream
                    // and disconnects.
                    stopSelf();
                    return;
                }
                output.write(buffer, 0, count);
                total += count;
                publishProgress(total, amountOfMbitesInFile);
            }
            builder.setContentText(getResources().getText(R.string.download_completed));
            builder.setProgress(0, 0, false);
            notificationManager.notify(NOTIFICATION_ID, builder.build());
            // Stores the full size as downloaded, since the last 5 MB report may be below it: a 48
            // MB file was last reported at 45.
            saveStoredMbQuantity(amountOfMbitesInFile);
            saveMapLoadedSuccessfully(true);
            intent = new Intent();
            intent.setAction(DOWNLOADED_ACTION);
            // Success also broadcasts -1, but without the "error" or "networkError" extras that
            // the failure broadcasts carry.
            intent.putExtra("mbDoanloaded", -1);
            intent.putExtra("fileSize", amountOfMbitesInFile);
            localBroadcastManager.sendBroadcast(intent);

        } catch (Exception e) {
            Log.d("DownloadCacheService", "Exception(): " + e.getMessage());
            // Sent first, so listeners hear of the error before the notification is updated.
            localBroadcastManager.sendBroadcast(intentForException);
            builder.setContentText(getResources().getText(R.string.error));
            builder.setProgress(0, 0, false);
            notificationManager.notify(NOTIFICATION_ID, builder.build());
            e.printStackTrace();
            Log.d("DownloadCacheService", "Exception() end : " + e.getMessage());
            saveMapLoadedSuccessfully(false);
            stopSelf();
        } finally {
            // Runs on every exit from the try, including the cancel path; closing an already
            // closed FileOutputStream again has no effect.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

}
