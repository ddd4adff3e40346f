/*
 * Gives MainHomeActivity a what's-new dialog maker and a what's-new informer. The dialog maker is
 * built around its own informer, so each injection makes two separate WhatsNewInformer objects:
 * one inside the maker and one set directly on the activity. Both share the one cached memory
 * communicator, while the message loader is requested from the module each time an informer is
 * built.
 */
package com.telnelia.di.components;

import com.telnelia.di.DaggerMemoryManagerModule;
import com.telnelia.di.DaggerMemoryManagerModule_GetMemoryCommunicatorFactory;
import com.telnelia.di.DaggerMemoryManagerModule_GetMessageLoaderFactory;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.storage.startdialog.WhatsNewDialogMaker;
import com.telnelia.storage.startdialog.WhatsNewDialogMaker_Factory;
import com.telnelia.storage.startdialog.WhatsNewInformer;
import com.telnelia.storage.startdialog.WhatsNewInformer_Factory;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.MainHomeActivity_MembersInjector;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerWhatsNewComponent implements WhatsNewComponent {
  /**
   * Kept so the message loader can be requested from the module on every informer build.
   */
  private final DaggerMemoryManagerModule daggerMemoryManagerModule;

  private Provider<IGsonMemoryCommunicator> getMemoryCommunicatorProvider;

  private DaggerWhatsNewComponent(DaggerMemoryManagerModule daggerMemoryManagerModuleParam) {
    this.daggerMemoryManagerModule = daggerMemoryManagerModuleParam;
    initialize(daggerMemoryManagerModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static WhatsNewComponent create() {
    return new Builder().build();
  }

  private WhatsNewDialogMaker getWhatsNewDialogMaker() {
    // Builds a new informer just for this maker, separate from the one given to the activity.
    return WhatsNewDialogMaker_Factory.newInstance(getWhatsNewInformer());
  }

  private WhatsNewInformer getWhatsNewInformer() {
    // A new informer on each call; only the communicator it receives is shared.
    return WhatsNewInformer_Factory.newInstance(DaggerMemoryManagerModule_GetMessageLoaderFactory.getMessageLoader(daggerMemoryManagerModule), getMemoryCommunicatorProvider.get());
  }

  private void initialize(final DaggerMemoryManagerModule daggerMemoryManagerModuleParam) {
    this.getMemoryCommunicatorProvider = DoubleCheck.provider(DaggerMemoryManagerModule_GetMemoryCommunicatorFactory.create(daggerMemoryManagerModuleParam));
  }

  private MainHomeActivity injectMainHomeActivity(MainHomeActivity instance) {
    // This call and the next each build their own informer, so the maker and the activity do not
    // hold the same one.
    MainHomeActivity_MembersInjector.injectWhatsNewDialogMaker(instance, getWhatsNewDialogMaker());
    MainHomeActivity_MembersInjector.injectWhatsNewInformer(instance, getWhatsNewInformer());
    return instance;
  }

  @Override
  public void inject(MainHomeActivity mainHomeActivity) {
    injectMainHomeActivity(mainHomeActivity);
  }

  public static final class Builder {
    private DaggerMemoryManagerModule daggerMemoryManagerModule;

    private Builder() {
    }

    public WhatsNewComponent build() {
      // A default no-argument module is made when none was supplied.
      if (daggerMemoryManagerModule == null) {
        this.daggerMemoryManagerModule = new DaggerMemoryManagerModule();
      }
      return new DaggerWhatsNewComponent(daggerMemoryManagerModule);
    }

    public Builder daggerMemoryManagerModule(DaggerMemoryManagerModule daggerMemoryManagerModule) {
      this.daggerMemoryManagerModule = Objects.requireNonNull(daggerMemoryManagerModule);
      return this;
    }
  }
}
