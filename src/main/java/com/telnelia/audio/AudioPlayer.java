/*
 * Turns app events into audio notifications. subscribe attaches six static handlers, each to one
 * stream from DataSubjects, the connection manager or the ether orders storage. Each handler picks
 * a notification type and calls Audio.get(type).play(). The handlers keep no state. All
 * subscriptions go into the caller's CompositeSubscription, so unsubscribing that container stops
 * every sound driven from here. An Audio must already have been constructed, because before that
 * Audio.get returns null.
 */
package com.telnelia.audio;

import android.text.TextUtils;

import com.telnelia.audio.impl.Audio;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.NetworkUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.NewStatus;
import com.telnelia.storage.QueueInfo;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.model.EtherOrdersDiff;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public class AudioPlayer implements IObserverContainer {
  /**
   * Integer.MIN_VALUE selects the plain message sound, and any other value plays the
   * cancel-my-order sound. The comparison unboxes value, so a null emission would throw.
   */
  private static void onCanceledOrderInfoUpdate(Integer value) {
    if (value == Integer.MIN_VALUE) {
      Audio.get(Audio.TYPE_MESSAGE).play();
    } else {
      Audio.get(Audio.TYPE_CANCEL_MY_ORDER).play();
    }
  }

  private static void onConnectionStateUpdate(ConnectionStatesEnum connectionState) {
    // The reconnect sound plays only when the error count is a multiple of the address count. With
    // 3 addresses it plays at 0, 3 and 6 errors but not at 1, 2, 4 or 5. An address count of 0
    // makes the modulo throw ArithmeticException.
    if (connectionState == ConnectionStatesEnum.CONNECTING &&
      (NetService.getConnectionManager().getConnectionErrors() % NetworkUtils.getIPAddressesCount(NetService.getTransientStorage().getNetworkSettings())) == 0) {
      Audio.get(Audio.TYPE_RECONNECT).play();
    }
  }

  private static void onNewOrderInfoUpdate(Order value) {
    // An incoming ether order while a valid taken ether order id exists gets the message sound.
    // Every other new order gets the order sound.
    if (value.isEtherOrder() && NetService.getTransientStorage().getTakenEtherOrderID().isIdValid()) {
      Audio.get(Audio.TYPE_MESSAGE).play();
    } else {
      Audio.get(Audio.TYPE_ORDER).play();
    }
  }

  private static void onNewStatus(NewStatus value) {
    // OPEN plays the change-status sound, and the three closed states play the closing sound. Any
    // other enum value stays silent. Only values that passed the isStatus filter in subscribe
    // reach here.
    switch (value.getNewStatusEnum()) {
      case OPEN:
        Audio.get(Audio.TYPE_CHANGE_STATUS).play();
        break;
      case CLOSED_FROM_OFFICE:
      case CLOSED_FOR_TIME:
      case CLOSED_FOR_REST:
        Audio.get(Audio.TYPE_CLOSING).play();
    }
  }

  private static void onQueueInfoUpdate(QueueInfo value) {
    // With no current sector the update is ignored entirely.
    if (TextUtils.isEmpty(value.getCurrentSector())) {
      return;
    }
    // Place 0 in the free queue means first in the sector and gets its own sound. Any other place
    // plays the change-status sound.
    if (value.getPlaceInFreeQueue() == 0) {
      Audio.get(Audio.TYPE_FIRST_IN_SECTOR_QUEUE).play();
    } else {
      Audio.get(Audio.TYPE_CHANGE_STATUS).play();
    }
  }

  private static void speak(boolean isHot) {
    if (isHot) {
      Audio.get(Audio.TYPE_HOT_ETHER_ORDER).play();
    } else {
      Audio.get(Audio.TYPE_COLD_ETHER_ORDER).play();
    }
  }

  /**
   * Plays one hot or cold sound per updated order. Because SoundQueue drops repeats of the same
   * sound within 6000 ms, a diff with many orders usually yields at most one hot and one cold
   * sound. A null map plays nothing.
   */
  private static void speakSectors(EtherOrdersDiff value) {
    Int2ObjectOpenHashMap<EtherOrder> updatedOrders = value.getUpdatedOrders();
    if (updatedOrders == null) {
      return;
    }
    for (EtherOrder etherOrder : updatedOrders.values()) {
      speak(etherOrder.isHot);
    }
  }

  @Override
  public void subscribe(DataSubjects subjects, CompositeSubscription subs) {
    subs.add(NetService.getConnectionManager().getConnectionStateObservable().subscribe(AudioPlayer::onConnectionStateUpdate));
    subs.add(subjects.getNewStatusObservable().filter(value -> value.isStatus()).subscribe(AudioPlayer::onNewStatus));
    subs.add(subjects.getQueueInfoObservable().subscribe(AudioPlayer::onQueueInfoUpdate));
    subs.add(NetService.getTransientStorage().getEtherOrdersStorage().getDiffObservable().subscribe(AudioPlayer::speakSectors));
    subs.add(subjects.getCanceledOrderObservable().subscribe(AudioPlayer::onCanceledOrderInfoUpdate));
    // subscribeOn moves the subscribe call for this stream onto the Android main thread. The other
    // five streams are subscribed on the calling thread.
    subs.add(subjects.getNewOrderInfoObservable().subscribeOn(AndroidSchedulers.mainThread()).subscribe(AudioPlayer::onNewOrderInfoUpdate));
  }
}
