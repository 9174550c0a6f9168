/*
 * Lets the signed-in user edit an existing room. onCreate relabels the shared create-room layout
 * for editing, getIntentData builds a Room from intent extras, and showData puts that Room into
 * the form. A tap on save checks the name against Constants.swearWords, and uploadImageAndRoomData
 * then shows a blocking dialog. updateRoom either sends one JSON update or, when a new picture was
 * picked and cropped, sends an NSFW check followed by a multipart update. The fields room,
 * category, isPublic, filePath and progressDialog are shared across these steps and their async
 * callbacks. A successful update ends in checkOtherTasks, and most failures end in
 * somethingWentWrong; both close the screen.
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Nsfw;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.databinding.ActivityCreateNewRoomBinding;
import com.gardevik.androidbootstrap.ui.viewmodel.CreateNewRoomViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.SharedViewModel;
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
 * Acts as its own click and radio-group listener; onClick tells the add-image and save buttons
 * apart by view id.
 */
public class EditRoomActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult only reacts to
     * results that carry this code.
     */
    private static final int REQUEST_WRITE_STORAGE_REQUEST_CODE = 121;
    private static final String TAG = "CreateNewRoomActivity";
    private ActivityCreateNewRoomBinding binding;
    @Inject
    CreateNewRoomViewModel createNewRoomViewModel;

    SharedViewModel sharedViewModel;
    String category;
    /**
     * Spinner entries in display order. The selected name is what the update requests send as
     * category, and showData matches the intent's category against these exact strings.
     */
    String[] categoriesNames = new String[]{"Chit Chat", "Business", "Gaming", "Entertainment", "Education", "News", "Music", "Food", "Health", "Fitness"};
    /**
     * Icons listed in the same order as categoriesNames; both arrays are handed to
     * CustomSpinnerAdapter together.
     */
    int[] categoryIcons = new int[]{R.drawable.ic_chit_chat_spin, R.drawable.ic_business_spin, R.drawable.ic_gaming_spin, R.drawable.ic_entertainment_spin, R.drawable.ic_education_spin, R.drawable.ic_news_spin, R.drawable.ic_music_spin, R.drawable.ic_food_spin, R.drawable.ic_health_spin, R.drawable.ic_fitness_spin};
    CustomSpinnerAdapter customSpinnerAdapter;
    private ProgressDialog progressDialog;
    /**
     * Set by the name scan in onClick and reset before returning or uploading, so a rejected name
     * does not block the next attempt.
     */
    private boolean swearCheck = false;


    String userName;
    String userEmail;
    String profilePicLink;
    String userProfilePic;

    /**
     * Request code for the image picker; the crop step that follows uses the literal 143 in
     * onActivityResult.
     */
    private final int PICK_IMAGE_REQUEST = 22;
    /**
     * Stays null until an image is picked; updateRoom takes the image branch only when this is
     * non-null, so without a new picture the room is saved through the JSON endpoint.
     */
    private Uri filePath = null;
    private boolean isRoomSubmit, isUserRoomSubmit, isRoomUserSubmit;
    private Room room;
    /**
     * Visibility sent with the update; it is seeded from the intent and then kept in sync by
     * onCheckedChanged.
     */
    private boolean isPublic = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the create-room layout; the following lines change the title, button and image
        // caption for editing.
        binding = DataBindingUtil.setContentView(EditRoomActivity.this, R.layout.activity_create_new_room);

        AnalyticsManager.getInstance().sendAnalytics("CreateNewActivityOpened", TAG);

        AppPreferences appPreference = BaseApplication.getApp().getAppPreference();

        userEmail = appPreference.getString(AppPreferences.Key.USER_EMAIL);
        userName = appPreference.getString(AppPreferences.Key.USER_NAME);
        userProfilePic = appPreference.getString(AppPreferences.Key.PROFILE_PIC);


        binding.tvTitle.setText(R.string.edit_room);
        binding.createRoomButton.setText(R.string.save);
        binding.userNameEt.setText(R.string.edit_room_picture);

        binding.addImageButton.setOnClickListener(this);
        binding.radioButton.setOnCheckedChangeListener(this);
        binding.createRoomButton.setOnClickListener(this);
        // The listener is attached before getIntentData runs, so the selection made in showData
        // reaches category through it.
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes categoriesNames, which backs the adapter; for example, position
                // 2 gives "Gaming".
                category = categoriesNames[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the last entry, "Fitness".
                category = categoriesNames[categoriesNames.length - 1];
            }

        });
        customSpinnerAdapter = new CustomSpinnerAdapter(this, categoryIcons, categoriesNames);

        binding.categorySpinner.setAdapter(customSpinnerAdapter);

        // Runs after the listeners are attached, so the radio button checked in showData also
        // passes through onCheckedChanged.
        getIntentData();
        appPreference.getString(AppPreferences.Key.AUTH_TOKEN);

        sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        setListeners();
        showAds();
    }

    private void setListeners() {
        binding.backIconMain.setOnClickListener(view -> onBackPressed());
    }

    private void showAds() {
        AdsManager.getInstance().loadBanner(this, binding.adParentLayout);
    }

    /**
     * Copies intent extras into a fresh Room. Missing boolean extras default to true, and the
     * picture link is set only when present, so showData can skip the image load.
     */
    private void getIntentData() {
        room = new Room();
        room.setRoomId(getIntent().getStringExtra("roomId"));
        room.setRoomName(getIntent().getStringExtra("roomName"));
        room.setCategory(getIntent().getStringExtra("roomCategory"));
        room.setDescription(getIntent().getStringExtra("roomDes"));
        room.setPublic(getIntent().getBooleanExtra("isRoomPublic", true));
        room.setOpen(getIntent().getBooleanExtra("isRoomPublic", true));
        room.setAdminEmail(getIntent().getStringExtra("adminEmail"));
        if (getIntent().getStringExtra("roomPicture") != null) {
            room.setPictureLink(getIntent().getStringExtra("roomPicture"));
        }
        room.setActive(getIntent().getBooleanExtra("roomStatus", true));
        // Seeds isPublic directly, so the value is correct even before any radio event arrives.
        isPublic = room.isPublic();
        showData();
    }

    private void showData() {
        binding.roomNameET.setText(room.getRoomName());
        binding.roomDescriptionET.setText(room.getDescription());
        if (room.isPublic()) {
            binding.radioPublic.setChecked(true);
        } else {
            binding.radioPrivate.setChecked(true);
        }
        // Uses an exact, case-sensitive match; if the intent's category is not in the list, the
        // spinner keeps its default position.
        for (int i = 0; i < categoriesNames.length; i++) {
            if (categoriesNames[i].equals(room.getCategory())) {
                binding.categorySpinner.setSelection(i);
                break;
            }
        }
        // With a link, Glide shows the placeholder until the remote picture loads; without one,
        // the image view keeps its layout default.
        if (room.getPictureLink() != null) {
            Glide.with(this)
                    .load(room.getPictureLink())
                    .placeholder(R.drawable.ic_default_profile_circle_bg)
                    .into(binding.roomImageView);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_image_button) {
            // On API 33 and above both checks return true and the picker opens at once; below
            // that, the first tap may only raise the permission prompt.
            if (hasReadPermissions() && hasWritePermissions()) {
                selectImage();
            } else {
                requestAppPermissions();
            }
        } else if (id == R.id.createRoomButton) {
            // Saving requires connectivity; an offline tap only shows a toast and sends nothing.
            if (utils.isOnline()) {
                // Substring test that stops at the first hit. A listed word inside a longer word
                // also blocks the name, and letter case must match.
                for (int i = 0; i < Constants.swearWords.length; i++) {
                    if (binding.roomNameET.getText().toString().contains(Constants.swearWords[i])) {
                        swearCheck = true;
                        break;
                    }
                }
                if (swearCheck) {
                    ToastHelper.makeToast("You Can't use Abusive word in Name.", this);
                    // Reset here so the next tap scans from scratch.
                    swearCheck = false;
                    return;
                }

                uploadImageAndRoomData();

            } else {
                ToastHelper.makeToast("Internet is not connected", this);
            }
        }
    }

    private void requestAppPermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_STORAGE_REQUEST_CODE);
    }

    /**
     * Only reports a denial, and only grantResults[0] (the read permission) is examined. A grant
     * does not open the picker by itself; the user taps the add-image button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_WRITE_STORAGE_REQUEST_CODE) {
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens a generic content picker for any image type, wrapped in a chooser; the result comes
     * back to onActivityResult with PICK_IMAGE_REQUEST.
     */
    private void selectImage() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image_from_here)), PICK_IMAGE_REQUEST);
    }


    /**
     * Each save creates a new non-cancelable dialog, which updateRoom and its callbacks dismiss.
     */
    private void uploadImageAndRoomData() {
        swearCheck = false;
        progressDialog = new ProgressDialog(EditRoomActivity.this);
        progressDialog.setTitle(getString(R.string.updating_room));
        progressDialog.setCancelable(false);
        progressDialog.show();

        updateRoom(filePath);


    }

    /**
     * Two-step flow. A picked image is forwarded to CropActivity under request code 143; the crop
     * result then replaces filePath with a file Uri and previews the picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            Intent intent = new Intent(EditRoomActivity.this, CropActivity.class);
            // Holds the picked content Uri until the crop result overwrites it.
            filePath = data.getData();
            intent.putExtra("gallery", filePath.toString());
            startActivityForResult(intent, 143);
        } else if (requestCode == 143 && resultCode == RESULT_OK) {
            // The crop screen returns a filesystem path string in the "crop" extra. Wrapping it in
            // a file Uri keeps filePath non-null, so updateRoom takes the image branch.
            String croppedUri = data.getStringExtra("crop");
            filePath = Uri.fromFile(new File(croppedUri));
            Bitmap bitmap = null;
            try {
                // A failed decode is only logged; filePath is already set, so the cropped file is
                // still uploaded.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(croppedUri));
                binding.roomImageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads name and description from the form; an empty name dismisses the dialog and shows a
     * toast. Without a new image, one JSON update is sent. With one, the file first goes to the
     * NSFW service, and the multipart update follows only if isValidImage accepts the scores.
     */
    private void updateRoom(final Uri _filePath) {
        String roomName = binding.roomNameET.getText().toString();
        String description = binding.roomDescriptionET.getText().toString();
        if (roomName.length() > 0) {
            RoomService roomService = Common.getRoomService();
            if (_filePath == null) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("roomName", roomName);
                jsonObject.addProperty("roomId", room.getRoomId());
                // The admin token sent is the stored FCM token string, not the auth token.
                jsonObject.addProperty("roomAdminToken", BaseApplication.getApp().appPreference.getString(AppPreferences.Key.FCM_TOKEN_STR));
                jsonObject.addProperty("isPublic", isPublic);
                jsonObject.addProperty("description", description);
                jsonObject.addProperty("category", category);
                // adminEmail comes from preferences, i.e. the signed-in user, not from the
                // intent's adminEmail extra.
                jsonObject.addProperty("adminEmail", userEmail);
                jsonObject.addProperty("active", true);

                roomService.updateRoomWithoutImage(jsonObject).enqueue(new Callback<Room>() {
                    @Override
                    public void onResponse(Call<Room> call, final Response<Room> response) {
                        // A non-2xx reply only closes the dialog; the screen stays open so the
                        // user can try again.
                        if (!response.isSuccessful()) {
                            progressDialog.dismiss();
                            return;
                        }
                        // On success the server's Room replaces the local copy before
                        // checkOtherTasks closes the screen.
                        room = response.body();
                        isRoomSubmit = true;
                        checkOtherTasks();
                    }

                    @Override
                    public void onFailure(Call<Room> call, Throwable t) {
                        somethingWentWrong();
                    }
                });

            } else {


                try {

                    // The upload reads a file in the app cache directory, named by whatever
                    // utils.getFileName returns for the selected Uri.
                    String newPath = getCacheDir().getAbsolutePath() + File.separator + utils.getFileName(this, _filePath);

                    File file = new File(newPath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);

                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                    // The same multipart part is sent to the NSFW service and, if accepted, reused
                    // as the image in updateRoomWithImage.
                    Common.getNsfwService().verifyNsfwImage(body).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (!response.isSuccessful()) {
                                progressDialog.dismiss();
                                return;
                            }
                            try {
                                // The NSFW reply is a JSON array that Gson maps to Nsfw objects;
                                // an empty array goes to somethingWentWrong.
                                JSONArray jsonArray = new JSONArray(response.body().string());
                                if (jsonArray.length() > 0) {
                                    Gson gson = new Gson();
                                    Nsfw[] nfsw = gson.fromJson(jsonArray.toString(), Nsfw[].class);
                                    List<Nsfw> output = new LinkedList<>(Arrays.asList(nfsw));


                                    // A rejected picture closes only the dialog and keeps the
                                    // screen open, so another picture can be chosen.
                                    if (!isValidImage(output)) {
                                        progressDialog.dismiss();
                                        Toast.makeText(EditRoomActivity.this, "This image is not allowed", Toast.LENGTH_LONG).show();
                                    } else {
                                        // Each text field becomes its own plain-text part; they
                                        // are passed to updateRoomWithImage positionally, so their
                                        // order must match the service method's parameters.
                                        RequestBody roomNameRequestBody = RequestBody.create(MediaType.parse("text/plain"), roomName);
                                        RequestBody roomIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), room.getRoomId());
                                        RequestBody adminTokenRequestBody = RequestBody.create(MediaType.parse("text/plain"), BaseApplication.getApp().appPreference.getString(AppPreferences.Key.FCM_TOKEN_STR));
                                        RequestBody isPublicRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(isPublic));
                                        RequestBody descriptionRequestBody = RequestBody.create(MediaType.parse("text/plain"), description);
                                        RequestBody categoryRequestBody = RequestBody.create(MediaType.parse("text/plain"), category);
                                        RequestBody emailRequestBody = RequestBody.create(MediaType.parse("text/plain"), userEmail);
                                        RequestBody is_active_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(true));

                                        roomService.updateRoomWithImage(body, roomNameRequestBody, roomIdRequestBody, emailRequestBody, is_active_RequestBody, categoryRequestBody, descriptionRequestBody, isPublicRequestBody, adminTokenRequestBody).enqueue(new Callback<Room>() {
                                            @Override
                                            public void onResponse(Call<Room> call, final Response<Room> response) {
                                                if (!response.isSuccessful()) {
                                                    somethingWentWrong();
                                                    return;
                                                }
                                                room = response.body();
                                                isRoomSubmit = true;
                                                isUserRoomSubmit = true;
                                                checkOtherTasks();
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
                    e.printStackTrace();
                }
            }
        } else {
            progressDialog.dismiss();
            ToastHelper.makeToast(getString(R.string.please_provide_room_s_name), getApplicationContext());
        }
    }

    /**
     * Rejects the image if any "Sexy" entry scores at least 40 percent or any "Porn" entry at
     * least 20 percent; class names must match exactly. Scores are truncated to whole percents, so
     * a "Sexy" probability of 0.399 gives 39 and passes, while 0.45 gives 45 and fails. An empty
     * list returns true.
     */
    public boolean isValidImage(List<Nsfw> output) {
        boolean isValid = true;
        for (Nsfw nsfw : output) {
            if (nsfw.getClassName().equals("Sexy") && (int) (nsfw.getProbability() * 100) >= 40) {
                isValid = false;
            }
            if (nsfw.getClassName().equals("Porn") && (int) (nsfw.getProbability() * 100) >= 20) {
                isValid = false;
            }
        }
        return isValid;
    }

    private void addRoomUser(String _roomId, String _userEmail, String _userName, String _userPic) {
        if (_userEmail != null && !_userEmail.isEmpty()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("roomId", _roomId);
            jsonObject.addProperty("userEmail", _userEmail);
            jsonObject.addProperty("userName", _userName);
            jsonObject.addProperty("profilePicLink", _userPic);
            jsonObject.addProperty("admin", true);
            jsonObject.addProperty("online", false);

            Common.getRoomService()
                    .addRoomUser(jsonObject)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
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

    private void addRoomsByUser(String _userEmail, String roomId) {
        if (_userEmail != null && !_userEmail.isEmpty()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("roomId", roomId);
            jsonObject.addProperty("adminEmail", _userEmail);
            jsonObject.addProperty("created", true);
            jsonObject.addProperty("isCreated", true);
            jsonObject.addProperty("isJoined", false);
            jsonObject.addProperty("joined", false);
            jsonObject.addProperty("requestStatus", 0);

            Common.getProfileServices()
                    .addRoomsByUser(jsonObject)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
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

    /**
     * Success path: sends analytics, dismisses the dialog, confirms with a toast and finishes,
     * returning to the previous screen.
     */
    private void checkOtherTasks() {
        AnalyticsManager.getInstance().sendAnalytics("RoomCreatedSuccessfully", TAG);
        progressDialog.dismiss();
        Toast.makeText(EditRoomActivity.this, "Room has been updated", Toast.LENGTH_SHORT).show();
        finish();
    }


    /**
     * Shared failure path; the null check lets it run even if no dialog was created. Every call
     * closes the screen.
     */
    private void somethingWentWrong() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastHelper.makeToast("Something Went Wrong! Please try again", this);
        AnalyticsManager.getInstance().sendAnalytics("FailedInCreatingRooms", TAG);
        finish();
    }


    /**
     * Any checked id other than radioPublic, including -1 when the group is cleared, means
     * private.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        isPublic = checkedId == R.id.radioPublic;
    }


    /**
     * Pushes the user's presence through the view model; nothing is sent when no email is stored.
     */
    private void isUserOnline(boolean isOnline, String userEmail) {
        if (userEmail != null) {
            createNewRoomViewModel.setUserStatus(isOnline, userEmail);
        }
    }

    /**
     * Marks the user online each time the screen returns to the foreground; onDestroy marks them
     * offline.
     */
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

    /**
     * Static, so it checks against the application context rather than this activity. On API 33
     * (TIRAMISU) and above it returns true without checking.
     */
    public static boolean hasReadPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return true;
        }

        return ContextCompat.checkSelfPermission(BaseApplication.getApp(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ;
    }

    /**
     * Same API 33 shortcut as hasReadPermissions, applied to the write permission.
     */
    public static boolean hasWritePermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return true;
        }

        return  ContextCompat.checkSelfPermission(BaseApplication.getApp(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
