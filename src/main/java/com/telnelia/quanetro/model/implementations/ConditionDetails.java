/*
 * Immutable name, value and absolute flag for one condition line; it has no equals or hashCode
 * override, so instances compare by identity.
 */
package com.telnelia.quanetro.model.implementations;

public class ConditionDetails {
    private final String name;
    private final float value;
    private final boolean absolute;

    public ConditionDetails(String name, float value, boolean absolute) {
        this.name = name;
        this.value = value;
        this.absolute = absolute;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public boolean isAbsolute() {
        return absolute;
    }
}
