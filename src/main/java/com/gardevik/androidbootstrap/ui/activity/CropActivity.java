/*
 * Lets the user crop an image and hands the result back to the calling screen. onCreate shows a
 * bitmap from the BitmapStore singleton or, when a "gallery" extra is given, loads that image with
 * Glide, then wires the ratio buttons, which switch the CropImageView mode and recolour the six
 * mode icons. The done button crops asynchronously, saves the crop as a JPEG in the cache
 * directory through getImageUri and returns its Uri in the "crop" extra with RESULT_OK. The back
 * button opens a confirm dialog built by prepareCancelDialog, whose leave button finishes without
 * setting a result.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.databinding.ActivityCropBinding;
import com.gardevik.androidbootstrap.utils.helper.BitmapStore;
import com.gardevik.androidbootstrap.utils.helper.CustomProvider;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class CropActivity extends BaseActivity {

    ActivityCropBinding binding;
    /**
     * Set only by the Glide target below; onSuccess works from the cropped bitmap the view passes
     * back, not from this field.
     */
    Bitmap bitmap;
    ProgressDialog progressDialog;
    /**
     * Empty means no name is known yet, and getImageUri then makes a random one; otherwise it
     * holds the last path segment of the "gallery" extra.
     */
    String fileName = "";
    Window window;
    AlertDialog cancelDialog;
    private Bitmap imagePreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before setContentView on the next lines, because window features cannot
        // be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        window = this.getWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading...");
        // May be null when nothing was stored; the view then stays empty until the gallery load,
        // if there is one, completes.
        imagePreview = BitmapStore.getInstance().getBitmap();
        if (imagePreview != null) {
            binding.cropImageView.setImageBitmap(imagePreview);
        }
        // The view starts in free mode, which matches the ivfree tint applied at the end of
        // onCreate.
        binding.cropImageView.setCropMode(CropImageView.CropMode.FREE);
        String gallery = getIntent().getStringExtra("gallery");
        if (gallery != null) {
            // The gallery string goes to Glide twice: this call loads it into the view, and the
            // asBitmap call below loads it again to keep a Bitmap reference.
            Glide.with(this).load(gallery).into(binding.cropImageView);
        }
        if (gallery != null) {
            fileName = gallery.substring(gallery.lastIndexOf("/") + 1);
        }
        if (gallery != null) {
            Glide.with(this).asBitmap().load(Uri.parse(gallery)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Replaces whatever image was set before, including one taken from
                    // BitmapStore.
                    bitmap = resource;
                    binding.cropImageView.setImageBitmap(resource);
                }
            });
        }
        // Every mode button follows one pattern: set the view's mode, tint its own icon
        // colorPrimary and every other icon unSelectedCropMode, so one icon at a time looks
        // selected.
        binding.layoutBottomCrop.cropFree.setOnClickListener(v -> {
            binding.cropImageView.setCropMode(CropImageView.CropMode.FREE);
            binding.layoutBottomCrop.ivfree.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.layoutBottomCrop.iv11.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv34.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv43.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv916.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv169.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
        });
        binding.layoutBottomCrop.cropRatio1.setOnClickListener(v -> {
            // Square cropping is set through a custom 1:1 ratio rather than a CropMode value.
            binding.cropImageView.setCustomRatio(1, 1);
            binding.layoutBottomCrop.ivfree.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv11.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.layoutBottomCrop.iv34.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv43.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv916.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv169.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
        });
        binding.layoutBottomCrop.cropRatio2.setOnClickListener(v -> {
            binding.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
            binding.layoutBottomCrop.ivfree.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv11.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv34.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.layoutBottomCrop.iv43.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv916.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv169.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
        });
        binding.layoutBottomCrop.cropRatio3.setOnClickListener(v -> {
            binding.cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
            binding.layoutBottomCrop.ivfree.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv11.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv34.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv43.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.layoutBottomCrop.iv916.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv169.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
        });
        binding.layoutBottomCrop.cropRatio4.setOnClickListener(v -> {
            binding.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
            binding.layoutBottomCrop.ivfree.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv11.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv34.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv43.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv916.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.layoutBottomCrop.iv169.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
        });
        binding.layoutBottomCrop.cropRatio5.setOnClickListener(v -> {
            binding.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
            binding.layoutBottomCrop.ivfree.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv11.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv34.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv43.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv43.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv916.setColorFilter(getResources().getColor(R.color.unSelectedCropMode));
            binding.layoutBottomCrop.iv169.setColorFilter(getResources().getColor(R.color.colorPrimary));
        });

        binding.ivCropDone.setOnClickListener(v -> {
            // Shown before cropping starts; it is dismissed in onError and in the delayed success
            // path, unless onSuccess receives a null bitmap.
            progressDialog.show();
            // The crop runs asynchronously and reports back only through this callback.
            binding.cropImageView.crop(null).execute(new CropCallback() {
                @Override
                public void onSuccess(Bitmap cropped) {
                    // Defers the save and finish by 200 ms using a Handler bound to the calling
                    // thread's Looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With a null bitmap nothing happens: the progress dialog stays up and
                            // the activity stays open.
                            if (cropped != null) {
                                Uri uri = getImageUri(cropped);
                                Log.d("mmmm", "onSuccess: " + uri);
                                progressDialog.dismiss();
                                Intent i = new Intent();
                                // If no Uri came back, the result is still RESULT_OK but has no
                                // "crop" extra, so the caller has to check for it.
                                if (uri != null) {
                                    i.putExtra("crop", uri.toString());
                                }

                                setResult(RESULT_OK, i);
                                finish();
                            }
                        }
                    }, 200);

                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                }
            });

        });
        binding.ivBack.setOnClickListener(v -> {
            // prepareCancelDialog runs at the end of onCreate, so the dialog normally exists by
            // the time a click arrives; this check only guards against null.
            if(cancelDialog != null) {
                cancelDialog.show();
            }
        });
        binding.layoutBottomCrop.ivfree.setColorFilter(getResources().getColor(R.color.colorPrimary));
        prepareCancelDialog();
    }
    /**
     * Builds the confirm dialog once from the dailog_cancel layout and keeps it in cancelDialog
     * for the back button.
     */
    private void prepareCancelDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dailog_cancel, null);
        TextView txtLeave = dialogView.findViewById(R.id.dialog_btn_leave);
        TextView txtStay = dialogView.findViewById(R.id.dialog_btn_stay);

        // Stay only hides the dialog, which is kept and can be shown again.
        txtStay.setOnClickListener(v -> cancelDialog.dismiss());

        // Finishing without calling setResult gives the caller RESULT_CANCELED.
        txtLeave.setOnClickListener(v -> {
            finish();
        });

        // The view is attached after the dialog is created, and it is not shown here, only on back
        // clicks.
        cancelDialog = new AlertDialog.Builder(this).create();
        cancelDialog.setView(dialogView);
    }

    /**
     * Shows the prepared dialog only if prepareCancelDialog has already run.
     */
    private void showCancelDialog() {
        if(cancelDialog != null) {
            cancelDialog.show();
        }
    }

    /**
     * Writes the bitmap to the app cache directory and returns the Uri that CustomProvider gives
     * for that file. The file name is fileName plus ".jpg", so a gallery-derived name such as "42"
     * becomes 42.jpg.
     */
    public Uri getImageUri(Bitmap inImage) {

        // With no name from the gallery extra a random int is used, so 1234 gives fileName
        // "1234.jpg" and a cache file named 1234.jpg.jpg; the name is stored, so later calls reuse
        // it.
        if (fileName.isEmpty()) {
            Random rn = new Random();
            fileName = rn.nextInt() + ".jpg";
        }
        // Save bitmap to cache directory
        java.io.File cachePath = new java.io.File(getCacheDir(), (fileName + ".jpg"));
        // A file left with the same name, for example from an earlier crop of the same image, is
        // deleted and created again, so each save starts from an empty file.
        if (cachePath.exists()) {
            cachePath.delete();
        }
        try {
            cachePath.createNewFile();

        } catch (IOException e) {
            // A failed create is only logged; the FileOutputStream below still tries to open the
            // same path.
            e.printStackTrace();
        }

        // Compress and convert the bitmap to jpg format.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 50 gives a smaller file at the cost of image quality, and the whole
        // encoded image is held in memory before it is written.
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] byteArray = stream.toByteArray();

        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(cachePath);
            fOut.write(byteArray);
            fOut.flush();
            // Any exception from opening, writing or closing is only printed, and the method still
            // goes on to return a Uri for the path.
            fOut.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Built from the same cachePath written above, so the Uri points at the file just saved.
        return CustomProvider.getUriForFile(this, "com.tas.videomeeting.fileprovider", cachePath);
    }
}
