/*
 * Rx mapping step that ignores its input and returns network settings freshly loaded from
 * persistent storage.
 */
package app.ui.listeners;

import com.telnelia.network.NetworkSettings;
import com.telnelia.storage.NetworkSettingsPersistentStorage;

import rx.functions.Func1;

public final class NetworkSettingsLoader implements Func1<Object, NetworkSettings> {

    public static final NetworkSettingsLoader instance = new NetworkSettingsLoader();

    @Override
    public final NetworkSettings call(Object o) {
        // The input must be a Boolean or null, or the cast throws; its value is never used.
        Boolean aBoolean = (Boolean) o;
        return (NetworkSettings) new NetworkSettingsPersistentStorage().load();
    }

}
