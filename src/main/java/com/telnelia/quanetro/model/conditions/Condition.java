/*
 * A named value that ConditionManager folds into a cost, either as a fixed amount (Absolute) or as
 * a percentage (Percent), with a plain-text and an XML rendering.
 */
package com.telnelia.quanetro.model.conditions;

import com.telnelia.util.StringUtils;

public class Condition {
    private String name;
    private float value;
    private Type type;

    public Condition(String name, float value, Type type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Double quotes in the name become &quot; through the shared pattern, and the value is
        // rounded to two decimals, for example 12.5 prints as 12.50.
        return String.format("%s \t %.2f %s ",
                StringUtils.PATTERN_QUOTE.matcher(name).replaceAll("&quot;"), value, type.toString());
    }

    /**
     * type.toString() yields the enum constant name, Absolute or Percent, as the Type attribute.
     */
    public String toXML() {
        return String.format("<Condition Name=\"%s\" Value=\"%.2f\" Type=\"%s\" />",
                StringUtils.PATTERN_QUOTE.matcher(name).replaceAll("&quot;"), value, type.toString());
    }

    public enum Type {Absolute, Percent}
}
