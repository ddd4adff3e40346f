/*
 * Map presenter that fulfils the Presenter contract with empty resume and pause hooks.
 */
package com.telnelia.google_map.presenters;

public class TaxiMapPresenter implements Presenter{
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
