/*
 * Hands the caller LiveData taken straight from RoomRepository: for logging out, for deleting an
 * account by email, and for reading every notification. Nothing is cached or transformed here;
 * each call returns whatever the repository gives.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import androidx.lifecycle.LiveData;

import com.gardevik.androidbootstrap.data.model.Notification;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class ExploreRoomsViewModel {
    @Inject
    RoomRepository roomRepository;
    @Inject
    UserRepository userRepository;

    @Inject
    public ExploreRoomsViewModel() {
    }

    public LiveData<User> getLogout() {
        return roomRepository.getLogout();
    }

    public LiveData<User> getDeleteAccount(String email) {
        return roomRepository.getDeleteAccount(email);
    }

    public LiveData<List<Notification>> readAllNotificationsData() {
        return roomRepository.readAllNotificationsData();
    }
}
