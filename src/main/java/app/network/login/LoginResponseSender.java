/*
 * For each login response model, it wraps the model in a TPacket together with the login variant
 * classes from the crypto block storage. It then passes the packet to SocketWriter.addRequest and
 * returns nothing.
 */
package app.network.login;

import com.telnelia.network.TPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TLoginResponseModel;

import rx.functions.Action1;

public final class LoginResponseSender implements Action1<TLoginResponseModel> {
    public static final LoginResponseSender instance = new LoginResponseSender();

    @Override
    public void call(TLoginResponseModel model) {
        SocketWriter.addRequest(new TPacket(model, NetService.getTransientStorage().getCryptoBlockStorage().getLoginVariantClasses()));
    }
}
