/*
 * Shows another user's public profile, starting from a User passed in the "user" intent extra and
 * then refreshing it from the server. After each refresh it draws the header and a horizontal
 * list, and it lets the signed-in user follow, unfollow, report or send a connection request to
 * the profile owner. The fields user, selected and isFollowing carry the state between fetches and
 * clicks. getUserDetail's observer replaces user and then re-renders, and every button handler
 * reads that latest copy. A successful connection request is followed by knockNow, which pushes a
 * KNOCKING message to the owner's device token.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Notification;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.RoomsByUser;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.data.model.messages.KnockingMessage;
import com.gardevik.androidbootstrap.data.model.messages.Message;
import com.gardevik.androidbootstrap.databinding.ActivityPublicProfileBinding;
import com.gardevik.androidbootstrap.ui.adapters.ExploreGridAdapter;
import com.gardevik.androidbootstrap.ui.adapters.RequestedRoomListAdapter;
import com.gardevik.androidbootstrap.ui.interfaces.RequestedAdapterListener;
import com.gardevik.androidbootstrap.ui.viewmodel.LoginViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.managers.AnalyticsManager;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles every click itself: onCreate registers this activity on each button and tab, and onClick
 * picks the action from the view id.
 */
public class PublicProfileActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "PublicProfileActivity";

    /**
     * Field-injected view models. getUserDetail needs mainWithDrawerActivityViewModel and knockNow
     * needs messagingViewModel, so injection must be done before either runs.
     */
    @Inject
    LoginViewModel loginViewModel;
    @Inject
    MainWithDrawerActivityViewModel mainWithDrawerActivityViewModel;
    @Inject
    MessagingViewModel messagingViewModel;
    AppPreferences appPreference;
    /**
     * Email of the profile being viewed, taken once from the intent user. It stays fixed when user
     * is later replaced by fetched data, and it is used for the fetch and the view-all extras.
     */
    String userEmail;
    /**
     * Starts as the intent extra and is replaced by every non-null result of getUserDetail.
     * Follow, report, connect and tab switching all read the current copy.
     */
    User user = null;
    /**
     * Points at the list shown by the current user tab; resetContentView reassigns it to the
     * user's own list rather than copying it.
     */
    List<User> userArrayList = new ArrayList<>();
    /**
     * Selected tab: 0 following, 1 followers, 2 rooms. It starts at 0 to match the following list
     * drawn after the first fetch, and tv_view_all reads it to choose the "type" extra.
     */
    int selected = 0;
    /**
     * Set to true when the viewed user's following list contains the signed-in email; unfollowUser
     * and updateUserProfile use it to choose the "follow back" label.
     */
    boolean isFollowing = false;
    private ActivityPublicProfileBinding binding;
    /**
     * Built once in initRecyclerView and reused for both user tabs; the rooms tab swaps in a
     * different adapter, and setListContent puts this one back.
     */
    ExploreGridAdapter exploreGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_public_profile);
        // The extra must be a serializable User; the next lines read its email immediately.
        if (getIntent() != null)
            user = (User) getIntent().getSerializableExtra("user");
        AnalyticsManager.getInstance().sendAnalytics("CreateFragmentOpened", TAG);
        appPreference = BaseApplication.getApp().getAppPreference();
        userEmail = user.getUserEmail();
        // Viewing your own profile: when the viewed email equals the stored signed-in email, the
        // follow, connect and report controls are hidden.
        if (userEmail.equals(appPreference.getString(AppPreferences.Key.USER_EMAIL))) {
            binding.connectBtn.setVisibility(View.GONE);
            binding.layoutReport.setVisibility(View.GONE);
            binding.followBtn.setVisibility(View.GONE);
        }

        // Must run before getUserDetail, because the fetch observer's setRecyclerContent calls
        // exploreGridAdapter.setData.
        initRecyclerView();
        userArrayList = new ArrayList<>();
        showAds();
        // true shows the progress bar for the first load; refreshes after follow or unfollow pass
        // false so they update quietly.
        getUserDetail(true);

        if (appPreference.getBoolean(AppPreferences.Key.IS_NO_ADS_ENABLED)) {
            binding.premiumIcon.setVisibility(View.GONE);
        }
        binding.layoutFollowing.setOnClickListener(this);
        binding.layoutFollowers.setOnClickListener(this);
        binding.layoutRooms.setOnClickListener(this);
        binding.backIconMain.setOnClickListener(this);
        binding.premiumIcon.setOnClickListener(this);
        binding.followBtn.setOnClickListener(this);
        binding.connectBtn.setOnClickListener(this);
        binding.layoutReport.setOnClickListener(this);
        binding.tvViewAll.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Tapping a user opens that user's profile in a new instance and finishes this one, so
        // moving from profile to profile keeps a single profile screen on the back stack.
        exploreGridAdapter = new ExploreGridAdapter(this, "profile", R.layout.layout_explore_grid_item2, new ArrayList<>(), user -> {
            Intent intent = new Intent(PublicProfileActivity.this, PublicProfileActivity.class);
            intent.putExtra("user", user);
            startActivity(intent);
            finish();
        });
        binding.rvContent.setAdapter(exploreGridAdapter);
    }

    private void showAds() {
        // Loads a native ad without media into adFrame, with the shimmer frame passed along as the
        // placeholder.
        AdsManager.getInstance().showNativeAdWithShimmer(binding.adParentLayout.adFrame, R.layout.native_ad_layout_no_media, binding.adParentLayout.shimmerFrame);
    }


    /**
     * Fetches the viewed user by their email together with the signed-in email. Offline, nothing
     * happens and the intent copy stays on screen. The observer hides the progress bar for every
     * result, but only a non-null user replaces the field and triggers re-rendering.
     */
    public void getUserDetail(boolean showProgress) {
        if (utils.isOnline()) {
            if (showProgress) binding.progressBar.setVisibility(View.VISIBLE);
            mainWithDrawerActivityViewModel.getUserById(userEmail, appPreference.getString(AppPreferences.Key.USER_EMAIL)).observe(this, user -> {
                binding.progressBar.setVisibility(View.GONE);
                if (user != null) {
                    // The field is assigned before rendering because readUserData reads this.user
                    // rather than taking a parameter.
                    this.user = user;
                    readUserData();
                    updateUserProfile(this.user);
                    setRecyclerContent(this.user);
                }
            });
        }
    }

    /**
     * Chooses the follow button label. If the signed-in user is not following the viewed user but
     * the viewed user's following list contains the signed-in email, the label becomes "follow
     * back". If the signed-in user already follows, the button switches to the orange outlined
     * "following" style.
     */
    private void updateUserProfile(User mUser) {
        binding.tvUsername.setText(mUser.getUserName());
        if (!mUser.isFollowed()) {
            // Linear scan over the following list that stops at the first entry whose email
            // matches the signed-in email.
            for (int i = 0; i < mUser.getFollowingList().size(); i++) {
                if (mUser.getFollowingList().get(i).getUserEmail().equals(appPreference.getString(AppPreferences.Key.USER_EMAIL))) {
                    isFollowing = true;
                    break;
                }
            }
            if (isFollowing) {
                binding.followBtn.setText(R.string.follow_back);
            } else {
                binding.followBtn.setText(R.string.follow);
            }
        } else {
            binding.followBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_orange_stroke));
            binding.followBtn.setText(R.string.following);
            binding.followBtn.setTextColor(getColor(R.color.text_color_orange));
        }

        binding.tvFollowingCount.setText(utils.prettyCount(mUser.getFollowingCount()));
        binding.tvFollowersCount.setText(utils.prettyCount(mUser.getFollowersCount()));
        // The rooms count is the size of the rooms list in the fetched user, not a separate server
        // counter.
        binding.tvRoomsCount.setText(utils.prettyCount(mUser.getRoomsByUser().size()));
    }

    /**
     * Fills the grid with the following list after each fetch. More than three entries (for
     * example 4) shows "view all". A null or empty list hides the grid and shows the no-data
     * layout instead.
     */
    private void setRecyclerContent(User mUser) {
        if (mUser.getFollowingList() != null) {
            if(mUser.getFollowingList().size() > 0) {
                if (mUser.getFollowingList().size() > 3) {
                    binding.tvViewAll.setVisibility(View.VISIBLE);
                }
                binding.rvContent.setVisibility(View.VISIBLE);
                binding.layoutNoData.setVisibility(View.INVISIBLE);
                exploreGridAdapter.setData(mUser.getFollowingList());
            } else {
                binding.rvContent.setVisibility(View.GONE);
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rvContent.setVisibility(View.GONE);
            binding.layoutNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a user list for the following or followers tab. The adapter is re-attached because the
     * rooms tab may have replaced it with a room adapter.
     */
    private void setListContent(List<User> users) {
        if (users != null) {
            if (users.size() > 0) {
                binding.rvContent.setVisibility(View.VISIBLE);
                binding.layoutNoData.setVisibility(View.INVISIBLE);
                exploreGridAdapter.setData(users);
                binding.rvContent.setAdapter(exploreGridAdapter);
            } else {
                binding.rvContent.setVisibility(View.GONE);
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rvContent.setVisibility(View.GONE);
            binding.layoutNoData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only toggles the grid and no-data visibility for the rooms tab; setAdapter attaches the room
     * adapter right after this call.
     */
    private void setRoomContent(List<RoomsByUser> rooms) {
        if (rooms != null) {
            if (rooms.size() > 0) {
                binding.rvContent.setVisibility(View.VISIBLE);
                binding.layoutNoData.setVisibility(View.INVISIBLE);
            } else {
                binding.rvContent.setVisibility(View.GONE);
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rvContent.setVisibility(View.GONE);
            binding.layoutNoData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_icon_main) {
            finish();
        } else if (id == R.id.premium_icon) {
            startActivity(new Intent(this, PremiumActivity.class));
        } else if (id == R.id.followBtn) {
            // Follow and unfollow need a signed-in user, otherwise the login screen opens. The
            // button look is flipped before the request, and the refresh after success brings
            // isFollowed and the counts up to date.
            if (appPreference.getBoolean(AppPreferences.Key.IS_USER_LOGGED_IN)) {
                // isFollowed comes from the latest fetched user, so the next tap goes the other
                // way only once getUserDetail has refreshed it.
                if (user.isFollowed()) {
                    binding.followBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_tv_wit_custom_color));
                    binding.followBtn.setText(R.string.follow);
                    binding.followBtn.setTextColor(getColor(R.color.white));
                    unfollowUser();
                } else {
                    binding.followBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_orange_stroke));
                    binding.followBtn.setText(R.string.following);
                    binding.followBtn.setTextColor(getColor(R.color.text_color_orange));
                    followUser();
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (id == R.id.layout_report) {
            if (appPreference.getBoolean(AppPreferences.Key.IS_USER_LOGGED_IN)) {
                // The reported flag comes from the fetched user, so a second report in the same
                // session is blocked only after a refresh.
                if (user.isReported()) {
                    Toast.makeText(this, "You have already reported", Toast.LENGTH_SHORT).show();
                } else {
                    showReportDialog();
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (id == R.id.connectBtn) {
            if (appPreference.getBoolean(AppPreferences.Key.IS_USER_LOGGED_IN)) {
                // The label changes to "Request sent" as soon as the request is started, before
                // its result is known.
                if (utils.isOnline()) {
                    binding.connectBtn.setText("Request sent");
                    binding.connectBtn.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.colorAccepted)));
                    connectUser(user.getUserEmail());
                } else {
                    Toast.makeText(this, "Please connect to internet", Toast.LENGTH_SHORT).show();
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (id == R.id.layout_following) {
            resetContentView(0);
        } else if (id == R.id.layout_followers) {
            resetContentView(1);
        } else if (id == R.id.layout_rooms) {
            resetContentView(2);
        } else if (id == R.id.tv_view_all) {
            if (selected == 0) {
                Intent intent = new Intent(this, ViewAllUsersActivity.class);
                intent.putExtra("type", "following");
                intent.putExtra("email", userEmail);
                startActivity(intent);

            } else if (selected == 1) {
                Intent intent = new Intent(this, ViewAllUsersActivity.class);
                intent.putExtra("type", "followers");
                intent.putExtra("email", userEmail);
                startActivity(intent);

            } else if (selected == 2) {
                Intent intent = new Intent(this, ViewAllUsersActivity.class);
                intent.putExtra("type", "rooms");
                intent.putExtra("email", userEmail);
                startActivity(intent);
            }
        }
    }

    /**
     * Switches tabs: it highlights the chosen tab's text and indicator, then loads its content.
     * With a null user only selected changes.
     */
    public void resetContentView(int i) {
        selected = i;
        if (user != null) {
            if (i == 0) {
                binding.layoutFollowingText.setTextColor(ContextCompat.getColor(this, R.color.tab_explore_text_active));
                binding.layoutFollowersText.setTextColor(ContextCompat.getColor(this, R.color.tab_explore_text_inactive));
                binding.layoutRoomsText.setTextColor(ContextCompat.getColor(this, R.color.tab_explore_text_inactive));
                binding.layoutFollowingIndicator.setVisibility(View.VISIBLE);
                binding.layoutFollowersIndicator.setVisibility(View.INVISIBLE);
                binding.layoutRoomsIndicator.setVisibility(View.INVISIBLE);
                // A null list is replaced by an empty one so the size check that follows works.
                userArrayList = user.getFollowingList() != null ? user.getFollowingList() : new ArrayList<>();
                // View all appears only above three entries: 4 followers shows it and 3 hides it.
                if (userArrayList.size() != 0 && userArrayList.size() > 3) {
                    binding.tvViewAll.setVisibility(View.VISIBLE);
                } else {
                    binding.tvViewAll.setVisibility(View.INVISIBLE);
                }
                setListContent(userArrayList);
            } else if (i == 1) {
                binding.layoutFollowingText.setTextColor(ContextCompat.getColor(this, R.color.tab_explore_text_inactive));
                binding.layoutFollowersText.setTextColor(ContextCompat.getColor(this, R.color.tab_explore_text_active));
                binding.layoutRoomsText.setTextColor(ContextCompat.getColor(this, R.color.tab_explore_text_inactive));
                binding.layoutFollowingIndicator.setVisibility(View.INVISIBLE);
                binding.layoutFollowersIndicator.setVisibility(View.VISIBLE);
                binding.layoutRoomsIndicator.setVisibility(View.INVISIBLE);
                userArrayList = user.getFollowersList() != null ? user.getFollowersList() : new ArrayList<>();
                if (userArrayList.size() != 0 && userArrayList.size() > 3) {
                    binding.tvViewAll.setVisibility(View.VISIBLE);
                } else {
                    binding.tvViewAll.setVisibility(View.INVISIBLE);
                }
                setListContent(userArrayList);
            } else if (i == 2) {
                binding.layoutFollowingText.setTextColor(ContextCompat.getColor(this, R.color.tab_explore_text_inactive));
                binding.layoutFollowersText.setTextColor(ContextCompat.getColor(this, R.color.tab_explore_text_inactive));
                binding.layoutRoomsText.setTextColor(ContextCompat.getColor(this, R.color.tab_explore_text_active));
                binding.layoutFollowingIndicator.setVisibility(View.INVISIBLE);
                binding.layoutFollowersIndicator.setVisibility(View.INVISIBLE);
                binding.layoutRoomsIndicator.setVisibility(View.VISIBLE);
                // The rooms tab uses setAdapter, which replaces the grid adapter on rvContent.
                setAdapter(user.getRoomsByUser());
            }
        }

    }

    /**
     * Builds a new room adapter on every call, with mode "not_profile" and a listener whose cancel
     * and leave callbacks do nothing. For a null list the view-all visibility is left as it was.
     */
    private void setAdapter(List<RoomsByUser> roomsByUsers) {
        setRoomContent(roomsByUsers);
        if (roomsByUsers != null) {
            if (roomsByUsers.size() != 0 && roomsByUsers.size() > 3) {
                binding.tvViewAll.setVisibility(View.VISIBLE);
            } else {
                binding.tvViewAll.setVisibility(View.INVISIBLE);
            }
        }
        RequestedRoomListAdapter roomListAdapter = new RequestedRoomListAdapter(roomsByUsers, "not_profile", this, new RequestedAdapterListener() {
            @Override
            public void onCancelRoomRequest(String connectionId, String adminEmail) {

            }

            @Override
            public void onLeaveRoom(Room room) {

            }
        });
        // The layout manager is set again so the rooms list stays horizontal like the user grid.
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvContent.setAdapter(roomListAdapter);
    }


    /**
     * Puts the name into userNameEt and loads the picture with Glide. A null or empty picture path
     * leaves the image view as it is.
     */
    private void readUserData() {
        if (user != null) {
            binding.userNameEt.setText(user.getUserName());
            String profileImpath = user.getProfilePicture();
            if (profileImpath != null && !profileImpath.isEmpty()) {
                Glide.with(this).load(profileImpath).placeholder(R.drawable.ic_default_profile_circle_bg).into(binding.userImageView);
            }
        }
    }


    /**
     * Shows a progress dialog and sends the follow request asynchronously. The dialog is dismissed
     * on every outcome path, and success triggers a quiet refresh. The outer catch covers only
     * exceptions thrown while building or enqueuing the call.
     */
    private void followUser() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Following...");
        progressDialog.show();
        try {
            Common.getProfileServices().followUser(user.getUserEmail()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (!response.isSuccessful()) {
                        progressDialog.dismiss();
                        return;
                    } else {
                        progressDialog.dismiss();
                        try {
                            binding.followBtn.setText(getString(R.string.following));
                            getUserDetail(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors followUser for unfollowing. On success the label becomes "follow back" when the
     * viewed user follows the signed-in user, and "follow" otherwise.
     */
    private void unfollowUser() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Unfollowing...");
        progressDialog.show();
        try {
            Common.getProfileServices().unFollowUser(user.getUserEmail()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (!response.isSuccessful()) {
                        progressDialog.dismiss();
                        return;
                    } else {
                        progressDialog.dismiss();
                        try {
                            if (isFollowing) {
                                binding.followBtn.setText(R.string.follow_back);
                            } else {
                                binding.followBtn.setText(R.string.follow);
                            }
                            getUserDetail(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Report dialog that the back key or an outside tap cannot close. Only the close button or a
     * non-blank reason dismisses it. A blank reason shows a toast and keeps the dialog open.
     */
    private void showReportDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_report_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppCompatTextView close = dialog.findViewById(R.id.iv_cancel_btn);
        AppCompatTextView reportBtn = dialog.findViewById(R.id.cd_report_btn);
        AppCompatEditText reportReasonEt = dialog.findViewById(R.id.edtReason);

        dialog.show();
        close.setOnClickListener(v -> dialog.dismiss());

        reportBtn.setOnClickListener(v -> {
            // requireNonNull throws if the edit text returns null text. The reason is trimmed, so
            // input made only of spaces counts as blank.
            if (Objects.requireNonNull(reportReasonEt.getText()).toString().trim().isEmpty()) {
                Toast.makeText(this, "Please Enter reason!!", Toast.LENGTH_SHORT).show();
            } else {
                reportUser(reportReasonEt.getText().toString().trim());
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends a JSON body whose "userid" holds the viewed user's email and whose "reportReason"
     * holds the trimmed text.
     */
    private void reportUser(String reason) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Reporting User...");
        progressDialog.show();
        try {
            JsonObject object = new JsonObject();
            object.addProperty("userid", user.getUserEmail());
            object.addProperty("reportReason", reason);
            Common.getProfileServices().reportUser(object).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (!response.isSuccessful()) {
                        progressDialog.dismiss();
                        return;
                    } else {
                        progressDialog.dismiss();
                        try {
                            Toast.makeText(PublicProfileActivity.this, "Profile has been reported", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a KNOCKING message for the connection id and creation time returned by connectUser,
     * serializes it to a string, and sends it as the "data" payload addressed to the viewed user's
     * token.
     */
    private void knockNow(String id, String created_at) {
        JsonObject mainObject = new JsonObject();
        JsonObject notificationObject = new JsonObject();
        // Produces text such as "<sender name> is knocking at <viewed name>", using the stored
        // name of the signed-in user.
        String message = appPreference.getString(AppPreferences.Key.USER_NAME) + " is knocking at " + user.getUserName();
        KnockingMessage knockMessage = new KnockingMessage(message);
        knockMessage.setMessageType(Message.Type.KNOCKING);
        // The sender ID is the stored token when one exists, otherwise a fixed literal.
        if (BaseApplication.getApp().appPreference.getString(AppPreferences.Key.FCM_TOKEN_STR) != null) {
            knockMessage.setSenderID(appPreference.getString(AppPreferences.Key.FCM_TOKEN_STR));
        } else {
            knockMessage.setSenderID("123456");
        }
        knockMessage.setSenderName(appPreference.getString(AppPreferences.Key.USER_NAME));
        knockMessage.setSenderEmail(appPreference.getString(AppPreferences.Key.USER_EMAIL));
        // The room id and name are set to the sender's own email and name, so the receiver sees
        // the requester as the room.
        knockMessage.setRoomId(appPreference.getString(AppPreferences.Key.USER_EMAIL));
        knockMessage.setRoomName(appPreference.getString(AppPreferences.Key.USER_NAME));
        knockMessage.setRoomCreationDate(created_at);
        knockMessage.setConnectionId(id);
        if (appPreference.getString(AppPreferences.Key.PROFILE_PIC) != null) {
            knockMessage.setRoomImage(appPreference.getString(AppPreferences.Key.PROFILE_PIC));
        }
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<KnockingMessage> jsonAdapter = moshi.adapter(KnockingMessage.class);
        // Moshi turns the message into a JSON string that is nested as a plain string inside the
        // Gson object, so a receiver must parse messageBody a second time.
        String messageBody = jsonAdapter.toJson(knockMessage);
        notificationObject.addProperty("messageType", "KNOCKING");
        notificationObject.addProperty("messageBody", messageBody);
        mainObject.addProperty("to", user.getUserToken());
        mainObject.add("data", notificationObject);
        messagingViewModel.sendMessage(mainObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    // Non-2xx responses are routed to onFailure, so HTTP errors and network errors
                    // produce the same toast and failure event.
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                AnalyticsManager.getInstance().sendAnalytics("KnockingSuccessful", TAG);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                utils.makeToast("failed", PublicProfileActivity.this);
                AnalyticsManager.getInstance().sendAnalytics("KnockingFailed", TAG);
            }
        });
    }

    /**
     * A successful response with a body triggers knockNow with the notification id and creation
     * time. The success toast shows even when the body is null. Error responses and network
     * failures are silent, and the button keeps showing "Request sent".
     */
    private void connectUser(String userEmail) {
        Common.getRoomService().connectUser(userEmail).enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Call<Notification> call, Response<Notification> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                if (response.body() != null) {
                    knockNow(response.body().getId(), response.body().getCreated_at());
                }
                Toast.makeText(PublicProfileActivity.this, "Connection request sent successfully", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Notification> call, Throwable t) {

            }
        });
    }
}
