/*
 * Lets the user check for a newer app version and choose whether to silence update reminders for
 * the installed version. checkForNewVersion sends the installed version name to the server and
 * expects a body whose first line is the latest version and whose second line is a download link.
 * If the versions match, an info dialog is shown; otherwise the link is opened and the screen
 * closes. The reminder checkbox is restored in fillViews and saved on the back key, both through
 * the "NotShowUpdateNotificationInCurrentVersion" key.
 */
package com.telnelia.view.impl.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.view.settings.actions.CheckForUpdateClickListener;

import com.telnelia.R;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.http.RetrofitFactory;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.util.StringUtils;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.ViewHelper;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateActivity extends AbstractBaseActivity implements IDialogFragmentContainer {

	private static final String LOG_TAG = UpdateActivity.class.getSimpleName();
	private LinearLayout _baseLinearLayout;
	private CheckBox cbReminding;
	private Button btnUpdate;
	public ProgressDialog progressDialog;

	@Override
	public int getLayoutId() {
		return R.layout.screen_update_settings;
	}

	@Override
	public void findViews() {
		super.findViews();
		_baseLinearLayout = findViewById(R.id.root_linear_layout);
		cbReminding = findViewById(R.id.update_reminding_check_box);
		btnUpdate = findViewById(R.id.update_button);
	}

	@Override
	public void applyStyle() {
		super.applyStyle();

		ViewHelper.mountViewSettings(cbReminding);
	}

	public void checkForNewVersion() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.wait));
		progressDialog.show();

		Call<String> call = RetrofitFactory.getEvosApiInstance().checkNewVersionAvailability(Utils.getApplicationVersionName(this));
		call.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					String result = response.body();

					// Lines split on PATTERN_NEXT_LINE: index 0 is compared with the installed
					// version name, and index 1 is used as the download URI.
					String verAndLinkArr[] = StringUtils.PATTERN_NEXT_LINE.split(result);
					String currVersion = Utils.getApplicationVersionName(UpdateActivity.this);

					// Without a readable installed version there is nothing to compare, so the
					// check stops here.
					if (currVersion == null) {
						progressDialog.dismiss();
						Log.d(LOG_TAG, "error while checking for new version");
						return;
					}

					// When the server reports the same name as the installed one, an info dialog
					// is shown instead of a download.
					if (currVersion.equals(verAndLinkArr[0])) {
						progressDialog.dismiss();
						Bundle b = new Bundle();
						b.putInt(InfoDialogFragment.KEY_MESSAGE_ID, R.string.new_version_apk_message_3);
						InfoDialogFragment adsDialog = new InfoDialogFragment();
						adsDialog.setArguments(b);
						adsDialog.show(getSupportFragmentManager(), LOG_TAG);
					} else {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(verAndLinkArr[1]));
						startActivity(intent);
						UpdateActivity.this.finish();
					}

				} else {
					progressDialog.dismiss();
					Log.d(LOG_TAG, "error while checking for new version");
				}


			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				// Network or conversion failures only dismiss the progress dialog and log; the
				// user sees no message.
				progressDialog.dismiss();
				Log.d(LOG_TAG, "error while checking for new version, error kind = " + t.toString());
			}
		});
	}

	@Override
	public void fillViews() {
		super.fillViews();
		TextView text = getTitleView(R.string.title_update);

		// The title is inserted at index 0, above the checkbox and the button in the root layout.
		_baseLinearLayout.addView(text, 0);

		//в настройках хранится последняя версия, для которой запрещено показывать сообщение о ее обновлении
		String lastPrefVersionName = MemoryCommunicator.getString("NotShowUpdateNotificationInCurrentVersion");
		String currentVersionName = Utils.getApplicationVersionName(this);

		//вывод напоминалки
		if (TextUtils.isEmpty(lastPrefVersionName) || !lastPrefVersionName.equals(currentVersionName)) {
			// Checked only when the stored name equals the installed one, so stored "3.2" with
			// installed "3.2" ticks it, while an empty or different stored value leaves it
			// unticked.
			cbReminding.setChecked(false);
		} else {
			cbReminding.setChecked(true);
		}
	}

	public enum DialogIDs {
		BACK
	}

	@Override
	public void setInteractionHandlers() {
		btnUpdate.setOnClickListener(new CheckForUpdateClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A checked box saves the installed version name, so reminders stay off for this
			// version only; an unchecked box saves an empty string, which fillViews reads as
			// unchecked.
			if (cbReminding.isChecked()) {

				try {
					PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					MemoryCommunicator.set("NotShowUpdateNotificationInCurrentVersion", pInfo.versionName);
				} catch (PackageManager.NameNotFoundException e) {

				}

			} else {
				MemoryCommunicator.set("NotShowUpdateNotificationInCurrentVersion", "");
			}
		}

		// The key is written before the normal back handling runs, so it is saved even though the
		// screen then closes.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDialogResult(Serializable dialogID, Serializable resultID) {
		if (dialogID == DialogIDs.BACK) {
			// The link is the previous_versions_url resource, followed by the stored
			// "PreviousVersion" name and ".apk".
			Uri uriUrl = Uri.parse(UpdateActivity.this.getString(R.string.previous_versions_url) + MemoryCommunicator.getString("PreviousVersion") + ".apk");
			Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
			startActivity(intent);
		}
	}

	@Override
	public boolean prepareDataInOnCreate() {
		return true;
	}
}
