/*
 * Single-method contract taking a sound ID, volume, priority and stream flag for playback.
 */
package com.telnelia.audio.interfaces;

public interface ISoundQueue
{
    void playNoLoopsNormalRate(String audioId, float volume, int priority, boolean isStream);
}
