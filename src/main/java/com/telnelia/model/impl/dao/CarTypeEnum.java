/*
 * Lists car type categories, each printing the uppercase name it was declared with and found by
 * name regardless of letter case.
 */
package com.telnelia.model.impl.dao;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public enum CarTypeEnum implements Serializable {

    BASE("BASE"),

    COMFORT("COMFORT"),

    WAGON("WAGON"),

    ELITE("ELITE"),

    MINIBUS("MINIBUS"),

    TRUCK("TRUCK"),

    ECONOM("ECONOM");

    private final String name;

    CarTypeEnum(final String name) {
        this.name = name;
    }

    /**
     * "comfort" maps to COMFORT and an unknown name gives null. A null name throws
     * NullPointerException, which is not caught.
     */
    public static CarTypeEnum getByName(final String name) {
        CarTypeEnum entry;
        try {
            entry = CarTypeEnum.valueOf(name.toUpperCase());
        } catch (final IllegalArgumentException e) {
            entry = null;
        }
        return entry;
    }

    @Override
    public String toString() {
        return this.name;
    }

}
