/*
 * Dagger member injector that fills MainHomeActivity's two what's-new fields. injectMembers takes
 * one instance from each provider and writes it straight into the activity's fields, so those
 * fields must stay accessible from this package rather than private.
 */
package com.telnelia.view.impl;

import com.telnelia.storage.startdialog.WhatsNewDialogMaker;
import com.telnelia.storage.startdialog.WhatsNewInformer;

import dagger.MembersInjector;

public final class MainHomeActivity_MembersInjector implements MembersInjector<MainHomeActivity> {
  /**
   * Providers are queried on every injectMembers call, so their scoping decides whether instances
   * are shared between activities.
   */
  private final javax.inject.Provider<WhatsNewDialogMaker> whatsNewDialogMakerProvider;

  private final javax.inject.Provider<WhatsNewInformer> whatsNewInformerProvider;

  public MainHomeActivity_MembersInjector(
      javax.inject.Provider<WhatsNewDialogMaker> whatsNewDialogMakerProvider,
      javax.inject.Provider<WhatsNewInformer> whatsNewInformerProvider) {
    this.whatsNewDialogMakerProvider = whatsNewDialogMakerProvider;
    this.whatsNewInformerProvider = whatsNewInformerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MainHomeActivity> create(
      javax.inject.Provider<WhatsNewDialogMaker> whatsNewDialogMakerProvider,
      javax.inject.Provider<WhatsNewInformer> whatsNewInformerProvider) {
    return new MainHomeActivity_MembersInjector(
        whatsNewDialogMakerProvider, whatsNewInformerProvider);
  }


  public static void injectWhatsNewDialogMaker(
      MainHomeActivity instance, WhatsNewDialogMaker whatsNewDialogMaker) {
    instance.whatsNewDialogMaker = whatsNewDialogMaker;
  }

  public static void injectWhatsNewInformer(
      MainHomeActivity instance, WhatsNewInformer whatsNewInformer) {
    instance.whatsNewInformer = whatsNewInformer;
  }

  /**
   * Sets the dialog maker first, then the informer; each provider is called once per injection.
   */
  @Override
  public void injectMembers(MainHomeActivity instance) {
    injectWhatsNewDialogMaker(instance, whatsNewDialogMakerProvider.get());
    injectWhatsNewInformer(instance, whatsNewInformerProvider.get());
  }
}
