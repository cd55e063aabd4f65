package com.samsung.android.kinetictypography;

/**
 * A sequence of animation steps: play runs the first one, and playNext the next one. playNext
 * returns true once every step has run.
 */
public interface Template {
    void play();

    boolean playNext();
}
