/*
 * Single-method contract for objects that can reset their own state, implemented by PingInfo.
 */
package com.telnelia.storage;

public interface IClearable {

    void clear();

}
