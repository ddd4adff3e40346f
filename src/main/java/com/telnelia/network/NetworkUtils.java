package com.telnelia.network;

import android.text.TextUtils;

import com.telnelia.storage.NetworkSettingsPersistentStorage;
import com.telnelia.ui.InputValidator;

/**
 * Reads and writes the network settings and walks their address list. Empty address slots are
 * skipped everywhere.
 */
public class NetworkUtils {

    /**
     * Never null: with nothing stored yet, empty settings are returned.
     */
    public static NetworkSettings load() {
        final NetworkSettings settings = new NetworkSettingsPersistentStorage().load();
        return settings != null ? settings : new NetworkSettings();
    }

    /**
     * Stores the settings and pushes them to the running service's copy.
     */
    public static void save(NetworkSettings settings) {
        new NetworkSettingsPersistentStorage().write(settings);
    }

    public static int getLogin(NetworkSettings settings) {
        return settings.getLogin();
    }

    public static int getIPAddressesCount(NetworkSettings settings) {
        int count = 0;
        final String[] ipAddresses = settings.getIpAddresses();
        if (ipAddresses != null) {
            for (String ipAddress : ipAddresses) {
                if (!TextUtils.isEmpty(ipAddress)) {
                    count++;
                }
            }
        }
        return count;
    }

    private static boolean isIPAt(NetworkSettings settings, int index) {
        final String[] ipAddresses = settings.getIpAddresses();
        return ipAddresses != null && index >= 0 && index < ipAddresses.length && !TextUtils.isEmpty(ipAddresses[index]);
    }

    /**
     * The address at the current index, or the first filled one when the index points at an empty
     * slot; null when there is no address at all.
     */
    public static String getCurrentIP(NetworkSettings settings) {
        if (isIPAt(settings, settings.getCurrentIPIndex())) {
            return settings.getIpAddresses()[settings.getCurrentIPIndex()];
        }
        final String[] ipAddresses = settings.getIpAddresses();
        if (ipAddresses != null) {
            for (String ipAddress : ipAddresses) {
                if (!TextUtils.isEmpty(ipAddress)) {
                    return ipAddress;
                }
            }
        }
        return null;
    }

    /**
     * Moves the current index to the next filled slot, wrapping around; with a single address the
     * index stays on it. The same settings object is returned.
     */
    public static NetworkSettings switchToNextIP(NetworkSettings settings) {
        final String[] ipAddresses = settings.getIpAddresses();
        if (ipAddresses == null || ipAddresses.length == 0) {
            return settings;
        }
        int index = settings.getCurrentIPIndex();
        for (int i = 0; i < ipAddresses.length; i++) {
            index = (index + 1 + ipAddresses.length) % ipAddresses.length;
            if (isIPAt(settings, index)) {
                settings.setCurrentIPIndex(index);
                break;
            }
        }
        return settings;
    }

    /**
     * A valid port and at least one address: enough to connect. Login and password are checked
     * by the server.
     */
    public static boolean areNetworkSettingsFullyFilled(NetworkSettings settings) {
        return settings != null
                && InputValidator.isPortValid(settings.getPort())
                && getIPAddressesCount(settings) > 0;
    }
}
