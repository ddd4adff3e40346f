/*
 * Mutable holder pairing a drawable resource id with a visibility value; both start at 0 until
 * their setters run.
 */
package com.telnelia.util;

public class ImageIDAndVisibilityPair {
    private int imageResourceID;
    private int visibility;

    public int getImageResourceID() {
        return imageResourceID;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setImageResourceID(int imageResourceID) {
        this.imageResourceID = imageResourceID;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
