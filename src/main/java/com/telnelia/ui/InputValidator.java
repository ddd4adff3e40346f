package com.telnelia.ui;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of the network settings fields.
 */
public class InputValidator {

    private static final Pattern IP_ADDRESS = Pattern.compile(
            "((25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])");

    /**
     * A dotted IPv4 address, four numbers 0..255.
     */
    public static boolean isIPValid(String ip) {
        return !TextUtils.isEmpty(ip) && IP_ADDRESS.matcher(ip).matches();
    }

    public static boolean isPortValid(int port) {
        return port > 0 && port <= 65535;
    }
}
