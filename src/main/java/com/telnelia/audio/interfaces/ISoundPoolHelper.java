/*
 * Contract for playing a sound resource with per-channel volume, priority, loop, rate and stream
 * flag, plus a String-to-Integer sound map.
 */
package com.telnelia.audio.interfaces;

import java.util.HashMap;

public interface ISoundPoolHelper
{
    void play(int resource, float leftVolume, float rightVolume, int priority, int loop, float rate, boolean isStream);

    HashMap<String, Integer> getSoundPoolHashMap();
}
