/*
 * Collects conditions and turns them into cost figures. getConditionsCost adds absolute amounts
 * first and then applies the summed percentages. getTotalConditionCost filters with
 * AbsoluteConditionCheck and reduces the values with FloatSummer on an RxJava stream, blocking for
 * the result. getConditionsList returns the live list, so callers that change it affect both
 * calculations.
 */
package com.telnelia.quanetro.model.conditions;

import app.quanetro.calc.AbsoluteConditionCheck;
import app.quanetro.calc.FloatSummer;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.observables.BlockingObservable;

public class ConditionManager {
    private final List<Condition> conditionsList;

    public ConditionManager() {
        conditionsList = new ArrayList<>();
    }

    /**
     * Each element goes through addCondition, so null entries are skipped; a null list itself
     * throws NullPointerException from the loop.
     */
    public void addAllConditions(List<Condition> conditions) {
        for (Condition c : conditions) {
            addCondition(c);
        }
    }

    public void addCondition(Condition condition) {
        if (condition == null) {
            return;
        }
        conditionsList.add(condition);
    }

    /**
     * Percentages apply to the cost after the absolute additions, so they scale those additions
     * too. For example, currentCost 100 with a 20 Absolute and a 10 Percent condition gives 120,
     * then 120 + 12 = 132. With no conditions the input comes back unchanged.
     */
    public float getConditionsCost(float currentCost) {
        float absoluteSum = 0;
        float percentSum = 0;
        for (Condition c : conditionsList) {
            if (c.getType() == Condition.Type.Absolute) {
                absoluteSum += c.getValue();
            } else if (c.getType() == Condition.Type.Percent) {
                percentSum += c.getValue();
            }
        }
        currentCost += absoluteSum;
        currentCost += currentCost * percentSum / 100;
        return currentCost;
    }

    public List<Condition> getConditionsList() {
        return conditionsList;
    }

    public Float getTotalConditionCost(){
        // Only conditions that AbsoluteConditionCheck accepts reach the map step; the rest
        // contribute nothing.
        Observable values = Observable.from(conditionsList)
                .filter(AbsoluteConditionCheck.instance)
                .map(Condition::getValue);
        Float initial = 0.0F;
        FloatSummer summer = FloatSummer.instance;
        // sum the values starting from zero, then block for the single result
        BlockingObservable blocking = values.reduce(initial, summer).toBlocking();
        // An empty list still reduces to the seed 0, and firstOrDefault also falls back to 0 if
        // nothing is emitted.
        return (Float) blocking.firstOrDefault(initial);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Condition condition : conditionsList) {
            sb.append(condition).append('\n');
        }

        // An empty list yields an empty string rather than the heading alone.
        if (sb.length() == 0) {
            return "";
        }

        return String.format("Дополнительно:\n%s", sb);
    }
}
