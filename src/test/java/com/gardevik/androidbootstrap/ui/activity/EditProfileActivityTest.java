/*
 * Tests EditProfileActivity and CropActivity against a BackendServer started in setUp. open signs
 * ann in with a given country, reads her profile from the backend and starts the edit screen with
 * it as the user extra. The picture tests drive the gallery pick and the crop through
 * ShadowActivity, answering each for-result intent by hand. Outcomes are checked through toasts,
 * the preferences the activity writes, and the profile the backend returns.
 */
package com.gardevik.androidbootstrap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.TestBackend;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helper.CustomProvider;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    /**
     * The application's own preferences, the object whose CURRENT_USER and USER_COUNTRY the
     * assertions read.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        prefs = BaseApplication.getApp().getAppPreference();
        // the manifest's provider, as the system would create it; FileProvider caches the cache
        // directory of an earlier test in a static
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static; the map is cleared before the provider is created so
        // the new instance fills it again.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // GET_META_DATA is needed because FileProvider reads its paths from the provider's
        // manifest meta-data.
        Robolectric.buildContentProvider(CustomProvider.class).create(BaseApplication.getApp().getPackageManager()
                .getProviderInfo(new ComponentName(BaseApplication.getApp(), CustomProvider.class), PackageManager.GET_META_DATA));
    }


    private EditProfileActivity open(String country) throws Exception {
        // An empty country leaves the profile without one, which the first save test relies on.
        TestBackend.signIn("ann@example.com", "Ann Lee", country);
        User user = Common.getProfileServices().getUserDetails("ann@example.com").execute().body();
        Intent intent = new Intent(BaseApplication.getApp(), EditProfileActivity.class)
                .putExtra("user", user).putExtra("from", "login");
        return Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
    }

    /** A 300x200 picture of one colour, as the gallery would give it. */
    private static Uri picture(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Same file each time, so a later picture overwrites the earlier one.
        File file = new File(BaseApplication.getApp().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs CropActivity as started with the given intent, picks a ratio, taps done; returns its result. */
    private static Intent crop(Intent intent, int ratioId) throws InterruptedException {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // The ratio and done buttons are clicked only after crop.bitmap is set.
        TestBackend.await(() -> crop.bitmap != null);
        crop.findViewById(ratioId).performClick();
        crop.findViewById(R.id.iv_cropDone).performClick();
        // 300 ms of looper time lets the work posted by the done click, including finishing, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(crop.isFinishing());
        return shadowOf(crop).getResultIntent();
    }

    @Test
    public void saveNeedsCountryThenUpdatesBackendAndPrefs() throws Exception {
        EditProfileActivity activity = open("");
        // Saving with no country must show the toast and keep the screen open.
        activity.findViewById(R.id.txtSave).performClick();
        assertEquals("Please specify your country", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((CountryCodePicker) activity.findViewById(R.id.ccp)).setCountryForNameCode("FR");
        activity.findViewById(R.id.txtSave).performClick();
        TestBackend.await(activity::isFinishing);

        assertEquals("FR", prefs.getString(AppPreferences.Key.USER_COUNTRY));
        // CURRENT_USER holds the user as JSON, so the check looks for the country field inside it.
        assertTrue(prefs.getString(AppPreferences.Key.CURRENT_USER).contains("\"countryRegion\":\"FR\""));
        assertEquals("FR", Common.getProfileServices().getUserDetails("ann@example.com").execute().body().getCountryRegion());
    }

    @Test
    public void saveRefusedByTheBackendKeepsTheScreenAndTheCachedUser() throws Exception {
        EditProfileActivity activity = open("FR");
        // The backend refuses the update for this token, so the screen stays and no user is
        // cached.
        prefs.put(AppPreferences.Key.AUTH_TOKEN, "expired");
        activity.findViewById(R.id.txtSave).performClick();
        TestBackend.await(() -> "Oops! Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(prefs.getString(AppPreferences.Key.CURRENT_USER));
    }

    @Test
    public void birthDatePickerStillOffersDatesUpToTodayAfterAPick() throws Exception {
        EditProfileActivity activity = open("FR");
        activity.findViewById(R.id.userDob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog.updateDate.
        picker.updateDate(2000, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.userDob).performClick();
        long maxDate = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate();
        // The reopened picker must still end at the current time; one minute of slack covers the
        // time between setting and reading it.
        assertTrue(System.currentTimeMillis() - maxDate < 60_000);
    }

    @Test
    public void cropReturnsJpegOfChosenRatio() throws Exception {
        Intent intent = new Intent(BaseApplication.getApp(), CropActivity.class)
                .putExtra("gallery", picture(0xFF2050C0).toString());
        // crop_ratio5 is the choice whose result is checked below for a 16:9 shape.
        Intent result = crop(intent, R.id.crop_ratio5);

        Uri cropped = Uri.parse(result.getStringExtra("crop"));
        // The crop comes back as a content URI, served by the provider created in setUp.
        assertEquals("content", cropped.getScheme());
        byte[] jpeg;
        try (InputStream in = BaseApplication.getApp().getContentResolver().openInputStream(cropped)) {
            jpeg = in.readAllBytes();
        }
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // 16:9 cut from the 3:2 picture as shown (Glide may have scaled it to the view)
        assertEquals(16.0 / 9, (double) bitmap.getWidth() / bitmap.getHeight(), 0.02);
    }

    /** Picks a picture of the colour in the gallery, crops it and hands the result back. */
    private EditProfileActivity pickPicture(int color) throws Exception {
        EditProfileActivity activity = open("DE");
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.add_image_button).performClick();
        // Answering the chooser with the picture URI makes the activity start CropActivity next,
        // taken as the second for-result intent.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture(color)));
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        // The crop result is handed back to the edit screen, which then checks the picture before
        // any upload.
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, crop(cropIntent, R.id.crop_free));
        return activity;
    }

    @Test
    public void pictureRejectedByNsfwCheckIsNotUploaded() throws Exception {
        // A colour the test expects the NSFW check to refuse.
        pickPicture(0xFFDCA078);

        TestBackend.await(() -> "This image is not allowed".equals(ShadowToast.getTextOfLatestToast()));
        // A refused picture leaves no cached user and no profile picture on the backend.
        assertNull(prefs.getString(AppPreferences.Key.CURRENT_USER));
        User onBackend = Common.getProfileServices().getUserDetails("ann@example.com").execute().body();
        assertTrue(onBackend.getProfilePicture() == null || onBackend.getProfilePicture().isEmpty());
    }

    @Test
    public void allowedPictureIsUploaded() throws Exception {
        pickPicture(0xFF2050C0);

        TestBackend.await(() -> prefs.getString(AppPreferences.Key.CURRENT_USER) != null);
        String picture = Common.getProfileServices().getUserDetails("ann@example.com").execute().body().getProfilePicture();
        // Uploaded pictures are served from the images/ path under BASE_URL, and the cached user
        // carries the same link.
        assertTrue(picture.startsWith(prefs.getString(AppPreferences.Key.BASE_URL) + "images/"));
        assertTrue(prefs.getString(AppPreferences.Key.CURRENT_USER).contains(picture));
    }
}
