/*
 * Handles the login request by storing the server's version list and encryption string in the
 * crypto block storage and choosing the advanced or basic protocol. It then moves the connection
 * to client authorization and sends the login. The login is built from the first filter list the
 * filter manager emits, so the answer waits until filters are available.
 */
package com.telnelia.network.rx.xml.processors;

import app.network.login.LoginModelBuilder;
import app.network.login.LoginResponseSender;

import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.xml.parsers.LoginRequestXMLParser;
import com.telnelia.util.cryptoutil.CryptoBlockStorage;
import com.telnelia.util.cryptoutil.ProtocolVersion;
import com.ximpleware.VTDNav;

/**
 * Packet 1, the server's login request. Picks the protocol from the offered versions, makes the
 * session keys for the advanced one and answers with the login packet 2.
 */
public class LoginRequestPacketProcessor extends BaseXMLPacketProcessor {

    /**
     * Compares each offered version, trimmed, with the advanced version number written in decimal;
     * an empty array yields false.
     */
    private static boolean isAdvancedVersionOffered(String[] versions) {
        final String advanced = Integer.toString(ProtocolVersion.ADVANCED_VERSION.getValue());
        for (String version : versions) {
            if (advanced.equals(version.trim())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        final VTDNav vtdNav = packet.getVTDNav();
        final CryptoBlockStorage cryptoBlockStorage = NetService.getTransientStorage().getCryptoBlockStorage();
        final String[] versions = LoginRequestXMLParser.getSupportedVersions(vtdNav);
        cryptoBlockStorage.setMTData(versions, LoginRequestXMLParser.getEncryptionString(vtdNav));

        // The advanced protocol needs both the offer and a usable key from the server.
        if (cryptoBlockStorage.isNewProtocolDataCorrect() && isAdvancedVersionOffered(versions)) {
            // The protocol is set through a static method, so it holds for the whole process until
            // the next login request sets it again.
            CryptoBlockStorage.setProtocol(ProtocolVersion.ADVANCED_VERSION.getValue());
            cryptoBlockStorage.createKeysAndCryptoBlocks(NetService.getTransientStorage().getNetworkSettings());
        } else {
            CryptoBlockStorage.setProtocol(ProtocolVersion.BASIC_VERSION.getValue());
        }

        NetService.getConnectionManager().setConnectionState(ConnectionStatesEnum.AUTHORIZING_CLIENT);

        // first() takes only the next emitted filter list, so a later filter change does not send
        // a second login.
        NetService.getFilterManager().getFiltersObservable()
                .first()
                .map(LoginModelBuilder.instance)
                .subscribe(LoginResponseSender.instance);
    }
}
