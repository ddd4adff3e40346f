/*
 * Decodes an orders diff packet into a map of added or changed orders keyed by id and a list of
 * removed ids, which callers read from the public fields after parseFrom. decodeProcess replaces
 * both fields on each call. parseFrom fills them with empty collections if no decode ever set
 * them, and onDebugLog prints the outer diff and each nested order.
 */
package com.telnelia.network.rx.proto.parsers;

import android.util.Log;

import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.RPacket;
import com.telnelia.proto.protogen.EtherOrders.EtherOrderProto;
import com.telnelia.proto.protogen.EtherOrders.EtherOrdersListDiffsProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.io.IOException;

public class EtherOrdersProtoParser extends AbstractProtoParser {

    public Int2ObjectOpenHashMap<EtherOrder> updatedOrders;
    public IntArrayList removedOrdersIDs;

    @Override
    public GeneratedMessageLite<?, ?> decodeProcess(RPacket packet) throws IOException {
        EtherOrdersListDiffsProto etherOrdersListDiffsProto = EtherOrdersListDiffsProto.parseFrom(packet.getProtoBytes());
        // Sized for the sum of both lists, so 2 added and 3 updated orders give room for 5; ids
        // shared by both lists leave the map smaller.
        final int ordersCount = etherOrdersListDiffsProto.getAddedOrdersCount() + etherOrdersListDiffsProto.getUpdatedOrdersCount();
        this.updatedOrders = new Int2ObjectOpenHashMap<>(ordersCount);
        this.removedOrdersIDs = new IntArrayList(etherOrdersListDiffsProto.getRemovedOrderIdsList());
        for (ByteString itm : etherOrdersListDiffsProto.getAddedOrdersList()) {
            // Each list entry is itself serialized bytes, so a bad entry throws here after both
            // fields were already replaced, leaving a partly filled map.
            EtherOrderProto order = EtherOrderProto.parseFrom(itm);
            final EtherOrder etherOrder = new EtherOrder(order);
            this.updatedOrders.put(etherOrder.id, etherOrder);
        }
        // Updates are stored after additions, so an id present in both lists keeps the updated
        // version.
        for (ByteString itm : etherOrdersListDiffsProto.getUpdatedOrdersList()) {
            EtherOrderProto order = EtherOrderProto.parseFrom(itm);
            final EtherOrder etherOrder = new EtherOrder(order);
            this.updatedOrders.put(etherOrder.id, etherOrder);
        }
        return etherOrdersListDiffsProto;
    }

    @Override
    public void parseFrom(RPacket packet) {
        super.parseFrom(packet);
        // Decoding failed before any result was set: expose empty results instead of null
        if (this.removedOrdersIDs == null) {
            this.updatedOrders = new Int2ObjectOpenHashMap<>(0);
            this.removedOrdersIDs = new IntArrayList(0);
        }
    }

    @Override
    public void onDebugLog(GeneratedMessageLite<?, ?> message) {
        final EtherOrdersListDiffsProto proto = (EtherOrdersListDiffsProto) message;
        Log.d("RxP", proto.toString());
        // A failed nested parse ends logging of the remaining entries and is only printed, not
        // sent to Crashlytics.
        try {
            for (ByteString im : proto.getAddedOrdersList()) {
                Log.d("RxP", "Add: " + EtherOrderProto.parseFrom(im).toString());
            }
            for (ByteString im : proto.getUpdatedOrdersList()) {
                Log.d("RxP", "Upd: " + EtherOrderProto.parseFrom(im).toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
