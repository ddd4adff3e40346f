/*
 * Dagger members injector for the activity: it keeps a provider for IOrderNotificationManager and,
 * on injectMembers, takes one instance from it and assigns it to the activity's public field. The
 * static injectOrderNotificationManager does the assignment alone, for callers that already hold
 * an instance.
 */
package com.telnelia.ui.activities;

import com.telnelia.notificationtimer.IOrderNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeMandatoryOrderActivityMixedDesign_MembersInjector implements MembersInjector<TakeMandatoryOrderActivityMixedDesign> {
  private final Provider<IOrderNotificationManager> orderNotificationManagerProvider;

  public TakeMandatoryOrderActivityMixedDesign_MembersInjector(Provider<IOrderNotificationManager> orderNotificationManagerProvider) {
    this.orderNotificationManagerProvider = orderNotificationManagerProvider;
  }

  public static MembersInjector<TakeMandatoryOrderActivityMixedDesign> create(Provider<IOrderNotificationManager> orderNotificationManagerProvider) {
      return new TakeMandatoryOrderActivityMixedDesign_MembersInjector(orderNotificationManagerProvider);
  }

  @Override
  public void injectMembers(TakeMandatoryOrderActivityMixedDesign instance) {
    // The provider is queried on every injection; whether it returns a shared or a fresh instance
    // depends on how the binding is scoped.
    injectOrderNotificationManager(instance, orderNotificationManagerProvider.get());
  }

  public static void injectOrderNotificationManager(TakeMandatoryOrderActivityMixedDesign instance, IOrderNotificationManager orderNotificationManager) {
    instance.orderNotificationManager = orderNotificationManager;
  }
}
