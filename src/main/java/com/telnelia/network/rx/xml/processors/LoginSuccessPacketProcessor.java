/*
 * Copies the login success packet's settings into the shared ReceivedPreferences object. It
 * publishes that object once every field is set, and only then moves the connection state to
 * synchronizing. Because publishing comes before the state change, listeners reacting to the new
 * state can find the preferences already filled.
 */
package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.LoginSuccessAdditionalPreferences;
import com.telnelia.network.rx.xml.parsers.LoginSuccessXMLParser;
import com.telnelia.storage.PingInfo;
import com.telnelia.storage.ReceivedPreferences;
import com.ximpleware.VTDNav;

/**
 * Packet 3, login accepted. Fills the received preferences from it and moves on to
 * synchronizing.
 */
public class LoginSuccessPacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        final VTDNav vtdNav = packet.getVTDNav();
        final ReceivedPreferences preferences = NetService.getPreferencesManager().getReceivedPreferences();

        preferences.setFunctionalPermissions(LoginSuccessXMLParser.parseFunctionalPermissions(vtdNav));

        final PingInfo pingInfo = preferences.getPingInfo();
        // The ping timeout falls back to the PingInfo default when the packet has none, while the
        // interval takes whatever the parser returns.
        pingInfo.setPingTimeout(LoginSuccessXMLParser.getPingTimeout(vtdNav, PingInfo.DEFAULT_PING_TIMEOUT));
        pingInfo.setPingInterval(LoginSuccessXMLParser.getPingInterval(vtdNav));

        // A missing value (0) keeps the current display time.
        final int keepMessageOnDisplayTime = LoginSuccessXMLParser.getKeepMessageOnDisplayTime(vtdNav);
        if (keepMessageOnDisplayTime > 0) {
            preferences.setKeepMessageOnDisplayTime(keepMessageOnDisplayTime);
        }
        final int keepMyOrderOnDisplayTime = LoginSuccessXMLParser.getKeepMyOrderOnDisplayTime(vtdNav);
        if (keepMyOrderOnDisplayTime > 0) {
            preferences.setKeepMyOrderOnDisplayTime(keepMyOrderOnDisplayTime);
        }

        // These are set unconditionally, so a value absent from this packet replaces an earlier
        // one with whatever the parser returns for it.
        preferences.setDispatcherPhones(LoginSuccessXMLParser.getDispatchPhones(vtdNav));
        preferences.setSosCaption(LoginSuccessXMLParser.getSOSCaption(vtdNav));
        preferences.setDynamicMenuItems(LoginSuccessXMLParser.getDynamicMenu(vtdNav));
        preferences.setFuelDiscountLink(LoginSuccessXMLParser.getFuelDiscountLink(vtdNav));

        final LoginSuccessAdditionalPreferences additionalPreferences = LoginSuccessXMLParser.getAdditionalPreferences(vtdNav);
        preferences.setCurrency(additionalPreferences.getCurrency());
        // When csd was absent, Integer.MIN_VALUE reaches the preferences; it is not filtered here.
        preferences.setCostSignificantDigits(additionalPreferences.getCostSignificantDigits());

        // Sectors and their hash are set in one call, so they stay paired.
        preferences.setSectors(LoginSuccessXMLParser.getSectors(vtdNav), LoginSuccessXMLParser.getSectorsHash(vtdNav));

        NetService.getPreferencesManager().getReceivedPreferencesObserver().onNext(preferences);
        NetService.getConnectionManager().setConnectionState(ConnectionStatesEnum.SYNCHRONIZING);
    }
}
