/*
 * Builds tariff and condition objects from text fields and accepts commas as decimal separators.
 * For minimum entries, create first calls createAndSetMinimum, which replaces the held Minimum
 * using both values and the previous Minimum. It then calls createMinimumTariff, which derives a
 * rate from the two values. Normal entries go straight to createTariff. Bad numbers on the tariff
 * paths are logged and rethrown as NumberFormatException, while createCondition returns null
 * instead. Unknown type names give null.
 */
package com.telnelia.quanetro.model.tariffs;

import com.telnelia.quanetro.logs.Logr;
import com.telnelia.quanetro.model.conditions.Condition;

public class TariffFactory {

    /**
     * Read as input by createAndSetMinimum and then replaced by its result, so each minimum entry
     * works from the Minimum left by the previous call; getMinimum returns the latest one.
     */
    private TariffManager.Minimum minimum;

    public TariffFactory(TariffManager.Minimum minimum) {
        this.minimum = minimum;
    }

    /**
     * @param type  of condition (absolute, percent)
     * @param name  of condition
     * @param value of condition
     */
    public static Condition createCondition(String type,
                                            String name,
                                            String value) {

        // A missing argument gives null rather than an exception.
        if (type == null
                || name == null
                || value == null) {
            return null;
        }

        float value_ = 0.0f;
        try {
            // Commas become dots first, so "2,5" parses as 2.5; a value that cannot be parsed also
            // gives null.
            value_ = Float.parseFloat(replaceComaToDot(value));
        } catch (NumberFormatException e) {
            return null;
        }

        // The type is matched against the enum names ignoring case, so "percent" gives a Percent
        // condition; any other type gives null.
        if (Condition.Type.Absolute.toString()
                .equalsIgnoreCase(type)) {
            return new Condition(name, value_, Condition.Type.Absolute);
        } else if (Condition.Type.Percent.toString()
                .equalsIgnoreCase(type)) {
            return new Condition(name, value_, Condition.Type.Percent);
        } else {
            return null;
        }
    }

    public static String replaceComaToDot(String s) {
        return s.replace(',', '.');
    }

    /**
     * It never returns normally: it logs the exception and throws a new NumberFormatException
     * carrying the original's text, so a caller's catch block ends here and its zero default is
     * never used.
     */
    public Tariff commonNumbFormatExCatch(NumberFormatException e) {
        Logr.e(e, e.toString() + " when creating tariff");
        throw new NumberFormatException(e.toString());
    }


    public Tariff create(String type,
                         String name,
                         String string5k,
                         String string1k,
                         boolean isMinimum) {

        // The minimum must be replaced before the minimum tariff is built; both steps parse the
        // same two strings.
        if (isMinimum) {
            createAndSetMinimum(type, string5k, string1k);
            return createMinimumTariff(type, name, string5k, string1k);
        } else {
            return createNormalTariff(type, name, string5k);
        }
    }

    public void createAndSetMinimum(String type, String string5k, String string1k) {

        float timeMin = 0.0f;
        float distMin = 0.0f;
        float costMin = 0.0f;

        try {
            // string5k is read as a cost and string1k as a distance; a parse failure is logged and
            // rethrown.
            costMin = Float.parseFloat(replaceComaToDot(string5k));
            distMin = Float.parseFloat(replaceComaToDot(string1k));
        } catch (NumberFormatException e) {
            commonNumbFormatExCatch(e);
        }

        // type is used here directly, so it must be non-null; for Time and DistanceCity the
        // current minimum must also be non-null.
        if (type.equalsIgnoreCase(Tariff.Type.Time.toString())) {
            // Example: previous minimum cost 50, string5k "10" and string1k "2" give time 50 * 2 /
            // 10 = 10, with cost and distance reset to 0. If either cost is 0, the time is just
            // the string1k value.
            if (minimum.getCost() != 0.0f && costMin != 0.0f) {
                timeMin = minimum.getCost() * distMin / costMin;
                costMin = 0.0f;
            } else {
                timeMin = distMin;
            }
            distMin = 0.0f;
        } else if (type.equalsIgnoreCase(Tariff.Type.DistanceCity.toString())) {
            // City distance keeps the cost and distance and scales the previous minimum time by
            // the cost ratio: previous time 20, previous cost 50 and new cost 10 give 4. A zero
            // previous cost leaves the time at 0.
            timeMin = minimum.getCost() != 0.0f
                    ? (minimum.getTime() * costMin) / minimum.getCost()
                    : timeMin;
        } else {
            // Any other type sets every field of the minimum to zero.
            costMin = 0.0f;
            timeMin = 0.0f;
            distMin = 0.0f;
        }
        this.minimum = new TariffManager.Minimum(costMin, timeMin, distMin);
    }


    public Tariff createMinimumTariff(String type,
                                      String name,
                                      String string5k,
                                      String string1k) {

        if (type == null || name == null || string5k == null || string1k == null) {
            return null;
        }

        float value_5k = 0.0f;
        float value_1k = 0.0f;

        try {
            value_5k = Float.parseFloat(replaceComaToDot(string5k));
            value_1k = Float.parseFloat(replaceComaToDot(string1k));
        } catch (NumberFormatException e) {
            commonNumbFormatExCatch(e);
        }

        // A zero second value avoids dividing by zero and gives a fixed-rate TariffMinimum whose
        // rate is the first value.
        if (value_1k == 0.0f) {
            return new TariffMinimum(name, value_5k, true);
        }

        // Otherwise the rate is the quotient: "10" and "2,0" give "5.0", which is turned back into
        // text and parsed again by createTariff.
        return createTariff(type, name, value_5k / value_1k + "", true);
    }

    public Tariff createNormalTariff(String type,
                                     String name,
                                     String value) {
        return createTariff(type, name, value, false);
    }

    public Tariff createTariff(String type,
                               String name,
                               String value,
                               boolean isMinimum) {
        if (type == null || name == null || value == null) {
            return null;
        }

        float value_ = 0.0f;
        try {
            value_ = Float.parseFloat(replaceComaToDot(value));
        } catch (NumberFormatException e) {
            commonNumbFormatExCatch(e);
        }

        // Type names are matched ignoring case; Pause and unknown types give null.
        if (type.equalsIgnoreCase(Tariff.Type.Time.toString())) {
            return new TariffTime(name, value_, isMinimum);
        } else if (type.equalsIgnoreCase(Tariff.Type.DistanceCity.toString())) {
            return new TariffDistance(name, value_, isMinimum, Tariff.Type.DistanceCity);
        } else if (type.equalsIgnoreCase(Tariff.Type.DistanceOutCity.toString())) {
            return new TariffDistance(name, value_, isMinimum, Tariff.Type.DistanceOutCity);
        }
        return null;
    }

    public TariffManager.Minimum getMinimum() {
        return minimum;
    }
}
