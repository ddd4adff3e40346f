package com.telnelia.view.impl;

import com.telnelia.storage.startdialog.WhatsNewDialogMaker;
import com.telnelia.storage.startdialog.WhatsNewInformer;

import d.a_2;

/**
 * Fills the two public what's new fields of MainHomeActivity; the static setters need those fields
 * to stay non-private.
 */
public final class MainHomeActivity_MembersInjector implements a_2<MainHomeActivity> {
  private final g.a.a_2<WhatsNewDialogMaker> whatsNewDialogMakerProvider;

  private final g.a.a_2<WhatsNewInformer> whatsNewInformerProvider;

  public MainHomeActivity_MembersInjector(
      g.a.a_2<WhatsNewDialogMaker> whatsNewDialogMakerProvider,
      g.a.a_2<WhatsNewInformer> whatsNewInformerProvider) {
    this.whatsNewDialogMakerProvider = whatsNewDialogMakerProvider;
    this.whatsNewInformerProvider = whatsNewInformerProvider;
  }

  public static a_2<MainHomeActivity> create(
      g.a.a_2<WhatsNewDialogMaker> whatsNewDialogMakerProvider,
      g.a.a_2<WhatsNewInformer> whatsNewInformerProvider) {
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

  @Override
  public void injectMembers(MainHomeActivity instance) {
    // Each injection takes a value from each provider; whether the instances are shared depends on
    // how the providers are built.
    injectWhatsNewDialogMaker(instance, whatsNewDialogMakerProvider.get());
    injectWhatsNewInformer(instance, whatsNewInformerProvider.get());
  }
}
