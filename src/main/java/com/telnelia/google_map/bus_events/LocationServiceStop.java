package com.telnelia.google_map.bus_events;

/**
 * EventBus event posted when a map screen is left and location updates are no longer needed.
 */
public class LocationServiceStop {
}
