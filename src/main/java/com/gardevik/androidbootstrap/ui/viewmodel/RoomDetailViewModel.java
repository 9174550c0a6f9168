/*
 * Exposes repository calls to the room detail screen. Joining an open room yields
 * LiveData<Boolean>. A room's user list comes from three readers that map to readOpenRoomUserList,
 * readPublicRoomUserList and readRoomUserList. Deleting a room yields LiveData<Room>, and setting
 * a user's online status returns a Task. Each method forwards its argument unchanged.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import androidx.lifecycle.LiveData;

import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;
import com.google.android.gms.tasks.Task;

import javax.inject.Inject;

public class RoomDetailViewModel {
    @Inject
    RoomRepository roomRepository;
    @Inject
    UserRepository userRepository;

    @Inject
    public RoomDetailViewModel() {
    }

    public LiveData<Boolean> joinOpenRoom(String roomId) {
        return userRepository.joinOpenRoom(roomId);
    }

    public LiveData<Room> readUsersAgainstSpecificOpenRoom(String roomId) {
        return roomRepository.readOpenRoomUserList(roomId);
    }

    public LiveData<Room> readUsersAgainstSpecificPublicRoom(String roomId) {
        return roomRepository.readPublicRoomUserList(roomId);
    }

    public LiveData<Room> readUsersAgainstSpecificRoom(String roomId) {
        return roomRepository.readRoomUserList(roomId);
    }

    public LiveData<Room> deleteRoom(String roomId) {
        return roomRepository.deleteRoomById(roomId);
    }

    public Task<Void> setUserStatus(boolean isOnline, String userEmail) {
        return userRepository.setUserStatus(isOnline, userEmail);
    }
}
