/*
 * Downloads one map cache file over HTTP on the IntentService worker thread. It reports through a
 * status-bar notification, local ACTION_DOWNLOADED broadcasts and values saved in PreferenceStore.
 * onHandleIntent reads the "url" and "city" extras, prepares the output file under external
 * storage, requires HTTP 200, then calls downloadFile. downloadFile streams 8 KB chunks and checks
 * the static cancel flag and connectivity before each write. Completion, failure and interruption
 * are broadcast with "mbDoanloaded" set to -1 and told apart by an "error" extra, a
 * "network_error" extra, or neither on success.
 */
package ua.com.telnelia.google_map.offline.cache_download.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.app.ct;
import android.support.v4.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import ua.com.telnelia.google_map.AppIcons;
import ua.com.telnelia.google_map.MapStrings;
import ua.com.telnelia.google_map.prefs.PreferenceStore;
import ua.com.telnelia.google_map.files.MapPaths;
import ua.com.telnelia.google_map.offline.cache_download.implementations.MapCacheListActivity;

public class DownloadCacheIntentService extends IntentService {
    public static final String MAPS_URL = "http://maps.example/MTCA/maps.xml";
    private static final String TAG = DownloadCacheIntentService.class.getSimpleName();
    /**
     * Same action the list activity listens for; every intent this service broadcasts uses it.
     */
    private static final String ACTION_DOWNLOADED = "com.telnelia.MbDoanloaded";
    private static final int BYTES_PER_MB = 1024 * 1024;
    /**
     * One fixed id, so each notify call replaces the same status-bar entry instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 1345;
    /**
     * Static and volatile so that a cancel() call from another thread is seen by the download
     * loop. onHandleIntent clears it at the start of each download.
     */
    private static volatile boolean cancelled = false;
    ct notificationBuilder;
    private Intent failureIntent;
    private String city;
    /**
     * Last megabyte count that was reported; the next report goes out when the count reaches this
     * value plus 5.
     */
    private int downloadedMb = 0;
    private LocalBroadcastManager broadcastManager;
    /**
     * Root under which the cache path from MapPaths is resolved.
     */
    private File storageDir = Environment.getExternalStorageDirectory();
    private NotificationManager notificationManager;
    private Notification notification;
    private File outputFile;
    /**
     * Shared by onHandleIntent, getContentLength and downloadFile, and disconnected in
     * downloadFile's finally block.
     */
    private HttpURLConnection connection;

    public DownloadCacheIntentService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {

        /**
         * saving an intent in case of error
         */
        failureIntent = new Intent();
        // A -1 count with an "error" extra is the failure form; the non-200 branch and each catch
        // block reuse it.
        failureIntent.setAction(ACTION_DOWNLOADED);
        failureIntent.putExtra("mbDoanloaded", -1);
        failureIntent.putExtra("error", "error");

        // Reset for each intent. IntentService handles its intents one after another on one
        // instance, so a cancel or count left from an earlier download would otherwise carry over.
        cancelled = false;
        downloadedMb = 0;

        broadcastManager = LocalBroadcastManager.getInstance(this);

        try {
            // A missing "url" extra makes getExtras or the URL constructor throw; the catch blocks
            // turn that into the failure broadcast.
            URL url = new URL(intent.getExtras().getString("url"));
            city = intent.getStringExtra("city");



            String mapsPath = MapPaths.CACHE_PATH;
            outputFile = new File(storageDir,mapsPath);
            // Creates missing parent directories, and removes a directory sitting at the target
            // path so that a file can be written there.
            if (!outputFile.exists()) {
                outputFile.getParentFile().mkdirs();
            } else if (outputFile.isDirectory()) {
                outputFile.delete();
            }
            final URLConnection urlConnection = url.openConnection();

            if (urlConnection instanceof HttpURLConnection) {
                connection = (HttpURLConnection) url.openConnection();

                connection.setAllowUserInteraction(false);
                // With redirects switched off, a 3xx answer is not HTTP_OK and ends in the failure
                // broadcast.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("GET");
                connection.connect();

                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    // The city is saved as the last downloaded one as soon as the server answers
                    // 200, before any byte is written.
                    PreferenceStore.putString("last_downloaded_city", city);

                    // Content length in whole MB. An unknown length of -1 divides to 0, as does
                    // any file under 1,048,576 bytes.
                    final int amountOfMbitesInFile = getContentLength() / (BYTES_PER_MB);

                    PreferenceStore.putString(getString(MapStrings.fileSizePrefKey), String.valueOf(amountOfMbitesInFile));
                    downloadFile(amountOfMbitesInFile);
                } else {
                    broadcastManager.sendBroadcast(failureIntent);
                }
            } else {
                throw new IOException("Not an HTTP connection");
            }
        } catch (final IOException e) {
            broadcastManager.sendBroadcast(failureIntent);
            e.printStackTrace();
        } catch (Exception e) {
            broadcastManager.sendBroadcast(failureIntent);
            e.printStackTrace();
        }
    }

    private int getContentLength() {
        return connection.getContentLength();
    }


    private void downloadFile(final int amountOfMbitesInFile) {
        // Tapping the notification opens MapCacheListActivity; 425 is the request code.
        final PendingIntent intent = PendingIntent.getActivity(this, 425, new Intent(this, MapCacheListActivity.class), 0);
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationBuilder = new ct(this);
            notificationBuilder.a(getResources().getText(MapStrings.downloadNotificationTitle) + " " + city).b(getResources().getText(MapStrings.downloadInProgressText))
                    .a(AppIcons.notificationIcon);
            notificationBuilder.a(intent);
            notificationBuilder.a(amountOfMbitesInFile, 0);
            // Posts the notification under NOTIFICATION_ID before any data is read.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.a());
            // First broadcast of a download: 0 MB done, a "clear_maps" flag and the expected size
            // in MB.
            final Intent zero = new Intent();
            zero.setAction(ACTION_DOWNLOADED);
            zero.putExtra("mbDoanloaded", 0);
            zero.putExtra("clear_maps", "true");
            zero.putExtra("fileSize", amountOfMbitesInFile);
            broadcastManager.sendBroadcast(zero);

            if (connection == null) return;

            // FileOutputStream creates or truncates the file at the cache path, so any earlier
            // cache there is overwritten.
            fileOutputStream = new FileOutputStream(outputFile);

            inputStream = connection.getInputStream();

            int bufferLength;
            // At 8 KB per read the MB count rises by at most one per pass, so the equality test
            // below cannot step past a threshold.
            byte[] buffer = new byte[8192];
            int totalBytesRead = 0;
            // set when the download stops before the end of the stream
            boolean interrupted = false;

            final int threshold = 5; //defines how often will notifications in the status bar be updated


            // read returns -1 at the end of the stream, which ends the loop with interrupted still
            // false.
            while ((bufferLength = inputStream.read(buffer)) > 0) {

                // Cancel and connectivity are checked after a read but before the write, so a
                // stopped chunk is never written.
                if (isCancelled()) {
                    interrupted = true;
                    break;
                }

                if (!isNetworkAvailable()) {
                    interrupted = true;
                    break;
                }

                fileOutputStream.write(buffer, 0, bufferLength);

                totalBytesRead += bufferLength;

                final int mbDoanloaded = totalBytesRead / (BYTES_PER_MB);

                // Reports go out at 5, 10, 15 MB and so on. For example, with downloadedMb at 5,
                // the report fires once totalBytesRead reaches 10,485,760; each report updates the
                // notification, saves the count and broadcasts it with the file size.
                if (downloadedMb + threshold == mbDoanloaded) {
                    notificationBuilder.a(amountOfMbitesInFile, mbDoanloaded);
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.a());

                    saveDownloadedMb(mbDoanloaded);

                    downloadedMb = mbDoanloaded;

                    final Intent progress = new Intent();
                    progress.setAction(ACTION_DOWNLOADED);
                    progress.putExtra("mbDoanloaded", mbDoanloaded);
                    progress.putExtra("fileSize", amountOfMbitesInFile);
                    broadcastManager.sendBroadcast(progress);
                }
            }

            // Success path: saves the full size and a true result, broadcasts -1 with no error
            // extra and returns. The finally block still closes the streams and the connection.
            if (!interrupted) {
                notificationBuilder.b(getResources().getText(MapStrings.downloadCompleteText)).a(0, 0);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.a());

                saveDownloadedMb(amountOfMbitesInFile);
                saveDownloadResult(true);

                final Intent finished = new Intent();
                finished.setAction(ACTION_DOWNLOADED);
                finished.putExtra("mbDoanloaded", -1);
                finished.putExtra("fileSize", amountOfMbitesInFile);
                broadcastManager.sendBroadcast(finished);
                return;
            }

            fileOutputStream.close();


            // Connectivity is checked again to choose the broadcast: a lost network sends
            // "network_error"; anything else, including a cancel, sends "error".
            if (!isNetworkAvailable()) {
                notificationBuilder.b(getResources().getText(MapStrings.downloadInterruptedText)).a(0, 0);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.a());

                final Intent intentABV = new Intent();
                intentABV.setAction(ACTION_DOWNLOADED);
                intentABV.putExtra("mbDoanloaded", -1);
                intentABV.putExtra("network_error", "network_error");
                intentABV.putExtra("fileSize", amountOfMbitesInFile);
                broadcastManager.sendBroadcast(intentABV);
            } else {
                notificationBuilder.b(getResources().getText(MapStrings.downloadInterruptedText)).a(0, 0);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.a());

                final Intent failed = new Intent();
                failed.setAction(ACTION_DOWNLOADED);
                failed.putExtra("error", "error");
                failed.putExtra("mbDoanloaded", -1);
                failed.putExtra("fileSize", amountOfMbitesInFile);
                broadcastManager.sendBroadcast(failed);
            }

            saveDownloadResult(false);

            stopSelf();

        } catch (final Exception e) {
            // Any exception in the transfer, such as an I/O failure mid-stream, sends the prepared
            // failure broadcast and records an unsuccessful result.
            broadcastManager.sendBroadcast(failureIntent);
            notificationBuilder.b(getResources().getText(MapStrings.downloadInterruptedText)).a(0, 0);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.a());

            e.printStackTrace();

            saveDownloadResult(false);

            stopSelf();
        } finally {
            // Runs on every path, including the early returns, closing the input, the connection
            // and the output in that order. Close errors are only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void saveDownloadResult(final boolean success) {
        // Set to true only after the loop reaches the end of the stream; the interruption and
        // exception paths store false.
        PreferenceStore.putBoolean("MAP_DOWNLOADED_SUCCESSFULLY", success);
    }

    private void saveDownloadedMb(final int mbDoanloaded) {
        // Stored as a string under the key named by MapStrings.downloadedMbPrefKey.
        PreferenceStore.putString(getString(MapStrings.downloadedMbPrefKey), String.valueOf(mbDoanloaded));
    }

    private void saveFileSize(final int amountOfMbitesInFile) {
        PreferenceStore.putString(getString(MapStrings.fileSizePrefKey), String.valueOf(amountOfMbitesInFile));
    }

    private static boolean isCancelled() {
        return cancelled;
    }

    /**
     * Sets the shared flag and returns true. It needs no instance, and the running loop sees the
     * flag before its next write.
     */
    public static boolean cancel() {
        cancelled = true;
        return cancelled;
    }

    private void reportProgress(int amountOfMbitesInFile, int totalBytesRead) {
        final int mbDoanloaded = amountOfMbitesInFile / BYTES_PER_MB;

        if (downloadedMb + 5 == mbDoanloaded) {
            notificationBuilder.a(totalBytesRead, mbDoanloaded);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.a());

            saveDownloadedMb(mbDoanloaded);

            downloadedMb = mbDoanloaded;

            final Intent progress = new Intent();
            progress.setAction(ACTION_DOWNLOADED);
            progress.putExtra("mbDoanloaded", mbDoanloaded);
            progress.putExtra("fileSize", totalBytesRead);
            broadcastManager.sendBroadcast(progress);
        }
    }

    private boolean isNetworkAvailable() {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only for an active, connected network; the download loop asks before every chunk it
        // writes.
        final boolean connected = (activeNetworkInfo != null) && activeNetworkInfo.isConnected();

        return connected;
    }
}
