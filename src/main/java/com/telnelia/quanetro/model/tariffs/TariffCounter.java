/*
 * Accumulates the distance in metres and the time in milliseconds driven under one tariff, and
 * turns them into a cost. addDistance and addTime add to running totals, so a counter keeps
 * growing over the whole trip. getPay picks the quantity to bill by the tariff's concrete class
 * and converts it into the unit the rate expects.
 */
package com.telnelia.quanetro.model.tariffs;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TariffCounter implements Serializable {

    private static final long serialVersionUID = 1L;
    private float distance;
    private long time;
    private Tariff tariff;

    public TariffCounter(Tariff tariff) {
        this.tariff = tariff;
    }

    private TariffCounter() {
    }

    public void addDistance(float distance) {
        this.distance += distance;
    }

    public void addTime(long time) {
        this.time += time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        TariffCounter that = (TariffCounter) o;

        if (time != that.time) return false;
        if (Float.compare(that.distance, distance) != 0) return false;
        return !(tariff != null ? !tariff.equals(that.tariff) : that.tariff != null);
    }

    public float getDistance() {
        return distance;
    }

    public float getDistanceInKm() {
        return getMeterToKm(distance);
    }

    /**
     * Time tariffs bill minutes and distance tariffs bill kilometres. Pause and minimum tariffs
     * get 0 as the quantity, and any other class costs 0. Example: a TariffDistance at rate 12
     * with 2500 m pays 2.5 × 12 = 30.
     */
    public float getPay() {
        if (tariff instanceof TariffTime) {
            return tariff.getCalculate(getMillisecToMinutes(time));
        }
        if (tariff instanceof TariffDistance) {
            return tariff.getCalculate(getMeterToKm(distance));
        }
        if (tariff instanceof TariffPause) {
            return tariff.getCalculate(0f);
        }
        if (tariff instanceof TariffMinimum) {
            return tariff.getCalculate(0f);
        }
        return 0;
    }

    public Tariff getTariff() {
        return tariff;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int hashCode() {
        int result = tariff != null ? tariff.hashCode() : 0;
        result = 31 * result + (int) (time ^ (time >>> 32));
        result = 31 * result + (distance != +0.0f ? Float.floatToIntBits(distance) : 0);
        return result;
    }

    @Override
    public String toString() {
        // Elapsed milliseconds are shown as a GMT clock time so no zone offset is added: 3725000
        // ms prints 01:02:05. Durations of a day or more wrap around.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        TimeZone utc = TimeZone.getTimeZone("GMT");
        simpleDateFormat.setTimeZone(utc);
        Date date = new Date(time);
        return String.format("Пройдено: %.3f км., Время: %s, Стоимость: %.2f", getMeterToKm(distance), simpleDateFormat.format(date), getPay());
    }

    public String toXML() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        TimeZone utc = TimeZone.getTimeZone("GMT");
        simpleDateFormat.setTimeZone(utc);
        Date date = new Date(time);
        return String.format("<Counter Distance=\"%.3f\" Time=\"%s\" Cost=\"%.2f\" />", getMeterToKm(distance), simpleDateFormat.format(date), getPay());
    }

    private float getMeterToKm(float distance) {
        return distance / 1000f;
    }

    /**
     * Converts milliseconds to minutes: 90000 ms gives 90 / 60 = 1.5 minutes.
     */
    private float getMillisecToMinutes(float time) {
        return time / 1000f / 60;
    }
}
