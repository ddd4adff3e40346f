package app.ui.handlers;

import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.view.AbstractBaseMenuActivity;

import k.v.e_2;

/**
 * Gives true only for CONNECTED, and a null state gives false.
 */
public final class ConnectedStateFunction implements e_2 {
    public static final ConnectedStateFunction INSTANCE = new ConnectedStateFunction();

    @Override // k.v.e_2
    public final Object call(Object e) {
        int value = AbstractBaseMenuActivity.INITIAL_VALUE;
        // Reference comparison is exact because enum constants are unique.
        return ((ConnectionStatesEnum) e) == ConnectionStatesEnum.CONNECTED;
    }
}
