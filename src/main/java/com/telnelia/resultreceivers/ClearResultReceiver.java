/*
 * Hands every result delivered to this ResultReceiver to a ResultListener set through setListener.
 */
package com.telnelia.resultreceivers;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class ClearResultReceiver extends ResultReceiver {

	private ResultListener listener;

	public ClearResultReceiver(Handler handler) {
		super(handler);
	}

	public final void setListener(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		// Results that arrive while no listener is set are dropped.
		if (this.listener != null) {
			this.listener.onResult(resultCode, resultData);
		}
	}

}
