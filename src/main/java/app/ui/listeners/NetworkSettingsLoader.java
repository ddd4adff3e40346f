package app.ui.listeners;

import com.telnelia.network.NetworkSettings;
import com.telnelia.storage.NetworkSettingsPersistentStorage;
import com.telnelia.view.impl.NetSettingsActivity;

import k.v.e_2;

public final class NetworkSettingsLoader implements e_2 {

    public static final NetworkSettingsLoader instance = new NetworkSettingsLoader();

    @Override
    public final Object call(Object o) {
        Boolean aBoolean = (Boolean) o;
        int i = NetSettingsActivity.DEFAULT_VALUE;
        return (NetworkSettings) new NetworkSettingsPersistentStorage().load();
    }

}
