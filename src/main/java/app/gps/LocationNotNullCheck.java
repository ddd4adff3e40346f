/*
 * A predicate that is true for any non-null Location and false for null, so a filter drops missing
 * fixes.
 */
package app.gps;

import android.location.Location;

import rx.functions.Func1;

public final class LocationNotNullCheck implements Func1<Location, Boolean> {
    public static final LocationNotNullCheck instance = new LocationNotNullCheck();

    @Override
    public Boolean call(Location location) {
        return location != null;
    }
}
