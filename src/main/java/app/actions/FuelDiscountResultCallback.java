/*
 * Provides one shared, stateless activity-result callback whose handler only casts the delivered
 * result to ActivityResult and does nothing further with it.
 */
package app.actions;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

public final class FuelDiscountResultCallback
    implements ActivityResultCallback
{

    public FuelDiscountResultCallback()
    {
    }

    @Override
    public final void onActivityResult(Object obj)
    {
        obj = (ActivityResult)obj;
    }

    public static final FuelDiscountResultCallback INSTANCE = new FuelDiscountResultCallback();

}
