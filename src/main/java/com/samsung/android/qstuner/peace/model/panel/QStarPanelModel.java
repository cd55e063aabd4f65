package com.samsung.android.qstuner.peace.model.panel;

/**
 * QStarPanelModel.
 *
 */
public class QStarPanelModel {

}
