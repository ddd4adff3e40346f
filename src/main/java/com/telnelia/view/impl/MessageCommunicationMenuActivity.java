/*
 * Shows the dispatcher menu: fixed entries from a string array, followed by one entry per
 * dispatcher phone from the server's preferences. Positions 0 to 2 send a request packet or open
 * the message screen, and any later position becomes a phone call, mapped to a phone by
 * subtracting baseMenuCount. Calling needs CALL_PHONE, and a refusal stored under
 * didUserDeclineCallPermissions switches later taps to the dialer. The menu is rebuilt whenever
 * the received preferences emit.
 */
package com.telnelia.view.impl;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;

import com.telnelia.R;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.model.impl.dao.DispatchPhone;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TEmptyModel;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;
import com.telnelia.util.PermissionUtils;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import rx.subscriptions.CompositeSubscription;

public class MessageCommunicationMenuActivity extends
		AbstractEnableableItemsMenuActivity implements IDialogFragmentContainer {

	/**
	 * Request code linking the requestPermissions calls to onRequestPermissionsResult.
	 */
	private static final int REQUEST_PERMISSIONS_PHONE_CALL = 1;

	private static final String LOG_TAG = MessageCommunicationMenuActivity.class
			.getSimpleName();

	/**
	 * Count of fixed entries from the resource array; for example, with 3 fixed entries, position
	 * 4 maps to dispatcherPhones[1].
	 */
	private int baseMenuCount = 0;

	@Override
	public void onDialogResult(Serializable key, Serializable value) {
		// Any answer other than YES is stored as a refusal, after which taps open the dialer
		// instead of asking again.
		if (key == PermissionUtils.PermissionDialogIds.CALL_PERMISSION_INFO) {
			if (value == YesNoDialogFragment.YesNoEnum.YES) {
				androidx.core.app.ActivityCompat.requestPermissions(this,
						new String[] { Manifest.permission.CALL_PHONE }, REQUEST_PERMISSIONS_PHONE_CALL);
				return;
			}
			MemoryCommunicator.set("didUserDeclineCallPermissions", true);
		}
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_PERMISSIONS_PHONE_CALL) {
			// Only an explicit denial is recorded; an empty result, as when the request is
			// interrupted, leaves the flag unchanged, and a grant does not place the call, so the
			// user taps again.
			if (grantResults.length > 0 && grantResults[0] != android.content.pm.PackageManager.PERMISSION_GRANTED) {
				MemoryCommunicator.set("didUserDeclineCallPermissions", true);
			}
		}
	}

	@Override
	public int getTitleStringID() {
		return R.string.title_message_commnucation;
	}

	@Override
	public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
		final ArrayList<String> menuList = new ArrayList<>();
		final String[] menuItemNames = getResources().getStringArray(
				R.array.dispatcher_menu);
		Collections.addAll(menuList, menuItemNames);
		// Reset on each adapter build, so the phone-index offset stays right after a rebuild.
		baseMenuCount = menuItemNames.length;

		// add all dispatcher phones received from the Server
		final DispatchPhone[] dispatcherPhones = NetService
				.getPreferencesManager()
				.getReceivedPreferences()
				.getDispatcherPhones();
		// With no phones received, only the fixed entries appear.
		if (dispatcherPhones != null) {
			for (DispatchPhone dispatchPhone : dispatcherPhones) {
				menuList.add(dispatchPhone.getItemName());
			}
		}
		return new ArrayAdapterWithEnabledItems(this,
				android.R.layout.simple_list_item_1, menuList);
	}

	@Override
	public AdapterView.OnItemClickListener getController() {
		return (adapterView, view, position, id) -> {
			// Positions 0 to 2 are fixed actions; the first two send a request to the server and
			// return to the main screen.
			switch (position) {
				case 0: {
					SocketWriter
							.addRequest(new TEmptyModel(PacketNumbers.CALL_DISPATCHER));
					startActivity(MainHomeActivity.class);
					break;
				}
				case 1: {
					SocketWriter
							.addRequest(new TEmptyModel(39));
					startActivity(MainHomeActivity.class);
					break;
				}
				case 2: {// Send message
					startActivity(SendMessageActivity.class);
					break;
				}
				default: {
					// Every other position is treated as a dispatcher phone.
					callDispatcher(position);
				}
			}
		};
	}

	/**
	 * With permission granted, the call is placed directly, but only if PermissionUtils.canDial
	 * accepts the intent; otherwise the tap does nothing.
	 */
	private void callDispatcher(int position) {
		if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
			final Intent callIntent = getCallPhoneIntent(position - baseMenuCount, Intent.ACTION_CALL);
			if(callIntent != null && PermissionUtils.canDial(callIntent, this)){
				startActivity(callIntent);
			}
		} else {
			requestPhonePermission(position);
		}
	}

	/**
	 * Turns a phone index into a tel: intent with the given action; returns null when no phones
	 * were received.
	 */
	private Intent getCallPhoneIntent(int phoneIndex, String action) {
		final DispatchPhone[] dispatcherPhones = NetService.getPreferencesManager().getReceivedPreferences()
				.getDispatcherPhones();
		if (dispatcherPhones != null) {
			final Uri uri = Uri.fromParts("tel", dispatcherPhones[phoneIndex].getPhone(), null);
			final Intent intent = new Intent(action, uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			return intent;
		}
		return null;
	}

	private void requestPhonePermission(final int position){
		// After a refusal, ACTION_DIAL only opens the dialer with the number filled in, which
		// needs no CALL_PHONE permission.
		if (MemoryCommunicator.getBoolean("didUserDeclineCallPermissions")){
			final Intent callIntent = getCallPhoneIntent(position - baseMenuCount, Intent.ACTION_DIAL);
			if(callIntent != null && PermissionUtils.canDial(callIntent, this)){
				startActivity(callIntent);
			}
		} else {
			// When the system says a rationale is due, an explanation dialog comes first and its
			// answer arrives in onDialogResult; otherwise the system prompt is shown at once.
			if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
				PermissionUtils.showNeedPermissionDialog(getSupportFragmentManager(), R.string.call_permission_needed, LOG_TAG, PermissionUtils.PermissionDialogIds.CALL_PERMISSION_INFO);
			} else {
				androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PERMISSIONS_PHONE_CALL);
			}
		}
	}


	@Override
	public void subscribe(DataSubjects dataSubjects, CompositeSubscription compositeDisposable) {
		// The extra subscription below is added to the same composite as the base ones and shares
		// their lifetime; observeOn moves emissions to the main thread because fillViews updates
		// views.
		super.subscribe(dataSubjects, compositeDisposable);

		// rebuild the menu when the dispatcher phones change
		compositeDisposable.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(preferences -> fillViews()));
	}
}
