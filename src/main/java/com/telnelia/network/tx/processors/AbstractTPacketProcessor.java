/*
 * Adds a typed process hook to AbstractPacketProcessor, so each subclass handles models of one
 * TBaseModel subtype.
 */
package com.telnelia.network.tx.processors;

import com.telnelia.network.AbstractPacketProcessor;
import com.telnelia.network.tx.models.TBaseModel;

public abstract class AbstractTPacketProcessor<T extends TBaseModel> extends AbstractPacketProcessor {

    public abstract void process(T model);

}
