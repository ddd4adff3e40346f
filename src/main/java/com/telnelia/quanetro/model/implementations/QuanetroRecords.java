/*
 * Immutable snapshot of four figures, cost, distance, speed and time, with value equality and
 * hashing over all of them.
 */
package com.telnelia.quanetro.model.implementations;

public class QuanetroRecords {

    private final float cost;
    private final float distance;
    private final float speed;
    private final long time;

    public QuanetroRecords(float cost, float distance, float speed, long time) {
        this.cost = cost;
        this.distance = distance;
        this.speed = speed;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuanetroRecords that = (QuanetroRecords) o;

        // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, so results can
        // differ from comparing with ==.
        if (Float.compare(that.cost, cost) != 0) return false;
        if (Float.compare(that.distance, distance) != 0) return false;
        if (Float.compare(that.speed, speed) != 0) return false;
        return time == that.time;

    }

    public float getCost() {
        return cost;
    }

    public float getDistance() {
        return distance;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int hashCode() {
        // +0.0f and -0.0f both give 0 because != treats them as equal; other values use their bit
        // pattern, for example a cost of 1.0f contributes 0x3F800000.
        int result = (cost != +0.0f ? Float.floatToIntBits(cost) : 0);
        result = 31 * result + (distance != +0.0f ? Float.floatToIntBits(distance) : 0);
        result = 31 * result + (speed != +0.0f ? Float.floatToIntBits(speed) : 0);
        // The long time is folded by XORing its high 32 bits onto its low 32, so a small time such
        // as 5 contributes 5 unchanged.
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "QuanetroRecords{" +
                "cost=" + cost +
                ", distance=" + distance +
                ", speed=" + speed +
                ", time=" + time +
                '}';
    }
}
