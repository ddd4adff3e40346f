package com.telnelia.storage.model;

import c.c.f.a0.a_2;
import c.c.f.a0.c_2;

import java.io.Serializable;

/**
 * Subclasses may build their key from dateLong; Message returns it directly from getKey.
 */
public abstract class AbstractMessageAndOrderStorageItem<K> extends AbstractStorageItem<K> implements Serializable {

    @a_2(serialize = true, deserialize = true)
    @c_2("date")
    public long dateLong;

    public long getDateLong() {
        return dateLong;
    }

    public void setDateLong(long dateLong) {
        this.dateLong = dateLong;
    }
}
