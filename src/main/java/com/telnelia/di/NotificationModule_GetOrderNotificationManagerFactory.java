/*
 * Provider of IOrderNotificationManager backed by the module's getOrderNotificationManager, which
 * constructs a new OrderNotificationManager per call. The static helper passes the result through
 * Objects.requireNonNull, so a null from the module becomes a NullPointerException here.
 */
package com.telnelia.di;

import com.telnelia.notificationtimer.IOrderNotificationManager;

import javax.inject.Provider;

import java.util.Objects;

public final class NotificationModule_GetOrderNotificationManagerFactory implements Provider<IOrderNotificationManager> {
  private final NotificationModule module;

  public NotificationModule_GetOrderNotificationManagerFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public IOrderNotificationManager get() {
    // Repeated calls return distinct managers; any sharing has to be arranged by the caller.
    return getOrderNotificationManager(module);
  }

  public static NotificationModule_GetOrderNotificationManagerFactory create(
      NotificationModule module) {
    // Static alias for the constructor; it keeps only the module reference.
    return new NotificationModule_GetOrderNotificationManagerFactory(module);
  }

  public static IOrderNotificationManager getOrderNotificationManager(NotificationModule instance) {
    return Objects.requireNonNull(instance.getOrderNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
