/*
 * Filter on String keys that is true only for the exact key "TYPE_OF_MAP_SP_KEY" and returns a
 * boxed Boolean.
 */
package app.ui.handlers;

import rx.functions.Func1;

public final class MapTypeKeyFilter implements Func1 {
    public static final MapTypeKeyFilter INSTANCE = new MapTypeKeyFilter();

    @Override // rx.functions.Func1
    public final Object call(Object key) {
        return ((String) key).equals("TYPE_OF_MAP_SP_KEY");
    }
}
