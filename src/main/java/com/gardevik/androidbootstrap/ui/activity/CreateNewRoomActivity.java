/*
 * A screen where the user creates a room from a name, a description, a spinner category, a
 * public/private choice and an optional image. Tapping create rejects names that contain any
 * listed swear word. Without an image it sends one JSON create request; with an image it first
 * sends the file to an NSFW check and then sends a multipart create request. Once the room exists,
 * two follow-up requests run side by side, each setting its own flag, and checkOtherTasks opens
 * RoomDetailActivity only when all three flags are true. Any network failure goes to
 * somethingWentWrong, which closes the progress dialog and finishes the activity.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Nsfw;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.databinding.ActivityCreateNewRoomBinding;
import com.gardevik.androidbootstrap.ui.viewmodel.CreateNewRoomViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.Constants;
import com.gardevik.androidbootstrap.utils.helper.ToastHelper;
import com.gardevik.androidbootstrap.utils.helpers.CustomSpinnerAdapter;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.managers.AnalyticsManager;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.gardevik.androidbootstrap.utils.retrofit.RoomService;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for both the add-image and create buttons, and as the listener for
 * the public/private radio group.
 */
public class CreateNewRoomActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    private static final String TAG = "CreateNewRoomActivity";
    private ActivityCreateNewRoomBinding binding;
    /**
     * Starts true and is updated only by onCheckedChanged. It is sent with the room and passed on
     * to the detail screen.
     */
    private boolean isPublic = true;
    @Inject
    CreateNewRoomViewModel createNewRoomViewModel;

    /**
     * These three values are read from preferences once, in onCreate. A null or empty userEmail
     * makes both follow-up requests skip sending.
     */
    String userEmail;
    String userName;
    String userProfilePic;

    /**
     * Set when the create request succeeds. The other two flags are set by the follow-up
     * callbacks, and checkOtherTasks needs all three to be true.
     */
    private boolean isRoomSubmit;
    private boolean isRoomUserSubmit;
    private boolean isUserRoomSubmit;
    /**
     * Holds the server's copy of the new room; checkOtherTasks reads its id, name and creation
     * date from it.
     */
    private Room room;

    private ProgressDialog progressDialog;

    CustomSpinnerAdapter customSpinnerAdapter;
    /**
     * Set while the name is scanned for swear words, and always reset before the next attempt.
     */
    private boolean swearCheck = false;
    /**
     * Filled by the spinner listener and stays null until the spinner reports a selection.
     */
    String category;
    String profilePicLink;

    /**
     * Parallel to categoryIcons: a spinner position indexes both arrays, so the two must keep the
     * same length and order (10 entries each).
     */
    String[] categoriesNames = {
            "Chit Chat",
            "Business",
            "Gaming",
            "Entertainment",
            "Education",
            "News",
            "Music",
            "Food",
            "Health",
            "Fitness",
    };
    int categoryIcons[] = {
            R.drawable.ic_chit_chat_spin,
            R.drawable.ic_business_spin,
            R.drawable.ic_gaming_spin,
            R.drawable.ic_entertainment_spin,
            R.drawable.ic_education_spin,
            R.drawable.ic_news_spin,
            R.drawable.ic_music_spin,
            R.drawable.ic_food_spin,
            R.drawable.ic_health_spin,
            R.drawable.ic_fitness_spin
    };

    /**
     * Request code for the storage permission request
     */
    private static final int REQUEST_WRITE_STORAGE_REQUEST_CODE = 121;
    /**
     * Request code for the gallery chooser. The crop step uses its own literal code, 143, in
     * onActivityResult.
     */
    private final int PICK_IMAGE_REQUEST = 22;
    /**
     * Null means no image was chosen, which sends createRoom down the JSON-only path.
     */
    private Uri filePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any binding field is used, since it creates the layout and the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_new_room);

        AnalyticsManager.getInstance().sendAnalytics("CreateNewActivityOpened","CreateNewRoomActivity");



        AppPreferences appPreference = BaseApplication.getApp().getAppPreference();
        userEmail = appPreference.getString(AppPreferences.Key.USER_EMAIL);
        userName = appPreference.getString(AppPreferences.Key.USER_NAME);
        userProfilePic = appPreference.getString(AppPreferences.Key.PROFILE_PIC);

        binding.addImageButton.setOnClickListener(this);
        binding.radioButton.setOnCheckedChangeListener(this);
        binding.createRoomButton.setOnClickListener(this);

        // Maps the spinner position straight into categoriesNames. If nothing is selected, the
        // category falls back to the last entry.
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                category = categoriesNames[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                category = categoriesNames[categoriesNames.length - 1];
            }
        });
        // The adapter gets icons and names in the same order, so the position it reports matches
        // categoriesNames.
        customSpinnerAdapter = new CustomSpinnerAdapter(this, categoryIcons, categoriesNames);

        binding.categorySpinner.setAdapter(customSpinnerAdapter);
        showAds();
        setListeners();
    }

    private void setListeners() {
        binding.backIconMain.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void showAds() {
        AdsManager.getInstance().loadBanner(this,binding.adParentLayout);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_image_button) {
                // On API 33 and above both checks return true, so the chooser opens without a
                // permission request.
                if (hasReadPermissions() && hasWritePermissions()) {
                    selectImage();
                } else {
                    // The result callback only shows a toast on denial and never opens the
                    // chooser, so the user has to tap again after granting.
                    requestAppPermissions();
                }
        } else if (id == R.id.createRoomButton) {
                if(utils.isOnline()) {
                    // create room
                    for (int i = 0; i < Constants.swearWords.length; i++) {
                        if (binding.roomNameET.getText().toString().contains(Constants.swearWords[i])) {
                            swearCheck = true;
                            break;
                        }
                    }
                    // The flag is reset before return so the next tap starts a fresh scan. return
                    // here leaves the click handler without creating the room.
                    if (swearCheck) {
                        ToastHelper.makeToast("You Can't use Abusive word in Name.", this);
                        swearCheck = false;
                        return;
                    } else {
                        uploadImageAndRoomData();
                    }
                } else {
                    ToastHelper.makeToast("internet is not connected", this);
                }


            }
    }


    private void requestAppPermissions() {
        // Asks for read and write storage access in a single request under code 121.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_STORAGE_REQUEST_CODE) {
            // Only the first result is checked. An empty array, which means the request was
            // interrupted, is treated as a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void selectImage() {

        // Defining Implicit Intent to mobile gallery
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(
                        intent,
                        "Select Image from here..."),
                PICK_IMAGE_REQUEST);
    }

    private void uploadImageAndRoomData() {
        swearCheck = false;
        // A new dialog is made on every submit. It cannot be cancelled, so only a later dismiss
        // call in createRoom, its callbacks, checkOtherTasks or somethingWentWrong closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Creating new room...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        createRoom(filePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step one of the image flow: keep the gallery URI and hand it, as a string, to
        // CropActivity, whose result comes back under code 143.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            Intent intent = new Intent(this, CropActivity.class);
            // Assigned before cropping, so filePath is already non-null even if the crop never
            // finishes.
            filePath = data.getData();
            intent.putExtra("gallery", filePath.toString());
            startActivityForResult(intent, 143);

        } else if (requestCode == 143 && resultCode == RESULT_OK) {
            String filePath = data.getStringExtra("crop");
            Bitmap bitmap;
            this.filePath = Uri.fromFile(new File(filePath));
            try {
                // Loads the bitmap only to show a preview; on IOException the preview stays
                // unchanged but filePath is already set.
                bitmap = MediaStore.Images.Media.getBitmap(
                        getContentResolver(), Uri.parse(filePath));
                binding.roomImageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    private void createRoom(Uri filePath) {
        // The room id is made on the device, 32 random characters, and sent in both the JSON and
        // the multipart forms.
        String roomId = utils.generateRandomString(32);
        String roomName = binding.roomNameET.getText().toString();
        String roomDescription = binding.roomDescriptionET.getText().toString();
        // An empty name stops the request and closes the dialog that uploadImageAndRoomData has
        // just shown.
        if (roomName.length() > 0) {
            RoomService retrofitService = Common.getRoomService();

            if (filePath == null) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("roomName", roomName);
                jsonObject.addProperty("roomId", roomId);
                // The admin token is the stored FCM token string, read again from preferences at
                // the time of the request.
                jsonObject.addProperty("roomAdminToken", BaseApplication.getApp().appPreference.getString(AppPreferences.Key.FCM_TOKEN_STR));
                jsonObject.addProperty("isPublic", isPublic);
                jsonObject.addProperty("description", roomDescription);
                jsonObject.addProperty("category", category);
                jsonObject.addProperty("adminEmail", userEmail);
                jsonObject.addProperty("active", true);

                retrofitService.createRoomWithoutImage(jsonObject).enqueue(new Callback<Room>() {
                    @Override
                    public void onResponse(Call<Room> call, Response<Room> response) {
                        if (!response.isSuccessful()) {
                            somethingWentWrong();
                            return;
                        }

                        room = response.body();
                        isRoomSubmit = true;
                        // Both follow-ups start together and may finish in either order; each one
                        // calls checkOtherTasks when it completes.
                        addRoomsByUser(userEmail, room.getRoomId());
                        addRoomUser(room.getRoomId(), userEmail, userName, userProfilePic);

                    }

                    @Override
                    public void onFailure(Call<Room> call, Throwable t) {
                        somethingWentWrong();
                    }
                });

            } else {
                // Get the Nsfw Image verification Api here
                try {
                    // The upload reads a file in the app cache directory named after the URI's
                    // file name, not the URI itself, so the image must already be there under that
                    // name.
                    String path = this.getCacheDir().getAbsolutePath() + File.separator + utils.getFileName(this, filePath);

                    File file = new File(path);

                    // The same file part is used for both the NSFW check and the room creation; a
                    // file-backed okhttp body reads the file again each time it is written.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                    Common.getNsfwService().verifyNsfwImage(body).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (!response.isSuccessful()) {
                                progressDialog.dismiss();
                                return;
                            }

                            try {
                                // The check returns a JSON array of class/probability entries;
                                // only a non-empty array leads on to validation.
                                JSONArray jsonArray = new JSONArray(response.body().string());
                                if (jsonArray.length() > 0) {
                                    Gson gson = new Gson();
                                    // Gson maps each array element onto an Nsfw object, which
                                    // gives isValidImage its class names and probabilities.
                                    Nsfw[] nsfwClassObj = gson.fromJson(jsonArray.toString(), Nsfw[].class);
                                    LinkedList<Nsfw> output = new LinkedList<>(Arrays.asList(nsfwClassObj));
                                    boolean isValid = isValidImage(output);

                                    if (!isValid) {
                                        progressDialog.dismiss();
                                        Toast.makeText(CreateNewRoomActivity.this, "This image is not allowed", Toast.LENGTH_LONG).show();
                                    } else {

                                        // Every text field is sent as its own plain-text part. The
                                        // values match the JSON path, with isPublic sent as "true"
                                        // or "false".
                                        RequestBody requestRoomName = RequestBody.create(MediaType.parse("text/plain"), roomName);
                                        RequestBody requestRoomId = RequestBody.create(MediaType.parse("text/plain"), roomId);
                                        RequestBody adminToken = RequestBody.create(MediaType.parse("text/plain"), BaseApplication.getApp().appPreference.getString(AppPreferences.Key.FCM_TOKEN_STR));
                                        RequestBody isRoomPublic = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(isPublic));
                                        RequestBody requestRoomDesc = RequestBody.create(MediaType.parse("text/plain"), roomDescription);
                                        RequestBody requestRoomCategory = RequestBody.create(MediaType.parse("text/plain"), category);
                                        RequestBody roomAdminEmail = RequestBody.create(MediaType.parse("text/plain"), userEmail);
                                        RequestBody active = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(true));

                                        // The arguments must follow createRoomWithImage's
                                        // parameter order: file, name, id, admin email, active,
                                        // category, description, isPublic, token.
                                        retrofitService.createRoomWithImage(body, requestRoomName, requestRoomId, roomAdminEmail, active,
                                                requestRoomCategory, requestRoomDesc, isRoomPublic, adminToken).enqueue(new Callback<Room>() {
                                            @Override
                                            public void onResponse(Call<Room> call, Response<Room> response) {
                                                if (!response.isSuccessful()) {
                                                    somethingWentWrong();
                                                    return;
                                                }

                                                room = response.body();
                                                isRoomSubmit = true;
                                                addRoomsByUser(userEmail, room.getRoomId());
                                                addRoomUser(room.getRoomId(), userEmail, userName, userProfilePic);


                                            }

                                            @Override
                                            public void onFailure(Call<Room> call, Throwable t) {
                                                somethingWentWrong();
                                            }
                                        });


                                    }
                                } else {
                                    somethingWentWrong();
                                }

                            } catch (JSONException | IOException e) {
                                // Parse and read errors close the dialog and the screen.
                                e.printStackTrace();
                                somethingWentWrong();
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            somethingWentWrong();
                        }
                    });


                } catch (Exception e) {
                    // Any exception while building or sending the request is only logged.
                    e.printStackTrace();
                }
            }

        } else {
            progressDialog.dismiss();
            ToastHelper.makeToast("Please provide room's name.", getApplicationContext());
        }

    }

    /**
     * Turns each probability into a whole percentage by truncation and rejects the image if any
     * "Sexy" entry reaches 40 or any "Porn" entry reaches 20; other classes are ignored. For
     * example, Porn at 0.25 gives 25 and rejects the image, while Sexy at 0.395 gives 39 and
     * passes. The loop checks every entry without stopping early.
     */
    public boolean isValidImage(List<Nsfw> output) {
        Boolean isValid = true;

        for (Nsfw nsfw : output) {
            int percentage = (int) (nsfw.getProbability() * 100.0);
            if (nsfw.getClassName().equals("Sexy") && percentage >= 40) {
                isValid = false;
            }
            if (nsfw.getClassName().equals("Porn") && percentage >= 20) {
                isValid = false;
            }
        }
        return isValid;
    }



    /**
     * Registers the creator as a room member marked as admin and not online. This runs only when
     * an email is known.
     */
    private void addRoomUser(String roomId, String userEmail, String userName, String profilePicLink) {
        if (userEmail != null && !userEmail.isEmpty()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("roomId", roomId);
            jsonObject.addProperty("userEmail", userEmail);
            jsonObject.addProperty("userName", userName);
            jsonObject.addProperty("profilePicLink", profilePicLink);
            jsonObject.addProperty("admin", true);
            jsonObject.addProperty("online", false);


            Common.getRoomService().addRoomUser(jsonObject).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Any HTTP response, including an error status, counts as done; only a
                    // transport failure takes the failure path.
                    isRoomUserSubmit = true;
                    checkOtherTasks();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    somethingWentWrong();
                }
            });

        }
    }

    /**
     * Records the room under the creator's profile as created, not joined, with request status 0,
     * through the profile service rather than the room service.
     */
    private void addRoomsByUser(String userEmail, String roomId) {
        if (userEmail != null && !userEmail.isEmpty()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("roomId", roomId);
            jsonObject.addProperty("adminEmail", userEmail);
            jsonObject.addProperty("created", true);
            jsonObject.addProperty("isCreated", true);
            jsonObject.addProperty("isJoined", false);
            jsonObject.addProperty("joined", false);
            jsonObject.addProperty("requestStatus", 0);

            Common.getProfileServices().addRoomsByUser(jsonObject).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // As with addRoomUser, any response status sets the flag.
                    isUserRoomSubmit = true;
                    checkOtherTasks();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    somethingWentWrong();
                }
            });

        }
    }

    private void checkOtherTasks() {
        // Called by both follow-up callbacks. Whichever finishes first returns here, and the
        // second one goes on to open the detail screen.
        if (isRoomSubmit && isRoomUserSubmit && isUserRoomSubmit) {
            AnalyticsManager.getInstance().sendAnalytics("RoomCreatedSuccessfully","CreateNewRoomActivity");
            progressDialog.dismiss();
            Toast.makeText(this, "Room has been created", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, RoomDetailActivity.class);
            intent.putExtra("userEmail", userEmail);
            intent.putExtra("roomId", room.getRoomId());
            intent.putExtra("roomName", room.getRoomName());
            intent.putExtra("roomCategory", category);
            intent.putExtra("isRoomPublic", isPublic);
            intent.putExtra("roomPicture", room.getPictureLink());
            intent.putExtra("roomStatus", true);
            intent.putExtra("roomAdmin", true);
            // The creation date comes from the server's response, converted from UTC.
            intent.putExtra("roomDateCreate", utils.convertUTCToDate(room.getDateOfCreation()));
            intent.putExtra("categoryIcon", R.drawable.ic_open_door);
            intent.putExtra("type", "profile");

            startActivity(intent);
            // Finishing removes the form, so pressing back from the detail screen does not return
            // to it.
            finish();
        }
    }

    private void somethingWentWrong() {
        // Checked because this method can be reached without a dialog ever having been created.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        ToastHelper.makeToast("Something Went Wrong! Please try again", CreateNewRoomActivity.this);
        AnalyticsManager.getInstance().sendAnalytics("FailedInCreatingRooms","CreateNewRoomActivity");
        // Every failure closes the screen, so the user has to reopen it to try again.
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than radioPublic makes the room private.
        isPublic = checkedId == R.id.radioPublic;
    }

    private void isUserOnline(boolean status, String email) {
        // The online status is sent only when an email is known: true from onResume, false from
        // onDestroy.
        if (email != null) {
            createNewRoomViewModel.setUserStatus(status, email);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isUserOnline(true, userEmail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isUserOnline(false, userEmail);
    }

    public static boolean hasReadPermissions() {
        // From API 33 (TIRAMISU) onward this returns true without a check; below that it uses the
        // application context, so it works without an activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return ContextCompat.checkSelfPermission(BaseApplication.getApp(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasWritePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return ContextCompat.checkSelfPermission(BaseApplication.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
