/*
 * Dagger member injector that fills the orderHandler field of a QuanetroPresenter from a provider.
 */
package com.telnelia.quanetro.view.activity.presenters;

import com.telnelia.quanetro.model.utils.IQuanetroOrderHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuanetroPresenter_MembersInjector implements MembersInjector<QuanetroPresenter> {
  private final Provider<IQuanetroOrderHandler> orderHandlerProvider;

  public QuanetroPresenter_MembersInjector(Provider<IQuanetroOrderHandler> orderHandlerProvider) {
    this.orderHandlerProvider = orderHandlerProvider;
  }

  public static MembersInjector<QuanetroPresenter> create(Provider<IQuanetroOrderHandler> orderHandlerProvider) {
      return new QuanetroPresenter_MembersInjector(orderHandlerProvider);
  }

  @Override
  public void injectMembers(QuanetroPresenter instance) {
    // Asks the provider for a handler on each injectMembers call and passes it to the static
    // setter.
    injectOrderHandler(instance, orderHandlerProvider.get());
  }

  /**
   * Writes the public field directly, replacing any handler already set by the two-argument
   * constructor.
   */
  public static void injectOrderHandler(QuanetroPresenter instance, IQuanetroOrderHandler orderHandler) {
    instance.orderHandler = orderHandler;
  }
}
