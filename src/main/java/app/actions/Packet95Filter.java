/*
 * Rx predicate, shared through INSTANCE, that keeps only received packets whose number equals the
 * balance history response constant.
 */
package app.actions;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.RPacket;

import rx.functions.Func1;

public final class Packet95Filter
    implements Func1<Object, Boolean>
{

    public Packet95Filter()
    {
    }

    @Override
    public final Boolean call(Object obj)
    {
        // Every value must be an RPacket; null or other types throw instead of being filtered out.
        return Boolean.valueOf(((RPacket) (obj)).getPacketNumber() == PacketNumbers.BALANCE_HISTORY_RESPONSE);
    }

    public static final Packet95Filter INSTANCE = new Packet95Filter();

}
