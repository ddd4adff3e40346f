/*
 * Static data-binding adapters that fill the widgets of an order card from a BaseOrder or one of
 * its subtypes, EtherOrder and Order. They cover intermediate route stops, cost and currency, the
 * payment icon and colour, extra-charge icons and text, a coloured car-type list and comment text.
 * Most methods receive a view and a value from the binding layer and write only to that view and
 * its children, so they share no state beyond the MAX_EXTRA_CHARGES_SHOW constant. A few public
 * helpers return a visibility or a string instead of writing to a view. Comment text is built by
 * private single-type getters, whose results are chained through addLineBreakIfNeeded in a fixed
 * order.
 */
package com.telnelia.view.binding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.databinding.ExtraRouteItemBinding;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.model.impl.dao.CarTypeEnum;
import com.telnelia.model.impl.dao.CommentTypes;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.storage.model.Order;
import com.telnelia.util.BindingUtils;
import com.telnelia.util.ExtraChargeUtils;

import java.util.List;

public class EtherOrderBindingAdapter {

    /**
     * The largest number of system extra-charge icons that extraCharges draws; the remaining
     * charges are counted into a single "more" icon.
     */
    private static final int MAX_EXTRA_CHARGES_SHOW = 3;

    /**
     * The value is read as sp, so the final size also follows the user's font scale setting.
     */
    @BindingAdapter("setTextSizeEther")
    public static void setTextSize(TextView v, float textSize) {
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Adds a row for each intermediate stop only, skipping the first and last route points. For
     * example, a route of 4 points inflates rows for indexes 1 and 2.
     */
    @BindingAdapter("extraRouteItems")
    public static void addExtraRouteItems(LinearLayout container, BaseOrder item) {
        // The container is cleared first because the adapter runs again on every rebind; without
        // this, rows from an earlier bind would pile up.
        container.removeAllViews();
        // A null order or route, or fewer than two points, leaves the container empty; with
        // exactly two points the loop runs zero times.
        if ((item != null)&&(item.routeList != null)&&(item.routeList.size() >= 2)) {

            int countAddedPoints = 0;

            for ( int i=1; i<item.routeList.size()-1; i++) {

                ParseUtils.OrderRoutePoint orderRoutePoint = item.routeList.get(i);
                if (orderRoutePoint.address != null) {
                    // Inflating with attachToRoot true adds the row to the container directly;
                    // each row is also bound to the whole order and the shared text size.
                    ExtraRouteItemBinding binding =
                            DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                                    R.layout.extra_route_item, container, true);
                    binding.setItem(item);
                    binding.setTextSize(BindingUtils.prepareTextSize());
                    binding.tvExtraRoutePointCount.setText(orderRoutePoint.address);
                    // Only rows actually added are counted, so points with a null address do not
                    // stop the saved-point fallback below.
                    countAddedPoints++;
                }
            }
            // Saved route points are a fallback, used only for an Order whose live route produced
            // no row. They are reached only when routeList itself has at least two entries.
            if(countAddedPoints == 0 && item instanceof Order ) {
                Order order = (Order) item;
                Order.SavedOrderRoutePoint[] savedOrderRoutePoints =
                        order.getSavedOrderRoutePoints();

                if ((savedOrderRoutePoints != null) && (savedOrderRoutePoints.length >= 2)) {

                    // Uses the same middle-only range as the live route: index 0 and the last
                    // index are skipped.
                    for ( int j=1; j<savedOrderRoutePoints.length-1; j++) {

                        Order.SavedOrderRoutePoint point = savedOrderRoutePoints[j];
                        if (point.getAddress() != null) {
                            ExtraRouteItemBinding extraRouteItemBinding =
                                    DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                                            R.layout.extra_route_item, container, true);
                            extraRouteItemBinding.setItem(item);
                            extraRouteItemBinding.setTextSize(BindingUtils.prepareTextSize());
                            extraRouteItemBinding.tvExtraRoutePointCount.setText(point.getAddress());
                        }
                    }
                }
            }
        }
    }

    /**
     * Null or empty text gives INVISIBLE rather than GONE, so the view keeps its space and the
     * layout around it does not shift.
     */
    public static int convertStringToVisibility (String itemString) {
        return (TextUtils.isEmpty(itemString)) ? View.INVISIBLE : View.VISIBLE;
    }

    /**
     * Shows our SOZ comment first and their SOZ comment on the next line; either one alone appears
     * without a line break. A null or empty list clears the text.
     */
    @BindingAdapter("commentsTextSozCustom")
    public static void sozComments(TextView commentsTextView, List<ParseUtils.TypedComment> itemTypedCommentsLIst) {
        String comments = "";
        if (itemTypedCommentsLIst != null && itemTypedCommentsLIst.size() > 0) {

            comments = getOurSozComment(itemTypedCommentsLIst);
            comments = addLineBreakIfNeeded(comments, getTheirSozComment(itemTypedCommentsLIst));

            commentsTextView.setText(comments);
        } else {
            commentsTextView.setText("");
        }
    }

    /**
     * Joins the results of getDispatcherComment, getPassangerComment, getDriverComment and
     * getAllOtherComments, in that order and one per line. Both SOZ types and the user car-type
     * and extra-charge entries are left out.
     */
    @BindingAdapter("commentsTextCustomWithoutSOZ")
    public static void commentListWithoutSOZ(TextView commentsTextView, List<ParseUtils.TypedComment> itemTypedCommentsLIst) {
        String comments ="";
        if(itemTypedCommentsLIst != null && itemTypedCommentsLIst.size() > 0) {
            comments = getDispatcherComment(itemTypedCommentsLIst);
            comments = addLineBreakIfNeeded(comments, getPassangerComment(itemTypedCommentsLIst));
            comments = addLineBreakIfNeeded(comments, getDriverComment(itemTypedCommentsLIst));
            comments = addLineBreakIfNeeded(comments, getAllOtherComments(itemTypedCommentsLIst));
            commentsTextView.setText(comments);
        } else {
            commentsTextView.setText(comments);
        }
    }

    @BindingAdapter("currencyAbbrCustomVisibility")
    public static void currencyAbbrVisibility(TextView tvOrderCurrencyView, BaseOrder bitem) {
        // A null order hides the currency with GONE, while the cost view in costTextOrViaCity uses
        // INVISIBLE for its empty case.
        if (bitem == null) {
            tvOrderCurrencyView.setVisibility(View.GONE);
            return;
        }
        tvOrderCurrencyView.setVisibility(View.VISIBLE);
        // Ordinary orders always show the currency. Via-city and quanetro orders show it only
        // when a cost is present, because their cost text may be the via-city label alone.
        if (!bitem.isViaCity && !bitem.isQuanetro) {
            tvOrderCurrencyView.setText(bitem.currencyAbbr);
        } else {
            if (TextUtils.isEmpty(bitem.cost)) {
                tvOrderCurrencyView.setText("");
            } else {
                tvOrderCurrencyView.setText(bitem.currencyAbbr);
            }
        }
    }

    @BindingAdapter("costTextOrViaCity")
    public static void costTextOrViaCity(TextView tvOrderCostView, BaseOrder bitem) {
        String costValue = "";
        if (bitem != null) {
            costValue = bitem.getCost();
            // Via-city and quanetro costs are prefixed with the via-city label, for example
            // "<label> 150". With no cost the label stands alone, so for these orders the view is
            // never empty.
            if (bitem.isViaCity || bitem.isQuanetro) {

                if (!TextUtils.isEmpty(bitem.getCost())) {

                    costValue =
                            tvOrderCostView.getContext().getString(R.string.ether_via_city) +
                                    " " + bitem.getCost();
                } else {
                    costValue = tvOrderCostView.getContext()
                            .getString(R.string.ether_via_city);
                }
            }
        }
        tvOrderCostView.setText(costValue);

        // INVISIBLE rather than GONE keeps the cost's space in the layout. A null order reaches
        // here with empty text, so the view is cleared and hidden.
        if (TextUtils.isEmpty(costValue)) {
            tvOrderCostView.setVisibility(View.INVISIBLE);
        } else {
            tvOrderCostView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows how many stops lie between the first and last point, for example "+3" for five points.
     * With two or fewer points, or a null list, the text is left as it was.
     */
    @BindingAdapter("textAddItem")
    public static void setText(TextView rButton, List<ParseUtils.OrderRoutePoint> orderRoutePointList) {
        if (orderRoutePointList != null && orderRoutePointList.size()>2) {
            rButton.setText(new StringBuilder("+")
                    .append(orderRoutePointList.size()-2).toString());
        }
    }

    /**
     * Builds new LinearLayout params, so this only suits views placed in a LinearLayout; the
     * margin comes from the extra_charges_margin_left dimension.
     */
    private static void addLeftMargin(View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.leftMargin = (int) view.getContext().getResources().getDimension(R.dimen.extra_charges_margin_left);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Appends one icon. Only icons after the first get the left margin, so the first sits flush
     * with the container edge and later ones are spaced apart.
     */
    private static void setIcon(LinearLayout linearLayout, int drawId) {

        ImageView imageView = new ImageView(linearLayout.getContext());
        imageView.setImageResource(drawId);

        if (linearLayout.getChildCount() > 0) {
            addLeftMargin(imageView);
        }
        linearLayout.addView(imageView);
    }

    /**
     * Draws up to MAX_EXTRA_CHARGES_SHOW icons in list order, then one "more" icon for the rest.
     * For example, with five charges the first three get icons and moreIconByCount receives 5 - 3
     * = 2; with three or fewer no extra icon is added.
     */
    @BindingAdapter("extraChargesCustom")
    public static void extraCharges(LinearLayout extraChargesLayout, BaseOrder
            order) {
        extraChargesLayout.removeAllViews();
        if (order == null) {
            return;
        }
        // systemExtraCharges must be non-null here, since size is called on it without a check.
        int chargeCount = order.systemExtraCharges.size();

        if (chargeCount > MAX_EXTRA_CHARGES_SHOW) {
            chargeCount = MAX_EXTRA_CHARGES_SHOW;
        }

        for (int i = 0; i < chargeCount; i++) {

            setIcon(extraChargesLayout,
                    ExtraChargeUtils.ExtraChargesUtils.drawIdByExtraChargeType(order.systemExtraCharges.get(i)));
        }

        if (order.systemExtraCharges.size() > MAX_EXTRA_CHARGES_SHOW) {
            setIcon(extraChargesLayout, ExtraChargeUtils.ExtraChargesUtils.moreIconByCount(order.systemExtraCharges.size() -
                    MAX_EXTRA_CHARGES_SHOW));
        }
    }

    /**
     * Counts comments that are shown as text, skipping user extra-charge and user car-type
     * entries; car-type entries are rendered by carTypeList instead. A null list counts as zero.
     */
    private static int getCommentCount(List<ParseUtils.TypedComment> typedCommentsLIst) {
        int itemsCount = 0;

        if (typedCommentsLIst != null) {
            for (ParseUtils.TypedComment typed : typedCommentsLIst) {
                if (typed.type != CommentTypes.EtherPieceUserExtraCharge && typed.type != CommentTypes.EtherPieceUserCarType) {
                    itemsCount++;
                }
            }
        }
        return itemsCount;
    }

    /**
     * Also skips both SOZ types, so the count matches what commentListWithoutSOZ prints. The list
     * must be non-null, since it is iterated without a check.
     */
    private static int getCommentCountWithoutSOZ(List<ParseUtils.TypedComment> typedCommentsLIst) {
        int itemsCount = 0;

        for (ParseUtils.TypedComment typed : typedCommentsLIst) {
            if (typed.type != CommentTypes.OurSozComment && typed.type != CommentTypes.EtherPieceUserCarType &&
                    typed.type != CommentTypes.EtherPieceUserExtraCharge && typed.type != CommentTypes.TheirSozComment) {
                itemsCount++;
            }
        }
        return itemsCount;
    }

    /**
     * Counts more entries than getCommentCount, because only user extra-charge entries are
     * skipped. A list holding just a user car type therefore gives VISIBLE.
     */
    public static int commentCountToVisibility(List<ParseUtils.TypedComment> typedCommentsLIst) {
        int itemsCount = 0;

        if (typedCommentsLIst != null) {
            for (ParseUtils.TypedComment typed : typedCommentsLIst) {
                if (typed.type != CommentTypes.EtherPieceUserExtraCharge) {
                    itemsCount++;
                }
            }
        }
        return itemsCount > 0 ? View.VISIBLE : View.GONE;
    }

    /**
     * The line is hidden only for our own order that is not a rating order and has no countable
     * comment; every other order shows it, even without comments. The order must be non-null,
     * since typedComments is read without a check.
     */
    @BindingAdapter("commentCountVisibility")
    public static void commentLineVisibility(RelativeLayout rlCommentItem, BaseOrder order) {
        boolean visibility = true;
        int commentCount = 0;
        commentCount += getCommentCount(order.typedComments);

        if (order.isThisOurOrder && !order.isRating && commentCount <= 0) {
            visibility = false;
        }
        rlCommentItem.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Visible only when at least one comment of a type that commentListWithoutSOZ prints is
     * present; a null order hides the view.
     */
    @BindingAdapter("commentCountWithoutSOZVisibility")
    public static void commentLineVisibilityWithoutSOZ(View vCommentLine, BaseOrder order) {
        int countComments = 0;
        if (order != null) {
            countComments = getCommentCountWithoutSOZ(order.typedComments);
        }
        vCommentLine.setVisibility(countComments > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the line for any non-null order except our own order that is not a rating order; a
     * null order hides it.
     */
    @BindingAdapter("ratingLineLandscapeVisibility")
    public static void raitingLineLandscapeVisibility(LinearLayout rlCommentItem, BaseOrder order) {
        boolean visibility = false;
        if (order != null) {
            visibility = true;

            if (order.isThisOurOrder && !order.isRating) {
                visibility = false;
            }
        }
        rlCommentItem.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins the non-empty custom charges with ", " and puts the custom-charge icon on the left.
     * For example, ["A", null, "", "B"] gives "A, B". If no entry passes the filter, the view is
     * hidden.
     */
    @BindingAdapter("customExtraChargeTextAlt")
    public static void customExtraChargesText(TextView customExtraCharges, BaseOrder order) {

        if (order == null || order.customExtraCharges == null || order.customExtraCharges.size() == 0) {

            customExtraCharges.setVisibility(View.GONE);
            return;

        } else {

            StringBuilder stringBuilder = new StringBuilder();

            for (String customExtraCharge : order.customExtraCharges) {
                if (customExtraCharge != null && !TextUtils.isEmpty(customExtraCharge)) {
                    // The separator is added before each kept entry except the first, so the text
                    // never starts or ends with a comma.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(", ");
                    }
                    stringBuilder.append(customExtraCharge);
                }
            }

            if (stringBuilder.length() > 0) {
                setLeftDrawableToTextView(customExtraCharges,
                        ContextCompat.getDrawable(customExtraCharges.getContext(),
                                ExtraChargeUtils.ExtraChargesUtils.customExtraChargesDrawId()));
                customExtraCharges.setText(stringBuilder.toString());
                customExtraCharges.setVisibility(View.VISIBLE);
            } else {
                customExtraCharges.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter("systemExtraChargeVisibility")
    public static void systemExtraChargesVisibility(View systemExtraChargeContainer, BaseOrder order) {
        // Visible once the order has any system extra charge; a null order, a null list or an
        // empty list gives GONE.
        if (order == null || order.systemExtraCharges == null || order.systemExtraCharges.size() <= 0) {
            systemExtraChargeContainer.setVisibility(View.GONE);
        } else {
            systemExtraChargeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one HTML string of coloured names, comma-separated: first the free-text car types
     * from the comments, then the system car types, each in its own font colour. A null order or
     * null systemCarTypes returns early and leaves the view as it was.
     */
    @BindingAdapter("carTypeListColoredAlt")
    public static void carTypeList(TextView carTypesListTextView, BaseOrder item) {

        if (item == null) {
            return;
        }

        if (item.systemCarTypes == null) {
            return;
        }

        StringBuilder carTypesValue = new StringBuilder();

        if (item.getTypedComments() != null) {
            for (ParseUtils.TypedComment typedComment : item.getTypedComments()) {
                if (typedComment.type == CommentTypes.EtherPieceUserCarType) {
                    String concreteName = typedComment.text;
                    if (concreteName != null) {
                        // Masking with 0x00ffffff drops the alpha byte so the colour fits the HTML
                        // #rrggbb form; for example, 0xFFFF8800 becomes "#ff8800".
                        String textColor =
                                new StringBuilder("#")
                                        .append(Integer.toHexString(ContextCompat.
                                                getColor(carTypesListTextView.getContext(),
                                                        R.color.car_type_color_custom) &
                                                0x00ffffff)
                                        ).toString();

                        if (!TextUtils.isEmpty(concreteName)) {
                            if (carTypesValue.length() > 0) {
                                carTypesValue.append(", ");
                            }
                            // user-entered text is escaped before being rendered as HTML
                            carTypesValue.append("<font color='").append(textColor).append("'>")
                                    .append(TextUtils.htmlEncode(concreteName))
                                    .append("</font>");
                        }
                    }
                }
            }
        }

        if (item.getSystemCarTypes() != null) {
            for (CarTypeEnum carType : item.getSystemCarTypes()) {

                // Null entries and the BASE type are left out of the list.
                if (carType == null || carType == CarTypeEnum.BASE) {
                    continue;
                }

                String localisedCarTypeName = ParseUtils.getLocalizedCarTypeName(carType);

                String textColor =
                        new StringBuilder("#").append(Integer.toHexString(ContextCompat.
                                        getColor(carTypesListTextView.getContext(), BindingUtils.getCarTypeColor(carType)) &
                                        0x00ffffff)
                        ).toString();

                if (!TextUtils.isEmpty(localisedCarTypeName)) {
                    if (carTypesValue.length() > 0) {
                        carTypesValue.append(", ");
                    }
                    carTypesValue.append("<font color='").append(textColor).append("'>").append(localisedCarTypeName)
                            .append("</font>");
                }
            }
        }

        // Html.fromHtml turns the font tags into coloured spans; if nothing was collected, the
        // view is hidden instead.
        if (carTypesValue.length() > 0) {
            carTypesListTextView.setVisibility(View.VISIBLE);
            carTypesListTextView.setText(Html.fromHtml(carTypesValue.toString()));
        } else {
            carTypesListTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns every comment, one per line, in this order: dispatcher, passenger, driver, their
     * SOZ, our SOZ, then the rest. A null or empty list gives "".
     */
    public static String commentListToText(List<ParseUtils.TypedComment> typedCommentsLIst) {

        String comments = "";

        if (typedCommentsLIst != null && typedCommentsLIst.size() > 0) {

            comments = getDispatcherComment(typedCommentsLIst);
            comments = addLineBreakIfNeeded(comments, getPassangerComment(typedCommentsLIst));
            comments = addLineBreakIfNeeded(comments, getDriverComment(typedCommentsLIst));
            comments = addLineBreakIfNeeded(comments, getTheirSozComment(typedCommentsLIst));
            comments = addLineBreakIfNeeded(comments, getOurSozComment(typedCommentsLIst));
            comments = addLineBreakIfNeeded(comments, getAllOtherComments(typedCommentsLIst));
        }
        return comments;
    }

    /**
     * Returns the text of the first OurSozComment entry whose text is non-null, or "" if there is
     * none; later entries of that type are ignored. The getters for their SOZ, dispatcher,
     * passenger and driver comments follow the same first-match rule for their own type.
     */
    private static String getOurSozComment(List<ParseUtils.TypedComment> typedCommentsLIst) {
        String sozComments = "";
        for (ParseUtils.TypedComment typedComment : typedCommentsLIst) {
            if (typedComment.type == CommentTypes.OurSozComment) {
                if (typedComment.text != null) {
                    sozComments = typedComment.text;
                    break;
                }
            }
        }
        return sozComments;
    }

    private static String getTheirSozComment(List<ParseUtils.TypedComment> typedCommentsLIst) {
        String sozComments = "";
        for (ParseUtils.TypedComment typedComment : typedCommentsLIst) {
            if (typedComment.type == CommentTypes.TheirSozComment) {
                if (typedComment.text != null) {
                    sozComments = typedComment.text;
                    break;
                }
            }
        }
        return sozComments;
    }

    /**
     * Joins two comments with a newline only when both are non-empty; otherwise it returns
     * whichever is non-empty, or primaryComment when both are empty. For example, ("a", "b") gives
     * "a\nb", ("a", "") gives "a" and ("", "b") gives "b".
     */
    private static String addLineBreakIfNeeded(String primaryComment, String addComment) {
        if (TextUtils.isEmpty(primaryComment) || TextUtils.isEmpty(addComment)) {
            return TextUtils.isEmpty(addComment) ? primaryComment : addComment;
        }
        return primaryComment + "\n" + addComment;
    }

    private static String getDispatcherComment(List<ParseUtils.TypedComment> typedCommentsLIst) {
        String supportComments = "";
        for (ParseUtils.TypedComment typedComment : typedCommentsLIst) {
            if (typedComment.type == CommentTypes.EtherPieceComment) {
                if (typedComment.text != null) {
                    supportComments = typedComment.text;
                    break;
                }
            }
        }
        return supportComments;
    }

    private static String getPassangerComment(List<ParseUtils.TypedComment> typedCommentsLIst) {
        String passangerComments = "";
        for (ParseUtils.TypedComment typedComment : typedCommentsLIst) {
            if (typedComment.type == CommentTypes.DriverPieceWebApiClientComment) {
                if (typedComment.text != null) {
                    passangerComments = typedComment.text;
                    break;
                }
            }
        }
        return passangerComments;
    }

    private static String getDriverComment(List<ParseUtils.TypedComment> typedCommentsLIst) {
        String driverComments = "";
        for (ParseUtils.TypedComment typedComment : typedCommentsLIst) {
            if (typedComment.type == CommentTypes.DriverPieceComment) {
                if (typedComment.text != null) {
                    driverComments = typedComment.text;
                    break;
                }
            }
        }
        return driverComments;
    }

    /**
     * Unlike the single-type getters, this collects every comment whose type is not in the list
     * below, in list order and one per line, so several entries of other types all appear.
     */
    private static String getAllOtherComments(List<ParseUtils.TypedComment> typedCommentsLIst) {
        String otherComments = "";
        for (ParseUtils.TypedComment typedComment : typedCommentsLIst) {
            if (typedComment.type == CommentTypes.EtherPieceComment || typedComment.type == CommentTypes.DriverPieceWebApiClientComment ||
                    typedComment.type == CommentTypes.DriverPieceComment ||
                    typedComment.type == CommentTypes.TheirSozComment ||
                    typedComment.type == CommentTypes.OurSozComment || typedComment.type == CommentTypes.EtherPieceUserCarType
                    || typedComment.type == CommentTypes.EtherPieceUserExtraCharge) {
                continue;
            }
            if (typedComment.text != null) {
                otherComments = addLineBreakIfNeeded(otherComments, typedComment.text);
            }
        }
        return otherComments;
    }

    /**
     * True when the system extra charges include TERMINAL; for a non-null order that list must be
     * non-null.
     */
    private static boolean hasTerminal(BaseOrder order) {
        return order != null && order.systemExtraCharges.contains(ExtraChargeUtils.ExtraChargeType.TERMINAL);
    }

    /**
     * setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to its
     * intrinsic size first; a drawable with empty bounds would not show. A null drawable is passed
     * through untouched.
     */
    private static void setIntrinsicBounds(Drawable drawable) {

        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public static void setLeftDrawableToTextView(TextView textView, Drawable drawable) {
        setIntrinsicBounds(drawable);
        // getCompoundDrawables returns left, top, right and bottom in that order; indexes 1 to 3
        // are put back, so only the left slot changes.
        Drawable[] startEndBottom = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawable, startEndBottom[1], startEndBottom[2], startEndBottom[3]);
    }

    /**
     * Icon priority is a TERMINAL charge first, then cash, then cashless. Any other case,
     * including a null order, removes the left icon and clears the background, so a reused view
     * keeps no earlier icon.
     */
    @BindingAdapter("paymentDrawableLeft")
    public static void setDrawableLeft(TextView tvOrderTypePayType, BaseOrder order) {
        if (hasTerminal(order)) {
            setLeftDrawableToTextView(tvOrderTypePayType,
                    ContextCompat.getDrawable(tvOrderTypePayType.getContext(),R.drawable.ic_terminal));
        } else {
            if (order != null && order.orderPayType == BaseOrder.OptionalOrderPayType.CASH) {
                setLeftDrawableToTextView(tvOrderTypePayType,
                        ContextCompat.getDrawable(tvOrderTypePayType.getContext(), R.drawable.ic_cash));
            } else if (order != null && order.orderPayType == BaseOrder.OptionalOrderPayType.CASHLESS) {
            setLeftDrawableToTextView(tvOrderTypePayType,
                    ContextCompat.getDrawable(tvOrderTypePayType.getContext(),R.drawable.ic_card));
            } else {
                tvOrderTypePayType.setBackground(null);
                setLeftDrawableToTextView(tvOrderTypePayType, null);
            }
        }
    }

    @BindingAdapter("orderTypeAndPayTypeColor")
    public static void orderTypeTextColor(TextView tvOrderTypePayType, BaseOrder order) {
        // -1 means no colour was chosen, and the text colour is then left as it is. This happens
        // for a null order, or a pay type other than cash or cashless on an order that is neither
        // via-city nor terminal. Priority is via-city, then terminal, then pay type.
        int colorId = -1;
        if (order != null) {
            if (order.isViaCity) {
                colorId = R.color.color_ether_order_via_city;
            } else if (hasTerminal(order)) {
                colorId = R.color.color_ether_order_terminal;
            } else {
                if (order.orderPayType == BaseOrder.OptionalOrderPayType.CASH) {
                    colorId = R.color.color_ether_order_cash;
                } else if (order.orderPayType == BaseOrder.OptionalOrderPayType.CASHLESS) {
                    colorId = R.color.color_ether_order_cashless;
                }
            }
        }
        if (colorId != -1) {
            tvOrderTypePayType.setTextColor(tvOrderTypePayType.getContext().getResources().getColor(colorId));
        }
    }

    /**
     * An EtherOrder needs more than one route point. An Order with too few live points falls back
     * to its saved points. Any other BaseOrder subtype shows the icon, and a null order hides it.
     */
    @BindingAdapter("firstAddressLineIconVisibility")
    public static void firstAddressLineIconVisibility(View imgCircle, BaseOrder order) {
        int visibility = View.GONE;

        if (order != null) {
            if (order instanceof EtherOrder) {

                if (order.routeList != null && order.routeList.size() > 1) {
                    visibility = View.VISIBLE;
                }

            } else if (order instanceof Order) {
                if (order.routeList != null && order.routeList.size() > 1) {
                    visibility = View.VISIBLE;
                } else {

                    Order order1 = (Order) order;
                    Order.SavedOrderRoutePoint[] savedOrderRoutePoints =
                            order1.getSavedOrderRoutePoints();

                    if ((savedOrderRoutePoints != null) && (savedOrderRoutePoints.length > 1)) {
                       visibility = View.VISIBLE;
                    }

                }
            } else {
                visibility = View.VISIBLE;
            }
        }

        imgCircle.setVisibility(visibility);
    }

    /**
     * Same rules as firstAddressLineIconVisibility, applied to the last-address layout.
     */
    @BindingAdapter("lastAddressLineIconVisibility")
    public static void lastAddressLayoutVisibility(View layoutAddressToVisibility, BaseOrder order) {
        int visibility = View.GONE;

        if (order != null) {
            if (order instanceof EtherOrder ) {

                if (order.routeList != null && order.routeList.size() > 1) {
                    visibility = View.VISIBLE;
                }

            } else if (order instanceof Order) {

                if (order.routeList != null && order.routeList.size() > 1) {
                    visibility = View.VISIBLE;
                } else {

                    Order order1 = (Order) order;
                    Order.SavedOrderRoutePoint[] savedOrderRoutePoints =
                            order1.getSavedOrderRoutePoints();

                    if ((savedOrderRoutePoints != null) && (savedOrderRoutePoints.length > 1)) {
                        visibility = View.VISIBLE;
                    }

                }
            } else {
                visibility = View.VISIBLE;
            }
        }

        layoutAddressToVisibility.setVisibility(visibility);
    }

    /**
     * Shows the order's orderTime; a null order or empty time hides the view with INVISIBLE so its
     * space is kept.
     */
    @BindingAdapter("costPerKMValue")
    public static void timeValue(TextView resultTextView, BaseOrder order) {

        if ((order == null) || (TextUtils.isEmpty(order.orderTime))) {
            resultTextView.setVisibility(View.INVISIBLE);
            return;
        }
        resultTextView.setText(order.orderTime);
        resultTextView.setVisibility(View.VISIBLE);
        // New params are built on each call, replacing any rules from an earlier bind, so the view
        // must sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        if (!order.isViaCity && !order.isQuanetro) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.RIGHT_OF);
        } else {
            // Via-city and quanetro orders place the time to the right of rlTotalPrice.
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rlTotalPrice);
        }

            // Vertical centring is added in both branches.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            resultTextView.setLayoutParams(layoutParams);
        }
    }
