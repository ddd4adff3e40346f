/*
 * Base for order-viewing screens that share one layout: a header, previous/next arrows, order
 * title, status icon and text, description, an empty-state label and three action buttons in a
 * container. findViews binds these views and registers the text views and buttons with the parent
 * for styling. applyStyle, which the parent calls on each resume, first styles those registered
 * views and then sets the button icons to match the theme and the screen orientation.
 */
package com.telnelia.ui.fragments;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

public abstract class AbstractOrderFragment extends AbstractStyledFragment {
    public CustomTextView tvHeader;
    public ImageView ivPrevOrder;
    public ImageView ivNextOrder;
    public CustomTextView tvOrderTitle;
    public ImageView ivOrderStatus;
    public CustomTextView tvOrderStatus;
    public CustomTextView tvOrderDescription;
    public CustomTextView tvEmpty;
    public CustomButton btnQuanetro;
    public CustomButton btnMap;
    public CustomButton btnOrderActions;
    public LinearLayout orderButtonContainer;

    @Override
    public void applyStyle() {
        super.applyStyle();
        int quanetroIconID;
        int mapIconID;
        int actionsIconID;
        // The dark-theme flag picks the night or day variant for all three icons together, so the
        // buttons never show a mix of both sets.
        if (Settings.isThemeDark()) {
            quanetroIconID = R.drawable.ic_quanetro_night;
            mapIconID = R.drawable.ic_map_night;
            actionsIconID = R.drawable.ic_actions_night;
        } else {
            quanetroIconID = R.drawable.ic_quanetro;
            mapIconID = R.drawable.ic_map;
            actionsIconID = R.drawable.ic_actions;
        }

        // Orientation is read on every call, so the next resume after a rotation moves the icons.
        // Portrait puts each icon above its label (second argument, top) and landscape puts it to
        // the left (first argument). A 0 in any slot means no drawable on that side.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            btnQuanetro.setCompoundDrawablesWithIntrinsicBounds(0, quanetroIconID, 0, 0);
            btnMap.setCompoundDrawablesWithIntrinsicBounds(0, mapIconID, 0, 0);
            btnOrderActions.setCompoundDrawablesWithIntrinsicBounds(0, actionsIconID, 0, 0);
        } else {
            btnQuanetro.setCompoundDrawablesWithIntrinsicBounds(quanetroIconID, 0, 0, 0);
            btnMap.setCompoundDrawablesWithIntrinsicBounds(mapIconID, 0, 0, 0);
            btnOrderActions.setCompoundDrawablesWithIntrinsicBounds(actionsIconID, 0, 0, 0);
        }
    }

    @Override
    public void findViews(View view) {
        tvHeader = view.findViewById(R.id.tv_header);
        ivPrevOrder = view.findViewById(R.id.iv_prev_order);
        ivNextOrder = view.findViewById(R.id.iv_next_order);
        tvOrderTitle = view.findViewById(R.id.tv_order_title);
        // Only the title, status text, empty label, description and the three buttons are
        // registered. The header, the arrow and status images and the button container are kept as
        // fields but are not restyled by the parent's applyStyle.
        addStyleableView(tvOrderTitle);
        ivOrderStatus = view.findViewById(R.id.iv_order_status);
        tvOrderStatus = view.findViewById(R.id.tv_order_status);
        addStyleableView(tvOrderStatus);
        tvEmpty = view.findViewById(R.id.tv_empty);
        addStyleableView(tvEmpty);
        tvOrderDescription = view.findViewById(R.id.tv_order_description);
        addStyleableView(tvOrderDescription);
        btnQuanetro = view.findViewById(R.id.btn_quanetro);
        addStyleableView(btnQuanetro);
        btnMap = view.findViewById(R.id.btn_map);
        addStyleableView(btnMap);
        btnOrderActions = view.findViewById(R.id.btn_order_actions);
        addStyleableView(btnOrderActions);
        orderButtonContainer = view.findViewById(R.id.order_button_container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_view_order;
    }
}
