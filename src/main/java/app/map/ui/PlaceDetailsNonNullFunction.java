package app.map.ui;

public final class PlaceDetailsNonNullFunction implements k.v.e_2 {
  public static final PlaceDetailsNonNullFunction instance = new PlaceDetailsNonNullFunction();

  @Override
  public final Object call(Object object) {
    // Null gives false; any non-null value gives true.
    return object != null;
  }
}
