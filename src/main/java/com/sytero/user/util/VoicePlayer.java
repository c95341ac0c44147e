/*
 * Plays queued raw sound resources one at a time through a single MediaPlayer owned by one shared
 * instance; each finished sound releases its player and starts the next in the queue.
 */
package com.sytero.user.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Plays the queued announcements one sound after another; play() while a sound is playing leaves
 * the new ones to follow it.
 */
public class VoicePlayer {
    private static VoicePlayer instance;
    private final Context context;
    private final Queue<Integer> queue = new ArrayDeque<>();
    private MediaPlayer player;

    private VoicePlayer(Context context) {
        this.context = context;
    }

    public static synchronized VoicePlayer getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the shared instance holds no screen.
            instance = new VoicePlayer(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void addVoiceUnit(VoiceUnit unit) {
        for (int sound : unit.getSounds()) {
            queue.add(sound);
        }
    }

    public synchronized void play() {
        if (player != null) {
            // A sound is already playing; its completion listener picks up the queue.
            return;
        }
        while (player == null && !queue.isEmpty()) {
            // Skips any resource MediaPlayer.create cannot open (it returns null) and tries the
            // next.
            player = MediaPlayer.create(context, queue.poll());
        }
        if (player != null) {
            player.setOnCompletionListener(done -> {
                // The field is cleared before play(), which would otherwise return at once.
                done.release();
                synchronized (this) {
                    player = null;
                }
                play();
            });
            player.start();
        }
    }
}
