package app.cache.download;

public final class NonNullListCheck implements k.v.e_2 {
  public static final NonNullListCheck instance = new NonNullListCheck();

  @Override
  public final Object call(Object object) {
    // Returns false for null and true for any other value, without checking its type.
    return object != null;
  }
}
