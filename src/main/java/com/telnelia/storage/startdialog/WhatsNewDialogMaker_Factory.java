package com.telnelia.storage.startdialog;

import g.a.a_2;

/**
 * Each get() creates a new WhatsNewDialogMaker and asks informerProvider for its informer at that
 * moment.
 */
public final class WhatsNewDialogMaker_Factory implements a_2<WhatsNewDialogMaker> {
  private final a_2<WhatsNewInformer> informerProvider;

  public WhatsNewDialogMaker_Factory(a_2<WhatsNewInformer> informerProvider) {
    this.informerProvider = informerProvider;
  }

  @Override
  public WhatsNewDialogMaker get() {
    return newInstance(informerProvider.get());
  }

  public static WhatsNewDialogMaker_Factory create(a_2<WhatsNewInformer> informerProvider) {
    return new WhatsNewDialogMaker_Factory(informerProvider);
  }

  public static WhatsNewDialogMaker newInstance(WhatsNewInformer informer) {
    return new WhatsNewDialogMaker(informer);
  }
}
