package com.telnelia.util.cryptoutil;

/**
 * Protocol versions the server offers in the MT attribute of packet 1. Under ADVANCED_VERSION
 * every packet goes out in the binary layout with encrypted variants.
 */
public enum ProtocolVersion {
    BASIC_VERSION(1),
    ADVANCED_VERSION(2);

    private final int value;

    ProtocolVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
