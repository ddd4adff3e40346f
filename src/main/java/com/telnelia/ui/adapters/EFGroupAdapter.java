/*
 * Shows one checkbox row for each value of ExtendedFilterFeatures.GlobalFeatures, for a single
 * filter item, with the title and summary taken from EFIPresenter. FilterUtils.isConditionValid
 * decides whether a row can be edited, using the item plus the permissions and preferences given
 * through the setters. Ticking a checkbox writes that feature's state straight into the item.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.network.tx.models.builders.ExtendedFilterFeatures;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.ui.presenters.EFIPresenter;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.impl.adapter.AbstractStyledBaseAdapter;

public class EFGroupAdapter extends AbstractStyledBaseAdapter {

    /**
     * Both start as null and are passed as they are to FilterUtils and EFIPresenter until the
     * setters supply them.
     */
    private FunctionalPermissions fp;
    private ExtendedFilterItem item;
    private ExtendedFilterPreferences efp;


    public static class ViewHolder {

        public CustomTextView tvTitle;
        public CustomTextView tvSummary;
        public CheckBox checkbox;
    }

    //=============КОНСТРУКТОР И ЕГО ОБЯЗАТЕЛЬНО СУПЕРКОНСТРУКТОР===================
    public EFGroupAdapter(Context context, ExtendedFilterItem item) {
        super(context);
        this.item = item;
    }

    @Override
    public int getCount() {
        // Row count and order follow the enum, so position i is the i-th declared constant.
        return ExtendedFilterFeatures.GlobalFeatures.values().length;
    }

    @Override
    public Object getItem(int position) {
        return ExtendedFilterFeatures.GlobalFeatures.values()[position];
    }

    //================ДАЕМ ВЬЮ==================
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        if (null == view) {
            view = layoutInflater.inflate(R.layout.list_item_filter_group, parent, false);

            holder = new ViewHolder();

            holder.tvTitle = view.findViewById(R.id.tv_name);
            holder.tvSummary = view.findViewById(R.id.tv_summary);
            holder.checkbox = view.findViewById(R.id.checkbox);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvTitle.applyStyle();
        holder.tvSummary.applyStyle();

        final boolean isEditable = FilterUtils.isConditionValid(item, fp, position, efp);

        holder.tvTitle.setText(EFIPresenter.getTitle(position));
        holder.tvSummary.setText(EFIPresenter.getSummary(context, item, position, fp, efp));

        // A row that cannot be edited is always shown unticked, whatever the item stores.
        holder.checkbox.setChecked(EFIPresenter.isChecked(item,position) && isEditable);

        // The listener is set again on every bind, so a recycled row writes to its current
        // position. By the time isChecked is read here, it already reflects the click's new state.
        holder.checkbox.setOnClickListener(view1 -> FilterUtils.setEnabled(item, FilterUtils.translateIndexToGlobalFeature(position), holder.checkbox.isChecked()));
        holder.checkbox.setEnabled(isEditable);

        return view;
    }


    @Override
    public long getItemId(int position) {
        // Every row gets the id 0.
        return 0;
    }


    public void setItem(ExtendedFilterItem item) {
        // Only replaces the reference; the list shows the new item the next time its rows are
        // bound.
        this.item = item;
    }

    public void setEFPreferences(ExtendedFilterPreferences efp) {
        this.efp = efp;
    }

    public void setFunctionalPermissions(FunctionalPermissions fp) {
        this.fp = fp;
    }
}
