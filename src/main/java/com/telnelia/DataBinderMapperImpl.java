/*
 * Resolves inflated views into typed binding objects for a set of order-related layouts. A
 * layout's R.layout value first passes through INTERNAL_LAYOUT_ID_LOOKUP to become a small
 * internal id. getDataBinder then switches on that id and checks the view's tag string to choose
 * between a portrait and a "layout-land" implementation class. getLayoutId works the other way,
 * turning a tag string into its R.layout value through InnerLayoutIdLookup, and
 * convertBrIdToString turns a Br id into a name through InnerBrLookup. All three tables are
 * static, filled once when their classes load, and only read afterwards.
 */
package com.telnelia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnelia.databinding.ActivityFrameBindingImpl;
import com.telnelia.databinding.ExtraChargeItemBindingImpl;
import com.telnelia.databinding.ExtraRouteItemBindingImpl;
import com.telnelia.databinding.ListItemEtherOrderMixedDesignBindingImpl;
import com.telnelia.databinding.ListItemEtherOrderNewDesignBindingImpl;
import com.telnelia.databinding.OrderBottomPanelLayoutBindingImpl;
import com.telnelia.databinding.OrderBottomPanelTime3LayoutBindingImpl;
import com.telnelia.databinding.OrderBottomPanelTime3LayoutBindingLandImpl;
import com.telnelia.databinding.OrderBottomPanelTimeLayoutBindingImpl;
import com.telnelia.databinding.OrderCallPassengerButtonBindingImpl;
import com.telnelia.databinding.OrderDeliveryTimeItemBindingImpl;
import com.telnelia.databinding.OrderDeliveryTimeItemBindingLandImpl;
import com.telnelia.databinding.OrderEndAddressLineBindingImpl;
import com.telnelia.databinding.OrderExtraChargesBlockBindingImpl;
import com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBindingImpl;
import com.telnelia.databinding.OrderMapActionButtonsBindingImpl;
import com.telnelia.databinding.OrderPriceTimeItemBindingImpl;
import com.telnelia.databinding.OrderStartAddressLineBindingImpl;
import com.telnelia.databinding.OrderStatusLayoutBindingImpl;
import com.telnelia.databinding.OrderQuanetroButtonBindingImpl;
import com.telnelia.databinding.OrderViewHeaderBindingImpl;
import com.telnelia.databinding.ScreenOrderListBindingImpl;
import com.telnelia.databinding.ScreenTakeMandatoryOrderMixedDesignBindingImpl;
import com.telnelia.databinding.ScreenTakeMandatoryOrderMixedDesignBindingLandImpl;
import com.telnelia.databinding.ScreenTakeMandatoryOrderNewDesignBindingImpl;
import com.telnelia.databinding.ScreenTakeMandatoryOrderNewDesignBindingLandImpl;
import com.telnelia.databinding.ScreenTakeOrderBindingImpl;
import com.telnelia.databinding.ScreenTakeOrderBindingLandImpl;
import com.telnelia.databinding.ScreenTakeOrderMixedDesignBindingImpl;
import com.telnelia.databinding.ScreenTakeOrderMixedDesignBindingLandImpl;
import com.telnelia.databinding.ScreenTakeOrderNewDesignBindingImpl;
import com.telnelia.databinding.ScreenTakeOrderNewDesignBindingLandImpl;
import com.telnelia.databinding.ScreenQuanetroOrderMixedDesignBindingImpl;
import com.telnelia.databinding.ScreenQuanetroOrderNewDesignBindingImpl;
import com.telnelia.databinding.ScreenQuanetroOrderOldDesignBindingImpl;
import com.telnelia.databinding.ScreenViewOrderMixedDesignBindingImpl;
import com.telnelia.databinding.ScreenViewOrderMixedDesignBindingLandImpl;
import com.telnelia.databinding.ScreenViewOrderNewDesignBindingImpl;
import com.telnelia.databinding.ScreenViewOrderNewDesignBindingLandImpl;
import com.telnelia.databinding.ScreenViewOrderOldDesignBindingImpl;
import com.telnelia.databinding.ScreenViewOrderOldDesignBindingLandImpl;
import com.telnelia.databinding.TakeOrderContainerBindingImpl;
import com.telnelia.databinding.ViewOrderItemBindingImpl;
import com.telnelia.databinding.ViewOrderItemOldBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since each method reads only the static tables, so every instance
 * behaves the same. The tables must agree. Each R.layout value in INTERNAL_LAYOUT_ID_LOOKUP needs
 * a matching switch case in getDataBinder. Each tag tested in a case needs an entry in
 * InnerLayoutIdLookup that points back at the same R.layout value, so that getLayoutId and
 * getDataBinder agree about a given view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and rise by one up to 34, which leaves 0 free. SparseIntArray.get
   * returns 0 for a key it lacks, and getDataBinder treats any value not above 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYFRAME = 1;

  private static final int LAYOUT_EXTRACHARGEITEM = 2;

  private static final int LAYOUT_EXTRAROUTEITEM = 3;

  private static final int LAYOUT_LISTITEMETHERORDERMIXEDDESIGN = 4;

  private static final int LAYOUT_LISTITEMETHERORDERNEWDESIGN = 5;

  private static final int LAYOUT_ORDERBOTTOMPANELLAYOUT = 6;

  private static final int LAYOUT_ORDERBOTTOMPANELTIME3LAYOUT = 7;

  private static final int LAYOUT_ORDERBOTTOMPANELTIMELAYOUT = 8;

  private static final int LAYOUT_ORDERCALLPASSENGERBUTTON = 9;

  private static final int LAYOUT_ORDERDELIVERYTIMEITEM = 10;

  private static final int LAYOUT_ORDERENDADDRESSLINE = 11;

  private static final int LAYOUT_ORDEREXTRACHARGESBLOCK = 12;

  private static final int LAYOUT_ORDERHASNOTSUPPORTEDFIELDSLAYOUT = 13;

  private static final int LAYOUT_ORDERMAPACTIONBUTTONS = 14;

  private static final int LAYOUT_ORDERPRICETIMEITEM = 15;

  private static final int LAYOUT_ORDERSTARTADDRESSLINE = 16;

  private static final int LAYOUT_ORDERSTATUSLAYOUT = 17;

  /**
   * This id is the one paired with R.layout.order_quanetro_button in the static table below.
   * getDataBinder tests it against the tag "layout/order_quanetro_button_0".
   */
  private static final int LAYOUT_ORDERTAXIMETERBUTTON = 18;

  private static final int LAYOUT_ORDERVIEWHEADER = 19;

  private static final int LAYOUT_SCREENORDERLIST = 20;

  private static final int LAYOUT_SCREENTAKEMANDATORYORDERMIXEDDESIGN = 21;

  private static final int LAYOUT_SCREENTAKEMANDATORYORDERNEWDESIGN = 22;

  private static final int LAYOUT_SCREENTAKEORDER = 23;

  private static final int LAYOUT_SCREENTAKEORDERMIXEDDESIGN = 24;

  private static final int LAYOUT_SCREENTAKEORDERNEWDESIGN = 25;

  /**
   * The ids 26, 27 and 28 are paired with R.layout.screen_quanetro_order_mixed_design, _new_design
   * and _old_design in that order. Each of these three layouts has only a portrait tag, so each of
   * their cases builds a single implementation class.
   */
  private static final int LAYOUT_SCREENTAXIMETERORDERMIXEDDESIGN = 26;

  private static final int LAYOUT_SCREENTAXIMETERORDERNEWDESIGN = 27;

  private static final int LAYOUT_SCREENTAXIMETERORDEROLDDESIGN = 28;

  private static final int LAYOUT_SCREENVIEWORDERMIXEDDESIGN = 29;

  private static final int LAYOUT_SCREENVIEWORDERNEWDESIGN = 30;

  private static final int LAYOUT_SCREENVIEWORDEROLDDESIGN = 31;

  private static final int LAYOUT_TAKEORDERCONTAINER = 32;

  private static final int LAYOUT_VIEWORDERITEM = 33;

  /**
   * 34 is the highest id and also the entry count used to size INTERNAL_LAYOUT_ID_LOOKUP. A new
   * layout would take 35.
   */
  private static final int LAYOUT_VIEWORDERITEMOLD = 34;

  /**
   * Maps an R.layout value to one of the internal ids above. The 34 passed in is the initial
   * capacity and equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one R.layout value with a distinct internal id, so a lookup never has two
    // candidates. If two puts shared a key, the later one would replace the earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frame, LAYOUT_ACTIVITYFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extra_charge_item, LAYOUT_EXTRACHARGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extra_route_item, LAYOUT_EXTRAROUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ether_order_mixed_design, LAYOUT_LISTITEMETHERORDERMIXEDDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ether_order_new_design, LAYOUT_LISTITEMETHERORDERNEWDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_bottom_panel_layout, LAYOUT_ORDERBOTTOMPANELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_bottom_panel_time3_layout, LAYOUT_ORDERBOTTOMPANELTIME3LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_bottom_panel_time_layout, LAYOUT_ORDERBOTTOMPANELTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_call_passenger_button, LAYOUT_ORDERCALLPASSENGERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_delivery_time_item, LAYOUT_ORDERDELIVERYTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_end_address_line, LAYOUT_ORDERENDADDRESSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_extra_charges_block, LAYOUT_ORDEREXTRACHARGESBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_has_not_supported_fields_layout, LAYOUT_ORDERHASNOTSUPPORTEDFIELDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_map_action_buttons, LAYOUT_ORDERMAPACTIONBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_price_time_item, LAYOUT_ORDERPRICETIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_start_address_line, LAYOUT_ORDERSTARTADDRESSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_layout, LAYOUT_ORDERSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_quanetro_button, LAYOUT_ORDERTAXIMETERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_view_header, LAYOUT_ORDERVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_order_list, LAYOUT_SCREENORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_take_mandatory_order_mixed_design, LAYOUT_SCREENTAKEMANDATORYORDERMIXEDDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_take_mandatory_order_new_design, LAYOUT_SCREENTAKEMANDATORYORDERNEWDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_take_order, LAYOUT_SCREENTAKEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_take_order_mixed_design, LAYOUT_SCREENTAKEORDERMIXEDDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_take_order_new_design, LAYOUT_SCREENTAKEORDERNEWDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_quanetro_order_mixed_design, LAYOUT_SCREENTAXIMETERORDERMIXEDDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_quanetro_order_new_design, LAYOUT_SCREENTAXIMETERORDERNEWDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_quanetro_order_old_design, LAYOUT_SCREENTAXIMETERORDEROLDDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_view_order_mixed_design, LAYOUT_SCREENVIEWORDERMIXEDDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_view_order_new_design, LAYOUT_SCREENVIEWORDERNEWDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_view_order_old_design, LAYOUT_SCREENVIEWORDEROLDDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.take_order_container, LAYOUT_TAKEORDERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_item, LAYOUT_VIEWORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_item_old, LAYOUT_VIEWORDERITEMOLD);
  }

  /**
   * Returns the single extra mapper this one relies on, the DataBinderMapperImpl from
   * androidx.databinding.library.baseAdapters. A new list is built on every call, sized 1 for that
   * one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the Br id in InnerBrLookup.sKeys. Ids 0 to 11 yield names, and any other id yields
   * null because SparseArray.get returns null for a missing key. For example, 5 gives "order" and
   * 12 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for one inflated root view. It maps layoutId to an internal id and requires
   * a non-null tag. It then compares the tag against the exact strings known for that layout and
   * constructs the matching class, passing component and view through unchanged. Layouts outside
   * the table return null, and known layouts with a wrong tag throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId not in the table this is 0, for example any R.layout value other than the 34
    // registered ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 34 pass. A 0 skips the whole block and falls through to the null return at the
    // end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of unrelated
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout whose view has no tag is treated as a hard error rather than a null
        // result.
        throw new RuntimeException("view must have a tag");
      }
      // Every value that reaches this switch is one of the 34 constants, since the table holds no
      // others, so each path inside ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRAME: {
          // The literal sits on the left of equals, so a non-String tag such as an Integer
          // compares unequal and leads to the throw below instead of a ClassCastException.
          if ("layout/activity_frame_0".equals(tag)) {
            return new ActivityFrameBindingImpl(component, view);
          }
          // The message carries the received tag so a mismatched view can be identified. The same
          // pattern repeats in every case.
          throw new IllegalArgumentException("The tag for activity_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_EXTRACHARGEITEM: {
          if ("layout/extra_charge_item_0".equals(tag)) {
            return new ExtraChargeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for extra_charge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXTRAROUTEITEM: {
          if ("layout/extra_route_item_0".equals(tag)) {
            return new ExtraRouteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for extra_route_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMETHERORDERMIXEDDESIGN: {
          if ("layout/list_item_ether_order_mixed_design_0".equals(tag)) {
            return new ListItemEtherOrderMixedDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ether_order_mixed_design is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMETHERORDERNEWDESIGN: {
          if ("layout/list_item_ether_order_new_design_0".equals(tag)) {
            return new ListItemEtherOrderNewDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ether_order_new_design is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBOTTOMPANELLAYOUT: {
          if ("layout/order_bottom_panel_layout_0".equals(tag)) {
            return new OrderBottomPanelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_bottom_panel_layout is invalid. Received: " + tag);
        }
        // Layouts with a "layout-land" variant test two tags. The strings differ, so the order of
        // the two checks does not change which class is built.
        // "layout-land/order_bottom_panel_time3_layout_0" yields
        // OrderBottomPanelTime3LayoutBindingLandImpl, "layout/order_bottom_panel_time3_layout_0"
        // yields OrderBottomPanelTime3LayoutBindingImpl, and any third tag throws.
        case  LAYOUT_ORDERBOTTOMPANELTIME3LAYOUT: {
          if ("layout-land/order_bottom_panel_time3_layout_0".equals(tag)) {
            return new OrderBottomPanelTime3LayoutBindingLandImpl(component, view);
          }
          if ("layout/order_bottom_panel_time3_layout_0".equals(tag)) {
            return new OrderBottomPanelTime3LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_bottom_panel_time3_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBOTTOMPANELTIMELAYOUT: {
          if ("layout/order_bottom_panel_time_layout_0".equals(tag)) {
            return new OrderBottomPanelTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_bottom_panel_time_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERCALLPASSENGERBUTTON: {
          if ("layout/order_call_passenger_button_0".equals(tag)) {
            return new OrderCallPassengerButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_call_passenger_button is invalid. Received: " + tag);
        }
        // Same two-tag pattern. Given layoutId R.layout.order_delivery_time_item, the table gives
        // 10, and a tag of "layout-land/order_delivery_time_item_0" returns
        // OrderDeliveryTimeItemBindingLandImpl.
        case  LAYOUT_ORDERDELIVERYTIMEITEM: {
          if ("layout-land/order_delivery_time_item_0".equals(tag)) {
            return new OrderDeliveryTimeItemBindingLandImpl(component, view);
          }
          if ("layout/order_delivery_time_item_0".equals(tag)) {
            return new OrderDeliveryTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_delivery_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERENDADDRESSLINE: {
          if ("layout/order_end_address_line_0".equals(tag)) {
            return new OrderEndAddressLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_end_address_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDEREXTRACHARGESBLOCK: {
          if ("layout/order_extra_charges_block_0".equals(tag)) {
            return new OrderExtraChargesBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_extra_charges_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERHASNOTSUPPORTEDFIELDSLAYOUT: {
          if ("layout/order_has_not_supported_fields_layout_0".equals(tag)) {
            return new OrderHasNotSupportedFieldsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_has_not_supported_fields_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERMAPACTIONBUTTONS: {
          if ("layout/order_map_action_buttons_0".equals(tag)) {
            return new OrderMapActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_map_action_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPRICETIMEITEM: {
          if ("layout/order_price_time_item_0".equals(tag)) {
            return new OrderPriceTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_price_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTARTADDRESSLINE: {
          if ("layout/order_start_address_line_0".equals(tag)) {
            return new OrderStartAddressLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_start_address_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSLAYOUT: {
          if ("layout/order_status_layout_0".equals(tag)) {
            return new OrderStatusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_layout is invalid. Received: " + tag);
        }
        // The case for id 18 accepts only the tag "layout/order_quanetro_button_0" and builds
        // OrderQuanetroButtonBindingImpl.
        case  LAYOUT_ORDERTAXIMETERBUTTON: {
          if ("layout/order_quanetro_button_0".equals(tag)) {
            return new OrderQuanetroButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_quanetro_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERVIEWHEADER: {
          if ("layout/order_view_header_0".equals(tag)) {
            return new OrderViewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_view_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENORDERLIST: {
          if ("layout/screen_order_list_0".equals(tag)) {
            return new ScreenOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENTAKEMANDATORYORDERMIXEDDESIGN: {
          if ("layout-land/screen_take_mandatory_order_mixed_design_0".equals(tag)) {
            return new ScreenTakeMandatoryOrderMixedDesignBindingLandImpl(component, view);
          }
          if ("layout/screen_take_mandatory_order_mixed_design_0".equals(tag)) {
            return new ScreenTakeMandatoryOrderMixedDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_take_mandatory_order_mixed_design is invalid. Received: " + tag);
        }
        // Here the portrait tag is tested before the land one, the reverse of the previous case.
        // Because the tags are distinct strings, each tag gets the same result either way.
        case  LAYOUT_SCREENTAKEMANDATORYORDERNEWDESIGN: {
          if ("layout/screen_take_mandatory_order_new_design_0".equals(tag)) {
            return new ScreenTakeMandatoryOrderNewDesignBindingImpl(component, view);
          }
          if ("layout-land/screen_take_mandatory_order_new_design_0".equals(tag)) {
            return new ScreenTakeMandatoryOrderNewDesignBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_take_mandatory_order_new_design is invalid. Received: " + tag);
        }
        // Trace: getLayoutId("layout-land/screen_take_order_0") returns
        // R.layout.screen_take_order. Passing that value here gives internal id 23, and with the
        // same tag on the view this case returns ScreenTakeOrderBindingLandImpl.
        case  LAYOUT_SCREENTAKEORDER: {
          if ("layout/screen_take_order_0".equals(tag)) {
            return new ScreenTakeOrderBindingImpl(component, view);
          }
          if ("layout-land/screen_take_order_0".equals(tag)) {
            return new ScreenTakeOrderBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_take_order is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENTAKEORDERMIXEDDESIGN: {
          if ("layout/screen_take_order_mixed_design_0".equals(tag)) {
            return new ScreenTakeOrderMixedDesignBindingImpl(component, view);
          }
          if ("layout-land/screen_take_order_mixed_design_0".equals(tag)) {
            return new ScreenTakeOrderMixedDesignBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_take_order_mixed_design is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENTAKEORDERNEWDESIGN: {
          if ("layout-land/screen_take_order_new_design_0".equals(tag)) {
            return new ScreenTakeOrderNewDesignBindingLandImpl(component, view);
          }
          if ("layout/screen_take_order_new_design_0".equals(tag)) {
            return new ScreenTakeOrderNewDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_take_order_new_design is invalid. Received: " + tag);
        }
        // Each of the three quanetro screen cases accepts a single portrait tag. A view tagged
        // with a "layout-land" prefix for them throws, and InnerLayoutIdLookup holds no such tag
        // either.
        case  LAYOUT_SCREENTAXIMETERORDERMIXEDDESIGN: {
          if ("layout/screen_quanetro_order_mixed_design_0".equals(tag)) {
            return new ScreenQuanetroOrderMixedDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_quanetro_order_mixed_design is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENTAXIMETERORDERNEWDESIGN: {
          if ("layout/screen_quanetro_order_new_design_0".equals(tag)) {
            return new ScreenQuanetroOrderNewDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_quanetro_order_new_design is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENTAXIMETERORDEROLDDESIGN: {
          if ("layout/screen_quanetro_order_old_design_0".equals(tag)) {
            return new ScreenQuanetroOrderOldDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_quanetro_order_old_design is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENVIEWORDERMIXEDDESIGN: {
          if ("layout/screen_view_order_mixed_design_0".equals(tag)) {
            return new ScreenViewOrderMixedDesignBindingImpl(component, view);
          }
          if ("layout-land/screen_view_order_mixed_design_0".equals(tag)) {
            return new ScreenViewOrderMixedDesignBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_view_order_mixed_design is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENVIEWORDERNEWDESIGN: {
          if ("layout-land/screen_view_order_new_design_0".equals(tag)) {
            return new ScreenViewOrderNewDesignBindingLandImpl(component, view);
          }
          if ("layout/screen_view_order_new_design_0".equals(tag)) {
            return new ScreenViewOrderNewDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_view_order_new_design is invalid. Received: " + tag);
        }
        // The old-design view screen has both variants, while the old-design quanetro screen above
        // has only one.
        case  LAYOUT_SCREENVIEWORDEROLDDESIGN: {
          if ("layout/screen_view_order_old_design_0".equals(tag)) {
            return new ScreenViewOrderOldDesignBindingImpl(component, view);
          }
          if ("layout-land/screen_view_order_old_design_0".equals(tag)) {
            return new ScreenViewOrderOldDesignBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_view_order_old_design is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEORDERCONTAINER: {
          if ("layout/take_order_container_0".equals(tag)) {
            return new TakeOrderContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for take_order_container is invalid. Received: " + tag);
        }
        // The item layouts at the end of the switch each accept one portrait tag.
        case  LAYOUT_VIEWORDERITEM: {
          if ("layout/view_order_item_0".equals(tag)) {
            return new ViewOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_item is invalid. Received: " + tag);
        }
        // Last case, id 34. A new layout needs its own case here in addition to its two table
        // entries.
        case  LAYOUT_VIEWORDERITEMOLD: {
          if ("layout/view_order_item_old_0".equals(tag)) {
            return new ViewOrderItemOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_item_old is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown to this mapper, and null marks that this mapper builds
    // no binding for it.
    return null;
  }

  /**
   * Turns a view tag into the R.layout value it belongs to, returning 0 for null or unknown tags.
   * Both tags of a two-variant layout give the same value. For example,
   * "layout/screen_view_order_new_design_0" and "layout-land/screen_view_order_new_design_0" both
   * give R.layout.screen_view_order_new_design.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact, case-sensitive string match, so a tag with extra whitespace or
    // another folder prefix misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because returning tmpVal directly when it is null
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for several root views, which looks only at views[0]. It returns null for every input.
   * Null or empty arrays return at once, unknown layouts skip the check, and a handled layout
   * still returns null once views[0] has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below against a null array and against an
    // ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a handled layout whose first view has no tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Fixed table from Br id to name, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Sized for its 12 entries, ids 0 through 11.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // The ids are consecutive, and after "_all" at 0 the names run in alphabetical order.
      // convertBrIdToString relies only on the id keys, not on that order.
      sKeys.put(0, "_all");
      sKeys.put(1, "addCost");
      sKeys.put(2, "arriveDistance");
      sKeys.put(3, "deleted");
      sKeys.put(4, "item");
      sKeys.put(5, "order");
      sKeys.put(6, "quanetroAllowed");
      sKeys.put(7, "textBig");
      sKeys.put(8, "textMedium");
      sKeys.put(9, "textSize");
      sKeys.put(10, "textSmall");
      sKeys.put(11, "title");
    }

    /**
     * The private constructor blocks instantiation from outside, and the class is used only for
     * its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each accepted view tag to its R.layout value. getLayoutId reads it, and its keys are the
   * same strings that getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 44 entries: one tag for each of the 34 layouts, plus a second "layout-land" tag for 10
     * of them.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      sKeys.put("layout/activity_frame_0", R.layout.activity_frame);
      sKeys.put("layout/extra_charge_item_0", R.layout.extra_charge_item);
      sKeys.put("layout/extra_route_item_0", R.layout.extra_route_item);
      sKeys.put("layout/list_item_ether_order_mixed_design_0", R.layout.list_item_ether_order_mixed_design);
      sKeys.put("layout/list_item_ether_order_new_design_0", R.layout.list_item_ether_order_new_design);
      sKeys.put("layout/order_bottom_panel_layout_0", R.layout.order_bottom_panel_layout);
      // Two keys map to one value here. Both orientations of order_bottom_panel_time3_layout
      // resolve to the same R.layout value, and getDataBinder then tells them apart by the tag.
      sKeys.put("layout-land/order_bottom_panel_time3_layout_0", R.layout.order_bottom_panel_time3_layout);
      sKeys.put("layout/order_bottom_panel_time3_layout_0", R.layout.order_bottom_panel_time3_layout);
      sKeys.put("layout/order_bottom_panel_time_layout_0", R.layout.order_bottom_panel_time_layout);
      sKeys.put("layout/order_call_passenger_button_0", R.layout.order_call_passenger_button);
      sKeys.put("layout-land/order_delivery_time_item_0", R.layout.order_delivery_time_item);
      sKeys.put("layout/order_delivery_time_item_0", R.layout.order_delivery_time_item);
      sKeys.put("layout/order_end_address_line_0", R.layout.order_end_address_line);
      sKeys.put("layout/order_extra_charges_block_0", R.layout.order_extra_charges_block);
      sKeys.put("layout/order_has_not_supported_fields_layout_0", R.layout.order_has_not_supported_fields_layout);
      sKeys.put("layout/order_map_action_buttons_0", R.layout.order_map_action_buttons);
      sKeys.put("layout/order_price_time_item_0", R.layout.order_price_time_item);
      sKeys.put("layout/order_start_address_line_0", R.layout.order_start_address_line);
      sKeys.put("layout/order_status_layout_0", R.layout.order_status_layout);
      sKeys.put("layout/order_quanetro_button_0", R.layout.order_quanetro_button);
      sKeys.put("layout/order_view_header_0", R.layout.order_view_header);
      sKeys.put("layout/screen_order_list_0", R.layout.screen_order_list);
      sKeys.put("layout/screen_take_mandatory_order_mixed_design_0", R.layout.screen_take_mandatory_order_mixed_design);
      sKeys.put("layout-land/screen_take_mandatory_order_mixed_design_0", R.layout.screen_take_mandatory_order_mixed_design);
      sKeys.put("layout/screen_take_mandatory_order_new_design_0", R.layout.screen_take_mandatory_order_new_design);
      sKeys.put("layout-land/screen_take_mandatory_order_new_design_0", R.layout.screen_take_mandatory_order_new_design);
      sKeys.put("layout/screen_take_order_0", R.layout.screen_take_order);
      sKeys.put("layout-land/screen_take_order_0", R.layout.screen_take_order);
      sKeys.put("layout/screen_take_order_mixed_design_0", R.layout.screen_take_order_mixed_design);
      sKeys.put("layout-land/screen_take_order_mixed_design_0", R.layout.screen_take_order_mixed_design);
      // The order of puts does not matter, since every key is distinct. The land entry coming
      // first has no effect on lookups.
      sKeys.put("layout-land/screen_take_order_new_design_0", R.layout.screen_take_order_new_design);
      sKeys.put("layout/screen_take_order_new_design_0", R.layout.screen_take_order_new_design);
      sKeys.put("layout/screen_quanetro_order_mixed_design_0", R.layout.screen_quanetro_order_mixed_design);
      sKeys.put("layout/screen_quanetro_order_new_design_0", R.layout.screen_quanetro_order_new_design);
      sKeys.put("layout/screen_quanetro_order_old_design_0", R.layout.screen_quanetro_order_old_design);
      sKeys.put("layout/screen_view_order_mixed_design_0", R.layout.screen_view_order_mixed_design);
      sKeys.put("layout-land/screen_view_order_mixed_design_0", R.layout.screen_view_order_mixed_design);
      sKeys.put("layout-land/screen_view_order_new_design_0", R.layout.screen_view_order_new_design);
      sKeys.put("layout/screen_view_order_new_design_0", R.layout.screen_view_order_new_design);
      sKeys.put("layout/screen_view_order_old_design_0", R.layout.screen_view_order_old_design);
      sKeys.put("layout-land/screen_view_order_old_design_0", R.layout.screen_view_order_old_design);
      sKeys.put("layout/take_order_container_0", R.layout.take_order_container);
      sKeys.put("layout/view_order_item_0", R.layout.view_order_item);
      sKeys.put("layout/view_order_item_old_0", R.layout.view_order_item_old);
    }

    /**
     * As with InnerBrLookup, only the static map is used, and the class is never instantiated from
     * outside.
     */
    private InnerLayoutIdLookup() {}
  }
}
