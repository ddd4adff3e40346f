package app.actions;

import com.telnelia.network.RPacket;
import com.telnelia.ui.activities.BalanceHistoryActivity;

import k.v.e_2;

public final class Packet95Filter
    implements e_2
{

    public Packet95Filter()
    {
    }

    /**
     * Passes only packets numbered 95. A null packet throws instead of being filtered out.
     */
    @Override
    public final Object call(Object obj)
    {
        obj = (RPacket)obj;
        int i = BalanceHistoryActivity.DEFAULT_VALUE;
        return Boolean.valueOf(((RPacket) (obj)).getPacketNumber() == 95);
    }

    public static final Packet95Filter INSTANCE = new Packet95Filter();

}
