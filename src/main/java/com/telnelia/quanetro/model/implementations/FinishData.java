/*
 * Pairs a Cheque with the stop-model parameters of the order being finished and gives the pair
 * value semantics. Equality and hashing delegate to the equals and hashCode of those two classes,
 * so two instances match when both parts match.
 */
package com.telnelia.quanetro.model.implementations;

import com.telnelia.network.tx.models.inner.TQuanetroStopModelParameters;

public class FinishData {

    private final Cheque cheque;
    private final TQuanetroStopModelParameters finishOrder;

    public FinishData(Cheque cheque, TQuanetroStopModelParameters finishOrder) {
        this.cheque = cheque;
        this.finishOrder = finishOrder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FinishData that = (FinishData) o;

        // A null field equals only a null field, and hashCode counts null as 0, which keeps the
        // two methods consistent.
        if (cheque != null ? !cheque.equals(that.cheque) : that.cheque != null) return false;
        return !(finishOrder != null ? !finishOrder.equals(that.finishOrder) : that.finishOrder != null);

    }

    public Cheque getCheque() {
        return cheque;
    }

    public TQuanetroStopModelParameters getFinishOrder() {
        return finishOrder;
    }

    @Override
    public int hashCode() {
        int result = cheque != null ? cheque.hashCode() : 0;
        result = 31 * result + (finishOrder != null ? finishOrder.hashCode() : 0);
        return result;
    }
}
