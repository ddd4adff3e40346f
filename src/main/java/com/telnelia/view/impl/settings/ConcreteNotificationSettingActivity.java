/*
 * Edits the volume and vibration of one notification sound, chosen by the string passed in the
 * TYPE_SETTING extra. prepareData reads the extra. fillViews maps it to a title and to an Audio
 * entry, then shows that entry's volume on a 0–4 seek bar and its vibro flag in the check box.
 * save writes both back to the entry and finishes the screen. It runs on Back and before a menu
 * flip, and the test button is wired to TestNotificationSoundListener.
 */
package com.telnelia.view.impl.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.audio.impl.Audio;
import com.telnelia.audio.impl.Notification;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.ViewHelper;
import app.view.settings.actions.TestNotificationSoundListener;

public class ConcreteNotificationSettingActivity extends AbstractBaseActivity implements AbstractBaseActivity.MenuListener {
    private TextView tvVolume;
    public SeekBar sbVolume;
    public CheckBox cbVibro;
    private Button btnTestSound;
    private LinearLayout _baseLinearLayout;

    private String typeSetting;
    /**
     * Intent extra key whose string value selects both the Audio entry and the title.
     */
    public static final String TYPE_SETTING = "typeSetting";

    /**
     * Loaded by loadSetting from the selected notification; they stay false and 0 when no entry
     * matches.
     */
    private boolean isVibroEnabled;
    private int volumeValue;

    public Notification getCurrentNotification() {
        // Maps the type key to a fixed Audio index, e.g. "audioMessage" gives Audio.get(4);
        // unknown keys give null. typeSetting must already be set by prepareData, since switching
        // on a null String throws NullPointerException.
        switch (typeSetting) {
            case "audioStatus":
                return Audio.get(0);

            case "audioClosing":
                return Audio.get(1);

            case "audioColdEtherOrder":
                return Audio.get(2);

            case "audioEtherOrder":
                return Audio.get(3);

            case "audioMessage":
                return Audio.get(4);

            case "audioOrder":
                return Audio.get(5);

            case "audioReconnect":
                return Audio.get(6);

            case "audioCancelMyOrder":
                return Audio.get(7);

            case "audioFirstInSectorQueue":
                return Audio.get(8);
            default:
                return null;
        }
    }

    /**
     * Same keys as getCurrentNotification mapped to title strings; unknown keys return 0.
     */
    private int getTitleStringID() {
        switch (typeSetting) {
            case "audioStatus":
                return R.string.take_status;

            case "audioClosing":
                return R.string.take_closed;

            case "audioColdEtherOrder":
                return R.string.cold_order;

            case "audioEtherOrder":
                return R.string.ether_order;

            case "audioMessage":
                return R.string.take_message;

            case "audioOrder":
                return R.string.take_order;

            case "audioReconnect":
                return R.string.breake_connection;

            case "audioCancelMyOrder":
                return R.string.cancel_order;

            case "audioFirstInSectorQueue":
                return R.string.first_in_queue;

            default:
                return 0;
        }
    }

    private void loadSetting() {
        Notification n = getCurrentNotification();
        if (n == null) return;
        volumeValue = n.getVolume();
        isVibroEnabled = n.isVibroEnabled();
    }

    private void save() {
        final boolean isNeedVibro = cbVibro.isChecked();
        final int volume = sbVolume.getProgress();
        Notification n = getCurrentNotification();
        // The screen finishes even when no notification matched, in which case nothing is stored.
        if (n != null) n.setVolumeVibroIsPlaying(volume, isNeedVibro, true);
        finish();
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        ViewHelper.mountTextView(tvVolume);
        ViewHelper.mountViewSettings(cbVibro);
    }

    @Override
    public void doAfterMenuFlip() {

    }

    @Override
    public void doBeforeMenuFlip() {
        save();
    }

    @Override
    public void fillViews() {
        super.fillViews();
        int id = getTitleStringID();
        if (id >= 0) {
            TextView tvTitle = getTitleView(id);
            _baseLinearLayout.addView(tvTitle, 0);
        }
        loadSetting();
        // The maximum of 4 limits volume to 0–4; SeekBar clamps a larger stored volume to 4 when
        // it is displayed.
        sbVolume.setMax(4);
        sbVolume.setProgress(volumeValue);
        cbVibro.setChecked(isVibroEnabled);
    }

    @Override
    public void findViews() {
        super.findViews();
        cbVibro = (CheckBox) findViewById(R.id.concrete_notification_settings_vibro_check_box);
        tvVolume = (TextView) findViewById(R.id.volume_item_text_view);
        sbVolume = (SeekBar) findViewById(R.id.volume_item_seek_bar);
        btnTestSound = (Button) findViewById(R.id.btn3);
        _baseLinearLayout = (LinearLayout) findViewById(R.id.linlayoutBase);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_concrete_notification_setting;
    }

    @Override
    public void prepareData() {
        super.prepareData();
        Bundle b = getIntent().getExtras();
        // The starting intent must carry extras with TYPE_SETTING; without extras getExtras
        // returns null and this line throws.
        typeSetting = b.getString(TYPE_SETTING);
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMenuListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // save already calls finish, and the default Back handling then runs as well.
                save();
                return super.onKeyDown(keyCode, event);

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setInteractionHandlers() {
        // The listener gets the activity itself, so it can reach the public seek bar, check box
        // and getCurrentNotification.
        btnTestSound.setOnClickListener(new TestNotificationSoundListener(this));
    }
}
