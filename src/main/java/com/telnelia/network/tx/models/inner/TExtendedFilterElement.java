/*
 * Extended filter root: a required Version attribute and the TExtendedFilterBlock entries.
 */
package com.telnelia.network.tx.models.inner;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class TExtendedFilterElement {

    public TExtendedFilterElement() {
    }

    public void setBlocks(List<TExtendedFilterBlock> blocks) {
        this.blocks = blocks;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Inline list: each block is written as a Block element directly under this element, with no
     * wrapping element.
     */
    @ElementList(inline = true, required = false, entry = "Block")  private List<TExtendedFilterBlock> blocks;
    @Attribute(name = "Version")                                    private int version;
}
