/*
 * Gives typed access to the views of the layout_explore_grid_item layout, whose fields include a
 * CircleImageView profile image and a RelativeLayout picture container under a ConstraintLayout
 * root. Callers either inflate it, which routes through bind, or call bind on an existing view;
 * bind fails fast with NullPointerException when any required child is absent.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.androidbootstrap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutExploreGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivOnline;

  /**
   * Points at the root view itself, so it and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutProfileItem;

  @NonNull
  public final RelativeLayout layoutProfilePic;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final TextView tvUsername;

  private LayoutExploreGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageViewProfile, @NonNull ImageView ivGender,
      @NonNull ImageView ivOnline, @NonNull ConstraintLayout layoutProfileItem,
      @NonNull RelativeLayout layoutProfilePic, @NonNull LinearLayout layoutUsername,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.imageViewProfile = imageViewProfile;
    this.ivGender = ivGender;
    this.ivOnline = ivOnline;
    this.layoutProfileItem = layoutProfileItem;
    this.layoutProfilePic = layoutProfilePic;
    this.layoutUsername = layoutUsername;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters while attachToRoot is false, so inflate
    // returns the item itself; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_explore_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order and the first null breaks out with id still holding
    // that child's ID, so only one missing view is reported per call even if several are absent.
    missingId: {
      id = R.id.imageView_profile;
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of another type fails here with
      // ClassCastException before the remaining lookups run.
      ConstraintLayout layoutProfileItem = (ConstraintLayout) rootView;

      id = R.id.layout_profile_pic;
      RelativeLayout layoutProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePic == null) {
        break missingId;
      }

      id = R.id.layout_username;
      LinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new LayoutExploreGridItemBinding((ConstraintLayout) rootView, imageViewProfile,
          ivGender, ivOnline, layoutProfileItem, layoutProfilePic, layoutUsername, tvUsername);
    }
    // getResourceName turns the numeric ID into its resource name for the message; if the ID has
    // no name in these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
