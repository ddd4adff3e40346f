/*
 * Keeps one TariffCounter per tariff for the current order and builds totals and the receipt from
 * them. The constructor seeds a counter for every tariff the TariffManager lists. getCounter hands
 * out counters to feed with distance and time, and adds one for an unknown tariff. getTotalPay
 * splits counter costs into minimum and normal parts, lets the TariffManager settle the minimum,
 * then applies conditions and rounding; getFinishOrder and the receipt build on it. save and
 * recover persist the counters and active tariff name through the memory communicator, keyed to
 * the order number, and clear wipes both.
 */
package com.telnelia.quanetro.model.tariffs;

import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.network.tx.models.inner.TQuanetroStopModelParameters;
import com.telnelia.quanetro.model.conditions.Condition;
import com.telnelia.quanetro.model.conditions.ConditionManager;
import com.telnelia.quanetro.model.implementations.ConditionDetails;
import com.telnelia.quanetro.model.implementations.CounterDetails;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TariffCounterManager {

    private IGsonMemoryCommunicator gsonMemoryCommunicator;
    /**
     * Insertion-ordered, and the receipt and totals walk it in this order. Minimum-flagged and
     * normal counters share this one list.
     */
    private List<TariffCounter> counters = new ArrayList<>();
    private ConditionManager conditionManager;

    private String currentTariffName;

    private TariffManager tariffManager;

    public TariffCounterManager(TariffManager tariffManager, IGsonMemoryCommunicator communicator) {
        this.tariffManager = tariffManager;
        this.gsonMemoryCommunicator = communicator;
        for (Tariff tariff : tariffManager.getTariffList()) {
            counters.add(new TariffCounter(tariff));
        }
    }

    /**
     * Persisted form of the counters. The order number lets recover reject counters that were
     * saved for a different order.
     */
    public static class CountData {
        private List<TariffCounter> counterList;
        private int orderNumber;

        public List<TariffCounter> getCounterList() {
            return counterList;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        private CountData() {
        }

        public CountData(int orderNumber, List<TariffCounter> counterList) {
            this.orderNumber = orderNumber;
            this.counterList = counterList;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CountData countData = (CountData) o;

            if (orderNumber != countData.orderNumber) return false;
            return !(counterList != null ? !counterList.equals(countData.counterList) : countData.counterList != null);
        }

        @Override
        public int hashCode() {
            int result = orderNumber;
            result = 31 * result + (counterList != null ? counterList.hashCode() : 0);
            return result;
        }
    }

    /**
     * Returns counters whose tariff is not flagged as minimum, in list order. The raw Observable
     * result is cast back to a List.
     */
    private List<TariffCounter> getNormalCounters() {
        Observable normalCounters = Observable
                .from(counters)
                .filter(counter -> !counter.getTariff().getIsMinimum());
        Observable normalCountersList = normalCounters.toList();
        return (List) normalCountersList.toBlocking().first();
    }

    /**
     * Builds the receipt text: an optional minimum section, one line per paying normal counter,
     * the conditions text and the rounded total. Counters whose pay is exactly 0 are left out.
     */
    private String toFinishString() {
        String minimum = "";
        String paid = "";
        String withoutPay = "Минималка: %.2f \n%s \n";

        // With no positive minimum cost, the whole minimum section is dropped, including its
        // counter lines.
        if (tariffManager.getMinimumCost() <= 0) {
            withoutPay = "";
        } else {
            // This first format fills in the minimum cost and writes a literal %s back into the
            // template. The later format can then insert the collected minimum lines at that spot.
            withoutPay = String.format(withoutPay, tariffManager.getMinimumCost(), "%s");
        }

        for (TariffCounter counter : counters) {
            if (counter.getPay() == 0f) {
                continue;
            }
            if (counter.getTariff().getIsMinimum()) {
                minimum += String.format("%s \t %s\n", counter.getTariff().toString(), counter.toString());
            } else {
                paid += String.format("%s \t %s\n", counter.getTariff().toString(), counter.toString());
            }

        }

        if (!withoutPay.isEmpty()) {
            withoutPay = String.format(withoutPay, minimum);
        }

        if (!paid.isEmpty()) {
            paid = String.format("%s", paid);
        }

        //Если Сум нет после запятой то число делаем без запятой. 120.0 - > 120
        float roundPay = tariffManager.getRound().round(getTotalPay(false));
        // A whole rounded total prints without decimals, so 120.0 gives Сумма: 120. Otherwise
        // Float's own text is used, so 120.5 gives Сумма: 120.5.
        float integralPartRoundedPay = (int) roundPay;
        String stringRoundedTotalPay = roundPay == integralPartRoundedPay ?
                                       String.format("Сумма: %d", (int) roundPay) :
                                       String.format("Сумма: %s", roundPay);

        String conditionToString = conditionManager != null ? conditionManager.toString() : "";

        String format = String.format("\nЧек\n%s%s%s%s\n",
                                      withoutPay, paid,
                                      conditionToString,
                                      stringRoundedTotalPay);
        return format;
    }


    /**
     * Removes both persisted keys and drops the tariff manager, the condition manager, all
     * counters and the current tariff name.
     */
    public void clear() {
        gsonMemoryCommunicator.remove("COUNT_DATA");
        gsonMemoryCommunicator.remove("CURRENT__TARIFF_");
        tariffManager = null;
        conditionManager = null;
        counters.clear();
        currentTariffName = null;
    }

    /**
     * Requires a condition manager to be set. A condition is flagged absolute when its type is
     * Condition.Type.Absolute.
     */
    public List<ConditionDetails> getConditionDetails() {
        List<ConditionDetails> conditionDetails = new ArrayList<>(conditionManager.getConditionsList().size());
        for (Condition condition : conditionManager.getConditionsList()) {
            ConditionDetails conditionDetail =
                    new ConditionDetails(
                            condition.getName(),
                            condition.getValue(),
                            condition.getType() == Condition.Type.Absolute);
            conditionDetails.add(conditionDetail);
        }
        return conditionDetails;
    }

    public ConditionManager getConditionManager() {
        return conditionManager;
    }

    /**
     * Matches tariffs by reference. An unknown tariff gets a new zero counter, which is appended
     * to the list and returned.
     */
    public TariffCounter getCounter(Tariff tariff) {
        for (TariffCounter counter : counters) {
            if (counter.getTariff() == tariff) {
                return counter;
            }
        }
        TariffCounter tariffCounter = new TariffCounter(tariff);
        counters.add(tariffCounter);
        return tariffCounter;
    }

    /**
     * Reports only non-minimum counters. Distance is given in kilometres and time in raw
     * milliseconds.
     */
    public List<CounterDetails> getCountersDetails() {
        List<TariffCounter> normCounters = getNormalCounters();
        List<CounterDetails> counterDetailsList = new ArrayList<>(normCounters.size());
        for (TariffCounter counter : normCounters) {
            Tariff tariff = counter.getTariff();
            CounterDetails counterDetails = new CounterDetails(
                    tariff.getName(),
                    counter.getPay(),
                    counter.getDistanceInKm(),
                    counter.getTime(),
                    tariff.getRate(),
                    tariff.getUnits()
            );
            counterDetailsList.add(counterDetails);
        }
        return counterDetailsList;
    }

    public String getCurrentTariffName() {
        return currentTariffName;
    }

    /**
     * Sums per-type figures over counters with non-zero pay: city and out-of-city distance in
     * metres, out-of-city cost, and time-tariff milliseconds.
     */
    public TQuanetroStopModelParameters getFinishOrder(int orderID) {
        long totalTime = 0L;
        float totalCityDistance = 0f;
        float totalOutOfCityDistance = 0f;
        float totalCost = 0f;
        float totalOutOfCityCost = 0f;

        for (TariffCounter counter : counters) {
            if (counter.getPay() == 0f) {
                continue;
            }

            if (counter.getTariff().getType() == Tariff.Type.DistanceCity) {
                totalCityDistance += counter.getDistance();
            } else if (counter.getTariff().getType() == Tariff.Type.DistanceOutCity) {
                totalOutOfCityDistance += counter.getDistance();
                totalOutOfCityCost += counter.getPay();
            } else if (counter.getTariff().getType() == Tariff.Type.Time) {
                totalTime += counter.getTime();
            }

            // Assigned only inside the loop, so when no counter has non-zero pay the order reports
            // a cost of 0.
            totalCost = getRound().round(getTotalPay(false));
        }

        TQuanetroStopModelParameters order = new TQuanetroStopModelParameters();
        order.setType("Quanetro");
        order.setOrderID(orderID);
        // Integer division happens first, so 90999 ms becomes 90 seconds: fractions of a second
        // are dropped, not rounded.
        order.setTime(Math.round(totalTime / 1000));
        // Converts metres to kilometres, so 4250 m gives 4.25.
        order.setCityDistance(totalCityDistance / 1000f);
        order.setOutCityDistance(totalOutOfCityDistance / 1000f);
        order.setCost(totalCost);
        order.setOutCityCost(totalOutOfCityCost);
        order.setReceiptText(toFinishString());
        return order;
    }

    public TariffManager.Minimum getMinimum() {
        return tariffManager.getMinimum();
    }

    public TariffManager.Round getRound() {
        return tariffManager.getRound();
    }

    public float getRoundedTotalPay() {
        return getRound().round(getTotalPay(false));
    }

    public float getTotalDistance() {
        float totalDistance = 0f;
        for (TariffCounter counter : counters) {
            totalDistance += counter.getDistance();
        }
        return totalDistance;
    }

    public float getTotalDistanceInKm() {
        return getTotalDistance() / 1000f;
    }

    /**
     * addMinimum is passed through to the tariff manager's minimum switching. Example: normal
     * counters pay 150 and the settled minimum cost is 100, giving 250. If conditions then cut
     * that to 80, the floor raises it back to 100.
     */
    public float getTotalPay(boolean addMinimum) {
        float payTariffMinimum = 0f;
        float payWithoutMinimum = 0f;
        float totalPay = 0f;
        float minCost;

        // Определяем оплату по минималке и по остальным тарифам
        for (TariffCounter counter : counters) {
            if (counter.getTariff().getIsMinimum()) {
                payTariffMinimum += counter.getPay();
            } else {
                payWithoutMinimum += counter.getPay();
            }
        }

        // Определяем минимальную сумму по тарифным правилам
        tariffManager.switchTariffsAccordingMinCost(payTariffMinimum, addMinimum);
        minCost = tariffManager.getMinimumCost();

        // Итоговое к оплате
        totalPay = payWithoutMinimum + minCost;

        // Применяем условия, если есть
        if (conditionManager != null) {
            totalPay = conditionManager.getConditionsCost(totalPay);
        }

        // Сравниваем с минималкой, что бы она была итоговой суммой
        if (totalPay < tariffManager.getMinimumCost()) {
            totalPay = tariffManager.getMinimumCost();
        }

        // Убираем лишнее с плавающией запятой
        totalPay = BigDecimal.valueOf(totalPay).setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();

        return totalPay;
    }

    public long getTotalTime() {
        long totalTime = 0L;
        for (TariffCounter counter : counters) {
            totalTime += counter.getTime();
        }
        return totalTime;
    }

    /**
     * Restores the active tariff name first. Counters are restored only when saved data exists and
     * matches the TariffManager's current order number. Each saved counter is then mapped to the
     * live tariff with the same type and minimum flag, and its distance and time are added onto
     * that counter. Saved counters with no matching tariff are skipped.
     */
    public void recover() {
        currentTariffName = gsonMemoryCommunicator.getString("CURRENT__TARIFF_");

        if (gsonMemoryCommunicator.getString("COUNT_DATA").isEmpty()) {
            return;
        }
        CountData countData = gsonMemoryCommunicator.getCountData();
        if ((countData == null) || (countData.getOrderNumber() != tariffManager.getOrderNumber())) {
            return;
        }

        for (TariffCounter counter : countData.getCounterList()) {
            Tariff tariff = tariffManager.getTariffByType(counter.getTariff().getType(), counter.getTariff().getIsMinimum());
            if (tariff == null) {
                continue;
            }

            TariffCounter countObj = getCounter(tariff);
            countObj.addDistance(counter.getDistance());
            countObj.addTime(counter.getTime());
        }
    }

    /**
     * Stores every counter, minimum ones included, under the current order number. It then records
     * the active tariff's name both in this object and in memory.
     */
    public void save() {
        gsonMemoryCommunicator.setCountData(new CountData(tariffManager.getOrderNumber(), counters));
        currentTariffName = tariffManager.getActiveTariff().getName();
        gsonMemoryCommunicator.set("CURRENT__TARIFF_", currentTariffName);
    }

    public void setConditionManager(ConditionManager conditionManager) {
        this.conditionManager = conditionManager;
    }
}
