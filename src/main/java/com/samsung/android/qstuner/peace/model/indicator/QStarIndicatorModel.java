package com.samsung.android.qstuner.peace.model.indicator;

/**
 * QStar Indicator Model Layer.
 */
public class QStarIndicatorModel {
}
