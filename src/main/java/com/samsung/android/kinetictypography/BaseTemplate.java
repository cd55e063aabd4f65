package com.samsung.android.kinetictypography;

import java.util.ArrayList;

/**
 * Define a Template base class
 *
 * Template call tree
 * <pre>
 * player --play
 *        |
 *   runnable1 --> playNext when animation end
 *        |
 *   runnable2 -->...
 *        |
 *   finishListener
 * </pre>
 */
public class BaseTemplate implements Template {
    /**
     * Steps in play order. Each step must lead to playNext being called when it finishes, or
     * playback stops there.
     */
    private ArrayList<Runnable> playList = new ArrayList<>();
    private int playIdx = 0;

    /**
     * Adds an animation step to the play list
     * @param runnable the step to run
     */
    public void addAnimation(Runnable runnable) {
        playList.add(runnable);
    }

    /**
     * call it before the player start
     */
    public void init() {
        playList.clear();
    }

    Runnable finishListener;

    /**
     * Sets a listener that will be called when the player is finished.
     * @param listener the finish listener
     */
    public void setFinishListener(Runnable listener) {
        finishListener = listener;
    }

    /**
     * Starts playing an action
     */
    @Override
    public void play() {
        // Subclasses fill the list in init, so play rebuilds it each time. An empty list throws at
        // get(0).
        init();
        playIdx = 0;
        playList.get(0).run();
    }

    /**
     * to play next, call after this run()
     */
    @Override
    public boolean playNext() {
        // After the last step, finishListener runs and true is returned. Any later call does the
        // same again.
        playIdx++;
        if (playIdx >= playList.size()) {
            if (finishListener != null)
                finishListener.run();
            return true;
        }
        playList.get(playIdx).run();
        return false;
    }
}
