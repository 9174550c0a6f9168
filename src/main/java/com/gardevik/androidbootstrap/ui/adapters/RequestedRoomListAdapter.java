/*
 * Shows a user's rooms in two kinds of row, chosen per position by isOwnRoom. In "profile" mode,
 * rooms the signed-in user administers get the my-room row with an edit button. All other rooms
 * get the requested-item row with a status text and, in "profile" mode only, a leave or cancel
 * button. The signed-in email is read once from preferences at construction. Every row opens the
 * room detail through RoomsListAdapter.roomDetailIntent; leave and cancel actions go to the
 * listener.
 */
package com.gardevik.androidbootstrap.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.model.RoomsByUser;
import com.gardevik.androidbootstrap.databinding.CustomRequestedItemBinding;
import com.gardevik.androidbootstrap.databinding.MyRoomsListItemViewBinding;
import com.gardevik.androidbootstrap.ui.activity.EditRoomActivity;
import com.gardevik.androidbootstrap.ui.interfaces.RequestedAdapterListener;
import com.gardevik.androidbootstrap.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's rooms. In "profile" mode the signed-in user's own rooms (my_rooms_list_item_view) can
 * also be edited, and joined / requested rooms can be left / cancelled; every room opens its detail.
 */
public class RequestedRoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view-type values that getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int TYPE_MY_ROOM = 0;
    private static final int TYPE_ROOM = 1;

    private final List<RoomsByUser> rooms;
    private final String mode;
    private final Context context;
    private final RequestedAdapterListener listener;
    private final String userEmail;

    public RequestedRoomListAdapter(List<RoomsByUser> rooms, String mode, Context context, RequestedAdapterListener listener) {
        // A null list becomes an empty one, so getItemCount never dereferences null.
        this.rooms = rooms != null ? rooms : new ArrayList<>();
        this.mode = mode;
        this.context = context;
        this.listener = listener;
        // Read once; a change of signed-in user after construction is not seen by this adapter.
        this.userEmail = BaseApplication.getApp().getAppPreference().getString(AppPreferences.Key.USER_EMAIL);
    }

    private boolean isOwnRoom(RoomsByUser roomsByUser) {
        Room room = roomsByUser.getRoom();
        // All four conditions must hold. In "not_profile" mode even the viewer's own rooms use the
        // plain row, and a room with no Room object or no stored email never matches.
        return "profile".equals(mode) && room != null && userEmail != null && userEmail.equals(room.getAdminEmail());
    }

    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder calls this again to pick the holder cast, so both must give the same
        // answer for one position. This holds while the data has not changed between the two
        // calls.
        return isOwnRoom(rooms.get(position)) ? TYPE_MY_ROOM : TYPE_ROOM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_MY_ROOM) {
            return new MyRoomHolder(MyRoomsListItemViewBinding.inflate(inflater, parent, false));
        }
        return new RoomHolder(CustomRequestedItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoomsByUser roomsByUser = rooms.get(position);
        Room room = roomsByUser.getRoom();
        // A RoomsByUser without a Room gets no text, picture or listeners from this method.
        if (room == null) {
            return;
        }
        View.OnClickListener openDetail = v -> context.startActivity(
                RoomsListAdapter.roomDetailIntent(context, room, isOwnRoom(roomsByUser) ? "profile" : mode));
        holder.itemView.setOnClickListener(openDetail);
        if (getItemViewType(position) == TYPE_MY_ROOM) {
            MyRoomsListItemViewBinding b = ((MyRoomHolder) holder).binding;
            b.tvRoomTitle.setText(room.getRoomName());
            // A room with a null user list shows 0 members.
            b.tvMembers.setText(String.valueOf(room.getRoomUsers() != null ? room.getRoomUsers().size() : 0));
            // The busy marker is always hidden in this list.
            b.tvMarkBusy.setVisibility(View.GONE);
            loadPicture(room, b.ivRoom);
            // Edit passes the room's fields one by one as named extras instead of passing the Room
            // object.
            b.tvRoomEdit.setOnClickListener(v -> {
                Intent intent = new Intent(context, EditRoomActivity.class);
                intent.putExtra("roomId", room.getRoomId());
                intent.putExtra("roomName", room.getRoomName());
                intent.putExtra("roomCategory", room.getCategory());
                intent.putExtra("roomDes", room.getDescription());
                intent.putExtra("isRoomPublic", room.isPublic());
                intent.putExtra("adminEmail", room.getAdminEmail());
                intent.putExtra("roomPicture", room.getPictureLink());
                intent.putExtra("roomStatus", room.isActive());
                context.startActivity(intent);
            });
        } else {
            CustomRequestedItemBinding b = ((RoomHolder) holder).binding;
            b.tvRoomTitle.setText(room.getRoomName());
            // A request status of 1 shows "Requested" even for a created room. With any other
            // status, created rooms show "Created" and all the rest show "Joined".
            b.tvStatus.setText(roomsByUser.getRequestStatus() == 1 ? "Requested" : roomsByUser.isCreated() ? "Created" : "Joined");
            loadPicture(room, b.cvImage);
            // The view button does the same as tapping the row.
            b.tvViewRoom.setOnClickListener(openDetail);
            if ("profile".equals(mode)) {
                b.tvLeaveRoom.setVisibility(View.VISIBLE);
                b.tvLeaveRoom.setOnClickListener(v -> {
                    // A pending request (status 1) is cancelled using the room id and the admin's
                    // email; any other status leaves the room, passing the whole Room.
                    if (roomsByUser.getRequestStatus() == 1) {
                        listener.onCancelRoomRequest(room.getRoomId(), room.getAdminEmail());
                    } else {
                        listener.onLeaveRoom(room);
                    }
                });
            } else {
                // Visibility is set in both branches because holders are recycled between modes
                // and rooms.
                b.tvLeaveRoom.setVisibility(View.GONE);
            }
        }
    }

    private void loadPicture(Room room, android.widget.ImageView imageView) {
        // With a null or empty link the image view is left as it is, with no placeholder set.
        if (room.getPictureLink() != null && !room.getPictureLink().isEmpty()) {
            Glide.with(context).load(room.getPictureLink()).placeholder(R.drawable.ic_default_profile_circle_bg).into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    static class MyRoomHolder extends RecyclerView.ViewHolder {
        final MyRoomsListItemViewBinding binding;

        MyRoomHolder(MyRoomsListItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class RoomHolder extends RecyclerView.ViewHolder {
        final CustomRequestedItemBinding binding;

        RoomHolder(CustomRequestedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
