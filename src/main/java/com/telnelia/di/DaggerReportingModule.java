/*
 * Supplies EventReporter objects; each getEventReporter call constructs a new one.
 */
package com.telnelia.di;

import com.telnelia.util.EventReporter;

public class DaggerReportingModule {

    public EventReporter getEventReporter() {
        return new EventReporter();
    }
}
