/*
 * Fetches and shows the balance history each time the screen resumes. sendRequest queues a
 * balance-history request, shows the progress bar and starts a 10-second timer held in
 * timerSubscription. The reply arrives through the socket reader stream and is parsed and sorted.
 * onBalanceHistoryUpdate then cancels the timer and shows either the list with the header balance
 * or the empty-state text.
 */
package com.telnelia.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.Packet95Filter;

import com.telnelia.R;
import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.SocketReader;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.rx.models.BalanceHistoryElement;
import com.telnelia.network.rx.xml.parsers.BalanceHistoryXMLParser;
import com.telnelia.network.tx.models.TEmptyModel;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.IStyleable;
import com.telnelia.ui.adapters.BalanceHistoryAdapter;
import com.telnelia.ui.adapters.DividerItemDecoration;
import com.telnelia.ui.comparators.BalanceHistoryComparator;
import com.telnelia.view.AbstractBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BalanceHistoryActivity extends AbstractBaseActivity {

  public static final int DEFAULT_VALUE = 0;
  private Subscription timerSubscription;

  @Override
  public void findViews() {
    super.findViews();
    addStyleableView((IStyleable) findViewById(R.id.ctv_empty));
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_balance_history;
  }

  @Override
  public void onResume() {
    super.onResume();
    sendRequest();
  }

  @Override
  public void setInteractionHandlers() {
  }

  @Override
  public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptionList) {
    // Only packets accepted by Packet95Filter reach this chain. Because map comes after observeOn,
    // parsing and sorting run on the main thread before onBalanceHistoryUpdate.
    super.subscribe(dataSubjects, subscriptionList);
    // @formatter:off
    subscriptionList.add(SocketReader.getRPacketObservable()
      .filter(Packet95Filter.INSTANCE)
      .observeOn(AndroidSchedulers.mainThread())
      .map(BalanceHistoryActivity::processBalanceHistoryUpdate)
      .subscribe(this::onBalanceHistoryUpdate));
    // @formatter:on
  }

  private static ArrayList<BalanceHistoryElement> processBalanceHistoryUpdate(RPacket rPacket) {
    ArrayList<BalanceHistoryElement> balanceHistoryList = BalanceHistoryXMLParser.getBalanceHistoryList(rPacket.getVTDNav());
    // onSuccess shows the balance of element 0, so the comparator's order decides which entry
    // fills the header.
    Collections.sort(balanceHistoryList, new BalanceHistoryComparator());
    return balanceHistoryList;
  }

  private void onBalanceHistoryUpdate(ArrayList<BalanceHistoryElement> balanceHistory) {
    // Cancel the pending timeout so it cannot fire onError after a reply has been handled.
    if (timerSubscription != null) {
      timerSubscription.unsubscribe();
    }
    findViewById(R.id.progress_bar).setVisibility(View.GONE);
    // A null or empty result is treated the same as a timeout and shows the empty-state view.
    if (balanceHistory == null || balanceHistory.size() == 0) {
      onError();
    } else {
      onSuccess(balanceHistory);
    }
  }

  private void onSuccess(ArrayList<BalanceHistoryElement> balanceHistory) {
    findViewById(R.id.ctv_empty).setVisibility(View.GONE);
    RecyclerView recyclerView = ((RecyclerView) findViewById(R.id.recycler_view));
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(null);
    // Each reply reconfigures the same RecyclerView, and every resume sends a new request, so the
    // count check keeps dividers from stacking up.
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    }
    recyclerView.setAdapter(new BalanceHistoryAdapter(this, balanceHistory));
    // The list is nonempty here because onBalanceHistoryUpdate routes empty results to onError, so
    // reading element 0 for the header balance has an element to read.
    recyclerView.setVisibility(View.VISIBLE);
    ((TextView) findViewById(R.id.ctv_header_balance_value)).setText(balanceHistory.get(0).getBalance());
  }

  private void onError() {
    findViewById(R.id.ctv_empty).setVisibility(View.VISIBLE);
    findViewById(R.id.progress_bar).setVisibility(View.GONE);
  }

  private void sendRequest() {
    SocketWriter.addRequest(new TEmptyModel(PacketNumbers.BALANCE_HISTORY_REQUEST));
    // shows the empty state if no answer arrives within 10 seconds
    if (timerSubscription != null) {
      // Cancel any earlier timer so that repeated resumes leave only one timeout pending.
      timerSubscription.unsubscribe();
    }
    timerSubscription = Observable.timer(10L, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(t -> onError());
    // The progress bar stays up and the list stays hidden until a reply or the timeout arrives.
    findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    findViewById(R.id.recycler_view).setVisibility(View.GONE);
  }
}
