/*
 * Rx callback that runs the network settings updater once per emission; the Boolean payload is
 * cast but never read.
 */
package app.ui.listeners;

import com.telnelia.storage.legacy.NetworkSettingsUpdater;

import rx.functions.Action1;

public final class NetworkSettingsUpdateAction implements Action1<Object> {

    public static final NetworkSettingsUpdateAction instance = new NetworkSettingsUpdateAction();

    @Override
    public final void call(Object data) {
        Boolean aBoolean = (Boolean) data;
        new NetworkSettingsUpdater().update();
    }

}
