/*
 * Tests whether a string key equals TYPE_OF_MAP_SP_KEY, giving a Boolean; the key must be
 * non-null.
 */
package app.map.ui;

public final class MapTypeKeyFunction implements rx.functions.Func1 {
  public static final MapTypeKeyFunction instance = new MapTypeKeyFunction();

  @Override
  public final Object call(Object object) {
    String key = (String) object;
    return key.equals("TYPE_OF_MAP_SP_KEY");
  }
}
