/*
 * Holds a float balance and a state saying whether it is above or below a threshold, or unknown.
 * The two are set separately; state stays null until setState runs.
 */
package com.telnelia.model;

public class Balance {
    public enum BalanceStatesEnum {
        ABOVE_THRESHOLD, BELOW_THRESHOLD, UNKNOWN;
    }

    private float balance;
    private BalanceStatesEnum state;

    public float getBalance() {
        return balance;
    }

    public BalanceStatesEnum getState() {
        return state;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setState(BalanceStatesEnum state) {
        this.state = state;
    }
}
