/*
 * Builds the display text for ether orders in the order list: a title line of cost, route length,
 * distance to start, time, pay type, comment and sectors, and a second line with the joined route
 * addresses. TextProtoBuilder.concatRoute stores the route string on the order. concatTitle or
 * concatExtendedTitle builds the title and records where the arrival distance sits as a SpanTag on
 * the order. GPRSStyledText.toSpannedTitle then colours and sizes the title and route using that
 * tag, so the route and tag must be set before it runs.
 */
package com.telnelia.ui.presenters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.location.Location;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.proto.protogen.EtherOrders;
import com.telnelia.proto.protogen.EtherOrders.EtherOrderProto;
import com.telnelia.proto.protogen.OrderTypes.EtherOrderTimeTypeEnum;
import com.telnelia.proto.protogen.OrderTypes.EtherOrderTypeEnum;
import com.telnelia.proto.protogen.OrderTypes.OptionalBooleanEnum;
import com.telnelia.proto.protogen.OrderTypes.OrderRoutePoint;
import com.telnelia.storage.Settings;
import com.telnelia.view.MTCAApplication;

import org.joda.time.DateTime;

public class EtherOrderPresenter
{

  /**
   * Radius in meters from the server-received preferences; 0 or less turns the distance-to-start
   * segment off through canShowStartPointDistance.
   */
  private static int getMaxRadiusToStartPoint()
  {
    return NetService.getPreferencesManager().getReceivedPreferences().getMaxRadiusToStartPointInEtherInMeters();
  }

  /**
   * True only when GPS is on, the radius is positive, the route carries route info and the first
   * point has a non-zero latitude, which counts as a missing coordinate.
   */
  private static boolean canShowStartPointDistance(int maxRadius, EtherOrder order)
  {
    return NetService.getDataSubjects().getGPSModuleState() && (maxRadius > 0) && ParseUtils.orderHasRouteInfo(order.getRouteList(), order.getRouteList().size()) &&
     order.getRouteList().size() > 0 && order.getRouteList().get(0).latitude != 0.0;
  }


  /**
   * A known arrive distance is shown in km with the localized suffix, e.g. 3400 m becomes 3400 /
   * 1000 = 3.4 before formatting. Otherwise the text starts as "...". With a GPS fix, it measures
   * straight-line meters to the first route point, and beyond the radius it shows the radius in
   * whole km, e.g. 2500 gives ">2". Within the radius, or if the measurement throws (logged to
   * Crashlytics), the placeholder stays.
   */
  private static String getArrivalDistanceString(EtherOrder order, int maxRadius)
  {
    String arriveString;
    if (order.getArriveDistanceMeters() >= 0)
    {
      arriveString = ParseUtils.etherOrderFormat.formatRoute.format(order.getArriveDistanceMeters() / 1000d
       ) + ParseUtils.etherOrderFormat._localizedKm;
    }
    else
      {
        arriveString = "..." + ParseUtils.etherOrderFormat._localizedKm;
        Location myLocation = NetService.getDataSubjects().getGPSLocation();
        if (myLocation != null)
        {
          double startLatitude = order.getRouteList().get(0).latitude;
          double startLongitude = order.getRouteList().get(0).longitude;
          float tmp[] = new float[1];
          try
          {
            Location.distanceBetween(myLocation.getLatitude(), myLocation.getLongitude(), startLatitude, startLongitude, tmp);

            if (maxRadius < tmp[0])
              arriveString = ">" + maxRadius / 1000 + ParseUtils.etherOrderFormat._localizedKm;
          }
          catch (Exception e)
          {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
          }
        }
      }
    return arriveString;
  }

  public static class GPRSStyledText
  {
    /**
     * Coloured range in the title: color is a color resource id, position the start offset, length
     * the character count.
     */
    public static class SpanTag
    {
      public int color;
      public int position;
      public int length;

      public SpanTag(int color, int position, int length)
      {
        this.color = color;
        this.position = position;
        this.length = length;
      }
    }

    /**
     * Loaded from Settings when the class initialises and refreshed only by updateStyle, so a
     * colour change in Settings shows up only after updateStyle runs.
     */
    private static ColorStateList titleTextColor;
    private static ColorStateList secondaryTextColor;

    static
    {
      updateStyle();
    }

    public static void updateStyle()
    {
      titleTextColor = Settings.getTextColor();
      secondaryTextColor = Settings.getSecondaryTextColor();
    }

    /**
     * Uses the extended title when the order's major data version reaches the supported version,
     * else the stored title. The title gets the title colour at text size plus 1 dp, and the route
     * follows on a new line in the secondary colour at plain text size.
     */
    public static CharSequence toSpannedTitle(EtherOrder etherOrder, Context context)
    {
      String title = etherOrder.exposedMajorDataVersion >= Settings.getSupportOrderVersion() ?
       TextProtoBuilder.concatExtendedTitle(etherOrder, context) :
       etherOrder.getTitle();

      SpannableStringBuilder builder = new SpannableStringBuilder(title);

      int stringTitleLen = builder.length();

      float textSize = Settings.getTextSize();
      //title text style

      builder.setSpan(new ForegroundColorSpan(titleTextColor.getDefaultColor()), 0, stringTitleLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      //title text size, should be 1 dip bigger than the route text
      builder.setSpan(new AbsoluteSizeSpan((int) (textSize + 1), true), 0, stringTitleLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      if (etherOrder.arriveDistanceSpanTag != null)
      {
        // Tag offsets were taken while the title string was built, so they index into that text;
        // the color resource is resolved only here.
        ForegroundColorSpan arriveDistanceStyle = new ForegroundColorSpan(
         androidx.core.content.ContextCompat.getColor(MTCAApplication.getApplication(), etherOrder.arriveDistanceSpanTag.color));
        builder.setSpan(arriveDistanceStyle, etherOrder.arriveDistanceSpanTag.position, etherOrder.arriveDistanceSpanTag.position + etherOrder.arriveDistanceSpanTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      // From here on the builder returned by setTagSpan is used, so the route is appended to it.
      builder = ParseUtils.setTagSpan(etherOrder, builder);

      //add route
      builder.append('\n');
      // Offsets are taken after the newline, so only the route text gets the secondary style.
      int descriptionStartIndex = builder.length();

      builder.append(etherOrder.route);

      int descritionEndIndex = builder.length();
      builder.setSpan(new ForegroundColorSpan(secondaryTextColor.getDefaultColor()), descriptionStartIndex, descritionEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(new AbsoluteSizeSpan((int) textSize, true), descriptionStartIndex, descritionEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      return builder.subSequence(0, descritionEndIndex);
    }

  }

  public static class TextProtoBuilder
  {
    /**
     * Reads the last point, so the list must be non-empty; addSectorInfo checks
     * orderHasMoreThenOnePoint first.
     */
    private static boolean orderHasLastSector(EtherOrder protoOrder)
    {
      return !TextUtils.isEmpty(protoOrder.getRouteList().get(protoOrder.getRouteList().size() - 1).sector);
    }

    private static boolean orderHasMoreThenOnePoint(EtherOrder protoOrder)
    {
      return (protoOrder.getRouteList() != null && protoOrder.getRouteList().size() > 1);
    }

    /**
     * Returns the distance as a bare number without a unit. It is "" when it can't be shown, and
     * ">" plus the radius in whole km when the known or measured distance exceeds it. A known
     * distance within the radius is shown in km. Otherwise it returns "...": when there is no fix,
     * isRealDistance is not positive, the fix is in range, or the measurement fails.
     */
    public static String getArriveDistance(int isRealDistance, double startLatitude, double startLongitude, EtherOrder protoOrder)
    {
      int maxRadius = getMaxRadiusToStartPoint();

      if (canShowStartPointDistance(maxRadius, protoOrder))
      {
        if (protoOrder.getArriveDistanceMeters() >= 0)
          if (maxRadius < protoOrder.getArriveDistanceMeters())
            return ">" + maxRadius / 1000;
          else
            return ParseUtils.etherOrderFormat.formatRoute.format(protoOrder.getArriveDistanceMeters() / 1000d);
        else
          {
            Location myLocation = NetService.getDataSubjects().getGPSLocation();
            if (myLocation != null && isRealDistance > 0)
            {
              float tmp[] = new float[1];
              try
              {
                Location.distanceBetween(myLocation.getLatitude(), myLocation.getLongitude(), startLatitude, startLongitude, tmp);

                if (maxRadius < tmp[0])
                  return ">" + maxRadius / 1000;

              }
              catch (Exception e)
              {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
              }
            }
            return "...";
          }
      }
      return "";

    }

    public static boolean orderIsViaCity(EtherOrder protoOrder)
    {
      return protoOrder.isViaCity();
    }

    /**
     * Moves the text after the first comma to the front, e.g. "Main St 5, Town" becomes "Town,
     * Main St 5"; text without a comma is returned as is.
     */
    private static String changeCommaParts(String route)
    {
      int firstCommaPos = route.indexOf(",");
      if (firstCommaPos < 0) return route;

      return route.substring(firstCommaPos + 1).trim() + ", " + route.substring(0, firstCommaPos);
    }

    /**
     * With the only-first-point flag, the address appears only for a single-point route that has
     * one, otherwise the result is empty. Else addresses are joined with " - ", with "?" for a
     * blank one, e.g. "A - ? - B". A single point or a via-city order gets " - " plus the via-city
     * label, and an empty route yields just " - ".
     */
    public static String concatRoute(EtherOrders.EtherOrderProto etherOrderProto, EtherOrder etherOrder)
    {
      StringBuilder builder = new StringBuilder();

      if (etherOrderProto.getRouteOnlyFirstPoint())//only in the first point
      {
        if (etherOrderProto.getRouteList() != null && etherOrderProto.getRouteCount() == 1 && !TextUtils.isEmpty(etherOrderProto.getRoute(0).getAddress()))
          builder.append(changeCommaParts(etherOrderProto.getRoute(0).getAddress()));
      }
      else
        if (etherOrderProto.getRouteList() != null && etherOrderProto.getRouteCount() != 0)
        {
          int routeIndex = 0;
          for (OrderRoutePoint point : etherOrderProto.getRouteList())
          {
            if (routeIndex > 0)
              builder.append(" - ");
            if (!TextUtils.isEmpty(point.getAddress()))
              builder.append(changeCommaParts(point.getAddress()));
            else
              builder.append("?");
            routeIndex++;
          }
          if (etherOrderProto.getRouteCount() == 1 || etherOrderProto.getIsViaCity() == OptionalBooleanEnum.True)
          {
            builder.append(" - ");
            builder.append(ParseUtils.etherOrderFormat._localizedViaCity);
          }
        }
        else
          builder.append(" - ");
      String result = builder.toString();
      etherOrder.route = result;
      return result;
    }

    /**
     * The span tag offset equals everything appended before the distance, so moving steps ahead of
     * addDistanceIfNeeded shifts the highlight.
     */
    public static String concatTitle(EtherOrder etherOrder)
    {
      StringBuilder builder = new StringBuilder();
      builder.setLength(0);
      Runnable spaceAppender = () -> builder.append(" ");
      Runnable slashAppender = () -> builder.append("/");

      int maxRadius = getMaxRadiusToStartPoint();
      boolean canShowStartPointDistance = canShowStartPointDistance(maxRadius, etherOrder);

      //append cost
      addCostIfNeeded(etherOrder, builder, slashAppender);

      spaceAppender.run();

      // append arrive distance
      addDistanceIfNeeded(etherOrder, maxRadius, canShowStartPointDistance, builder, slashAppender);
      spaceAppender.run();
      //init arrival time
      addArrivalTimeIfNeeded(etherOrder, builder);

      addOrderPayType(etherOrder, builder);

      // add gprs comment
      addGprsComment(etherOrder, builder);

      //add sector to start point
      addSectorInfo(etherOrder, etherOrder.getRouteList().size(), builder);
      return builder.toString();
    }


    /**
     * Same order as concatTitle, with the quanetro mark and the extra fields added after the pay
     * type.
     */
    public static String concatExtendedTitle(EtherOrder etherOrder, Context context)
    {
      StringBuilder strBuilder = new StringBuilder();
      strBuilder.setLength(0);
      final Runnable spaceAppender = () -> strBuilder.append(" ");
      final Runnable slashAppender = () -> strBuilder.append("/");

      int routeLength = etherOrder.getRouteList().size();

      int maxRadius = getMaxRadiusToStartPoint();
      boolean canShowStartPointDistance = canShowStartPointDistance(maxRadius, etherOrder);

      //append cost
      addCostIfNeeded(etherOrder, strBuilder, slashAppender);
      spaceAppender.run();

      // append arrive distance
      addDistanceIfNeeded(etherOrder, maxRadius, canShowStartPointDistance, strBuilder, slashAppender);
      spaceAppender.run();
      //init arrival time
      addArrivalTimeIfNeeded(etherOrder, strBuilder);

      addOrderPayType(etherOrder, strBuilder);

      addQuanetroIfNeeded(etherOrder, strBuilder);

      ParseUtils.parseOrderExtraFields(etherOrder, context, strBuilder);

      // add gprs comment
      addGprsComment(etherOrder, strBuilder);

      //add sector to start point
      addSectorInfo(etherOrder, routeLength, strBuilder);
      return strBuilder.toString();
    }

    /**
     * Empty when no start time is set (0 or less). Non-hot orders get the prior label plus the
     * long format, hot orders the short format only when choose is OnlyAccept, and otherwise the
     * result stays empty.
     */
    public static String getOrderTime(EtherOrderProto etherOrder)
    {
      String result = "";

      if (etherOrder.getReqStartTime() > 0)
      {
        DateTime orderTime = new DateTime(etherOrder.getReqStartTime());

        if (etherOrder.getType() != EtherOrderTypeEnum.Hot)
          result = ParseUtils.etherOrderFormat._localizedPrior + ParseUtils.etherOrderFormat.dtfLong.print(orderTime);
        else if (etherOrder.getChoose() == EtherOrderTimeTypeEnum.OnlyAccept)
          result = ParseUtils.etherOrderFormat.dtfShort.print(orderTime);
      }

      return result;
    }
  }

  /**
   * Produces e.g. "[150<cur>/+20<cur>]" for cost "150" and extra "20", with the slash from
   * applicableRunnable. An extra cost of 0.1 or less is left out. Both values go through
   * Double.parseDouble, so non-numeric text throws NumberFormatException.
   */
  private static void addCostIfNeeded(EtherOrder etherOrder, StringBuilder strBuilder, Runnable applicableRunnable)
  {
    if (!TextUtils.isEmpty(etherOrder.getCost()))
    {
      strBuilder.append("[");
      strBuilder.append(ParseUtils.etherOrderFormat.formatCost.format(Double.parseDouble(etherOrder.getCost())));
      strBuilder.append(ParseUtils.EtherOrderFormat.getCurrencyAbbr());
      if (!TextUtils.isEmpty(etherOrder.getAddCost()))
      {
        double addCost = Double.parseDouble(etherOrder.getAddCost());
        if (addCost > 0.1)
        {
          applicableRunnable.run();
          strBuilder.append("+");
          strBuilder.append(ParseUtils.etherOrderFormat.formatCost.format(addCost));
          strBuilder.append(ParseUtils.EtherOrderFormat.getCurrencyAbbr());
        }
      }
      strBuilder.append("]");
    }
  }

  /**
   * Route length comes first, then, only for a positive id when the distance can be shown,
   * "[/distance]". The tag is cleared first so an earlier build's tag is not reused. Its position
   * is the builder length just before the distance text.
   */
  private static void addDistanceIfNeeded(EtherOrder etherOrder, int maxRadius, boolean canShowStartPointDistance, StringBuilder strBuilder, Runnable separatorRunnable)
  {
    addRouteLengthIfNeeded(strBuilder, etherOrder);
    etherOrder.arriveDistanceSpanTag = null;

    if (etherOrder.id > 0 && canShowStartPointDistance)
    {
      strBuilder.append("[");
      if (canShowStartPointDistance)
      {
        separatorRunnable.run();
        String arriveDistanceToStartPoint = getArrivalDistanceString(etherOrder, maxRadius);
        etherOrder.arriveDistanceSpanTag = new GPRSStyledText.SpanTag(R.color.ether_order_arrive_distance, strBuilder.length(), arriveDistanceToStartPoint.length());
        strBuilder.append(arriveDistanceToStartPoint);
      }
      strBuilder.append("]");
    }
  }

  /**
   * A zero arrival time falls back to the current server time. Hot orders show the short time only
   * when choice is OnlyAccept, and other orders get the prior label plus the long format. Each
   * printed time ends with a space.
   */
  private static void addArrivalTimeIfNeeded(EtherOrder etherOrder, StringBuilder strBuilder)
  {
    long arrivalTime = etherOrder.arrivalTime;
    if (arrivalTime == 0)
    {
      arrivalTime = NetService.getPreferencesManager().getServerTime().getRealCurrentTime().getMillis();
    }

    DateTime orderTime = new DateTime(arrivalTime);

    if (etherOrder.isHot())
    {
      if (etherOrder.choice == EtherOrderTimeTypeEnum.OnlyAccept.getNumber())
      {
        strBuilder.append(ParseUtils.etherOrderFormat.dtfShort.print(orderTime));
        strBuilder.append(" ");
      }
    }
    else
      {
        strBuilder.append(ParseUtils.etherOrderFormat._localizedPrior);
        strBuilder.append(ParseUtils.etherOrderFormat.dtfLong.print(orderTime));
        strBuilder.append(" ");
      }
  }

  private static void addOrderPayType(EtherOrder etherOrder, StringBuilder strBuilder)
  {
    if (etherOrder.orderPayType == BaseOrder.OptionalOrderPayType.CASHLESS)
      strBuilder.append(ParseUtils.etherOrderFormat._localizedCashless);
  }

  private static void addGprsComment(EtherOrder etherOrder, StringBuilder strBuilder)
  {
    if (!TextUtils.isEmpty(etherOrder.getGprsComment()))
    {
      strBuilder.append(etherOrder.getGprsComment());
      strBuilder.append(" ");
    }
  }

  /**
   * One point or a via-city route: only the start sector. Otherwise, with a last sector: the start
   * sector or the no-sector label, " - ", then the last sector. With only a start sector: e.g. "A
   * - <no sector>". Nothing is added for a null list or a routeLength of 0, and routeLength - 1
   * indexes the last point.
   */
  private static void addSectorInfo(EtherOrder etherOrder, int routeLength, StringBuilder strBuilder)
  {
    if (etherOrder.getRouteList() == null || routeLength == 0)
    {
      return;
    }
    String startPointSector = etherOrder.getRouteList().get(0).sector;
    final boolean startPointHasSector = !TextUtils.isEmpty(startPointSector);
    if (etherOrder.getRouteList().size() == 1)
    {
      if (startPointHasSector)
      {
        strBuilder.append(startPointSector);
      }
    }
    else
      {
        if (startPointHasSector)
        {
          strBuilder.append(startPointSector);
        }
        if (!TextProtoBuilder.orderIsViaCity(etherOrder) && (TextProtoBuilder.orderHasMoreThenOnePoint(etherOrder)))
          if (TextProtoBuilder.orderHasLastSector(etherOrder))
          {
            if (!startPointHasSector)
              strBuilder.append(ParseUtils.etherOrderFormat._localizedNoSector);
            strBuilder.append(" - ");
            strBuilder.append(etherOrder.getRouteList().get(routeLength - 1).sector);
          }
          else if (startPointHasSector)
            strBuilder.append(" - ").append(ParseUtils.etherOrderFormat._localizedNoSector);
      }
  }

  private static void addRouteLengthIfNeeded(StringBuilder strBuilder, EtherOrder etherOrder)
  {
    String routeLength = getRouteLengthString(etherOrder);

    if (!routeLength.isEmpty())
      strBuilder.append(routeLength);
  }

  /**
   * Empty or null text yields ""; otherwise the value is parsed as a double and formatted in km.
   */
  private static String getRouteLengthString(EtherOrder etherOrder)
  {
    return !TextUtils.isEmpty(etherOrder.getRouteLength()) ?
     ParseUtils.etherOrderFormat.formatRoute.format(Double.parseDouble(etherOrder.getRouteLength())) + ParseUtils.etherOrderFormat._localizedKm : "";
  }

  /**
   * Adds the uppercased taximeter label in parentheses plus a space when isQuanetro is true.
   */
  private static void addQuanetroIfNeeded(EtherOrder etherOrder, StringBuilder strBuilder)
  {
    if (etherOrder.isQuanetro())
    {
      strBuilder.append("(");
      strBuilder.append(ParseUtils.etherOrderFormat._localizedTaximetr.toUpperCase());
      strBuilder.append(") ");
    }
  }
}
