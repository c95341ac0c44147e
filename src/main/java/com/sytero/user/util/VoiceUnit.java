package com.sytero.user.util;

/**
 * One announcement: the raw sounds it plays, in order.
 */
public class VoiceUnit {
    private final int[] sounds;

    public VoiceUnit(int[] sounds) {
        // The array is kept as given; later changes by the caller show in getSounds().
        this.sounds = sounds;
    }

    public int[] getSounds() {
        return sounds;
    }
}
