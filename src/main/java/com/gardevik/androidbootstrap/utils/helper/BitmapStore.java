package com.gardevik.androidbootstrap.utils.helper;

import android.graphics.Bitmap;

/**
 * Process-wide holder of a picture handed to CropActivity as its preview.
 */
public class BitmapStore {
    private static BitmapStore instance;
    private Bitmap bitmap;

    public static synchronized BitmapStore getInstance() {
        if (instance == null) {
            instance = new BitmapStore();
        }
        return instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
