/*
 * Two callbacks for a notification: one when it is accepted, one when it is rejected.
 */
package com.gardevik.androidbootstrap.ui.interfaces;

import com.gardevik.androidbootstrap.data.model.Notification;

public interface OnNotificationClickListner {
    void onAccept(Notification notification);

    void onReject(Notification notification);
}
