/*
 * Runs a location fix through an ordered chain of accept/reject tests and reports the first test
 * that rejects it. Each filter gets the current fix and, optionally, one earlier fix. With no
 * earlier fix, the filters that compare two fixes either pass or check the current fix alone.
 * CommonLocationFilter keeps a counter, so one instance's answers depend on how often it has been
 * called.
 */
package com.telnelia.quanetro.service;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationFiltersStrategy {

    /**
     * Speeds come from Location.getSpeed in metres per second; the timeout is in milliseconds.
     */
    public static final int MAXIMUM_POSSIBLE_SPEED = 50;
    public static final int LOW_DEVIATION_DISTANCE_METRES = 15;
    public static final int NUMBER_OF_SKIP_POINTS = 3;
    public static final int ALLOWED_ACCURACY = 30;
    public static final int ALLOWED_ACCURACY_FOR_BEARING = 70;
    public static final int ALLOWED_BEARING = 15;
    public static final int TIMEOUT_BETWEEN_FIXES = 1700;

    private final List<LocationFilter> filters = new ArrayList<>();

    public void setFilters(LocationFilter[] params) {
        // Appends rather than replaces, so calling this twice runs both sets of filters in
        // sequence.
        Collections.addAll(filters, params);
    }

    public interface LocationFilter {
        boolean passFilter(Location currentLocation, Location... previousLocation);
    }

    public static class HighSpeedFilter implements LocationFilter {
        @Override
        public boolean passFilter(Location currentLocation, Location... previousLocation) {
            // A fix without speed reports 0 and passes this test.
            return currentLocation.getSpeed() < MAXIMUM_POSSIBLE_SPEED;
        }
    }

    public static class HasSpeedFilter implements LocationFilter {

        private static boolean isCorrectSpeed(Location currentLocation, Location previousLocation) {
            return currentLocation.getSpeed() != 0.0f && previousLocation.getSpeed() != 0.0f;
        }

        @Override
        public boolean passFilter(Location currentLocation, Location... previousLocation) {
            // Zero speed, which is also what a fix without speed reports, fails; when there is an
            // earlier fix, both speeds must be non-zero.
            return previousLocation.length == 0 ? currentLocation.getSpeed() != 0.0f
                    : isCorrectSpeed(currentLocation, previousLocation[0]);
        }
    }

    public static class LowSpeedFilter implements LocationFilter {
        @Override
        public boolean passFilter(Location currentLocation, Location... previousLocation) {
            return currentLocation.getSpeed() > 1;
        }
    }

    public static class MovingFilter implements LocationFilter {

        @Override
        public boolean passFilter(Location currentLocation, Location... previousLocation) {
            // Passes only after moving more than 15 metres from the earlier fix, e.g. 16 m passes
            // and 15 m fails.
            return previousLocation.length == 0 || isLowDeviation(previousLocation[0]
                    .distanceTo(currentLocation));
        }

        private static boolean isLowDeviation(float distance) {
            return distance > LOW_DEVIATION_DISTANCE_METRES;
        }

    }

    public static class CommonLocationFilter implements LocationFilter {

        private int skipCounter;

        private static boolean isCorrectAccuracy(Location currentLocation) {
            return currentLocation.hasAccuracy() && currentLocation.getAccuracy()

                    < ALLOWED_ACCURACY;
        }

        private static boolean isCorrectAccuracyWithBearing(Location currentLocation,
                                                            Location[] previousLocation) {
            // The ternary wraps the whole conjunction: with no earlier fix the check passes
            // outright, otherwise accuracy under 70 m and a bearing change under 15 degrees are
            // both required, e.g. accuracy 50 with bearings 100 and 110 passes.
            return previousLocation.length == 0 ?

                    true : currentLocation.getAccuracy()

                    < ALLOWED_ACCURACY_FOR_BEARING &&

                    Math.abs(currentLocation.getBearing() - previousLocation[0]
                            .getBearing()) < ALLOWED_BEARING;
        }

        private static boolean isCorrectProvider(Location currentLocation) {
            return true;

        }

        private boolean isLocationsSkipped() {
            // Increments on every call that reaches this filter, so the first three calls fail and
            // the fourth onward pass this part; it never resets.
            return ++skipCounter > NUMBER_OF_SKIP_POINTS;
        }

        @Override
        public boolean passFilter(Location currentLocation, Location... previousLocation) {
            // A fix accurate to under 30 m passes regardless of bearing; otherwise the looser
            // accuracy with a steady bearing is tried.
            return
                    isLocationsSkipped() &&
                            isCorrectProvider(currentLocation) &&
                            (isCorrectAccuracy(currentLocation)

                                    || isCorrectAccuracyWithBearing(currentLocation,
                                    previousLocation));
        }
    }

    public static class TimeFilter implements LocationFilter {
        @Override
        public boolean passFilter(Location currentLocation, Location... previousLocation) {
            // Rejects fixes that come less than 1700 ms after the earlier one, e.g. times 10000
            // and 11500 differ by 1500 and fail.
            return previousLocation.length == 0 ||
                    currentLocation.getTime() - previousLocation[0].getTime()
                            >= TIMEOUT_BETWEEN_FIXES;
        }
    }

    public FilterEntity applyFilters(Location currentLocation, Location... previousLocation) {

        for (LocationFilter filter : filters) {
            if (!filter.passFilter(currentLocation, previousLocation)) {
                // The fully qualified class name of the first failing filter identifies the
                // rejection; the filters after it are not run.
                return new FilterEntity(false, filter.getClass().getName());
            }
        }

        return new FilterEntity(true);
    }

    public static class FilterEntity {

        /**
         * Null on success until set.
         */
        private String filterName;
        private final boolean success;

        public FilterEntity(boolean success) {
            this.success = success;
        }

        public FilterEntity(boolean success, String filterName) {
            this.success = success;
            this.filterName = filterName;
        }

        public String getFilterName() {
            return filterName;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setFilterName(String filterName) {
            this.filterName = filterName;
        }
    }
}
