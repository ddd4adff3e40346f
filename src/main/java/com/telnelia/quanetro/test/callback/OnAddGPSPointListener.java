/*
 * Single callback that reports an Exception; it has no success method.
 */
package com.telnelia.quanetro.test.callback;

public interface OnAddGPSPointListener {
    void onAddGPSPointException(Exception ex);
}
