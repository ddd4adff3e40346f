/*
 * A sector selection for an auto-accept block: the sectors string is the element body and Options
 * is an optional attribute.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class TAutoAcceptSectors {

    public TAutoAcceptSectors() {
    }

    public void setSectorsString(String sectorsString) {
        this.sectorsString = sectorsString;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    /**
     * Written as the element's text content, not as a child element.
     */
    @Text
    private String sectorsString;

    @Attribute(name = "Options", required = false)
    private String options;
}
