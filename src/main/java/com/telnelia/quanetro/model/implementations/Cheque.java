/*
 * Immutable bill summary. It holds per-counter details, the applied conditions, their total cost,
 * minimum distance, time and cost values, and overall time, distance in km and cost. equals
 * compares all nine fields, using Float.compare for floats. hashCode combines the same fields, so
 * equal cheques hash alike. The lists are stored as passed in.
 */
package com.telnelia.quanetro.model.implementations;

import java.util.List;

public class Cheque {
    private final List<CounterDetails> counters;
    private final List<ConditionDetails> conditions;
    private final float totalConditionCost;
    private final float minimumCost;
    private final float minimumTime;
    private final float minimumDistance;
    private final long totalTime;
    private final float totalDistanceInKm;
    private final float totalCost;

    /**
     * The parameter order differs from the field order: minimumDistance, minimumTime, then
     * minimumCost come after totalConditionCost. Since all of these are floats, swapped arguments
     * still compile.
     */
    public Cheque(List<CounterDetails> counters, List<ConditionDetails> conditions, float totalConditionCost, float minimumDistance, float minimumTime, float minimumCost, long totalTime, float totalDistanceInKm, float totalCost) {
        this.counters = counters;
        this.conditions = conditions;
        this.totalConditionCost = totalConditionCost;
        this.minimumDistance = minimumDistance;
        this.minimumTime = minimumTime;
        this.minimumCost = minimumCost;
        this.totalTime = totalTime;
        this.totalDistanceInKm = totalDistanceInKm;
        this.totalCost = totalCost;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Cheque cheque = (Cheque) o;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(cheque.totalConditionCost, totalConditionCost) != 0) return false;
        if (Float.compare(cheque.minimumDistance, minimumDistance) != 0) return false;
        if (Float.compare(cheque.minimumTime, minimumTime) != 0) return false;
        if (Float.compare(cheque.minimumCost, minimumCost) != 0) return false;
        if (totalTime != cheque.totalTime) return false;
        if (Float.compare(cheque.totalDistanceInKm, totalDistanceInKm) != 0) return false;
        if (Float.compare(cheque.totalCost, totalCost) != 0) return false;
        // List.equals compares in order, element by element, using each element's equals; a null
        // list matches only a null list.
        if (counters != null ? !counters.equals(cheque.counters) : cheque.counters != null)
            return false;
        return !(conditions != null ? !conditions.equals(cheque.conditions) : cheque.conditions != null);

    }

    public List<ConditionDetails> getConditions() {
        return conditions;
    }

    public List<CounterDetails> getCounters() {
        return counters;
    }

    public float getMinimumCost() {
        return minimumCost;
    }

    public float getMinimumDistance() {
        return minimumDistance;
    }

    public float getMinimumTime() {
        return minimumTime;
    }

    public float getTotalConditionCost() {
        return totalConditionCost;
    }

    public float getTotalCost() {
        return totalCost;
    }

    public float getTotalDistanceInKm() {
        return totalDistanceInKm;
    }

    public long getTotalTime() {
        return totalTime;
    }

    @Override
    public int hashCode() {
        int result = counters != null ? counters.hashCode() : 0;
        result = 31 * result + (conditions != null ? conditions.hashCode() : 0);
        // Both +0.0f and -0.0f hash to 0 because != treats them as equal; any other value
        // contributes its bit pattern.
        result = 31 * result + (totalConditionCost != +0.0f ? Float.floatToIntBits(totalConditionCost) : 0);
        result = 31 * result + (minimumDistance != +0.0f ? Float.floatToIntBits(minimumDistance) : 0);
        result = 31 * result + (minimumTime != +0.0f ? Float.floatToIntBits(minimumTime) : 0);
        result = 31 * result + (minimumCost != +0.0f ? Float.floatToIntBits(minimumCost) : 0);
        // Folds the long into an int by XORing its high half onto its low half. For example, 2^32
        // + 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (totalTime ^ (totalTime >>> 32));
        result = 31 * result + (totalDistanceInKm != +0.0f ? Float.floatToIntBits(totalDistanceInKm) : 0);
        result = 31 * result + (totalCost != +0.0f ? Float.floatToIntBits(totalCost) : 0);
        return result;
    }
}
