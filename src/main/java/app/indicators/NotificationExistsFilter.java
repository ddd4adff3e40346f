/*
 * Rx filter predicate that ignores the connection state it receives and passes it only while the
 * MainNotification host holds a non-null notification, checked at each emission.
 */
package app.indicators;

import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.ui.MainNotification;

import rx.functions.Func1;

public final class NotificationExistsFilter implements Func1<Object, Boolean> {

    public final MainNotification notificationHost;

    public NotificationExistsFilter(MainNotification notificationHost) {
        this.notificationHost = notificationHost;
    }

    @Override
    public final Boolean call(Object t1) {
        ConnectionStatesEnum cse = (ConnectionStatesEnum) t1;
        return this.notificationHost.notification != null;
    }
}
