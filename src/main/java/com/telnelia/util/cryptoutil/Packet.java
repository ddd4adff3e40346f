/*
 * Base for packets that carry a list of tagged values and, when given, a key meant for rebuilding
 * a cipher block. Both fields are final, and the one-argument constructor leaves the key null.
 */
package com.telnelia.util.cryptoutil;

import com.telnelia.crypto.utils.VariantClass;

import java.util.List;

public abstract class Packet {
    private final List<VariantClass> variantClasses;
    private final byte[] newKeyForCryptoBlock;

    public byte[] getNewKeyForCryptoBlock() {
        return newKeyForCryptoBlock;
    }

    public List<VariantClass> getVariantClasses() {
        return variantClasses;
    }

    public Packet(List<VariantClass> variantClasses) {
        this(variantClasses, /** newKeyForCryptoBlock */ null);
    }

    public Packet(List<VariantClass> variantClasses, byte[] newKeyForCryptoBlock) {
        this.variantClasses = variantClasses;
        this.newKeyForCryptoBlock = newKeyForCryptoBlock;
    }
}
