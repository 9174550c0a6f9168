/*
 * Shows the signed-in user's profile. On every resume it re-reads the stored email, shows the
 * loading state and, when online, observes the user from the injected view model to fill the
 * header counts, the form fields and a horizontal list. The list has three tabs: following (0),
 * followers (1) and rooms (2). `selected` records the current tab, and the "view all" link reads
 * it to pick the type it sends. One RecyclerView is shared by all tabs: user tabs rebind the
 * long-lived ExploreGridAdapter, while the rooms tab installs a new RequestedRoomListAdapter each
 * time. showProgress, showRecyclerView and noDataViews switch the same set of views between the
 * loading, content and empty states.
 */
package com.gardevik.androidbootstrap.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.RoomsByUser;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.databinding.FragmentProfileBinding;
import com.gardevik.androidbootstrap.ui.activity.EditProfileActivity;
import com.gardevik.androidbootstrap.ui.activity.LoginActivity;
import com.gardevik.androidbootstrap.ui.activity.PublicProfileActivity;
import com.gardevik.androidbootstrap.ui.activity.ViewAllUsersActivity;
import com.gardevik.androidbootstrap.ui.adapters.ExploreGridAdapter;
import com.gardevik.androidbootstrap.ui.adapters.RequestedRoomListAdapter;
import com.gardevik.androidbootstrap.ui.interfaces.RequestedAdapterListener;
import com.gardevik.androidbootstrap.ui.viewmodel.ExploreRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.SharedViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.managers.AnalyticsManager;

import dagger.android.support.DaggerFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ProfileFragment extends DaggerFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "ProfileFragment";
    private FragmentProfileBinding binding;

    Calendar mCalender;
    @Inject
    MainWithDrawerActivityViewModel mainWithDrawerActivityViewModel;
    /**
     * Written by readUserData from the cached user and by onCheckedChanged from the radio group.
     */
    boolean isMale = true;
    AppPreferences appPreference;
    String userEmail;
    /**
     * Last non-null user delivered by the observer in getUserDetail. It is null until the first
     * load, which is why the click handlers check it before switching tabs or opening the editor.
     */
    User user;
    /**
     * List behind the current user tab, replaced each time resetContentView selects tab 0 or 1.
     */
    List<User> userArrayList;

    @Inject
    ExploreRoomsViewModel exploreRoomsViewModel;
    ExploreGridAdapter exploreGridAdapter;
    /**
     * Current tab: 0 following, 1 followers, 2 rooms. Only resetContentView writes it, and the
     * tv_view_all branch of onClick reads it.
     */
    int selected = 0;
    SharedViewModel sharedViewModel;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_profile, container, false);
        View root = binding.getRoot();
        AnalyticsManager.getInstance().sendAnalytics("CreateFragmentOpened",TAG);
        mCalender = Calendar.getInstance();
        // The listener is created before userDob gets its click handler, so the dialog always has
        // one. It writes the picked date into mCalender, so the next dialog opens on that date,
        // and then refreshes the label.
        date = (view, year, month, day) -> {
            mCalender.set(Calendar.YEAR, year);
            mCalender.set(Calendar.MONTH, month);
            mCalender.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();
        };
        binding.userDob.setOnClickListener(this);
        binding.addImageButton.setOnClickListener(this);
        binding.radioButton.setOnCheckedChangeListener(this);
        // onResume reads appPreference, so it must be set here; onCreateView runs before onResume.
        appPreference = BaseApplication.getApp().getAppPreference();
        userEmail = appPreference.getString(AppPreferences.Key.USER_EMAIL);
        // Creates the adapter with an empty list, so later setData calls have a target before any
        // user loads.
        initRecyclerView();
        showAds();
        // Scoped to the activity, so other fragments of the same activity share this instance.
        // onResume sets its flag to true.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        binding.layoutFollowing.setOnClickListener(this);
        binding.layoutFollowers.setOnClickListener(this);
        binding.layoutRooms.setOnClickListener(this);
        binding.tvViewAll.setOnClickListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a login or account change made in another activity is
        // used for the next fetch.
        userEmail = appPreference.getString(AppPreferences.Key.USER_EMAIL);
        getUserDetail();
        sharedViewModel.setBooleanValue(true);
    }

    private void showAds() {
        AdsManager.getInstance().showAdaptiveBannerAd(requireActivity(), binding.flNativeAd, false);
    }

    /**
     * Shows the loading state first. When utils.isOnline() is false nothing else runs, so the
     * progress bar stays visible. When online, each delivered user runs readUserData, then
     * updateUserProfile, then setRecyclerContent, then resetContentView(0).
     */
    public void getUserDetail() {
        showProgress();
        if(utils.isOnline()){
            // The observer is tied to the view lifecycle. A null user is ignored and leaves the
            // loading state in place.
            mainWithDrawerActivityViewModel.getUserById(userEmail,userEmail).observe(getViewLifecycleOwner(),user -> {
                if (user!=null){
                    this.user=user;

                    readUserData();
                    updateUserProfile(user);
                    setRecyclerContent(user);
                    // Every delivery returns to the following tab, so a tab picked earlier is not
                    // kept across reloads.
                    resetContentView(0);

                }
            });
        }

    }

    /**
     * Counts pass through utils.prettyCount. The rooms count is only written when the rooms list
     * is non-null; otherwise it keeps its previous text.
     */
    private void updateUserProfile(User mUser) {
        binding.tvUsername.setText(mUser.getUserName());
        binding.tvFollowingCount.setText(utils.prettyCount(mUser.getFollowingCount()));
        binding.tvFollowersCount.setText(utils.prettyCount(mUser.getFollowersCount()));
        if(mUser.getRoomsByUser()!=null){
            binding.tvRoomsCount.setText(utils.prettyCount(mUser.getRoomsByUser().size()));
        }
    }

    private void initRecyclerView() {
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity(),  RecyclerView.HORIZONTAL, false));
        // Tapping a user opens their public profile when an email is stored. With no stored email
        // it starts login with request code 400 instead.
        exploreGridAdapter = new ExploreGridAdapter(getActivity(), "profile",R.layout.layout_explore_grid_item2,new ArrayList<>(), user -> {
            if (appPreference.getString(AppPreferences.Key.USER_EMAIL)!=null) {
                Intent intent = new Intent(getActivity(), PublicProfileActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
            } else {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 400);
            }
        });
        binding.rvContent.setAdapter(exploreGridAdapter);
    }

    /**
     * Shows tv_view_all when there are more than 3 following entries but never hides it. The
     * resetContentView(0) call that follows in getUserDetail hides it for 3 or fewer.
     */
    private void setRecyclerContent(User mUser) {
        showProgress();

        if (mUser.getFollowingList()!=null) {
            if (mUser.getFollowingList().size() > 0) {
                showRecyclerView();
                if (mUser.getFollowingList().size() > 3) {
                    binding.tvViewAll.setVisibility(View.VISIBLE);
                }
                exploreGridAdapter.setData(mUser.getFollowingList());
            } else {
                noDataViews();
            }
        } else {
            noDataViews();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The tab and edit branches do nothing until a user
        // has loaded.
        int id = view.getId();
        if (id == R.id.add_image_button) {
            if(user!=null) {
                Intent intent = new Intent(getActivity(), EditProfileActivity.class).putExtra("user",user);
                intent.putExtra("from", "edit");
                startActivity(intent);
            }
        } else if (id == R.id.userDob) {
            new DatePickerDialog(getActivity(), date, mCalender
                    .get(Calendar.YEAR), mCalender.get(Calendar.MONTH),
                    mCalender.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.layout_rooms) {
            if (user!=null){
                resetContentView(2);
            }
        } else if (id == R.id.layout_followers) {
            if (user!=null){
                resetContentView(1);
            }
        } else if (id == R.id.layout_following) {
            if (user!=null){
                resetContentView(0);
            }
        } else if (id == R.id.tv_view_all) {
            // Maps the current tab to the type extra; for example, selected 1 sends "followers".
            // The email extra is the signed-in user's.
            if(selected==0) {
                Intent intent = new Intent(requireActivity(), ViewAllUsersActivity.class);
                intent.putExtra("type", "following");
                intent.putExtra("email", userEmail);
                startActivity(intent);
            }else if(selected==1){
                Intent intent = new Intent(requireActivity(), ViewAllUsersActivity.class);
                intent.putExtra("type", "followers");
                intent.putExtra("email", userEmail);
                startActivity(intent);
            }else if(selected==2){
                Intent intent = new Intent(requireActivity(), ViewAllUsersActivity.class);
                intent.putExtra("type", "rooms");
                intent.putExtra("email", userEmail);
                startActivity(intent);
            }
        }
    }

    /**
     * Highlights the chosen tab's text and indicator and dims the other two, then loads that tab's
     * content. It dereferences user, so it must only run after a user has loaded. "View all" is
     * visible only above 3 entries: 4 entries make it visible, 3 or a null list make it GONE. An
     * id outside 0–2 only updates selected.
     */
    public void resetContentView(int id) {
        selected=id;
        if(id==0){
            binding.layoutFollowingText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tab_explore_text_active));
            binding.layoutFollowersText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tab_explore_text_inactive));
            binding.layoutRoomsText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tab_explore_text_inactive));
            binding.layoutFollowingIndicator.setVisibility(View.VISIBLE);
            binding.layoutFollowersIndicator.setVisibility(View.INVISIBLE);
            binding.layoutRoomsIndicator.setVisibility(View.INVISIBLE);
            userArrayList =user.getFollowingList();
            if(userArrayList!=null) {
                if (userArrayList.size()==0 || userArrayList.size()<=3) {
                    binding.tvViewAll.setVisibility(View.GONE);
                } else {
                    binding.tvViewAll.setVisibility(View.VISIBLE);
                }
            }else{
                binding.tvViewAll.setVisibility(View.GONE);
            }
            setListContent(userArrayList);
        }else if(id==1){
            binding.layoutFollowingText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tab_explore_text_inactive));
            binding.layoutFollowersText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tab_explore_text_active));
            binding.layoutRoomsText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tab_explore_text_inactive));
            binding.layoutFollowingIndicator.setVisibility(View.INVISIBLE);
            binding.layoutFollowersIndicator.setVisibility(View.VISIBLE);
            binding.layoutRoomsIndicator.setVisibility(View.INVISIBLE);
            userArrayList =user.getFollowersList();
            if(userArrayList!=null) {
                if (userArrayList.size()==0 || userArrayList.size()<=3) {
                    binding.tvViewAll.setVisibility(View.GONE);
                } else {
                    binding.tvViewAll.setVisibility(View.VISIBLE);
                }
            }else{
                binding.tvViewAll.setVisibility(View.GONE);
            }
            setListContent(userArrayList);
        }else if(id==2){
            binding.layoutFollowingText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tab_explore_text_inactive));
            binding.layoutFollowersText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tab_explore_text_inactive));
            binding.layoutRoomsText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tab_explore_text_active));
            binding.layoutFollowingIndicator.setVisibility(View.INVISIBLE);
            binding.layoutFollowersIndicator.setVisibility(View.INVISIBLE);
            binding.layoutRoomsIndicator.setVisibility(View.VISIBLE);
            // Rooms use a different item type, so they go through setAdapter rather than the
            // user-list path.
            setAdapter(user.getRoomsByUser());
        }
    }

    /**
     * Sets the content or empty state and the same more-than-3 "view all" rule as the user tabs.
     * It then installs a fresh RequestedRoomListAdapter in "profile" mode. The listener's cancel
     * and leave callbacks have empty bodies here.
     */
    private void setAdapter(List<RoomsByUser> roomsByUsers) {
        setRoomContent(roomsByUsers);
        if (roomsByUsers!=null) {
            if (roomsByUsers.size() == 0 || roomsByUsers.size() <= 3) {
                binding.tvViewAll.setVisibility(View.GONE);
            } else {
                binding.tvViewAll.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvViewAll.setVisibility(View.GONE);
        }
        RequestedRoomListAdapter adapter = new RequestedRoomListAdapter(roomsByUsers, "profile", requireActivity(), new RequestedAdapterListener() {
            @Override
            public void onCancelRoomRequest(String roomId, String adminEmail) {

            }

            @Override
            public void onLeaveRoom(Room room) {

            }

        });

        // The layout manager is replaced together with the adapter, matching the user-list path in
        // setListContent.
        binding.rvContent.setLayoutManager(new LinearLayoutManager(requireActivity(),  RecyclerView.HORIZONTAL, false));
        binding.rvContent.setAdapter(adapter);
    }

    /**
     * Moves briefly to the loading state, then to content or empty. It re-installs
     * exploreGridAdapter because the rooms tab may have swapped in another adapter.
     */
    private void setListContent(List<User> users) {

        showProgress();
        if (users != null) {
            if (users.size() > 0) {
                showRecyclerView();
                exploreGridAdapter.setData(users);
                binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity(),  RecyclerView.HORIZONTAL, false));
                binding.rvContent.setAdapter(exploreGridAdapter);
            } else {
                noDataViews();
            }
        }else {
            noDataViews();
        }
    }

    /**
     * Only switches visibility; setAdapter passes the rooms to the adapter.
     */
    private void setRoomContent(List<RoomsByUser> rooms) {

        showProgress();
        if (rooms != null) {
            if (rooms.size() > 0) {
                showRecyclerView();
            } else {
                noDataViews();
            }
        }else {
            noDataViews();
        }
    }

    /**
     * Content state: the list is shown and the empty layout is hidden. The header views are
     * visible, as in noDataViews.
     */
    private void showRecyclerView() {
        binding.progressBar.setVisibility(View.GONE);
        binding.rvContent.setVisibility(View.VISIBLE);
        binding.layoutNoData.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.layoutStats.setVisibility(View.VISIBLE);
        binding.tvUsername.setVisibility(View.VISIBLE);
        binding.addImageButton.setVisibility(View.VISIBLE);
        binding.userImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Empty state: differs from showRecyclerView only in hiding rvContent and showing
     * layoutNoData.
     */
    private void noDataViews() {
        binding.progressBar.setVisibility(View.GONE);
        binding.rvContent.setVisibility(View.GONE);
        binding.layoutNoData.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.layoutStats.setVisibility(View.VISIBLE);
        binding.tvUsername.setVisibility(View.VISIBLE);
        binding.addImageButton.setVisibility(View.VISIBLE);
        binding.userImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Loading state: hides every view that the other two states show, leaving only the progress
     * bar.
     */
    private void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.rvContent.setVisibility(View.GONE);
        binding.layoutNoData.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
        binding.layoutStats.setVisibility(View.GONE);
        binding.tvUsername.setVisibility(View.GONE);
        binding.addImageButton.setVisibility(View.GONE);
        binding.userImageView.setVisibility(View.GONE);
    }


    DatePickerDialog.OnDateSetListener date;
    /**
     * Locale.US keeps the digits ASCII whatever the device locale is. For example, 5 March 1990 is
     * shown as "05/03/1990".
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.userDob.setText(sdf.format(mCalender.getTime()));
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // isMale is true only when the checked id is radioPublic, and false for any other id.
        isMale = checkedId == R.id.radioPublic;
    }

    /**
     * Fills the form from the user JSON cached under CURRENT_USER, not from the freshly fetched
     * user. If parsing yields null, the fields are left unchanged. It also writes the cached
     * user's picture URL back under PROFILE_PIC.
     */
    private void readUserData() {
        Gson gson = new Gson();
        String text = appPreference.getString(AppPreferences.Key.CURRENT_USER, "");
        User user = gson.fromJson(text, User.class);
        if (user != null) {

            binding.userNameEt.setText(user.getUserName());
            binding.userEmailEt.setText(user.getUserEmail());
            binding.userCity.setText(user.getCountryRegion());
            binding.userDob.setText(user.getDateOfBirth());
            // Set Gender
            if (user.isMale()) {
                binding.radioMale.setChecked(true);
                isMale = true;
            } else {
                binding.radioFemale.setChecked(true);
                isMale = false;
            }
            String photoURL = user.getProfilePicture();
            // Glide is only asked to load when a URL exists; otherwise the image view keeps its
            // current content.
            if (photoURL != null) {
               Glide.with(requireContext()).load(photoURL).into(binding.userImageView);
            }
            appPreference.put(AppPreferences.Key.PROFILE_PIC, user.getProfilePicture());
        }
    }

    /**
     * Public, so it may be called before onCreateView or after the view is gone. The null checks
     * cover a missing binding or missing preferences, and any exception is swallowed, so a failure
     * leaves the fields unchanged.
     */
    public void updateProfile() {
        try {
            if (binding != null && appPreference != null && appPreference.getString(AppPreferences.Key.USER_NAME) != null && appPreference.getString(AppPreferences.Key.USER_EMAIL) != null) {
                binding.userNameEt.setText(appPreference.getString(AppPreferences.Key.USER_NAME));
                binding.userEmailEt.setText(appPreference.getString(AppPreferences.Key.USER_EMAIL));
            }
        } catch (Exception ignored) {

        }

    }
}
