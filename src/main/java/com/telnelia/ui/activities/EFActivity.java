/*
 * Lists extended filter groups and lets the user disable all of them or add a new group. subscribe
 * connects three streams to the adapter. Received preferences pass functional permissions to it;
 * each Filters emission becomes a list of groups with text summaries, copied into the items list;
 * and auto-accept state toggles its autotake flag. All three handlers dereference adapter, which
 * fillViews creates. Turn off all either asks first through a yes/no dialog, whose answer returns
 * via onDialogResult, or disables at once, depending on a setting.
 */
package com.telnelia.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;

import app.actions.AddExtendedFilterClickListener;
import app.actions.DisableExtendedFilterAction;
import app.actions.GroupToggleItemClickListener;
import app.actions.TagTouchListener;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.AutoAcceptState;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.adapters.EFAdapter;
import com.telnelia.ui.fragments.dialogues.AbstractStyledDialogFragment;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

import java.io.Serializable;
import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public class EFActivity extends AbstractBaseActivity implements IDialogFragmentContainer {

  /**
   * Identifies the confirmation dialog. The constant is sent as the dialog id and matched by
   * reference in onDialogResult.
   */
  public enum DialogIDs {
    TURN_OF_FALL
  }

  public static final int DEFAULT_VALUE = 0;
  private static final String LOG_TAG = EFActivity.class.getSimpleName();

  private static final String WAS_ACTION_DOWN_TAG = "WAS_ACTION_DOWN";

  public ListView listView;
  /**
   * Final, and handed to the adapter built in fillViews. Updates change its contents in place, so
   * the adapter keeps the same list instance.
   */
  public final ArrayList<ExtendedFilterItem> items = new ArrayList<ExtendedFilterItem>();
  public EFAdapter adapter;
  private CustomTextView tvHeader;
  private CustomButton btnTurnOffAll;
  private CustomButton btnAddGroup;

  private void disableExtendedFilterAndAutoAccept() {
    adapter.setOnceReCalcSortPriority(true);
    // take(1) hands just the next Filters emission to DisableExtendedFilterAction and then ends,
    // so the action runs once per request.
    NetService.getFilterManager().getFiltersObservable().take(1).subscribe(DisableExtendedFilterAction.INSTANCE);
  }

  private void onFunctionalPermissionsUpdate(ReceivedPreferences rp) {
    adapter.updatePermissionsInfo(rp.getFunctionalPermissions());
  }

  @Override
  public void fillViews() {
    super.fillViews();
    tvHeader.setText(R.string.extended_filter_and_autotake);
    adapter = new EFAdapter(this, getSupportFragmentManager(), items);
    listView.setAdapter(adapter);
  }

  @Override
  public void findViews() {
    super.findViews();
    listView = (ListView) findViewById(R.id.listview);
    addStyleableView(tvHeader = (CustomTextView) findViewById(R.id.tv_header));
    addStyleableView(btnTurnOffAll = (CustomButton) findViewById(R.id.btnTurnOffAll));
    addStyleableView(btnAddGroup = (CustomButton) findViewById(R.id.btnAddGroup));
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_extended_filters_list;
  }

  public void onAutoTakeStateUpdate(AutoAcceptState autoAcceptState) {
    adapter.setAutotakeActive(autoAcceptState.isAutotakeActive());
  }

  @Override
  public void onDialogResult(Serializable dialogName, Serializable result) {
    // Only a YES to the TURN_OF_FALL dialog disables anything; other dialogs or answers are
    // ignored. Identity comparison works because both values are enum constants.
    if (dialogName == DialogIDs.TURN_OF_FALL && result == YesNoDialogFragment.YesNoEnum.YES) {
      disableExtendedFilterAndAutoAccept();
    }
  }

  public void onFiltersUpdate(ArrayList<ExtendedFilterItem> items) {
    this.items.clear();
    this.items.addAll(items);
    // Sort before notifying so the list redraws in priority order.
    adapter.sortByPriority();
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onResume() {
    super.onResume();
    adapter.setOnceReCalcSortPriority(true);
  }

  /**
   * Rewrites the summary of each group in the Filters object and returns that same list. A summary
   * is the applied-filters heading followed by one line per enabled condition, in a fixed order.
   * For example, a group with only source sectors and tariff enabled gets the heading, then the
   * source-sector label, then the tariff label, each on its own line.
   */
  public ArrayList<ExtendedFilterItem> processFiltersUpdate(Filters filters) {
    String strAppliedFilters = getString(R.string.applied_filters);
    String strSourceSector = getString(R.string.sector_of_arrival);
    String strDestinationSector = getString(R.string.sector_of_destination);
    String strTariff = getString(R.string.tarif);
    String strOrderType = getString(R.string.order_type);
    String strPaymentType = getString(R.string.pay_type);
    StringBuilder summary = new StringBuilder();
    final ArrayList<ExtendedFilterItem> temItems = filters.getExtendedFilter().getItems();
    for (int i = 0, l = temItems.size(); i < l; i++) {
      ExtendedFilterItem groupItem = temItems.get(i);
      // One builder is reused for every group, so it is emptied before each summary.
      summary.setLength(0);
      summary.append(strAppliedFilters);
      if (groupItem.getSourceSectors().isEnabled()) {
        summary.append('\n').append(strSourceSector);
      }
      if (groupItem.getDestinationSectors().isEnabled()) {
        summary.append('\n').append(strDestinationSector);
      }
      if (groupItem.getTariff().isEnabled()) {
        summary.append('\n').append(strTariff);
      }
      if (groupItem.getOrderType().isEnabled()) {
        summary.append('\n').append(strOrderType);
      }
      if (groupItem.getPaymentType().isEnabled()) {
        summary.append('\n').append(strPaymentType);
      }
      if (groupItem.getAddressPattern().isEnabled()) {
        summary.append('\n').append(getString(R.string.address_pattern));
      }
      // The radius line appears only when the condition is enabled and also passes FilterUtils'
      // check against the extended filter preferences.
      if (groupItem.getDeliveryRadius().isEnabled() && FilterUtils.isDeliveryRadiusConditionValid(groupItem,
        NetService.getPreferencesManager().getExtendedFilterPreferences())) {
        summary.append('\n').append(getString(R.string.ef_max_radius_header));
      }
      groupItem.setSummary(summary.toString());
    }
    return temItems;
  }

  @Override
  public boolean prepareDataInOnCreate() {
    return false;
  }

  /**
   * Lint flags touch listeners on views, and the ListView gets one below.
   */
  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void setInteractionHandlers() {
    listView.setOnItemClickListener(new GroupToggleItemClickListener(this));
    listView.setOnTouchListener(TagTouchListener.INSTANCE);
    btnTurnOffAll.setOnClickListener(v -> {
      // The dialog id in the arguments lets onDialogResult recognise the answer. With the setting
      // off, the filters are disabled without asking.
      if (Settings.isIsUseDialogTurnOffAllFilters()) {
        final Bundle args = new Bundle();
        args.putInt(YesNoDialogFragment.KEY_MESSAGE_ID, R.string.disable_all_autotakes_and_filters);
        args.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, DialogIDs.TURN_OF_FALL);
        final YesNoDialogFragment newFragment = new YesNoDialogFragment();
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), LOG_TAG);
      } else {
        disableExtendedFilterAndAutoAccept();
      }
    });
    btnAddGroup.setOnClickListener(new AddExtendedFilterClickListener(this));
  }

  @Override
  public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptionList) {
    super.subscribe(dataSubjects, subscriptionList);
    // @formatter:off
    subscriptionList.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onFunctionalPermissionsUpdate));
    // map precedes observeOn, so processFiltersUpdate runs on the thread the filters stream emits
    // on, while onFiltersUpdate runs on the main thread.
    subscriptionList.add(NetService.getFilterManager().getFiltersObservable()
      .map(this::processFiltersUpdate)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onFiltersUpdate));
    subscriptionList.add(dataSubjects.getAutoAcceptStateObservable()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onAutoTakeStateUpdate));
    // @formatter:on
  }
}
