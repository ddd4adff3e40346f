/*
 * For each emitted Notification, it calls startForeground on the held NetService with id 1.
 * Repeated notifications all use that same id.
 */
package app.network.service;

import android.app.Notification;

import com.telnelia.network.impl.NetService;

import rx.functions.Action1;

public final class ForegroundNotifier implements Action1<Notification> {
    /**
     * Set once in the constructor.
     */
    public final NetService netService;

    public ForegroundNotifier(NetService netService) {
        this.netService = netService;
    }

    @Override
    public void call(Notification notification) {
        netService.startForeground(1, notification);
    }
}
