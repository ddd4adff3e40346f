package app.cache.download;

public final class NonNullListFunction implements k.v.e_2 {
  public static final NonNullListFunction instance = new NonNullListFunction();

  @Override
  public final Object call(Object object) {
    // Returns true for any non-null value, whatever its type, and false for null.
    return object != null;
  }
}
