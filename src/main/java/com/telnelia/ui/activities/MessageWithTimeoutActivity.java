/*
 * A MessageActivity that finishes itself after the keep-on-display time from the received
 * preferences, counted in seconds.
 */
package com.telnelia.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import com.telnelia.network.impl.NetService;

public class MessageWithTimeoutActivity extends MessageActivity {
	private final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		restartHandler();
	}

	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
		restartHandler();
	}

	private void restartHandler() {
		// Clears pending what-0 messages before scheduling a new close.
		handler.removeMessages(0);
		// Seconds are converted to milliseconds; for example 30 gives 30000 ms.
		handler.postDelayed(() -> finish(),
			NetService.getPreferencesManager().getReceivedPreferences().getKeepMessageOnDisplayTime() * 1000L);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeMessages(0);
	}
}
