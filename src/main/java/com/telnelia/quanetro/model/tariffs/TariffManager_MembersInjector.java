/*
 * Fills TariffManager's stringSource field from a Dagger Provider, either through injectMembers or
 * through the static injectStringSource. Each call takes a fresh get() from the provider, so the
 * binding's scope decides whether instances share one IStringSource.
 */
package com.telnelia.quanetro.model.tariffs;

import com.telnelia.util.interfaces.IStringSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TariffManager_MembersInjector implements MembersInjector<TariffManager> {
  private final Provider<IStringSource> stringSourceProvider;

  public TariffManager_MembersInjector(Provider<IStringSource> stringSourceProvider) {
    // This check runs only with assertions enabled, so a null provider can still be stored and
    // fail later at get().
    assert stringSourceProvider != null;
    this.stringSourceProvider = stringSourceProvider;
  }

  public static MembersInjector<TariffManager> create(
      Provider<IStringSource> stringSourceProvider) {
    return new TariffManager_MembersInjector(stringSourceProvider);
  }

  @Override
  public void injectMembers(TariffManager instance) {
    // Only this path rejects a null instance up front; injectStringSource dereferences its
    // instance argument directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.stringSource = stringSourceProvider.get();
  }

  public static void injectStringSource(
      TariffManager instance, Provider<IStringSource> stringSourceProvider) {
    instance.stringSource = stringSourceProvider.get();
  }
}
