package com.telnelia.network;

import com.telnelia.crypto.utils.VariantClass;
import com.telnelia.network.tx.models.TBaseModel;
import com.telnelia.util.cryptoutil.Packet;

import java.util.List;

/**
 * A packet to send: the model written as XML, plus the variants that go encrypted after it.
 */
public class TPacket extends Packet {
    private final TBaseModel baseModel;

    public TPacket(TBaseModel baseModel) {
        this(baseModel, null);
    }

    public TPacket(TBaseModel baseModel, List<VariantClass> variantClasses) {
        this(baseModel, variantClasses, null);
    }

    /**
     * The writer switches its encryption to newKeyForCryptoBlock right after this packet is sent.
     */
    public TPacket(TBaseModel baseModel, List<VariantClass> variantClasses, byte[] newKeyForCryptoBlock) {
        super(variantClasses, newKeyForCryptoBlock);
        this.baseModel = baseModel;
    }

    public TBaseModel getBaseModel() {
        return baseModel;
    }
}
