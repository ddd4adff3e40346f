/*
 * Edits the from and to address patterns of one extended filter group, picked by an intent extra.
 * The filters stream is narrowed to that group and fills two edit texts. Received preferences
 * supply the length and asterisk limits that checkPattern enforces. Pressing back validates both
 * patterns: the first failure shows an info dialog and keeps the screen open, while success copies
 * the text into the group and saves it.
 */
package com.telnelia.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.actions.AddressPatternFilterNotNullFunc;
import app.actions.SaveAddressPatternFilterAction;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.ViewHelper;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public class EFAddressPatternActivity extends AbstractBaseActivity {

  public static final int DEFAULT_VALUE = 0;
  private static final String LOG_TAG = EFAddressPatternActivity.class.getSimpleName();

  public ExtendedFilterItem extendedFilterItem;
  private EditText etFrom;
  private EditText etTo;
  private TextView title;
  private TextView fromWhereInclude;
  private TextView description;
  private TextView whereInclude;
  /**
   * Limits taken from functional permissions. Until onFunctionalPermissionsUpdate runs, both are
   * 0, so any non-empty pattern fails as too long.
   */
  private int maxSymbolsInPattern;
  private int maxAsterisksInPattern;

  /**
   * Checks raw length, then asterisk count and escapes, returning the first failure. An escaped
   * asterisk is skipped rather than counted, while the length still counts its backslash. With
   * limits 5 and 1, a\*b* has length 5 and its final asterisk makes the count 1, so it is OK. a\x
   * or a trailing backslash gives WRONG_ESCAPE_USAGE, and an empty pattern is OK.
   */
  private PatternVerificationEnum checkPattern(String pattern) {
    if (pattern.length() > maxSymbolsInPattern) {
      return PatternVerificationEnum.TOO_LONG_TEMPLATE;
    }
    int asterisksInPatternCount = 0;
    int i = -1;
    // A leading asterisk is counted here and i is set to 0, so the loop resumes at index 1;
    // otherwise i stays -1 and the loop starts at index 0. With an asterisk limit of 0, a leading
    // asterisk fails at once.
    if ((pattern.length() > 0) && (pattern.charAt(0) == '*')) {
      asterisksInPatternCount++;
      i = 0;
      if (asterisksInPatternCount > maxAsterisksInPattern) {
        return PatternVerificationEnum.TOO_MANY_ASTERISKS;
      }
    }
    while (++i < pattern.length()) {
      final char currentChar = pattern.charAt(i);
      if (currentChar == '*') {
        asterisksInPatternCount++;
        if (asterisksInPatternCount > maxAsterisksInPattern) {
          return PatternVerificationEnum.TOO_MANY_ASTERISKS;
        }
      } else if (currentChar == '\\') {
        // a backslash may only escape '*', '?' or another backslash
        i++;
        if (pattern.length() > i) {
          final char nextChar = pattern.charAt(i);
          if ((nextChar != '*') && (nextChar != '?') && (nextChar != '\\')) {
            return PatternVerificationEnum.WRONG_ESCAPE_USAGE;
          }
        } else {
          return PatternVerificationEnum.WRONG_ESCAPE_USAGE;
        }
      }
    }
    return PatternVerificationEnum.OK;
  }

  /**
   * OK has no message and throws, so callers pass only a failed result, as onKeyDown does after
   * checking.
   */
  private static int getErrorText(PatternVerificationEnum error) {
    if (error == PatternVerificationEnum.TOO_LONG_TEMPLATE) {
      return R.string.address_pattern_error_too_long;
    } else if (error == PatternVerificationEnum.TOO_MANY_ASTERISKS) {
      return R.string.address_pattern_error_too_many_asterisks;
    } else if (error == PatternVerificationEnum.WRONG_ESCAPE_USAGE) {
      return R.string.address_pattern_error_wrong_escape_usage;
    } else {
      throw new UnsupportedOperationException("Unknown enum value");
    }
  }

  private void onFunctionalPermissionsUpdate(ReceivedPreferences rp) {
    FunctionalPermissions functionalPermissions = rp.getFunctionalPermissions();
    maxSymbolsInPattern = FunctionalPermissionsUtils.getExtendedFilterMaxSymbolsInPattern(functionalPermissions);
    maxAsterisksInPattern = FunctionalPermissionsUtils.getExtendedFilterMaxAsterisksInPattern(functionalPermissions);
  }

  private ExtendedFilterItem processFiltersUpdate(Filters filters) {
    // The group index comes from the int extra data; without that extra the result is null. The
    // result is passed to AddressPatternFilterNotNullFunc before onFiltersUpdate dereferences the
    // item.
    if ((getIntent() != null) && getIntent().hasExtra("data")) {
      return FilterUtils.getExtendedFilterItem(filters, getIntent().getIntExtra("data", -1));
    }
    return null;
  }

  @Override
  public void applyStyle() {
    super.applyStyle();
    title.setTextSize(Settings.getTextSize());
    ViewHelper.mountTextView(whereInclude);
    ViewHelper.mountTextView(fromWhereInclude);
    ViewHelper.mountTextView(description);
  }

  @Override
  public void findViews() {
    super.findViews();
    whereInclude = (TextView) findViewById(R.id.where_include);
    fromWhereInclude = (TextView) findViewById(R.id.from_where_include);
    description = (TextView) findViewById(R.id.from_where_description);
    etFrom = (EditText) findViewById(R.id.from_where_edit_text);
    etTo = (EditText) findViewById(R.id.where_edit_text);
    title = (TextView) findViewById(R.id.title);
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_extendedfilter_address_pattern;
  }

  public void onFiltersUpdate(ExtendedFilterItem item) {
    extendedFilterItem = item;
    etFrom.setText(item.getAddressPattern().getPatternFrom());
    etTo.setText(item.getAddressPattern().getPatternTo());
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The from pattern is checked first. A failure shows an info dialog and returns before
    // super.onKeyDown, so the screen stays open for correction.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      final String editTextFrom = etFrom.getText().toString();
      PatternVerificationEnum fromVerification = checkPattern(editTextFrom);
      if (fromVerification != PatternVerificationEnum.OK) {
        final Bundle args = new Bundle();
        args.putInt(InfoDialogFragment.KEY_MESSAGE_ID, getErrorText(fromVerification));
        final InfoDialogFragment newFragment = new InfoDialogFragment();
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), LOG_TAG);
        return false;
      }
      final String editTextTo = etTo.getText().toString();
      PatternVerificationEnum toVerification = checkPattern(editTextTo);
      if (toVerification != PatternVerificationEnum.OK) {
        final Bundle args = new Bundle();
        args.putInt(InfoDialogFragment.KEY_MESSAGE_ID, getErrorText(toVerification));
        final InfoDialogFragment newFragment = new InfoDialogFragment();
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), LOG_TAG);
        return false;
      }
      // Write back and save only when a group has been loaded; otherwise back proceeds without
      // saving. take(1) runs SaveAddressPatternFilterAction on the next Filters emission only.
      if (extendedFilterItem != null) {
        extendedFilterItem.getAddressPattern().setPatternFrom(editTextFrom);
        extendedFilterItem.getAddressPattern().setPatternTo(editTextTo);
        NetService.getFilterManager().getFiltersObservable().take(1).subscribe(new SaveAddressPatternFilterAction(this));
      }
    }
    // Reached for other keys and for a back press whose patterns both passed.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean prepareDataInOnCreate() {
    return true;
  }

  @Override
  public void setInteractionHandlers() {
  }

  @Override
  public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptionList) {
    // The preferences stream has no observeOn, so the limits are set on whichever thread it emits
    // on, whereas filter updates touch the views on the main thread.
    super.subscribe(dataSubjects, subscriptionList);
    // @formatter:off
    subscriptionList.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
      .subscribe(this::onFunctionalPermissionsUpdate));
    subscriptionList.add(NetService.getFilterManager().getFiltersObservable()
      .map(this::processFiltersUpdate)
      .filter(AddressPatternFilterNotNullFunc.INSTANCE)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onFiltersUpdate));
    // @formatter:on
  }

  /**
   * OK is the only value that lets the back key proceed; each other value maps to an error message
   * in getErrorText.
   */
  public enum PatternVerificationEnum {
    TOO_LONG_TEMPLATE, TOO_MANY_ASTERISKS, WRONG_ESCAPE_USAGE, OK
  }
}
