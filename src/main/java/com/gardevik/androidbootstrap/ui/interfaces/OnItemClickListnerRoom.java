/*
 * Callback that receives the RoomUser of a tapped item.
 */
package com.gardevik.androidbootstrap.ui.interfaces;

import com.gardevik.androidbootstrap.data.model.RoomUser;

public interface OnItemClickListnerRoom {
    void onItemClick(RoomUser roomUser);
}
