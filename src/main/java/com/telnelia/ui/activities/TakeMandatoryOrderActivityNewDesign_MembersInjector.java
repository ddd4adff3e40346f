package com.telnelia.ui.activities;

import com.telnelia.notificationtimer.IOrderNotificationManager;

import d.a_2;

/**
 * Sets orderNotificationManager on the activity from a provider.
 */
public final class TakeMandatoryOrderActivityNewDesign_MembersInjector implements a_2<TakeMandatoryOrderActivityNewDesign> {
    private final g.a.a_2<IOrderNotificationManager> orderNotificationManagerProvider;

    public TakeMandatoryOrderActivityNewDesign_MembersInjector(g.a.a_2<IOrderNotificationManager> orderNotificationManagerProvider) {
        this.orderNotificationManagerProvider = orderNotificationManagerProvider;
    }

    public static a_2<TakeMandatoryOrderActivityNewDesign> create(g.a.a_2<IOrderNotificationManager> orderNotificationManagerProvider) {
        return new TakeMandatoryOrderActivityNewDesign_MembersInjector(orderNotificationManagerProvider);
    }

    /**
     * Writes the field directly, so orderNotificationManager must stay reachable from this
     * package.
     */
    public static void injectOrderNotificationManager(TakeMandatoryOrderActivityNewDesign instance, IOrderNotificationManager orderNotificationManager) {
        instance.orderNotificationManager = orderNotificationManager;
    }

    @Override
    public void injectMembers(TakeMandatoryOrderActivityNewDesign instance) {
        // Each call takes the provider's current value and overwrites the field.
        injectOrderNotificationManager(instance, orderNotificationManagerProvider.get());
    }
}
