/*
 * Lifecycle contract with resume and pause hooks for presenters to implement.
 */
package com.telnelia.google_map.presenters;

public interface Presenter {
    public void resume();
    public void pause();
}
