/*
 * Gives typed references to the views of the activity_public_profile layout, so callers reach each
 * view by field instead of looking it up by id. The static inflate overloads create the layout,
 * and the bind overloads wrap a view tree that is already inflated. Both paths go through
 * ViewDataBinding with this layout's resource id, and the short forms fill in DataBindingUtil's
 * default component. The views themselves are supplied by a concrete subclass through the
 * protected constructor and are then held in public final fields for the life of the binding.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevik.androidbootstrap.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because finding the views and running rebinds is left to a subclass such as
 * ActivityPublicProfileBindingImpl; this class fixes only the set of fields and the factory
 * methods.
 */
public abstract class ActivityPublicProfileBinding extends ViewDataBinding {
  /**
   * A binding object for a nested layout rather than a single view, so the ad area's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final NativeAdShimmerLayoutBinding adParentLayout;

  @NonNull
  public final ImageView backIconMain;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final RelativeLayout layoutFollowers;

  /**
   * Typed as a plain View, so any widget placed under this id in the layout can be assigned here.
   */
  @NonNull
  public final View layoutFollowersIndicator;

  @NonNull
  public final TextView layoutFollowersText;

  @NonNull
  public final RelativeLayout layoutFollowing;

  @NonNull
  public final View layoutFollowingIndicator;

  @NonNull
  public final TextView layoutFollowingText;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final RelativeLayout layoutRooms;

  @NonNull
  public final View layoutRoomsIndicator;

  @NonNull
  public final TextView layoutRoomsText;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvRoomsCount;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final EditText userNameEt;

  /**
   * The first three parameters belong to ViewDataBinding and the rest are stored one to one. Many
   * of them share a type such as TextView, so an argument passed in the wrong position still
   * compiles but wires the wrong view to a field.
   */
  protected ActivityPublicProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdShimmerLayoutBinding adParentLayout, ImageView backIconMain, TextView connectBtn,
      TextView followBtn, RelativeLayout layoutFollowers, View layoutFollowersIndicator,
      TextView layoutFollowersText, RelativeLayout layoutFollowing, View layoutFollowingIndicator,
      TextView layoutFollowingText, LinearLayout layoutNoData, LinearLayout layoutReport,
      RelativeLayout layoutRooms, View layoutRoomsIndicator, TextView layoutRoomsText,
      LinearLayout layoutStats, ImageView messageIcon, ImageView premiumIcon, ProgressBar progressBar,
      RecyclerView rvContent, LinearLayout tabLayout, ConstraintLayout topBar,
      TextView tvFollowersCount, TextView tvFollowingCount, TextView tvRoomsCount,
      TextView tvUsername, TextView tvViewAll, CircleImageView userImageView, EditText userNameEt) {
    // Must run first, since Java requires the super call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.adParentLayout = adParentLayout;
    this.backIconMain = backIconMain;
    this.connectBtn = connectBtn;
    this.followBtn = followBtn;
    this.layoutFollowers = layoutFollowers;
    this.layoutFollowersIndicator = layoutFollowersIndicator;
    this.layoutFollowersText = layoutFollowersText;
    this.layoutFollowing = layoutFollowing;
    this.layoutFollowingIndicator = layoutFollowingIndicator;
    this.layoutFollowingText = layoutFollowingText;
    this.layoutNoData = layoutNoData;
    this.layoutReport = layoutReport;
    this.layoutRooms = layoutRooms;
    this.layoutRoomsIndicator = layoutRoomsIndicator;
    this.layoutRoomsText = layoutRoomsText;
    this.layoutStats = layoutStats;
    this.messageIcon = messageIcon;
    this.premiumIcon = premiumIcon;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvRoomsCount = tvRoomsCount;
    this.tvUsername = tvUsername;
    this.tvViewAll = tvViewAll;
    this.userImageView = userImageView;
    this.userNameEt = userNameEt;
  }

  @NonNull
  public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call behaves the same as the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_public_profile into root and adds the result to it only when
    // attachToRoot is true. With a null root, LayoutInflater has no parent from which to build the
    // root's layout params.
    return ViewDataBinding.<ActivityPublicProfileBinding>inflateInternal(inflater, R.layout.activity_public_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and the false flag leave the new view detached. The caller must place it, for
    // example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityPublicProfileBinding>inflateInternal(inflater, R.layout.activity_public_profile, null, false, component);
  }

  public static ActivityPublicProfileBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublicProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_public_profile. The result of
    // ViewDataBinding.bind is cast to this type, so a view from another layout does not give a
    // binding of this layout.
    return (ActivityPublicProfileBinding)bind(component, view, R.layout.activity_public_profile);
  }
}
