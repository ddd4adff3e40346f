// Stand-in for com.google.android.gms.common.api.CommonStatusCodes (Google Play services is not on these machines).
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;

    protected CommonStatusCodes() {
    }
}
