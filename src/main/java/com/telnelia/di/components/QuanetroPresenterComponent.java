/*
 * Injects an order handler into an existing QuanetroPresenter.
 */
package com.telnelia.di.components;

import com.telnelia.quanetro.view.activity.presenters.QuanetroPresenter;

public interface QuanetroPresenterComponent {
    void inject(QuanetroPresenter quanetroPresenter);
}
