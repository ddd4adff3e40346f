/*
 * Fills a counter presenter's dependencies in place on the given instance.
 */
package com.telnelia.di.components;

import com.telnelia.quanetro.service.presenters.QuanetroCounterPresenter;

public interface QuanetroCounterServiceComponent {

    void inject(QuanetroCounterPresenter quanetroCounterPresenter);
}
