/*
 * Lets the user edit a profile passed in as the "user" intent extra, prefilling gender, name,
 * email, date of birth, country and picture from it. A new picture goes through a gallery chooser,
 * then CropActivity, then an NSFW check on the server, and only then is uploaded. Save sends the
 * edited fields as JSON to the profile service, stores the returned user and the chosen country in
 * AppPreferences, and finishes. The fields isMale, mCalender and binding are shared between the
 * listeners and the save path. Leaving by back is blocked while the original user has no country.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Nsfw;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.databinding.ActivityEditProfileBinding;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.managers.AnalyticsManager;
import com.gardevik.androidbootstrap.utils.retrofit.Common;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends BaseActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    AppPreferences appPreference;
    /**
     * Picker callback that copies the chosen year, zero-based month and day into mCalender, then
     * reformats the date-of-birth label from it.
     */
    DatePickerDialog.OnDateSetListener date;
    /**
     * Supplies the picker's starting date and maximum date, and receives the picked date, so it
     * always holds the last date shown in the label.
     */
    Calendar mCalender;
    String userEmail;
    private static final String TAG = EditProfileActivity.class.getCanonicalName();
    private ActivityEditProfileBinding binding;
    /**
     * Request code for the gallery chooser result; the crop step uses the literal 143 instead.
     */
    private final int PICK_IMAGE_REQUEST = 22;
    private static final int REQUEST_WRITE_STORAGE_REQUEST_CODE = 121;

    /**
     * isMale mirrors the gender radio group. isOnline keeps its initial true in this class, so
     * updateUser always sends true.
     */
    boolean isMale = true, isOnline = true;
    /**
     * Read only by setData and the back checks. The server callbacks declare their own local user,
     * so this field keeps the values the screen was opened with.
     */
    User user = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        if (getIntent() != null){
            // getSerializableExtra gives null when the extra is absent.
            user = (User) getIntent().getSerializableExtra("user");
        }
        AnalyticsManager.getInstance().sendAnalytics(
                "EditProfileOpened",TAG);
        appPreference = BaseApplication.getApp().getAppPreference();
        // Needs a non-null user here, so callers must pass the "user" extra.
        userEmail = user.getUserEmail();

        // setData runs before the radio listener is attached, so its setChecked calls don't reach
        // onCheckedChanged. That is why it sets isMale itself.
        setData();
        showAds();

        binding.backIconMain.setOnClickListener(this);
        binding.ccp.setOnClickListener(this);

        mCalender = Calendar.getInstance();
        date = (picker, year, month, dayOfMonth) -> {

            mCalender.set(Calendar.YEAR, year);
            mCalender.set(Calendar.MONTH, month);
            mCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateLabel();
        };

        binding.userDob.setOnClickListener(this);
        binding.addImageButton.setOnClickListener(this);
        binding.radioButton.setOnCheckedChangeListener(this);
        binding.txtSave.setOnClickListener(this);
        // Choosing any country hides the "not specified" label, and that label's visibility is
        // what the save button checks.
        binding.ccp.setOnCountryChangeListener(() -> binding.tvNotSpecified.setVisibility(View.GONE));
    }

    private void setData() {
        if (user != null){
            if (user.isMale()){
                binding.radioMale.setChecked(true);
                isMale = true;
            } else {
                binding.radioFemale.setChecked(true);
                isMale = false;
            }

            String image = user.getProfilePicture();
            if (image != null){
                Glide.with(this)
                        .load(image)
                        .into(binding.userImageView);
            }
            binding.userNameEt.setText(user.getUserName());
            binding.userEmailEt.setText(user.getUserEmail());
            // A null or empty date keeps whatever text the layout gives the field.
            if (user.getDateOfBirth() != null && !user.getDateOfBirth().equals("")){
                binding.userDob.setText(user.getDateOfBirth());
            }
            // The stored region is a country name code fed back to the picker. Without one, the
            // label stays visible and saving is refused.
            if (user.getCountryRegion() != null && !user.getCountryRegion().equals("")){
                binding.ccp.setCountryForNameCode(user.getCountryRegion());
                binding.tvNotSpecified.setVisibility(View.GONE);
            } else {
                binding.tvNotSpecified.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showAds() {
        AdsManager.getInstance().loadBanner(this, binding.adParentLayout);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_icon_main) {
            // Checks the country the screen was opened with, not the picker. A user without a
            // stored country can only leave through a successful save, which calls finish.
            if (user.getCountryRegion() == null || user.getCountryRegion().equals("")) {
                Toast.makeText(this, "Please specify your country and save", Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
        } else if (viewId == R.id.add_image_button) {
            // Both checks return true on API 33 and above, so there the chooser opens directly.
            if (hasReadPermissions() && hasWritePermissions()) {
                selectImage();
            } else {
                // The permission result does not open the chooser, so the user has to tap again
                // after granting.
                requestAppPermissions();
            }
        } else if (viewId == R.id.userDob) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, mCalender
                    .get(Calendar.YEAR), mCalender.get(Calendar.MONTH),
                    mCalender.get(Calendar.DAY_OF_MONTH));
            // Future dates can't be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        } else if (viewId == R.id.txtSave) {
            // Uses the label as the marker that no country has been picked yet.
            if (binding.tvNotSpecified.getVisibility() == View.VISIBLE) {
                Toast.makeText(this, "Please specify your country", Toast.LENGTH_SHORT).show();
            } else {
                updateUser();
            }
        }
    }

    private void requestAppPermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_STORAGE_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE_REQUEST_CODE:
                // Only the first result, READ_EXTERNAL_STORAGE, is checked. A denial shows a toast
                // and nothing else happens.
                if (grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }

    private void updateLabel() {
        // For example, 5 March 2001 is shown as "05/03/2001". Locale.US keeps the digits ASCII
        // regardless of the device locale.
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.userDob.setText(sdf.format(mCalender.getTime()));

    }

    private void selectImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser's result comes back to onActivityResult with PICK_IMAGE_REQUEST.
        startActivityForResult(Intent.createChooser(intent, "Select Image from here..."),
                PICK_IMAGE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First stage: the picked content uri is handed to CropActivity as the "gallery" extra,
        // and its result returns with code 143.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("gallery", imageUri.toString());
            startActivityForResult(intent, 143);

        } else if (requestCode == 143 && resultCode == RESULT_OK) {
            // CropActivity returns its FileProvider content uri in the "crop" extra. Both stages need RESULT_OK.
            String path = data.getStringExtra("crop");
            // The file uri is used only to derive the upload file name, while the bitmap is read
            // through Uri.parse of the same path.
            Uri uri = Uri.fromFile(new File(path));
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(
                        getContentResolver(),
                        Uri.parse(path));
                // The preview is replaced before the NSFW check runs.
                binding.userImageView.setImageBitmap(bitmap);
                uploadImageAndUserData(bitmap, uri);
            } catch (IOException e) {
                // If the bitmap can't be read, neither the preview nor the upload happens.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // checkedId is the id of the newly checked button; any other id leaves isMale unchanged.
        if (checkedId == R.id.radioMale) {
            isMale = true;
        } else if (checkedId == R.id.radioFemale) {
            isMale = false;
        }
    }

    /**
     * Shows a progress dialog and builds one multipart part, which is sent first to the NSFW
     * service and, if the image passes isValidImage, to the upload service. A null bitmap does
     * nothing.
     */
    private void uploadImageAndUserData(Bitmap photoProfile, Uri imageUri) {
        if (photoProfile != null) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Saving changes...");
            dialog.show();
            try {
                // The part is read from the cache directory joined with the name utils.getFileName
                // returns for the cropped file's uri.
                final String realPath = getCacheDir().getAbsolutePath() + File.separator
                        + utils.getFileName(this, imageUri);
                File file = new File(realPath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
                // The server receives the part under the form field "file", with the file's own
                // name.
                MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                // The image is checked for NSFW content before it is uploaded as profile picture
                Common.getNsfwService().verifyNsfwImage(fileToUpload).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.d("user_model", "========================================");
                        Log.d("user_model", "Verify profile image ...");
                        Log.d("user_model", "onResponse() {api/profile/nsfw} with message: " + response.body());
                        if (!response.isSuccessful()) {
                            Log.d("user_model", "not successful ...");
                            dialog.dismiss();
                        } else {
                            try {
                                // The body is read as a string exactly once, because a
                                // ResponseBody can be consumed only once.
                                JSONArray jsonArray = new JSONArray(response.body().string());
                                // An empty result array leads to no upload and no message.
                                if (jsonArray.length() > 0){
                                    // Gson maps the array elements onto Nsfw objects, and the list
                                    // is handed to isValidImage.
                                    Nsfw[] output = new Gson().fromJson(jsonArray.toString(), Nsfw[].class);
                                    List<Nsfw> out = new LinkedList<>(Arrays.asList(output));
                                    if (!isValidImage(out)){
                                        dialog.dismiss();
                                        Toast.makeText(EditProfileActivity.this, "This image is not allowed", Toast.LENGTH_LONG).show();
                                    }
                                    else {
                                        // Reuses the same part that was sent to the NSFW check.
                                        Common.getProfileServices().uploadProfileImage(fileToUpload).enqueue(new Callback<User>() {
                                            @Override
                                            public void onResponse(Call<User> call, Response<User> response) {
                                                dialog.dismiss();
                                                Log.d("user_model", "========================================");
                                                Log.d("user_model", "Upload profile image ...");
                                                Log.d("user_model", "onResponse() {api/profile/uploadimage} with message: " + response.body());
                                                if (!response.isSuccessful()) {
                                                    Log.d("user_model", "not successful ...");
                                                } else {
                                                    Toast.makeText(EditProfileActivity.this, "Profile image uploaded.", Toast.LENGTH_SHORT).show();
                                                    User user = response.body();
                                                    // The returned user is stored as JSON under
                                                    // CURRENT_USER, which replaces the cached profile.
                                                    // The screen's user field is not changed.
                                                    appPreference.put(AppPreferences.Key.CURRENT_USER, new Gson().toJson(user));
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<User> call, Throwable t) {
                                                dialog.dismiss();
                                                Log.d("user_model", "========================================");
                                                Log.d("user_model", "Upload profile image ...");
                                                Log.d("user_model", "onFailure() {api/profile/uploadimage} with message: " + t.getMessage());
                                            }
                                        });
                                    }
                                }
                            }catch (JSONException | IOException exception) {
                                exception.printStackTrace();
                                Log.d("user_model", "JSONException =>" + exception.getMessage());
                                dialog.dismiss();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dialog.dismiss();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rejects the image if any "Sexy" entry scores at least 40 percent or any "Porn" entry at
     * least 20 percent. The cast truncates, so 0.399 gives 39 and passes, while 0.45 gives 45 and
     * fails. Other class names are ignored, and an empty list passes.
     */
    public boolean isValidImage(List<Nsfw> out){
        boolean isValidImage = true;
        for (Nsfw nsfw : out) {
            if (nsfw.getClassName().equals("Sexy")) {
                if ((int) (nsfw.getProbability() * 100) >= 40) {
                    isValidImage = false;
                }
            }
            if (nsfw.getClassName().equals("Porn")) {
                if ((int) (nsfw.getProbability() * 100) >= 20) {
                    isValidImage = false;
                }
            }
        }
        return isValidImage;
    }

    /**
     * Static and uses the application context, so it can be called without an activity. On API 33
     * and above it reports granted without checking.
     */
    public static boolean hasReadPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return (ContextCompat.checkSelfPermission(BaseApplication.getApp(), android.Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Same rule as hasReadPermissions, for WRITE_EXTERNAL_STORAGE.
     */
    public static boolean hasWritePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return (ContextCompat.checkSelfPermission(BaseApplication.getApp(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Sends the current form values, with the email field's text under "id" and the picker's name
     * code under "countryRegion". A non-cancelable dialog stays up until a callback dismisses it.
     */
    public void updateUser() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        try {
            JsonObject userJson = new JsonObject();
            // The save gate has already ensured a country was chosen, so this is a real code and
            // not the picker's untouched default.
            userJson.addProperty("countryRegion", binding.ccp.getSelectedCountryNameCode());
            userJson.addProperty("dateOfBirth", binding.userDob.getText().toString());
            userJson.addProperty("isOnline", isOnline);
            userJson.addProperty("male", isMale);
            userJson.addProperty("userName", binding.userNameEt.getText().toString());
            userJson.addProperty("id", binding.userEmailEt.getText().toString());
            // The call is built before the dialog is shown, so a failure while building it is
            // caught below before any dialog appears.
            Call<User> userCall = Common.getProfileServices().updateProfile(userJson);
            progressDialog.setTitle("Updating profile...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            userCall.enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    if (!response.isSuccessful()) {
                        onFailure(call, new IllegalStateException("HTTP " + response.code()));
                        return;
                    }
                    Toast.makeText(EditProfileActivity.this, "Profile has been updated.", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    User user = response.body();
                    // USER_COUNTRY is stored separately from the user JSON, taken from the picker
                    // rather than from the response.
                    appPreference.put(AppPreferences.Key.USER_COUNTRY, binding.ccp.getSelectedCountryNameCode());
                    appPreference.put(AppPreferences.Key.CURRENT_USER, new Gson().toJson(user));
                    // Finishing here is the normal way out for a user who arrived without a
                    // country, since the back checks still see the original empty region.
                    finish();
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    // On failure the screen stays open with the edits intact, so the user can
                    // retry.
                    progressDialog.dismiss();
                    Toast.makeText(EditProfileActivity.this, "Oops! Something went wrong", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon in onClick, with a null guard on the user field.
        if (user != null && (user.getCountryRegion() == null || user.getCountryRegion().equals(""))) {
            Toast.makeText(this, "Please specify your country and save", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }
}
