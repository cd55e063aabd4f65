package com.samsung.android.qstuner.peace.model;

/**
 * QStar Model Layer.
 */
public class QStarMainModel {

    /**
     *  QStarMainModel create.
     */
    public QStarMainModel() {
    }
}
