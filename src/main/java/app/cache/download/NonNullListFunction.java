/*
 * Predicate that is true for any non-null value, shared as one stateless instance for filtering
 * streams.
 */
package app.cache.download;

public final class NonNullListFunction implements rx.functions.Func1<Object, Boolean> {
  public static final NonNullListFunction instance = new NonNullListFunction();

  @Override
  public final Boolean call(Object object) {
    return object != null;
  }
}
