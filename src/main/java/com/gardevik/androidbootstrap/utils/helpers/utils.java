/*
 * Static helpers that callers use without an instance. The only shared state is one SecureRandom
 * used for random strings. isOnline reads the application context rather than one passed by the
 * caller.
 */
package com.gardevik.androidbootstrap.utils.helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import com.gardevik.androidbootstrap.BaseApplication;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class utils {
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void makeToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void displayBundle(Bundle bundle, String tag) {
        // A null bundle logs nothing.
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            Log.d(tag, key + " = " + bundle.get(key));
        }
    }

    /** The name of the file behind the uri: the provider's display name, else the last path segment. */
    public static String getFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                // If the query yields no cursor or no row, the method falls through to the last
                // path segment.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        // Non-content uris, such as file uris, go straight to the last path segment.
        return uri.getLastPathSegment();
    }

    public static String generateRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits. Length 0 gives an
            // empty string, and a negative length throws in the StringBuilder constructor.
            builder.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return builder.toString();
    }

    /** A UTC ISO-8601 time, as the backend sends it, in local time as "dd-MMM-yyyy hh:mm aa". */
    public static String convertUTCToDate(String utcDate) {
        if (utcDate == null) {
            return "";
        }
        // The patterns are tried in order, with milliseconds first. Input that matches neither is
        // returned unchanged.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};
        for (String pattern : patterns) {
            SimpleDateFormat input = new SimpleDateFormat(pattern, Locale.US);
            input.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date date = input.parse(utcDate);
                return new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.getDefault()).format(date);
            } catch (Exception ignored) {
                // try the next pattern
            }
        }
        return utcDate;
    }

    public static String prettyCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        String[] units = {"K", "M", "B"};
        double value = count;
        int unit = -1;
        // Divides by 1000 per step, up to B at most. For example, 1500 becomes 1.5 and then
        // "1.5K", 2500000 becomes "2.5M", and 2147483647 becomes "2.1B". Negative counts take the
        // first branch unchanged.
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        return new java.text.DecimalFormat("0.#").format(value) + units[unit];
    }
}
