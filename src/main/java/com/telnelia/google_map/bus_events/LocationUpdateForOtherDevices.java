package com.telnelia.google_map.bus_events;

/**
 * EventBus event asking for the current location to be sent on to other devices.
 */
public class LocationUpdateForOtherDevices {
}
