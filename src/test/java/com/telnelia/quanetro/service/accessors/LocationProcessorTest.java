/*
 * Feeds six GPS fixes straight into a LocationProcessor through onLocationChanged and checks what
 * its receiver is told. The anonymous receiver only records speeds and distance deltas into two
 * lists, ignores time and publishing, and reports order and tariff type 1. Fine-location
 * permission is granted before start() is called, and the fixes are then delivered in time order.
 */
package com.telnelia.quanetro.service.accessors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationProcessorTest {

    /**
     * The counter switches to the waiting tariff below 1 m/s, so each moving stretch must come
     * with its own speed, the first one too.
     */
    @Test
    public void eachStretchIsReportedWithItsOwnSpeedAndLength() {
        // Robolectric's application shadow grants the permission before processor.start() runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<Float> speeds = new ArrayList<>();
        List<Float> distances = new ArrayList<>();
        LocationProcessor processor = new LocationProcessor(new DatabaseGpsPointProcessor());
        processor.setReceiver(new LocationProcessor.LocationUpdateReceiver() {
            public void onDistanceChanged(float deltaM) {
                distances.add(deltaM);
            }

            public void onSpeedChanged(float speedMS) {
                speeds.add(speedMS);
            }

            public void onTimeChanged(long timeDiffMs) {
            }

            public void publishRecords() {
            }

            public int getOrderId() {
                return 1;
            }

            public int getTariffType() {
                return 1;
            }
        });
        processor.start();
        // three fixes are skipped, the fourth starts; then 12 m/s, 8 m/s
        float[] speed = {10, 10, 10, 10, 12, 8};
        for (int i = 0; i < speed.length; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // Each fix is 0.0009 degrees of latitude north of the last, about 100 m at roughly 111
            // km per degree, with the longitude fixed.
            fix.setLatitude(50.4300 + i * 0.0009);
            fix.setLongitude(30.5000);
            fix.setAccuracy(5);
            fix.setSpeed(speed[i]);
            // Fixes are 10 s apart, so 100 m per step matches the reported 10 m/s.
            fix.setTime(1_000_000L + i * 10000L);
            processor.onLocationChanged(fix);
        }
        // Only the last two fixes reach the receiver, and each carries its own reported speed (12,
        // then 8) rather than one worked out from distance and time.
        assertEquals(List.of(12f, 8f), speeds);
        assertEquals(2, distances.size());
        // One metre of tolerance around the roughly 100 m step between the fourth and fifth fixes.
        assertEquals(100, distances.get(0), 1);
    }
}
