/*
 * Lists room members for a RecyclerView. Each row shows the member's name, an online indicator
 * that is shown or removed, and a photo loaded through Glide when a link exists. A tap on the row
 * passes that RoomUser to the listener. The list passed to the constructor is used for the
 * adapter's whole life and must be non-null.
 */
package com.gardevik.androidbootstrap.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevik.androidbootstrap.data.model.RoomUser;
import com.gardevik.androidbootstrap.databinding.CustomMemberItemBinding;
import com.gardevik.androidbootstrap.ui.interfaces.OnItemClickListnerRoom;

import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {

    private final List<RoomUser> roomUsers;
    private final Context context;
    private final OnItemClickListnerRoom listener;

    public MemberListAdapter(List<RoomUser> roomUsers, Context context, OnItemClickListnerRoom listener) {
        // The list is kept by reference and is not copied. Changes to it appear only after the
        // caller notifies the adapter.
        this.roomUsers = roomUsers;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the row itself.
        return new ViewHolder(CustomMemberItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RoomUser roomUser = roomUsers.get(position);
        holder.binding.tvMemberName.setText(roomUser.getUserName());
        // GONE rather than INVISIBLE, so an offline member's row does not keep the indicator's
        // space.
        holder.binding.viewStatus.setVisibility(roomUser.isOnline() ? View.VISIBLE : View.GONE);
        if (roomUser.getProfilePicLink() != null) {
            Glide.with(context).load(roomUser.getProfilePicLink()).into(holder.binding.cardMemberIv);
        }
        // The click captures the member bound at this position.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(roomUser));
    }

    @Override
    public int getItemCount() {
        return roomUsers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomMemberItemBinding binding;

        ViewHolder(CustomMemberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
