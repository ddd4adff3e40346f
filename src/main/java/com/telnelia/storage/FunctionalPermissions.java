/*
 * Holds functional permission settings as plain mutable state: a set of enabled permission flags,
 * sets of delivery-time integers for mandatory, ether and will-be-later orders, a sparse int
 * table, a message distance limit and a decline flag. Setters keep the passed collection
 * references and getters hand the same ones back, so a change a caller makes through either is
 * seen by every holder.
 */
package com.telnelia.storage;

import android.util.SparseIntArray;

import java.util.HashSet;

public class FunctionalPermissions {
    private boolean canDriverDeclineMandatoryOrder;
    /**
     * Collection and table fields start null and stay so until their setter is called; callers of
     * the getters must allow for that.
     */
    private HashSet<Integer> etherOrderDeliveryTimes;
    private SparseIntArray ft2Values;
    private HashSet<Integer> mandatoryOrderDeliveryTimes;
    /**
     * Defaults to 0, and the decline flag to false, when never set.
     */
    private int maxDistanceToSendMessage;
    private HashSet<FunctionalPermissionsUtils.FunctionalPermissionsEnum> values;
    private HashSet<Integer> willBeLaterDeliveryTimes;

    public void setMandatoryOrderDeliveryTimes(HashSet<Integer> mandatoryOrderDeliveryTimes) {
        this.mandatoryOrderDeliveryTimes = mandatoryOrderDeliveryTimes;
    }

    public void setWillBeLaterDeliveryTimes(HashSet<Integer> willBeLaterDeliveryTimes) {
        this.willBeLaterDeliveryTimes = willBeLaterDeliveryTimes;
    }

    public void setFt2Values(SparseIntArray ft2Values) {
        this.ft2Values = ft2Values;
    }

    /**
     * Returns the live set, not a copy, so adding or removing here changes the permissions held.
     */
    public HashSet<FunctionalPermissionsUtils.FunctionalPermissionsEnum> getValues() {
        return this.values;
    }

    public void setValues(HashSet<FunctionalPermissionsUtils.FunctionalPermissionsEnum> values) {
        this.values = values;
    }

    public HashSet<Integer> getMandatoryOrderDeliveryTimes() {
        return this.mandatoryOrderDeliveryTimes;
    }

    public HashSet<Integer> getWillBeLaterDeliveryTimes() {
        return this.willBeLaterDeliveryTimes;
    }

    public HashSet<Integer> getEtherOrderDeliveryTimes() {
        return this.etherOrderDeliveryTimes;
    }

    public void setEtherOrderDeliveryTimes(HashSet<Integer> etherOrderDeliveryTimes) {
        this.etherOrderDeliveryTimes = etherOrderDeliveryTimes;
    }

    public int getMaxDistanceToSendMessage() {
        return this.maxDistanceToSendMessage;
    }

    public void setMaxDistanceToSendMessage(int maxDistanceToSendMessage) {
        this.maxDistanceToSendMessage = maxDistanceToSendMessage;
    }

    public SparseIntArray getFt2Values() {
        return this.ft2Values;
    }

    public boolean canDriverDeclineMandatoryOrder() {
        return this.canDriverDeclineMandatoryOrder;
    }

    public void setCanDriverDeclineMandatoryOrder(boolean canDriverDeclineMandatoryOrder) {
        this.canDriverDeclineMandatoryOrder = canDriverDeclineMandatoryOrder;
    }
}
