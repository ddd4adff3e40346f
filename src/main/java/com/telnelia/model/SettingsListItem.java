/*
 * Mutable settings-row record filled through setters. name stays null and all three flags stay
 * false until they are set.
 */
package com.telnelia.model;

/**
 * One row of the settings list: a title and an optional checkbox.
 */
public class SettingsListItem {
    private String name;
    private boolean enabled;
    /**
     * hasCheckbox and set are independent: nothing here stops set from holding a value on a row
     * without a checkbox.
     */
    private boolean hasCheckbox;
    private boolean set;

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHasCheckbox() {
        return hasCheckbox;
    }

    public boolean isSet() {
        return set;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHasCheckbox(boolean hasCheckbox) {
        this.hasCheckbox = hasCheckbox;
    }

    public void setSet(boolean set) {
        this.set = set;
    }
}
