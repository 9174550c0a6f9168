/*
 * Callbacks to cancel a room request or to leave a room.
 */
package com.gardevik.androidbootstrap.ui.interfaces;

import com.gardevik.androidbootstrap.data.model.Room;

public interface RequestedAdapterListener {
    void onCancelRoomRequest(String roomId, String adminEmail);

    void onLeaveRoom(Room room);
}
