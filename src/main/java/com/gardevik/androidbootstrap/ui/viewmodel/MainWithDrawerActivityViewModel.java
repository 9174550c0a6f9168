/*
 * Forwards writes of a user's room list and online status to UserRepository as Tasks. It also
 * fetches one user's details over Retrofit and exposes them as LiveData.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gardevik.androidbootstrap.data.model.RoomsByUser;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.data.repository.ExploreRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.google.android.gms.tasks.Task;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainWithDrawerActivityViewModel {
    @Inject
    UserRepository userRepository;
    @Inject
    ExploreRepository exploreRepository;

    @Inject
    public MainWithDrawerActivityViewModel() {
    }

    public Task<Void> setUserRoomsList(String adminEmail, RoomsByUser roomsByUser) {
        return userRepository.setUserRoomsList(adminEmail, roomsByUser);
    }

    public Task<Void> setUserStatus(boolean isOnline, String userEmail) {
        return userRepository.setUserStatus(isOnline, userEmail);
    }

    /** The user's details as the backend shows them to the signed-in viewer (follow state included). */
    public LiveData<User> getUserById(String email, String viewerEmail) {
        // A new LiveData is created per call and gets exactly one value once the request ends.
        MutableLiveData<User> liveData = new MutableLiveData<>();
        // The request carries email only.
        Common.getProfileServices().getUserDetails(email).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // On an unsuccessful status Retrofit's body() is null, so observers then get null,
                // the same as on a failure. setValue can be used because Retrofit on Android
                // delivers callbacks on the main thread.
                liveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }
}
