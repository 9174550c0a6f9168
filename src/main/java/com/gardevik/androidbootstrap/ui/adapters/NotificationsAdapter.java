/*
 * Binds connection-request notifications for a RecyclerView. Each row shows the sender's name, a
 * fixed detail line, a time, a status, an online dot and a photo. The accept and reject buttons
 * each pass the whole Notification to the matching listener method. setData replaces the list and
 * redraws every row.
 */
package com.gardevik.androidbootstrap.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevik.androidbootstrap.data.model.Notification;
import com.gardevik.androidbootstrap.databinding.LayoutNotificationItemBinding;
import com.gardevik.androidbootstrap.ui.interfaces.OnNotificationClickListner;

import java.util.List;

/**
 * Connection requests in the inbox, each with accept and reject buttons.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Unlike the other adapters' lists, this one is not replaced by an empty list when null, so it
     * must be non-null when getItemCount runs.
     */
    private List<Notification> notifications;
    private final OnNotificationClickListner listener;

    public NotificationsAdapter(Context context, List<Notification> notifications, OnNotificationClickListner listener) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    public void setData(List<Notification> notifications) {
        // Stores the new list by reference; a null list here makes getItemCount throw.
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutNotificationItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.binding.tvUsername.setText(notification.getUserName());
        holder.binding.tvDetail.setText("wants to connect with you");
        // The time comes from getCurrentDate, and only when a creation time exists. Otherwise the
        // text is set to empty so a recycled row does not keep an old time.
        holder.binding.tvTime.setText(notification.getCreated_at() != null ? notification.getCurrentDate() : "");
        holder.binding.tvStatus.setText(notification.getIsConnected());
        // GONE removes the dot's space for offline senders.
        holder.binding.ivOnline.setVisibility(notification.isOnline() ? View.VISIBLE : View.GONE);
        // The photo is loaded on every bind, whatever the link value.
        Glide.with(context)
                .load(notification.getProfilePicture())
                .into(holder.binding.imageViewProfile);
        // Both buttons capture the notification bound at this position, so the callbacks act on
        // the row that was tapped.
        holder.binding.ivAccept.setOnClickListener(v -> listener.onAccept(notification));
        holder.binding.ivReject.setOnClickListener(v -> listener.onReject(notification));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutNotificationItemBinding binding;

        ViewHolder(LayoutNotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
