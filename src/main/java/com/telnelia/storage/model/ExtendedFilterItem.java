/*
 * Models one group in the extended order filter, keyed by its group id, with the settings Gson
 * stores for it: group name, autotake flag, delivery radius, source and destination sectors,
 * tariff, order type, payment type and address pattern. Each setting is a nested details object
 * that inherits an enabled flag and a summary string from a shared abstract base. The summaries
 * carry Expose marks that turn off both serialization and deserialization, and sortPriority has no
 * Expose mark at all. Callers change the two flags through their setters and then call
 * updateSortPriority, because the setters leave sortPriority untouched.
 */
package com.telnelia.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Элемент расширенного (полного) фильтра заявок.
 * Содержит данные об автовзятии, признак того, включён элемент или нет, текстовое
 * представление элемента и т.п.
 */

public class ExtendedFilterItem extends AbstractStorageItem<Integer> {

    /**
     * Set once at construction and returned by getKey, so it identifies the item; stored as
     * "groupId".
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("groupId")
    private final int groupId;

    /**
     * Null until setGroupName is called, since the constructor does not set it.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("groupName")
    private String groupName;

    /**
     * Has no SerializedName, so Gson uses the field name isAutotakeEnabled as its JSON key.
     */
    @Expose(serialize = true, deserialize = true)
    private boolean isAutotakeEnabled;

    /**
     * Stored under "maxRadius"; unlike the other details it is not created in the constructor and
     * stays null until getDeliveryRadius first runs.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("maxRadius")
    private DeliveryRadius deliveryRadius;

    /**
     * The sector, tariff, order type, payment type and address pattern details are final and built
     * in the constructor, so their getters return the object the item holds and callers edit that
     * object in place rather than replacing it.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("sourceSectorsInfo")
    private final Sectors sourceSectors;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("destinationSectorsInfo")
    private final Sectors destinationSectors;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("tariffInfo")
    private final Tariff tariff;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("orderTypeInfo")
    private final OrderType orderType;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("paymentTypeInfo")
    private final PaymentType paymentType;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("addressPatternInfo")
    private final AddressPattern addressPattern;

    /**
     * Also lacks a SerializedName, so its JSON key is the field name isExtendedFilterEnabled.
     */
    @Expose(serialize = true, deserialize = true)
    private boolean isExtendedFilterEnabled;

    /**
     * Приоритет для сортировки элемента по значениям полей isAutotakeEnabled и
     * isExtendedFilterEnabled для списка элементов полного фильтра.
     */
    private int sortPriority = 0;

    /**
     * Текстовое представление элемента полного фильтра
     */
    @Expose(serialize = false, deserialize = false)
    private String summary;

    /**
     * Builds a fresh default object for every detail except the delivery radius; group name and
     * summary stay null, both flags start false and sortPriority starts at 0.
     */
    public ExtendedFilterItem(int groupId) {
        this.groupId = groupId;

        sourceSectors = new Sectors();

        destinationSectors = new Sectors();

        tariff = new Tariff();
        orderType = new OrderType();
        paymentType = new PaymentType();
        addressPattern = new AddressPattern();
    }

    public AddressPattern getAddressPattern() {
        return addressPattern;
    }

    public DeliveryRadius getDeliveryRadius() {
        // Creates the radius on first access, so this getter never returns null and repeated calls
        // return the same object.
        if (deliveryRadius == null) {
            deliveryRadius = new DeliveryRadius();
        }
        return deliveryRadius;
    }

    public Sectors getDestinationSectors() {
        return destinationSectors;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public int getSortPriority() {
        return sortPriority;
    }

    public Sectors getSourceSectors() {
        return sourceSectors;
    }

    public String getSummary() {
        return summary;
    }

    public Tariff getTariff() {
        return tariff;
    }

    public boolean isAutotakeEnabled() {
        return isAutotakeEnabled;
    }

    public boolean isExtendedFilterEnabled() {
        return isExtendedFilterEnabled;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsAutotakeEnabled(boolean isAutotakeEnabled) {
        this.isAutotakeEnabled = isAutotakeEnabled;
    }

    public void setIsExtendedFilterEnabled(boolean isExtendedFilterEnabled) {
        this.isExtendedFilterEnabled = isExtendedFilterEnabled;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Обновляем значение поля sortPriority для данного элемента на основании
     * значений полей isAutotakeEnabled и isExtendedFilterEnabled.
     */

    public void updateSortPriority() {
        // Reset first so repeated calls do not accumulate; autotake adds 2 and the extended filter
        // adds 1, giving a value from 0 to 3. For example, autotake on with the filter off gives
        // 2, which is larger than the 1 for filter on with autotake off, and both on give 3.
        sortPriority = 0;

        if (isAutotakeEnabled())
            sortPriority += 2;

        if (isExtendedFilterEnabled())
            sortPriority += 1;
    }

    @Override
    public Integer getKey() {
        // Items are keyed by group id, so two items created with the same group id share a key.
        return groupId;
    }

    /**
     * Radius setting for the filter item; the float is 0 until set and is stored as "radius".
     */
    public static class DeliveryRadius extends AbstractExtendedFilterDetails {

        @Expose(serialize = true, deserialize = true)
        @SerializedName("radius")
        private float radius;

        public float getRadius() {
            return radius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }
    }

    /**
     * From and to address patterns, kept as strings under "patternFrom" and "patternTo"; both are
     * null until set.
     */
    public static class AddressPattern extends AbstractExtendedFilterDetails {

        @Expose(serialize = true, deserialize = true)
        @SerializedName("patternFrom")
        private String patternFrom;

        @Expose(serialize = true, deserialize = true)
        @SerializedName("patternTo")
        private String patternTo;

        public String getPatternFrom() {
            return patternFrom;
        }

        public String getPatternTo() {
            return patternTo;
        }

        public void setPatternFrom(String patternFrom) {
            this.patternFrom = patternFrom;
        }

        public void setPatternTo(String patternTo) {
            this.patternTo = patternTo;
        }
    }

    public static class PaymentType extends AbstractExtendedFilterDetails {

        /**
         * The SerializedName on each constant makes Gson write and read CASH as "cash" and
         * CASHLESS as "cashless" instead of the constant names.
         */
        public enum PaymentTypeEnum {

            @Expose(serialize = true, deserialize = true)
            @SerializedName("cash")
            CASH,

            @Expose(serialize = true, deserialize = true)
            @SerializedName("cashless")
            CASHLESS,
        }

        /**
         * Null until setPaymentType is called, since nothing here assigns a default.
         */
        @Expose(serialize = true, deserialize = true)
        @SerializedName("paymentType")
        private PaymentTypeEnum paymentType;

        public PaymentTypeEnum getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(PaymentTypeEnum paymentType) {
            this.paymentType = paymentType;
        }
    }

    public static class OrderType extends AbstractExtendedFilterDetails {

        /**
         * Gson writes and reads HOT_ORDERS as "hot" and COLD_ORDERS as "cold" because of the
         * SerializedName on each constant.
         */
        public enum OrderTypeEnum {

            @Expose(serialize = true, deserialize = true)
            @SerializedName("hot")
            HOT_ORDERS,

            @Expose(serialize = true, deserialize = true)
            @SerializedName("cold")
            COLD_ORDERS,
        }

        /**
         * Null until setOrderType is called, since nothing here assigns a default.
         */
        @Expose(serialize = true, deserialize = true)
        @SerializedName("orderType")
        private OrderTypeEnum orderType;

        public OrderTypeEnum getOrderType() {
            return orderType;
        }

        public void setOrderType(OrderTypeEnum orderType) {
            this.orderType = orderType;
        }
    }

    /**
     * Four cost figures, each a float that is 0 until set and stored under a JSON key equal to its
     * field name.
     */
    public static class Tariff extends AbstractExtendedFilterDetails {

        @Expose(serialize = true, deserialize = true)
        @SerializedName("tariffForOneKm")
        private float tariffForOneKm;

        @Expose(serialize = true, deserialize = true)
        @SerializedName("kmInMinimalCost")
        private float kmInMinimalCost;

        @Expose(serialize = true, deserialize = true)
        @SerializedName("minimalCostPerKmOutOfCity")
        private float minimalCostPerKmOutOfCity;

        @Expose(serialize = true, deserialize = true)
        @SerializedName("minimalCost")
        private float minimalCost;

        public float getKmInMinimalCost() {
            return kmInMinimalCost;
        }

        public float getMinimalCost() {
            return minimalCost;
        }

        public float getMinimalCostPerKmOutOfCity() {
            return minimalCostPerKmOutOfCity;
        }

        public float getTariffForOneKm() {
            return tariffForOneKm;
        }

        public void setKmInMinimalCost(float kmInMinimalCost) {
            this.kmInMinimalCost = kmInMinimalCost;
        }

        public void setMinimalCost(float minimalCost) {
            this.minimalCost = minimalCost;
        }

        public void setMinimalCostPerKmOutOfCity(float minimalCostPerKmOutOfCity) {
            this.minimalCostPerKmOutOfCity = minimalCostPerKmOutOfCity;
        }

        public void setTariffForOneKm(float tariffForOneKm) {
            this.tariffForOneKm = tariffForOneKm;
        }
    }

    /**
     * Sector selection used for both the source and the destination settings: a list of enabled
     * sector names plus flags for neighbor sectors and for orders without a sector.
     */
    public static class Sectors extends AbstractExtendedFilterDetails {

        /**
         * The getter returns this list itself, so enabling or disabling a sector means editing it;
         * it starts empty and nothing here stops duplicate names.
         */
        @Expose(serialize = true, deserialize = true)
        @SerializedName("enabledSectorNames")
        private final ArrayList<String> enabledSectorNames = new ArrayList<>();

        /**
         * Both sector flags are false until their setters are called.
         */
        @Expose(serialize = true, deserialize = true)
        @SerializedName("isNeighborSectorsEnabled")
        private boolean isNeighborSectorsEnabled;

        @Expose(serialize = true, deserialize = true)
        @SerializedName("isOrdersWithoutSectorEnabled")
        private boolean isOrdersWithoutSectorEnabled;

        public ArrayList<String> getEnabledSectorNames() {
            return enabledSectorNames;
        }

        public boolean isNeighborSectorsEnabled() {
            return isNeighborSectorsEnabled;
        }

        public boolean isOrdersWithoutSectorEnabled() {
            return isOrdersWithoutSectorEnabled;
        }

        public void setIsNeighborSectorsEnabled(boolean isNeighborSectorsEnabled) {
            this.isNeighborSectorsEnabled = isNeighborSectorsEnabled;
        }

        public void setIsOrdersWithoutSectorEnabled(boolean isOrdersWithoutSectorEnabled) {
            this.isOrdersWithoutSectorEnabled = isOrdersWithoutSectorEnabled;
        }
    }

    /**
     * Абстрактный класс для всех расширенных свойств элемента расширенного
     * фильтра.
     * <p>
     * Каждое расширенно свойство содержит значение, текстовое представление
     * значения и признак того, включено или нет свойство.
     * Например, размер стоимости заказа, текстовое представление размера
     * стоимости и признак того, включено или нет свойство отбора заказа по
     * стоимости
     */

    public abstract static class AbstractExtendedFilterDetails implements Serializable {

        /**
         * Shared by every details subclass and stored as "isEnabled"; false until setIsEnabled is
         * called.
         */
        @Expose(serialize = true, deserialize = true)
        @SerializedName("isEnabled")
        private boolean isEnabled;

        /**
         * Marked for neither serialization nor deserialization, so under Expose-based Gson
         * settings it is never written to or read from JSON.
         */
        @Expose(serialize = false, deserialize = false)
        private String summary;

        public String getSummary() {
            return summary;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
