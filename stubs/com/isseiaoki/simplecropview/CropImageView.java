// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served here): an
// ImageView holding the picture and a crop frame of the chosen mode or ratio. The frame is the
// largest centred rectangle of that ratio (the whole picture for FREE); crop cuts it out of the
// bitmap and reports it to the callback on the main thread.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;

public class CropImageView extends ImageView {
    public enum CropMode {
        FREE(0, 0), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9);

        final int ratioX, ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    private int ratioX, ratioY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCropMode(CropMode mode) {
        ratioX = mode.ratioX;
        ratioY = mode.ratioY;
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    /** The source uri is not used: the picture shown is cropped. */
    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(this);
    }

    Bitmap cropShownBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            throw new IllegalStateException("No image to crop");
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        int w = source.getWidth(), h = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if ((long) w * ratioY > (long) h * ratioX) {
                w = (int) ((long) h * ratioX / ratioY);
            } else {
                h = (int) ((long) w * ratioY / ratioX);
            }
        }
        return Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
    }

    public static class CropRequest {
        private final CropImageView view;

        CropRequest(CropImageView view) {
            this.view = view;
        }

        public void execute(CropCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                Bitmap cropped = view.cropShownBitmap();
                main.post(() -> callback.onSuccess(cropped));
            } catch (RuntimeException e) {
                main.post(() -> callback.onError(e));
            }
        }
    }
}
