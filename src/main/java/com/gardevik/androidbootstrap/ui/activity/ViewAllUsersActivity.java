/*
 * Sets the title from the type extra, starts a native ad with a shimmer placeholder and shows a
 * progress bar. It then observes the view model's lookup of the user from the email extra. When a
 * value arrives, the progress bar is hidden. A non-null user fills the list: rooms go into a
 * vertical list through RequestedRoomListAdapter, and people go into a three-column grid whose
 * taps open a public profile.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.databinding.ActivityViewAllUsersBinding;
import com.gardevik.androidbootstrap.ui.adapters.ExploreGridAdapter;
import com.gardevik.androidbootstrap.ui.adapters.RequestedRoomListAdapter;
import com.gardevik.androidbootstrap.ui.interfaces.RequestedAdapterListener;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;

import javax.inject.Inject;

/** All of one user's following, followers or rooms (extras "type" and "email"). */
public class ViewAllUsersActivity extends BaseActivity {

    @Inject
    MainWithDrawerActivityViewModel mainWithDrawerActivityViewModel;
    private ActivityViewAllUsersBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_all_users);
        String type = getIntent().getStringExtra("type");
        String email = getIntent().getStringExtra("email");
        // The viewer's email comes from stored preferences and decides whether the rooms list
        // opens in owner mode.
        String viewerEmail = BaseApplication.getApp().getAppPreference().getString(AppPreferences.Key.USER_EMAIL);

        binding.backIconMain.setOnClickListener(v -> finish());
        // Any type other than "followers" or "rooms", including a missing extra, is titled and
        // listed as following.
        if ("followers".equals(type)) {
            binding.titleActivity.setText(R.string.text_followers);
        } else if ("rooms".equals(type)) {
            binding.titleActivity.setText(R.string.text_rooms);
        } else {
            binding.titleActivity.setText(R.string.text_following);
        }
        AdsManager.getInstance().showNativeAdWithShimmer(binding.adParentLayout.adFrame, R.layout.native_ad_layout_no_media, binding.adParentLayout.shimmerFrame);

        binding.progressBar.setVisibility(View.VISIBLE);
        // The observer is tied to this activity's lifecycle. Each emission replaces the layout
        // manager and the adapter with new ones.
        mainWithDrawerActivityViewModel.getUserById(email, viewerEmail).observe(this, user -> {
            // The progress bar is hidden before the null check, so a missing user leaves an empty
            // list with no spinner.
            binding.progressBar.setVisibility(View.GONE);
            if (user == null) {
                return;
            }
            if ("rooms".equals(type)) {
                // Viewing your own rooms, where the email equals the stored email, gives "profile"
                // and turns on the adapter's edit and leave controls. A null email always gives
                // "not_profile".
                String mode = email != null && email.equals(viewerEmail) ? "profile" : "not_profile";
                binding.rvAllUsers.setLayoutManager(new LinearLayoutManager(this));
                binding.rvAllUsers.setAdapter(new RequestedRoomListAdapter(user.getRoomsByUser(), mode, this, new RequestedAdapterListener() {
                    @Override
                    public void onCancelRoomRequest(String roomId, String adminEmail) {
                    }

                    @Override
                    public void onLeaveRoom(Room room) {
                    }
                }));
            } else {
                // Three columns per row for user cards.
                binding.rvAllUsers.setLayoutManager(new GridLayoutManager(this, 3));
                binding.rvAllUsers.setAdapter(new ExploreGridAdapter(this, "profile", R.layout.layout_explore_grid_item2,
                        "followers".equals(type) ? user.getFollowersList() : user.getFollowingList(), u -> {
                    Intent intent = new Intent(ViewAllUsersActivity.this, PublicProfileActivity.class);
                    // The whole User object travels as an extra, so it must be a type that an
                    // Intent can carry.
                    intent.putExtra("user", u);
                    startActivity(intent);
                }));
            }
        });
    }
}
