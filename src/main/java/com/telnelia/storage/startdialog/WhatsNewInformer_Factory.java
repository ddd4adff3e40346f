/*
 * Supplies WhatsNewInformer instances by asking one provider for the message loader and another
 * for the memory store, then passing both to the constructor.
 */
package com.telnelia.storage.startdialog;

import com.telnelia.google_map.memory.IGsonMemoryCommunicator;

import javax.inject.Provider;

public final class WhatsNewInformer_Factory implements Provider<WhatsNewInformer> {
  private final Provider<IMessageLoader> messageLoaderProvider;

  private final Provider<IGsonMemoryCommunicator> memoryCommunicatorProvider;

  public WhatsNewInformer_Factory(Provider<IMessageLoader> messageLoaderProvider,
      Provider<IGsonMemoryCommunicator> memoryCommunicatorProvider) {
    this.messageLoaderProvider = messageLoaderProvider;
    this.memoryCommunicatorProvider = memoryCommunicatorProvider;
  }

  @Override
  public WhatsNewInformer get() {
    // Both providers are queried on every call, so each call yields a new informer; whether the
    // loader and store are shared depends on those providers.
    return newInstance(messageLoaderProvider.get(), memoryCommunicatorProvider.get());
  }

  public static WhatsNewInformer_Factory create(Provider<IMessageLoader> messageLoaderProvider,
      Provider<IGsonMemoryCommunicator> memoryCommunicatorProvider) {
    return new WhatsNewInformer_Factory(messageLoaderProvider, memoryCommunicatorProvider);
  }

  public static WhatsNewInformer newInstance(IMessageLoader messageLoader,
      IGsonMemoryCommunicator memoryCommunicator) {
    return new WhatsNewInformer(messageLoader, memoryCommunicator);
  }
}
