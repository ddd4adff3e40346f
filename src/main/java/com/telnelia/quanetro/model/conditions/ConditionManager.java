package com.telnelia.quanetro.model.conditions;

import app.quanetro.calc.AbsoluteConditionCheck;
import app.quanetro.calc.FloatSummer;

import java.util.ArrayList;
import java.util.List;

import k.j_2;
import k.w.a.z;
import k.w.e.o;
import k.x.a_2;

public class ConditionManager {
    private final List<Condition> conditionsList;

    public ConditionManager() {
        conditionsList = new ArrayList<>();
    }

    /**
     * A null list throws. Null elements inside it are skipped by addCondition.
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
     * Absolute amounts are added first, then the summed percentages apply to that new total: 100
     * with +20 and 10% gives 132. Percentages add rather than compound, so two 10% items give 20%.
     * An empty list returns the input unchanged.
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

    /**
     * Returns the backing list, not a copy, so additions made through it skip the null filter.
     */
    public List<Condition> getConditionsList() {
        return conditionsList;
    }

    public Float getTotalConditionCost(){
        j_2 values = j_2.m(conditionsList)
                .l(AbsoluteConditionCheck.instance)
                .s(Condition::getValue);
        Float initial = 0.0F;
        FloatSummer summer = FloatSummer.instance;
        // sum the values starting from zero, then block for the single result
        a_2 blocking = a_2.c(j_2.O(new z<>(values, initial, summer)));
        return (Float) blocking.a(blocking.a.s(o.INSTANCE).J(1).A(initial));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Condition condition : conditionsList) {
            sb.append(condition).append('\n');
        }

        // No header is written when there are no conditions.
        if (sb.length() == 0) {
            return "";
        }

        return String.format("Дополнительно:\n%s", sb);
    }
}
