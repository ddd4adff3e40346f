/*
 * Builds the graph that fills the eventReporter fields of menus and map activities. Builder
 * supplies a DaggerReportingModule, or a new one by default. The constructor runs initialize once,
 * wiring one provider into the member injectors. Each init overload then hands its argument to the
 * matching injector. Nothing changes after construction, so init may be called in any order and
 * any number of times.
 */
package com.telnelia.di.components;

import com.telnelia.di.DaggerReportingModule;
import com.telnelia.di.DaggerReportingModule_GetEventReporterFactory;
import com.telnelia.google_map.menu.MapOtherFunctionsMenuActivity;
import com.telnelia.google_map.menu.list_menu.MapDirectionMenuActivity;
import com.telnelia.google_map.menu.list_menu.MapDirectionMenuActivity_MembersInjector;
import com.telnelia.util.EventReporter;
import com.telnelia.view.optionsmenu.AbstractMenu;
import com.telnelia.view.optionsmenu.AbstractMenu_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerReportingComponent implements ReportingComponent {
    public Provider<EventReporter> getEventReporterProvider;
    public MembersInjector<AbstractMenu> abstractMenuMembersInjector;
    public MembersInjector<MapDirectionMenuActivity> mapDirectionMenuActivityMembersInjector;

    public static Builder builder() {
        return new Builder();
    }
    /**
     * Same as builder().build() with no module set, so a fresh DaggerReportingModule is used.
     */
    public static ReportingComponent create() {
        return builder().build();
    }

    public static final class Builder {
        public DaggerReportingModule daggerReportingModule;

        private Builder() {
        }

        /**
         * Falls back to a new module when none was set and stores it back, because initialize
         * reads the module from the builder rather than from this local.
         */
        public ReportingComponent build() {
            DaggerReportingModule daggerReportingModule = this.daggerReportingModule;
            if (daggerReportingModule == null) {
                daggerReportingModule = new DaggerReportingModule();
                this.daggerReportingModule = daggerReportingModule;
            }
            return new DaggerReportingComponent(this);
        }

        /**
         * Null is rejected with a NullPointerException, so build's fallback only covers the case
         * where this setter was never called.
         */
        public Builder daggerReportingModule(DaggerReportingModule daggerReportingModule) {
            if (daggerReportingModule == null) {
                throw new NullPointerException();
            }
            this.daggerReportingModule = daggerReportingModule;
            return this;
        }
    }

    private void initialize(Builder builder) {
        // The module factory passes through DoubleCheck.provider, and both injectors below share that single
        // result.
        this.getEventReporterProvider = DoubleCheck.provider(DaggerReportingModule_GetEventReporterFactory.create(builder.daggerReportingModule));
        // The injectors hold the provider, not a reporter, so the module method first runs when
        // the first object is injected, not when the component is built.
        this.abstractMenuMembersInjector = AbstractMenu_MembersInjector.create(this.getEventReporterProvider);
        this.mapDirectionMenuActivityMembersInjector = MapDirectionMenuActivity_MembersInjector.create(this.getEventReporterProvider);
    }

    private DaggerReportingComponent(Builder builder) {
        initialize(builder);
    }

    @Override
    public void init(AbstractMenu abstractMenu) {
        // A null menu is rejected by the injector with a NullPointerException.
        this.abstractMenuMembersInjector.injectMembers(abstractMenu);
    }

    @Override
    public void init(MapOtherFunctionsMenuActivity mapOtherFunctionsMenuActivity) {
        // This type gets no provider from this component; injection is handed to MembersInjectors.noOp().
        MembersInjectors.noOp().injectMembers(mapOtherFunctionsMenuActivity);
    }

    @Override
    public void init(MapDirectionMenuActivity mapDirectionMenuActivity) {
        // Uses the same provider as the menu overload, so menus and this activity receive one
        // reporter.
        this.mapDirectionMenuActivityMembersInjector.injectMembers(mapDirectionMenuActivity);
    }
}
