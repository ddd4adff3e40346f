/*
 * Shows one extended-filter group, chosen by the int "data" intent extra, with checkboxes for its
 * extended filter and auto-accept plus edit and delete buttons. subscribe feeds each filters
 * emission through processFiltersUpdate into onFiltersUpdate, which stores the group in
 * extendedFilterItem and sets both checkboxes without firing their listeners. The checkbox
 * listeners are attached only between onResume and onPause, and they only enforce limits. Checked
 * states are copied into the item and saved when back is pressed. Dialog answers come back through
 * onDialogResult, keyed by DialogIDs.
 */
package com.telnelia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.actions.DeleteFilterGroupAction;

import com.telnelia.R;
import com.telnelia.filters.FilterManager;
import com.telnelia.filters.FilterUtils;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.fragments.dialogues.AbstractStyledDialogFragment;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;
import com.telnelia.usecases.extendedfilters.CheckLimitUseCase;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

import java.io.Serializable;

import rx.subscriptions.CompositeSubscription;

public class EFToggleActivity extends AbstractBaseActivity implements IDialogFragmentContainer {
	private static final String LOG_TAG = EFToggleActivity.class.getSimpleName();
	public static final int DEFAULT_ID = 0;

	/**
	 * Passed as the dialog id in the fragment arguments and compared by identity in
	 * onDialogResult.
	 */
	public enum DialogIDs {
		TOO_MANY_GROUPS,
		DELETE_GROUP
	}

	/**
	 * Kept as fields because the same instances are passed to silentlySetCheckboxChecked and
	 * reattached in onResume.
	 */
	private CompoundButton.OnCheckedChangeListener cbAutoAcceptOnCheckedListener;
	private CompoundButton.OnCheckedChangeListener cbExtendedFilterOnCheckedListener;
	private CheckBox cbAutoAccept;
	private CheckBox cbExtendedFilter;
	public CustomTextView tvHeader;
	private CustomButton btnEdit;
	private CustomButton btnDelete;

	/**
	 * Set only by onFiltersUpdate; the click handlers and onBackPressed read it, so they assume a
	 * filters emission for this group has already arrived.
	 */
	public ExtendedFilterItem extendedFilterItem;

	@Override
	public int getLayoutId() {
		return R.layout.screen_extended_filter_and_autotake_toggle;
	}

	@Override
	public void setInteractionHandlers() {
		// The checkbox listeners are only created here; onResume attaches them.
		cbExtendedFilterOnCheckedListener = (buttonView, isChecked) -> onCBEFCheckedChange(isChecked);
		cbAutoAcceptOnCheckedListener = (buttonView, isChecked) -> onCBAACheckedChange(isChecked);

		btnEdit.setOnClickListener(v -> onBtnEditClick());
		btnDelete.setOnClickListener(v -> onBtnDeleteClick());
	}

	@Override
	public void findViews() {
		super.findViews();
		cbAutoAccept = findViewById(R.id.cb_autotake);
		cbExtendedFilter = findViewById(R.id.cb_extended_filter);
		addStyleableView(tvHeader = (CustomTextView) findViewById(R.id.tv_header));
		addStyleableView((CustomTextView) findViewById(R.id.tv_autotake));
		addStyleableView((CustomTextView) findViewById(R.id.tv_extended_filter));
		addStyleableView(btnEdit = (CustomButton) findViewById(R.id.btn_edit));
		addStyleableView(btnDelete = (CustomButton) findViewById(R.id.btn_delete));
	}

	/**
	 * The yes/no answer is delivered to onDialogResult with DialogIDs.DELETE_GROUP.
	 */
	private void onBtnDeleteClick() {
		Bundle data = new Bundle();
		data.putInt(YesNoDialogFragment.KEY_MESSAGE_ID, R.string.are_you_shure_you_want_to_delete_group);
		data.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, DialogIDs.DELETE_GROUP);

		YesNoDialogFragment dialogFragment = new YesNoDialogFragment();
		dialogFragment.setArguments(data);
		dialogFragment.show(getSupportFragmentManager(), LOG_TAG);
	}

	private void onBtnEditClick() {
		Intent intent = new Intent(this, EFGroupActivity.class);
		// The group id goes under the same "data" key this activity reads from its own intent.
		intent.putExtra("data", extendedFilterItem.getGroupId());
		startActivity(intent);
	}

	/**
	 * Only turning the box on while the stored item still has auto-take off is checked against the
	 * limit. If the use case returns true, the box is unchecked silently so this handler is not
	 * re-entered. Unchecking is never blocked.
	 */
	private void onCBAACheckedChange(boolean isChecked) {
		if (isChecked && !extendedFilterItem.isAutotakeEnabled() && CheckLimitUseCase.ShowInfoDialogWhenAutoTakeLimit(this, getSupportFragmentManager(), DialogIDs.TOO_MANY_GROUPS)) {
			Utils.silentlySetCheckboxChecked(cbAutoAccept, false, cbAutoAcceptOnCheckedListener);
		}
	}

	/**
	 * Same rule as auto-accept, but checked against the filters limit.
	 */
	private void onCBEFCheckedChange(boolean isChecked) {
		if (isChecked && !extendedFilterItem.isExtendedFilterEnabled() && CheckLimitUseCase.ShowInfoDialogWhenFiltersLimit(this, getSupportFragmentManager(), DialogIDs.TOO_MANY_GROUPS)) {
			Utils.silentlySetCheckboxChecked(cbExtendedFilter, false, cbExtendedFilterOnCheckedListener);
		}
	}

	/**
	 * Checkbox changes live only in the views until this point; copying them into the item here is
	 * the only place they are saved and sent.
	 */
	@Override
	public void onBackPressed() {
		extendedFilterItem.setIsAutotakeEnabled(cbAutoAccept.isChecked());
		extendedFilterItem.setIsExtendedFilterEnabled(cbExtendedFilter.isChecked());

		FilterManager.saveAndSendExtendedFilterToServerAsync(extendedFilterItem);

		super.onBackPressed();
	}

	@Override
	public void onDialogResult(Serializable dialogID, Serializable operation) {
		// Any answer to the limit dialog closes the screen.
		if (dialogID == DialogIDs.TOO_MANY_GROUPS) {
			finish();
		} else if (dialogID == DialogIDs.DELETE_GROUP) {
			if (operation == YesNoDialogFragment.YesNoEnum.YES) {
				// take(1) acts on a single filters snapshot and then ends, so one confirmation
				// runs one delete.
				NetService.getFilterManager().getFiltersObservable()
					.take(1)
					.subscribe(new DeleteFilterGroupAction(this));
			}
		}
	}

	@Override
	public void subscribe(DataSubjects subjects, CompositeSubscription subscriptions) {
		super.subscribe(subjects, subscriptions);

		// Null results, such as when the intent has no "data" extra, are dropped before they reach
		// the main thread.
		subscriptions.add(NetService.getFilterManager().getFiltersObservable()
			.map(this::processFiltersUpdate)
			.filter(item -> item != null)
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(this::onFiltersUpdate)
		);

		// Auto-accept state and received preferences only re-evaluate which checkboxes are
		// enabled, not their checked state.
		subscriptions.add(subjects.getAutoAcceptStateObservable()
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(autoAcceptState -> updateCheckboxes())
		);

		subscriptions.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(receivedPreferences -> updateCheckboxes())
		);
	}

	private ExtendedFilterItem processFiltersUpdate(Filters filters) {
		if (getIntent() != null && getIntent().hasExtra("data")) {
			// The -1 default is never used, because hasExtra has been checked first.
			return FilterUtils.getExtendedFilterItem(filters, getIntent().getIntExtra("data", -1));
		}

		return null;
	}

	public void onFiltersUpdate(ExtendedFilterItem extendedFilterItem) {
		EFToggleActivity.this.extendedFilterItem = extendedFilterItem;

		// A group with no enabled condition cannot stay switched on: both boxes and both model
		// flags are forced off. Those flags reach the server only through onBackPressed.
		if (FilterUtils.isAtLeastOneConditionEnabled(extendedFilterItem)) {
			Utils.silentlySetCheckboxChecked(cbExtendedFilter, extendedFilterItem.isExtendedFilterEnabled(), cbExtendedFilterOnCheckedListener);
			Utils.silentlySetCheckboxChecked(cbAutoAccept, extendedFilterItem.isAutotakeEnabled(), cbAutoAcceptOnCheckedListener);
		} else {
			Utils.silentlySetCheckboxChecked(cbExtendedFilter, false, cbExtendedFilterOnCheckedListener);
			Utils.silentlySetCheckboxChecked(cbAutoAccept, false, cbAutoAcceptOnCheckedListener);

			EFToggleActivity.this.extendedFilterItem.setIsAutotakeEnabled(false);
			EFToggleActivity.this.extendedFilterItem.setIsExtendedFilterEnabled(false);
		}

		updateCheckboxes();

		String groupName = extendedFilterItem.getGroupName();

		// A null or empty group name falls back to the default name string.
		if (TextUtils.isEmpty(groupName)) {
			tvHeader.setText(getString(R.string.default_group_name));
		} else {
			tvHeader.setText(groupName);
		}
	}

	private void updateCheckboxes() {
		// Controls whether each box can be tapped, separately from its checked state.
		FilterManager.CanChangeStatus status = FilterManager.GetCanChangeStatus(extendedFilterItem);

		cbAutoAccept.setEnabled(status.AutoAccept);
		cbExtendedFilter.setEnabled(status.ExtendedFilter);
	}


	@Override
	public void onPause() {
		super.onPause();

		// While the screen is paused, checked changes reach no handler until onResume reattaches
		// them.
		cbExtendedFilter.setOnCheckedChangeListener(null);
		cbAutoAccept.setOnCheckedChangeListener(null);
	}

	@Override
	public void onResume() {
		super.onResume();

		cbAutoAccept.setOnCheckedChangeListener(cbAutoAcceptOnCheckedListener);
		cbExtendedFilter.setOnCheckedChangeListener(cbExtendedFilterOnCheckedListener);
	}
}
