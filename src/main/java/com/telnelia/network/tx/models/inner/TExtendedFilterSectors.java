/*
 * A sector selection for an extended filter block: the sectors string is the body text and Options
 * is an optional attribute.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class TExtendedFilterSectors {

    public TExtendedFilterSectors() {
    }

    public void setSectorsString(String sectorsString) {
        this.sectorsString = sectorsString;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    /**
     * Written as the element's text content.
     */
    @Text private String sectorsString;
    @Attribute(required = false, name = "Options") private String options;
}
