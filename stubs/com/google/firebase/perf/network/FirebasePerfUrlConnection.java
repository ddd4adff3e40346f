// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase is not served; it
// would time the connection for its maker's service). Hands the connection back unchanged.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
