/*
 * Puts one order notification manager into three take-mandatory-order activity classes. A
 * NotificationModule feeds a single cached provider, so every activity injected by the same
 * component object gets the same manager instance. Activities injected by separate components get
 * separate managers. Each public inject overload hands off to a private helper that sets the
 * member on the given instance and returns it.
 */
package com.telnelia.di.components;

import com.telnelia.di.NotificationModule;
import com.telnelia.di.NotificationModule_GetOrderNotificationManagerFactory;
import com.telnelia.notificationtimer.IOrderNotificationManager;
import com.telnelia.ui.activities.TakeMandatoryOrderActivity;
import com.telnelia.ui.activities.TakeMandatoryOrderActivityMixedDesign;
import com.telnelia.ui.activities.TakeMandatoryOrderActivityMixedDesign_MembersInjector;
import com.telnelia.ui.activities.TakeMandatoryOrderActivityNewDesign;
import com.telnelia.ui.activities.TakeMandatoryOrderActivityNewDesign_MembersInjector;
import com.telnelia.ui.activities.TakeMandatoryOrderActivity_MembersInjector;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerNotificationManagerComponent implements NotificationManagerComponent {
  /**
   * Shared by all three injection paths; holds at most one manager per component.
   */
  private Provider<IOrderNotificationManager> getOrderNotificationManagerProvider;

  private DaggerNotificationManagerComponent(NotificationModule notificationModuleParam) {

    initialize(notificationModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static NotificationManagerComponent create() {
    return new Builder().build();
  }

  private void initialize(final NotificationModule notificationModuleParam) {
    // DoubleCheck makes the module's factory method run at most once, on the first get, not here.
    this.getOrderNotificationManagerProvider = DoubleCheck.provider(NotificationModule_GetOrderNotificationManagerFactory.create(notificationModuleParam));
  }

  private TakeMandatoryOrderActivity injectTakeMandatoryOrderActivity(
      TakeMandatoryOrderActivity instance) {
    // The overload used is the one that matches the argument's compile-time type, which decides
    // which members injector runs.
    TakeMandatoryOrderActivity_MembersInjector.injectOrderNotificationManager(instance, getOrderNotificationManagerProvider.get());
    return instance;
  }

  private TakeMandatoryOrderActivityMixedDesign injectTakeMandatoryOrderActivityMixedDesign(
      TakeMandatoryOrderActivityMixedDesign instance) {
    // Same cached manager as the other two activity classes.
    TakeMandatoryOrderActivityMixedDesign_MembersInjector.injectOrderNotificationManager(instance, getOrderNotificationManagerProvider.get());
    return instance;
  }

  private TakeMandatoryOrderActivityNewDesign injectTakeMandatoryOrderActivityNewDesign(
      TakeMandatoryOrderActivityNewDesign instance) {
    // Same cached manager as the other two activity classes.
    TakeMandatoryOrderActivityNewDesign_MembersInjector.injectOrderNotificationManager(instance, getOrderNotificationManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(TakeMandatoryOrderActivity takeMandatoryOrderActivity) {
    // The helper's return value is dropped because injection changes the passed activity in place.
    injectTakeMandatoryOrderActivity(takeMandatoryOrderActivity);
  }

  @Override
  public void inject(TakeMandatoryOrderActivityNewDesign takeMandatoryOrderActivityNewDesign) {
    injectTakeMandatoryOrderActivityNewDesign(takeMandatoryOrderActivityNewDesign);
  }

  @Override
  public void inject(
      TakeMandatoryOrderActivityMixedDesign takeMandatoryOrderActivityMixedDesign) {
    injectTakeMandatoryOrderActivityMixedDesign(takeMandatoryOrderActivityMixedDesign);
  }

  public static final class Builder {
    private NotificationModule notificationModule;

    private Builder() {
    }

    public NotificationManagerComponent build() {
      // No-argument default module when none was given to the builder.
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      return new DaggerNotificationManagerComponent(notificationModule);
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      // Rejects null at once, so build never sees an explicitly null module.
      this.notificationModule = Objects.requireNonNull(notificationModule);
      return this;
    }
  }
}
