/*
 * Static helpers: lock-free arithmetic on an RxJava request counter, plus small checks for HTTP
 * methods, URLs, command-line options and power-of-two sizes. In the counter helpers an AtomicLong
 * holds outstanding demand and Long.MAX_VALUE means unbounded. getAndAddRequest and produced retry
 * compareAndSet until no other thread has changed the value in between.
 */
package app.rx.backpressure;

import okhttp3.HttpUrl;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import rx.Subscriber;
import rx.functions.Func1;

public final class BackpressureUtils {
    /**
     * Returns the value before the add; 5 plus 3 stores 8 and returns 5, and a sum that overflows
     * stores Long.MAX_VALUE.
     */
    public static long getAndAddRequest(AtomicLong requested, long n) {
        long current;
        do {
            current = requested.get();
        } while (!requested.compareAndSet(current, addCap(current, n)));
        return current;
    }

    /**
     * Matching is case-sensitive, so lower-case names give false; a null method throws
     * NullPointerException.
     */
    public static boolean hasRequestBody(String method) {
        return method.equals("POST") || method.equals("PATCH") || method.equals("PUT") || method.equals("DELETE") || method.equals("MOVE");
    }

    public static boolean permitsRequestBody(String method) {
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    // Emits the queued values after completion as far as requested; the high bit of the counter flags completion.
    public static <T, R> void drain(AtomicLong requested, Queue<T> queue, Subscriber<? super R> subscriber, Func1<? super T, ? extends R> transform) {
        long requestedCount = requested.get();
        // Unbounded demand: emit everything queued, then complete once poll finds the queue empty.
        if (requestedCount == Long.MAX_VALUE) {
            while (!subscriber.isUnsubscribed()) {
                T poll = queue.poll();
                if (poll == null) {
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onNext(transform.call(poll));
            }
            return;
        }
        while (true) {
            // Starts at Long.MIN_VALUE to match the flagged counter; with requested at
            // Long.MIN_VALUE + 2, two emissions make them equal.
            long emitted = Long.MIN_VALUE;
            while (true) {
                if (emitted != requestedCount) {
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }
                    T poll = queue.poll();
                    if (poll == null) {
                        subscriber.onCompleted();
                        return;
                    }
                    subscriber.onNext(transform.call(poll));
                    emitted++;
                    continue;
                }
                if (emitted == requestedCount) {
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }
                    if (queue.isEmpty()) {
                        subscriber.onCompleted();
                        return;
                    }
                }
                requestedCount = requested.get();
                // No new demand arrived, so the emitted count is subtracted; in the example above
                // the counter returns to Long.MIN_VALUE and this call returns. Any other result
                // means a request raced in, and the outer loop restarts with that demand.
                if (requestedCount == emitted) {
                    requestedCount = requested.addAndGet(-(emitted & 0x7fffffffffffffffL));
                    if (requestedCount == Long.MIN_VALUE) {
                        return;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Subtracts n emitted items and returns what is left; 5 minus 2 stores 3, and unbounded demand
     * is never reduced.
     */
    public static long produced(AtomicLong requested, long n) {
        long current;
        long remaining;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            remaining = current - n;
            if (remaining < 0) {
                throw new IllegalStateException("More produced than requested: " + remaining);
            }
        } while (!requested.compareAndSet(current, remaining));
        return remaining;
    }

    /**
     * Keeps both parts encoded; path /a/b with query x=1 gives /a/b?x=1.
     */
    public static String pathWithQuery(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? path + '?' + query : path;
    }

    // Rounds up to the next power of two.
    public static int nextPowerOfTwo(int i) {
        // Five gives 8, since 4 has 29 leading zeros and 1 << 3 is 8; 1 and 0 both give 1 because
        // Java masks the shift distance.
        return 1 << 32 - Integer.numberOfLeadingZeros(i - 1);
    }

    public static String stripDashes(String option) {
        // Removes only one prefix: --name and -n become name and n, and ---x becomes -x.
        return option == null ? null : option.startsWith("--") ? option.substring(2, option.length()) : option.startsWith("-") ? option.substring(1, option.length()) : option;
    }

    public static long addCap(long a, long b) {
        // For non-negative inputs an overflow shows up as a negative sum, which is saturated to
        // Long.MAX_VALUE.
        long sum = a + b;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }
}
