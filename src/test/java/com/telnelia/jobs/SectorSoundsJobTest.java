package com.telnelia.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.telnelia.AppHarness;
import com.telnelia.google_map.memory.FileManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The sector sounds at login. Alone in its class: the app keeps the version it holds for the whole
 * process, as a phone does, so a login earlier in the same JVM would already hold it.
 */
@RunWith(RobolectricTestRunner.class)
public class SectorSoundsJobTest {
    private AppHarness h;

    @After
    public void stop() throws Exception {
        h.stop();
    }

    /** The server names a sector-sound version that the phone does not hold: the login fetches its files. */
    @Test
    public void soundsOfANewVersionAreFetchedAtLogin() throws Exception {
        h = Jobs.loggedIn("src/test/resources/jobs/history-data.json");
        assertTrue(Jobs.received(h, 45).contains("<F>north.mp3</F>"));
        File sound = new File(FileManager.getRootDir(h.app), "Sounds/1.mp3");
        assertTrue(h.follow(60000, () -> sound.length() > 0));
        assertArrayEquals(Base64.decode("SUQzAwAAAAAACg==", Base64.DEFAULT), Files.readAllBytes(sound.toPath()));
    }
}
