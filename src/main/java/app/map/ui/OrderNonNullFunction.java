package app.map.ui;

/**
 * Predicate that is true for any non-null value, shared as one stateless instance.
 */
public final class OrderNonNullFunction implements rx.functions.Func1<Object, Boolean> {
  public static final OrderNonNullFunction instance = new OrderNonNullFunction();

  @Override
  public final Boolean call(Object object) {
    return object != null;
  }
}
