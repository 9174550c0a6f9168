/*
 * Builds and posts system notifications through Android's NotificationManager. The shorter
 * showNotification overloads fill the missing arguments with null, or -1 for icons and the id, and
 * delegate to the ten-argument overload. That overload records an analytics event, ensures the
 * "channel_id" channel exists on API 26 and later, and builds a NotificationCompat with fallbacks
 * for an absent title, button labels and icons. It then posts the result under the given id.
 */
package com.gardevik.androidbootstrap.utils.managers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.gardevik.androidbootstrap.R;

import javax.inject.Inject;

public class MyNotificationManager {

    private static final String TAG = "MyNotificationManager";
    private Context mContext;

    @Inject
    public MyNotificationManager(Context context) {

        mContext = context;
    }

    public void buildNotification() {

    }

    /**
     * Posts a plain notification with no buttons, via the four-argument overload.
     */
    public void showNotification(String title, String body) {
        showNotification(title, body, null, null);
    }

    public void showNotification(String title, String body, PendingIntent positiveButtonIntent) {
        showNotification(title, body, positiveButtonIntent, null, null);
    }

    public void showNotification(String title, String body, PendingIntent positiveButtonIntent, PendingIntent neagtiveButtonINtent) {
        // All these short overloads pass -1 as the notification id. Each notification posted
        // through them replaces the previous one posted the same way.
        showNotification(title, body, positiveButtonIntent, neagtiveButtonINtent, null, null, -1, -1, null, -1);
    }

    public void showNotification(String title, String body, PendingIntent positiveButtonIntent, PendingIntent neagtiveButtonINtent, String positiveButtonTitle) {
        showNotification(title, body, positiveButtonIntent, neagtiveButtonINtent, positiveButtonTitle, null, -1, -1, null, -1);
    }

    public void showNotification(String title, String body, PendingIntent positiveButtonIntent, PendingIntent neagtiveButtonINtent, String positiveButtonTitle, String neagtiveButtonTitle) {
        showNotification(title, body, positiveButtonIntent, neagtiveButtonINtent, positiveButtonTitle, neagtiveButtonTitle, -1, -1, null, -1);
    }

    public void showNotification(String title, String body, PendingIntent positiveButtonIntent, PendingIntent neagtiveButtonINtent, String positiveButtonTitle, String neagtiveButtonTitle, int positiveActionIcon) {
        showNotification(title, body, positiveButtonIntent, neagtiveButtonINtent, positiveButtonTitle, neagtiveButtonTitle, positiveActionIcon, -1, null, -1);
    }

    /**
     * A null argument or -1 means "not given". A button appears only when its PendingIntent is
     * non-null.
     */
    public void showNotification(String title, String body, PendingIntent positiveButtonIntent, PendingIntent neagtiveButtonINtent, String positiveButtonTitle, String neagtiveButtonTitle, int positiveActionIcon, int negativeActionIcon, Intent contentINtent, int notificationId) {
        AnalyticsManager.getInstance().sendAnalytics("NotificationShown", TAG);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // reset the user's settings, so repeating this on each call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels(notificationManager);
        }
        // The bitmap is decoded from the small-icon drawable on every call.
        Bitmap largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_push_notification_small);
        // This channel id must equal the one created in setupChannels, or the notification is not
        // shown on API 26 and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, "channel_id")
                .setSmallIcon(R.drawable.ic_push_notification_small)
                .setLargeIcon(largeIcon);

        // A null title falls back to "Notification". A null body leaves the text unset.
        if (title != null) {
            notificationBuilder.setContentTitle(title);
        } else {
            notificationBuilder.setContentTitle("Notification");
        }
        if (body != null) {
            notificationBuilder.setContentText(body);
        }
        // Auto-cancel applies only to taps on the notification body, not to action buttons.
        notificationBuilder.setAutoCancel(true);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSound(notificationSound);
        // The notificationId doubles as the request code. FLAG_ONE_SHOT lets the content intent
        // fire only once.
        if (contentINtent != null) {
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notificationId,
                    contentINtent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(pendingIntent);
        }

        if (positiveButtonIntent != null) {
            // The value -1 means no icon was given and falls back to the launcher mipmap. For
            // example, MessagingManager passes drawer_icon, so its own icon is used.
            int positiveIcon = positiveActionIcon != -1 ? positiveActionIcon : R.mipmap.ic_launcher;
            notificationBuilder.addAction(positiveIcon,
                    positiveButtonTitle != null ? positiveButtonTitle : "OK", positiveButtonIntent);
        }
        if (neagtiveButtonINtent != null) {
            int negativeIcon = negativeActionIcon != -1 ? negativeActionIcon : R.mipmap.ic_launcher;
            notificationBuilder.addAction(negativeIcon,
                    neagtiveButtonTitle != null ? neagtiveButtonTitle : "Cancel", neagtiveButtonINtent);
        }
        notificationBuilder.setColor(mContext.getResources().getColor(R.color.text_color_blue));
        // getSystemService may return null, in which case nothing is posted, although the
        // analytics event has already been sent.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    /**
     * High importance lets the notification appear as a heads-up. Lights are red and vibration is
     * enabled.
     */
    private void setupChannels(@NonNull NotificationManager notificationManager) {
        CharSequence adminChannelName = "New Notification";
        String adminChannelDescription = "Device to device notification";

        NotificationChannel adminChannel;
        adminChannel = new NotificationChannel("channel_id", adminChannelName, NotificationManager.IMPORTANCE_HIGH);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        notificationManager.createNotificationChannel(adminChannel);

    }
}
