/*
 * Gson-mapped user notification whose @Expose fields bind to the JSON keys named in
 * @SerializedName; created_at holds epoch milliseconds as text, and getCurrentDate turns it into a
 * readable date through the static formatter.
 */
package com.gardevik.androidbootstrap.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import lombok.Data;

@Data
public class Notification implements Serializable {
    @SerializedName("userEmail")
    @Expose
    private String userEmail;
    @SerializedName("userToken")
    @Expose
    private String userToken;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;
    @SerializedName("_id")
    @Expose
    private String id;

    private boolean isOnline;

    @SerializedName("isConnected")
    @Expose
    private String isConnected;

    // created_at holds a timestamp in milliseconds
    public String getCurrentDate() {
        // Long.parseLong throws NumberFormatException when created_at is null or not a plain
        // integer; the pattern gives a 12-hour clock with an AM/PM marker.
        return getDate(Long.parseLong(created_at), "MMM dd yyyy hh:mm a");
    }

    public static String getDate(long milliSeconds, String dateFormat) {
        // A new formatter on each call avoids sharing a non-thread-safe SimpleDateFormat; it uses
        // the default locale and time zone, so the text varies by device settings.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }
}
