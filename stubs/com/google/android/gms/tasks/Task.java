// Stand-in for com.google.android.gms.tasks.Task (Google Play services is not on these machines).
// The stand-in's tasks are made complete (see Tasks), so a failure listener is simply run on its
// executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();

    /**
     * The listener runs on the main thread.
     */
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor, final OnFailureListener listener) {
        if (isComplete() && !isSuccessful()) {
            executor.execute(() -> listener.onFailure(getException()));
        }
        return this;
    }
}
