/*
 * Holds three connection timing values with fallbacks. Setters store any int, while each getter
 * returns the stored value only when it is positive and the matching default otherwise. clear
 * restores all three defaults.
 */
package com.telnelia.storage;

import android.util.Log;

public class PingInfo implements IClearable {

    public static final int DEFAULT_CONNECTION_PROCESS_TIMEOUT = 60;
    
    /**
     * Exposed as a constant only; no field or getter in this class uses it.
     */
    public static final int PAUSE_BETWEEN_CONNECTION_TRIALS = 5;
    
    public static final int DEFAULT_PING_INTERVAL = 15;
    
    public static final int DEFAULT_PING_TIMEOUT = 90;
    
    private int connectionProcessTimeout = DEFAULT_CONNECTION_PROCESS_TIMEOUT;
 
    private int pingInterval = DEFAULT_PING_INTERVAL;

    private int pingTimeout = DEFAULT_PING_TIMEOUT;

    public int getConnectionProcessTimeout() {
        // Zero or negative values fall back to the default, e.g. a stored 0 reads as 60 while 30
        // reads as 30.
        return (connectionProcessTimeout > 0 ? connectionProcessTimeout : DEFAULT_CONNECTION_PROCESS_TIMEOUT);
    }

    public int getPingInterval() {
        return (pingInterval > 0 ? pingInterval : DEFAULT_PING_INTERVAL);
    }

    public int getPingTimeout() {
        return (pingTimeout > 0 ? pingTimeout : DEFAULT_PING_TIMEOUT);
    }

    public void setConnectionProcessTimeout(int connectionProcessTimeout) {
        // No validation; a non-positive value is stored and only masked by the getter.
        this.connectionProcessTimeout = connectionProcessTimeout;
    }

    public void setPingInterval(int pingInterval) {
        Log.d("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                "\u0418\u043d\u0442\u0435\u0440\u0432\u0430\u043b \u043f\u0438\u043d\u0433\u0430, \u0441: " + pingInterval);
        this.pingInterval = pingInterval;
    }

    public void setPingTimeout(int pingTimeout) {
        Log.d("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                "\u0422\u0430\u0439\u043c\u0430\u0443\u0442 \u043f\u0438\u043d\u0433\u0430, \u0441: " + pingTimeout);
        this.pingTimeout = pingTimeout;
    }

    @Override
    public void clear() {
        connectionProcessTimeout = DEFAULT_CONNECTION_PROCESS_TIMEOUT;
        pingInterval = DEFAULT_PING_INTERVAL;
        pingTimeout = DEFAULT_PING_TIMEOUT;
    }
}
