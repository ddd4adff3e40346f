/*
 * Base for stored items that carry a timestamp: it adds a public dateLong field, written to and
 * read from JSON under the key "date", to the keyed storage item.
 */
package com.telnelia.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class AbstractMessageAndOrderStorageItem<K> extends AbstractStorageItem<K> implements Serializable {

    @Expose(serialize = true, deserialize = true)
    @SerializedName("date")
    public long dateLong;

    public long getDateLong() {
        return dateLong;
    }

    public void setDateLong(long dateLong) {
        this.dateLong = dateLong;
    }
}
