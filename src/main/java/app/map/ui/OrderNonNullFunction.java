package app.map.ui;

public final class OrderNonNullFunction implements k.v.e_2 {
  public static final OrderNonNullFunction instance = new OrderNonNullFunction();

  @Override
  public final Object call(Object object) {
    // Returns true for any non-null value and false for null.
    return object != null;
  }
}
