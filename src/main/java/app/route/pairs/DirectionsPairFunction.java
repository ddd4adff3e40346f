/*
 * Two-argument stream function that joins two directions responses into a new two-element list in
 * argument order, so index 0 holds the first and index 1 the second.
 */
package app.route.pairs;

import com.telnelia.google_map.google_apis.http.model.mapservice.directions.response.DirectionsResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

public final class DirectionsPairFunction implements Func2 {
  public static final DirectionsPairFunction instance = new DirectionsPairFunction();

  @Override
  public final Object call(Object object, Object object2) {
    DirectionsResponse directions1 = (DirectionsResponse) object;
    DirectionsResponse directions2 = (DirectionsResponse) object2;
    List<DirectionsResponse> pair = new ArrayList<>();
    pair.add(directions1);
    pair.add(directions2);
    return pair;
  }
}
