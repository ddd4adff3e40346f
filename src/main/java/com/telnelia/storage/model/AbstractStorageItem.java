/*
 * Root of all stored items; each subclass supplies its own key through getKey.
 */
package com.telnelia.storage.model;

public abstract class AbstractStorageItem<K> {

    public abstract K getKey();
}
