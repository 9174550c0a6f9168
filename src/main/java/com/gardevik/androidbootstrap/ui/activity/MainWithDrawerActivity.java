/*
 * Runs the app's main screen: a three-page ViewPager for explore, notifications and profile, kept
 * in step with a bottom navigation bar and a side drawer. The drawer's bound layout gets this
 * activity as its listener, and the public onDrawer...Clicked methods serve its entries; they are
 * not called from within this class. onCreate builds the pages, probes the server on a worker
 * thread, handles a deep link, asks for notification permission and starts an update check. Most
 * actions treat a stored USER_EMAIL as the signed-in test: when it is null they open LoginActivity
 * with request code 400 instead. onResume loads the user, whose room list limits room creation for
 * non-premium users, and marks them online; onDestroy marks them offline.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.RoomsByUser;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.databinding.ActivityMainWithDrawerBinding;
import com.gardevik.androidbootstrap.ui.adapters.ViewPagerAdapter;
import com.gardevik.androidbootstrap.ui.fragment.InboxFragment;
import com.gardevik.androidbootstrap.ui.fragment.NewExploreFragment;
import com.gardevik.androidbootstrap.ui.fragment.ProfileFragment;
import com.gardevik.androidbootstrap.ui.viewmodel.ExploreRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MYRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helper.InAppUpdateUtil;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.managers.AnalyticsManager;
import com.gardevik.androidbootstrap.utils.retrofit.Common;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the bottom-bar listener so that tab taps arrive in onNavigationItemSelected, which
 * moves the ViewPager or asks the user to log in.
 */
public class MainWithDrawerActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainWithDrawerActivity";
    private ActivityMainWithDrawerBinding binding;
    private AlertDialog exitDialog;
    /**
     * Request code for every LoginActivity launch here; onActivityResult does not check it and
     * forwards all results to the fragments.
     */
    private static final int LOGIN_RESULT_CODE = 400;
    private boolean isBackFromLogin;
    /**
     * Email cached at the last onResume; onDestroy uses this copy, not the preference, to report
     * the user offline.
     */
    private String userEmail;
    private AppPreferences appPreferences;
    @Inject
    MainWithDrawerActivityViewModel mainWithDrawerActivityViewModel;
    @Inject
    MYRoomsViewModel myRoomsViewModel;
    /**
     * Stays null until the user LiveData observed in onResume emits a non-null value;
     * room-creation checks treat null as "room count unknown" and fall back to the email check
     * alone.
     */
    User user = null;
    @Inject
    ExploreRoomsViewModel exploreRoomsViewModel;
    /**
     * Kept as a field so onActivityResult can ask this page to refresh after any returning
     * activity.
     */
    private ProfileFragment profileFragment;
    private InAppUpdateUtil inAppUpdateUtil = null;

    @SuppressLint("BatteryLife")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding returned here is the only path to the views in most of this class, so it
        // must be set before loadViewPager and the listener setup below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_with_drawer);
        // Looked up separately so the menu-button lambda can capture it as an effectively final
        // local.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        AnalyticsManager.getInstance().sendAnalytics("ActivityOpened", "MainWithDrawerActivity");
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        binding.drawerMenuButton.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.START));

        appPreferences = BaseApplication.getApp().getAppPreference();
        // Hands this activity to the drawer's bound layout, which then reaches the public drawer
        // click methods.
        binding.layoutNavigationView.setListener(this);
        loadViewPager();
        // With the no-ads flag set, the premium button in the header and the remove-ads row inside
        // the drawer are both hidden.
        if (appPreferences.getBoolean(AppPreferences.Key.IS_NO_ADS_ENABLED)) {
            binding.drawerPremiumButton.setVisibility(View.GONE);
            View rl_remove_ads = binding.drawerLayout.findViewById(R.id.rl_remove_ads);
            rl_remove_ads.setVisibility(View.GONE);
        }
        // The exit dialog is built once, here, so that onBackPressed only has to show it; if it
        // were never built, showExitDialog would do nothing.
        prepareExitDialog();
        setListeners();

        // Returns at once; the check and any maintenance dialog happen later on a worker thread.
        isServerReachable();

        // Written on every creation, so startMeeting always reads this value back; a malformed
        // value there would throw a RuntimeException.
        appPreferences.put(AppPreferences.Key.ROOM_SERVER, "https://rooms.example/");
        // A launch URI's path, with every slash stripped, becomes the room id for MeetingActivity:
        // path "/abc" gives "abc", and "/a/b" gives "ab".
        if (getIntent().getData() !=null){
            Uri uri = getIntent().getData();
            startActivity(new Intent(MainWithDrawerActivity.this, MeetingActivity.class).putExtra("roomId", uri.getPath().replace("/", "")));

        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request; 101 is the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Requesting the permission
            if (ContextCompat.checkSelfPermission(MainWithDrawerActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainWithDrawerActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }
        //Check In-App Update
        inAppUpdateUtil = new InAppUpdateUtil(this);
        // The update helper is initialized before checkForUpdates is called; every callback is
        // empty, so no outcome of the check changes this screen.
        inAppUpdateUtil.initializeInAppUpdate();
        inAppUpdateUtil.checkForUpdates(new InAppUpdateUtil.InAppUpdateCallback() {
            @Override
            public void onUpdateAvailable() {

            }

            @Override
            public void onUpdateCancel() {

            }

            @Override
            public void onUpdateError() {

            }

            @Override
            public void onUpdateNotAvailable() {

            }

            @Override
            public void onUpdateSuccess() {

            }
        });

    }

    /**
     * Despite its name, returns nothing. When online, a worker thread opens the rooms endpoint
     * under BASE_URL with a 5-second connect timeout. Any status other than 200, or any
     * IOException, shows a non-cancelable maintenance dialog whose only button finishes this
     * activity. When offline, nothing is checked.
     */
    public void isServerReachable() {
        if (utils.isOnline()) {
            new Thread(() -> {
                try {

                    String url = appPreferences.getString(AppPreferences.Key.BASE_URL) + "/api/rooms/getrooms";

                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.connect();

                    // getResponseCode blocks this worker thread until the server answers, which is
                    // why the request runs off the UI thread.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {

                        // Dialogs must be created on the UI thread, so the worker posts the dialog
                        // there.
                        runOnUiThread(() -> {


                            // The worker can finish after the user has left; showing a dialog on a
                            // finishing or destroyed activity would fail, and BadTokenException is
                            // caught for a window that is gone anyway.
                            if (!MainWithDrawerActivity.this.isFinishing() && !MainWithDrawerActivity.this.isDestroyed()) {
                                try {
                                    new android.app.AlertDialog.Builder(MainWithDrawerActivity.this)
                                            .setTitle("Notice!")
                                            .setCancelable(false)
                                            .setMessage("Maintenance in progress. Virtual Room will be live shortly. We apologize for any inconvenience.")
                                            .setNegativeButton("Exit", (dialog, which) -> {
                                                finish();
                                            })
                                            .show();
                                } catch (WindowManager.BadTokenException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    connection.disconnect();

                } catch (IOException e) {
                    // Connect failures and timeouts are IOExceptions (SocketTimeoutException
                    // included), so an unreachable server gets the same maintenance dialog as a
                    // non-200 reply.
                    e.printStackTrace();

                    runOnUiThread(() -> {


                        if (!MainWithDrawerActivity.this.isFinishing() && !MainWithDrawerActivity.this.isDestroyed()) {
                            try {
                                new android.app.AlertDialog.Builder(MainWithDrawerActivity.this)
                                        .setTitle("Notice!")
                                        .setCancelable(false)
                                        .setMessage("Maintenance in progress. Virtual Room will be live shortly. We apologize for any inconvenience.")
                                        .setNegativeButton("Exit", (dialog, which) -> {
                                            // Exit the app when the user clicks "Exit"
                                            finish();
                                        })
                                        .show();
                            } catch (WindowManager.BadTokenException e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Errors other than IOException are only logged, with no dialog shown.
                    e.printStackTrace();
                }

            }).start();
        }


    }

    /**
     * Wires the header premium button and the create-room button; the create rules match
     * onDrawerCreateRoomClicked apart from closing the drawer.
     */
    private void setListeners() {
        binding.drawerPremiumButton.setOnClickListener(v -> {
            startActivity(new Intent(MainWithDrawerActivity.this, PremiumActivity.class));
        });
        binding.ivCreateVideo.setOnClickListener(v -> {
            // Premium users only need to be logged in. Others are held to fewer than three rooms
            // once the user list is known: 2 rooms opens the create screen, while 3 fails the
            // size() < 3 test and shows the toast. If the user is not yet loaded, only the email
            // check applies.
            if (appPreferences.getBoolean(AppPreferences.Key.IS_NO_ADS_ENABLED)) {
                if (appPreferences.getString(AppPreferences.Key.USER_EMAIL)!= null) {
                    startActivity(new Intent(MainWithDrawerActivity.this, CreateNewRoomActivity.class));
                } else {
                    Intent intent = new Intent(MainWithDrawerActivity.this, LoginActivity.class);
                    startActivityForResult(intent, LOGIN_RESULT_CODE);
                }
            } else {
                if (user != null && user.getRoomsByUser() != null) {
                    if (user.getRoomsByUser().size() < 3) {
                        if (appPreferences.getString(AppPreferences.Key.USER_EMAIL)!= null) {
                            startActivity(new Intent(MainWithDrawerActivity.this, CreateNewRoomActivity.class));
                        } else {
                            Intent intent = new Intent(MainWithDrawerActivity.this, LoginActivity.class);
                            startActivityForResult(intent, LOGIN_RESULT_CODE);
                        }
                    } else {
                        Toast.makeText(this, "Buy premium to create more than 3 Rooms", Toast.LENGTH_SHORT).show();
                    }
                } else if (appPreferences.getString(AppPreferences.Key.USER_EMAIL)!= null) {
                    startActivity(new Intent(MainWithDrawerActivity.this, CreateNewRoomActivity.class));
                } else {
                    Intent intent = new Intent(MainWithDrawerActivity.this, LoginActivity.class);
                    startActivityForResult(intent, LOGIN_RESULT_CODE);
                }
            }

        });
    }

    /**
     * Pages are added in the order explore, notifications, profile, which fixes indexes 0, 1 and 2
     * as used by onPageSelected, onNavigationItemSelected and the drawer methods.
     */
    void loadViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        NewExploreFragment exploreFragment = new NewExploreFragment();

        InboxFragment inboxFragment = new InboxFragment();
        profileFragment = new ProfileFragment();

        adapter.addFragment(exploreFragment, getString(R.string.meet_people));
        adapter.addFragment(inboxFragment, getString(R.string.notifications));
        adapter.addFragment(profileFragment, getString(R.string.profile));
        binding.viewpagerMain.setAdapter(adapter);
        // A limit of 2 keeps both other pages alive from any page, so all three fragments stay
        // created while switching.
        binding.viewpagerMain.setOffscreenPageLimit(2);
        binding.viewpagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires many times during a swipe; each call posts a check 200 ms later that snaps
                // back to page 0 while no email is stored, so a signed-out user cannot stay on
                // notifications or profile by swiping.
                Handler handler = new Handler(getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (appPreferences.getString(AppPreferences.Key.USER_EMAIL) == null) {
                            binding.viewpagerMain.setCurrentItem(0);
                        }
                    }
                }, 200);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar, header title and header buttons in step with the page: the
                // premium button shows on explore and profile, and the create-room button only on
                // explore.
                switch (position) {
                    case 0:
                        binding.bottomNavigation.setSelectedItemId(R.id.navigation_explore);
                        binding.drawerHeaderTv.setText(getResources().getString(R.string.meet_people));
                        binding.drawerPremiumButton.setVisibility(View.VISIBLE);
                        binding.drawerChatButton.setVisibility(View.GONE);
                        binding.drawerSearchButton.setVisibility(View.GONE);
                        binding.ivCreateVideo.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        binding.bottomNavigation.setSelectedItemId(R.id.navigation_inbox);
                        binding.drawerHeaderTv.setText(getResources().getString(R.string.notifications));
                        binding.drawerPremiumButton.setVisibility(View.GONE);
                        binding.drawerChatButton.setVisibility(View.GONE);
                        binding.drawerSearchButton.setVisibility(View.GONE);
                        binding.ivCreateVideo.setVisibility(View.GONE);
                        break;
                    case 2:
                        binding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
                        binding.drawerHeaderTv.setText(getResources().getString(R.string.my_profile));
                        binding.drawerPremiumButton.setVisibility(View.VISIBLE);
                        binding.drawerChatButton.setVisibility(View.GONE);
                        binding.drawerSearchButton.setVisibility(View.GONE);
                        binding.ivCreateVideo.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behavior entirely; leaving goes only through the exit dialog.
        showExitDialog();
    }

    /**
     * Records the joined room through the view model as a copy with two blank string fields, then
     * stores the recent room id, name, category and the join date and time, formatted in the
     * default locale. Any error in this bookkeeping is logged so the meeting still starts. It then
     * sets the server URL and mute flags as default conference options and launches the room.
     */
    private void startMeeting(boolean isVideoMuted, boolean isAudioMuted, RoomsByUser room) {

        try {
            AnalyticsManager.getInstance().sendAnalytics("StartMeetingFromJoinList", "MainWithDrawerActivity");
            Room r = new Room(room.getRoom().getAdminEmail(), room.getRoom().getRoomId(),
                    room.getRoom().getCategory(),
                    room.getRoom().isPublic(),
                    room.getRoom().getRoomName(), "",
                    room.getRoom().getPictureLink(),
                    room.getRoom().isActive(),""
            );
            RoomsByUser roomsByUser = new RoomsByUser(r, true, 0);
            mainWithDrawerActivityViewModel.setUserRoomsList(room.getRoom().getAdminEmail(), roomsByUser);
            appPreferences.put(AppPreferences.Key.RECENT_JOINED_ROOM_ID, room.getRoom().getRoomId());
            appPreferences.put(AppPreferences.Key.RECENT_JROOM_NAME, room.getRoom().getRoomName());
            appPreferences.put(AppPreferences.Key.RECENT_ROOM_CATEGORY, room.getRoom().getCategory());

            SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault());
            String currentDate = sdf.format(new Date(System.currentTimeMillis()));
            appPreferences.put(AppPreferences.Key.ROOM_JOINED_DATE, currentDate);

            utils.makeToast(currentDate, this);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfTime = new SimpleDateFormat("h:mm a", Locale.getDefault());
            String currentTime = sdfTime.format(new Date(System.currentTimeMillis()));
            appPreferences.put(AppPreferences.Key.ROOM_JOINED_TIME, currentTime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        URL serverUrl;
        try {
            serverUrl = new URL(BaseApplication.getApp().appPreference.getString(AppPreferences.Key.ROOM_SERVER));
        } catch (
                MalformedURLException e) {
            e.printStackTrace();
            // An unparseable ROOM_SERVER aborts with an unchecked exception rather than launching
            // without a server.
            throw new RuntimeException("Invalid server URL!");
        }

        JitsiMeetConferenceOptions defaultOptions
                = new JitsiMeetConferenceOptions.Builder()
                .setServerURL(serverUrl)
                .setVideoMuted(isVideoMuted)
                .setAudioMuted(isAudioMuted)
                .build();
        // Stored as defaults so that the room-specific options below, which set only the room,
        // inherit the server URL and mute flags.
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);
        // An empty room id skips the launch, but the bookkeeping above has already been saved.
        if (room.getRoom().getRoomId().length() > 0) {
            JitsiMeetConferenceOptions options
                    = new JitsiMeetConferenceOptions.Builder()
                    .setRoom(room.getRoom().getRoomId())
                    .build();

            JitsiMeetActivity.launch(this, options);
        }
    }


    private void prepareExitDialog() {
        // Inflated without a parent because AlertDialog.setView attaches it; the lint suppression
        // covers that null root.
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        FrameLayout adViewLayout = dialogView.findViewById(R.id.frame_ad_view);
        // The ad banner loads only if the layout contains the frame, and it is requested when the
        // dialog is prepared, not when it is shown.
        if (adViewLayout != null) {
            AdsManager.getInstance().showRectangularBanner(this, adViewLayout);
        }
        exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setView(dialogView);
        exitDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(android.R.string.cancel), (dialogInterface, i) -> {
            // Nothing To Do
        });

        // Sends the offline request asynchronously and, without waiting for it, finishAffinity
        // closes every activity in this task.
        exitDialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(android.R.string.yes), (dialogInterface, i) -> {
            callApiOffline();
            //close app
            finishAffinity();
        });

    }

    /**
     * The dialog's buttons only exist after show(), so styling must come after it. A null
     * transformation method drops the default all-caps text, and any failure while styling is
     * logged without closing the dialog.
     */
    private void showExitDialog() {
        if (exitDialog != null) {
            exitDialog.show();

            try {
                exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTransformationMethod(null);
                exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
                exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTransformationMethod(null);
                exitDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                exitDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTransformationMethod(null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null email is ignored, so a signed-out user is never reported as online or offline.
     */
    private void isUserOnline(boolean isOnline, String email) {
        if (email != null) {
            mainWithDrawerActivityViewModel.setUserStatus(isOnline, email);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume because login and logout happen in other activities and in
        // logout() here.
        userEmail = this.appPreferences.getString(AppPreferences.Key.USER_EMAIL);

        // The drawer's login row toggles between Login and Logout depending on whether an email is
        // stored.
        if (appPreferences.getString(AppPreferences.Key.USER_EMAIL) == null) {
            TextView textView = binding.drawerLayout.findViewById(R.id.tv_login);
            textView.setText(R.string.login);
        } else {
            TextView textView = binding.drawerLayout.findViewById(R.id.tv_login);
            textView.setText(R.string.logout);
        }

        if (userEmail != null) {
            // Each emission replaces the cached user unless it is null, so a failed load keeps the
            // previous user object.
            mainWithDrawerActivityViewModel.getUserById(userEmail, userEmail).observe(this, resource -> {
                if (resource != null) {
                    user = resource;
                }
            });
        }
        try {
            if (this.userEmail != null) {
                isUserOnline(true, this.userEmail);
            }

            if (isBackFromLogin) {
                isBackFromLogin=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the email from the last onResume, so after a logout in between, that old email is
        // still the one reported offline.
        isUserOnline(false, userEmail);
    }

    /**
     * Forwards the result to every fragment in the support fragment manager, which includes the
     * ViewPager pages, and then refreshes the profile whatever the request or result code, for
     * example after returning from LoginActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (getSupportFragmentManager().getFragments() != null) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            if (profileFragment != null) {
                profileFragment.updateProfile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Explore always switches pages. Inbox and profile need a stored email; otherwise
     * LoginActivity opens and returning false leaves the tab unselected. Profile returns true
     * through the final return.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_explore) {
                binding.viewpagerMain.setCurrentItem(0);
                return true;
        } else if (id == R.id.navigation_inbox) {
                if (appPreferences.getString(AppPreferences.Key.USER_EMAIL) == null) {
                    Intent intent = new Intent(MainWithDrawerActivity.this, LoginActivity.class);
                    startActivityForResult(intent, LOGIN_RESULT_CODE);
                    return false;
                } else {
                    binding.viewpagerMain.setCurrentItem(1);
                    return true;
                }
        } else if (id == R.id.navigation_profile) {
                if (appPreferences.getString(AppPreferences.Key.USER_EMAIL) == null) {
                    Intent intent = new Intent(MainWithDrawerActivity.this, LoginActivity.class);
                    startActivityForResult(intent, LOGIN_RESULT_CODE);
                    return false;
                } else {
                    binding.viewpagerMain.setCurrentItem(2);
                }
        }
        return true;
    }

    /**
     * Applies the same premium, three-room and login rules as the create button in setListeners,
     * then closes the drawer in every branch.
     */
    public void onDrawerCreateRoomClicked() {
        if (appPreferences.getBoolean(AppPreferences.Key.IS_NO_ADS_ENABLED)) {
            if (appPreferences.getString(AppPreferences.Key.USER_EMAIL)!= null) {
                startActivity(new Intent(MainWithDrawerActivity.this, CreateNewRoomActivity.class));
            } else {
                Intent intent = new Intent(MainWithDrawerActivity.this, LoginActivity.class);
                startActivityForResult(intent, LOGIN_RESULT_CODE);
            }
        } else {
            if (user != null && user.getRoomsByUser() != null) {
                if (user.getRoomsByUser().size() < 3) {
                    if (appPreferences.getString(AppPreferences.Key.USER_EMAIL)!= null) {
                        startActivity(new Intent(MainWithDrawerActivity.this, CreateNewRoomActivity.class));
                    } else {
                        Intent intent = new Intent(MainWithDrawerActivity.this, LoginActivity.class);
                        startActivityForResult(intent, LOGIN_RESULT_CODE);
                    }
                } else {
                    Toast.makeText(this, "Buy premium to create more than 3 Rooms", Toast.LENGTH_SHORT).show();
                }
            } else if (appPreferences.getString(AppPreferences.Key.USER_EMAIL)!= null) {
                startActivity(new Intent(MainWithDrawerActivity.this, CreateNewRoomActivity.class));
            } else {
                Intent intent = new Intent(MainWithDrawerActivity.this, LoginActivity.class);
                startActivityForResult(intent, LOGIN_RESULT_CODE);
            }
        }
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Unlike the bottom bar, this does no login check before switching to the notifications page.
     */
    public void onDrawerInboxClicked() {
        binding.viewpagerMain.setCurrentItem(1);
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    public void onDrawerOnlineClicked() {
        binding.viewpagerMain.setCurrentItem(0);
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    public void onDrawerPrivacyClicked() {
        String url = "https://privacy.example/PrivacyPolicy.htm";
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK with NEW_DOCUMENT opens the browser as its own task rather than stacking it
        // onto this activity.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(browserIntent);
    }

    /**
     * When logged in, starts the server logout by observing its LiveData with an observer that
     * ignores the result, then signs out locally at once without waiting; when logged out, the
     * same entry opens login instead.
     */
    public void onDrawerLogoutClicked() {
        if (appPreferences.getString(AppPreferences.Key.USER_EMAIL) != null) {
            exploreRoomsViewModel.getLogout().observe(this, resource -> {

            });
            logout();
        } else {
            Intent intent = new Intent(MainWithDrawerActivity.this, LoginActivity.class);
            startActivityForResult(intent, LOGIN_RESULT_CODE);
        }
    }

    public void onDrawerDeleteClicked() {
        if (appPreferences.getString(AppPreferences.Key.USER_EMAIL) != null) {
            // Same pattern as logout: the delete request is started with the stored email, its
            // result is ignored, and the local sign-out follows immediately.
            exploreRoomsViewModel.getDeleteAccount(appPreferences.getString(AppPreferences.Key.USER_EMAIL)).observe(this, resource -> {

            });
            logout();
        } else {
            Intent intent = new Intent(MainWithDrawerActivity.this, LoginActivity.class);
            startActivityForResult(intent, LOGIN_RESULT_CODE);
        }
    }

    /**
     * Returns to page 0 and closes the drawer, clears the login flag and every stored identity
     * value, then opens LoginActivity. Clearing USER_EMAIL is what makes every email check in this
     * class treat the user as signed out.
     */
    private void logout() {
        binding.viewpagerMain.setCurrentItem(0);
        binding.drawerLayout.closeDrawer(Gravity.START);
        // This local shadows the field, but both come from the same BaseApplication accessor that
        // onCreate used.
        AppPreferences appPreferences = BaseApplication.getApp().getAppPreference();
        appPreferences.put(AppPreferences.Key.IS_USER_LOGGED_IN, false);
        appPreferences.put(AppPreferences.Key.AUTH_TOKEN, null);
        appPreferences.put(AppPreferences.Key.CURRENT_USER, null);
        appPreferences.put(AppPreferences.Key.USER_ID, null);
        appPreferences.put(AppPreferences.Key.USER_EMAIL, null);
        appPreferences.put(AppPreferences.Key.USER_NAME, null);
        appPreferences.put(AppPreferences.Key.USER_COUNTRY, null);
        Intent intent = new Intent(MainWithDrawerActivity.this, LoginActivity.class);
        startActivityForResult(intent, LOGIN_RESULT_CODE);
    }

    /**
     * Shares plain text made of the app's share string followed by a store link, through a system
     * chooser titled "Share".
     */
    public void onDrawerShareAppClicked() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.shareApp)
                + "\nApp Link\n" + "https://play.google.com/store/apps/details?id=com.example.app");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
        shareIntent.setType("text/plain");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    public void onDrawerAdsFreeClicked() {

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(
                MainWithDrawerActivity.this);
        // Cancels every notification this app has posted before opening the premium screen.
        notificationManagerCompat.cancelAll();
        startActivity(new Intent(MainWithDrawerActivity.this, PremiumActivity.class));
    }

    public void onDrawerRateUsClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Builds the store listing URL from this app's own package name, so it follows any change
        // of application id.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(intent);
    }

    public void onDrawerMoreAppsClicked() {
        String url = "https://play.google.com/store/apps/developer?id=Example+Developer";
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(browserIntent);
    }


    /**
     * Tells the server the user is offline through an enqueued, asynchronous Retrofit call; a
     * response is only logged and a failure is ignored.
     */
    private void callApiOffline() {

        Common.getRoomService().onlineOffline(false).enqueue(new Callback<ResponseBody>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("callApiOffline", "onResponse" + response.toString());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

}
