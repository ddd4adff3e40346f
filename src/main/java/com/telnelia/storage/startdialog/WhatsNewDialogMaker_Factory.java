/*
 * Supplies WhatsNewDialogMaker instances: get() pulls an informer from the wrapped provider and
 * builds a new maker on each call, while the static methods build the factory or a maker directly.
 */
package com.telnelia.storage.startdialog;

import javax.inject.Provider;

public final class WhatsNewDialogMaker_Factory implements Provider<WhatsNewDialogMaker> {
  private final Provider<WhatsNewInformer> informerProvider;

  public WhatsNewDialogMaker_Factory(Provider<WhatsNewInformer> informerProvider) {
    this.informerProvider = informerProvider;
  }

  @Override
  public WhatsNewDialogMaker get() {
    return newInstance(informerProvider.get());
  }

  public static WhatsNewDialogMaker_Factory create(Provider<WhatsNewInformer> informerProvider) {
    return new WhatsNewDialogMaker_Factory(informerProvider);
  }

  public static WhatsNewDialogMaker newInstance(WhatsNewInformer informer) {
    return new WhatsNewDialogMaker(informer);
  }
}
