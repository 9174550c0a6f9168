/*
 * Feeds a RecyclerView with rows built from a list of Room objects, each bound through the
 * RoomsListItemViewBinding held by its ViewHolder. Callers pass a new list to setData, which
 * redraws every row. onBindViewHolder fills the row's texts and picture, then wires both the row
 * and its detail text to start RoomDetailActivity. The extras for that activity are packed by the
 * static roomDetailIntent, which code outside the adapter can also call.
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
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.databinding.RoomsListItemViewBinding;
import com.gardevik.androidbootstrap.ui.activity.RoomDetailActivity;
import com.gardevik.androidbootstrap.utils.helpers.utils;

import java.util.ArrayList;
import java.util.List;

/** Rooms of one explore category (rooms_list_item_view); a tap opens the room's detail. */
public class RoomsListAdapter extends RecyclerView.Adapter<RoomsListAdapter.ViewHolder> {

    /**
     * Used to inflate rows, load pictures with Glide and start the detail screen.
     */
    private final Context context;
    /**
     * Never null, because setData swaps in an empty list for null, so getItemCount and
     * onBindViewHolder need no null check.
     */
    private List<Room> rooms = new ArrayList<>();

    public RoomsListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Room> rooms) {
        // The caller's list is kept by reference, not copied. notifyDataSetChanged then redraws
        // every row, since no difference is computed.
        this.rooms = rooms != null ? rooms : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** The intent RoomDetailActivity reads its room from. */
    public static Intent roomDetailIntent(Context context, Room room, String type) {
        Intent intent = new Intent(context, RoomDetailActivity.class);
        intent.putExtra("roomId", room.getRoomId());
        intent.putExtra("roomName", room.getRoomName());
        intent.putExtra("roomCategory", room.getCategory());
        intent.putExtra("isRoomPublic", room.isPublic());
        intent.putExtra("isRoomOpen", room.isOpen());
        intent.putExtra("adminEmail", room.getAdminEmail());
        intent.putExtra("roomPicture", room.getPictureLink());
        intent.putExtra("roomStatus", room.isActive());
        // The creation date travels already formatted by utils.convertUTCToDate, the same text the
        // row shows.
        intent.putExtra("roomDateCreate", utils.convertUTCToDate(room.getDateOfCreation()));
        // The icon is always the open-door drawable, whatever the room's category.
        intent.putExtra("categoryIcon", R.drawable.ic_open_door);
        // type tells the detail screen where it was opened from; this adapter itself passes
        // "explore".
        intent.putExtra("type", type);
        return intent;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RoomsListItemViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Room room = rooms.get(position);
        RoomsListItemViewBinding b = holder.binding;
        b.tvRoomTitle.setText(room.getRoomName());
        b.tvDateCreated.setText(utils.convertUTCToDate(room.getDateOfCreation()));
        // The member count is the size of the room's user list, or 0 when that list is null.
        b.tvMembers.setText(String.valueOf(room.getRoomUsers() != null ? room.getRoomUsers().size() : 0));
        b.tvStatus.setText(room.isActive() ? R.string.active : R.string.mark_busy);
        b.tvRoomSocialStatus.setText(room.isPublic() ? R.string.public_st : R.string.private_st);
        // Glide is called only for a non-empty link, and the placeholder shows while the picture
        // loads.
        if (room.getPictureLink() != null && !room.getPictureLink().isEmpty()) {
            Glide.with(context).load(room.getPictureLink()).placeholder(R.drawable.ic_default_profile_circle_bg).into(b.ivRoom);
        }
        // One listener serves both the whole row and the detail text, so either tap opens the
        // detail screen for the room captured at bind time.
        View.OnClickListener open = v -> context.startActivity(roomDetailIntent(context, room, "explore"));
        b.getRoot().setOnClickListener(open);
        b.tvViewDetail.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches the views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoomsListItemViewBinding binding;

        ViewHolder(RoomsListItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
