/*
 * Builds display text for orders and turns protobuf order fields into app-side values. A mixed
 * title joins the GPRS comment, the driver comment (ether orders only) and the order comment, and
 * the extended form appends extra-field markers. Both forms are cached in the same
 * order.mixedTitle field, so whichever form first yields non-empty text is the one later calls
 * return. toSpannedMixedTitle picks the form by data version, styles the text, then applies tag
 * spans at positions that updateGPRSTagPosition stored on the order. Cost, route and time helpers
 * format through EtherOrderFormat and the received preferences.
 */
package com.telnelia.network.rx.proto.parsers;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.model.impl.dao.CarTypeEnum;
import com.telnelia.model.impl.dao.CommentTypes;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.impl.NetService;
import com.telnelia.proto.protogen.EtherOrders;
import com.telnelia.proto.protogen.OrderInfo;
import com.telnelia.proto.protogen.OrderTypes;
import com.telnelia.storage.GPRSTags;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Order;
import com.telnelia.util.ApplicationLocale;
import com.telnelia.util.ExtraChargeUtils;
import com.telnelia.util.StringUtils;
import com.telnelia.util.TagStringUtils;
import com.telnelia.view.MTCAApplication;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ParseUtils
{
	/**
	 * Built when the class is first loaded and reads strings from the application object, so the
	 * application must exist by then; volatile makes any reassignment visible to every thread that
	 * reads it.
	 */
	public static volatile EtherOrderFormat etherOrderFormat = new EtherOrderFormat();

	/**
	 * Joins the non-empty parts in a fixed order: GPRS comment, driver comment, order comment,
	 * with "\n" between them. Example: GPRS "A", no driver comment, comment "B" gives "A\nB"; all
	 * parts empty gives "".
	 */
	public static String concatMixedTitle(BaseOrder order)
	{
		String result = "";
		if (!TextUtils.isEmpty(order.getGprsComment()))
		{
			result = order.getGprsComment();
		}
		if ((order instanceof EtherOrder) && !TextUtils.isEmpty(((EtherOrder) order).driverComment))
		{
			if (!result.isEmpty())
			{
				result = new StringBuilder(result).append("\n").append(((EtherOrder) order).driverComment).toString();
			}
			else
			{
				result = ((EtherOrder) order).driverComment;
			}
		}
		if (!TextUtils.isEmpty(order.getComment()))
		{
			if (!result.isEmpty())
			{
				result = new StringBuilder(result).append("\n").append(order.getComment()).toString();
			}
			else
			{
				result = order.getComment();
			}
		}
		return result;
	}

	public static String getMixedTitle(BaseOrder order)
	{
		// mixedTitle must not be null here; an empty result is not cached, so it is rebuilt on
		// every call until it is non-empty.
		if (order.mixedTitle.isEmpty())
		{
			order.mixedTitle = concatMixedTitle(order);
		}
		return order.mixedTitle;
	}

	/**
	 * Same join as concatMixedTitle, then parseOrderExtraFields appends its markers straight after
	 * the joined text with no newline.
	 */
	public static String concatMixedTitleExtended(BaseOrder order, Context context)
	{
		final StringBuilder builder = new StringBuilder();
		builder.setLength(0);
		if (!TextUtils.isEmpty(order.getGprsComment()))
		{
			builder.append(order.getGprsComment());
		}
		if (order instanceof EtherOrder)
		{
			EtherOrder newOrder = (EtherOrder) order;
			if (!TextUtils.isEmpty(newOrder.driverComment))
			{
				if (builder.length() > 0)
				{
					builder.append("\n");
					builder.append(newOrder.driverComment);
				}
				else
				{
					builder.append(newOrder.driverComment);
				}
			}
		}
		if (!TextUtils.isEmpty(order.getComment()))
		{
			if (builder.length() > 0)
			{
				builder.append("\n");
				builder.append(order.getComment());
			}
			else
			{
				builder.append(order.getComment());
			}
		}
		parseOrderExtraFields(order, context, builder);
		return builder.toString();
	}

	/**
	 * Appends in this order: the rating label and the cashless label, each wrapped in spaces, then
	 * "(name) " for each system extra charge (only when context is non-null), the first car type
	 * that is not BASE, each custom extra charge and each typed comment. Example: a cashless order
	 * with car types {BASE, WAGON} and nothing else adds " <cashless> (<wagon>) ".
	 */
	public static void parseOrderExtraFields(BaseOrder order, Context context, StringBuilder comment)
	{
		if (order.isRating)
		{
			comment.append(" ").append(context.getString(R.string.ether_order_details_rating_order))
					.append(" ");
		}
		if (order.getOrderPayType() == BaseOrder.OptionalOrderPayType.CASHLESS)
		{
			// The cashless label comes from the application object, not from the context
			// parameter.
			comment.append(" ").append(MTCAApplication.getApplication()
					.getString(R.string.ether_order_details_cashless)).append(" ");
		}
		if (context != null && order.getSystemExtraCharges() != null)
		{
			for (ExtraChargeUtils.ExtraChargeType chargeType : order.getSystemExtraCharges())
			{
				String s = context.getString(ExtraChargeUtils.ExtraChargesUtils
						.stringIdByExtraChargeType(chargeType));
				comment.append("(").append(s).append(") ");
			}
		}
		if (order.getSystemCarTypes() != null)
		{
			for (CarTypeEnum carType : order.getSystemCarTypes())
			{
				// Null and BASE entries are skipped; the break stops after the first car type that
				// is added.
				if (carType == null || carType == CarTypeEnum.BASE)
				{
					continue;
				}
				comment.append("(").append(ParseUtils.getLocalizedCarTypeName(carType))
						.append(") ");
				break;
			}
		}
		if (order.getCustomExtraCharges() != null)
		{
			for (String x : order.getCustomExtraCharges())
			{
				comment.append("(").append(x).append(") ");
			}
		}
		if (order.getTypedComments() != null)
		{
			for (TypedComment typedComment : order.getTypedComments())
			{
				comment.append("(").append(typedComment.text).append(") ");
			}
		}
	}

	/**
	 * Uses the same cache field as getMixedTitle, so a title already cached in the short form is
	 * returned unchanged here.
	 */
	public static String getMixedTitleExtended(BaseOrder order, Context context)
	{
		if (order.mixedTitle.isEmpty())
		{
			order.mixedTitle = concatMixedTitleExtended(order, context);
		}
		return order.mixedTitle;
	}

	/**
	 * For each tag kind, hands the stored position and the current locale's tag text to
	 * GPRSTags.setTagSpan. The builder is changed in place and the same instance is returned.
	 */
	public static SpannableStringBuilder setTagSpan(BaseOrder order,
			SpannableStringBuilder mixedTitleSpan)
	{
		GPRSTags gprsTags = ApplicationLocale.getGPRSTags();
		GPRSTags.setTagSpan(mixedTitleSpan, order.isPreorderPosition, gprsTags.tagPreorder);
		GPRSTags.setTagSpan(mixedTitleSpan, order.isWagonPosition, gprsTags.tagWagon);
		GPRSTags.setTagSpan(mixedTitleSpan, order.isMinibusPosition, gprsTags.tagMinibus);
		GPRSTags.setTagSpan(mixedTitleSpan, order.isElitePosition, gprsTags.tagElite);
		GPRSTags.setTagSpan(mixedTitleSpan, order.isPremiumPosition, gprsTags.tagPremium);
		GPRSTags.setTagSpan(mixedTitleSpan, order.isRatingOrderPosition, gprsTags.tagRatingOrder);
		GPRSTags.setTagSpan(mixedTitleSpan, order.isUklonOrderPosition, gprsTags.tagUklonOrder);
		GPRSTags.setTagSpan(mixedTitleSpan, order.asterisksPosition, gprsTags.tagAsterisks);
		GPRSTags.setTagSpan(mixedTitleSpan, order.cashlessPosition, gprsTags.tagCashless);
		GPRSTags.setTagSpan(mixedTitleSpan, order.cashlessFull, gprsTags.tagCashlessFull);
		return mixedTitleSpan;
	}

	public static CharSequence toSpannedMixedTitle(BaseOrder order, Context context)
	{
		// && binds tighter than ||, and the ternary binds looser than both, so the extended title
		// is used when either the Order structure version or the EtherOrder data version reaches
		// the supported version.
		String title = order instanceof Order &&
				((Order) order).getStructureVersion() >= Settings.getSupportOrderVersion() ||
				order instanceof EtherOrder && ((EtherOrder) order).exposedMajorDataVersion
						>= Settings.getSupportOrderVersion()
						? getMixedTitleExtended(order, context) : getMixedTitle(order);
		SpannableStringBuilder mixedTitleSpan = new SpannableStringBuilder(title);
		int length = mixedTitleSpan.length();
		float textSize = Settings.getTextSize();
		int textColor = Settings.getTextColor().getDefaultColor();
		// Both base spans cover the whole text and are added before the tag spans, which are
		// applied over them afterwards.
		mixedTitleSpan.setSpan(new ForegroundColorSpan(textColor), 0, length,
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The size is in dip (second argument true); the cast truncates, so a setting of 14.5
		// gives 15.
		mixedTitleSpan.setSpan(new AbsoluteSizeSpan((int) (textSize + 1.0F), true), 0, length,
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		mixedTitleSpan = setTagSpan(order, mixedTitleSpan);
		// subSequence over the full length returns a new sequence carrying the same text and
		// spans.
		return mixedTitleSpan.subSequence(0, mixedTitleSpan.length());
	}

	/**
	 * Records on the order, for each tag, the position that StringUtils.getInArrayPositionIndex
	 * finds in textOrder; setTagSpan later reads these fields when it styles the title.
	 */
	public static void updateGPRSTagPosition(BaseOrder order, String textOrder)
	{
		GPRSTags gprsTags = ApplicationLocale.getGPRSTags();
		order.isPreorderPosition = StringUtils.getInArrayPositionIndex(gprsTags.tagPreorder, textOrder);
		order.isWagonPosition = StringUtils.getInArrayPositionIndex(gprsTags.tagWagon, textOrder);
		order.isMinibusPosition = StringUtils.getInArrayPositionIndex(gprsTags.tagMinibus, textOrder);
		order.isElitePosition = StringUtils.getInArrayPositionIndex(gprsTags.tagElite, textOrder);
		order.isPremiumPosition = StringUtils.getInArrayPositionIndex(gprsTags.tagPremium, textOrder);
		order.isUklonOrderPosition = StringUtils.getInArrayPositionIndex(gprsTags.tagUklonOrder, textOrder);
		order.isRatingOrderPosition = StringUtils.getInArrayPositionIndex(gprsTags.tagRatingOrder, textOrder);
		order.asterisksPosition = StringUtils.getInArrayPositionIndex(gprsTags.tagAsterisks, textOrder);
		order.cashlessPosition = StringUtils.getInArrayPositionIndex(gprsTags.tagCashless, textOrder);
		order.cashlessFull = StringUtils.getInArrayPositionIndex(gprsTags.tagCashlessFull, textOrder);
	}

	public static String getRoutLength(boolean isRightData, float routeLength)
	{
		// One decimal with "." as the separator whatever the device locale: 12.34 gives "12.3". An
		// empty string means the route data is not valid.
		return isRightData ? etherOrderFormat.formatRoute.format(routeLength) : "";
	}

	public static String getCost(double cost)
	{
		// Negative cost gives ""; zero still prints as "0".
		return cost >= 0 ? EtherOrderFormat.getFormatCost().format(cost) : "";
	}

	public static String getAddCost(double tax)
	{
		// Only a positive amount is formatted; zero and negative give "".
		if (tax != 0 && tax > 0)
		{
			return EtherOrderFormat.getFormatCost().format(tax);
		}
		return "";
	}

	public static String getOrderTime(long timeBorn, boolean isPreorder, OrderTypes.EtherOrderTimeTypeEnum orderState)
	{
		// A timeBorn of zero or less gives "".
		if (timeBorn > 0)
		{
			// The formatters carry the UTC zone, so the time is printed as UTC wall-clock time,
			// not in the device zone.
			DateTime dt = new DateTime(timeBorn);
			if (!isPreorder)
			{
				// Current orders get the preorder tag followed by "dd.MM HH:mm".
				return etherOrderFormat._localizedPrior + etherOrderFormat.dtfLong.print(dt);
			}
			else
			{
				// A preorder shows "HH:mm" only in the OnlyAccept state; every other state falls
				// through to "".
				if (orderState == OrderTypes.EtherOrderTimeTypeEnum.OnlyAccept)
				{
					return etherOrderFormat.dtfShort.print(dt);
				}
			}
		}
		return "";
	}

	/**
	 * Reads the first routePointCount entries, so the count must not exceed the list size. Missing
	 * geo coordinates stay 0.0, a missing sector stays null, and alias repeats the address.
	 */
	public static List<OrderRoutePoint> getRoutList(int routePointCount,
			List<OrderTypes.OrderRoutePoint> orderRoutPoint)
	{
		List<ParseUtils.OrderRoutePoint> routePoints = new ArrayList<>();
		for (int i = 0; i < routePointCount; i++)
		{
			OrderTypes.OrderRoutePoint routPoint = orderRoutPoint.get(i);
			OrderRoutePoint tmpPoint = new OrderRoutePoint();
			tmpPoint.address = routPoint.getAddress();
			if (routPoint.hasSector())
			{
				tmpPoint.sector = routPoint.getSector().getValue();
			}
			tmpPoint.alias = routPoint.getAddress();
			if (routPoint.hasGeoCoords())
			{
				tmpPoint.latitude = routPoint.getGeoCoords().getLatitude();
				tmpPoint.longitude = routPoint.getGeoCoords().getLongtitude();
			}
			routePoints.add(tmpPoint);
		}
		return routePoints;
	}

	public static String getFirstAddress(List<OrderRoutePoint> orderRoutPoint)
	{
		// A null list, an empty list or an empty first address all give "".
		if (orderRoutPoint != null && orderRoutPoint.size() > 0 && !TextUtils
				.isEmpty(orderRoutPoint.get(0).address))
		{
			return orderRoutPoint.get(0).address;
		}
		return "";
	}

	public static String getFirstAddress(Order.SavedOrderRoutePoint[] orderRoutPoint)
	{
		if (orderRoutPoint != null && orderRoutPoint.length > 0 && !TextUtils.isEmpty(orderRoutPoint[0].getAddress()))
		{
			return orderRoutPoint[0].getAddress();
		}
		return "";
	}

	/**
	 * Unlike getFirstAddress, the list must not be null.
	 */
	public static String getFirstSector(List<OrderRoutePoint> orderRoutPoint)
	{
		if (orderRoutPoint.size() > 0 && !TextUtils.isEmpty(orderRoutPoint.get(0).sector))
		{
			return orderRoutPoint.get(0).sector;
		}
		return "";
	}

	public static String getLastAddress(List<OrderRoutePoint> orderRoutPoint)
	{
		// Needs at least two points, so a route with only a start point has no last address; the
		// list must not be null.
		if (orderRoutPoint.size() > 1
				&& !TextUtils.isEmpty(orderRoutPoint.get(orderRoutPoint.size() - 1).address))
		{
			return orderRoutPoint.get(orderRoutPoint.size() - 1).address;
		}
		return "";
	}

	public static String getLastAddress(Order.SavedOrderRoutePoint[] orderRoutPoint)
	{
		// Same two-point rule as the list version, but a null array is allowed here.
		if (orderRoutPoint != null && orderRoutPoint.length > 1
				&& !TextUtils.isEmpty(orderRoutPoint[orderRoutPoint.length - 1].getAddress()))
		{
			return orderRoutPoint[orderRoutPoint.length - 1].getAddress();
		}
		return "";
	}

	public static String getLastSector(List<OrderRoutePoint> orderRoutPoint)
	{
		// Same two-point rule as getLastAddress; the list must not be null.
		if (orderRoutPoint.size() > 1
				&& !TextUtils.isEmpty(orderRoutPoint.get(orderRoutPoint.size() - 1).sector))
		{
			return orderRoutPoint.get(orderRoutPoint.size() - 1).sector;
		}
		return "";
	}

	public static String getCostPerKm(BaseOrder order)
	{
		// Both strings must be non-empty and the length must parse as a number. Example: length
		// "12.5" and cost "100" give "8"; a length of "0" gives "".
		if (!TextUtils.isEmpty(order.getRouteLength()) && !TextUtils.isEmpty(order.getCost()) && isNumeric(order.getRouteLength()))
		{
			double curLength = Double.parseDouble(order.getRouteLength());
			double curCost = Double.parseDouble(order.getCost());
			if (curLength != 0)
			{
				return EtherOrderFormat.getFormatRoute().format(curCost / curLength);
			}
		}
		return "";
	}

	public static String getCostPerKm(EtherOrders.EtherOrderProto etherOrder)
	{
		// Needs a route length above zero and a cost field that is present; a cost of 0 prints as
		// "0".
		if (etherOrder.hasRouteLength() && etherOrder.hasCost() && etherOrder
				.getRouteLength().getValue() > 0)
		{
			double curCost = etherOrder.getCost().getValue();
			return EtherOrderFormat.getFormatRoute().format(curCost / etherOrder.getRouteLength().getValue());
		}
		return "";
	}

	public static String getCostPerKm(OrderInfo.OrderInfoProto etherOrder)
	{
		// Here the cost must also be above zero, because this message carries cost as a plain
		// number with no presence flag.
		if (etherOrder.hasRouteLength() && etherOrder.getCost() > 0 && etherOrder
				.getRouteLength().getValue() > 0)
		{
			double curCost = etherOrder.getCost();
			return EtherOrderFormat.getFormatRoute().format(curCost / etherOrder.getRouteLength().getValue());
		}
		return "";
	}

	public static String getCarType(Set<CarTypeEnum> carTypes)
	{
		// Returns the first type that is neither null nor BASE, in the set's iteration order; an
		// empty set or one holding only BASE gives "".
		if (carTypes.size() > 0)
		{
			for (CarTypeEnum type : carTypes)
			{
				if (type == null || type == CarTypeEnum.BASE)
				{
					continue;
				}
				return getLocalizedCarTypeName(type);
			}
		}
		return "";
	}

	public static String getCarType(int carTypesCount, List<String> carTypes)
	{
		// The count, not the list size, gates the scan; names that getByName does not recognise
		// (null) are skipped like BASE.
		if (carTypesCount > 0)
		{
			for (String type : carTypes)
			{
				CarTypeEnum carType = CarTypeEnum.getByName(type);
				if (carType == null || carType == CarTypeEnum.BASE)
				{
					continue;
				}
				return getLocalizedCarTypeName(carType);
			}
		}
		return "";
	}

	public static String getLocalizedCarTypeName(CarTypeEnum type)
	{
		int resourceId = 0;
		// A type with no case here keeps resourceId 0 and gives "".
		switch (type)
		{
			case BASE:
				resourceId = R.string.ether_order_car_type_base;
				break;
			case WAGON:
				resourceId = R.string.ether_order_car_type_wagon;
				break;
			case ELITE:
				resourceId = R.string.ether_order_car_type_elite;
				break;
			case MINIBUS:
				resourceId = R.string.ether_order_car_type_minibus;
				break;
			case ECONOM:
				resourceId = R.string.ether_order_car_type_econom;
				break;
			case COMFORT:
				resourceId = R.string.ether_order_car_type_comfort;
				break;
			case TRUCK:
				resourceId = R.string.ether_order_car_type_truck;
				break;
		}
		// Strings are resolved through the application's base context, so they follow that
		// context's locale.
		return resourceId > 0 ? MTCAApplication.getApplication().getBaseContext().getString(resourceId) : "";
	}

	public static List<CarTypeEnum> getSystemCarTypes(int carTypesCount, List<String> carTypes)
	{
		List<CarTypeEnum> systemCarTypes = new ArrayList<>();
		// A count of zero or less gives an empty list even if carTypes has entries; unknown names
		// are dropped.
		if (carTypesCount > 0)
		{
			for (String carType : carTypes)
			{
				CarTypeEnum temp = CarTypeEnum.getByName(carType);
				if (temp != null)
				{
					systemCarTypes.add(temp);
				}
			}
		}
		return systemCarTypes;
	}

	public static List<ExtraChargeUtils.ExtraChargeType> getSystemExtraCharges(int scc,
			List<String> systemExtraCharges)
	{
		List<ExtraChargeUtils.ExtraChargeType> systemCarTypes = new ArrayList<>();
		// The count gates the conversion; the strings themselves are converted by
		// ExtraChargesList.loadFromStrings.
		if (scc > 0)
		{
			systemCarTypes.addAll(
					ExtraChargeUtils.ExtraChargesList.loadFromStrings(systemExtraCharges));
		}
		return systemCarTypes;
	}

	public static List<TypedComment> getCommentList(List<OrderTypes.TypedOrderComment> orderComment)
	{
		List<TypedComment> commentList = new ArrayList<>();
		// A null list gives an empty result.
		if (orderComment != null)
			for (OrderTypes.TypedOrderComment cmpt : orderComment)
			{
				ParseUtils.TypedComment tmp = new ParseUtils.TypedComment();
				// The protobuf comment type is mapped to CommentTypes by ordinal, so both enums
				// must keep their constants in the same order.
				tmp.type = CommentTypes.valueOf(cmpt
						.getType().ordinal());
				tmp.text = cmpt.getText();
				commentList.add(tmp);
			}
		return commentList;
	}

	public static List<String> getCustomExtraCharges(BaseOrder order)
	{
		List<String> extraCharges = new ArrayList<>();
		// getTypedComments must not return null here; only comments typed
		// EtherPieceUserExtraCharge are kept, in their original order.
		for (ParseUtils.TypedComment cmpt : order.getTypedComments())
		{
			if (cmpt.type == CommentTypes.EtherPieceUserExtraCharge)
				extraCharges.add(cmpt.text);
		}
		return extraCharges;
	}

	public static List<String> getCustomExtraCharges(List<OrderTypes.TypedOrderComment> comments)
	{
		List<String> extraCharges = new ArrayList<>();

		// The same filter applied to protobuf comments; comments must not be null.
		for (OrderTypes.TypedOrderComment cmpt : comments)
		{
			if (cmpt.getType() == OrderTypes.CommentTypesEnum.EtherPieceUserExtraCharge)
				extraCharges.add(cmpt.getText());
		}
		return extraCharges;
	}

	public static String getArriveDistance(Float distance, int minAproachDistance)
	{
		// радиус берётся из полученных настроек, а не из параметра
		final int maxRadius = NetService.getPreferencesManager().getReceivedPreferences()
				.getMaxRadiusToStartPointInEtherInMeters();
		// GPS counts as on only when the module reports on and a positive radius has been
		// received.
		final boolean gpsIsOn = NetService.getDataSubjects().getGPSModuleState() && maxRadius > 0;
		String arriveDistance = "";
		// GPS off, no radius or a negative distance gives "".
		if (gpsIsOn && distance >= 0)
		{
			if (maxRadius < distance)
			{
				// Integer division gives whole kilometres: a radius of 2500 m gives ">2".
				arriveDistance = new StringBuilder(">").append(maxRadius / 1000).toString();
			}
			else
			{
				// The returned location is discarded, and inside the radius the text is "..."
				// rather than a number.
				NetService.getDataSubjects().getGPSLocation();
				arriveDistance = "...";
			}
		}
		return arriveDistance;
	}


	/**
	 * Accepts anything Double.parseDouble accepts, such as "1e3" or " 5 " with surrounding spaces.
	 */
	public static boolean isNumeric(String str)
	{
		try
		{
			Double.parseDouble(str);
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}
		return true;
	}

	public static boolean orderHasRouteInfo(List<ParseUtils.OrderRoutePoint> routePoints, int routePointsCount)
	{
		// Only the list's presence and the count are checked; the list size is not compared to the
		// count.
		return (routePoints != null && routePointsCount > 0);
	}

	public static boolean orderIsViaCity(OrderTypes.OptionalBooleanEnum value)
	{
		// Only True counts; every other value, including an unset one, gives false.
		return value == OrderTypes.OptionalBooleanEnum.True;
	}

	public static class OrderRoutePoint implements Serializable
	{
		@Expose @SerializedName("address") public String address;
		@Expose @SerializedName("sector") public String sector;
		@Expose @SerializedName("alias") public String alias;
		@Expose @SerializedName("longitude") public double longitude;
		@Expose @SerializedName("latitude") public double latitude;
	}


	/**
	 * Локализованные подписи и форматы для полей заказов эфира
	 */
	public static class EtherOrderFormat
	{
		public final DecimalFormat formatRoute;
		public final DateTimeFormatter dtfShort;
		public final DateTimeFormatter dtfLong;
		public final DecimalFormat formatCost;
		public final String _localizedKm;
		public final String _localizedPrior;
		public final String _localizedCashless;
		public final String _localizedNoSector;
		public final String _localizedViaCity;
		public final String _localizedTaximetr;

		/**
		 * Labels are read once here, so they keep the locale active at construction.
		 */
		public EtherOrderFormat()
		{
			_localizedKm = MTCAApplication.getApplication().getString(R.string.km);
			_localizedPrior = TagStringUtils.getPreorderTag(MTCAApplication.getApplication().getResources());
			_localizedCashless = MTCAApplication.getApplication().getString(R.string.ether_order_details_cashless) + " ";
			_localizedNoSector = MTCAApplication.getApplication().getString(R.string.ether_no_sector);
			_localizedViaCity = MTCAApplication.getApplication().getString(R.string.ether_via_city);
			_localizedTaximetr = MTCAApplication.getApplication().getString(R.string.hourly);

			formatRoute = getFormatRoute();
			dtfShort = DateTimeFormat.forPattern("HH:mm").withZoneUTC();
			dtfLong = DateTimeFormat.forPattern("dd.MM HH:mm").withZoneUTC();
			// formatCost keeps the digit setting read now, while the static getFormatCost used by
			// getCost reads the preference again on every call.
			formatCost = getFormatCost();
		}

		public static String getCurrencyAbbr()
		{
			return NetService.getPreferencesManager().getReceivedPreferences().getCurrency();
		}

		public static DecimalFormat getFormatCost()
		{
			// Example: 2 significant digits build "#.##", so 3.14159 prints "3.14"; 0 digits keep
			// "#", which prints a whole number. Locale.US symbols always give "." as the
			// separator.
			String formatPattern = "#";

			int formatSignficantDigits = NetService.getPreferencesManager().getReceivedPreferences().getPBI_CostSignificantDigits();
			if (formatSignficantDigits > 0)
			{
				formatPattern = "#.";
				for (int i = 0; i < formatSignficantDigits; i++)
					formatPattern = formatPattern + "#";
			}
			return new DecimalFormat(formatPattern, new DecimalFormatSymbols(Locale.US));
		}

		public static DecimalFormat getFormatRoute()
		{
			// A new instance on every call; the shared formatRoute field uses the same pattern.
			return new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
		}

		public static String getLocalizedKm()
		{
			return etherOrderFormat._localizedKm;
		}


	}

	/**
	 * Pairs a comment kind with its text; getCommentList builds it from protobuf comments, and
	 * parseOrderExtraFields and getCustomExtraCharges read it.
	 */
	public static class TypedComment implements Serializable
	{
		/**
		 * Тип комментария
		 */
		@Expose
		@SerializedName("type")
		public CommentTypes type;
		/**
		 * Текст комментария
		 */
		@Expose
		@SerializedName("text")
		public String text;
	}

	/**
	 * Действия водителя по приёму оплаты
	 */
	@Keep
	public static enum DriverPaymentActions implements Serializable
	{
		/**
		 * Неопределено
		 */
		UNDEFINED_ACTION(0),
		/**
		 * Без оплаты, без индикации
		 */
		NO_ACTIONS(1),
		/**
		 * Принимать налюю
		 */
		ACCEPT_CASH(2),
		/**
		 * Принимать карту на диспетчерском терминале
		 */
		ACCEPT_CARD_ON_DISPATCHING_TERMINAL(3),
		/**
		 * Принимает карту на собственном терминале
		 */
		ACCEPT_CARD_ON_OWN_TERMINAL(4);

		/**
		 * Получить по числу
		 *
		 * @param id значение
		 * @return значение
		 */
		public static DriverPaymentActions getActionById(int id)
		{
			// Looks up by position, which matches intValue because each constant's value equals
			// its ordinal. Example: 3 gives ACCEPT_CARD_ON_DISPATCHING_TERMINAL; 0, negative
			// values and 5 or more give UNDEFINED_ACTION.
			if ((id > 0) && (id < values().length))
			{
				return values()[id];
			}
			else
			{
				return values()[0];
			}
		}

		public int getIntValue()
		{
			return intValue;
		}

		DriverPaymentActions(int intValue)
		{
			this.intValue = intValue;
		}

		private final int intValue;
	}
}
