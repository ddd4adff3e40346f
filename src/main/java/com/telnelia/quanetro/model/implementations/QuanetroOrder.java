/*
 * Mutable state of the current order. The no-arg constructor and clear give status NoOrder, the
 * numbered constructor gives Chosen, and setStatus moves it to any other Status such as Active or
 * Finishing. Stop parameters are attached through setOrderFinishData, and isEmpty looks only at
 * status.
 */
package com.telnelia.quanetro.model.implementations;

import com.telnelia.network.tx.models.inner.TQuanetroStopModelParameters;

public class QuanetroOrder implements IQuanetroOrder {

    private int number;
    private String description;
    private Status status;
    private TQuanetroStopModelParameters orderFinishData;

    public QuanetroOrder() {
        status = Status.NoOrder;
    }

    public QuanetroOrder(int number, String description) {
        // this() first sets NoOrder, which is then replaced with Chosen once number and
        // description are stored.
        this();
        this.number = number;
        this.description = description;
        this.status = Status.Chosen;
    }

    public void clear() {
        // The no-arg constructor leaves number at 0, so a cleared order and a freshly built empty
        // one differ in equals and hashCode.
        number = Integer.MIN_VALUE;
        description = null;
        status = Status.NoOrder;
        orderFinishData = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuanetroOrder that = (QuanetroOrder) o;

        // All four fields take part here, including orderFinishData, which toString leaves out.
        if (number != that.number) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (status != that.status) return false;
        return !(orderFinishData != null ? !orderFinishData.equals(that.orderFinishData) : that.orderFinishData != null);

    }

    public String getDescription() {
        return description;
    }

    public int getNumber() {
        return number;
    }

    public TQuanetroStopModelParameters getOrderFinishData() {
        return orderFinishData;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        int result = number;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (orderFinishData != null ? orderFinishData.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        // An order with a number and description but set to NoOrder through setStatus also counts
        // as empty.
        return status == Status.NoOrder;
    }

    public boolean isOrderFinishDataEmpty() {
        return orderFinishData == null;
    }

    public void setOrderFinishData(TQuanetroStopModelParameters orderFinishData) {
        this.orderFinishData = orderFinishData;
    }

    public void setStatus(Status status) {
        // Any value is accepted, including null, and no order of transitions is checked.
        this.status = status;
    }

    @Override
    public String toString() {
        return "QuanetroOrder{" +
                "number='" + number + '\'' +
                ", description='" + description + '\'' +
                ", status=" + status +
                '}';
    }
}
