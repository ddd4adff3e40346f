package app.map.ui;

/**
 * Predicate that is true for any non-null value, shared as one stateless instance.
 */
public final class PlaceDetailsNonNullFunction implements rx.functions.Func1 {
  public static final PlaceDetailsNonNullFunction instance = new PlaceDetailsNonNullFunction();

  @Override
  public final Object call(Object object) {
    return object != null;
  }
}
