/*
 * True when the count is at most 100, for example 100 gives true and 101 gives false.
 */
package app.network;

import rx.functions.Func1;

public final class IsAtMost100Check implements Func1<Integer, Boolean> {
    public static final IsAtMost100Check instance = new IsAtMost100Check();

    @Override
    public Boolean call(Integer count) {
        // Auto-unboxing makes a null count throw NullPointerException.
        return count <= 100;
    }
}
