/*
 * Dagger members injector for TakeMandatoryOrderActivity that fills its orderNotificationManager
 * field. The constructor and create take the provider. injectMembers pulls one instance per call
 * and assigns it through the static injectOrderNotificationManager, which can also be used on its
 * own with a ready instance.
 */
package com.telnelia.ui.activities;

import com.telnelia.notificationtimer.IOrderNotificationManager;

import dagger.MembersInjector;

public final class TakeMandatoryOrderActivity_MembersInjector implements MembersInjector<TakeMandatoryOrderActivity> {
    private final javax.inject.Provider<IOrderNotificationManager> orderNotificationManagerProvider;

    public TakeMandatoryOrderActivity_MembersInjector(javax.inject.Provider<IOrderNotificationManager> orderNotificationManagerProvider) {
        this.orderNotificationManagerProvider = orderNotificationManagerProvider;
    }

    public static MembersInjector<TakeMandatoryOrderActivity> create(javax.inject.Provider<IOrderNotificationManager> orderNotificationManagerProvider) {
        return new TakeMandatoryOrderActivity_MembersInjector(orderNotificationManagerProvider);
    }

    public static void injectOrderNotificationManager(TakeMandatoryOrderActivity instance, IOrderNotificationManager orderNotificationManager) {
        instance.orderNotificationManager = orderNotificationManager;
    }

    @Override
    public void injectMembers(TakeMandatoryOrderActivity instance) {
        // One provider lookup per injected activity; the scope of the provider binding decides
        // whether instances are shared.
        injectOrderNotificationManager(instance, orderNotificationManagerProvider.get());
    }
}
