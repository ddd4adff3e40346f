/*
 * A command value, one of PAUSE, RESUME, START, FINISH or CHEQUE, that optionally carries
 * QuanetroData or an order number depending on the constructor used. Parts a constructor does not
 * take stay null or 0. equals and hashCode cover all three fields.
 */
package com.telnelia.quanetro.model.implementations;

import com.telnelia.quanetro.model.QuanetroData;

public class QuanetroAction {
    private final Action action;
    /**
     * Set only by the constructor that takes it and null otherwise.
     */
    private QuanetroData data;
    /**
     * Stays 0 when a constructor without an order number is used, so that case looks the same as
     * an explicit order 0.
     */
    private int orderNumber;

    public QuanetroAction(Action action, QuanetroData data) {
        this.action = action;
        this.data = data;
    }

    public QuanetroAction(Action action) {
        this.action = action;
    }

    public QuanetroAction(Action action, int orderNumber) {
        this.action = action;
        this.orderNumber = orderNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuanetroAction that = (QuanetroAction) o;

        // The int and enum checks run before the data comparison, which calls into QuanetroData.
        if (orderNumber != that.orderNumber) return false;
        if (action != that.action) return false;
        // The result depends on QuanetroData's equals.
        return data != null ? data.equals(that.data) : that.data == null;

    }

    public Action getAction() {
        return action;
    }

    public QuanetroData getData() {
        return data;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    @Override
    public int hashCode() {
        int result = action != null ? action.hashCode() : 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + orderNumber;
        return result;
    }

    @Override
    public String toString() {
        return "QuanetroAction{" +
                "action=" + action +
                ", data=" + data +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }

    public enum Action {
        PAUSE, RESUME, START, FINISH, CHEQUE
    }
}
