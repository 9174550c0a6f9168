/*
 * Exposes the views of the layout_notification_item layout: a CircleImageView profile image,
 * accept, reject and online icons, and detail, status, time and username texts under a
 * ConstraintLayout root. inflate creates the layout and passes it to bind; bind resolves nine
 * children by ID, uses the root itself as layoutProfileItem, and either returns a complete binding
 * or throws NullPointerException naming the first ID it could not find. Every field is final and
 * set once in the private constructor.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.androidbootstrap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivReject;

  /**
   * Refers to the root view, not a child; bind never searches for it.
   */
  @NonNull
  public final ConstraintLayout layoutProfileItem;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  private LayoutNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageViewProfile, @NonNull ImageView ivAccept,
      @NonNull ImageView ivOnline, @NonNull ImageView ivReject,
      @NonNull ConstraintLayout layoutProfileItem, @NonNull LinearLayout layoutUsername,
      @NonNull TextView tvDetail, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.imageViewProfile = imageViewProfile;
    this.ivAccept = ivAccept;
    this.ivOnline = ivOnline;
    this.ivReject = ivReject;
    this.layoutProfileItem = layoutProfileItem;
    this.layoutUsername = layoutUsername;
    this.tvDetail = tvDetail;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the item root that bind expects; the
    // optional addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first absent child. Example: with
    // tv_detail missing, the block breaks after layout_username is found, id still equals
    // R.id.tv_detail, and the message reports that name; tv_status, tv_time and tv_username are
    // then never checked.
    missingId: {
      id = R.id.imageView_profile;
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutProfileItem = (ConstraintLayout) rootView;

      id = R.id.layout_username;
      LinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new LayoutNotificationItemBinding((ConstraintLayout) rootView, imageViewProfile,
          ivAccept, ivOnline, ivReject, layoutProfileItem, layoutUsername, tvDetail, tvStatus,
          tvTime, tvUsername);
    }
    // Reached only through a break, so id is the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
