package com.telnelia.ui.activities;

import com.telnelia.notificationtimer.IOrderNotificationManager;

import d.a_2;

/**
 * Sets orderNotificationManager on TakeMandatoryOrderActivity from a provider.
 */
public final class TakeMandatoryOrderActivity_MembersInjector implements a_2<TakeMandatoryOrderActivity> {
    private final g.a.a_2<IOrderNotificationManager> orderNotificationManagerProvider;

    public TakeMandatoryOrderActivity_MembersInjector(g.a.a_2<IOrderNotificationManager> orderNotificationManagerProvider) {
        this.orderNotificationManagerProvider = orderNotificationManagerProvider;
    }

    public static a_2<TakeMandatoryOrderActivity> create(g.a.a_2<IOrderNotificationManager> orderNotificationManagerProvider) {
        return new TakeMandatoryOrderActivity_MembersInjector(orderNotificationManagerProvider);
    }

    /**
     * Writes the field directly, so it must stay reachable from this package.
     */
    public static void injectOrderNotificationManager(TakeMandatoryOrderActivity instance, IOrderNotificationManager orderNotificationManager) {
        instance.orderNotificationManager = orderNotificationManager;
    }

    @Override
    public void injectMembers(TakeMandatoryOrderActivity instance) {
        // Each call takes the provider's current value and overwrites the field.
        injectOrderNotificationManager(instance, orderNotificationManagerProvider.get());
    }
}
