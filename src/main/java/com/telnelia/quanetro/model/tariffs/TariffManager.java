/*
 * Holds one tariff plan for the whole process through a lazily created single instance.
 * addAllTariffs sorts tariffs into minimum and normal lists. initialiseTariffs then points
 * tariffList, the default tariff and the time tariff at the minimum list when it has entries, or
 * at the normal list otherwise. When the running cost reaches the Minimum cost,
 * switchTariffsAccordingMinCost moves once to the normal tariffs, keeps the active tariff's type
 * and, unless told to be silent, notifies the update listener. Round snaps values to steps, and
 * Minimum holds the cost, time and distance thresholds; setMinimum must be called before the cost
 * switch.
 */
package com.telnelia.quanetro.model.tariffs;

import core.common.events.logging.Trace;

import com.telnelia.R;
import com.telnelia.quanetro.logs.Logr;
import com.telnelia.quanetro.service.QuanetroCounterService;
import com.telnelia.util.interfaces.IStringSource;
import com.telnelia.view.MTCAApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Class which holds all tariff plans.
 * Save active tariff.
 * Provide only one static class instance.
 *
 */
public class TariffManager {

    /**
     * Created by getInstance on first use and kept from then on.
     */
    private static TariffManager instance;

    public IStringSource stringSource;

    private List<Tariff> tariffList;
    private String name; // tariff plan name

    private Round round; // tariff plan round
    private int orderNumber; // tariff plan order number
    /**
     * Starts true; setNormalTariffs sets it to false, after which switchTariffsAccordingMinCost
     * does nothing.
     */
    private boolean isMinimumTariffs = true;
    private Minimum minimum; // switch from minimum to normal tariffs once cost reaches minimum
    private List<Tariff> minimulTariffList = new ArrayList<Tariff>(5); // minimum tariffs
    private List<Tariff> normalTariffList = new ArrayList<Tariff>(5); // normal tariffs

    private Tariff pauseTariff; // pause tariff
    private Tariff activeTariff; // active tariff
    private Tariff timeTariff;   // time tariff
    private Tariff defaultTariff; // city distance tariff
    private QuanetroCounterService.UpdateTariffsListener updateTariffListener;

    /**
     * Rounding rule of a plan, made of a mode and a step; round snaps a value to a multiple of the
     * step in that mode.
     */
    public static class Round {

        public enum Type {
            Round,
            Ceil,
            Floor
        }

        private final Type type;
        private final float round;

        /**
         * Mode names are matched ignoring case; an unknown mode throws IllegalArgumentException
         * and a non-numeric step throws NumberFormatException.
         */
        public Round(final String type, final String round) throws NumberFormatException {
            if (Type.Floor.toString().equalsIgnoreCase(type)) {
                this.type = Type.Floor;
            } else if (Type.Round.toString().equalsIgnoreCase(type)) {
                this.type = Type.Round;
            } else if (Type.Ceil.toString().equalsIgnoreCase(type)) {
                this.type = Type.Ceil;
            } else {
                throw new IllegalArgumentException("Unsupported roundType exception - " + type);
            }
            this.round = Float.parseFloat(round);
        }

        public float round(final float value) {
            // With a zero step, the value goes to the nearest whole number through Math.round,
            // whatever the mode.
            float result = Math.round(value);
            if(this.round == 0.0f) {
                return result;
            } else {
                // In decimal, as float division gives 0.3 / 0.01 = 30.000002 and so 0.31 up.
                BigDecimal step = new BigDecimal(Float.toString(round));
                // Float.toString gives the short decimal form, so 0.1f becomes exactly 0.1 in
                // BigDecimal rather than its binary expansion.
                BigDecimal units = new BigDecimal(Float.toString(value));
                // Divides to a whole count of steps in the chosen rounding mode, then multiplies
                // back. Value 2.3 with step 0.5 is 4.6 steps, which gives Ceil 2.5, Floor 2.0 and
                // Round 2.5.
                switch(this.type) {
                    case Ceil:
                        result = units.divide(step, 0, RoundingMode.CEILING).multiply(step).floatValue();
                        break;
                    case Floor:
                        result = units.divide(step, 0, RoundingMode.FLOOR).multiply(step).floatValue();
                        break;
                    case Round:
                        result = units.divide(step, 0, RoundingMode.HALF_UP).multiply(step).floatValue();
                        break;

                }
                return result;
            }
        }
    }

    /**
     * Fixed thresholds of a plan; the cost is compared with the running cost in
     * switchTariffsAccordingMinCost.
     */
    public static final class Minimum {

        private final float cost; // minimum cost
        private final float time; // minimum time
        private final float distance; // minimum distance

        public Minimum(float cost, float time, float distance) {
            this.cost = cost;
            this.time = time;
            this.distance = distance;
        }

        public float getCost() {
            return cost;
        }

        public float getTime() {
            return time;
        }

        public float getDistance() {
            return distance;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && Minimum.class == obj.getClass()) {
                final Minimum that = (Minimum) obj;
                // Unlike ==, Float.compare treats NaN as equal to itself and tells 0.0f apart from
                // -0.0f.
                if (Float.compare(that.cost, this.cost) != 0) {
                    return false;
                } else if (Float.compare(that.time, this.time) != 0) {
                    return false;
                } else if (Float.compare(that.distance, this.distance) != 0) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // +0.0f and -0.0f both hash to 0, because != treats them as equal; equals still tells
            // them apart, which only gives unequal objects a shared hash, as hashing allows.
            int result = (cost != +0.0f ? Float.floatToIntBits(cost) : 0);
            result = 31 * result + (time != +0.0f ? Float.floatToIntBits(time) : 0);
            result = 31 * result + (distance != +0.0f ? Float.floatToIntBits(distance) : 0);
            return result;
        }
    }

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private TariffManager() {
    }

    private void addTariff(Tariff tariff) {

        // Null entries, such as a factory's null results, are skipped.
        if (tariff == null) {
            return;
        } else if (tariff.getIsMinimum()) {
            minimulTariffList.add(tariff);
            // The first minimum tariff becomes active by plain assignment rather than through
            // setActiveTariff, so its active flag is not changed here.
            if (activeTariff == null) {
                activeTariff = tariff;
            }
        } else {
            normalTariffList.add(tariff);
        }

    }


    public static TariffManager getInstance() {
        // Creates the single instance on the first call and returns the same one afterwards.
        if (instance == null) {
            instance = new TariffManager();
        }
        return instance;
    }

    private boolean hasMinimumTariffs() {
        return minimulTariffList != null && minimulTariffList.size() > 0;
    }

    private void initialiseTariffs() {
        Trace.getInstance().log("TM initialiseTariffs");
        // Each initialisation creates a new pause tariff, named from a localized string resource.
        pauseTariff = new TariffPause(MTCAApplication.getApplication().getString(R.string.pause));
        // Any minimum tariff puts the plan in minimum mode; otherwise it starts on the normal
        // tariffs.
        if (hasMinimumTariffs()) {
            setMinimalTariffs();
        } else {
            setNormalTariffs();
        }
    }

    private void setMinimalTariffs() {
        this.isMinimumTariffs = true;
        // tariffList now refers to the minimum list itself, so later adds to it and clears of it
        // show through.
        this.tariffList = minimulTariffList;
        // If several tariffs share a type, the last one becomes the default or time tariff.
        for (Tariff tariff : tariffList) {
            if (tariff.getType() == Tariff.Type.DistanceCity) {
                defaultTariff = tariff;
            }
            if (tariff.getType() == Tariff.Type.Time) {
                timeTariff = tariff;
            }
        }
    }

    private void setNormalTariffs() {
        // Clearing the flag makes the switch one-way until addAllTariffs runs again.
        this.isMinimumTariffs = false;
        this.tariffList = normalTariffList;
        for (Tariff tariff : tariffList) {
            // When an active tariff exists, its type picks the matching normal tariff.
            if (activeTariff != null && tariff.getType() == activeTariff.getType()) {
                // Each normal tariff of the active one's type becomes active in turn, so the last
                // match ends up active; setActiveTariff clears the flag on the one before.
                setActiveTariff(tariff);
            }
            if (tariff.getType() == Tariff.Type.DistanceCity) {
                defaultTariff = tariff;
            }
            if (tariff.getType() == Tariff.Type.Time) {
                timeTariff = tariff;
            }
        }
        // A plan without minimum tariffs starts on its city distance tariff, or else its first.
        if (activeTariff == null && !tariffList.isEmpty()) {
            setActiveTariff(defaultTariff != null ? defaultTariff : tariffList.get(0));
        }
    }

    /**
     * tariffs must be non-null. Entries are added to the lists already held, so clearTariffs must
     * come first to replace a plan rather than extend it.
     */
    public void addAllTariffs(List<Tariff> tariffs) {
        for (Tariff tariff : tariffs) {
            addTariff(tariff);
        }
        if (tariffs.size() == 0) {
            Trace.getInstance().log("TM addAllTariffs(tariffs.size() == 0)");
        }
        // Runs even for an empty list, so the pause tariff and the mode are still set.
        initialiseTariffs();
    }

    public void clearTariffs() {
        // In this class the check always passes, since normalTariffList is set at declaration and
        // never reassigned.
        if (normalTariffList != null) {
            // With tariffList null, the getTariff lookups return null until addAllTariffs runs
            // again; the pause tariff, minimum, name, round and order number are kept.
            tariffList = null;
            minimulTariffList.clear();
            normalTariffList.clear();
            activeTariff = null;
            timeTariff = null;
            defaultTariff = null;
        }
    }

    public Tariff getActiveTariff() {
        return activeTariff;
    }

    public Tariff getDefaultTariff() {
        return defaultTariff;
    }

    public Minimum getMinimum() {
        return minimum;
    }

    public float getMinimumCost() {
        // setMinimum must have been called first, or minimum is null.
        return minimum.getCost();
    }

    public String getName() {
        return name;
    }

    public List<Tariff> getNormalTariffs() {
        return normalTariffList;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public Tariff getPauseTariff() {
        return pauseTariff;
    }

    public Round getRound() {
        return round;
    }

    public Tariff getTariff(String name) {
        // tariffList is null before the first addAllTariffs and after clearTariffs.
        if (tariffList == null) {
            return null;
        }
        // The pause tariff is checked first, so it wins over a listed tariff of the same name;
        // otherwise the first name match in the current mode's list is returned.
        if (pauseTariff.getName().equals(name)) {
            return pauseTariff;
        } else {
            for (Tariff tariff : tariffList) {
                if (tariff.getName().equals(name)) {
                    return tariff;
                }
            }
        }
        return null;
    }

    public Tariff getTariff(Tariff.Type type) {
        if (tariffList == null) {
            return null;
        }
        // Types follow the same order: the pause tariff's type returns it, otherwise the first
        // tariff of that type in the current list is returned.
        if (pauseTariff.getType() == type) {
            return pauseTariff;
        } else {
            for (Tariff tariff : tariffList) {
                if (tariff.getType() == type) {
                    return tariff;
                }
            }
        }
        return null;
    }

    /**
     * Searches the requested list whatever the current mode, then falls back to the pause tariff;
     * pauseTariff must already exist, so addAllTariffs must have run at least once.
     */
    public Tariff getTariffByType(Tariff.Type type, boolean isMinimum) {
        if(isMinimum) {
            if(minimulTariffList != null) {
                for(Tariff tariff : minimulTariffList) {
                    if(tariff.getType() == type) {
                        return tariff;
                    }
                }
            }
        } else {
            if(normalTariffList != null) {
                for(Tariff tariff : normalTariffList) {
                    if(tariff.getType() == type) {
                        return tariff;
                    }
                }
            }
        }

        if(pauseTariff.getType() == type) {
            return pauseTariff;
        }
        return null;
    }

    public List<Tariff> getTariffList() {
        return tariffList;
    }

    public Tariff getTimeTariff() {
        return timeTariff;
    }

    public QuanetroCounterService.UpdateTariffsListener getUpdateTariffListener() {
        return updateTariffListener;
    }

    public void setActiveTariff(Tariff activeTariff) {
        // Clears the flag on the previous tariff before marking the new one; the argument must be
        // non-null.
        if(this.activeTariff != null) {
            this.activeTariff.setIsActive(false);
        }
        this.activeTariff = activeTariff;
        activeTariff.setIsActive(true);
    }

    public void setDefaultTariff(Tariff defaultTariff) {
        this.defaultTariff = defaultTariff;
    }

    public void setMinimum(float cost, float time, float dist) {
        this.minimum = new Minimum(cost, time, dist);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setRound(Round round) {
        this.round = round;
    }

    public void setTimeTariff(Tariff timeTariff) {
        this.timeTariff = timeTariff;
    }

    public void setUpdateTariffListener(QuanetroCounterService.UpdateTariffsListener updateTariffListener) {
        this.updateTariffListener = updateTariffListener;
    }

    /**
     * if cost < minimum we do nothing
     * else we switch to the normal tariffs
     *
     * @param cost   current cost
     * @param silent if true, the update listener is not notified
     */
    public void switchTariffsAccordingMinCost(float cost, boolean silent) {

        // Acts only in minimum mode; after one switch, later calls return here.
        if (!isMinimumTariffs) {
            return;
        }
        // Reaching the minimum is enough: with a minimum cost of 50, a cost of 49.9 keeps the
        // minimum tariffs while 50 switches. setMinimum must have been called.
        if (minimum.getCost() <= cost) {
            Logr.d("Cost %f bigger then minimum %f", cost, minimum.getCost());
            // setNormalTariffs moves the active tariff to the normal tariff of the same type.
            setNormalTariffs();
            // Unless silent is true, updateTariffListener must be set, since it is called without
            // a null check.
            if(!silent)
                updateTariffListener.onUpdate();
        }

    }

    @Override
    public String toString() {
        // round and minimum are not included in the text.
        final StringBuilder sb = new StringBuilder("TariffManager{");
        sb.append("orderNumber='").append(orderNumber).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", isMinimumTariffs=").append(isMinimumTariffs);
        sb.append(", tariffList=").append(tariffList);
        sb.append(", minimulTariffList=").append(minimulTariffList);
        sb.append(", normalTariffList=").append(normalTariffList);
        sb.append(", pauseTariff=").append(pauseTariff);
        sb.append(", activeTariff=").append(activeTariff);
        sb.append(", timeTariff=").append(timeTariff);
        sb.append(", defaultTariff=").append(defaultTariff);
        sb.append('}');
        return sb.toString();
    }
}
