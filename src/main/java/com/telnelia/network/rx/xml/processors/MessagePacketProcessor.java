package com.telnelia.network.rx.xml.processors;

import android.text.TextUtils;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.xml.parsers.MessageXMLParser;
import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Order;
import com.ximpleware.VTDNav;

/**
 * Packet 11, a message from the dispatcher. A CancelledOrderNo attribute cancels that order; the
 * text, if any, becomes a new message, with the description of the order it names.
 */
public class MessagePacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        final VTDNav vtdNav = packet.getVTDNav();

        final int canceledOrderID = MessageXMLParser.getCanceledOrderID(vtdNav);
        if (canceledOrderID != Integer.MIN_VALUE) {
            NetService.getDataSubjects().getCanceledOrderObserver().onNext(canceledOrderID);
        }

        final String text = MessageXMLParser.getMessage(vtdNav);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Message message = new Message();
        message.setText(text);
        message.setAction(MessageXMLParser.getAction(vtdNav));
        final int orderId = MessageXMLParser.getOrderId(vtdNav);
        if (orderId != Integer.MIN_VALUE) {
            message.setOrderId(orderId);
            final Order order = OrdersUtils.get(orderId);
            if (order != null) {
                message.setOrderDescription(order.getDescription());
            }
        }
        // The receipt time is also the message's key.
        message.setDateLong(NetService.getPreferencesManager().getServerTime().getCorrectedCurrentTime().getMillis());
        NetService.getDataSubjects().getNewMessageObserver().onNext(message);
    }
}
