/*
 * Lists extended filter items. Each row shows the group name, a summary, a warning when a sector
 * list is over the server limit, and two icon buttons; a long press on a button switches autotake
 * or the extended filter on or off. updatePermissionsInfo supplies the sector limit and which
 * buttons are shown, setAutotakeActive supplies the autotake state, and both redraw the list. A
 * toggle changes the item in place, passes it to FilterManager to be saved and sent, and redraws.
 * sortByPriority orders the items by sort priority, first recomputing it once if
 * setOnceReCalcSortPriority armed that.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.telnelia.R;
import com.telnelia.filters.FilterManager;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.usecases.extendedfilters.CheckLimitUseCase;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.impl.adapter.AbstractArrayAdapter;

import java.util.ArrayList;

public class EFAdapter extends AbstractArrayAdapter<ExtendedFilterItem> {

    /**
     * Marks that no limit has been received yet; updatePermissionsInfo replaces it.
     */
    private static final int NO_KNOWN_SECTOR_NUMBER_LIMIT = -1;
    public static final int ZERO_VALUE = 0;

    private final String emptyFilterGroupName;
    private final String tooManySectorsText;
    private boolean isAutotakeAllowed;
    private boolean isExtendedFilterAllowed;
    private int maxSectors = NO_KNOWN_SECTOR_NUMBER_LIMIT;
    private boolean isAutotakeActive;
    private FragmentManager ownerFragmentManager;
    /**
     * A one-shot flag that sortByPriority reads and then clears.
     */
    private boolean reCalcOnceSortPriority;

    public EFAdapter(Context context, FragmentManager ownerFragmentManager, ArrayList<ExtendedFilterItem> items) {
        super(context, items);

        emptyFilterGroupName = context.getString(R.string.default_group_name);
        tooManySectorsText = context.getString(R.string.ext_filter_too_many_sectors);

        this.ownerFragmentManager = ownerFragmentManager;
    }

    private boolean areSectorsOverTheServerLimit(ExtendedFilterItem.Sectors sectors) {
        // A disabled sector list never counts as over the limit. Example: with maxSectors 3, an
        // enabled list with four enabled names gives true. While maxSectors is still -1, every
        // enabled list gives true, even an empty one, because 0 > -1.
        return sectors.getEnabledSectorNames().size() > maxSectors && sectors.isEnabled();
    }

    private boolean isTooManySectors(ExtendedFilterItem.Sectors src, ExtendedFilterItem.Sectors dst) {
        return areSectorsOverTheServerLimit(src) || areSectorsOverTheServerLimit(dst);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes when the list is sorted.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        if (null == view) {

            view = layoutInflater.inflate(R.layout.list_item_extended_filters, parent, false);

            holder = new ViewHolder();
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.tvSummary = view.findViewById(R.id.tv_summary);
            holder.tvProblem = view.findViewById(R.id.tv_problem);

            holder.btnAutoTake = view.findViewById(R.id.btnAutoTake);
            holder.btnFilter = view.findViewById(R.id.btnFilter);
            holder.llButtons = view.findViewById(R.id.llButtons);

            // Listeners are attached only when a row is inflated. They look the item up from the
            // button tag at the moment of the press, so a recycled row acts on whatever position
            // its tag holds.
            setInteractionHandlers(holder, position);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // Retagging points the existing long-press listeners of a recycled row at its new
            // position.
            holder.btnAutoTake.setTag(position);
            holder.btnFilter.setTag(position);
        }

        holder.tvName.applyStyle();
        holder.tvSummary.applyStyle();
        holder.tvProblem.applyStyle();

        final ExtendedFilterItem item = getItem(position);
        final FilterManager.CanChangeStatus status = FilterManager.GetCanChangeStatus(item);

        if (!isAutotakeAllowed) {
            holder.btnAutoTake.setVisibility(View.GONE);
        } else {
            holder.btnAutoTake.setVisibility(View.VISIBLE);
            // Yellow means autotake is on for the item but not working now, either because its
            // status forbids auto-accept or because autotake is inactive. Green means it is on and
            // working, and silver means it is off.
            if (item.isAutotakeEnabled() && (!status.AutoAccept || !isAutotakeActive))
                holder.btnAutoTake.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_auto_take_yellow));
            else if (item.isAutotakeEnabled())
                holder.btnAutoTake.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_auto_take_green));
            else
                holder.btnAutoTake.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_auto_take_silver));
        }

        if (!isExtendedFilterAllowed) {
            holder.btnFilter.setVisibility(View.GONE);
        } else {
            holder.btnFilter.setVisibility(View.VISIBLE);
            // The filter icon uses the same three colors: on but not permitted by the status is
            // yellow, on and permitted is green, and off is silver.
            if (item.isExtendedFilterEnabled() && !status.ExtendedFilter)
                holder.btnFilter.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_filter_yellow));
            else if (item.isExtendedFilterEnabled())
                holder.btnFilter.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_filter_green));
            else
                holder.btnFilter.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_filter_silver));
        }

        final String name = item.getGroupName();

        if (TextUtils.isEmpty(name)) {
            holder.tvName.setText(emptyFilterGroupName);
        } else {
            holder.tvName.setText(name);
        }

        holder.tvSummary.setText(item.getSummary());

        // Если -1, то ничего не загрузили.
        if (isTooManySectors(item.getSourceSectors(), item.getDestinationSectors()) && maxSectors != NO_KNOWN_SECTOR_NUMBER_LIMIT) {
            holder.tvProblem.setText(tooManySectorsText);
        } else {
            // Cleared explicitly because a recycled row may still show the previous item's
            // warning.
            holder.tvProblem.setText("");
        }

        return view;
    }

    private void setInteractionHandlers(ViewHolder holder, final int position) {
        holder.btnAutoTake.setTag(position);
        holder.btnAutoTake.setOnLongClickListener(v -> {
            if (v.getTag() instanceof Integer) {
                final ExtendedFilterItem item = getItem((Integer) v.getTag());
                if (item != null) {
                    final boolean canAutoAccept = FilterManager.GetCanChangeStatus(item).AutoAccept;
                    // Switching autotake off is always allowed. Switching it on needs the status
                    // to permit it, and ShowInfoDialogWhenAutoTakeLimit must return false; that
                    // call is made only when switching on.
                    if (canAutoAccept || item.isAutotakeEnabled())
                        if (item.isAutotakeEnabled() || !CheckLimitUseCase.ShowInfoDialogWhenAutoTakeLimit(v.getContext(), ownerFragmentManager, null)) {
                            item.setIsAutotakeEnabled(!item.isAutotakeEnabled());
                            FilterManager.saveAndSendExtendedFilterToServerAsync(item);
                            notifyDataSetChanged();
                        }
                    // The long press counts as consumed whenever the item was found, even if
                    // nothing was toggled.
                    return true;
                }
            }
            return false;
        });

        holder.btnFilter.setTag(position);
        holder.btnFilter.setOnLongClickListener(v -> {
            if (v.getTag() instanceof Integer) {
                final ExtendedFilterItem item = getItem((Integer) v.getTag());
                if (item != null) {
                    final boolean canExtendedFilter = FilterManager.GetCanChangeStatus(item).ExtendedFilter;
                    // Follows the same rules as autotake, using the filter permission flag and
                    // ShowInfoDialogWhenFiltersLimit.
                    if (canExtendedFilter || item.isExtendedFilterEnabled())
                        if (item.isExtendedFilterEnabled() || !CheckLimitUseCase.ShowInfoDialogWhenFiltersLimit(v.getContext(), ownerFragmentManager, null)) {
                            item.setIsExtendedFilterEnabled(!item.isExtendedFilterEnabled());
                            FilterManager.saveAndSendExtendedFilterToServerAsync(item);
                            notifyDataSetChanged();
                        }
                    return true;
                }
            }
            return false;
        });
        // Consumes clicks on the button area.
        holder.llButtons.setOnClickListener(v -> {
        });
    }

    public void setAutotakeActive(boolean active) {
        isAutotakeActive = active;
        notifyDataSetChanged();
    }

    public void setOnceReCalcSortPriority(boolean reCalcOnceSortPriority) {
        this.reCalcOnceSortPriority = reCalcOnceSortPriority;
    }

    public void sortByPriority() {
        // The flag is cleared before the loop, so each arming causes exactly one recompute,
        // however many sorts follow.
        if (reCalcOnceSortPriority) {
            reCalcOnceSortPriority = false;
            // Освежаем приоритетность.
            for (int i = 0; i < getCount(); i++) {
                final ExtendedFilterItem extendedFilter = getItem(i);
                if (extendedFilter != null) {
                    extendedFilter.updateSortPriority();
                }
            }
        }
        // Sorts in ascending order, lowest priority value first. Long.compare avoids the overflow
        // that subtracting two longs could cause.
        sort((first, second) -> Long.compare(first.getSortPriority(), second.getSortPriority()));
    }

    public void updatePermissionsInfo(FunctionalPermissions fp) {
        maxSectors = FunctionalPermissionsUtils.getExtendedFilterMaxSectorsPerBlock(fp);
        isExtendedFilterAllowed = FunctionalPermissionsUtils.doesServerSupportExtendedFilter(fp);
        // The autotake button is shown only when the permissions both allow autotake and report
        // server support for it; the filter button needs only server support.
        isAutotakeAllowed = FunctionalPermissionsUtils.isAutotakeAllowed(fp)
                && FunctionalPermissionsUtils.doesServerSupportAutotake(fp);

        notifyDataSetChanged();
    }

    /**
     * Built once for each inflated row and kept in that row's tag.
     */
    public static class ViewHolder {

        public CustomTextView tvName; // имя группы фильтров
        public CustomTextView tvSummary; // содержимое фильтра
        public CustomTextView tvProblem; // проблема с установкой фильтра

        public ImageView btnAutoTake;
        public ImageView btnFilter;
        public LinearLayout llButtons;
    }
}
