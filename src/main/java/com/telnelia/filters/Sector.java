package com.telnelia.filters;

/**
 * One row of the sector checklist. position is the sector's index in the received sector list.
 */
public class Sector {
    private String name;
    private boolean isChecked;
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
