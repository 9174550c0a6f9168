/*
 * Static forwarder: makeToast passes its message and context unchanged to utils.makeToast.
 */
package com.gardevik.androidbootstrap.utils.helper;

import android.content.Context;

import com.gardevik.androidbootstrap.utils.helpers.utils;

public class ToastHelper {
    public static void makeToast(String message, Context context) {
        utils.makeToast(message, context);
    }
}
