/*
 * Binds users to grid cells whose layout resource is chosen by the caller. Every layout passed
 * must hold imageView_profile, iv_gender, iv_online and tv_username; the holder looks these up
 * once per inflated cell. Each bind sets the name, the gender icon, the online dot and the
 * picture, and hooks a tap that passes the user to the listener. setData swaps in a new list and
 * redraws everything.
 */
package com.gardevik.androidbootstrap.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.User;

import java.util.ArrayList;
import java.util.List;

/** People as grid cards (layout_explore_grid_item or layout_explore_grid_item2): picture, name, gender, online dot. */
public class ExploreGridAdapter extends RecyclerView.Adapter<ExploreGridAdapter.ViewHolder> {

    public interface OnUserClickListener {
        void onUserClick(User user);
    }

    private final Context context;
    private final String type;
    /**
     * One layout resource is used for every item; onCreateViewHolder ignores viewType.
     */
    private final int layoutRes;
    private List<User> users;
    private final OnUserClickListener listener;

    public ExploreGridAdapter(Context context, String type, int layoutRes, List<User> users, OnUserClickListener listener) {
        this.context = context;
        this.type = type;
        this.layoutRes = layoutRes;
        // A null list becomes an empty one, so getItemCount never dereferences null.
        this.users = users != null ? users : new ArrayList<>();
        this.listener = listener;
    }

    public void setData(List<User> users) {
        this.users = users != null ? users : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        User user = users.get(position);
        holder.tvUsername.setText(user.getUserName());
        // Any user for whom isMale is false gets the female icon.
        holder.ivGender.setImageResource(user.isMale() ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);
        holder.ivOnline.setImageResource(user.isOnline() ? R.drawable.ic_dot_online : R.drawable.ic_dot_offline);
        // A null or empty picture link shows the default image directly. Setting it explicitly
        // keeps a recycled cell from showing the previous user's photo.
        if (user.getProfilePicture() != null && !user.getProfilePicture().isEmpty()) {
            Glide.with(context).load(user.getProfilePicture()).placeholder(R.drawable.ic_default_profile_circle_bg).into(holder.imageViewProfile);
        } else {
            holder.imageViewProfile.setImageResource(R.drawable.ic_default_profile_circle_bg);
        }
        // The click captures this position's user, and rebinding replaces the handler on recycled
        // cells.
        holder.itemView.setOnClickListener(v -> listener.onUserClick(user));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageViewProfile;
        final ImageView ivGender;
        final ImageView ivOnline;
        final TextView tvUsername;

        ViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the layout lacks an ID, and the first bind that uses
            // that view would then throw.
            imageViewProfile = itemView.findViewById(R.id.imageView_profile);
            ivGender = itemView.findViewById(R.id.iv_gender);
            ivOnline = itemView.findViewById(R.id.iv_online);
            tvUsername = itemView.findViewById(R.id.tv_username);
        }
    }
}
