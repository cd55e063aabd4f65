package com.samsung.android.qstuner.peace.model.notification;

/**
 * QStar Notification Model Layer.
 *
 */
public class QStarNotificationModel {

    /**
     * QStarNotificationModel create.
     */
    public QStarNotificationModel() {
        // nothing to do yet.
    }
}
