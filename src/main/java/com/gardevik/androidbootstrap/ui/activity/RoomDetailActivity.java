/*
 * Shows one meeting room's details and lets the signed-in user join it, open the meeting, share
 * its link or delete it. onCreate builds a Room from the launching intent's extras, fills the
 * header from it and then loads the member list through RoomDetailViewModel. That member result
 * decides whether the join option or the connect button is visible. When the signed-in user is the
 * room's admin, it also notifies every other member through connectUser and knockNow. Membership,
 * admin status and the member list are kept in fields that later click handlers read, so those
 * handlers rely on the load having finished.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Notification;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.RoomUser;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.data.model.messages.KnockingMessage;
import com.gardevik.androidbootstrap.data.model.messages.Message;
import com.gardevik.androidbootstrap.databinding.ActivityRoomDetailBinding;
import com.gardevik.androidbootstrap.ui.adapters.MemberListAdapter;
import com.gardevik.androidbootstrap.ui.interfaces.OnItemClickListnerRoom;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.RoomDetailViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helper.ToastHelper;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.managers.AnalyticsManager;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most fields are filled during onCreate and read later by click handlers and network callbacks,
 * so they are only meaningful after onCreate has run.
 */
public class RoomDetailActivity extends BaseActivity {

    /**
     * Log tag for this screen.
     */
    private static final String TAG = "RoomDetailActivity";
    /**
     * Set in onCreate before any other step, because every later step that touches a view goes
     * through it.
     */
    private ActivityRoomDetailBinding binding;
    /**
     * dateOfCreation holds the raw "roomDateCreate" extra, later formatted for display. userEmail
     * holds the signed-in email read from preferences and may be null when nobody is signed in.
     */
    private String dateOfCreation, userEmail;
    /**
     * Cached in initVariables so every later preference read uses the same object.
     */
    private AppPreferences appPreferences;
    /**
     * Loads a native ad into the ad frame and uses the shimmer frame as its placeholder. It needs
     * binding, so it runs after setContentView.
     */
    private void showAd(){
        AdsManager.getInstance().showNativeAdWithShimmer(binding.adParentLayout.adFrame, R.layout.native_ad_layout_no_media, binding.adParentLayout.shimmerFrame);
    }
    /**
     * Replaced by the fetched room's member list on each load. It is then passed to
     * MeetingActivity and to the adapter, so it can become null if the server returns no members.
     */
    ArrayList<RoomUser> roomUserList;
    /**
     * Built once by prepareDeleteDialog. The delete icon checks it for null before showing it.
     */
    AlertDialog cancelDialog;

    @Inject
    RoomDetailViewModel roomDetailViewModel;

    @Inject
    MessagingViewModel messagingViewModel;
    /**
     * Becomes true once a member load shows that the stored email matches the room's admin email.
     * Nothing sets it back to false, and it is forwarded to MeetingActivity as "roomAdmin".
     */
    private boolean admin;
    /**
     * Drawable resource id from the "categoryIcon" extra, falling back to the launcher icon.
     */
    private int drawableCategory;

    /**
     * Built from intent extras rather than fetched, so its fields are only as complete as the
     * caller's extras. Member data arrives separately in getAllRoomMembers.
     */
    private Room room ;

    /**
     * The list starts empty so later reads before the first load see zero members instead of null.
     */
    public RoomDetailActivity() {
        roomUserList = new ArrayList<>();
        admin = false;
    }

    /**
     * The steps depend on their order. The binding must exist before getIntentData loads the door
     * image. room and drawableCategory must be set before showData reads them. The listeners only
     * work fully once prepareDeleteDialog has built cancelDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_detail);
        initVariables();
        getIntentData();
        showData();
        showAd();
        setListeners();
        prepareDeleteDialog();

    }

    /**
     * Reads the signed-in email once. A user who signs in while this screen is open is not
     * reflected in userEmail until the activity is recreated.
     */
    private void initVariables() {
        appPreferences = BaseApplication.getApp().getAppPreference();
        userEmail = appPreferences.getString(AppPreferences.Key.USER_EMAIL);
    }

    /**
     * Wires up every button. Join and connect both send a signed-out user to LoginActivity instead
     * of acting.
     */
    private void setListeners() {
        binding.backIconMain.setOnClickListener(view -> onBackPressed());
        binding.layoutJoinRoom.setOnClickListener(view -> {

            // This check reads the email preference directly rather than the cached userEmail.
            if (BaseApplication.getApp().appPreference.getString(AppPreferences.Key.USER_EMAIL) != null) {


                // The progress dialog blocks the screen until the join result arrives and is
                // dismissed on success or failure.
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("Getting Details...");
                progressDialog.show();

                // On success the join option is hidden and members are reloaded, which recomputes
                // membership and toggles the connect button.
                roomDetailViewModel.joinOpenRoom(room.getRoomId()).observe(this, joined -> {
                    progressDialog.dismiss();
                    if(joined){
                        binding.layoutJoinRoom.setVisibility(View.GONE);
                        getAllRoomMembers();
                        Toast.makeText(this, "Room Joined successfully", Toast.LENGTH_SHORT).show();

                    }else{
                        Toast.makeText(this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();

                    }
                });
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
        binding.layoutShareRoom.setOnClickListener(view -> {
            shareRoom(this);
        });

        // Uses the IS_USER_LOGGED_IN flag rather than the email check used by the join handler.
        binding.connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appPreferences.getBoolean(AppPreferences.Key.IS_USER_LOGGED_IN)) {
                    Intent intent = new Intent(RoomDetailActivity.this, MeetingActivity.class);
                    // The room's admin email is sent under the "userEmail" key. roomStatus is
                    // always sent as true, whatever room.isActive() holds.
                    intent.putExtra("userEmail", room.getAdminEmail());
                    intent.putExtra("roomId", room.getRoomId());
                    intent.putExtra("roomName", room.getRoomName());
                    intent.putExtra("roomCategory", room.getCategory());
                    intent.putExtra("isRoomPublic", room.isPublic());
                    intent.putExtra("roomPicture", room.getPictureLink());
                    intent.putExtra("roomStatus", true);
                    intent.putExtra("roomAdmin", admin);
                    // Sends whatever roomUserList holds at tap time, so a tap before the member
                    // load finishes sends the initial empty list.
                    intent.putExtra("members", roomUserList);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(RoomDetailActivity.this, LoginActivity.class));
                }
            }
        });

        // Nothing happens if cancelDialog has not been built yet.
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelDialog != null) {
                    cancelDialog.show();
                }
            }
        });
    }

    /**
     * Posts the room id and reason to the report endpoint. The label, toast and result code 143
     * change only on a successful HTTP response. Non-success responses and network failures change
     * nothing on screen.
     */
    private void reportRoom(String reason) {

        if (room != null){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("roomId", room.getRoomId());
            jsonObject.addProperty("reportReason", reason);
            Common.getRoomService().reportRoom(jsonObject).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (!response.isSuccessful()) {
                        return;
                    }

                    binding.tvReport.setText(R.string.reported);
                    Toast.makeText(RoomDetailActivity.this, "Room reported successfully", Toast.LENGTH_SHORT).show();
                    // The result code is returned to whichever activity started this one for a
                    // result.
                    setResult(143);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Requests an interstitial ad before the normal back navigation, so the screen closes whether
     * or not an ad appears.
     */
    @Override
    public void onBackPressed() {
        AdsManager.getInstance().showInterstitialAd(this);
        super.onBackPressed();
    }

    /**
     * Runs in two network steps. It first fetches the admin's user details, and only on success
     * sends a KNOCKING push to room.getRoomAdminToken(). After that it records the request through
     * messagingViewModel. The fetched User body itself is never read.
     */
    private void knockRoom() {
        ToastHelper.makeToast("Wait ! You request is sending", RoomDetailActivity.this);
        Common.getProfileServices().getUserDetails(room.getAdminEmail()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                JsonObject fullObject = new JsonObject();
                JsonObject jsonObject = new JsonObject();
                // The message text names the current user and the room, for example "Ann is
                // knocking at Study Room".
                KnockingMessage  knockingMessage = new KnockingMessage(appPreferences.getString(AppPreferences.Key.USER_NAME) + " is knocking at " + room.getRoomName());
                knockingMessage.setMessageType(Message.Type.KNOCKING);
                // Uses the stored FCM token as the sender id when one exists, and a fixed fallback
                // otherwise.
                if (BaseApplication.getApp().appPreference.getString(AppPreferences.Key.FCM_TOKEN_STR) != null){
                    knockingMessage.setSenderID(appPreferences.getString(AppPreferences.Key.FCM_TOKEN_STR));
                }else{
                    knockingMessage.setSenderID("123456");
                }
                knockingMessage.setSenderName(appPreferences.getString(AppPreferences.Key.USER_NAME));
                knockingMessage.setSenderEmail(appPreferences.getString(AppPreferences.Key.USER_EMAIL));
                knockingMessage.setRoomId(room.getRoomId());
                knockingMessage.setRoomName(room.getRoomName());
                knockingMessage.setRoomPublic(room.isPublic());
                knockingMessage.setRoomActive(room.isActive());
                knockingMessage.setRoomCreationDate(dateOfCreation);
                knockingMessage.setConnectionId("");
                if (room.getPictureLink() != null) {
                    knockingMessage.setRoomImage(room.getPictureLink());
                }

                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<KnockingMessage> knockingMessageAdapter = moshi.adapter(KnockingMessage.class);
                // Moshi serialises the whole message to a JSON string, which then sits as a string
                // value inside the Gson payload. The receiver therefore has to parse messageBody a
                // second time.
                String jsonKnockingMessage = knockingMessageAdapter.toJson(knockingMessage);
                jsonObject.addProperty("messageType", "KNOCKING");
                jsonObject.addProperty("messageBody", jsonKnockingMessage);
                // The outer payload is {"to": admin token, "data": {"messageType": "KNOCKING",
                // "messageBody": "<message json>"}}.
                fullObject.addProperty("to", room.getRoomAdminToken());
                fullObject.add("data", jsonObject);
                messagingViewModel.sendMessage(fullObject).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // substring(1, 5) takes characters 1 to 4 of the room id. For an id
                            // "r12345" this gives "1234". Ids shorter than five characters throw,
                            // and the surrounding catch absorbs that, so the request is not
                            // recorded.
                            String requestKey = AppPreferences.Key.USER_EMAIL + room.getRoomId().substring(1, 5);
                            JsonObject jsonKnockingObject = new JsonObject();
                            jsonKnockingObject.addProperty("adminEmail", room.getAdminEmail());
                            jsonKnockingObject.addProperty("requestKey", requestKey);
                            jsonKnockingObject.addProperty("roomActive", room.isActive());
                            jsonKnockingObject.addProperty("roomId", room.getRoomId());
                            jsonKnockingObject.addProperty("roomName", room.getRoomName());
                            jsonKnockingObject.addProperty("roomImage", room.getPictureLink());
                            jsonKnockingObject.addProperty("roomPublic", room.isPublic());
                            jsonKnockingObject.addProperty("senderEmail", appPreferences.getString(AppPreferences.Key.USER_EMAIL));
                            jsonKnockingObject.addProperty("senderId", appPreferences.getString(AppPreferences.Key.FCM_TOKEN_STR));
                            jsonKnockingObject.addProperty("senderName", appPreferences.getString(AppPreferences.Key.USER_NAME));
                            jsonKnockingObject.addProperty("senderProfilePic", appPreferences.getString(AppPreferences.Key.PROFILE_PIC));
                            jsonKnockingObject.addProperty("viewDisabled", false);

                            // The request record is submitted only when an admin email is known.
                            // The requested room is recorded for the user either way.
                            if (room.getAdminEmail() != null) {
                                messagingViewModel.submitRequest(jsonKnockingObject);
                            }
                            messagingViewModel.userRequestedRooms(appPreferences.getString(AppPreferences.Key.USER_EMAIL), room.getRoomId());
                            ToastHelper.makeToast("Request send successfully", RoomDetailActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        utils.makeToast("failed", RoomDetailActivity.this);
                    }
                });

            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }

    /**
     * Reformats a date string from one pattern to another using the device locale. An empty
     * pattern argument selects the default shown below. Any parse failure is caught and the method
     * returns an empty string, so a missing or malformed date shows as blank text.
     */
    public static String formattedDateFromString(String inputFormat, String outputFormat, String inputDate) {
        String outputDate = "";
        if (inputFormat.equals("")) {
            // Under the defaults, an input in the form "dd-MMM-yyyy hh:mm aa" keeps only day,
            // month abbreviation and year and drops the time.
            inputFormat = "dd-MMM-yyyy hh:mm aa";
        }
        if (outputFormat.equals("")) {
            outputFormat = "dd MMM, yyyy";
        }

        SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat outputParser = new SimpleDateFormat(outputFormat, Locale.getDefault());
        try {
            Date date = inputParser.parse(inputDate);
            outputDate = outputParser.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * Fills the header from the intent-built room. The member count and buttons are set later,
     * when the member load returns.
     */
    private void showData() {
        binding.tvRoomTitle.setText(room.getRoomName());
        binding.tvTitleCategory.setText(room.getCategory());
        // Throws if drawableCategory names no drawable. The launcher icon fallback only applies
        // when the extra is absent.
        binding.ivCategory.setImageDrawable(ResourcesCompat.getDrawable(getResources(), drawableCategory, getTheme()));
        binding.tvDateCreated.setText(formattedDateFromString("", "", dateOfCreation));
        // Shows "Active" or "Close" from the "roomStatus" extra, which defaults to active.
        binding.tvStatus.setText((room.isActive()) ? "Active" : "Close");
        // Leaves the room image at its layout default when no picture link was passed.
        if (room.getPictureLink() != null) {
            Glide.with(this).load(room.getPictureLink()).into(binding.cardIvRoom);
        }
    }

    /**
     * Copies the caller's extras into a fresh Room. The defaults matter: a missing "isRoomPublic"
     * counts as public, a missing "isRoomOpen" as not open, and a missing "roomStatus" as active.
     */
    private void getIntentData() {
        room = new Room();
        room.setRoomId(getIntent().getStringExtra("roomId"));
        room.setRoomName(getIntent().getStringExtra("roomName"));
        room.setCategory(getIntent().getStringExtra("roomCategory"));
        room.setPublic(getIntent().getBooleanExtra("isRoomPublic", true));
        room.setOpen(getIntent().getBooleanExtra("isRoomOpen", false));
        room.setAdminEmail(getIntent().getStringExtra("adminEmail"));

        if (getIntent().getStringExtra("roomPicture")!= null) {
            room.setPictureLink(getIntent().getStringExtra("roomPicture"));
        }
        room.setActive(getIntent().getBooleanExtra("roomStatus", true));
        dateOfCreation = getIntent().getStringExtra("roomDateCreate");
        drawableCategory = getIntent().getIntExtra("categoryIcon", R.mipmap.ic_launcher);
        // The door image is loaded from the app's assets folder through a file URI.
        Glide.with(this).load(Uri.parse("file:///android_asset/knocking_door.png")).into(binding.ivRoomDoor);

        // Only callers passing type "profile" get the delete icon. Every other entry point keeps
        // it in its layout state.
        String type = getIntent().getStringExtra("type");
        if (type != null && type.equals("profile")){
            binding.ivDelete.setVisibility(View.VISIBLE);
        }

        // Starts the member load here, so the first load is tied to reading the intent.
        getAllRoomMembers();
    }

    /**
     * Picks one of three view-model queries, observes the result and updates membership, admin
     * status, the member list and the visible buttons from it. It is called once from
     * getIntentData and again after a successful join.
     */
    private void getAllRoomMembers() {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Getting Details...");
        progressDialog.show();

        // Open takes precedence over public. For example, isOpen false and isPublic true selects
        // readUsersAgainstSpecificPublicRoom, and both false selects readUsersAgainstSpecificRoom.
        LiveData<Room> roomData = room.isOpen() ? roomDetailViewModel.readUsersAgainstSpecificOpenRoom(room.getRoomId()) : room.isPublic() ? roomDetailViewModel.readUsersAgainstSpecificPublicRoom(room.getRoomId()) : roomDetailViewModel.readUsersAgainstSpecificRoom(room.getRoomId());
        // The lambda's room parameter is the fetched room and hides the field of the same name.
        // Inside the lambda, room.getAdminEmail() is the server's value, not the intent extra.
        roomData.observe(this, room -> {
            progressDialog.dismiss();
            if(room!=null){
                roomUserList = room.getRoomUsers();
                // Admin status depends on an exact, case-sensitive email match, and both values
                // must be non-null.
                if (userEmail != null && room.getAdminEmail() != null && userEmail.equals(room.getAdminEmail())) {
                    admin = true;
                }
                // When the admin opens the room, every member other than the signed-in user is
                // sent a connect request. With three members including the admin, two requests go
                // out.
                if (admin && roomUserList!=null&& roomUserList.size()!= 0) {
                    if(roomUserList.size()>1){
                        Toast.makeText(RoomDetailActivity.this, "Connection request sent successfully to all members", Toast.LENGTH_SHORT).show();
                    }

                    // Connectivity is checked once before the loop, so nothing is sent while
                    // offline and a single toast explains why.
                    if(utils.isOnline()){
                        for (int i = 0; i < roomUserList.size(); i++) {
                            // Members without an email are skipped, as is the member whose email
                            // matches the stored user email.
                            if(roomUserList.get(i).getUserEmail() != null && !roomUserList.get(i).getUserEmail().equals(appPreferences.getString(AppPreferences.Key.USER_EMAIL))){
                                connectUser(roomUserList.get(i).getUserEmail(), roomUserList.get(i).getUserName(), roomUserList.get(i).getUserToken());
                            }
                        }
                    }else {
                        Toast.makeText(this, "Please connect to internet", Toast.LENGTH_SHORT).show();
                    }
                }
                // Visibility, member count and adapter are only updated when a member list came
                // back. A null list leaves the previous state in place.
                if (roomUserList != null) {
                    // Members get the connect button, everyone else the join option
                    boolean isMember = false;
                    // Without a signed-in email or a known admin email, isMember stays false and
                    // the join option is shown.
                    if (BaseApplication.getApp().appPreference.getString(AppPreferences.Key.USER_EMAIL) != null && room.getAdminEmail() != null) {
                        for (int i = 0; i < roomUserList.size(); i++) {
                            if (roomUserList.get(i).getUserEmail() != null && userEmail != null
                                    && roomUserList.get(i).getUserEmail().equals(userEmail)) {
                                isMember = true;
                                break;
                            }
                        }
                    }
                    if (isMember) {
                        binding.layoutJoinRoom.setVisibility(View.GONE);
                        binding.connectBtn.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutJoinRoom.setVisibility(View.VISIBLE);
                        binding.connectBtn.setVisibility(View.GONE);
                    }
                    // The count includes the admin if the server lists the admin among the
                    // members.
                    binding.tvMember.setText(String.valueOf(roomUserList.size()));
                    setAdapter(roomUserList);
                }

            }else{
                // A null room means the query found nothing, so the screen closes instead of
                // showing stale intent data.
                Toast.makeText(RoomDetailActivity.this, "Room doesn't exist", Toast.LENGTH_SHORT).show();
                finish();
            }



        });



    }

    /**
     * The observed value is ignored. The screen closes as soon as the LiveData emits, whatever the
     * outcome.
     */
    private void deleteRoomById() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Deleting Rooms...");
        progressDialog.show();
        roomDetailViewModel.deleteRoom(room.getRoomId()).observe(this, room -> {
            progressDialog.dismiss();
            finish();
        });

    }

    /**
     * A new adapter and grid layout of three columns are installed on every member load. Item
     * clicks do nothing.
     */
    private void setAdapter(List<RoomUser> arrayList) {
        MemberListAdapter memberListAdapter = new MemberListAdapter(arrayList, RoomDetailActivity.this, new OnItemClickListnerRoom() {
            @Override
            public void onItemClick(RoomUser roomUser) {
            }
        });
        binding.rvMembers.setLayoutManager(new GridLayoutManager(RoomDetailActivity.this, 3));
        binding.rvMembers.setAdapter(memberListAdapter);
    }

    /**
     * The shared text combines the share string, the ROOM_SERVER preference followed by the room
     * id, and the store link. An unset ROOM_SERVER value changes the room link that is sent.
     * FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an activity.
     */
    public void shareRoom(Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String text = context.getString(R.string.shareRoomText) + "\n" + "Room Link" + "\n" + appPreferences.getString(AppPreferences.Key.ROOM_SERVER) + room.getRoomId() +"\nApp Link" + "\n" + "https://play.google.com/store/apps/details?id=com.example.meetingapp";
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.app_name));
        sendIntent.setType("text/plain");
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * Reports presence through the view model and skips the call when nobody is signed in.
     */
    private void isUserOnline(boolean isActive, String userEmail) {
        if (userEmail != null) {
            roomDetailViewModel.setUserStatus(isActive, userEmail);
        }
    }


    /**
     * Marks the user online each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isUserOnline(true, userEmail);
    }

    /**
     * Marks the user offline only when the activity is destroyed, not when it is merely paused.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isUserOnline(false, userEmail);
    }

    /**
     * Uses a non-cancelable dialog, so it closes only through its cancel or report button.
     */
    private void showReportDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_report_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppCompatTextView cancelBtn = dialog.findViewById(R.id.iv_cancel_btn);
        AppCompatTextView reportBtn = dialog.findViewById(R.id.cd_report_btn);
        AppCompatEditText edtReason = dialog.findViewById(R.id.edtReason);
        dialog.show();
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        reportBtn.setOnClickListener(v -> {
            // A blank or whitespace-only reason keeps the dialog open with a prompt. Otherwise the
            // trimmed text is reported and the dialog closes.
            String reason = Objects.requireNonNull(edtReason.getText()).toString().trim();
            if (reason.isEmpty()){
                Toast.makeText(this, "Please Enter reason!!", Toast.LENGTH_SHORT).show();
            }else {
               reportRoom(edtReason.getText().toString().trim());
                dialog.dismiss();
            }

        });
    }

    /**
     * Builds the confirmation dialog once. The view with id dialog_btn_stay is the one that
     * deletes the room, while dialog_btn_leave only dismisses.
     */
    private void prepareDeleteDialog() {
        LayoutInflater inflater = LayoutInflater.from(RoomDetailActivity.this);
        View dialogLayout = inflater.inflate(R.layout.dailog_delete, null);

        TextView dialogBtnLeave = dialogLayout.findViewById(R.id.dialog_btn_leave);
        TextView dialogBtnStay = dialogLayout.findViewById(R.id.dialog_btn_stay);

        // deleteRoomById shows its own progress dialog, so this confirmation is dismissed right
        // after the delete starts.
        dialogBtnStay.setOnClickListener(v -> {
            deleteRoomById();
            cancelDialog.dismiss();
        });
        dialogBtnLeave.setOnClickListener(v -> {
            cancelDialog.dismiss();
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(RoomDetailActivity.this);
        // The custom layout is attached after create(), which the platform AlertDialog accepts as
        // long as it happens before show().
        cancelDialog = builder.create();
        cancelDialog.setView(dialogLayout);
    }

    /**
     * Asks the room service to create a connection for one member. The returned notification's id
     * and creation time then become the connection id and date of that member's push. An empty or
     * unsuccessful response sends nothing and shows no toast, while a network failure shows one.
     */
    private void connectUser(String userEmail, String userName, String userToken){
        Common.getRoomService().connectUser(userEmail).enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Call<Notification> call, Response<Notification> response) {
                if (!response.isSuccessful()){
                    return;
                }
                if (response.body() != null) {
                    knockNow(response.body().getId(), response.body().getCreated_at(), userName, userToken);
                }
            }

            @Override
            public void onFailure(Call<Notification> call, Throwable t) {
                utils.makeToast("failed", RoomDetailActivity.this);
            }
        });
    }

    /**
     * Sends a "room is now active" KNOCKING push directly to one member's token. Unlike knockRoom,
     * it uses the connection data from connectUser and the sender's profile picture as the room
     * image.
     */
    private void knockNow(String connectionId, String creationDate, String userName, String userToken) {
        JsonObject fullObject = new JsonObject();
        JsonObject jsonObject = new JsonObject();
        KnockingMessage  knockingMessage = new KnockingMessage(room.getRoomName() + " is now active");
        knockingMessage.setMessageType(Message.Type.KNOCKING);
        // Uses the same sender-id fallback as knockRoom when no FCM token is stored.
        if (BaseApplication.getApp().appPreference.getString(AppPreferences.Key.FCM_TOKEN_STR) != null){
            knockingMessage.setSenderID(appPreferences.getString(AppPreferences.Key.FCM_TOKEN_STR));
        }else{
            knockingMessage.setSenderID("123456");
        }
        knockingMessage.setSenderName(appPreferences.getString(AppPreferences.Key.USER_NAME));
        knockingMessage.setSenderEmail(appPreferences.getString(AppPreferences.Key.USER_EMAIL));
        knockingMessage.setRoomId(room.getRoomId());
        knockingMessage.setRoomName(room.getRoomName());
        knockingMessage.setRoomCreationDate(creationDate);
        knockingMessage.setConnectionId(connectionId);
        if (appPreferences.getString(AppPreferences.Key.PROFILE_PIC) != null) {
            knockingMessage.setRoomImage(appPreferences.getString(AppPreferences.Key.PROFILE_PIC));
        }

        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<KnockingMessage> knockingMessageAdapter = moshi.adapter(KnockingMessage.class);
        String jsonKnockingMessage = knockingMessageAdapter.toJson(knockingMessage);
        jsonObject.addProperty("messageType", "KNOCKING");
        jsonObject.addProperty("messageBody", jsonKnockingMessage);
        // The same nested payload shape as knockRoom, addressed to the member's token instead of
        // the admin's.
        fullObject.addProperty("to", userToken);
        fullObject.add("data", jsonObject);
        messagingViewModel.sendMessage(fullObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    // A non-success status is routed through onFailure, so HTTP errors and network
                    // errors give the same toast and the same "KnockingFailed" event.
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                // Records a "KnockingSuccessful" analytics event once per member that the push
                // reached.
                AnalyticsManager.getInstance().sendAnalytics("KnockingSuccessful", "RoomDetailActivity");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                utils.makeToast("failed", RoomDetailActivity.this);
                AnalyticsManager.getInstance().sendAnalytics("KnockingFailed", "RoomDetailActivity");
            }
        });
    }



}
