/*
 * Dagger members injector that sets the public orderNotificationManager field of
 * TakeMandatoryOrderActivityNewDesign. The provider given to the constructor or to create is asked
 * for an instance on each injectMembers call. The result is assigned through the static
 * injectOrderNotificationManager, which can also be called directly with a ready instance.
 */
package com.telnelia.ui.activities;

import com.telnelia.notificationtimer.IOrderNotificationManager;

import dagger.MembersInjector;

public final class TakeMandatoryOrderActivityNewDesign_MembersInjector implements MembersInjector<TakeMandatoryOrderActivityNewDesign> {
    private final javax.inject.Provider<IOrderNotificationManager> orderNotificationManagerProvider;

    public TakeMandatoryOrderActivityNewDesign_MembersInjector(javax.inject.Provider<IOrderNotificationManager> orderNotificationManagerProvider) {
        this.orderNotificationManagerProvider = orderNotificationManagerProvider;
    }

    public static MembersInjector<TakeMandatoryOrderActivityNewDesign> create(javax.inject.Provider<IOrderNotificationManager> orderNotificationManagerProvider) {
        return new TakeMandatoryOrderActivityNewDesign_MembersInjector(orderNotificationManagerProvider);
    }

    public static void injectOrderNotificationManager(TakeMandatoryOrderActivityNewDesign instance, IOrderNotificationManager orderNotificationManager) {
        instance.orderNotificationManager = orderNotificationManager;
    }

    @Override
    public void injectMembers(TakeMandatoryOrderActivityNewDesign instance) {
        // Calls get on every injection; whether each call gets a shared or a fresh manager depends
        // on the provider's binding.
        injectOrderNotificationManager(instance, orderNotificationManagerProvider.get());
    }
}
