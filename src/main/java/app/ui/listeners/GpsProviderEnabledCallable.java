package app.ui.listeners;

import com.telnelia.network.impl.NetService;
import com.telnelia.view.impl.OrderMenuActivity;

import java.util.concurrent.Callable;

public final class GpsProviderEnabledCallable implements Callable {
    public static final GpsProviderEnabledCallable instance = new GpsProviderEnabledCallable();

    @Override
    public final Object call() {
        int i = OrderMenuActivity.NO_SELECTION;
        return Boolean.valueOf(NetService.getGpsCommunicator().isProviderEnabled());
    }
}
