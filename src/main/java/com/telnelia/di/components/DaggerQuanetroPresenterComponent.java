/*
 * Gives a QuanetroPresenter its order handler from a DaggerMemoryManagerModule. One DoubleCheck
 * provider caches the handler, so every presenter injected by the same component shares one
 * handler instance. A presenter injected by a different component gets a different one.
 */
package com.telnelia.di.components;

import com.telnelia.di.DaggerMemoryManagerModule;
import com.telnelia.di.DaggerMemoryManagerModule_GetOrderHandlerFactory;
import com.telnelia.quanetro.model.utils.IQuanetroOrderHandler;
import com.telnelia.quanetro.view.activity.presenters.QuanetroPresenter;
import com.telnelia.quanetro.view.activity.presenters.QuanetroPresenter_MembersInjector;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerQuanetroPresenterComponent implements QuanetroPresenterComponent {
  /**
   * Created lazily on the first get, then reused for later injections.
   */
  private Provider<IQuanetroOrderHandler> getOrderHandlerProvider;

  private DaggerQuanetroPresenterComponent(DaggerMemoryManagerModule daggerMemoryManagerModuleParam) {

    initialize(daggerMemoryManagerModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static QuanetroPresenterComponent create() {
    return new Builder().build();
  }

  private void initialize(final DaggerMemoryManagerModule daggerMemoryManagerModuleParam) {
    // The module's factory method runs at most once, on the first injection.
    this.getOrderHandlerProvider = DoubleCheck.provider(DaggerMemoryManagerModule_GetOrderHandlerFactory.create(daggerMemoryManagerModuleParam));
  }

  private QuanetroPresenter injectQuanetroPresenter(QuanetroPresenter instance) {
    // Sets the handler on the given presenter in place; the returned instance is the same object.
    QuanetroPresenter_MembersInjector.injectOrderHandler(instance, getOrderHandlerProvider.get());
    return instance;
  }

  @Override
  public void inject(QuanetroPresenter quanetroPresenter) {
    injectQuanetroPresenter(quanetroPresenter);
  }

  public static final class Builder {
    private DaggerMemoryManagerModule daggerMemoryManagerModule;

    private Builder() {
    }

    public QuanetroPresenterComponent build() {
      // A default no-argument module is used when the builder got none.
      if (daggerMemoryManagerModule == null) {
        this.daggerMemoryManagerModule = new DaggerMemoryManagerModule();
      }
      return new DaggerQuanetroPresenterComponent(daggerMemoryManagerModule);
    }

    public Builder daggerMemoryManagerModule(DaggerMemoryManagerModule daggerMemoryManagerModule) {
      this.daggerMemoryManagerModule = Objects.requireNonNull(daggerMemoryManagerModule);
      return this;
    }
  }
}
