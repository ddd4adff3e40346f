package com.telnelia.quanetro.model.tariffs;

import static org.junit.Assert.assertEquals;

import com.telnelia.quanetro.model.conditions.ConditionManager;
import com.telnelia.view.MTCAApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TariffRulesTest {

    /** The tariff plan's rounding of the cost: up, down or to the nearest step, in kopecks too. */
    @Test
    public void costIsRoundedToTheStepOfThePlan() {
        assertEquals(0.3f, new TariffManager.Round("Ceil", "0.01").round(0.3f), 0f);
        assertEquals(7.31f, new TariffManager.Round("Ceil", "0.01").round(7.301f), 0f);
        assertEquals(20.3f, new TariffManager.Round("Floor", "0.1").round(20.3f), 0f);
        assertEquals(20.2f, new TariffManager.Round("Floor", "0.1").round(20.29f), 0f);
        assertEquals(7.5f, new TariffManager.Round("Round", "0.5").round(7.3f), 0f);
        assertEquals(7.0f, new TariffManager.Round("round", "0.5").round(7.2f), 0f);
        assertEquals(13f, new TariffManager.Round("Floor", "0").round(12.6f), 0f);
    }

    /**
     * The plan of packet 68: a minimum of 40 for 3 km, then 8 a km and 2 a minute of waiting, plus
     * boarding 10 and 10 per cent.
     */
    @Test
    public void costIsTheMinimumUntilItIsReachedThenTheTariffsOnTopWithTheConditions() {
        TariffFactory factory = new TariffFactory(new TariffManager.Minimum(0, 0, 0));
        TariffManager plan = TariffManager.getInstance();
        plan.clearTariffs();
        plan.addAllTariffs(Arrays.asList(factory.create("DistanceCity", "Minimum", "40", "3", true),
                factory.create("Time", "Waiting", "2", null, false),
                factory.create("DistanceCity", "City", "8", null, false)));
        plan.setMinimum(factory.getMinimum().getCost(), factory.getMinimum().getTime(), factory.getMinimum().getDistance());
        plan.setRound(new TariffManager.Round("Round", "0.01"));
        plan.setUpdateTariffListener(() -> { });
        ConditionManager conditions = new ConditionManager();
        conditions.addCondition(TariffFactory.createCondition("Absolute", "Boarding", "10"));
        conditions.addCondition(TariffFactory.createCondition("Percent", "Night", "10"));
        TariffCounterManager counters = new TariffCounterManager(plan, ((MTCAApplication) RuntimeEnvironment.getApplication())
                .getGsonMemoryManagerComponent().getGsonMemoryCommunicator());
        counters.setConditionManager(conditions);

        // 0.6 km within the minimum: (40 + 10) + 10 %
        counters.getCounter(plan.getActiveTariff()).addDistance(600);
        assertEquals(55f, counters.getRoundedTotalPay(), 0f);
        // past the minimum's 3 km: the plan goes over to the normal tariffs
        counters.getCounter(plan.getActiveTariff()).addDistance(2500);
        assertEquals(55f, counters.getRoundedTotalPay(), 0f);
        assertEquals("City", plan.getActiveTariff().getName());
        // 1 km and 90 s of waiting on top: (40 + 8 + 3 + 10) + 10 %
        counters.getCounter(plan.getActiveTariff()).addDistance(1000);
        counters.getCounter(plan.getTimeTariff()).addTime(90000);
        assertEquals(67.1f, counters.getRoundedTotalPay(), 0f);
    }

    /** A plan without a minimum starts on its city tariff. */
    @Test
    public void aPlanWithoutAMinimumStartsOnItsCityTariff() {
        TariffFactory factory = new TariffFactory(new TariffManager.Minimum(0, 0, 0));
        TariffManager plan = TariffManager.getInstance();
        plan.clearTariffs();
        plan.addAllTariffs(Arrays.asList(factory.create("Time", "Waiting", "2", null, false),
                factory.create("DistanceCity", "City", "8", null, false)));
        assertEquals("City", plan.getActiveTariff().getName());
    }
}
