/*
 * Builds order-acceptance requests and queues them on SocketWriter. For ether orders, the shape of
 * the request depends on the negotiated protocol; mandatory orders always send the plain model
 * with the order id set.
 */
package com.telnelia.network;

import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TAcceptMandatoryOrderModel;
import com.telnelia.network.tx.models.TEtherOrderActionModel;
import com.telnelia.util.cryptoutil.CryptoBlockStorage;
import com.telnelia.util.cryptoutil.ProtocolVersion;

public class MyOrdersRequester {

    public static void sendAcceptEtherOrderWithTime(int etherOrderId, int arrivalTime, String gprsComment) {
        TEtherOrderActionModel request = new TEtherOrderActionModel();
        request.setArrivalTime(arrivalTime);
        // The GPRS comment travels in the start address field.
        request.setStartAddress(gprsComment);
        // Under the advanced protocol, the order id is left off the model and is sent instead
        // through the crypto block list, which is wrapped together with the model in a TPacket.
        if (CryptoBlockStorage.getProtocol() == ProtocolVersion.ADVANCED_VERSION.getValue()) {
            SocketWriter.addRequest(new TPacket(request, CryptoBlockStorage.getListForOrderAccepting(etherOrderId)));
        } else {
            request.setOrderID(etherOrderId);
            SocketWriter.addRequest(request);
        }
    }

    public static void sendAcceptMandatoryOrder(int mandatoryOrderId, int arrivalTimeValue, String gprsComment) {
        TAcceptMandatoryOrderModel requestModel = new TAcceptMandatoryOrderModel();
        requestModel.setArrivalTime(arrivalTimeValue);
        requestModel.setOrderID(mandatoryOrderId);
        requestModel.setStartAddress(gprsComment);
        SocketWriter.addRequest(requestModel);
    }
}
