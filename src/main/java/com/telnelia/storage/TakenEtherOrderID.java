/*
 * Holds one taken order id, with Integer.MIN_VALUE meaning none. Each setId arms a 60-second
 * RxJava timer that passes this object to TakenOrderIdReset, and resetId clears the id and cancels
 * any pending timer.
 */
package com.telnelia.storage;

import app.orders.TakenOrderIdReset;

import com.telnelia.util.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class TakenEtherOrderID
{
    private static final long TIMEOUT_SECONDS = 60;

    private Subscription subscription;

    public int id = Integer.MIN_VALUE;

    public int getId()
    {
        return id;
    }

    public boolean isIdValid()
    {
        return id != Integer.MIN_VALUE;
    }

    public void resetId()
    {
        id = Integer.MIN_VALUE;
        if (subscription != null)
        {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void setId(final int id)
    {
        // Cancels any earlier timer first, so at most one timer is pending and a new id restarts
        // the full 60 seconds.
        resetId();
        this.id = id;
        subscription = Observable.timer(TIMEOUT_SECONDS, TimeUnit.SECONDS).subscribe(new TakenOrderIdReset
                (this));
    }

    public void setId(final String idString)
    {
        setId(Utils.parseInt(idString, Integer.MIN_VALUE));
    }
}
