/*
 * Abstract base whose subclasses each report a packet number via getPacketNumber.
 */
package com.telnelia.network;

public abstract class AbstractPacketProcessor {

    public AbstractPacketProcessor() {
    }

    public abstract int getPacketNumber();
}
