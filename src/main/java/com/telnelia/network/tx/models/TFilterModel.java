package com.telnelia.network.tx.models;

import org.simpleframework.xml.Root;

@Root(name = "D")
public class TFilterModel extends TAbstractFilterModel {
    public TFilterModel() {
        super(60);
    }
}
