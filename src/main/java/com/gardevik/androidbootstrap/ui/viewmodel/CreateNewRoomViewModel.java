/*
 * Injected pass-through to UserRepository. Each method forwards its arguments and returns the
 * repository's Play services Task, so callers attach their own success and failure listeners.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.model.RoomUser;
import com.gardevik.androidbootstrap.data.model.RoomsByUser;
import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;
import com.google.android.gms.tasks.Task;

import javax.inject.Inject;

public class CreateNewRoomViewModel {
    @Inject
    RoomRepository roomRepository;
    @Inject
    UserRepository userRepository;

    /**
     * Field injection fills the repositories only after this constructor has run, so the
     * repositories are still null inside it.
     */
    @Inject
    public CreateNewRoomViewModel() {
    }

    public Task<Void> setUserStatus(boolean isOnline, String userEmail) {
        return userRepository.setUserStatus(isOnline, userEmail);
    }

    public Task<Void> setUserRoomsList(String adminEmail, RoomsByUser roomsByUser) {
        return userRepository.setUserRoomsList(adminEmail, roomsByUser);
    }

    public Task<Void> setUsersForARoom(String roomId, RoomUser roomUser) {
        return userRepository.setUsersForSpecificRoom(roomId, roomUser);
    }
}
