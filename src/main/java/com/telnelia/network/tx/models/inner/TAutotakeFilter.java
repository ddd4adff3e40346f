/*
 * Top-level auto-accept filter: a required Version attribute and the list of TAutoAcceptBlock
 * entries.
 */
package com.telnelia.network.tx.models.inner;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class TAutotakeFilter {

    public TAutotakeFilter() {
    }

    public void setBlocks(List<TAutoAcceptBlock> blocks) {
        this.blocks = blocks;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Inline list: each block is written as its own Block element directly under the filter, with
     * no wrapping element. The list is optional, so null can omit all blocks.
     */
    @ElementList(inline = true, required = false, entry = "Block")
    private List<TAutoAcceptBlock> blocks;

    @Attribute(name = "Version")
    private int version;
}
