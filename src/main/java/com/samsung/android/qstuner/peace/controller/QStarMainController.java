package com.samsung.android.qstuner.peace.controller;

/**
 * QStar Controller Layer.
 */
public class QStarMainController {

    /**
     *  QStarMainController create..
     */
    public QStarMainController() {
        // nothing to do.
    }
}
