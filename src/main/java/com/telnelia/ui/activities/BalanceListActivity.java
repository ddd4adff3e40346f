/*
 * Generic list screen that finds a header, a ListView and an empty-state text in
 * screen_list_generic. It registers the two texts for styling and sets the header to the messages
 * title. It attaches no adapter and no interaction handlers.
 */
package com.telnelia.ui.activities;

import android.widget.ListView;

import com.telnelia.R;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomTextView;

public class BalanceListActivity extends AbstractBaseActivity {

  public ListView listView;
  public CustomTextView tvHeader;

  @Override
  public void fillViews() {
    super.fillViews();
    tvHeader.setText(R.string.title_messages);
  }

  @Override
  public void findViews() {
    super.findViews();
    CustomTextView tvEmpty = (CustomTextView) findViewById(R.id.tv_empty);
    tvHeader = (CustomTextView) findViewById(R.id.tv_header);
    listView = (ListView) findViewById(R.id.listview);
    addStyleableView(tvEmpty);
    addStyleableView(tvHeader);
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_list_generic;
  }

  @Override
  public void setInteractionHandlers() {
  }

}
