/*
 * Builds the explore screen with two modes picked by selectTab. Mode 0 lists rooms of the chosen
 * category tab; mode 1 shows a country strip and a grid of people, either everyone or those of the
 * tapped country. Each load checks connectivity, shows the progress bar through showOnly, then
 * enqueues a Retrofit call. The callback drops its result when the view is gone, or when the user
 * has moved to another mode, category or country since the call started. selectedTab,
 * selectedCategory and selectedCountry are the shared state those checks compare against.
 */
package com.gardevik.androidbootstrap.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Country;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.databinding.CustomTabLayoutBinding;
import com.gardevik.androidbootstrap.databinding.FragmentNewExploreBinding;
import com.gardevik.androidbootstrap.ui.activity.PublicProfileActivity;
import com.gardevik.androidbootstrap.ui.adapters.CountryFlagAdapter;
import com.gardevik.androidbootstrap.ui.adapters.ExploreGridAdapter;
import com.gardevik.androidbootstrap.ui.adapters.RoomsListAdapter;
import com.gardevik.androidbootstrap.ui.viewmodel.ExploreRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.managers.AnalyticsManager;
import com.gardevik.androidbootstrap.utils.retrofit.Common;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Explore: rooms by category tab, and people (all, or of a chosen country). */
public class NewExploreFragment extends DaggerFragment {
    private static final String TAG = "NewExploreFragment";

    @Inject
    MainWithDrawerActivityViewModel mainWithDrawerActivityViewModel;
    @Inject
    MessagingViewModel messagingViewModel;
    @Inject
    ExploreRoomsViewModel exploreRoomsViewModel;

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks test it for null, so a reply
     * that arrives after the view is gone touches nothing.
     */
    private FragmentNewExploreBinding binding;
    private RoomsListAdapter roomsAdapter;
    /**
     * peopleAdapter fills the all-people grid and countryPeopleAdapter the grid for one country,
     * so each grid keeps its own list.
     */
    private ExploreGridAdapter peopleAdapter;
    private ExploreGridAdapter countryPeopleAdapter;
    private CountryFlagAdapter countryAdapter;
    /**
     * 0 for rooms, 1 for people; callbacks compare against it to drop replies for a mode no longer
     * shown.
     */
    private int selectedTab = 0;
    /**
     * Tag of the chosen category tab; the empty string asks the backend for rooms of all
     * categories.
     */
    private String selectedCategory = "";
    /**
     * null means everyone. It is set when a flag is tapped and is not reset when switching modes.
     */
    private Country selectedCountry = null;

    /** Tab titles and the category each one asks the backend for ("" = all). */
    private final String[] categoriesNames = {"All", "Chit Chat", "Business", "Gaming", "Entertainment",
            "Education", "News", "Music", "Food", "Health", "Fitness"};
    /**
     * Must line up index by index with categoriesNames. Both arrays have 11 entries, and the tab
     * loop reads them with the same index.
     */
    private final int[] categoryIcons = {R.drawable.ic_category_all, R.drawable.ic_chit_chat_spin,
            R.drawable.ic_business_spin, R.drawable.ic_gaming_spin, R.drawable.ic_entertainment_spin,
            R.drawable.ic_education_spin, R.drawable.ic_news_spin, R.drawable.ic_music_spin,
            R.drawable.ic_food_spin, R.drawable.ic_health_spin, R.drawable.ic_fitness_spin};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_explore, container, false);
        AnalyticsManager.getInstance().sendAnalytics("CreateFragmentOpened", TAG);
        AdsManager.getInstance().showAdaptiveBannerAd(requireActivity(), binding.flNativeAd, false);

        roomsAdapter = new RoomsListAdapter(requireActivity());
        binding.rvExploreRooms.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvExploreRooms.setAdapter(roomsAdapter);

        peopleAdapter = new ExploreGridAdapter(requireActivity(), "explore", R.layout.layout_explore_grid_item, null, this::openProfile);
        // Three columns per row, the same as the country grid below.
        binding.rvContent.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rvContent.setAdapter(peopleAdapter);
        countryPeopleAdapter = new ExploreGridAdapter(requireActivity(), "explore", R.layout.layout_explore_grid_item, null, this::openProfile);
        binding.rvContentCountry.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rvContentCountry.setAdapter(countryPeopleAdapter);
        // Tapping a flag stores the country and reloads people; with a non-null country,
        // loadPeople fills the country grid instead of the all-people one.
        countryAdapter = new CountryFlagAdapter(requireActivity(), country -> {
            selectedCountry = country;
            loadPeople();
        });
        binding.rvCountries.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        binding.rvCountries.setAdapter(countryAdapter);

        for (int i = 0; i < categoriesNames.length; i++) {
            CustomTabLayoutBinding tab = CustomTabLayoutBinding.inflate(inflater);
            tab.tvTabName.setText(categoriesNames[i]);
            tab.ivTab.setImageResource(categoryIcons[i]);
            // The tab tag is the category sent to the backend: "" for All at index 0, otherwise
            // the tab's own title, so index 3 sends "Gaming".
            binding.tabLayoutCategories.addTab(binding.tabLayoutCategories.newTab().setCustomView(tab.getRoot()).setTag(i == 0 ? "" : categoriesNames[i]));
        }
        // The listener is added after the tabs, so the first tab being selected as it is added
        // triggers no load; selectTab(0) below makes the first request. Reselecting the current
        // tab does nothing.
        binding.tabLayoutCategories.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedCategory = (String) tab.getTag();
                loadRooms();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.layoutRooms.setOnClickListener(v -> selectTab(0));
        binding.layoutCountry.setOnClickListener(v -> selectTab(1));
        // Retry reruns the current mode with its current category or country.
        binding.btnRetry.setOnClickListener(v -> selectTab(selectedTab));
        // Starts in rooms mode with category "", that is, all rooms.
        selectTab(0);
        return binding.getRoot();
    }

    /**
     * Passed to both grid adapters as their click callback; the whole User goes to the profile
     * screen as an extra.
     */
    private void openProfile(User user) {
        Intent intent = new Intent(requireActivity(), PublicProfileActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    /**
     * Recolours the two headers and shows either the category tabs or the country strip. Every
     * call also refetches: rooms for 0, and countries plus people for any other value.
     */
    private void selectTab(int tab) {
        selectedTab = tab;
        binding.layoutRoomsText.setTextColor(ContextCompat.getColor(requireActivity(), tab == 0 ? R.color.tab_explore_text_active : R.color.tab_explore_text_inactive));
        binding.layoutCountryText.setTextColor(ContextCompat.getColor(requireActivity(), tab == 1 ? R.color.tab_explore_text_active : R.color.tab_explore_text_inactive));
        binding.layoutRoomsIndicators.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.layoutCountryIndicator.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.tabLayoutCategories.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        binding.rvCountries.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        if (tab == 0) {
            loadRooms();
        } else {
            // The country call never uses showOnly, so the progress and error states follow the
            // people call only.
            loadCountries();
            loadPeople();
        }
    }

    /** Shows one of: the given list, the progress bar (null), no data, no internet. */
    private void showOnly(View content, boolean noData, boolean noInternet) {
        // Progress shows only when no list and neither message is asked for, as in showOnly(null,
        // false, false); showOnly(null, true, false) shows just the no-data layout.
        binding.progressBar.setVisibility(content == null && !noData && !noInternet ? View.VISIBLE : View.GONE);
        binding.layoutNoData.setVisibility(noData ? View.VISIBLE : View.GONE);
        binding.layoutNoInternet.setVisibility(noInternet ? View.VISIBLE : View.GONE);
        binding.rvExploreRooms.setVisibility(content == binding.rvExploreRooms ? View.VISIBLE : View.GONE);
        binding.rvContent.setVisibility(content == binding.rvContent ? View.VISIBLE : View.GONE);
        binding.rvContentCountry.setVisibility(content == binding.rvContentCountry ? View.VISIBLE : View.GONE);
        // The "N people from X" line belongs to the country grid and is shown or hidden with it.
        binding.tvUserCountMsg.setVisibility(content == binding.rvContentCountry ? View.VISIBLE : View.GONE);
    }

    private void loadRooms() {
        // When offline, no request is sent and the no-internet layout replaces any list.
        if (!utils.isOnline()) {
            showOnly(null, false, true);
            return;
        }
        showOnly(null, false, false);
        // Captured so the reply can be matched to the category that was requested.
        String category = selectedCategory;
        Common.getRoomService().getAllRooms(category, true).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Drops the reply if the view is gone, the user switched to people, or the user
                // picked another category meanwhile. For example, if Music is asked for and then
                // Food, a late Music reply is ignored.
                if (binding == null || selectedTab != 0 || !category.equals(selectedCategory)) {
                    return;
                }
                List<Room> rooms = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The body is read as raw text and parsed by Gson into an array. Any read
                        // or parse exception is printed and leaves rooms null.
                        rooms = Arrays.asList(new Gson().fromJson(response.body().string(), Room[].class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An unsuccessful status, a null body, a parse error and an empty array all end in
                // the no-data layout.
                if (rooms == null || rooms.isEmpty()) {
                    showOnly(null, true, false);
                } else {
                    roomsAdapter.setData(rooms);
                    showOnly(binding.rvExploreRooms, false, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure is shown as no internet, as long as rooms mode is still up.
                if (binding != null && selectedTab == 0) {
                    showOnly(null, false, true);
                }
            }
        });
    }

    private void loadCountries() {
        // When offline, the country strip keeps its previous content and no state layout changes.
        if (!utils.isOnline()) {
            return;
        }
        Common.getExploreServices().getCountries().enqueue(new Callback<List<Country>>() {
            @Override
            public void onResponse(Call<List<Country>> call, Response<List<Country>> response) {
                // On an unsuccessful status or a failure the strip is left unchanged; a successful
                // body goes to setData as is.
                if (binding != null && response.isSuccessful()) {
                    countryAdapter.setData(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Country>> call, Throwable t) {
            }
        });
    }

    private void loadPeople() {
        if (!utils.isOnline()) {
            showOnly(null, false, true);
            return;
        }
        showOnly(null, false, false);
        // Captured to match the reply to the country asked for; null requests everyone by sending
        // an empty country name.
        Country country = selectedCountry;
        Common.getExploreServices().getUsers(country == null ? "" : country.getCountryName()).enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                // A reference comparison: the reply is kept only while selectedCountry is still
                // the same object that was requested.
                if (binding == null || selectedTab != 1 || country != selectedCountry) {
                    return;
                }
                List<User> users = response.isSuccessful() ? response.body() : null;
                if (users == null || users.isEmpty()) {
                    showOnly(null, true, false);
                } else if (country == null) {
                    peopleAdapter.setData(users);
                    showOnly(binding.rvContent, false, false);
                } else {
                    countryPeopleAdapter.setData(users);
                    // The message is built from the list size, so 12 users for Norway gives "12
                    // people from Norway".
                    binding.tvUserCountMsg.setText(users.size() + " people from " + country.getCountryName());
                    showOnly(binding.rvContentCountry, false, false);
                }
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                if (binding != null && selectedTab == 1) {
                    showOnly(null, false, true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets in-flight callbacks see null and return early instead of
        // touching views that no longer exist.
        binding = null;
    }
}
